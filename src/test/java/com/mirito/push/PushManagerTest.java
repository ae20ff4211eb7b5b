/*
 * Runs YJPPushManager against the push SDK under Robolectric. Tags and an alias set through the
 * manager must show up in the SDK's shared preferences and be acknowledged by log lines under the
 * tag YJP_PUSH. A notification broadcast must reach the IPushReceiver passed to init. The
 * acknowledgements are checked only after idling the main looper, which runs the work queued on
 * it, while the stored values are already readable before that.
 */
package com.mirito.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.mirito.push.manager.YJPPushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {

    /**
     * Set by the receiver callback and read after the broadcast has been delivered; it stays null
     * if delivery never happens.
     */
    private Intent handled;

    private boolean logged(String text) {
        // Scans the captured log items for the YJP_PUSH tag and returns true at the first message
        // containing the text; it returns false when no item matches.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("YJP_PUSH")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void tagsSetThroughTheManagerReachTheServiceAndTheirResultComesBack() {
        Application app = RuntimeEnvironment.getApplication();
        YJPPushManager.getInstance().init(app, new IPushReceiver() {
            @Override
            public void handleIntent(Context context, Intent intent) {
                handled = intent;
            }
        });
        SharedPreferences jpush = app.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
        YJPPushManager.getInstance().addTag(app, new HashSet<>(Arrays.asList("3_701", "vip")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("modify tag Success,sequence:1"));

        // The captured logs are cleared so the checks below cannot be satisfied by the first
        // acknowledgement.
        ShadowLog.clear();
        YJPPushManager.getInstance().removeTag(app, Collections.singleton("vip"));
        YJPPushManager.getInstance().addAlias(app, "push-id-1");
        // Removing "vip" leaves only "3_701", and the preferences reflect both changes before the
        // looper is idled.
        assertEquals(Collections.singleton("3_701"), jpush.getStringSet("tags", null));
        assertEquals("push-id-1", jpush.getString("alias", null));
        shadowOf(Looper.getMainLooper()).idle();
        // each answer finds its request: the sequences start again after a success
        assertTrue(logged("modify tag Success,sequence:1"));
        assertTrue(logged("modify alias Success,sequence:1"));

        // a notification broadcast goes through the manifest receiver to the app's receiver
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cn.jpush.android.intent.NOTIFICATION_OPENED", handled.getAction());
    }
}
