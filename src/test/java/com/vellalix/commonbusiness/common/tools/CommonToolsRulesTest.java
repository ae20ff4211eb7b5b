/*
 * Checks several shared helpers under Robolectric: the count-down timer's tick and finish
 * callbacks, the drag-and-snap touch listener, the speech-result JSON parser, number trimming, and
 * how SystemConstants picks a URL from system properties, stored properties or a default. Each
 * test drives its helper directly and reads results through callbacks, view positions or return
 * values. The timer test advances virtual time on the paused main looper instead of waiting in
 * real time.
 */
package com.vellalix.commonbusiness.common.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.vellalix.common.tools.CountDownTimerUtil;
import com.vellalix.common.tools.DisplayUtil;
import com.vellalix.common.tools.JsonParser;
import com.vellalix.common.tools.OnMoveViewTouchListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class CommonToolsRulesTest {

    @Test
    public void countDownTicksThenFinishesAndStopsWhenCancelledInsideOnTick() {
        // Index 0 counts the timer that runs to the end and index 1 the timer that cancels itself;
        // arrays let the anonymous classes change the values.
        final int[] ticks = new int[2];
        final boolean[] finished = new boolean[2];
        // 3000 ms in 1000 ms steps gives three ticks before onFinish, as asserted below.
        new CountDownTimerUtil(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                ticks[0]++;
            }

            @Override
            public void onFinish() {
                finished[0] = true;
            }
        }.start();
        new CountDownTimerUtil(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Cancelling from inside onTick on the second tick has to stop both further ticks
                // and onFinish, so the count stays at 2 and finished[1] stays false.
                if (++ticks[1] == 2) {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                finished[1] = true;
            }
        }.start();
        // Advances the paused looper by ten seconds of virtual time, longer than either timer, so
        // all of their scheduled messages run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(3, ticks[0]);
        assertTrue(finished[0]);
        assertEquals(2, ticks[1]);
        assertFalse(finished[1]);
    }

    @Test
    public void draggedViewSnapsToTheNearerEdgeAndATapClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        View button = new View(activity);
        parent.addView(button, new FrameLayout.LayoutParams(100, 100));
        // The parent is measured and laid out at 1000 by 2000 so the listener has bounds to clamp
        // and snap against; the button is 100 by 100.
        parent.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 1000, 2000);
        final int[] clicks = new int[1];
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks[0]++;
            }
        });
        // 20 is the edge margin: snapping left puts x at 20, and snapping right puts x at 1000 −
        // 100 = 900.
        OnMoveViewTouchListener listener = new OnMoveViewTouchListener(activity, 20);

        drag(listener, button, 50, 50, 450, 650);   // centre 450 < (20 + 1000) / 2
        assertEquals(20f, button.getX(), 0.01f);
        // y moves by the drag distance, 650 − 50 = 600, starting from 0.
        assertEquals(600f, button.getY(), 0.01f);
        drag(listener, button, 70, 650, 520, 3000); // centre 520 is past the middle; y is kept inside
        assertEquals(900f, button.getX(), 0.01f);
        // y would be 600 + (3000 − 650) = 2950, and it is clamped to 2000 − 100 = 1900.
        assertEquals(1900f, button.getY(), 0.01f);
        assertEquals(0, clicks[0]);

        // A one-pixel move counts as a tap, so the click listener fires once and the button stays
        // at the right edge.
        drag(listener, button, 950, 1950, 951, 1951);
        assertEquals(1, clicks[0]);
        assertEquals(900f, button.getX(), 0.01f);
    }

    /**
     * Sends down, move and up events 10 ms apart straight to the listener, without view dispatch;
     * the coordinates are the raw values given.
     */
    private static void drag(OnMoveViewTouchListener listener, View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        listener.onTouch(v, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        listener.onTouch(v, MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        listener.onTouch(v, MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void speechResultTextAndCountText() {
        // A recognition result in which each ws entry lists candidate words. Only the first cw
        // word of each entry is joined, so 皮酒 is dropped.
        String json = "{\"sn\":1,\"ls\":true,\"ws\":[{\"cw\":[{\"w\":\"啤酒\",\"sc\":0},{\"w\":\"皮酒\"}]},"
                + "{\"cw\":[{\"w\":\"两箱\"}]}]}";
        assertEquals("啤酒两箱", JsonParser.parseIatResult(json));
        // Input that cannot be parsed gives an empty string rather than an exception.
        assertEquals("", JsonParser.parseIatResult("not json"));

        // Trailing zeros and a trailing dot are removed; a whole number without a decimal point
        // passes through unchanged.
        assertEquals("2.5", DisplayUtil.subZeroAndDot("2.50"));
        assertEquals("3", DisplayUtil.subZeroAndDot("3.0"));
        assertEquals("100", DisplayUtil.subZeroAndDot("100"));
    }

    @Test
    public void baseUrlSettingsAreReadBeforeTheBuiltInOnes() throws Exception {
        // the test class path's system_constants.properties sets a base for every test: none here
        Field stored = SystemConstants.class.getDeclaredField("stored");
        // stored is a private static field, so reflection swaps in an empty Properties to reach
        // the default branch, and the finally block puts the file's settings back for later tests.
        stored.setAccessible(true);
        Object fileSettings = stored.get(null);
        stored.set(null, new Properties());
        try {
            assertEquals("https://auth.shop.example/", SystemConstants.setting("Nothing_Set", "https://auth.shop.example/", true));
        } finally {
            stored.set(null, fileSettings);
        }
        // With system properties set, a property for the key itself wins over the base, and a key
        // without its own property falls back to the base. The last argument controls the trailing
        // slash: false drops it.
        System.setProperty("SystemConstants.base", "http://127.0.0.1:8080/");
        System.setProperty("SystemConstants.AuthorApiUrl_Test", "http://127.0.0.1:9090/auth/");
        try {
            assertEquals("http://127.0.0.1:9090/auth/", SystemConstants.setting("AuthorApiUrl_Test", "x", true));
            assertEquals("http://127.0.0.1:8080/", SystemConstants.setting("AuthorApiUrl_online2", "x", true));
            assertEquals("http://127.0.0.1:8080", SystemConstants.setting("LogCollectUrl_online", "x", false));
        } finally {
            // Cleared in finally so later tests see only the properties file.
            System.clearProperty("SystemConstants.base");
            System.clearProperty("SystemConstants.AuthorApiUrl_Test");
        }
    }
}
