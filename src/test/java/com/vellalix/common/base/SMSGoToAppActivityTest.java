/*
 * Checks that SMSGoToAppActivity turns a VIEW link into started pages, with the stub server
 * running. setUp registers the main page route, served by MainPage, and the welcome and
 * product-search routes, both served by the empty Target activity, then runs initAtlas. open
 * builds the page from a link, runs the looper until the page is finishing, then waits for any
 * verifier threads that appeared meanwhile, since routing goes on there. The test covers a base64
 * web address under short keys, a promotion under long keys, and a guest sent to the welcome page.
 */
package com.vellalix.common.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.orange.BetweenTests;
import com.vellalix.RouterRules;
import com.vellalix.common.model.WebModel;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.hotfix.atlas.verify.InitVerifier;
import com.zenderix.router.RouterCallback;
import com.zenderix.router.RouterService;
import com.zenderix.router.ServiceStub;
import com.zenderix.router.ZenderixRouter;
import com.zenderix.router.annotations.RouterImp;
import com.zenderix.router.annotations.RouterParam;
import com.zenderix.router.annotations.RouterType;
import com.zenderix.router.rule.RuleType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Set;

/** J2: an SMS link (VIEW, p|pageCode, d|dataId, t|dataType) opens its target over the main page. */
@RunWith(RobolectricTestRunner.class)
public class SMSGoToAppActivityTest {

    /** The main bundle's route to its page, as the main bundle registers it. */
    public interface MainRoutes extends RouterService {
        /**
         * MainPage answers this route by calling back with an Intent instead of starting a page.
         */
        @RouterImp(impClass = MainPage.class)
        @RouterType(RuleType.METHOD)
        void getMainActivityIntent(RouterCallback callback, Context context);
    }

    /** The welcome and product-search bundles' page routes, to a plain page here. */
    public interface PageRoutes extends RouterService {
        /**
         * An activity route served by Target, so the started Intent names Target and carries the
         * parameters as extras under their RouterParam names.
         */
        @RouterImp(impClass = Target.class)
        @RouterType(RuleType.ACTIVITY)
        void startWelcomActivityV2(@RouterParam("context") Context context);

        @RouterImp(impClass = Target.class)
        @RouterType(RuleType.ACTIVITY)
        void startFullReduceProductListNewActivityTest(@RouterParam("context") Context context,
                @RouterParam("promotionType") int promotionType, @RouterParam("promotionId") String promotionId);
    }

    /**
     * An empty activity; the test needs only the name of the class that was started.
     */
    public static class Target extends Activity {
    }

    public static class MainPage {
        public void getMainActivityIntent(RouterCallback callback, Context context) {
            // ACTION_MAIN marks this Intent, so the test can recognise the main page among the
            // started ones.
            callback.callback(new RouterCallback.Result<>(new Intent(Intent.ACTION_MAIN).setPackage(context.getPackageName())));
        }
    }

    private ScreensServer env;

    @Before
    public void setUp() throws Exception {
        env = ScreensServer.start(RuntimeEnvironment.getApplication(), "10001");
        ZenderixRouter.regist(new ServiceStub<>(RouterRules.CM_MAIN, MainRoutes.class));
        ZenderixRouter.regist(new ServiceStub<>(RouterRules.CM_WELCOME, PageRoutes.class));
        // One interface serves both bundles, so the welcome and product-list routes both land on
        // Target.
        ZenderixRouter.regist(new ServiceStub<>(RouterRules.CM_PRODUCT_SEARCH, PageRoutes.class));
        InitVerifier.getInstance().initAtlas();
    }

    @After
    public void tearDown() {
        env.stop();
    }

    private static SMSGoToAppActivity open(String link) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Threads alive before the page opens are noted, so only the ones it starts are waited
        // for.
        Set<Thread> before = BetweenTests.verifierThreads();
        final SMSGoToAppActivity page = Robolectric.buildActivity(SMSGoToAppActivity.class, intent).create().get();
        // The activity is only created; the page finishes itself after routing, so the looper runs
        // until isFinishing holds.
        ScreensServer.await(page::isFinishing);
        ScreensServer.awaitVerifiersEnd(before);
        return page;
    }

    @Test
    public void linksOpenTheirTargetsOverTheMainPage() throws Exception {
        // 20: a web page whose address comes base64-encoded
        String address = Base64.encodeToString("http://127.0.0.1:9/page?a=1".getBytes(), Base64.NO_WRAP);
        ShadowActivity web = shadowOf(open("orange://open?p=20&d=" + Uri.encode(address)));
        // started together, the main page first (the shadow hands back the latest first)
        Intent page = web.getNextStartedActivity();
        assertEquals(BaseRedirectWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The link has no t, so the page address gets dataType=-1 appended.
        assertEquals("http://127.0.0.1:9/page?a=1&dataType=-1", ((WebModel) page.getSerializableExtra("web_data")).getUrl());
        // The second Intent read back is the main page's, which was started before the web page.
        assertEquals(Intent.ACTION_MAIN, web.getNextStartedActivity().getAction());

        // the long keys: a full-gift promotion (dataType 5) goes to its product list
        Intent promotion = shadowOf(open("orange://open?pageCode=2&dataId=E7&dataType=5")).getNextStartedActivity();
        // The promotion type and id reach the product-list route as its promotionType and
        // promotionId extras.
        assertEquals(ApiConstants.PromotionType.订单满赠.type, promotion.getIntExtra("promotionType", -1));
        assertEquals("E7", promotion.getStringExtra("promotionId"));

        // a guest goes to the welcome page
        SPStorage.setLoginType(RuntimeEnvironment.getApplication(), ApiConstants.LoginType.游客.loginType);
        // A guest is sent to the welcome route instead of the link's club page.
        Intent welcome = shadowOf(open("orange://open?p=8&d=http://127.0.0.1:9/club")).getNextStartedActivity();
        assertEquals(Target.class.getName(), welcome.getComponent().getClassName());
    }
}
