package com.orange;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.vellalix.RouterRules;
import com.vellalix.common.base.BaseRedirectWebViewActivity;
import com.vellalix.common.base.ScreensServer;
import com.vellalix.common.model.WebModel;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.SPStorage;
import com.zenderix.router.RouterCallback;
import com.zenderix.router.RouterService;
import com.zenderix.router.ServiceStub;
import com.zenderix.router.ZenderixRouter;
import com.zenderix.router.annotations.RouterImp;
import com.zenderix.router.annotations.RouterType;
import com.zenderix.router.rule.RuleType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * J3: a JPush notification broadcast reaches the app's receiver (the Application hands it to
 * YJPPushManager); opened, it shows its target over the main page, or sends a guest to welcome.
 */
@RunWith(RobolectricTestRunner.class)
public class JpushReceiverTest {

    /** The main, login and welcome bundles' intents, as those bundles register them. */
    public interface MainRoutes extends RouterService {
        @RouterImp(impClass = Pages.class)
        @RouterType(RuleType.METHOD)
        void getMainActivityIntentWithFlag(RouterCallback callback, Context context);
    }

    public interface LoginRoutes extends RouterService {
        @RouterImp(impClass = Pages.class)
        @RouterType(RuleType.METHOD)
        void getLoginActivityIntent(RouterCallback callback, Context context);
    }

    public interface WelcomeRoutes extends RouterService {
        @RouterImp(impClass = Pages.class)
        @RouterType(RuleType.METHOD)
        void getWelcomActivityV2Intent(RouterCallback callback, Context context);
    }

    public static class Pages {
        public void getMainActivityIntentWithFlag(RouterCallback callback, Context context) {
            callback.callback(new RouterCallback.Result<>(new Intent("main").setPackage(context.getPackageName())));
        }

        public void getLoginActivityIntent(RouterCallback callback, Context context) {
            callback.callback(new RouterCallback.Result<>(new Intent("login").setPackage(context.getPackageName())));
        }

        public void getWelcomActivityV2Intent(RouterCallback callback, Context context) {
            callback.callback(new RouterCallback.Result<>(new Intent("welcome").setPackage(context.getPackageName())));
        }
    }

    private ScreensServer env;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        env = ScreensServer.start(app, "10001");
        ZenderixRouter.regist(new ServiceStub<>(RouterRules.CM_MAIN, MainRoutes.class));
        ZenderixRouter.regist(new ServiceStub<>(RouterRules.CM_LOGIN, LoginRoutes.class));
        ZenderixRouter.regist(new ServiceStub<>(RouterRules.CM_WELCOME, WelcomeRoutes.class));
    }

    @After
    public void tearDown() {
        env.stop();
    }

    /**
     * The pages the notification starts, first started first. Routing runs on the verifier's
     * thread, which starts them all in one call; the shadow hands back the latest first.
     */
    private List<String> open(String extra) throws Exception {
        final ShadowApplication shadow = shadowOf(app);
        shadow.clearNextStartedActivities();
        Set<Thread> before = BetweenTests.verifierThreads();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", extra).putExtra("cn.jpush.android.ALERT", "通知"));
        ScreensServer.await(() -> shadow.peekNextStartedActivity() != null);
        ScreensServer.awaitVerifiersEnd(before);
        List<String> started = new ArrayList<>();
        for (Intent i = shadow.getNextStartedActivity(); i != null; i = shadow.getNextStartedActivity()) {
            WebModel web = (WebModel) i.getSerializableExtra("web_data");
            started.add(0, i.getComponent() != null ? i.getComponent().getShortClassName() + " " + web.getUrl() : i.getAction());
        }
        return started;
    }

    @Test
    public void openedNotificationShowsItsPageOverMainOrSendsGuestsToWelcome() throws Exception {
        // an address the notification carries base64-encoded opens as a web page
        String address = Base64.encodeToString("http://127.0.0.1:9/notice?id=7".getBytes(), Base64.NO_WRAP);
        assertEquals(Arrays.asList("main", BaseRedirectWebViewActivity.class.getName() + " http://127.0.0.1:9/notice?id=7"),
                open("{\"p\":\"99\",\"d\":\"" + address + "\"}"));
        // one whose address is not URL-encoded (a bare '%') opens as it is
        String sale = Base64.encodeToString("http://127.0.0.1:9/sale?off=50%".getBytes(), Base64.NO_WRAP);
        assertEquals(Arrays.asList("main", BaseRedirectWebViewActivity.class.getName() + " http://127.0.0.1:9/sale?off=50%"),
                open("{\"p\":\"99\",\"d\":\"" + sale + "\"}"));

        // a guest: the login page is not running, so the welcome page opens
        SPStorage.setLoginType(app, ApiConstants.LoginType.游客.loginType);
        assertEquals(Arrays.asList("welcome"), open("{\"p\":\"1\",\"d\":\"s1001\"}"));

        // a notification as it arrives puts 1 on the launcher icon
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        Intent badge = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("android.intent.action.BADGE_COUNT_UPDATE", badge.getAction());
        assertEquals(1, badge.getIntExtra("badge_count", 0));
    }
}
