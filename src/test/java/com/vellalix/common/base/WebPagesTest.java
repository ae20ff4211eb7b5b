/*
 * Checks that the web-view screens each read a WebModel from the "web_data" extra and act on it.
 * The three subclasses tested here are BaseWebViewActivity, BaseRedirectWebViewActivity and
 * SinglePageWebViewActivity. The shared open helper builds the model, starts the screen through
 * its full setup and returns it typed as the requested class. Each test then looks at what the
 * screen did with the model: what text or title it shows, which URL it loaded, or how its
 * WebViewClient handles a WeChat pay link. A ScreensServer for user "10001" is started before each
 * test and stopped after it.
 */
package com.vellalix.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alvovo.vellalix.R;
import com.vellalix.common.model.WebModel;
import com.vellalix.commonbusiness.common.tools.Util_V1_V2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J12: the web pages open from their "web_data" intent. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private ScreensServer env;

    @Before
    public void setUp() throws Exception {
        env = ScreensServer.start(RuntimeEnvironment.getApplication(), "10001");
    }

    @After
    public void tearDown() {
        env.stop();
    }

    /**
     * Generic so that each test gets the subclass back without a cast. setup() drives the activity
     * through create, start and resume, so its views are ready when this returns.
     */
    static <T extends BaseWebViewActivity> T open(Class<T> page, String url, String title) {
        WebModel model = new WebModel();
        model.setUrl(url);
        model.setTitle(title);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page).putExtra(BaseWebViewActivity.WEB_DATA, model);
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    @Test
    public void htmlTextShowsAndTheJsBridgeSetsTheTitle() throws Exception {
        // The url field holds HTML text rather than an address. The page is expected to hide the
        // web view and show the text with its tags stripped, so "<b>满减</b>活动说明" appears as
        // "满减活动说明".
        BaseWebViewActivity page = open(BaseWebViewActivity.class, "<b>满减</b>活动说明", "说明");

        assertEquals(View.GONE, page.findViewById(R.id.layout_webview).getVisibility());
        TextView content = page.findViewById(R.id.contentTV);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals("满减活动说明", content.getText().toString());
        assertEquals("说明", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        // The interface is fetched under the name "AndroidJs", the name the page is expected to
        // register it under. The main looper is idled before the check so that any title update
        // posted to the main thread has run.
        BaseWebViewActivity.AndroidJs js = (BaseWebViewActivity.AndroidJs) shadowOf((WebView) page.web_view).getJavascriptInterface("AndroidJs");
        js.postMessage("{\"title\":\"新标题\"}");
        ShadowLooper.idleMainLooper();
        assertEquals("新标题", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void redirectPageLoadsItsUrlWithTheToken() {
        String token = Util_V1_V2.getToken(RuntimeEnvironment.getApplication());
        BaseRedirectWebViewActivity page = open(BaseRedirectWebViewActivity.class, "http://127.0.0.1:9/act?x=1", "活动");

        // The token is joined with "&" because the URL already has a query ("?x=1").
        assertEquals("http://127.0.0.1:9/act?x=1&token=" + token, shadowOf((WebView) page.web_view).getLastLoadedUrl());
    }

    @Test
    public void weChatPayLinkGoesToWeChat() {
        SinglePageWebViewActivity page = open(SinglePageWebViewActivity.class, "http://127.0.0.1:9/pay", "支付");
        WebView view = page.web_view;
        String pay = "weixin://wap/pay?prepayid=wx1";

        // The pay link counts as handled even when WeChat is missing. In that case no activity
        // starts and a toast asks the user to install WeChat.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, pay));
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals("您还没有安装微信，请先安装微信客户端", ShadowToast.getTextOfLatestToast());

        // Once a package named "com.tencent.mm" is installed in the shadow package manager, the
        // same link starts an ACTION_VIEW intent whose data is the link itself.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(page.getPackageManager()).installPackage(weChat);
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, pay);
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(pay, started.getDataString());
    }
}
