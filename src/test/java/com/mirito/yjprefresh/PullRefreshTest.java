/*
 * Builds the pull-to-refresh layout in code and drives it with synthetic touch gestures and fake
 * main-looper time. The layout has three children: YJPRefreshHeaderView, a plain content view and
 * YJPLoadMoreFooterView. Pulling down one header height springs back, while a longer pull fires
 * refresh and holds the content one header height down. Pulling up from the bottom fires load
 * more. After each finish call, and once the looper has run long enough, the content returns to
 * top 0. The fields count listener calls.
 */
package com.mirito.yjprefresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PullRefreshTest {

    private int refreshes;
    private int loads;

    /**
     * Sends one down, ten evenly spaced moves 10 ms apart, and an up at 120 ms, all at x = 100;
     * for a pull from 10 to 10 + 3h, move i lands at 10 + 3h x i / 10.
     */
    public static void drag(SwipeToLoadLayout layout, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            float y = fromY + (toY - fromY) * i / 10;
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    public static void idle(long millis) {
        // Advances the paused main looper's clock by the given time and runs the tasks that fall
        // due in it, which is what plays the spring-back and close animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void dragPastTheHeaderRefreshesAndPullUpLoadsMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YJPRefreshHeaderView header = new YJPRefreshHeaderView(activity);
        // The views are built in code rather than inflated from XML, so the callback that normally
        // follows inflation is invoked directly.
        header.onFinishInflate();
        YJPLoadMoreFooterView footer = new YJPLoadMoreFooterView(activity);
        footer.onFinishInflate();
        View content = new View(activity);
        SwipeToLoadLayout layout = new SwipeToLoadLayout(activity);
        layout.addView(header);
        layout.addView(content);
        layout.addView(footer);
        layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }
        });
        layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        activity.setContentView(layout);
        // Attaching the layout and letting the looper run gives it a real size, which the last
        // drag needs for getHeight.
        idle(100);
        int headerHeight = activity.getResources().getDimensionPixelOffset(R.dimen.refresh_header_height);
        TextView status = (TextView) header.findViewById(R.id.tvRefresh);

        // a short pull springs back without refreshing
        drag(layout, 10, 10 + headerHeight);
        idle(600);
        assertEquals(0, refreshes);
        assertEquals(0, content.getTop());

        // a pull past the header's height refreshes and holds the header open
        drag(layout, 10, 10 + headerHeight * 3);
        idle(600);
        assertEquals(1, refreshes);
        assertEquals(activity.getString(R.string.refresh_ing), status.getText().toString());
        // While refreshing, the content sits exactly one header height down, showing the whole
        // header.
        assertEquals(headerHeight, content.getTop());

        layout.setRefreshing(false);
        // The status text changes as soon as refreshing is turned off, before the header has
        // finished closing.
        assertEquals(activity.getString(R.string.refresh_complete), status.getText().toString());
        idle(1000);
        assertEquals(0, content.getTop());

        // pulling up at the end of the content loads more
        drag(layout, layout.getHeight() - 10, layout.getHeight() - 10 - headerHeight * 3);
        idle(600);
        assertEquals(1, loads);
        // A negative top means the content was pushed up to reveal the footer.
        assertTrue(content.getTop() < 0);
        layout.setLoadingMore(false);
        idle(1000);
        assertEquals(0, content.getTop());
        // Once loading ends and the footer closes, its animation drawable is no longer running.
        assertFalse(((android.graphics.drawable.AnimationDrawable)
                ((android.widget.ImageView) footer.findViewById(R.id.ivLoadMore)).getDrawable()).isRunning());
    }
}
