/*
 * Fetches the current user's sign-in details from the server and passes them to a listener. Guest
 * users get no request.
 */
package com.vellalix.common.tools;

import android.content.Context;

import com.vellalix.common.callback.BaseModelCallback;
import com.vellalix.common.rqbean.base.RQBase;
import com.vellalix.common.rsbean.SignInDetail;
import com.vellalix.common.rsbean.base.RSBaseData;
import com.alvovo.tools.okhttp.request.RequestCall;

public class SignInfoDetailPresenter {

    private Context mContext;

    public SignInfoDetailPresenter(Context context) {
        mContext = context;
    }

    /**
     * 签到信息的监听
     */
    public interface SignInfoDetailListener {
        void signIn(SignInDetail signInDetail);
    }

    /**
     * For guests it returns null, makes no request and never calls the listener. Otherwise it
     * posts an RQBase and passes data, which may be null, to the listener on success, and returns
     * the RequestCall. Failures are left to BaseModelCallback.
     */
    public RequestCall signInfoDetal(final SignInfoDetailListener listener) {

        if (SPStorage.getLoginType(mContext) == ApiConstants.LoginType.游客.loginType) {
            return null;
        } else {
            return ApiUtils.post(mContext, ApiUrls.获取用户签到信息.getUrl(mContext), new RQBase(mContext), new BaseModelCallback<RSBaseData<SignInDetail>>() {
                @Override
                public void success(RSBaseData<SignInDetail> signInDetailRSBaseData) {
                    if (listener != null) {
                        listener.signIn(signInDetailRSBaseData.data);
                    }
                }
            });
        }
    }
}
