/*
 * Plain stand-in for the pay SDK's PaySelectDialog: see PayDialog (answers unpaid).
 */
package com.zenbevio.secure.widget.dialog;

import android.app.Activity;

import com.zenbevio.secure.model.PayInfo;

public class PaySelectDialog extends PayDialog {

    public PaySelectDialog(Activity activity, PayInfo payInfo) {
        super(activity, payInfo, "支付验证");
    }
}
