package com.quabevik.libmarsview.intercept;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.quabevik.libmarsview.MarsConfig;
import com.quabevik.libmarsview.callback.MarsCallBack;
import com.quabevik.libmarsview.protocol.IUrlIntercept;
import com.quabevik.libmarsview.utils.Constants;
import com.quabevik.libmarsview.utils.Utils;
import com.tencent.smtt.sdk.WebView;

/**
 * mars://jump?url=target: opens one of the app's screens through its MarsCallBack, or, with no
 * callback set, whatever on the device handles target.
 */
public class JumpIntercept implements IUrlIntercept {

    @Override
    public boolean intercept(WebView view, String url) {
        if (!Utils.isAction(url, Constants.ACTION_JUMP)) {
            return false;
        }
        String target = Utils.getParam(url, Constants.PARAM_URL);
        if (TextUtils.isEmpty(target)) {
            return true;
        }
        MarsCallBack callBack = MarsConfig.getInstance().getCallBack();
        if (callBack != null) {
            callBack.onJump(view.getContext(), target);
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
