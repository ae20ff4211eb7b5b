/*
 * Defers a fragment's data loading until its view exists and it is visible to the user. Both
 * onCreateView and setUserVisibleHint go through isCanLoadData, which calls lazyLoad when both
 * hold and calls stopLoad when the fragment turns hidden after a load. onDestroyView clears both
 * flags, so a recreated view loads again.
 */
package com.vellalix.common.couponbase;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vellalix.common.base.BaseFragment;
import com.vellalix.common.rsbean.CouponVO;
import com.vellalix.common.rsbean.base.RSBaseDataList;

/**
 * Fragment的懒加载基类
 */
public abstract class YJPLazyBaseFragment extends BaseFragment {
    protected boolean isInit = false;
    protected boolean isLoad = false;
    protected View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(setContentView(), container, false);
        isInit = true;

        isCanLoadData();

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isInit = false;
        isLoad = false;
    }
    /**
     * setUserVisibleHint can arrive before onCreateView, and the isInit check makes that call do
     * nothing until onCreateView repeats the check. lazyLoad runs on every visible call, not only
     * the first, so subclasses must tolerate repeated loads.
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }

        if (getUserVisibleHint()) {
            lazyLoad();
            isLoad = true;
        } else {
            if (isLoad) {
                stopLoad();
            }
        }
    }

    protected void stopLoad() {

    }

    protected abstract int setContentView();

    protected abstract void lazyLoad();
    public void loadNoUserCoupons(){

    }
    public void loadUserCoupons(){

    }

    public void handleNetData(RSBaseDataList<CouponVO> rsObj){

    }




}
