/*
 * Exercises the call log end to end. DevelopModel.record stores url, params and response in the
 * LogRecorder singleton, and LogListActivity lists them. LogReadActivity shows one entry and can
 * copy, view or share its texts. The JSON viewer page loads an address taken from a system
 * property. The recorder is process-wide and app startup makes network calls that add entries, so
 * each test starts from an emptied log once those calls have settled, and ends by clearing the log
 * and the property.
 */
package com.mirito.component.developmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mirito.component.developmodel.activity.LoadReadWebViewActivity;
import com.mirito.component.developmodel.activity.LogListActivity;
import com.mirito.component.developmodel.activity.LogReadActivity;
import com.mirito.component.developmodel.widget.log.LogModel;
import com.mirito.component.developmodel.widget.log.LogRecorder;
import com.alvovo.tools.okhttp.utils.OkHttpNormalUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import okhttp3.Dispatcher;

@RunWith(RobolectricTestRunner.class)
public class DevelopModelTest {

    @Before
    public void callsBeforeAreOver() throws Exception {
        // the calls the Application makes at start and at its first activity (the patch check), and
        // any an earlier test left, end and are recorded; then the log is cleared
        Robolectric.buildActivity(Activity.class).setup();
        Dispatcher calls = OkHttpNormalUtils.getInstance().getOkHttpClient().dispatcher();
        // Loops until the OkHttp dispatcher has no running calls and the main looper has nothing
        // queued; idling runs any queued callbacks that record results, and the short sleep gives
        // background threads time. A response landing after the clear below would add an entry the
        // counts do not expect.
        while (calls.runningCallsCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        LogRecorder.getInstance().clear();
    }

    @After
    public void clearLog() {
        LogRecorder.getInstance().clear();
        System.clearProperty("develop.jsonviewer.url");
    }

    @Test
    public void recordedCallShowsInLogListAndItsPage() throws Exception {
        DevelopModel.record("http://127.0.0.1/old", "{}", "{\"success\":true}");
        // The pause separates the two records in time, so the newest-first order checked below is
        // not decided by a tie.
        Thread.sleep(5);
        DevelopModel.record("http://127.0.0.1/User/Detail", "{\"id\":1}", "{\"success\":false}");

        LogListActivity list = Robolectric.buildActivity(LogListActivity.class).setup().get();
        RecyclerView recyclerView = (RecyclerView) list.findViewById(R.id.recyclerview);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
        // The recycler is given the same fixed 480 by 800 layout as on the menu screen so its rows
        // exist before they are read.
        assertEquals(2, recyclerView.getAdapter().getItemCount());
        View first = recyclerView.getChildAt(0);
        // newest first
        assertEquals("http://127.0.0.1/User/Detail", ((TextView) first.findViewById(R.id.url)).getText().toString());

        first.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(LogReadActivity.class.getName(), opened.getComponent().getClassName());

        // The read page is built from the exact intent the click started, so it shows the entry
        // that intent carries.
        LogReadActivity read = Robolectric.buildActivity(LogReadActivity.class, opened).setup().get();
        TextView params = (TextView) read.findViewById(R.id.tvParams);
        // The page puts the labels "params:" and "onResponse:" in front of the raw texts.
        assertEquals("params:{\"id\":1}", params.getText().toString());
        assertEquals("onResponse:{\"success\":false}",
                ((TextView) read.findViewById(R.id.tvResponse)).getText().toString());

        // a tap copies the raw params and opens the JSON viewer
        params.performClick();
        ClipboardManager clipboard = (ClipboardManager) read.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the raw params without the label, which is what the viewer is meant
        // to read.
        assertEquals("{\"id\":1}", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Intent viewer = shadowOf(read).getNextStartedActivity();
        assertEquals(LoadReadWebViewActivity.class.getName(), viewer.getComponent().getClassName());

        // "发送到" shares the three texts
        read.findViewById(R.id.tv_right_operate).performClick();
        Intent chooser = shadowOf(read).getNextStartedActivity();
        // The share starts a chooser whose EXTRA_INTENT holds the real ACTION_SEND intent; the
        // shared text begins with the url line, then the params line.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("url:http://127.0.0.1/User/Detail\nparams:"));
    }

    @Test
    public void aFullLogDropsItsOldestEntryAfterTheListSortedItNewestFirst() throws Exception {
        DevelopModel.record("http://127.0.0.1/oldest", "{}", "{}");
        Thread.sleep(5);
        // With the entry above this makes 21 records before the list screen opens.
        for (int i = 0; i < 20; i++) {
            DevelopModel.record("http://127.0.0.1/call" + i, "{}", "{}");
        }
        // Opening the list sorts the log newest first, so "/oldest" ends up last.
        Robolectric.buildActivity(LogListActivity.class).setup();
        DevelopModel.record("http://127.0.0.1/newest", "{}", "{}");

        // After 22 records only 21 remain, so exactly one entry was dropped, and the loop shows it
        // was the oldest.
        assertEquals(21, LogRecorder.getInstance().logs.size());
        for (LogModel held : LogRecorder.getInstance().logs) {
            // The request string is the failure message, naming the entry that should have gone.
            assertTrue(held.request, !held.request.endsWith("/oldest"));
        }
    }

    @Test
    public void jsonViewerLoadsTheConfiguredAddress() {
        // clearLog removes this property so the address does not carry into other tests.
        System.setProperty("develop.jsonviewer.url", "http://127.0.0.1:8080/jsonviewer/");
        LoadReadWebViewActivity activity = Robolectric.buildActivity(LoadReadWebViewActivity.class).setup().get();
        // The shadow records the last url passed to loadUrl, which is what the page asked to load.
        ShadowWebView webView = shadowOf((android.webkit.WebView) activity.findViewById(R.id.webview));
        assertEquals("http://127.0.0.1:8080/jsonviewer/", webView.getLastLoadedUrl());
    }
}
