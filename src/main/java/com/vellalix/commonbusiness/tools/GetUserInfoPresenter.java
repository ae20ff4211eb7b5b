/*
 * Loads the logged-in user's details. loadUserInfo checks for a token, stores the context and
 * listener in fields, and posts a UserDetail request. mCallBack saves the returned UserDetailVO to
 * SPStorage and hands it to the listener, or calls onError on failure. A success reply without
 * data calls neither listener method.
 */
package com.vellalix.commonbusiness.tools;

import android.content.Context;

import com.vellalix.common.base.BasePresenter;
import com.vellalix.common.callback.BaseModelCallback;
import com.vellalix.common.rqbean.base.RequestParams;
import com.vellalix.common.rsbean.UserDetailVO;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.rsbean.base.RSBaseData;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.commonbusiness.common.bean.req.UserDetail;
import com.vellalix.commonbusiness.common.tools.Util_V1_V2;
import com.alvovo.tools.okhttp.request.RequestCall;
import com.alvovo.tools.utils.StringUtil;

public class GetUserInfoPresenter extends BasePresenter {
    private Context context;
    /**
     * Public and read by mCallBack when a reply arrives, so replacing it, here or through
     * loadUserInfo, changes who receives the reply to a request already sent.
     */
    public GetUserInfoPresenterListener infoPresenterListener;

    public interface GetUserInfoPresenterListener {
        void loadUserinfo(UserDetailVO userDetail);

        void onError();
    }

    /**
     * Returns null and sends nothing when StringUtil.isEmpty is true for the token; context and listener
     * then keep their earlier values.
     */
    public RequestCall loadUserInfo(Context context, GetUserInfoPresenterListener infoPresenterListener) {
        String token = Util_V1_V2.getToken(context);
        if (StringUtil.isEmpty(token)) {
            return null;
        }
        this.context = context;
        this.infoPresenterListener = infoPresenterListener;
        RequestParams<UserDetail> request = new RequestParams<UserDetail>(context);
        request.data = new UserDetail(context);
        String url = ApiUrls.获取用户详情.getUrl(context);
        RequestCall requestCall = ApiUtils.post(context, url, request, mCallBack);
        return requestCall;
    }


    private BaseModelCallback<RSBaseData<UserDetailVO>> mCallBack = new BaseModelCallback<RSBaseData<UserDetailVO>>() {
        @Override
        public void success(RSBaseData<UserDetailVO> data) {
            if (data != null && data.data != null) {
                // The detail is written to SPStorage before the listener is called.
                SPStorage.setUserDetail(context, data.data);
                if (infoPresenterListener != null) {
                    infoPresenterListener.loadUserinfo(data.data);
                }
            }
        }

        @Override
        public void failed(int code, Exception exception, RSBase base) {
            if (infoPresenterListener != null) {
                infoPresenterListener.onError();
            }
        }

    };

}
