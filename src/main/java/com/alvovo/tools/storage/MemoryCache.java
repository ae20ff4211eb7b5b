/*
 * Process-wide LRU bitmap cache keyed by URL strings and bounded by estimated pixel bytes. put
 * adds the new bitmap's size to currentSize, subtracting any replaced entry's size. trimToSize
 * then evicts from the least recently accessed end until the total fits maxSize.
 */
package com.alvovo.tools.storage;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 图片内存缓存
 */
public class MemoryCache {
    // 单例模式
    private static MemoryCache instance;
    // 计数
    private static int constructionCount = 0;
    // 缓存数据，按访问顺序排列
    private Map<String, Bitmap> cache = Collections.synchronizedMap(new LinkedHashMap<String, Bitmap>(10, 1.5f, true));
    // 内存缓存当前值
    private long currentSize = 0;
    // 内存缓存最大值
    private long maxSize = 1000000;

    public static synchronized MemoryCache getInstance() {
        if (instance == null) {
            instance = new MemoryCache();
        }
        return instance;
    }

    /**
     * The budget is a tenth of the VM's maximum heap, for example 25.6 MB for a 256 MB heap, and
     * it replaces the 1000000 default.
     */
    private MemoryCache() {
        constructionCount++;
        Log.i("count", "图片内存缓存构造函数调用次数：" + constructionCount);
        // 使用最大可用内存的十分之一作为缓存的阈值
        setMaxSize(Runtime.getRuntime().maxMemory() / 10);
    }

    public void setMaxSize(Long maxSize) {
        this.maxSize = maxSize;
    }

    public Bitmap get(String url) {
        // In this access-ordered map, get moves the entry to the recently used end; containsKey
        // does not.
        return !cache.containsKey(url) ? null : cache.get(url);
    }

    public void put(String url, Bitmap bitmap) {
        if (cache.containsKey(url))
            currentSize -= sizeOf(cache.get(url));
        cache.put(url, bitmap);
        currentSize += sizeOf(bitmap);
        trimToSize();
    }

    public void trimToSize() {
        if (currentSize <= maxSize)
            return;
        // Iteration starts at the least recently accessed entry, so a single bitmap larger than
        // maxSize empties the whole cache, itself included.
        Iterator<Map.Entry<String, Bitmap>> iter = cache.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Bitmap> entry = iter.next();
            currentSize -= sizeOf(entry.getValue());
            iter.remove();
            if (currentSize <= maxSize)
                break;
        }
    }

    public void clear() {
        cache.clear();
        currentSize = 0;
    }

    long sizeOf(Bitmap bitmap) {
        if (bitmap == null)
            return 0;
        // Bytes per row times rows; for example, 1000 rows of 4000 bytes gives 4,000,000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
