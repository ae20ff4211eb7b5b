/*
 * Plain stand-in for the pay SDK's bind-card request (mobile, card tail, SMS code). The pay
 * service is not available here: it answers unpaid, leaves that result on the payment and closes
 * the page.
 */
package com.zenbevio.secure.ui;

import android.widget.Toast;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.view.ResConstants;

class BindCardTask {

    private final BasePage page;
    private final BaseActivity activity;
    private final PayInfo payInfo;

    BindCardTask(BasePage page, BaseActivity activity, PayInfo payInfo, String message) {
        this.page = page;
        this.activity = activity;
        this.payInfo = payInfo;
    }

    public void runTask(String... args) {
        if (payInfo != null) {
            payInfo.setPayResult(PayResult.unpaid());
        }
        Toast.makeText(activity, ResConstants.Strings.payUnavailable, Toast.LENGTH_SHORT).show();
        page.finishPage();
    }
}
