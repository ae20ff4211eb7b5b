/*
 * Runs the product search behind the scan page. searchProducts builds a paged request and posts
 * it, and the inner Callback forwards loading state, results and errors to the attached view.
 * Every view call first checks mView for null, so a response that arrives after the view is
 * detached is dropped.
 */
package com.orange.v2.presenter;

import android.content.Context;

import com.vellalix.common.callback.YJPModelCallback;
import com.vellalix.common.rqbean.SearchProductListReq;
import com.vellalix.common.rqbean.base.RQDataPage;
import com.vellalix.common.rsbean.RSQueryProductList;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;
import com.vellalix.person.presenter.BasePresenter;
import com.alvovo.tools.okhttp.request.RequestCall;
import com.alvovo.tools.utils.StringUtil;
import com.orange.v2.viewmodel.EJPZbarScanView;

import okhttp3.Request;

/**
 * 二维码扫描页面  数据请求
 */

public class EJPZbarScanPresenter extends BasePresenter<EJPZbarScanView> {

    /**
     * If the resolved URL does not start with "http", nothing is sent: the view gets a message and
     * error code 3, and null is returned. Otherwise this returns the RequestCall from
     * ApiUtils.post.
     */
    public  RequestCall searchProducts(final Context ctx,int pageIndex, int pageSize, String searchKey) {
        String url = ApiUrls.获取产品列表.getUrl(ctx);
        if(!url.startsWith("http")){
            if (mView != null) {
                mView.showScanMessage("网络错误");
                mView.showScanError(3);
            }
            return null;
        }
        RQDataPage<SearchProductListReq> obj = new RQDataPage<>(ctx, pageIndex, pageSize);
        obj.data = new SearchProductListReq();
        obj.data.searchKey = searchKey;
        // Fixed search settings: source 1, sorted by ApiConstants.ProductSort.价格, descending.
        obj.data.searchSource = 1;
        obj.data.sort = ApiConstants.ProductSort.价格.sort;
        obj.data.isAscending = false;

        return ApiUtils.post(ctx,url, obj, new Callback(searchKey));
    }

    /**
     * Keeps the keyword of its own request so that showProductList receives the result together
     * with the query that produced it.
     */
    class Callback extends YJPModelCallback<RSQueryProductList> {
        private String searchKey;

        public Callback(String keyword) {
            this.searchKey = keyword;
        }

        @Override
        public void before(Request request) {
            if (mView != null) {
                mView.onShowLoding();
            }
        }

        @Override
        public void after() {
            if (mView != null) {
                mView.onHideLoding();
            }
        }

        @Override
        public void success(RSQueryProductList resp) {
            onProductListLoaded((RSQueryProductList) resp);
        }

        @Override
        public void failed(int code, Exception e, RSBase resp) {
            if (mView != null) {
                // The server's desc is shown only when present and non-empty, and the error code
                // is reported either way.
                if(resp !=null && !StringUtil.isEmpty(resp.desc)){
                    mView.showScanMessage(resp.desc);
                }
                mView.showScanError(code);
            }
        }

        public void onProductListLoaded(RSQueryProductList result) {
            if (mView != null) {
                mView.showProductList(searchKey,result);
            }
        }
    }
}
