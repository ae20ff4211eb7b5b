/*
 * Plain stand-in for the pay SDK's countdown listener of the SMS page: resend is off, showing the
 * seconds left, until the countdown ends.
 */
package com.zenbevio.secure.ui;

import com.zenbevio.secure.view.ResConstants;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import java.util.Locale;

class SmsTimeTickListener implements SendSmsTimeCount.OnTimeTick {

    private final SmsVerifyPage page;

    SmsTimeTickListener(SmsVerifyPage page) {
        this.page = page;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (page.resendButton != null) {
            page.resendButton.setEnabled(false);
            page.resendButton.setText(String.format(Locale.getDefault(), ResConstants.Strings.smsResendIn, millisUntilFinished / 1000));
        }
    }

    @Override
    public void onFinish() {
        if (page.resendButton != null) {
            page.resendButton.setEnabled(true);
            page.resendButton.setText(ResConstants.Strings.smsResend);
        }
    }
}
