/*
 * Plain stand-in for the pay SDK's SetSignCodeDialog: see PayDialog (answers unpaid).
 */
package com.zenbevio.secure.widget.dialog;

import android.app.Activity;

import com.zenbevio.secure.model.PayInfo;

public class SetSignCodeDialog extends PayDialog {

    public SetSignCodeDialog(Activity activity, PayInfo payInfo) {
        super(activity, payInfo, "设置签约码");
    }
}
