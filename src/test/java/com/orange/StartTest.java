package com.orange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mirito.shopmall.entrance.welcome.activity.WelcomActivityV2;
import com.alvovo.tools.storage.SharedPreferencesTools;
import com.orange.stubserver.Store;
import com.orange.stubserver.StubServer;
import com.vellalix.RouterRules;
import com.vellalix.common.AndroidUtil;
import com.vellalix.common.base.BaseActivity;
import com.vellalix.common.rsbean.AppStartAdvertisement;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.commonbusiness.common.tools.Util_V1_V2;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/**
 * The start: the Application's init chain, the launcher, the welcome screen's permission chain and
 * enterApp's hand-off to the main route (the main bundle is not part of this project, so the
 * router reports it as missing), against the server's replacement on a free port; and the welcome
 * module's intent route that a restart takes.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(Store.load(null));
        server.start(0);
        // set before the Application is created, as the settings would
        ApiUrls.VersionType = ApiUrls.ReleaseVersionType.market.type;
        ApiUrls.authorApiUrl_online = server.baseUrl("auth");
        ApiUrls.authorApiUrl_online2 = server.baseUrl("auth");
        ApiUrls.LogCollectUrl_online = server.store().getAddress() + "/logcollect";
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void launcherWalksThePermissionChainAndEnterAppHandsOnToMain() throws Exception {
        AppStart start = new AppStart();
        // the Application's InitVerifier.initBaseHttp fetched the business base URL
        assertTrue(AppStart.idleUntil(() -> server.baseUrl("api1").equals(SPStorage.getApiUrl(start.app))));

        start.run();
        assertTrue(AppStart.idleUntil(() -> !ShadowLog.getLogsForTag(RouterRules.CM_MAIN).isEmpty()));

        String welcome = WelcomActivityV2.class.getName();
        // the hot fix's restart prompt comes when its patch is applied, at no fixed step (HotfixTest)
        start.log.removeIf(line -> line.startsWith("dialog: "));
        assertEquals(Arrays.asList(
                "launcher .BootActivity closed, handed on to " + welcome,
                "screen " + welcome + " texts: [Orange]",
                "asks [android.permission.WRITE_EXTERNAL_STORAGE, android.permission.READ_EXTERNAL_STORAGE] -> allowed",
                "asks [android.permission.READ_PHONE_STATE] -> allowed",
                "asks [android.permission.WRITE_SETTINGS] -> denied",
                "screen " + welcome + " closed"), start.log);
        assertEquals(Collections.singleton(Util_V1_V2.getDeviceId()), AndroidUtil.query(start.app));
        assertTrue(ShadowLog.getLogsForTag(RouterRules.CM_MAIN).get(0).msg.contains("startMainActivityClearActivityList"));

        // the next start shows the start advert that the welcome screen asked for, records its
        // index and counts its seconds down before it goes on
        assertTrue(AppStart.idleUntil(() -> {
            Map<Integer, AppStartAdvertisement> stored = SPStorage.getAppStartAdvertisement(start.app);
            return stored != null && !stored.isEmpty();
        }));
        SPStorage.setAppStartedAdvertisementPosition(start.app, 5);
        AppStart second = new AppStart().run();
        assertEquals("screen " + welcome + " closed", second.log.get(second.log.size() - 1));
        assertEquals("[Orange, 跳过 1]", AppStart.texts(second.welcome.getWindow().getDecorView()));
        assertEquals("0", SharedPreferencesTools.getInstance(start.app).getAll2().get("app_started_advertisement_position"));
    }

    @Test
    public void reInitAppRestartsAtTheWelcomeScreenThroughItsRoute() {
        BaseActivity.reInitApp(RuntimeEnvironment.getApplication());
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WelcomActivityV2.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
    }
}
