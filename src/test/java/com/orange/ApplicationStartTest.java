/*
 * Checks under Robolectric that the Application the manifest names is the one created and that its
 * start-up stores the display width in AppConfig. It also checks that an uncaught exception on a
 * plain thread is written to v2err.txt in the app's storage. The error-upload presenter then sends
 * that file to a local StubServer and removes it. The second test points the static log-collect
 * address at the stub, waits until the file is gone, and then searches the stub's recorded logs
 * for the crash.
 */
package com.orange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alvovo.tools.storage.FileUtils;
import com.alvovo.tools.utils.AppConfig;
import com.orange.stubserver.Store;
import com.orange.stubserver.StubServer;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.person.presenter.YJPErrorUploadPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    @Test
    public void manifestApplicationRunsItsInitChain() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof OrangeApplication);
        assertEquals("com.orange", app.getPackageName());
        int width = app.getResources().getDisplayMetrics().widthPixels;
        assertTrue(width > 0);
        // The width is read back from AppConfig, so it must equal the display metric. The check
        // above rules out both being zero.
        assertEquals(width, AppConfig.getInstance().getInt(AppConfig.screenWidth));
    }

    /** J31: an uncaught exception is kept in the crash log that the error upload sends. */
    @Test
    public void uncaughtExceptionIsKeptForTheErrorUpload() throws Exception {
        StubServer server = new StubServer(Store.load(null));
        // Port 0 takes any free port. The address is read back from the store on the next lines
        // rather than fixed.
        server.start(0);
        try {
            ApiUrls.VersionType = ApiUrls.ReleaseVersionType.market.type;
            ApiUrls.LogCollectUrl_online = server.store().getAddress() + "/logcollect";
            Thread thread = new Thread(() -> {
                throw new IllegalStateException("crash on an app thread");
            });
            thread.start();
            // The join waits until the default handler has finished with the dying thread, so the
            // file check does not race the crash log's write.
            thread.join();
            File crashLog = new File(FileUtils.getAppStoragePath(), "v2err.txt");
            assertTrue(crashLog.exists());

            // every entry goes up, whatever else the log holds
            new YJPErrorUploadPresenter(RuntimeEnvironment.getApplication()).uploadErrorLogList(false);

            // idleUntil runs the main looper and moves the clock on for up to 20 s of device time.
            // The file disappearing marks a finished upload, and a false return fails here.
            assertTrue(AppStart.idleUntil(() -> !crashLog.exists()));
            String reason = null;
            for (Map<String, Object> log : server.store().logs()) {
                // Entries are matched by event name and by the crash message, and the last match
                // wins.
                if ("线上错误日志".equals(log.get("event")) && String.valueOf(log.get("reason")).contains("crash on an app thread")) {
                    reason = String.valueOf(log.get("reason"));
                }
            }
            // The message lists every recorded log, so a failure shows what did arrive.
            assertTrue(String.valueOf(server.store().logs()), reason != null);
            assertTrue(reason, reason.startsWith("versionCode " + BuildConfig.versionCode + " "));
            assertTrue(reason, reason.contains("IllegalStateException: crash on an app thread"));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop();
        }
    }
}
