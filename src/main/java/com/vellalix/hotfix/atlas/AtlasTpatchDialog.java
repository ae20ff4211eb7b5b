/*
 * Shows a hotfix prompt dialog whose forced flag, message text and show permission live in static
 * fields shared by every instance and by the static accessors. The constructor updates the static
 * forced flag and message only for non-null arguments, and init then builds the title, message and
 * buttons from them, so these values must be set before construction to take effect. A forced
 * dialog has no cancel button and consumes non-home keys. show displays the dialog only once for
 * each setNeedShow(true) call.
 */
package com.vellalix.hotfix.atlas;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.concurrent.atomic.AtomicBoolean;

public class AtlasTpatchDialog extends AlertDialog {
    /**
     * Read by init for the cancel button and on every key press, so changing it after construction
     * changes key handling but not the buttons.
     */
    private static AtomicBoolean sAtomicForced = new AtomicBoolean(false);
    /**
     * One-shot gate checked by show; it stays false until setNeedShow(true) is called.
     */
    private static AtomicBoolean sAtomicNeedShow = new AtomicBoolean(false);
    private static String sDescribe;

    public AtlasTpatchDialog(Context context, Boolean forced, String describe, OnTpatchDialogClickListener tpatchDialogClickListener) {
        super(context);
        // A null argument keeps whatever value an earlier dialog or setter left in the static
        // field.
        if (forced != null) {
            sAtomicForced.set(forced);
        }
        if (describe != null) {
            sDescribe = describe;
        }
        this.mTpatchDialogClickListener = tpatchDialogClickListener;
        init();
    }

    OnTpatchDialogClickListener mTpatchDialogClickListener;

    public interface OnTpatchDialogClickListener {
        void positiveOnclick();//确定

        void negativeOnclick();//取消
    }


    public void init() {
        setTitle("提示");
        setMessage(sDescribe);
        setButton("确定", new AlertDialog.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                if (mTpatchDialogClickListener != null) {
                    mTpatchDialogClickListener.positiveOnclick();
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // forced updates offer no cancel button
        if (!sAtomicForced.get()) {
            setButton2("取消", new AlertDialog.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    if (mTpatchDialogClickListener != null) {
                        mTpatchDialogClickListener.negativeOnclick();
                    }
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        }
        setCanceledOnTouchOutside(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Home gets the default handling; every other key bypasses super, and the returned flag
        // tells the framework whether the key was consumed.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return super.onKeyDown(keyCode, event);
        }
        // when forced, other keys (e.g. back) are swallowed
        return sAtomicForced.get();
    }

    public synchronized static String getsDescribe() {
        return sDescribe;
    }

    public synchronized static void setsDescribe(String sDescribe) {
        AtlasTpatchDialog.sDescribe = sDescribe;
    }

    public synchronized static boolean isForced() {
        return sAtomicForced.get();
    }

    public synchronized static void setsAtomicForced(boolean forced) {
        AtlasTpatchDialog.sAtomicForced.set(forced);
    }

    public synchronized static boolean needShow() {
        return sAtomicNeedShow.get();
    }

    public synchronized static void setNeedShow(boolean needShow) {
        AtlasTpatchDialog.sAtomicNeedShow.set(needShow);
    }

    @Override
    public void show() {
        Log.e("AtlasTpatchDialog","show : "+needShow());
        // Clearing the flag after super.show() means a second show() call without another
        // setNeedShow(true) does nothing.
        if (needShow()) {
            super.show();
            setNeedShow(false);
        }
    }
}
