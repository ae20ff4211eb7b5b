/*
 * Plain stand-in for the pay SDK's PaySelectSmsDialog: see PayDialog (answers unpaid).
 */
package com.zenbevio.secure.widget.dialog;

import android.app.Activity;

import com.zenbevio.secure.model.PayInfo;

public class PaySelectSmsDialog extends PayDialog {

    public PaySelectSmsDialog(Activity activity, PayInfo payInfo) {
        super(activity, payInfo, "短信验证");
    }
}
