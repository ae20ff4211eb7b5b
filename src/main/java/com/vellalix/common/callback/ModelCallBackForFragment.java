/*
 * Callback bound to a BaseFragment: before and after toggle the fragment's progress view. Each
 * failure shows a toast and, unless needEmpty is false, the fragment's no-data view. Responses
 * parse as plain RSBase and onSuccess does nothing, so a subclass overrides it to use results.
 */
package com.vellalix.common.callback;

import com.vellalix.common.base.BaseFragment;
import com.vellalix.common.rsbean.base.RSBase;
import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.ToastUtils;

import okhttp3.Request;

/**
 * 在Request请求时，默认使用Fragment的LoadingView和noDataView。
 */

public class ModelCallBackForFragment extends ModelCallback {

    private BaseFragment fragment;
    /**
     * Defaults to true, and only the two-argument constructor can turn the no-data view off.
     */
    private boolean needEmpty = true;

    public ModelCallBackForFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * @param fragment
     * @param needEmpty 决定是否展示noDataView错误布局.
     */
    public ModelCallBackForFragment(BaseFragment fragment, boolean needEmpty) {
        this.fragment = fragment;
        this.needEmpty = needEmpty;
    }

    @Override
    protected Class<?> getModleClass() {
        return RSBase.class;
    }

    @Override
    public void before(Request request) {
        // A null fragment makes each hook a no-op.
        if (fragment != null) {
            fragment.setNoDataViewVisible(false);
            fragment.setProgersssDialogVisible(true);
        }
    }

    @Override
    public void after() {
        if (fragment != null) {
            fragment.setProgersssDialogVisible(false);
        }
    }

    @Override
    public void onNetworknotvalide() {
        if (fragment != null) {
            ToastUtils.show(fragment.getContext(), R.string.nonetwork_v2);
            if (needEmpty) {
                // The first argument matches the CallBackType numbers: 1 here, 3 for server errors
                // and 4 for exceptions.
                fragment.setNoDataViewShow(1, -1, -1);
            }
        }
    }

    @Override
    public void onSuccess(RSBase model) {
    }

    @Override
    public void onSericeErr(RSBase errorMessage) {
        if (fragment != null) {
            // Shows the desc field. When parsing yields nothing, ModelCallback passes
            // getErrorMessage rather than null.
            ToastUtils.show(fragment.getContext(), errorMessage.desc);
            if (needEmpty) {
                fragment.setNoDataViewShow(3, -1, -1);
            }
        }
    }

    @Override
    public void onSericeExp(Exception e) {
        if (fragment != null) {
            ToastUtils.show(fragment.getContext(), R.string.serviceexp_v2);
            if (needEmpty) {
                fragment.setNoDataViewShow(4, -1, -1);
            }
        }
    }
}
