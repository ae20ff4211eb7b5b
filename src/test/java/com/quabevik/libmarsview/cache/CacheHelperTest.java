/*
 * Checks that CacheHelper stores resources by kind of URL. A PNG, with upper-case extension and
 * query string, is written to disk, and a newly opened DataResourceCache finds it. A webp is kept
 * only in memory, and a script is not kept at all. After remove the PNG has no entry, yet isCached
 * still reports true, so isCached does not follow whether an entry exists.
 */
package com.quabevik.libmarsview.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quabevik.libmarsview.utils.io.IOUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheHelperTest {

    @Test
    public void imagesAreKeptOnDiskOrInMemoryByKindAndOtherFilesNot() throws Exception {
        CacheHelper helper = CacheHelper.getInstance();
        String png = "http://127.0.0.1:8080/img/Logo.PNG?v=3";
        byte[] data = {1, 2, 3, 4, 5};

        helper.put(png, data);
        // a disk cache opened anew (as after a restart) finds the committed entry
        CacheEntry fromDisk = new DataResourceCache().get(png);
        assertEquals(5, fromDisk.length);
        assertArrayEquals(data, IOUtils.toByteArray(fromDisk.stream));

        String webp = "http://127.0.0.1:8080/img/banner.webp";
        helper.put(webp, data);
        // The webp is absent from disk but the helper still returns it below.
        assertNull(new DataResourceCache().get(webp));
        assertArrayEquals(data, IOUtils.toByteArray(helper.getEntry(webp).stream));

        String script = "http://127.0.0.1:8080/js/app.js";
        assertFalse(helper.isCached(script));
        helper.put(script, data);
        // The script is not stored even after put.
        assertNull(helper.getEntry(script));

        helper.remove(png);
        assertNull(helper.getEntry(png));
        assertTrue(helper.isCached(png));
    }
}
