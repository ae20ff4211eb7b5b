/*
 * Inflates its layout and sends both buttons to one click handler, which picks the listener method
 * by view id. setCancelable(false) blocks back presses and outside touches, so the dialog closes
 * only through a button or a direct dismiss call.
 */
package com.vellalix.commonbusiness.common.tools;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alvovo.vellalix.R;

/**
 * Tells why a permission is needed, with two buttons (by default "取消" and "去设置"). The
 * listener decides what they do, including closing the dialog; without a listener both close it.
 */
public class PermissionDialog extends Dialog implements View.OnClickListener {

    private TextView tvMessage;
    private TextView btnLeft;
    private TextView btnRight;
    private PermissionListener listener;

    public interface PermissionListener {
        void onLeftBtn(PermissionDialog dialog);

        void onRightBtn(PermissionDialog dialog);
    }

    public PermissionDialog(Context context) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.dialog_common_permission);
        setCancelable(false);
        tvMessage = (TextView) findViewById(R.id.tv_permission_message);
        btnLeft = (TextView) findViewById(R.id.btn_permission_left);
        btnRight = (TextView) findViewById(R.id.btn_permission_right);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }

    /**
     * Takes a string resource id, not text, unlike the two button setters.
     */
    public void setMessage(int messageRes) {
        tvMessage.setText(messageRes);
    }

    public void setLeftBtn(String text) {
        btnLeft.setText(text);
    }

    public void setRightBtn(String text) {
        btnRight.setText(text);
    }

    /**
     * Passing null restores the default, where both buttons just dismiss the dialog.
     */
    public void setListener(PermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Once a listener is set, neither branch dismisses: the listener must call dismiss on the
        // dialog passed to it, or the dialog stays open.
        if (listener == null) {
            dismiss();
        } else if (v.getId() == R.id.btn_permission_left) {
            listener.onLeftBtn(this);
        } else if (v.getId() == R.id.btn_permission_right) {
            listener.onRightBtn(this);
        }
    }
}
