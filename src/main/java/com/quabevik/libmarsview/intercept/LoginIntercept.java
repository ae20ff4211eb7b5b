package com.quabevik.libmarsview.intercept;

import com.quabevik.libmarsview.MarsConfig;
import com.quabevik.libmarsview.callback.MarsCallBack;
import com.quabevik.libmarsview.protocol.IUrlIntercept;
import com.quabevik.libmarsview.utils.Constants;
import com.quabevik.libmarsview.utils.Utils;
import com.tencent.smtt.sdk.WebView;

/**
 * mars://login: the page needs a signed-in user; the app's MarsCallBack opens its login, and
 * MarsConfig.login then reloads the open pages.
 */
public class LoginIntercept implements IUrlIntercept {

    @Override
    public boolean intercept(WebView view, String url) {
        if (!Utils.isAction(url, Constants.ACTION_LOGIN)) {
            return false;
        }
        MarsCallBack callBack = MarsConfig.getInstance().getCallBack();
        if (callBack != null) {
            callBack.onLogin(view.getContext());
        }
        return true;
    }
}
