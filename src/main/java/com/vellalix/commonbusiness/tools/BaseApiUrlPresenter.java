/*
 * Asks the authentication center for the list of API base addresses and saves it. getApiUrl stores
 * the listener, builds a BaseUrl from a fixed client name and the app version, logs a start
 * timestamp and posts without a token. mSingleCallback logs an end timestamp, saves the list and
 * its first entry on success, and tells the listener whether anything was saved. On failure the
 * listener gets false before a toast shows the error.
 */
package com.vellalix.commonbusiness.tools;

import android.content.Context;
import android.support.annotation.NonNull;

import com.vellalix.common.callback.BaseModelCallback;
import com.vellalix.common.callback.ModelCallback;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.rsbean.base.RSBaseDataList;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.commonbusiness.businessmodel.BaseUrl;
import com.vellalix.commonbusiness.common.tools.Util_V1_V2;
import com.alvovo.vellalix.R;
import com.alvovo.tools.okhttp.utils.LogUtils;
import com.alvovo.tools.utils.StringUtil;
import com.alvovo.tools.utils.ToastUtils;

/**
 * 获取API基地址，成功后保存到SP中
 */
public class BaseApiUrlPresenter {
    private Context mContext;
    private OnBaseApiUrlListener onBaseApiUrlListener;

    public BaseApiUrlPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Passes the 认证中心url type to the callback, matching the getAuthorUrl address that getApiUrl
     * posts to.
     */
    private BaseModelCallback<RSBaseDataList<String>> mSingleCallback = new BaseModelCallback<RSBaseDataList<String>>(ModelCallback.UrlType.认证中心url.type) {
        @Override
        public void success(RSBaseDataList<String> data) {
            // Paired with the api_time_start_ log in getApiUrl; the two timestamps under the same
            // URL key give the request's round trip time.
            LogUtils.log("api_time_end_" + ApiUrls.获取API基地址.getAuthorUrl(), String.valueOf(System.currentTimeMillis()));
            boolean isHasAuthorUrl = false;
            // Saves only when the list is non-empty and StringUtil.isEmpty is false for its first entry;
            // otherwise SP is left unchanged and the listener gets false.
            if (data.data != null && !data.data.isEmpty() && !StringUtil.isEmpty(data.data.get(0))) {
                // For a reply of ["a", "b"], the whole list is saved and "a" becomes the current
                // address.
                SPStorage.setApiUrls(mContext, data.data);
                //将第一个设置为当前url,其余的备份用
                SPStorage.setApiUrl(mContext, data.data.get(0));
                isHasAuthorUrl = true;
            }

            if (onBaseApiUrlListener != null) {
                onBaseApiUrlListener.onEnd(isHasAuthorUrl);
            }
        }

        @Override
        public void failed(int code, Exception exception, RSBase base) {
            if (onBaseApiUrlListener != null) {
                onBaseApiUrlListener.onEnd(false);
            }
            // Toast choice: code 1 shows the no-network text; otherwise the server's desc when it
            // is present, else the generic service error text.
            if (code == 1) {//无网络异常
                ToastUtils.show(mContext, R.string.nonetwork_v2);
            } else {
                if (base != null && !StringUtil.isEmpty(base.desc)) {
                    ToastUtils.show(mContext, base.desc);
                } else {
                    ToastUtils.show(mContext, R.string.serviceexp_v2);
                }
            }
        }
    };

    /**
     * 获取api url 网络请求回调接口
     */
    public interface OnBaseApiUrlListener {
        /**
         * 执行结束时回调
         *
         * @param isSuccess 如果为true请求成功，并成功保存到SP中
         */
        void onEnd(boolean isSuccess);
    }

    public void getApiUrl(@NonNull OnBaseApiUrlListener onBaseApiUrlListener) {
        this.onBaseApiUrlListener = onBaseApiUrlListener;
        // Appending an empty string turns the app version into text, so if getAppVersion returned
        // 125 the appId would be "125".
        String appId=Util_V1_V2.getAppVersion(mContext)+"";
        BaseUrl baseUrl=new BaseUrl("ShoppingMallAndroid",appId);
        LogUtils.log("api_time_start_" + ApiUrls.获取API基地址.getAuthorUrl(), String.valueOf(System.currentTimeMillis()));
        ApiUtils.postNoToken(mContext, ApiUrls.获取API基地址.getAuthorUrl(), baseUrl, mSingleCallback);
    }
}
