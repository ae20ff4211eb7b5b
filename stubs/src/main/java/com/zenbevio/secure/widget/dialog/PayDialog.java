/*
 * Plain stand-in for the pay SDK's verification dialogs (shared part): the pay service is not
 * available here, so each dialog says so and its only button answers the payment unpaid and
 * closes the pay activity.
 */
package com.zenbevio.secure.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.view.ResConstants;

abstract class PayDialog extends Dialog {

    private final PayInfo payInfo;

    PayDialog(final Activity activity, PayInfo payInfo, String title) {
        super(activity);
        this.payInfo = payInfo;
        setTitle(title);
        setCancelable(false);
        LinearLayout view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(activity);
        message.setText(ResConstants.Strings.payUnavailable);
        view.addView(message);
        Button close = new Button(activity);
        close.setText(ResConstants.Strings.headerClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answerUnpaid();
                dismiss();
                activity.finish();
            }
        });
        view.addView(close);
        setContentView(view);
    }

    private void answerUnpaid() {
        if (payInfo != null) {
            payInfo.setPayResult(PayResult.unpaid());
        }
    }

    /** The pay page came back to the front while the dialog shows. */
    public void onResume() {
    }
}
