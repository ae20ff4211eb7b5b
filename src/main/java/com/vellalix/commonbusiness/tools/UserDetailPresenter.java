/*
 * Fetches the logged-in user's details with a token-bearing post and hands the result, or null, to
 * the caller's OnUserDetailEndListener. userDetail answers null at once when no token is stored;
 * otherwise it posts and returns the RequestCall. On success the callback passes the data on and
 * then starts a city-setting request; on failure it passes null first and then shows a toast.
 */
package com.vellalix.commonbusiness.tools;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.vellalix.common.callback.BaseModelCallback;
import com.vellalix.common.rqbean.base.RequestParams;
import com.vellalix.common.rsbean.UserDetailVO;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.rsbean.base.RSBaseData;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;
import com.vellalix.commonbusiness.common.bean.req.UserDetail;
import com.vellalix.commonbusiness.common.tools.Util_V1_V2;
import com.alvovo.vellalix.R;
import com.alvovo.tools.okhttp.request.RequestCall;
import com.alvovo.tools.okhttp.utils.LogUtils;
import com.alvovo.tools.utils.StringUtil;
import com.alvovo.tools.utils.ToastUtils;

public class UserDetailPresenter {
    private Activity mContext;

    /**
     * Replaced on each userDetail call; the single shared callback reports to whichever listener
     * was set last.
     */
    private OnUserDetailEndListener onUserDetailEndListener;

    public UserDetailPresenter(Activity context) {
        this.mContext = context;
    }


    public RequestCall userDetail(@NonNull OnUserDetailEndListener onUserDetailEndListener) {
        this.onUserDetailEndListener = onUserDetailEndListener;
        // Stays null when the token is empty, so callers must handle a null return.
        RequestCall call = null;
        String token = Util_V1_V2.getToken(mContext);
        if (StringUtil.isEmpty(token)) {
            if (onUserDetailEndListener != null) {
                onUserDetailEndListener.onEnd(null);
            }
        } else {
            UserDetail receiveCoupon = new UserDetail(mContext);
            RequestParams<UserDetail> couponReq = new RequestParams<>(mContext);
            couponReq.data = receiveCoupon;
            LogUtils.log("api_time_start_" + ApiUrls.获取用户详情.getAuthorUrl(), String.valueOf(System.currentTimeMillis()));
            // Success and failure both come back through mUserInfoCallback.
            call = ApiUtils.post(mContext, ApiUrls.获取用户详情.getUrl(mContext), couponReq, mUserInfoCallback);
        }
        return call;
    }

    private BaseModelCallback<RSBaseData<UserDetailVO>> mUserInfoCallback = new BaseModelCallback<RSBaseData<UserDetailVO>>() {
        @Override
        public void success(RSBaseData<UserDetailVO> data) {
            LogUtils.log("api_time_end_" + ApiUrls.获取用户详情.getAuthorUrl(), String.valueOf(System.currentTimeMillis()));
            // data.data may be null and is passed on as it is; the city-setting request starts
            // only after the listener returns.
            onUserDetailEndListener.onEnd(data.data);
            CitySettingPresenter citySettingPresenter = new CitySettingPresenter(mContext);
            citySettingPresenter.getCitySetting(null);
        }

        @Override
        public void failed(int errorType, Exception e, RSBase back) {
            // The listener gets null before any toast, the same value as in the no-token case.
            onUserDetailEndListener.onEnd(null);
            // errorType 1 gives the no-network text, else the server desc if present, else a
            // generic service error string.
            if (errorType == 1) {
                ToastUtils.show(mContext, R.string.nonetwork_v2);
            } else if (back != null && !StringUtil.isEmpty(back.desc)) {
                ToastUtils.show(mContext, back.desc);
            } else {
                ToastUtils.show(mContext, R.string.serviceexp_v2);
            }
        }
    };

    public interface OnUserDetailEndListener {

        void onEnd(UserDetailVO userDetailVO);
    }
}
