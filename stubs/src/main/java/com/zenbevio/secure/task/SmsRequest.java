/*
 * Plain stand-in for the pay SDK's SMS request (mobile, card tail, purpose). No SMS service is
 * here: the request is only logged.
 */
package com.zenbevio.secure.task;

import android.util.Log;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.PayInfo;

import java.util.Arrays;

public class SmsRequest {

    private final int type;

    public SmsRequest(BaseActivity activity, PayInfo payInfo, int type) {
        this.type = type;
    }

    public void runTask(String... args) {
        Log.i("SmsRequest", "sms " + type + " " + Arrays.toString(args) + " not sent: no pay service");
    }
}
