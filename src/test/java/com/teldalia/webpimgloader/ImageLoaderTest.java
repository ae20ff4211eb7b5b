/*
 * Tests ImageLoader with Glide under Robolectric against PNG files written to a temporary folder.
 * setUp puts a 100 by 100 ImageView into a live activity. The tests tell images apart only by
 * width to height ratio, and poll the main looper until the expected bitmap appears. They cover
 * the webp sibling taking precedence in display, loadBitmap handing its result to a target, and
 * pause holding loads back until resume.
 */
package com.teldalia.webpimgloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    /**
     * Each test gets a fresh directory, deleted afterwards, so files from other tests can't be
     * picked up.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ImageView imageView;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        imageView = new ImageView(activity);
        root.addView(imageView, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Idling runs the pending layout, so the view has its size when Glide asks for one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes a PNG of the given size (Glide reads the format from the bytes, not the name). */
    private File image(String name, int width, int height) throws Exception {
        File file = new File(folder.getRoot(), name);
        // A blank RGB image: only its dimensions matter.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Whether the view shows a bitmap of about the given width/height ratio. */
    private boolean shows(float ratio) {
        Drawable d = imageView.getDrawable();
        // A placeholder or an empty view counts as not showing.
        if (!(d instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        // The tolerance is a tenth of the ratio. For 1.5 that accepts 1.35 to 1.65, and for 4 it
        // accepts 3.6 to 4.4, so the two test images can't be mistaken for each other.
        return Math.abs((float) b.getWidth() / b.getHeight() - ratio) < ratio * 0.1f;
    }

    /** Runs Glide's background work and main-thread callbacks until the view shows a bitmap of the ratio. */
    private void awaitBitmap(float ratio) throws Exception {
        // Up to 300 rounds of 20 ms, about six seconds. Idling runs main-thread callbacks, and the
        // sleep lets Glide's background threads decode.
        for (int i = 0; i < 300 && !shows(ratio); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no image of ratio " + ratio, shows(ratio));
    }

    @Test
    public void displayLoadsAFileIntoTheImageViewPreferringItsWebpVariant() throws Exception {
        File png = image("a.png", 30, 20);
        // Written as PNG bytes under a .webp name, with a 4:1 ratio. Seeing ratio 4 proves the
        // sibling was loaded instead of a.png at 3:2.
        image("a.webp", 40, 10);
        ImageLoader.getInstance().display(png.getAbsolutePath(), imageView);
        awaitBitmap(4f);

        // b.png has no webp sibling, so the file itself is shown at ratio 1.5.
        File only = image("b.png", 30, 20);
        ImageLoader.getInstance().display(only.getAbsolutePath(), imageView);
        awaitBitmap(1.5f);
    }

    @Test
    public void loadBitmapHandsTheDecodedImageToTheTarget() throws Exception {
        File png = image("c.png", 80, 40);
        final AtomicReference<Bitmap> result = new AtomicReference<>();
        ImageLoader.getInstance().loadBitmap(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                result.set(resource);
            }
        }, png.getAbsolutePath());
        for (int i = 0; i < 300 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(result.get());
        // 80 by 40 gives a ratio of 2.
        assertEquals(2f, (float) result.get().getWidth() / result.get().getHeight(), 0.1f);
    }

    @Test
    public void pausedLoadsWaitForResume() throws Exception {
        File png = image("d.png", 30, 20);
        // Paused before display, so the request is held from the start.
        ImageLoader.getInstance().pause();
        ImageLoader.getInstance().display(png.getAbsolutePath(), imageView);
        // About 400 ms of looper and thread time, after which the image must still be absent.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(shows(1.5f));
        ImageLoader.getInstance().resume();
        awaitBitmap(1.5f);
    }
}
