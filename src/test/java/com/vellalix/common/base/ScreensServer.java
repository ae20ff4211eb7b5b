package com.vellalix.common.base;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.orange.BetweenTests;
import com.orange.stubserver.Store;
import com.orange.stubserver.StubServer;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.ApiUrlChangePresenter;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.CallBackPresenter;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.common.tools.ToLoginPresenter;
import com.vellalix.common.tools.TokenVerifyPresenter;
import com.vellalix.commonbusiness.businessmodel.Login;
import com.vellalix.commonbusiness.common.tools.SystemConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * The server's replacement on a free loopback port, with the app's settings pointed at it and a
 * user of the seed logged in (as a login leaves the storage). Shared by the screens' tests.
 */
public final class ScreensServer {

    public final StubServer server;
    public final Store.Session session;

    private ScreensServer(StubServer server, Store.Session session) {
        this.server = server;
        this.session = session;
    }

    public static ScreensServer start(Context context, String userId) throws Exception {
        StubServer server = new StubServer(Store.load(null));
        server.start(0);
        TokenVerifyPresenter.init(context);
        CallBackPresenter.init(context);
        ApiUrlChangePresenter.init(context);
        ToLoginPresenter.init(context);
        ApiUrls.VersionType = ApiUrls.ReleaseVersionType.market.type;
        ApiUrls.authorApiUrl_online = server.baseUrl("auth");
        ApiUrls.authorApiUrl_online2 = server.baseUrl("auth");
        ApiUrls.LogCollectUrl_online = server.store().getAddress() + "/logcollect";
        SystemConstants.DataAnalysisUrl_online = server.store().getAddress() + "/";
        Store.Session session = server.store().openSession(userId);
        Login login = new Login();
        login.apiUrls = new ArrayList<>(Arrays.asList(server.baseUrl("api1")));
        login.token = session.token;
        login.refreshToken = session.refreshToken;
        login.securityToken = session.securityToken;
        SPStorage.setLoginData(context, ApiConstants.LoginType.密码.loginType, login);
        return new ScreensServer(server, session);
    }

    public void stop() {
        server.stop();
    }

    /** Runs the main looper until done holds (10 s at most). */
    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Runs the main looper until the verifier threads that were not among before have ended: the
     * app routes on such a thread, and goes on there after the page that it opened.
     */
    public static void awaitVerifiersEnd(Set<Thread> before) throws Exception {
        for (final Thread thread : BetweenTests.verifierThreads()) {
            if (!before.contains(thread)) {
                await(() -> !thread.isAlive());
            }
        }
    }
}
