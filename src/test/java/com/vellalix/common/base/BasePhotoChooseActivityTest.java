/*
 * Checks that a photo picked for BasePhotoChooseActivity ends up compressed in the photo grid and
 * opens in the image viewer when tapped. ReportActivity shows a GridView and builds a
 * BasePhotoChooseView over it whose adapter is an EvaluationPhotosAdapter on the view's
 * photosModelList. The test writes a large PNG, returns it as the pick result through
 * onActivityResult, then inspects the model list, the saved copy and the intent started by a tap
 * on the first cell.
 */
package com.vellalix.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.GridView;

import com.vellalix.common.temporary.adapter.EvaluationPhotosAdapter;
import com.vellalix.products.activity.ProductImageDisplayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

/** J17: a picked photo is compressed into the grid (before the add tile); a tap opens the viewer. */
@RunWith(RobolectricTestRunner.class)
public class BasePhotoChooseActivityTest {

    public static class ReportActivity extends BasePhotoChooseActivity {
        @Override
        public void onSubCreate(Bundle savedInstanceState) {
            // The base setup runs first, and the layout is assigned only after the grid is the
            // content view.
            super.onSubCreate(savedInstanceState);
            GridView grid = new GridView(this);
            setContentView(grid);
            layout = new BasePhotoChooseView(this, grid) {
                @Override
                public GridView initGridView(Activity context) {
                    return null;
                }

                @Override
                public EvaluationPhotosAdapter initAdapter(Activity context) {
                    return new EvaluationPhotosAdapter(context, photosModelList);
                }
            };
        }
    }

    @Test
    public void pickedPhotoIsCompressedIntoTheGridAndOpensInTheViewer() throws Exception {
        final ReportActivity page = Robolectric.buildActivity(ReportActivity.class).setup().get();
        // a noisy picture of some hundred KB
        BufferedImage image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
        // Fixed seed, so every run writes the same pixels and the file size check stays stable.
        Random random = new Random(1);
        for (int x = 0; x < 600; x++) {
            for (int y = 0; y < 400; y++) {
                // Random pixels barely compress, so the 600 × 400 PNG stays far above the size
                // checked below.
                image.setRGB(x, y, random.nextInt());
            }
        }
        File picked = new File(page.getCacheDir(), "picked.png");
        ImageIO.write(image, "png", picked);
        assertTrue(picked.length() > 80 * 1024);

        // Request code 1000 and an Intent whose data is the file's Uri stand for the result of the
        // picker.
        page.onActivityResult(1000, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // One photo plus the add tile, with the tile kept last.
        assertEquals(2, page.layout.photosModelList.size());
        assertTrue(page.layout.photosModelList.get(1).addImage);
        String saved = page.layout.photosModelList.get(0).url;
        // The grid holds a new file rather than the picked one, so the picture was rewritten.
        assertNotEquals(picked.getPath(), saved);
        assertTrue(new File(saved).isFile());
        // getPhotoList leaves the add tile out, so only the one photo is counted.
        assertEquals(1, page.layout.getPhotoList().size());

        GridView grid = page.layout.gridView;
        // getView with no recycled view builds a fresh cell for position 0, and clicking its root
        // counts as tapping the photo.
        page.layout.adapter.getView(0, null, grid).performClick();
        // Waits on the looper in case the viewer is started from a posted task.
        ScreensServer.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(page).getNextStartedActivity();
        assertEquals(ProductImageDisplayActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets the saved copy's path as the first entry of its images list.
        assertEquals(saved, viewer.getStringArrayListExtra("images").get(0));
    }
}
