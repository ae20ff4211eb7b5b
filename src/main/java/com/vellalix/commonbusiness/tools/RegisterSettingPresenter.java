/*
 * Fetches the app's registration settings without a token and caches them. getAppSetting stores
 * the listener and posts an RQAppInfo when the settings URL starts with http; otherwise it reports
 * failure at once. On success mCallback stores the voice call-in number and the RegisterSetting,
 * then passes the setting to the listener. It reports false with null when the reply has no data
 * or the request fails.
 */
package com.vellalix.commonbusiness.tools;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.vellalix.common.callback.YJPModelCallback;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.commonbusiness.businessmodel.RSRegisterSetting;
import com.vellalix.commonbusiness.businessmodel.RegisterSetting;
import com.vellalix.commonbusiness.common.bean.req.RQAppInfo;
import com.vellalix.commonbusiness.common.tools.Util_V1_V2;

/**
 * 获取app注册相关配置信息
 */
public class RegisterSettingPresenter {
    private Activity mContext;
    private OnRegisterSettingEndListener onRegisterSettingEndListener;

    public RegisterSettingPresenter(Activity context) {
        this.mContext = context;
    }

    /**
     * 获取APP注册相关配置请求回调接口
     */
    public interface OnRegisterSettingEndListener {
        /**
         * 执行结束时回调执行
         *
         * @param isSuccess true是请求成功，false是请求失败
         * @param setting   如果isSuccess为false则为null
         */
        void onEnd(boolean isSuccess, RegisterSetting setting);
    }

    public void getAppSetting(@NonNull OnRegisterSettingEndListener onRegisterSettingEndListener) {
        this.onRegisterSettingEndListener = onRegisterSettingEndListener;
        RQAppInfo rqBase = new RQAppInfo(mContext);
        String registerSettingUrl = ApiUrls.获取App注册相关配置信息.getUrl(mContext);

        // The flag only records the URL check; a settings URL that does not start with http means
        // no request is sent.
        boolean isCanCommit = true;//是否可以提交

        if (!registerSettingUrl.startsWith("http")) {
            isCanCommit = false;
        }
        //Url非法
        if (!isCanCommit) {
            if (onRegisterSettingEndListener != null) {
                onRegisterSettingEndListener.onEnd(false, null);
            }
            return;
        }
        ApiUtils.postNoToken(mContext, registerSettingUrl, rqBase, mCallback);
    }

    private YJPModelCallback<RSRegisterSetting> mCallback = new YJPModelCallback<RSRegisterSetting>() {
        @Override
        public void success(RSRegisterSetting result) {

            // The voice number is saved separately through Util_V1_V2 before the whole setting
            // goes to SPStorage, and both writes happen before the listener is told.
            if (result.data != null) {
                //语音呼入电话号码存储
                Util_V1_V2.setVoiceTelephone(mContext, result.data.voiceMobileNo);
                //将注册配置缓存至缓存中
                SPStorage.setSetting(mContext, result.data);
                if (onRegisterSettingEndListener != null) {
                    onRegisterSettingEndListener.onEnd(true, result.data);
                }
            } else {
                if (onRegisterSettingEndListener != null) {
                    onRegisterSettingEndListener.onEnd(false, null);
                }
            }


        }

        @Override
        public void failed(int code, Exception exception, RSBase base) {
            // Every failure path hands null as the setting, so listeners must read setting only
            // when isSuccess is true.
            if (onRegisterSettingEndListener != null) {
                onRegisterSettingEndListener.onEnd(false, null);
            }
        }
    };
}
