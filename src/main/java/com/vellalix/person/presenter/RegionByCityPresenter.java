/*
 * Sends a single request that records a street name, posted as an RQSaveRegion through ApiUtils.
 * The success handler is empty, so the caller gets no result back.
 */
package com.vellalix.person.presenter;

import android.content.Context;

import com.vellalix.common.callback.BaseModelCallback;
import com.vellalix.common.callback.ModelCallback;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;
import com.vellalix.commonbusiness.businessmodel.RQSaveRegion;

public class RegionByCityPresenter {
    private Context context;
    private String street;

    public RegionByCityPresenter(Context context, String street) {
        this.context = context;
        this.street = street;
    }

    /**
     * The response is received and ignored.
     */
    private BaseModelCallback callbackCheckMobile = new BaseModelCallback<RSBase>(ModelCallback.UrlType.认证中心url.type) {


        /**
         * 请求成功
         *
         * @param re 返回结果
         */
        @Override
        public void success(RSBase re) {
        }

    };

    public void sendRequestSaveRegion() {
        RQSaveRegion rqSaveRegion = new RQSaveRegion(street);
        ApiUtils.post(context, ApiUrls.记录区域街道信息.getAuthorUrl(), rqSaveRegion, callbackCheckMobile);
    }
}
