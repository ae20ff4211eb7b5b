package com.vellalix.hotfix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.orange.stubserver.Store;
import com.orange.stubserver.StubServer;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.hotfix.atlas.AtlasManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The hot fix as the Application starts it on the first screen (RepairPresenterV2 -> HotfixManager
 * -> HotfixTPatchImpl), against the server's replacement on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public class HotfixTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer(Store.load(null));
        server.start(0);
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
        String tpatchUrl = server.store().getAddress() + "/patch/tpatch-3.21.0.zip";
        File applied = new File(first.getFilesDir(),
                "storage/3.21.1@3.21.0/com.mirito.shopmall.order.ordermanager/classes.dex");

        for (int i = 0; i < 1000 && !Boolean.TRUE.equals(AtlasManager.getsUpdatedTable().get(tpatchUrl)); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(Boolean.TRUE, AtlasManager.getsUpdatedTable().get(tpatchUrl));
        assertEquals("ordermanager 3.21.1", new String(Files.readAllBytes(applied.toPath()), StandardCharsets.UTF_8));
        assertEquals(1, AtlasManager.getAtlasConfig().getStrategy());
        // the unpacked update description and patch are cleared after the update
        assertFalse(new File(first.getExternalCacheDir(), "update-3.21.0.json").exists());
        assertFalse(new File(first.getExternalCacheDir(), "patch-3.21.1@3.21.0.tpatch").exists());
        assertTrue(AtlasManager.getRestartConfig().isAlert());
    }
}
