/*
 * Shows the floating Wi-Fi banner through Robolectric's shadow window manager. The test calls
 * init, then show() twice, and scans the attached views for exactly one FloatWindowSmallView. A
 * tap on the banner must start the wireless settings screen and, once the main looper has
 * advanced, detach the banner.
 */
package com.vellalix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import com.alvovo.vellalix.R;
import com.vellalix.main.presenter.FloatWindowManager;
import com.vellalix.main.presenter.FloatWindowSmallView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** J29: the "turn on Wi-Fi" banner window. */
@RunWith(RobolectricTestRunner.class)
public class FloatWindowManagerTest {

    @Test
    public void bannerShowsOnceAndItsTapOpensWirelessSettingsAndRemovesIt() {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow of the application's window manager records the views added to and removed
        // from it, which is how the test sees the banner without a real screen.
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) shadowOf((WindowManager) app.getSystemService(Context.WINDOW_SERVICE));
        FloatWindowManager.init(app);
        FloatWindowManager.getInstance().show();
        // The second show() checks that repeating the call adds nothing; the loop below fails if a
        // second banner view is attached.
        FloatWindowManager.getInstance().show();
        List<View> views = windows.getViews();
        FloatWindowSmallView banner = null;
        for (View v : views) {
            if (v instanceof FloatWindowSmallView) {
                assertTrue("one banner only", banner == null);
                banner = (FloatWindowSmallView) v;
            }
        }
        assertNotNull(banner);
        // The banner must span the full width of the screen.
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, banner.getLayoutParams().width);

        banner.findViewById(R.id.small_window_layout).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, opened.getAction());
        // The main looper is advanced 300 ms before the removal check, so a removal posted with a
        // delay of up to that long still passes.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue(!windows.getViews().contains(banner));
    }
}
