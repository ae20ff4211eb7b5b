/*
 * Plain stand-in for the pay SDK's store of the payment in progress (one per process).
 */
package com.zenbevio.secure.util;

import android.content.Context;

import com.zenbevio.secure.model.PayInfo;

public final class PayInfoStore {

    private static PayInfo payInfo;

    private PayInfoStore() {
    }

    public static synchronized PayInfo getPayInfo(Context context) {
        return payInfo;
    }

    public static synchronized void setPayInfo(Context context, PayInfo info) {
        payInfo = info;
    }
}
