/*
 * Tests YJPAgent's fan-out to an extra agent, its debug screen, its switches and the server
 * setting. Each test starts from setUp, which clears the debug records, opens the agent and inits
 * it with a new Recorder. Page starts, events, super properties and the uncaught flag reach the
 * Recorder, which writes each call as a string. The debug screen lists the recorded page starts,
 * events and page ends, newest first, with their reported state. close, config and the server
 * setting decide what is forwarded or recorded.
 */
package com.teldalia.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.orange.stubserver.Store;
import com.orange.stubserver.StubServer;
import com.teldalia.analytics.debug.AnalysisActivity;
import com.teldalia.analytics.debug.AnalysisRecord;
import com.teldalia.analytics.thirdAgent.AThirdPartyAgent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class YJPAgentTest {

    /** An extra agent that writes down what reaches it. */
    static class Recorder extends AThirdPartyAgent {
        /**
         * One line per call, in call order; the tests compare these lines by index.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Both hold only the most recent maps, and onEvent overwrites lastPageArgs as well.
         */
        Map lastArgs;
        Map lastPageArgs;

        @Override
        public boolean onPageStart(Context context, String pageId, String pageName, Map businessParams) {
            calls.add("start " + pageId + " " + pageName);
            lastPageArgs = businessParams;
            // Returning true tells YJPAgent that this agent handled the call.
            return true;
        }

        @Override
        public boolean onEvent(Context context, String eventId, String eventName, Map customArgParams, String pageID,
                               String pageName, Map pageArgParams) {
            calls.add("event " + eventId + " " + eventName + " " + pageID + " " + pageName);
            lastArgs = customArgParams;
            lastPageArgs = pageArgParams;
            return true;
        }

        @Override
        public void registerSuperProperties(JSONObject superProperties) {
            calls.add("super " + superProperties);
        }

        @Override
        public void setReportUncaughtExceptions(boolean isReportUncaughtExceptions) {
            calls.add("uncaught " + isReportUncaughtExceptions);
        }
    }

    /**
     * Page business object. The test expects its field to arrive in the page map as "skuId" ->
     * "S1".
     */
    static class Business {
        String skuId = "S1";
    }

    private Application app;
    private Recorder recorder;

    /**
     * Runs before each test, so calls and debug records start empty. open comes before init so
     * forwarding is on from the first call.
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AnalysisRecord.clear();
        recorder = new Recorder();
        YJPAgent.open();
        YJPAgent.init(app, "test-app", true, new ConfigBean(), null, recorder);
    }

    @Test
    public void eventsReachTheAgentsAndTheDebugScreen() throws Exception {
        // The page starts first so the following event takes this page's id and name.
        assertTrue(YJPAgent.onPageStart(new PageBaseArg<>("Home", "首页", new Business())));
        Map<String, String> args = new HashMap<>();
        args.put("SkuId", "S9");
        EvenBaseArg<Map<String, String>> event = new EvenBaseArg<>("Product_Click", "点击产品", args);
        assertTrue(YJPAgent.onEvent(event));
        YJPAgent.registerSuperProperties(new JSONObject().put("userid", "u1"));

        assertEquals("start Home 首页", recorder.calls.get(0));
        assertEquals("event Product_Click 点击产品 Home 首页", recorder.calls.get(1));
        assertEquals("super {\"userid\":\"u1\"}", recorder.calls.get(2));
        assertEquals("S9", recorder.lastArgs.get("SkuId"));
        assertEquals("S1", recorder.lastPageArgs.get("skuId"));

        // report runs before the page end. The debug title then counts 3 records: page start,
        // event and page end. The first two are reported, and super properties add no record.
        YJPAgent.report();
        YJPAgent.onPageEnd(new PageBaseArg<>("Home", "首页", null));

        // startDevelopUI needs a calling Activity. The intent it starts is taken from the shadow
        // and built into the debug screen.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        YJPAgent.startDevelopUI(caller);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(AnalysisActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<AnalysisActivity> controller = Robolectric.buildActivity(AnalysisActivity.class, started).setup();
        AnalysisActivity activity = controller.get();
        assertEquals("埋点记录 3 条，已上报 2 条", activity.getTitle().toString());

        RecyclerView list = activity.findViewById(com.teldalia.analytics.R.id.analysis_debug_main_rv);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(com.teldalia.analytics.R.id.analysis_debug_main_text).getVisibility());
        // RecyclerView creates its child rows only during layout, so getChildAt needs an explicit
        // measure and layout first.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        assertEquals(3, list.getAdapter().getItemCount());
        // newest first: the page end, then the event
        View eventRow = list.getChildAt(1);
        assertEquals("事件", text(eventRow, com.teldalia.analytics.R.id.analysis_debug_lv0_type));
        assertEquals("点击产品 (Product_Click)", text(eventRow, com.teldalia.analytics.R.id.analysis_debug_lv0_name));
        assertEquals("已上报", text(eventRow, com.teldalia.analytics.R.id.analysis_debug_lv0_state));
        // Child 0 is the page end, which came after report and so is unreported.
        assertEquals("未上报", text(list.getChildAt(0), com.teldalia.analytics.R.id.analysis_debug_lv0_state));

        // Clicking the event row adds a detail row under it, which raises the count to 4. A second
        // layout makes that row child 2.
        eventRow.performClick();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        assertEquals(4, list.getAdapter().getItemCount());
        String detail = text(list.getChildAt(2), com.teldalia.analytics.R.id.analysis_debug_lv1_detail);
        // The detail shows the event's own arguments and the page id it was sent with.
        assertTrue(detail, detail.contains("\"SkuId\": \"S9\""));
        assertTrue(detail, detail.contains("\"pageId\": \"Home\""));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The event's own page id "Index" wins over the started page "Cart", but the name comes from
     * the started page. Null arguments reach the agent as an empty map, while null page business
     * params stay null.
     */
    @Test
    public void anEventKeepsItsOwnPageIdAndTakesTheNameOfTheStartedPage() {
        YJPAgent.onPageStart(new PageBaseArg<>("Cart", "购物车", null));
        EvenBaseArg<Map<String, String>> event = new EvenBaseArg<>("Index_RichScan_Event", "扫码", null);
        event.setPageID("Index");
        YJPAgent.onEvent(event);
        assertEquals("event Index_RichScan_Event 扫码 Index 购物车", recorder.calls.get(1));
        assertEquals(0, recorder.lastArgs.size());
        assertNull(recorder.lastPageArgs);
    }

    /**
     * Once closed, onPageStart still returns true but forwards nothing. config(true) opens it
     * again and one call arrives, and config(false) closes it so the count stays 1.
     */
    @Test
    public void closingSuppressesForwardingAndConfigSwitchesIt() {
        assertTrue(YJPAgent.close());
        assertTrue(YJPAgent.onPageStart(new PageBaseArg<>("Home", "首页", null)));
        assertTrue(recorder.calls.isEmpty());

        YJPAgent.config(new ConfigBean(true));
        YJPAgent.onPageStart(new PageBaseArg<>("Home", "首页", null));
        assertEquals(1, recorder.calls.size());

        YJPAgent.config(new ConfigBean(false));
        YJPAgent.onPageStart(new PageBaseArg<>("Home", "首页", null));
        assertEquals(1, recorder.calls.size());
    }

    /**
     * The seed gives the stub server one analytics setting for appId "test-app" with open_trace
     * false.
     */
    @Test
    public void theServerSwitchStopsTheDefaultAgentRecording() throws Exception {
        Map<String, Object> seed = new HashMap<>();
        Map<String, Object> row = new HashMap<>();
        row.put("appId", "test-app");
        row.put("open_trace", false);
        seed.put("analyticsSettings", Collections.singletonList(row));
        StubServer server = new StubServer(new Store(seed));
        try {
            // Points the settings host at the stub server started on a free port.
            ShenCeDataUtil.setSettingHost(server.start(0));
            YJPAgent.configFromSever(new YJPAgent.IRequest() {
                @Override
                public void get(String url, YJPAgent.IResult result) {
                    // execute() runs the call synchronously and hands the body to the result
                    // before get returns, so the server can stop in finally.
                    try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                        result.onSuccess(response.body().string());
                    } catch (IOException e) {
                        // A failed request fails the test.
                        throw new AssertionError(e);
                    }
                }
            });
        } finally {
            server.stop();
        }
        // YJPAgent itself stays open: the page still reaches the extra agent, but the default agent
        // records nothing
        YJPAgent.onPageStart(new PageBaseArg<>("Home", "首页", null));
        assertEquals(1, recorder.calls.size());
        // The default agent wrote no debug record, although the extra agent got the page.
        assertTrue(AnalysisRecord.getRecords().isEmpty());
    }

    @Test
    public void uncaughtExceptionReportingPassesTheFlagOn() {
        // The flag is passed to the Recorder on each call, and exactly two calls are recorded.
        assertTrue(YJPAgent.setReportUncaughtExceptions(true));
        YJPAgent.setReportUncaughtExceptions(false);
        assertEquals("uncaught true", recorder.calls.get(0));
        assertEquals("uncaught false", recorder.calls.get(1));
        assertFalse(recorder.calls.size() > 2);
    }
}
