/*
 * Stores resources whose name ends in an image extension in a DiskLruCache under the app cache
 * directory. Each entry has two values: the byte length as text and the raw bytes. Keys come from
 * CacheHelper.getCacheKey, so put, get and remove for the same URL reach the same entry. If the
 * disk cache cannot be opened, every operation returns false or null.
 */
package com.quabevik.libmarsview.cache;

import android.net.Uri;
import android.text.TextUtils;

import com.quabevik.libmarsview.utils.AppContext;
import com.quabevik.libmarsview.utils.io.IOUtils;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

class DataResourceCache implements ICache {
    public static final String TAG = DataResourceCache.class.getSimpleName();
    /**
     * Compared case-insensitively against the end of the last path segment.
     */
    public static final List<String> CACHEABLE_EXTENSIONS = new ArrayList<>();

    static {
        CACHEABLE_EXTENSIONS.add("jpg");
        CACHEABLE_EXTENSIONS.add("jpeg");
        CACHEABLE_EXTENSIONS.add("png");
        CACHEABLE_EXTENSIONS.add("gif");
    }

    private DiskLruCache diskCache;

    public DataResourceCache() {
        File cacheDir = new File(AppContext.getInstance().getCacheDir(), "/cache");
        try {
            // Opens with two values per entry (index 0 for the length text, index 1 for the bytes)
            // and a size limit of 100 * 1024 * 1024 = 104857600 bytes. A failure leaves diskCache
            // null.
            diskCache = DiskLruCache.open(cacheDir, 6, 2, 100 * 1024 * 1024L);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isCacheable(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String requestType = url;
        // The same test as CacheHelper.isSupportedResource, but with this class's list. Example: a
        // path ending in photo.JPG gives the segment photo.JPG, lowercased to photo.jpg, which
        // ends with jpg, so it is cacheable.
        if (requestType.contains(File.separator)) {
            Uri uri = Uri.parse(requestType);
            String lastPath = uri.getLastPathSegment();
            if (TextUtils.isEmpty(lastPath)) {
                requestType = uri.getHost();
            } else {
                requestType = lastPath;
            }
        }
        if (TextUtils.isEmpty(requestType)) {
            return false;
        }
        for (String extension : CACHEABLE_EXTENSIONS) {
            if (requestType.toLowerCase().endsWith(extension.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean put(String url, byte[] data) {
        if (TextUtils.isEmpty(url) || diskCache == null) {
            return false;
        }
        String key = CacheHelper.getInstance().getCacheKey(url);
        // Any old entry is removed first, so a failed write cannot leave stale data under the key.
        remove(url);
        DiskLruCache.Editor editor = null;
        OutputStream stream = null;
        // the editor is only closed again when the write did not finish
        boolean written = false;
        try {
            editor = diskCache.edit(key);
            if (editor == null) {
                // DiskLruCache returns a null editor while another edit of the same key is open.
                return false;
            }
            editor.set(0, String.valueOf(data.length));
            stream = editor.newOutputStream(1);
            // The whole array is written in one call. Any exception here, including one from a
            // null array, lands in the catch.
            stream.write(data);
            stream.flush();
            editor.commit();
            written = true;
            return true;
        } catch (Exception e) {
            try {
                // Drops the half-written entry so that a later get does not find it.
                diskCache.remove(key);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            return false;
        } finally {
            if (editor != null && !written) {
                try {
                    editor.abort();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public CacheEntry get(String url) {
        if (TextUtils.isEmpty(url) || diskCache == null) {
            return null;
        }
        CacheEntry entry = null;
        InputStream stream = null;
        try {
            DiskLruCache.Snapshot snapshot = diskCache.get(CacheHelper.getInstance().getCacheKey(url));
            long length = 0L;
            if (snapshot == null) {
                return null;
            }
            String lengthString = snapshot.getString(0);
            if (!TextUtils.isEmpty(lengthString)) {
                // A blank length leaves 0. A non-numeric length throws, and the catch returns
                // null.
                length = Long.parseLong(lengthString);
            }
            stream = snapshot.getInputStream(1);
            // The bytes are copied into memory, so the snapshot stream can be closed in finally
            // while the entry stays readable.
            entry = new CacheEntry(length, new ByteArrayInputStream(IOUtils.toByteArray(stream)));

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return entry;
    }

    @Override
    public boolean remove(String url) {
       if (diskCache == null) {
           return false;
       }
       try {
           // True only when an entry existed and was removed.
           return diskCache.remove(CacheHelper.getInstance().getCacheKey(url));
       } catch (IOException e) {
           e.printStackTrace();
       }
        return false;
    }
}
