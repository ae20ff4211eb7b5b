/*
 * Sends a user-entered verification code to the server for checking, without a token, and reports
 * a pass or fail flag to a listener. Each validate call replaces the stored listener, and one
 * shared callback reads that field, so a response always goes to the listener of the latest call.
 * On failure the listener hears false first, and then a toast is chosen from the error code, the
 * server's desc text or a generic resource.
 */
package com.vellalix.commonbusiness.tools;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.vellalix.common.callback.YJPModelCallback;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;
import com.vellalix.commonbusiness.businessmodel.RSValidateCode;
import com.vellalix.commonbusiness.businessmodel.ValidateCode;
import com.vellalix.commonbusiness.businessmodel.base.RQData;
import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;
import com.alvovo.tools.utils.ToastUtils;

public class ValidateCodePresenter {
    private Activity mContext;
    /**
     * Written by every validate call before its request goes out. Overlapping requests therefore
     * both report to whichever listener was set last.
     */
    private OnValidateCodeEndListener onValidateCodeEndListener;

    public ValidateCodePresenter(Activity context) {
        this.mContext = context;
    }

    public void validate(String code, String codeId, @NonNull OnValidateCodeEndListener listener) {
        onValidateCodeEndListener = listener;
        RQData requestVO = new RQData(mContext, new ValidateCode(code, codeId));
        // This overload sends the request without checking for empty values.
        ApiUtils.postNoToken(mContext, ApiUrls.校验验证码.getUrl(mContext), requestVO, mCodeCallback);
    }

    public void validate(String code, String codeId, String mobileNo, @NonNull OnValidateCodeEndListener listener) {
        onValidateCodeEndListener = listener;
        // If any of the three values is empty, the listener gets false at once, with no request
        // and no toast.
        if (StringUtil.isEmpty(code) || StringUtil.isEmpty(codeId) || StringUtil.isEmpty(mobileNo)) {
            onValidateCodeEndListener.onValidateCodeEnd(false);
            return;
        }
        RQData requestVO = new RQData(mContext, new ValidateCode(code, codeId, mobileNo));
        ApiUtils.postNoToken(mContext, ApiUrls.校验验证码.getUrl(mContext), requestVO, mCodeCallback);
    }

    private YJPModelCallback<RSValidateCode> mCodeCallback = new YJPModelCallback<RSValidateCode>() {
        @Override
        public void success(RSValidateCode response) {
            if (onValidateCodeEndListener != null) {
                // The server's data field is passed straight through as the pass flag.
                onValidateCodeEndListener.onValidateCodeEnd(response.data);
            }
        }

        @Override
        public void failed(int errorCode, Exception e, RSBase api) {
            // The toast below is shown even when no listener is set.
            if (onValidateCodeEndListener != null) {
                onValidateCodeEndListener.onValidateCodeEnd(false);
            }
            // Error code 1 picks the nonetwork_v2 string. Otherwise a non-empty server desc is
            // shown, and if there is none, the serviceexp_v2 string is used.
            if (errorCode == 1) {
                ToastUtils.show(mContext, R.string.nonetwork_v2);
            } else if (api != null && !StringUtil.isEmpty(api.desc)) {
                ToastUtils.show(mContext, api.desc);
            } else {
                ToastUtils.show(mContext, R.string.serviceexp_v2);
            }
        }
    };

    public interface OnValidateCodeEndListener {
        void onValidateCodeEnd(boolean isPassed);
    }
}
