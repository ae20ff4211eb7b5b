/*
 * Checks whether a phone number is already registered and reports the outcome through
 * OnAccountExistListener as a state code plus a flag. validate stores the listener in a field,
 * rejects unusable input locally with state 0, and otherwise posts the phone without a token. The
 * shared mCallback then reports state 1 with the server's Boolean, or state 2 with false. Because
 * the listener lives in one field, a second validate before the first reply arrives sends that
 * reply to the newer listener.
 */
package com.vellalix.commonbusiness.tools;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.vellalix.common.callback.BaseModelCallback;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.rsbean.base.RSBaseData;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;
import com.vellalix.commonbusiness.businessmodel.base.RQData;
import com.alvovo.tools.utils.StringUtil;
import com.alvovo.tools.utils.ValidateUtils;

/**
 * 验证账号（手机号）是否存在
 */
public class AccountExistPresenter {
    private Activity mContext;
    private OnAccountExistListener onAccountExistListener;

    public AccountExistPresenter(Activity context) {
        this.mContext = context;
    }

    /**
     * 验证账号是否已注册请求回调接口
     */
    public interface OnAccountExistListener {
        /**
         * 当验证接口执行结束执行,验证成功会返回true
         *
         * @param state 0为手机号不正确，1为请求成功，2为请求失败
         */
        void onAccountValidateEnd(int state, boolean isExist);
    }

    //是否存在的返回状态
    public enum AccountExistState {
        不正确(0), 成功(1), 失败(2);

        public int state;

        AccountExistState(int state) {
            this.state = state;
        }
    }

    private BaseModelCallback<RSBaseData<Boolean>> mCallback = new BaseModelCallback<RSBaseData<Boolean>>() {
        @Override
        public void success(RSBaseData<Boolean> data) {
            if (onAccountExistListener != null) {
                // isExist here is the server's data.data, so state 1 only means the request came
                // back; the flag says whether the number is taken.
                onAccountExistListener.onAccountValidateEnd(AccountExistState.成功.state, data.data);
            }

        }

        @Override
        public void failed(int code, Exception exception, RSBase base) {
            if (onAccountExistListener != null) {
                // A failed request is reported as not existing, so callers must check the state
                // before trusting the flag.
                onAccountExistListener.onAccountValidateEnd(AccountExistState.失败.state, false);
            }
        }
    };


    /**
     * 获取某一手机号是否已注册
     *
     * @param phone                   手机号
     * @param onAccountExistListener
     */
    public void validate(String phone, @NonNull OnAccountExistListener onAccountExistListener) {
        this.onAccountExistListener = onAccountExistListener;
        String url = ApiUrls.手机号是否重复.getUrl(mContext);
        // A URL not starting with http, or a phone for which StringUtil.isEmpty is true, ends with state
        // 0 and sends no request.
        if (!url.startsWith("http")
                || StringUtil.isEmpty(phone)) {
            if (this.onAccountExistListener != null) {
                this.onAccountExistListener.onAccountValidateEnd(AccountExistState.不正确.state, false);
            }
            return;
        }

        // Phones rejected by ValidateUtils.isMobileNumber also end with state 0 without a request.
        if (!ValidateUtils.isMobileNumber(phone)) {
            if (this.onAccountExistListener != null) {
                this.onAccountExistListener.onAccountValidateEnd(AccountExistState.不正确.state, false);
            }
            return;
        }

        // The phone is wrapped as the request data and sent through postNoToken, so no login token
        // is attached.
        RQData request = new RQData<String>(mContext, phone);
        ApiUtils.postNoToken(mContext, url, request, mCallback);

    }

}
