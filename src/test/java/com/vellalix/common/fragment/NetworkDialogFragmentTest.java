/*
 * Checks NetworkDialogFragment's two buttons on a plain AppCompatActivity. The show helper adds
 * the fragment, idles so it appears, and returns the latest AlertDialog. Positive opens the Wi-Fi
 * settings and leaves the host running. Negative, on a freshly shown notice, finishes the host.
 */
package com.vellalix.common.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J19: the no-network notice opens the Wi-Fi settings; cancelling closes its page. */
@RunWith(RobolectricTestRunner.class)
public class NetworkDialogFragmentTest {

    private static AlertDialog show(AppCompatActivity host) {
        // The fragment transaction commits asynchronously, so the main looper is idled before the
        // dialog is fetched.
        NetworkDialogFragment.newInstance().show(host.getSupportFragmentManager(), "network");
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void settingsOpensWifiSettingsAndCancelClosesThePage() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AlertDialog notice = show(host);
        assertTrue(notice.isShowing());

        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The settings button starts "android.settings.WIFI_SETTINGS" and does not finish the
        // host.
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(host).getNextStartedActivity().getAction());
        assertFalse(host.isFinishing());

        // Shown again because the first notice was closed by its positive click. Negative then
        // finishes the host page.
        show(host).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(host.isFinishing());
    }
}
