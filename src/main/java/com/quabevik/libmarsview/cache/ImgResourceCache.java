package com.quabevik.libmarsview.cache;

import android.util.LruCache;

import java.io.ByteArrayInputStream;

/**
 * Memory cache for every image kind the web view caches (Constants.CACHE_EXTENSIONS), so it also
 * holds the kinds the disk cache leaves out. At most 8 MB; the least recently used go first.
 */
class ImgResourceCache implements ICache {

    private static final int MAX_BYTES = 8 * 1024 * 1024;

    private final LruCache<String, byte[]> memoryCache = new LruCache<String, byte[]>(MAX_BYTES) {
        @Override
        protected int sizeOf(String key, byte[] value) {
            return value.length;
        }
    };

    @Override
    public boolean isCacheable(String url) {
        return CacheHelper.getInstance().isSupportedResource(url);
    }

    @Override
    public boolean put(String url, byte[] data) {
        String key = CacheHelper.getInstance().getCacheKey(url);
        if (key == null || data == null || data.length > MAX_BYTES) {
            return false;
        }
        memoryCache.put(key, data);
        return true;
    }

    @Override
    public CacheEntry get(String url) {
        String key = CacheHelper.getInstance().getCacheKey(url);
        byte[] data = key == null ? null : memoryCache.get(key);
        if (data == null) {
            return null;
        }
        return new CacheEntry(data.length, new ByteArrayInputStream(data));
    }

    @Override
    public boolean remove(String url) {
        String key = CacheHelper.getInstance().getCacheKey(url);
        return key != null && memoryCache.remove(key) != null;
    }
}
