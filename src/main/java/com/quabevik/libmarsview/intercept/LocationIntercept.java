package com.quabevik.libmarsview.intercept;

import android.Manifest;
import android.content.Context;

import com.quabevik.libmarsview.MarsConfig;
import com.quabevik.libmarsview.protocol.IUrlIntercept;
import com.quabevik.libmarsview.utils.Constants;
import com.quabevik.libmarsview.utils.LocationUtil;
import com.quabevik.libmarsview.utils.PermissionCheck;
import com.quabevik.libmarsview.utils.Utils;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mars://location?callback=fn: answers {"lat":..,"lng":..}, the newest reading (0 when none yet),
 * after refreshing it where location may be read.
 */
public class LocationIntercept implements IUrlIntercept {

    @Override
    public boolean intercept(WebView view, String url) {
        if (!Utils.isAction(url, Constants.ACTION_LOCATION)) {
            return false;
        }
        Context context = view.getContext();
        if (PermissionCheck.getInstance().checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                || PermissionCheck.getInstance().checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            LocationUtil.updateLocation(context);
        }
        JSONObject json = new JSONObject();
        try {
            json.put("lat", MarsConfig.getInstance().getLat());
            json.put("lng", MarsConfig.getInstance().getLng());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.callBackJs(view, url, json.toString());
        return true;
    }
}
