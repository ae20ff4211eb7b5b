/*
 * Fetches the app start advertisements and caches them. requestAppStartAdvertisement posts an
 * RQBase to the advertisement URL with appStartAdvCallback; on success the callback passes each
 * ad's imgUrl to ImageLoader and stores the whole response in SPStorage. Errors, network loss and
 * the before and after hooks do nothing, so a failed request writes nothing to SPStorage.
 */
package com.vellalix.commonbusiness.tools;

import android.content.Context;

import com.vellalix.common.callback.ModelCallback;
import com.vellalix.common.rqbean.base.RQBase;
import com.vellalix.common.rsbean.AppStartAdvertisement;
import com.vellalix.common.rsbean.RSAppStartAdvertisement;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;
import com.vellalix.common.tools.SPStorage;
import com.alvovo.tools.okhttp.request.RequestCall;
import com.teldalia.webpimgloader.ImageLoader;

import java.util.ArrayList;

import okhttp3.Request;

/**
 * 获取APP启动广告
 */

public class AppStartAdvertisementPresenter {
    private Context mContext;

    public AppStartAdvertisementPresenter(Context mContext) {
        this.mContext = mContext;
    }

    private ModelCallback appStartAdvCallback = new ModelCallback() {
        @Override
        protected Class<?> getModleClass() {
            return RSAppStartAdvertisement.class;
        }

        @Override
        public void before(Request request) {
        }

        @Override
        public void after() {
        }

        @Override
        public void onSuccess(RSBase result) {
            // A null result or null data is replaced by empty values, so the loop below never
            // meets null and an empty advertisement list is still passed to SPStorage.
            RSAppStartAdvertisement rsAppStartAdvertisement = (RSAppStartAdvertisement) result;
            if (rsAppStartAdvertisement == null) {
                rsAppStartAdvertisement = new RSAppStartAdvertisement();
            }
            if (rsAppStartAdvertisement.data == null) {
                rsAppStartAdvertisement.data = new ArrayList<>();
            }
            ImageLoader imageLoader = ImageLoader.getInstance();
            // 缓存启动页广告图片
            for (AppStartAdvertisement obj : rsAppStartAdvertisement.data) {
                imageLoader.loadBitmap(null, obj.imgUrl);
            }
            //缓存数据和Json
            SPStorage.setAppStartAdvertisement(mContext, rsAppStartAdvertisement);

        }

        @Override
        public void onSericeErr(RSBase result) {
        }

        @Override
        public void onSericeExp(Exception e) {
        }

        @Override
        public void onNetworknotvalide() {
        }
    };

    /**
     * Returns the RequestCall from ApiUtils.post so the caller keeps a handle on the request;
     * results arrive only through appStartAdvCallback.
     */
    public RequestCall requestAppStartAdvertisement() {
        RQBase request = new RQBase(mContext);
        String url = ApiUrls.获取APP启动广告.getUrl(mContext);
        RequestCall post = ApiUtils.post(mContext, url, request, appStartAdvCallback);
        return post;
    }
}
