/*
 * Runs UpdateDialog's download against a local stub server whose seed gives the APK path. The
 * dialog's confirm button starts the download, and the test pumps the main looper until the
 * listener reports that it has finished. The test then checks that the saved file matches the
 * served bytes and that an install intent went out through a file provider. Finally it checks that
 * removeOldApk deletes the finished download but keeps a file with a higher version.
 */
package com.vellalix.commonbusiness.common.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.alvovo.vellalix.R;
import com.orange.stubserver.Store;
import com.orange.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {

    @Test
    public void updateDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        // the download that app/appInfo offers (the seed's path on the server), as the server keeps it
        StubServer server = new StubServer(Store.load(null));
        // start(0) takes a free port and returns the base address; the file path comes from the
        // store's appVersion object.
        String url = server.start(0) + "/" + server.store().object("appVersion").get("downloadUrl");
        byte[] apk = Files.readAllBytes(Paths.get(StubServer.class.getResource("/com/orange/stubserver/files/app.apk").toURI()));
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            final boolean[] over = new boolean[1];
            // isForced is static, so it is cleared to keep a forced-update setting from another
            // test out of this one.
            UpdateDialog.isForced = false;
            UpdateDialog dialog = new UpdateDialog(activity, url,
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
            // The download does not finish within a single looper pass, so the loop sleeps and
            // idles up to 200 times, about five seconds, until onDownLoadOver sets the flag.
            for (int i = 0; i < 200 && !over[0]; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(over[0]);
            // The file name carries the version code passed to the dialog, 93.
            File file = new File(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS), "update_93.apk");
            assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
            Intent install = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("com.orange.updatefileprovider", install.getData().getAuthority());
            assertFalse(dialog.isShowing());

            // once installed, the download and older ones go; a newer one stays
            File newer = new File(file.getParentFile(), "update_94.apk");
            assertTrue(newer.createNewFile());
            // Version 93 and below are removed; update_94 survives because 94 > 93.
            UpdateDialog.removeOldApk(93);
            assertFalse(file.exists());
            assertTrue(newer.exists());
        } finally {
            // Stops the server even when an assertion fails.
            server.stop();
        }
    }
}
