/*
 * Checks the voice search dialog's permission gate and its result flow. setShow() at first only
 * requests RECORD_AUDIO, and the permission result then shows the dialog. Each phrase fed in
 * through SpeechRecognizer.hear reaches the listener once the main looper idles. Dismissal leaves
 * no listener registered, so later phrases are dropped.
 */
package com.vellalix.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import com.iflytek.cloud.SpeechRecognizer;
import com.vellalix.person.widget.VoiceSearchDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J27: speech to text into the search, through the speech service's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VoiceSearchDialogTest {

    @Test
    public void spokenWordsReachTheSearchUntilDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> searched = new ArrayList<>();
        VoiceSearchDialog dialog = new VoiceSearchDialog(activity);
        dialog.setOnVoiceSearchListener(searched::add);

        dialog.setShow();
        assertFalse("no listening before the microphone is allowed", dialog.isShowing());
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The grant is given twice: to the shadow application, so a later permission check passes,
        // and through the dialog's own callback, where result 0 is PERMISSION_GRANTED.
        dialog.onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{0});
        assertTrue(dialog.isShowing());
        SpeechRecognizer.hear("啤酒");
        shadowOf(Looper.getMainLooper()).idle();
        SpeechRecognizer.hear("两箱");
        shadowOf(Looper.getMainLooper()).idle();
        // Results accumulate: after "两箱" the listener receives "啤酒两箱", the whole text so far, not
        // just the latest fragment.
        assertEquals(Arrays.asList("啤酒", "啤酒两箱"), searched);

        dialog.dissMiss();
        shadowOf(Looper.getMainLooper()).idle();
        // With no listener left, the phrase heard next reaches nobody, so the list stays at two
        // entries.
        assertNull(SpeechRecognizer.getListening());
        SpeechRecognizer.hear("白酒");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, searched.size());
    }
}
