package com.quabevik.libmarsview.intercept;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.AuthTask;
import com.quabevik.libmarsview.protocol.IUrlIntercept;
import com.quabevik.libmarsview.utils.Constants;
import com.quabevik.libmarsview.utils.Utils;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import java.util.Map;

/**
 * mars://alipayAuth?authInfo=..&amp;callback=fn: signs in with Alipay (off the main thread, as the
 * auth waits for the user) and answers the auth result as JSON.
 */
public class AlipayAuthIntercept implements IUrlIntercept {

    @Override
    public boolean intercept(final WebView view, final String url) {
        if (!Utils.isAction(url, Constants.ACTION_ALIPAY_AUTH)) {
            return false;
        }
        Context context = view.getContext();
        if (!(context instanceof Activity)) {
            return true;
        }
        final Activity activity = (Activity) context;
        final String authInfo = Utils.getParam(url, "authInfo");
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new AuthTask(activity).authV2(authInfo, true);
                final String json = new JSONObject(result).toString();
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        Utils.callBackJs(view, url, json);
                    }
                });
            }
        }).start();
        return true;
    }
}
