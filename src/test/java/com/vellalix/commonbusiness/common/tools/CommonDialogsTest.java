/*
 * Shows NetworkDialog in a Robolectric activity and checks its message, that the right-hand button
 * starts the wireless settings screen, and that the dialog closes afterwards.
 */
package com.vellalix.commonbusiness.common.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.Settings;
import android.widget.TextView;

import com.alvovo.vellalix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonDialogsTest {

    @Test
    public void networkDialogSaysSoAndOpensNetworkSettings() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NetworkDialog dialog = new NetworkDialog(activity);
        dialog.show();
        assertEquals(activity.getString(R.string.common_network_unavailable),
                ((TextView) dialog.findViewById(R.id.tv_network_msg)).getText().toString());
        dialog.findViewById(R.id.btn_right).performClick();
        // getNextStartedActivity reads, from the activity's shadow, the intent the button fired;
        // only its action is compared.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
    }
}
