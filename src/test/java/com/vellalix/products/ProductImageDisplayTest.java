/*
 * Starts the full-screen image viewer with an intent that carries a start position and a list of
 * image paths, then checks the pager, the page shown and how the viewer closes. The paths name
 * files that do not exist, so the checks rest on the pager's structure and not on decoded images.
 * pageShowing finds a page by the path it carries as its view tag.
 */
package com.vellalix.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alvovo.vellalix.R;
import com.vellalix.commonbusiness.common.widgets.linj.album.view.AlbumViewPager;
import com.vellalix.commonbusiness.common.widgets.linj.album.view.PinchImageView;
import com.vellalix.products.activity.ProductImageDisplayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

/** J25: the full-screen photo viewer as the evaluation photos start it. */
@RunWith(RobolectricTestRunner.class)
public class ProductImageDisplayTest {

    @Test
    public void opensAtThePositionAndATapCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductImageDisplayActivity.class);
        // The viewer reads the "position" and "images" extras; position 1 selects the second path,
        // b.jpg.
        intent.putExtra("position", 1);
        intent.putStringArrayListExtra("images", new ArrayList<>(Arrays.asList("/no/such/a.jpg", "/no/such/b.jpg", "/no/such/c.jpg")));
        ActivityController<ProductImageDisplayActivity> controller = Robolectric.buildActivity(ProductImageDisplayActivity.class, intent).setup();
        ProductImageDisplayActivity activity = controller.get();

        AlbumViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The close button is hidden, so the test closes the viewer by tapping the image.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_close).getVisibility());
        // Page 1 must be attached as a child of the pager, with b.jpg as its tag.
        View page = pageShowing(pager, "/no/such/b.jpg");
        PinchImageView image = page.findViewById(R.id.image);
        assertEquals(PinchImageView.PINCH_MODE_FREE, image.getPinchMode());

        assertFalse(activity.isFinishing());
        // A single tap on the image finishes the activity.
        image.performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Returns the first child whose tag equals path and fails the test with an AssertionError when
     * none matches. A null tag never matches, because equals is called on path.
     */
    private static View pageShowing(ViewGroup pager, String path) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (path.equals(pager.getChildAt(i).getTag())) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page of " + path);
    }
}
