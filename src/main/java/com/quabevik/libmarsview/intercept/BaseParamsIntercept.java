package com.quabevik.libmarsview.intercept;

import android.os.Build;

import com.quabevik.libmarsview.MarsConfig;
import com.quabevik.libmarsview.protocol.IUrlIntercept;
import com.quabevik.libmarsview.utils.Constants;
import com.quabevik.libmarsview.utils.Utils;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mars://baseParams?callback=fn: answers the device's parameters (user, channel, battery,
 * location, gyroscope, model). The host hears of it first (OnInterceptParams) so that it can take
 * fresh readings for the next request.
 */
public class BaseParamsIntercept implements IUrlIntercept {

    public interface OnInterceptParams {
        void onIntercept();
    }

    private OnInterceptParams onInterceptParams;

    public BaseParamsIntercept setOnInterceptParams(OnInterceptParams onInterceptParams) {
        this.onInterceptParams = onInterceptParams;
        return this;
    }

    @Override
    public boolean intercept(WebView view, String url) {
        if (!Utils.isAction(url, Constants.ACTION_BASE_PARAMS)) {
            return false;
        }
        if (onInterceptParams != null) {
            onInterceptParams.onIntercept();
        }
        MarsConfig config = MarsConfig.getInstance();
        JSONObject json = new JSONObject();
        try {
            json.put("userId", config.getUserId());
            json.put("channel", config.getChannelName());
            json.put("electricity", config.getElectricity());
            json.put("isCharging", config.getIsCharging());
            json.put("lat", config.getLat());
            json.put("lng", config.getLng());
            json.put("gyroscopeX", (double) config.getGyroscopeX());
            json.put("gyroscopeY", (double) config.getGyroscopeY());
            json.put("gyroscopeZ", (double) config.getGyroscopeZ());
            json.put("model", Build.MODEL);
            json.put("osVersion", Build.VERSION.RELEASE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.callBackJs(view, url, json.toString());
        return true;
    }
}
