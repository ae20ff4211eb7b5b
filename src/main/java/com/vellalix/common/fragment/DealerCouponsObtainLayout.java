/*
 * Connects the fragment's view to a vertical RecyclerView and owns the coupon list the adapter
 * draws. The list is created once and shared with the adapter, so updateCoupons and
 * updateCouponStateAfterGetSuccess change it in place and then call notifyDataSetChanged.
 */
package com.vellalix.common.fragment;

import android.content.Context;
import android.support.v4.widget.Space;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvovo.vellalix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 经销商优惠券
 */
public class DealerCouponsObtainLayout {

    public Context context;
    public DealerCouponsObtainAdapter adapter;
    public DealerCouponsObtainFragment fragment;
    public Space space;
    public RecyclerView rv_dealer_coupons_obtain;
    public List<DealerCouponsObtainModel> modelList = new ArrayList<>();

    public DealerCouponsObtainLayout(View view, DealerCouponsObtainFragment fragment) {
        this.fragment = fragment;
        context = view.getContext();
        space = view.findViewById(R.id.space);
        rv_dealer_coupons_obtain = view.findViewById(R.id.rv_dealer_coupons_obtain);

        rv_dealer_coupons_obtain.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DealerCouponsObtainAdapter(context, modelList);
        adapter.setOnDealerCouponsGetListener(fragment);
        rv_dealer_coupons_obtain.setAdapter(adapter);
    }

    public void setShow() {
    }

    public void setListener() {
        if (adapter != null) {
            adapter.setOnDealerCouponsGetListener(fragment);
        }
    }

    public void updateCoupons(List<DealerCouponsObtainModel> list) {
        rv_dealer_coupons_obtain.setVisibility(View.VISIBLE);
        // Clears and refills instead of reassigning, because the adapter keeps a reference to this
        // same list.
        modelList.clear();
        modelList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * 领取成功后更改对应条目状态
     */
    public void updateCouponStateAfterGetSuccess(String promotionId) {
        // Every entry with a matching id changes. For example, surplusCount 1 becomes 0 with
        // alreadyReceived true, so the row shows the received stamp and the gray amount
        // background.
        for (DealerCouponsObtainModel model : modelList) {
            if (model.promotionId.equals(promotionId)) {
                model.alreadyReceived = true;
                model.surplusCount--;
            }
        }
        adapter.notifyDataSetChanged();
    }
}
