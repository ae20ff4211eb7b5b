/*
 * Covers the dialogs that extend android.app.Dialog directly, plus two custom toasts. Each is
 * shown over a WidgetsHost screen. Views are looked up on the dialog itself or on the toast's
 * custom view. Clicks are recorded in a list, so the final assertions show which callbacks ran and
 * in what order. The telephone test also checks that one number is dialled at once, while several
 * numbers first show a chooser.
 */
package com.vellalix.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.alvovo.vellalix.R;
import com.vellalix.common.widgets.NotificationDialog;
import com.vellalix.common.widgets.WidgetsHost;
import com.vellalix.common.widgets.toast.ProductNotifyToast;
import com.vellalix.common.widgets.toast.ToastView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The dialogs that build on android.app.Dialog, and the two toasts. */
@RunWith(RobolectricTestRunner.class)
public class PlainDialogsTest {

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void confirmDialogsShowTheirTextAndTheirButtonsAct() {
        Activity activity = WidgetsHost.start();
        final List<String> calls = new ArrayList<>();

        // The listener dismisses the dialog in auth(), and the test checks it is closed after the
        // auth button is clicked.
        AuthDialog auth = new AuthDialog(activity);
        auth.setTitle("认证");
        auth.setContent("请先完成认证");
        auth.setAuthOnClickListener(new AuthDialog.AuthOnClickListener() {
            @Override
            public void cancel(Dialog dialog) {
                calls.add("auth cancel");
            }

            @Override
            public void auth(Dialog dialog) {
                calls.add("auth");
                dialog.dismiss();
            }
        });
        auth.show();
        assertEquals("请先完成认证", text(auth, R.id.tv_content));
        auth.findViewById(R.id.tv_auth).performClick();
        assertFalse(auth.isShowing());

        // The confirm button runs the given callback, which adds "voice", and closes the dialog.
        VoiceTelephoneDialog voice = new VoiceTelephoneDialog(activity, "13800000001", () -> calls.add("voice"));
        voice.show();
        assertTrue(text(voice, R.id.tv_message_voice).contains("语音播报验证码"));
        voice.findViewById(R.id.btn_confirm).performClick();
        assertFalse(voice.isShowing());

        NotificationDialog notice = new NotificationDialog(activity, "通知", "订单已发货", false);
        notice.show();
        assertEquals("通知", text(notice, R.id.tv_title));
        assertEquals("订单已发货", text(notice, R.id.tv_message_notification));
        notice.findViewById(R.id.btn_disappear_notification).performClick();
        assertFalse(notice.isShowing());

        NetWorkDialog network = new NetWorkDialog(activity);
        network.setMessage("网络不给力");
        network.setOnClickListener(new NetWorkDialog.OnClickListener() {
            @Override
            public void btnRight(Dialog dialog) {
                calls.add("settings");
            }

            @Override
            public void btnLeft(Dialog dialog) {
                calls.add("network cancel");
            }
        });
        network.show();
        assertEquals("网络不给力", text(network, R.id.tv_network_msg));
        network.findViewById(R.id.btn_right).performClick();

        // Only the positive actions are recorded, in the order they were clicked. Neither "auth
        // cancel" nor "network cancel" appears because no cancel button was clicked.
        assertEquals(Arrays.asList("auth", "voice", "settings"), calls);
    }

    @Test
    public void imageChooserReportsTheSourceAndCloses() {
        Activity activity = WidgetsHost.start();
        final List<String> calls = new ArrayList<>();
        ImageChooseDialog dialog = new ImageChooseDialog(activity);
        dialog.setImageChooseListener(new ImageChooseDialog.ImageChooseListener() {
            @Override
            public void takingPictures(ImageChooseDialog d) {
                calls.add("camera");
            }

            @Override
            public void photoAlbum(ImageChooseDialog d) {
                calls.add("album");
            }
        });
        dialog.show();
        dialog.findViewById(R.id.btn_photoalbum).performClick();
        // IS_TAKINGPICTURES is a static flag set by the button pressed: false after album, true
        // after camera. Being static, it keeps its value after the dialog is gone.
        assertFalse(ImageChooseDialog.IS_TAKINGPICTURES);
        assertFalse(dialog.isShowing());
        dialog.show();
        dialog.findViewById(R.id.btn_takingpictures).performClick();
        assertTrue(ImageChooseDialog.IS_TAKINGPICTURES);
        assertEquals(Arrays.asList("album", "camera"), calls);
    }

    @Test
    public void serviceTelephonesDialOneNumberOrTheOnePicked() {
        Activity activity = WidgetsHost.start();
        ServiceTelephonesUtils utils = new ServiceTelephonesUtils(activity);

        // With exactly one number, an ACTION_DIAL intent for "tel:4001" starts right away with no
        // dialog.
        utils.onCallContactService(Collections.singletonList("4001"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001", dial.getData().toString());

        // With two numbers, a TelephonesChangeBaseDialog is shown and nothing is dialled until a
        // row is picked.
        utils.onCallContactService(Arrays.asList("4001", "4002"));
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser instanceof TelephonesChangeBaseDialog && chooser.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Idled so the chooser's RecyclerView lays out its two rows before they are counted and
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) chooser.findViewById(R.id.recycler_view);
        assertEquals(2, list.getChildCount());
        assertEquals("4002", ((TextView) list.getChildAt(1).findViewById(R.id.btn_mobile_contact)).getText().toString());
        // Picking row 1 dials "tel:4002" and closes the chooser.
        list.getChildAt(1).performClick();
        assertEquals("tel:4002", shadowOf(activity).getNextStartedActivity().getData().toString());
        assertFalse(chooser.isShowing());
    }

    @Test
    public void toastsShowTheirText() {
        Activity activity = WidgetsHost.start();
        // setIcon returns the toast, so it can be shown in the same chain. The text is read from
        // the toast's custom view, not from a standard toast message.
        ToastView.makeText(activity, "评价成功", Toast.LENGTH_SHORT).setIcon(0).show();
        Toast shown = ShadowToast.getLatestToast();
        assertEquals("评价成功", ((TextView) shown.getView().findViewById(R.id.text_toast)).getText().toString());

        ProductNotifyToast.makeText(activity, Toast.LENGTH_SHORT).show();
        assertNotNull(ShadowToast.getLatestToast().getView().findViewById(R.id.container));
    }
}
