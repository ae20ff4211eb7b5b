/*
 * Plain stand-in for the pay SDK's SMS view: the hint naming the mobile, the code input with the
 * resend button, and confirm (off until a code is typed).
 */
package com.zenbevio.secure.view;

import android.content.Context;
import android.text.InputType;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.widget.InputSmsEditText;

public class SmsVerifyView extends LinearLayout {

    public SmsVerifyView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        TextView hint = new TextView(context);
        hint.setId(ResConstants.Ids.smsHint);
        addView(hint);
        LinearLayout row = new LinearLayout(context);
        InputSmsEditText input = new InputSmsEditText(context);
        input.setId(ResConstants.Ids.smsInput);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        row.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button resend = new Button(context);
        resend.setId(ResConstants.Ids.smsResend);
        resend.setText(ResConstants.Strings.smsResend);
        row.addView(resend);
        addView(row);
        Button confirm = new Button(context);
        confirm.setId(ResConstants.Ids.smsConfirm);
        confirm.setText(ResConstants.Strings.smsConfirm);
        confirm.setEnabled(false);
        addView(confirm);
    }
}
