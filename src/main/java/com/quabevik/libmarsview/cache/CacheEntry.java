/*
 * Pairs a cached resource's stream with its recorded byte length; hasStream reports whether a
 * stream is present.
 */
package com.quabevik.libmarsview.cache;

import java.io.InputStream;

public class CacheEntry {
    public long length;
    public InputStream stream;

    public CacheEntry(long length, InputStream stream) {
        this.length = length;
        this.stream = stream;
    }

    public boolean hasStream() {
        return stream != null;
    }
}
