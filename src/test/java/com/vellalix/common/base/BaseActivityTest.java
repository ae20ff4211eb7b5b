/*
 * Exercises BaseActivity and the lazy MVP fragment template under Robolectric. TitledActivity sets
 * a layout and title and counts reloads, so the no-data panel's retry can be seen working. The
 * resume test checks that notifications are cleared, and a click on the back view finishes the
 * screen. LazyPage counts lazyLoad calls to show loading waits for the visible hint. A saved
 * process id other than the current one makes the activity finish and mark the app as restarted,
 * before the page is set up.
 */
package com.vellalix.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.alvovo.vellalix.R;
import com.vellalix.common.temporary.mvpbase.BasePresenter;
import com.vellalix.common.temporary.mvpbase.LazyBaseMvpFragment;
import com.vellalix.hotfix.RestartIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J20: the screen base (title, no-data panel and retry, back, notifications, restart after process death, MVP template). */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * onSubCreate is the subclass hook where layout and title are set. reload counts calls so the
     * retry button can be checked.
     */
    public static class TitledActivity extends BaseActivity {
        int reloads;

        @Override
        protected void onSubCreate(Bundle savedInstanceState) {
            setContentView(R.layout.activity_base_web_view);
            init("订单列表");
        }

        @Override
        public void reload() {
            reloads++;
        }
    }

    @Test
    public void titleNoDataRetryBackAndNotifications() {
        ActivityController<TitledActivity> controller = Robolectric.buildActivity(TitledActivity.class).setup();
        TitledActivity activity = controller.get();
        assertEquals("订单列表", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_nodata).getVisibility());

        // a server error: its text, "重新加载", and the button reloads the page
        activity.setNoDataViewShow(3, null, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_nodata).getVisibility());
        assertEquals(activity.getString(R.string.servicerr_v2), ((TextView) activity.findViewById(R.id.tv_nodata)).getText().toString());
        TextView retry = activity.findViewById(R.id.btn_nodata);
        assertEquals("重新加载", retry.getText().toString());
        // The retry button calls reload exactly once.
        retry.performClick();
        assertEquals(1, activity.reloads);

        // coming back to the page clears the app's notifications
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 7 is arbitrary. Pause then resume runs onResume, after which no notification is left.
        nm.notify(7, new Notification());
        controller.pause().resume();
        assertEquals(0, shadowOf(nm).size());

        // Clicking the back view finishes the screen.
        activity.findViewById(R.id.layout_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Empty on purpose: the base builds the presenter from this type, given as the fragment's
     * second type argument.
     */
    public static class PagePresenter extends BasePresenter<LazyPage> {
    }

    /** The MVP template: its presenter is built from the type argument and loads wait for visibility. */
    public static class LazyPage extends LazyBaseMvpFragment<LazyPage, PagePresenter> {
        /**
         * Counts lazyLoad calls to show when loading happens.
         */
        int loads;

        @Override
        public String getBundleName() {
            return null;
        }

        @Override
        public int initLayoutId() {
            // The no-data layout is used only so the fragment has a view to inflate.
            return R.layout.include_base_nodata;
        }

        @Override
        public void initDatas() {
        }

        @Override
        public void initEvents() {
        }

        @Override
        public void lazyLoad() {
            loads++;
        }

        @Override
        public void reload() {
        }
    }

    @Test
    public void mvpFragmentLoadsOnlyWhenVisible() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LazyPage page = new LazyPage();
        // Set invisible before adding, so attaching alone must not load.
        page.setUserVisibleHint(false);
        // commitNow runs the fragment lifecycle at once, so the presenter exists when the next
        // line runs.
        host.getSupportFragmentManager().beginTransaction().add(page, "lazy").commitNow();

        // The presenter was built and given this fragment as its view.
        assertSame(page, page.mPresenter.mView);
        assertEquals(0, page.loads);
        page.setUserVisibleHint(true);
        assertEquals(1, page.loads);

        // Removing the fragment detaches its view from the presenter.
        host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        assertEquals(null, page.mPresenter.mView);
    }

    @Test
    public void recreatedInANewProcessRestartsTheAppOnce() {
        Bundle saved = new Bundle();
        // A pid one above the current one makes the saved state look as if it came from an older
        // process.
        saved.putInt("pId", android.os.Process.myPid() + 1);
        // The restart flag is cleared first, so this create is the one that restarts.
        RestartIntentService.setAlreadyRestart(org.robolectric.RuntimeEnvironment.getApplication(), false);

        // Only create runs, which is where the pid check takes effect.
        TitledActivity first = Robolectric.buildActivity(TitledActivity.class).create(saved).get();

        assertTrue(first.isFinishing());
        assertTrue(RestartIntentService.isAlreadyRestart(first));
        // the page itself was never set up
        assertEquals(null, first.baseViewModel);

        // same process (a configuration change): rebuilt as usual
        saved.putInt("pId", android.os.Process.myPid());
        TitledActivity again = Robolectric.buildActivity(TitledActivity.class).create(saved).get();
        assertFalse(again.isFinishing());
    }
}
