package com.quabevik.libmarsview.intercept;

import android.text.TextUtils;

import com.quabevik.libmarsview.MarsActivity;
import com.quabevik.libmarsview.protocol.IUrlIntercept;
import com.quabevik.libmarsview.utils.Constants;
import com.quabevik.libmarsview.utils.Utils;
import com.tencent.smtt.sdk.WebView;

/**
 * mars://hostUrl?url=address: opens address in a new Mars page of the host app, over this one.
 */
public class HostUrlIntercept implements IUrlIntercept {

    @Override
    public boolean intercept(WebView view, String url) {
        if (!Utils.isAction(url, Constants.ACTION_HOST_URL)) {
            return false;
        }
        String target = Utils.getParam(url, Constants.PARAM_URL);
        if (!TextUtils.isEmpty(target)) {
            MarsActivity.openMarsView(view.getContext(), target);
        }
        return true;
    }
}
