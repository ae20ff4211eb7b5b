/*
 * Fetches the user's real-name authentication details and submits new authentication requests,
 * posting both to ApiUrls endpoints through ApiUtils with a callback from the inherited
 * getModeCallback. The fetch can instead hand a locally stored RSGetUserAuthenDetail from
 * CertfAndCreditStorage to the listener's loadLocal, without any network call.
 */
package com.vellalix.person.presenter;

import android.content.Context;

import com.vellalix.common.base.BaseCallbackPresenter;
import com.vellalix.common.callback.ModelCallback;
import com.vellalix.common.rqbean.RQAddUserAuthenVO;
import com.vellalix.common.rqbean.base.RQBase;
import com.vellalix.common.rsbean.RSAddUserAuthen;
import com.vellalix.common.rsbean.RSGetUserAuthenDetail;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;
import com.vellalix.common.tools.CertfAndCreditStorage;

/**
 * 实名认证
 */

public class CertificationPresenter extends BaseCallbackPresenter {


    /**
     * 获取用户实名认证信息
     * @param context 上下文
     * @param callback 请求回调 为空自适应
     * @param isProgressShow 是否有等待动画
     * @param resultListener 网络请求结果回调
     * @param isShowLocal true：有本地缓存时只显示本地，不再请求。 false：不显示本地
     */
    public void getCertificationState(Context context, ModelCallback callback,
                                      boolean isProgressShow, ResultListener resultListener, boolean isShowLocal) {


        // With isShowLocal true and a stored detail present, only loadLocal runs and no request is
        // sent. When nothing is stored, the method falls through to the network call.
        if (isShowLocal) {
            // 需要本地缓存的数据
            RSGetUserAuthenDetail localAuthenDetail = CertfAndCreditStorage.getRSGetUserAuthenDetail(context);
            if (localAuthenDetail != null) {
                resultListener.loadLocal(localAuthenDetail);
                return;
            }
        }

        // 封装请求
        ModelCallback mcallback = callback == null ?
                getModeCallback(context, isProgressShow, RSGetUserAuthenDetail.class, resultListener) : callback;

        // A caller-supplied callback replaces the generated one entirely, so isProgressShow and
        // resultListener then play no part in handling the network reply.
        ApiUtils.post(context, ApiUrls.获取用户实名认证信息.getUrl(context), new RQBase(context), mcallback);
    }


    /**
     * 新增实名认证 new
     * @param context context
     * @param rqAddUserAuthenVO 请求
     * @param mListener 请求结果监听
     */
    public void addUserAuthen(Context context,
                              RQAddUserAuthenVO rqAddUserAuthenVO,
                              BaseCallbackPresenter.ResultListener  mListener) {

        // The progress indicator is always shown, and the reply is parsed as RSAddUserAuthen.
        ModelCallback mcallback = getModeCallback(context, true, RSAddUserAuthen.class, mListener);
        ApiUtils.post(context, ApiUrls.新增实名认证NEW.getUrl(context), rqAddUserAuthenVO, mcallback);
    }

}
