/*
 * Singleton front for the resource caches. It holds a data cache and an image cache, checks
 * whether a URL may be cached, and passes each get, put and remove on to whichever caches accept
 * the URL. DataResourceCache derives its disk keys from getCacheKey here.
 */
package com.quabevik.libmarsview.cache;

import android.net.Uri;
import android.text.TextUtils;

import com.quabevik.libmarsview.utils.Constants;
import com.quabevik.libmarsview.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CacheHelper {
    /**
     * The order matters: getEntry asks the data cache first, then the image cache.
     */
    private List<ICache> caches = new ArrayList<>();
    private DataResourceCache dataCache;
    private ImgResourceCache imgCache;
    private boolean enabled = true;

    private static volatile CacheHelper instance;

    private CacheHelper() {
        if (dataCache == null) {
            dataCache = new DataResourceCache();
            caches.add(dataCache);
        }

        if (imgCache == null) {
            imgCache = new ImgResourceCache();
            caches.add(imgCache);
        }

    }

    /**
     * Double-checked locking on the volatile field creates the instance once, even when several
     * threads call this at the same time.
     */
    public static CacheHelper getInstance() {
        if (instance == null) {
            synchronized (CacheHelper.class) {
                if (instance == null) {
                    instance = new CacheHelper();
                }
            }
        }
        return instance;
    }

    public CacheEntry getEntry(String url) {
        // Returns the first entry that has a stream. If none has one, the last cache's result is
        // returned, which may be null or an entry without a stream. Empty or unsupported URLs
        // return null.
        CacheEntry entry = null;
        if (!TextUtils.isEmpty(url) && isSupportedResource(url)) {
            for (ICache cache : caches) {
                entry = cache.get(url);
                if (entry != null && entry.hasStream()) {
                    return entry;
                }
            }
        }
        return entry;
    }


    /**
     * Only asks whether some cache would accept the URL; it does not look up stored data.
     */
    public boolean isCached(String url) {
        if (TextUtils.isEmpty(url) || !enabled) {
            return false;
        }
        for (ICache cache : caches) {
            if (cache.isCacheable(url)) {
                return true;
            }
        }
        return false;
    }

    public void put(String url, byte[] data) {
        // Empty URLs and null or empty data are ignored. Otherwise every cache that accepts the
        // URL stores it.
        if (TextUtils.isEmpty(url) || data == null || data.length == 0) {
            return;
        }
        for (ICache cache : caches) {
            if (cache.isCacheable(url)) {
                cache.put(url, data);
            }
        }
    }


    public void remove(String url){
        for (ICache cache : caches) {
            if (cache.isCacheable(url)) {
                cache.remove(url);
            }
        }
    }


    /**
     * 判断是否是支持Cache的源，主要根据源名称的后缀配置
     * @param url url
     * @return true 支持cache , false 不支持
     */
    public boolean isSupportedResource(String url){
        if(TextUtils.isEmpty(url)){
            return false;
        }
        // For a URL with a slash, only the last path segment is tested, so a query string does not
        // hide the extension. Without a segment the host is tested, and a string with no slash is
        // tested whole.
        String requestType = url;
        if(requestType.contains(File.separator)){
            Uri uri = Uri.parse(requestType);
            String lastPath = uri.getLastPathSegment();
            if(TextUtils.isEmpty(lastPath)){
                requestType = uri.getHost();
            } else {
                requestType = lastPath;
            }
        }
        if(TextUtils.isEmpty(requestType)){
            return false;
        }
        for(String extension: Constants.CACHE_EXTENSIONS){
            if(requestType.toLowerCase().endsWith(extension.toLowerCase())){
                return true;
            }
        }
        return false;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * URLs containing a slash are hashed into a key. A bare name is its own key. An empty URL or a
     * hashing failure gives null.
     */
    public String getCacheKey(String url) {
        if(TextUtils.isEmpty(url)){
            return null;
        } else {
            try{
                if (url.contains(File.separator)) {
                    return Utils.hashKey(url);
                } else {
                    return url;
                }
            } catch (Exception e){
                e.printStackTrace();
                return null;
            }
        }
    }
}
