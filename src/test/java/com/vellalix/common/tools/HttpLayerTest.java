/*
 * Runs the app's HTTP layer against a StubServer on a free loopback port. setUp waits for the
 * app's own start-up calls to finish. It then points ApiUrls at the stub and stores a login for
 * user "10001" with two API base URLs. The await helper polls a condition while idling the main
 * looper, so callbacks posted there can run. The tests cover four behaviours: parsing a sign-in
 * answer, refreshing an expired token and replaying the call, failing over from a base URL that
 * never answers while uploading an ERROR log, and toggling the auth base URL.
 */
package com.vellalix.common.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.vellalix.common.callback.BaseModelCallback;
import com.vellalix.common.rsbean.SignInDetail;
import com.vellalix.common.rsbean.base.RSBaseData;
import com.vellalix.commonbusiness.businessmodel.Login;
import com.vellalix.commonbusiness.common.tools.Util_V1_V2;
import com.alvovo.tools.okhttp.utils.OkHttpNormalUtils;
import com.orange.stubserver.Store;
import com.orange.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Dispatcher;

/**
 * The HTTP layer (ApiUtils, the callback pipeline, SPStorage, ApiUrls) against the server's
 * replacement, started here on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {

    private StubServer server;
    private Context context;
    private Store.Session session;

    @Before
    public void setUp() throws Exception {
        server = new StubServer(Store.load(null));
        // Port 0 lets the system pick a free port. baseUrl then builds addresses on that port.
        server.start(0);
        // the Application has run the presenters' init
        context = RuntimeEnvironment.getApplication();
        // its start-up request for the API base URLs (to system_constants.properties' base) and the
        // upload of its failure end before the settings point here, or the failure is logged here
        final Dispatcher calls = OkHttpNormalUtils.getInstance().getOkHttpClient().dispatcher();
        // Waits until OkHttp has no running calls and the main looper is idle, so no earlier
        // request or failure upload can land on the stub.
        await(() -> calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        // the settings that point the app at the replacement
        ApiUrls.VersionType = ApiUrls.ReleaseVersionType.market.type;
        ApiUrls.authorApiUrl_online = server.baseUrl("auth");
        ApiUrls.authorApiUrl_online2 = server.baseUrl("auth");
        ApiUrls.LogCollectUrl_online = server.store().getAddress() + "/logcollect";
        // a logged-in user, as a login leaves the storage
        session = server.store().openSession("10001");
        Login login = new Login();
        login.apiUrls = new ArrayList<>(Arrays.asList(server.baseUrl("api1"), server.baseUrl("api2")));
        login.token = session.token;
        login.refreshToken = session.refreshToken;
        login.securityToken = session.securityToken;
        SPStorage.setLoginData(context, ApiConstants.LoginType.密码.loginType, login);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls every 10 ms for up to 10 s and fails with "timed out" once the deadline passes. The
     * main looper is idled on each pass.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Runs the presenter's sign-in request and blocks until its listener has received a detail.
     */
    private SignInDetail signInDetail() throws Exception {
        final AtomicReference<SignInDetail> got = new AtomicReference<>();
        new SignInfoDetailPresenter(context).signInfoDetal(new SignInfoDetailPresenter.SignInfoDetailListener() {
            @Override
            public void signIn(SignInDetail detail) {
                got.set(detail);
            }
        });
        await(() -> got.get() != null);
        return got.get();
    }

    @Test
    public void postParsesTheServersAnswerIntoItsModel() throws Exception {
        // setLoginData's base URL is the one requests go to (same value as getApiUrl reads)
        assertEquals(server.baseUrl("api1"), SPStorage.getApiUrl(context));
        SignInDetail before = signInDetail();
        assertFalse(before.alreadySignIn);
        assertEquals("签到领积分", before.signInTitle);

        // After the store records today's sign-in, the same request reports alreadySignIn and the
        // "今日已签到" title.
        server.store().signIn("10001", Store.today());
        SignInDetail after = signInDetail();
        assertTrue(after.alreadySignIn);
        assertEquals("今日已签到", after.signInTitle);
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallReplayed() throws Exception {
        // With the stored token expired, the request still returns a detail. A new token is
        // stored, the stub knows it, and it no longer knows the old one.
        server.store().expire(session.token);

        SignInDetail detail = signInDetail();

        assertFalse(detail.alreadySignIn);
        String newToken = Util_V1_V2.getToken(context);
        assertNotEquals(session.token, newToken);
        assertNotNull(server.store().sessionByToken(newToken));
        assertNull(server.store().sessionByToken(session.token));
    }

    @Test
    public void timeoutFailsOverToTheNextBaseUrlAndTheErrorIsUploaded() throws Exception {
        // The socket accepts connections but never replies, so a request to deadBase can only end
        // by timing out.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            String deadBase = "http://127.0.0.1:" + silent.getLocalPort() + "/api0/";
            // The dead base is listed first and made current. After the failure the current base
            // is expected to have moved to api1.
            SPStorage.setApiUrls(context, Arrays.asList(deadBase, server.baseUrl("api1")));
            SPStorage.setApiUrl(context, deadBase);
            final AtomicReference<Exception> failure = new AtomicReference<>();

            ApiUtils.post(context, ApiUrls.获取用户签到信息.getUrl(context), new HashMap<String, String>(),
                    new BaseModelCallback<RSBaseData<SignInDetail>>() {
                        @Override
                        public void success(RSBaseData<SignInDetail> model) {
                        }

                        @Override
                        public void onSericeExp(Exception e) {
                            failure.set(e);
                        }
                    }, 2000, 300);
            // Both the failure callback and the log upload must have happened before the checks
            // run.
            await(() -> failure.get() != null && !server.store().logs().isEmpty());

            assertEquals(server.baseUrl("api1"), SPStorage.getApiUrl(context));
            List<Map<String, Object>> logs = server.store().logs();
            assertEquals(1, logs.size());
            // Exactly one ERROR log is expected, and its parameter contains the full failed URL:
            // the dead base plus "SignIn/GetSignInDetail".
            assertTrue(String.valueOf(logs.get(0).get("parameter")).contains(deadBase + "SignIn/GetSignInDetail"));
            assertEquals("ERROR", logs.get(0).get("level"));
        }
    }

    @Test
    public void authUrlFailOverHoldsUntilSwitchedBack() {
        ApiUrls.authorApiUrl_online = "http://127.0.0.1:1/";
        String first = ApiUrls.刷新Token.getAuthorUrl();
        ApiUrls.changeAuthorUrl();
        assertEquals("http://127.0.0.1:1/user/refreshToken", ApiUrls.刷新Token.getAuthorUrl());
        assertEquals("http://127.0.0.1:1/app/apiUrl", ApiUrls.获取API基地址.getAuthorUrl());
        ApiUrls.changeAuthorUrl();
        assertEquals(first, ApiUrls.刷新Token.getAuthorUrl());
    }
}
