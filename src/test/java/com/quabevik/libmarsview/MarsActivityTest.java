package com.quabevik.libmarsview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

import com.quabevik.libmarsview.event.LoginEvent;
import com.quabevik.libmarsview.webview.MarsWebView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MarsActivityTest {

    private static final String PAGE = "http://127.0.0.1:8080/h5/index.html";

    /**
     * openMarsView only starts an activity on the application. The test takes the started intent
     * from the shadow and builds the activity from it, so the activity gets the same extras the
     * real entry point sets.
     */
    private ActivityController<MarsActivity> open() {
        Application app = RuntimeEnvironment.getApplication();
        MarsActivity.openMarsView(app, PAGE);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(MarsActivity.class, intent).setup();
    }

    /**
     * The web view is the core of the MarsView found under the mars_content id.
     */
    private static MarsWebView webOf(MarsActivity activity) {
        return ((MarsView) activity.findViewById(R.id.mars_content)).getMarsCore();
    }

    @Test
    public void pageLoadsItsUrlAndAnInterceptAnswersThePage() {
        ActivityController<MarsActivity> controller = open();
        MarsWebView web = webOf(controller.get());
        ShadowWebView shadow = shadowOf(web);
        assertEquals(PAGE, shadow.getLastLoadedUrl());

        // Robolectric's WebView loads nothing by itself, so the client's page-started callback is
        // called by hand. The title bar then shows the URL.
        web.getWebClient().onPageStarted(web, PAGE, null);
        assertEquals(PAGE, ((TextView) controller.get().findViewById(R.id.tv_title_bar_title)).getText().toString());

        // Level 37 of scale 100 while charging is expected to appear below as electricity 37 and
        // isCharging 1.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 37);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        battery.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
        RuntimeEnvironment.getApplication().sendBroadcast(battery);
        // Idling the main looper delivers the broadcast before the parameters are asked for.
        ShadowLooper.idleMainLooper();

        // True means the mars scheme was taken over. The answer comes back as a javascript: URL
        // that calls the named callback with a JSON string whose quotes are escaped.
        assertTrue(web.getWebClient().shouldOverrideUrlLoading(web, "mars://baseParams?callback=onParams"));
        String answer = shadow.getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:onParams(\""));
        assertTrue(answer, answer.contains("\\\"electricity\\\":37") && answer.contains("\\\"isCharging\\\":1"));
        assertTrue(answer, answer.contains("\\\"channel\\\":\\\"all\\\""));

        // A plain http page is not intercepted, so false lets the WebView load it itself.
        assertFalse(web.getWebClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:8080/h5/next.html"));
        controller.destroy();
    }

    @Test
    public void eachCalledFunctionAnswersItsOwnCallbackWithItsParamsQuoted() {
        ActivityController<MarsActivity> controller = open();
        MarsWebView web = webOf(controller.get());
        final List<String> first = new ArrayList<>();
        final List<String> second = new ArrayList<>();

        // The expected URL shows the parameter in double quotes with inner quotes escaped and "%"
        // written as "%25". The call result is wrapped in alert, and a failure alerts with no
        // argument.
        controller.get().callFunction("show", "say \"hi\" 100%", first::add);
        assertEquals("javascript:try{alert(show(\"say \\\"hi\\\" 100%25\"))}catch(e){alert()}",
                shadowOf(web).getLastLoadedUrl());
        controller.get().callFunction("count", null, second::add);

        // Alerts are matched in call order: the first goes to the first callback, the second to
        // the second. True means the alert was consumed.
        assertTrue(web.getJsIntercept().onJsAlert("shown"));
        assertTrue(web.getJsIntercept().onJsAlert("3"));
        assertEquals(Collections.singletonList("shown"), first);
        assertEquals(Collections.singletonList("3"), second);
        // the page's own alert shows again
        assertFalse(web.getJsIntercept().onJsAlert("hello"));
        controller.destroy();
    }

    @Test
    public void loginReloadsTheOpenPageAndClearsItsHistory() {
        ActivityController<MarsActivity> controller = open();
        MarsWebView web = webOf(controller.get());
        // Moving to another page makes the reload visible: after login the last loaded URL is PAGE
        // again.
        web.loadUrl("http://127.0.0.1:8080/h5/other.html");

        MarsConfig.login("u42", "Ann", "sig", "tok");

        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        assertEquals("u42", MarsConfig.getInstance().getUserId());
        // The sticky LoginEvent is no longer held once login has been handled.
        assertNull(EventBus.getDefault().getStickyEvent(LoginEvent.class));
        // History is cleared on the next visited-history update after the reload.
        web.getWebClient().doUpdateVisitedHistory(web, PAGE, false);
        assertTrue(shadowOf(web).wasClearHistoryCalled());
        controller.destroy();
    }
}
