/*
 * Shows a dealer shop's claimable coupons, either as a full page with an empty-state view or, when
 * mFromShopCart is true, in a shop-cart flow that reports an empty result with a toast.
 * onCreateView reads the shop id, sku id and optional background color from the arguments before
 * building the request. Each onResume, and each time the page becomes visible, calls reload to
 * fetch. The presenter posts the request and calls back here, the layout holds the list and
 * adapter, and adapter taps come back to onGetClick or startCouponProductActivity. Outcomes are
 * also passed to an optional listener as onSuccess or onFailed.
 */
package com.vellalix.common.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenderix.router.ZenderixRouter;
import com.vellalix.RouterRules;
import com.vellalix.common.base.BaseFragment;
import com.vellalix.common.dialog.DealerCouponsObtainsDialog;
import com.vellalix.common.rqbean.ShopCouponDTO;
import com.vellalix.common.rqbean.base.RQDataPage;
import com.vellalix.common.rsbean.SearchProductsDatas;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.common.tools.ShopCartStringUtil;
import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;
import com.alvovo.tools.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DealerCouponsObtainFragment extends BaseFragment implements
        DealerCouponsObtainAdapter.OnDealerCouponsGetListener,
        DealerCouponsObtainPresenter.OnDealerCouponsObtainListener {

    private Context context;
    /**
     * Nothing in this class assigns it, so the default false selects the full-page behavior.
     */
    public boolean mFromShopCart;
    public RQDataPage<ShopCouponDTO> mRequest;
    public String mShopId;
    public String mSkuId;
    /**
     * 背景色
     */
    @ColorRes
    private int bgColor = -1;

    private DealerCouponsObtainPresenter presenter;
    private OnDealerCouponsObtainListener listener;
    public View view;
    public DealerCouponsObtainLayout layout;

    public static final String PARAMS_ARG_SHOP_ID = "params_arg_shop_id";
    public static final String PARAMS_ARG_SKU_ID = "params_arg_sku_id";
    public static final String PARAMS_ARG_SET_BG = "params_arg_set_bg";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_dealer_coupons_obtain, container, false);
        context = getContext();
        initViews();
        // Built after initViews so the shop and sku ids from the arguments are already set; reload
        // replaces its data before each fetch.
        mRequest = new RQDataPage<>(context, 60, 1, new ShopCouponDTO(mShopId, mSkuId));
        if (presenter == null) {
            presenter = new DealerCouponsObtainPresenter(context, this);
        }
        return view;
    }

    @Override
    protected String setPageName() {
        return "经销商店铺优惠券";
    }

    @Override
    public void reload() {
        // With no shop id nothing is requested. Otherwise the DTO is rebuilt so the current
        // mShopId and mSkuId are sent, and the fetch is skipped for users who are logged out or
        // browsing as guests.
        if (StringUtil.isEmpty(mShopId)) {
            return;
        }
        mRequest.data = new ShopCouponDTO(mShopId, mSkuId);
        int loginType = SPStorage.getLoginType(getContext());
        if (presenter != null && loginType != ApiConstants.LoginType.未登录.loginType && loginType != ApiConstants.LoginType.游客.loginType) {
            presenter.getDealerCouponsList(mRequest);
        }
    }

    private void initViews() {
        Bundle args = getArguments();
        if (args != null) {
            mShopId = args.getString(PARAMS_ARG_SHOP_ID);
            mSkuId = args.getString(PARAMS_ARG_SKU_ID);
            // -1 means no background was given; any other value is used as a color resource.
            bgColor = args.getInt(PARAMS_ARG_SET_BG, -1);
        }
        super.init(view, "经销商领券");
        // Hides the base empty-state remark and makes its background transparent, so nothing shows
        // until a result arrives.
        if (null != baseViewModel.tv_nodata_remark) {
            baseViewModel.setViewNoDataBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            baseViewModel.tv_nodata_remark.setVisibility(View.GONE);
        }
        layout = new DealerCouponsObtainLayout(view, this);
        layout.setListener();
        layout.setShow();
        if (bgColor != -1) {
            view.setBackgroundColor(ContextCompat.getColor(context, bgColor));
            layout.space.setVisibility(View.VISIBLE);
        }
    }

    public interface OnDealerCouponsObtainListener {

        void onSuccess();

        void onFailed();
    }

    @Override
    public void onGetClick(String promotionId) {
        userGetDealerCoupon(promotionId);
    }

    private void userGetDealerCoupon(String promotionId) {
        if (presenter != null) {
            presenter.userGetDealerCoupon(promotionId);
        }
    }

    @Override
    public void onGetDealerCouponsListSuccess(List<DealerCouponsObtainModel> modelList) {
        // The response can arrive after the fragment is detached, when touching views or calling
        // getString would fail.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        if (modelList == null || modelList.isEmpty()) {
            if (mFromShopCart) {
                ToastUtils.show(context, "暂无可领取优惠券");
            } else {
                layout.rv_dealer_coupons_obtain.setVisibility(View.GONE);
                setNoDataViewShow(7, getString(R.string.dealer_coupon_none), R.drawable.ic2_youhuiquan_emptylist);
            }
            if (listener != null) {
                listener.onFailed();
            }
        } else {
            // In cart mode null entries are dropped. If every entry was null, the result is
            // reported as a failure, the same as an empty list.
            if (mFromShopCart) {
                List<DealerCouponsObtainModel> convertList = new ArrayList<>();
                for (DealerCouponsObtainModel coupon : modelList) {
                    if (coupon == null) {
                        continue;
                    }
                    convertList.add(coupon);
                }
                if (convertList.isEmpty()) {
                    if (mFromShopCart) {
                        ToastUtils.show(context, "暂无可领取优惠券");
                    }
                    if (listener != null) {
                        listener.onFailed();
                    }
                    return;
                }
                layout.updateCoupons(convertList);
            } else {
                layout.updateCoupons(modelList);
            }
            if (listener != null) {
                listener.onSuccess();
            }
        }
    }

    @Override
    public void onGetDealerCouponsListFailed(int statusCode) {
        // Only full-page mode replaces the list with the empty-state view, passing the status code
        // along; cart mode only notifies the listener.
        if (!mFromShopCart) {
            layout.rv_dealer_coupons_obtain.setVisibility(View.GONE);
            setNoDataViewShow(statusCode, null, 0);
        }
        if (listener != null) {
            listener.onFailed();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Does not call super; each time the page becomes visible it fetches again, in addition to
        // the fetch in onResume.
        if (isVisibleToUser) {
            reload();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    @Override
    public void onGetDealerSuccess(String promotionId) {
        // Updates the claimed row in place instead of reloading the whole list.
        layout.updateCouponStateAfterGetSuccess(promotionId);
    }

    /**
     * The dialog is stored in an OnDealerCouponsObtainListener field, so the dialog type
     * implements that interface.
     */
    public void setOnDealerCouponsObtainListener(DealerCouponsObtainsDialog listener) {
        this.listener = listener;

    }

    @Override
    public void startCouponProductActivity(DealerCouponsObtainModel modelList) {
        // The coupon's fields go into a SearchProductsDatas, which is serialized to JSON and
        // formatted into the route URL. A null template id becomes an empty string, and the
        // special area is copied only when it is non-empty.
        SearchProductsDatas datas = new SearchProductsDatas.Builder().mMoreType(3).mTemplateId(StringUtil.nullToEmpty(modelList.couponTemplateId)).build();

        datas.isCoupon = true;
        if (!StringUtil.isEmpty(modelList.speacialAreaId)) {
            datas.specialAreaId = modelList.speacialAreaId;
        }
        datas.amount = modelList.amount;
        datas.mMinOrderMoney = modelList.useOrderAmountFrom;
        datas.couponType = modelList.couponType;
        String url = String.format(RouterRules.CI_START_SEARCH_PRODUCTS_ACTIVITY, ShopCartStringUtil.getUTF8Json(datas));
        ZenderixRouter.getClient(this.getContext()).build(url).navigate();
    }


}
