/*
 * Exercises the hot-fix path against a stub server on a loopback port, with setUp pointing ApiUrls
 * at that server. The first test waits for the patch prompt dialog and checks the patched dex
 * file, the stored config and the cleanup. It then presses confirm with process exit blocked and
 * checks that a restart service was started. The second test sets up one remote bundle whose
 * download is expected to fail and checks that the caller's listener hears only the failure.
 */
package com.vellalix.hotfix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.orange.stubserver.Store;
import com.orange.stubserver.StubServer;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.hotfix.atlas.AtlasConfig;
import com.vellalix.hotfix.atlas.AtlasManager;
import com.vellalix.hotfix.atlas.AtlasTpatchDialog;
import com.vellalix.hotfix.atlas.RemoteBundleManager;
import com.vellalix.hotfix.atlas.RemoteInstallListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The hot fix as the Application starts it on the first screen (RepairPresenterV2 -> HotfixManager
 * -> HotfixTPatchImpl), against the server's replacement on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public class HotfixTest {

    /**
     * Started fresh for each test in setUp and stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer(Store.load(null));
        server.start(0);
        // The ApiUrls fields are static; setting the market type and these URLs sends the version
        // and log requests to the stub server.
        ApiUrls.VersionType = ApiUrls.ReleaseVersionType.market.type;
        ApiUrls.authorApiUrl_online = server.baseUrl("auth");
        ApiUrls.authorApiUrl_online2 = server.baseUrl("auth");
        ApiUrls.LogCollectUrl_online = server.store().getAddress() + "/logcollect";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void servedPatchIsDownloadedUnzippedAndApplied() throws Exception {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        // The key in the updated table is the patch's URL on the server.
        String tpatchUrl = server.store().getAddress() + "/patch/tpatch-3.21.0.zip";
        // The patched dex is expected under files/storage, in a folder named new version@base
        // version, then the bundle name.
        File applied = new File(first.getFilesDir(),
                "storage/3.21.1@3.21.0/com.mirito.shopmall.order.ordermanager/classes.dex");

        // The update runs in the background, so the loop sleeps and idles up to 1000 times, about
        // ten seconds, until the prompt is the latest dialog.
        for (int i = 0; i < 1000 && !(ShadowDialog.getLatestDialog() instanceof AtlasTpatchDialog); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(Boolean.TRUE, AtlasManager.getsUpdatedTable().get(tpatchUrl));
        // The file content shows that the dex came from the served patch.
        assertEquals("ordermanager 3.21.1", new String(Files.readAllBytes(applied.toPath()), StandardCharsets.UTF_8));
        assertEquals(1, AtlasManager.getAtlasConfig().getStrategy());
        // the unpacked update description and patch are cleared after the update
        assertFalse(new File(first.getExternalCacheDir(), "update-3.21.0.json").exists());
        assertFalse(new File(first.getExternalCacheDir(), "patch-3.21.1@3.21.0.tpatch").exists());
        // isAlert being true means a restart prompt is due, and the dialog checked below is that
        // prompt.
        assertTrue(AtlasManager.getRestartConfig().isAlert());

        // J35: the seed's patch asks for the prompt (not forced) over the current screen
        AtlasTpatchDialog prompt = (AtlasTpatchDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("新功能已就绪，重启后生效", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // A visible negative button means the prompt can be dismissed, so the update is not
        // forced.
        assertEquals(View.VISIBLE, prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // its confirm restarts through AtlasManager.restartProcess (the process exit is refused here)
        System.setSecurityManager(new SecurityManager() {
            // checkExit throws so that the JVM running the tests survives, and the empty
            // checkPermission lets every other check pass.
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        } finally {
            // Removed in finally so the security manager has no effect on later tests.
            System.setSecurityManager(null);
        }
        // The restart is seen as RestartIntentService being started on the application.
        assertEquals(RestartIntentService.class.getName(),
                shadowOf(first.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    /** startRemoteBundle: the caller's listener hears how the bundle's download ends. */
    @Test
    public void remoteBundleDownloadFailureReachesTheCaller() throws Exception {
        String bundle = "com.mirito.remote.sample";
        // The config is built from JSON with a single remoteBundle entry whose URL the test
        // expects to fail.
        AtlasManager.setAtlasConfig(new Gson().fromJson("{\"remoteBundle\":[{\"name\":\"" + bundle + "\",\"url\":\""
                + server.store().getAddress() + "/bundles/missing.so\"}]}", AtlasConfig.class));
        final List<String> heard = new ArrayList<>();

        // true means the download was started; the outcome arrives later through the listener.
        assertTrue(RemoteBundleManager.getInstance().startRemoteBundle(bundle, null, new RemoteInstallListener() {
            @Override
            public void onSuccess() {
                heard.add("success");
            }

            @Override
            public void onFail() {
                heard.add("fail");
            }

            @Override
            public void onProgress(String progress) {
                heard.add(progress);
            }
        }));
        // The failure arrives asynchronously, so the loop sleeps and idles until the listener
        // hears something, for about ten seconds at most.
        for (int i = 0; i < 1000 && heard.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        // Only "fail" is heard, with no progress or success reported before it.
        assertEquals(Collections.singletonList("fail"), heard);
    }
}
