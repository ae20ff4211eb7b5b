package com.vellalix.commonbusiness.common.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.alvovo.vellalix.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {

    @Test
    public void updateDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        final byte[] apk = new byte[20000];
        apk[0] = 'P';
        apk[1] = 'K';
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                exchange.sendResponseHeaders(200, apk.length);
                OutputStream out = exchange.getResponseBody();
                out.write(apk);
                out.close();
            }
        });
        server.start();
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            final boolean[] over = new boolean[1];
            UpdateDialog.isForced = false;
            UpdateDialog dialog = new UpdateDialog(activity, "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk",
                    "修复问题", 93, new UpdateDialog.OnUpdateListener() {
                @Override
                public void onCancleUpdate(boolean status) {
                }

                @Override
                public void onDownLoadOver() {
                    over[0] = true;
                }
            });
            dialog.show();
            dialog.findViewById(R.id.btn_update_ok).performClick();
            for (int i = 0; i < 200 && !over[0]; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(over[0]);
            File file = new File(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS), "update_93.apk");
            assertEquals(apk.length, Files.readAllBytes(file.toPath()).length);
            Intent install = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("com.orange.updatefileprovider", install.getData().getAuthority());
            assertFalse(dialog.isShowing());

            // once installed, the download and older ones go; a newer one stays
            File newer = new File(file.getParentFile(), "update_94.apk");
            assertTrue(newer.createNewFile());
            UpdateDialog.removeOldApk(93);
            assertFalse(file.exists());
            assertTrue(newer.exists());
        } finally {
            server.stop(0);
        }
    }
}
