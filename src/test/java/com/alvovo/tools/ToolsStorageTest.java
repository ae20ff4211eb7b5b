/*
 * Exercises the storage helpers on Robolectric. It covers a preferences singleton, an object DAO
 * whose table is chosen by the object's class, an image file cache, an LRU bitmap cache bounded by
 * byte size, and saving and compressing bitmaps. Native graphics mode makes bitmaps real pixel
 * buffers, so byte counts and encoded file sizes are real. MemoryCache and SharedPreferencesTools
 * are singletons, so the tests clear what they write.
 */
package com.alvovo.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import com.alvovo.tools.storage.CommonDao;
import com.alvovo.tools.storage.FileCache;
import com.alvovo.tools.storage.FileUtils;
import com.alvovo.tools.storage.ImageUtils;
import com.alvovo.tools.storage.MemoryCache;
import com.alvovo.tools.storage.SharedPreferencesTools;
import com.alvovo.tools.utils.ImageCompress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsStorageTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Marks external storage as mounted before each test; the file-cache and image tests write
        // under FileUtils.getAppStoragePath.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void sharedPreferencesToolsSavesAMapAndClearsIt() {
        Map<String, String> values = new HashMap<>();
        values.put("key_token", "t-1");
        values.put("user", "u");
        SharedPreferencesTools tools = SharedPreferencesTools.getInstance(context);
        tools.saveAll(values);
        // A fresh getInstance call must read back the same map, so values are not held only in the
        // tools object saved with.
        assertEquals(values, SharedPreferencesTools.getInstance(context).getAll2());
        tools.removeKey("user");
        assertEquals("t-1", tools.getAll2().get("key_token"));
        tools.clearAll();
        assertTrue(tools.getAll2().isEmpty());
    }

    /**
     * Plain holder with two String fields; CommonDao stores instances of it in a table named after
     * the class.
     */
    public static class Note {
        String title;
        String body;

        Note(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }

    @Test
    public void commonDaoStoresObjectsInATableNamedAfterTheirClass() throws Exception {
        CommonDao dao = new CommonDao(context);
        assertTrue(dao.insert(new Note("a", "first")));
        assertTrue(dao.insert(new Note("b", "second")));
        // countRows takes an instance only to pick the table; the fields of Note(null, null) play
        // no part.
        assertEquals(2, dao.countRows(new Note(null, null)));
        // Removes the one row in which a field holds "a", leaving the "b" row.
        dao.deleteWhere("a", new Note("a", "first"));
        assertEquals(1, dao.countRows(new Note(null, null)));
        // a value that no field of the object holds matches no row
        dao.deleteWhere("zzz", new Note("b", "second"));
        assertEquals(1, dao.countRows(new Note(null, null)));
        // After the table is dropped, countRows is expected to answer 0 rather than fail.
        dao.dropTable(new Note(null, null));
        assertEquals(0, dao.countRows(new Note(null, null)));
    }

    @Test
    public void fileCacheKeepsImagesUnderTheAppStoragePathAndClearsThem() throws Exception {
        FileCache cache = new FileCache();
        // getImageFile only maps the URL to a path under img/; createNewFile returning true below
        // shows no file existed yet.
        File image = cache.getImageFile("http://127.0.0.1/a.png");
        assertEquals(new File(FileUtils.getAppStoragePath() + "/img/").getCanonicalPath(),
                image.getParentFile().getCanonicalPath());
        assertTrue(image.createNewFile());
        // Clearing deletes the files but must keep the img directory for later writes.
        cache.clearImages();
        assertFalse(image.exists());
        assertTrue(image.getParentFile().isDirectory());
    }

    @Test
    public void memoryCacheEvictsLeastRecentlyUsedAndClearResetsItsSize() {
        MemoryCache cache = MemoryCache.getInstance();
        // Empties the shared singleton first so entries from other tests do not count toward the
        // size.
        cache.clear();
        // Limit 100000 bytes: a and b use 80000; c would make 120000, so one entry goes. Reading a
        // just before makes b the least recent, so b is the one evicted.
        cache.setMaxSize(100000L);
        // 100x100 ARGB_8888 = 40000 bytes each
        cache.put("a", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        cache.put("b", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        cache.get("a");
        cache.put("c", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        assertNull(cache.get("b"));
        assertNotNull(cache.get("a"));
        assertNotNull(cache.get("c"));

        // If clear left the size counter at 80000, putting d would already exceed the limit; d and
        // e both surviving shows the counter went back to 0.
        cache.clear();
        cache.put("d", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        cache.put("e", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        assertNotNull(cache.get("d"));
        assertNotNull(cache.get("e"));
        // Leaves the singleton empty for whatever test runs next.
        cache.clear();
    }

    /**
     * Seed 7 gives the same pixels on every run; random red and blue channels make the image hard
     * to compress, so the file saved at full quality is large.
     */
    private static Bitmap noise(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Random random = new Random(7);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                bitmap.setPixel(x, y, Color.rgb(random.nextInt(256), (x + y) & 0xFF, random.nextInt(256)));
            }
        }
        return bitmap;
    }

    @Test
    public void imagesAreSavedToTheCacheAndCompressedToTheTarget() {
        String path = ImageUtils.saveBitmapToCache(noise(300, 300));
        // The returned path lies in the image cache directory.
        assertTrue(path.startsWith(FileCache.getImageDirectory()));
        long full = new File(path).length();

        File target = new File(FileCache.getImageDirectory(), "small.jpg");
        // 60 is the size target in kilobytes, as the later 60 * 1024 check shows.
        assertTrue(ImageCompress.saveBitmapToFile(noise(300, 300), 60, target.getPath()));
        // The full-quality file is over the target, so meeting the target below needed real
        // compression.
        assertTrue(full > 60 * 1024);
        assertTrue(target.length() > 0 && target.length() <= 60 * 1024);
    }
}
