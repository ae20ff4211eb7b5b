/*
 * Contract for a URL-keyed cache: acceptance test, store, lookup and removal.
 */
package com.quabevik.libmarsview.cache;

public interface ICache {
     boolean isCacheable(String url);
     boolean put(String url, byte[] data);
     CacheEntry get(String url);
     boolean remove(String url);
}
