/*
 * Uploads analysis rows through UFileUploadPresenter to a local StubServer and checks what
 * arrives. The rows are written to a JSON file and zipped. A request to the File/Authorization
 * address is made on the stub, and the zip is stored there under the key the listener reports. The
 * listener result and the cleanup of the local files arrive asynchronously, so the test polls the
 * main looper before asserting. It then unzips the stored bytes and counts the rows.
 */
package com.mirito.ufileupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import cn.ucloud.ufilesdk.UFileRequest;

import com.google.gson.Gson;
import com.orange.stubserver.Store;
import com.orange.stubserver.StubServer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

@RunWith(RobolectricTestRunner.class)
public class AnalysisUploadTest {

    /**
     * Started inside the test and stopped in the After method, which runs even when an assertion
     * fails, so the server is shut down either way.
     */
    private StubServer server;
    private UFileRequest uploaded;
    /**
     * A boxed Boolean, so that null means the listener has not fired yet, as distinct from a
     * reported failure.
     */
    private Boolean success;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void analysisDataIsZippedAndReachesTheServer() throws Exception {
        server = new StubServer(Store.load(null));
        server.start(0);
        Application app = RuntimeEnvironment.getApplication();
        List<Map> rows = new ArrayList<>();
        for (int i = 0; i < 100; i++) { // exactly the minimum outside debug
            Map<String, Object> row = new HashMap<>();
            row.put("event", "view");
            row.put("index", i);
            rows.add(row);
        }
        // The fileType of 3 set here is checked on the server side below, where it arrives as the
        // string "3".
        new UFileUploadPresenter.Builder().setContext(app).setGson(new Gson()).setToken("t1").setAppVersion("92")
                .setUpdateUrl(server.baseUrl("api1") + "File/Authorization").setFileType(3)
                .setListener(new UFileUploadPresenter.OnUFileUploadCompleteListener() {
                    @Override
                    public void onUFileUploadComplete(boolean ok, UFileRequest request, String msg) {
                        success = ok;
                        uploaded = request;
                    }
                })
                .build().uploadAnalysisData(rows, false);
        File zip = new File(app.getFilesDir(), "yjp_shop_data_analysis.zip");
        // Polls until the listener has reported and the zip is deleted, or at most 500 rounds of
        // 20 ms, about 10 seconds; on timeout the assertions below fail instead of the test
        // hanging.
        for (int i = 0; i < 500 && (success == null || zip.exists()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(Boolean.TRUE, success);
        assertTrue(uploaded.getKeyName().endsWith(".zip"));
        // The file url is the stub's /api1/files/ path followed by the uploaded key.
        assertTrue(uploaded.getFileUrl().endsWith("/api1/files/" + uploaded.getKeyName()));
        assertFalse(zip.exists());
        // Both the temporary zip and the JSON file it was built from are removed after the upload.
        assertFalse(new File(app.getFilesDir(), "yjp_shop_data_analysis.json").exists());

        Store.StoredFile kept = server.store().file(uploaded.getKeyName());
        assertNotNull(kept);
        assertEquals("3", kept.info.get("fileType"));
        ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(kept.bytes));
        ZipEntry entry = in.getNextEntry();
        assertEquals("yjp_shop_data_analysis.json", entry.getName());
        ByteArrayOutputStream json = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // Copies the single entry's bytes; read returns -1 at the end of the entry, which ends the
        // loop.
        while ((n = in.read(buffer)) > 0) {
            json.write(buffer, 0, n);
        }
        // All 100 rows survive the zip and upload as elements of one JSON array.
        assertEquals(100, new JSONArray(json.toString("UTF-8")).length());
    }
}
