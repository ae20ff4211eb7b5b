/*
 * Runs the two network calls behind the coupon screen and reports their results to the one
 * OnDealerCouponsObtainListener given at construction. The fetch passes the response list, or the
 * failure status code, straight through. Claiming sends a promotion id and, on success, reports
 * that id back so the screen can update only that row.
 */
package com.vellalix.common.fragment;

import android.content.Context;
import android.widget.Toast;

import com.vellalix.common.base.BaseActivity;
import com.vellalix.common.callback.BaseModelCallback;
import com.vellalix.common.rqbean.ShopCouponDTO;
import com.vellalix.common.rqbean.base.RQDataPage;
import com.vellalix.common.rqbean.base.RequestParams;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.rsbean.base.RSBaseDataList;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;

import java.util.List;

/**
 * 经销商优惠券领取相关bll处理
 */
public class DealerCouponsObtainPresenter {

    private Context context;
    private OnDealerCouponsObtainListener listener;

    public DealerCouponsObtainPresenter(Context context, OnDealerCouponsObtainListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 获取经销商领券
     */
    public void getDealerCouponsList(RQDataPage<ShopCouponDTO> request) {
        ApiUtils.post(context, ApiUrls.获取店铺内优惠券领取活动.getUrl(context), request, new BaseModelCallback<RSBaseDataList<DealerCouponsObtainModel>>() {
            @Override
            public void success(RSBaseDataList<DealerCouponsObtainModel> rsBaseDataList) {
                if (listener != null) {
                    // data is passed on unchecked and can be null; the fragment treats null the
                    // same as an empty list.
                    listener.onGetDealerCouponsListSuccess(rsBaseDataList.data);
                }
            }

            @Override
            public void failed(int statusCode, Exception e, RSBase rsBase) {
                if (listener != null) {
                    listener.onGetDealerCouponsListFailed(statusCode);
                }
            }
        });
    }

    /**
     * 用户领取经销商优惠券
     */
    public void userGetDealerCoupon(final String promotionId) {

        // The progress dialog is used only when the context is a BaseActivity, and the after
        // override hides it under the same check.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).setProgersssDialogVisible(true);
        }
        // The promotion id alone is the request payload.
        RequestParams<String> request = new RequestParams<>(context, promotionId);
        ApiUtils.post(context, ApiUrls.领取店铺优惠券.getUrl(context), request, new BaseModelCallback<RSBase>() {
            @Override
            public void after() {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).setProgersssDialogVisible(false);
                }
            }

            @Override
            public void success(RSBase rsBase) {
                //刷新UI界面
                if (listener != null) {
                    // The listener runs first so the row updates, then the toast appears.
                    listener.onGetDealerSuccess(promotionId);
                }
                Toast.makeText(context, "领取成功", Toast.LENGTH_SHORT).show();
            }
        });
    }


    public interface OnDealerCouponsObtainListener {

        //领取经销商优惠券，calling success, and notify Ui to update.
        void onGetDealerSuccess(String promotionId);

        //获取经销商优惠券列表成功， Notify Ui update.
        void onGetDealerCouponsListSuccess(List<DealerCouponsObtainModel> list);//经销商优惠券列表用于界面填充

        //获取经销商优惠券列表失败
        void onGetDealerCouponsListFailed(int statusCode);

    }

}
