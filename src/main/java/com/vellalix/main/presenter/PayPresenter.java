/*
 * Requests the API base address list for the "PayApp_Android" entry from the authentication center
 * URL. The returned strings are handed to AppPayUrlInfo.
 */
package com.vellalix.main.presenter;

import android.content.Context;

import com.vellalix.common.callback.BaseModelCallback;
import com.vellalix.common.callback.ModelCallback;
import com.vellalix.common.rsbean.base.RSBaseDataList;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;
import com.vellalix.commonbusiness.businessmodel.BaseUrl;
import com.vellalix.commonbusiness.common.tools.AppPayUrlInfo;

/**
 * 支付业务模块
 */

public class PayPresenter {
    private Context context;

    public PayPresenter(Context context) {
        // Keeping the application context means the asynchronous callback holds no reference to a
        // shorter-lived context passed in by the caller.
        this.context = context.getApplicationContext();
    }

    public void getAppPayUrl() {
        BaseUrl rq = new BaseUrl("PayApp_Android", "1");
        ApiUtils.post(context, ApiUrls.获取API基地址.getAuthorUrl(), rq, new BaseModelCallback<RSBaseDataList<String>>(ModelCallback.UrlType.认证中心url.type) {
            @Override
            public void success(RSBaseDataList<String> obj) {
                // Only success is handled here, and obj.data is passed on as received.
                AppPayUrlInfo.setAppPayUrlInfo(context,obj.data);
            }
        });
    }
}
