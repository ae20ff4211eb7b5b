/*
 * Calls the WebViewClient of a BaseRedirectWebViewActivity directly to check how link values are
 * handled, with the stub server running. A link with miritoType 18 starts another redirect page
 * carrying the notice address and its title; miritoType 0 fetches a new token and reloads the
 * opened address with it; a finished page's miritoTitle becomes the title bar text. The three
 * steps run in order on one page.
 */
package com.vellalix.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alvovo.vellalix.R;
import com.vellalix.common.model.WebModel;
import com.vellalix.commonbusiness.common.tools.Util_V1_V2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J14: links with miritoType become native jumps, a token refresh, or a title. */
@RunWith(RobolectricTestRunner.class)
public class RedirectTypeTest {

    private ScreensServer env;

    @Before
    public void setUp() throws Exception {
        env = ScreensServer.start(RuntimeEnvironment.getApplication(), "10001");
    }

    @After
    public void tearDown() {
        env.stop();
    }

    @Test
    public void linkValuesTurnIntoJumpsTokenRefreshAndTitle() throws Exception {
        BaseRedirectWebViewActivity page = WebPagesTest.open(BaseRedirectWebViewActivity.class, "http://127.0.0.1:9/h5?x=1", "活动");
        final WebView view = page.web_view;
        // Taken from the shadow, so the callbacks can be invoked without any real page loading.
        WebViewClient client = shadowOf(view).getWebViewClient();

        // 18: the notice page, its address unencoded at the end of the link
        client.shouldOverrideUrlLoading(view, "http://127.0.0.1:9/h5?miritoType=18&dataId=http://127.0.0.1:9/notice?id=7");
        // The jump is read back as the activity the page started.
        Intent notice = shadowOf(page).getNextStartedActivity();
        assertEquals(BaseRedirectWebViewActivity.class.getName(), notice.getComponent().getClassName());
        WebModel model = (WebModel) notice.getSerializableExtra("web_data");
        // The notice address keeps its own query: everything after dataId= is taken, id=7
        // included.
        assertEquals("http://127.0.0.1:9/notice?id=7", model.getUrl());
        assertEquals("通知公告", model.getTitle());

        // 0: the token failed; a new one is fetched and the page reloads with it
        final String oldToken = Util_V1_V2.getToken(page);
        client.shouldOverrideUrlLoading(view, "http://127.0.0.1:9/h5?miritoType=0");
        // The new token comes back from the server asynchronously, so the looper runs until the
        // loaded URL no longer ends with the old token.
        ScreensServer.await(() -> !shadowOf(view).getLastLoadedUrl().endsWith(oldToken));
        String newToken = Util_V1_V2.getToken(page);
        assertNotEquals(oldToken, newToken);
        // The opened address already has a query, so the token is added with & after x=1.
        assertEquals("http://127.0.0.1:9/h5?x=1&token=" + newToken, shadowOf(view).getLastLoadedUrl());

        // a finished page names its title in the link
        client.onPageFinished(view, "http://127.0.0.1:9/club?miritoTitle=%E4%BC%9A%E5%91%98%E4%BF%B1%E4%B9%90%E9%83%A8&a=1");
        assertEquals("会员俱乐部", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    }
}
