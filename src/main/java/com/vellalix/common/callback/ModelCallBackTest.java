/*
 * Activity-level callback with three switches: canProgersss controls the progress dialog around
 * the request, needToast the failure toast, and needEmpty the no-data view. Each failure hook
 * first calls the empty onAllError, then shows the toast. Then, on a BaseActivity host, it hides
 * layout_no_must_sale_product and shows the no-data view with a failure code. Responses parse as
 * plain RSBase and onSuccess is empty, so subclasses override it to use results.
 */
package com.vellalix.common.callback;

import android.content.Context;
import android.view.View;

import com.vellalix.common.base.BaseActivity;
import com.vellalix.common.rsbean.base.RSBase;
import com.alvovo.vellalix.R;
import com.alvovo.tools.controls.MyProgersssDialog_car;
import com.alvovo.tools.utils.ToastUtils;

import okhttp3.Request;

/**
 * @ClassName: ModelCallBackTest
 * @Description: 请求期间显示进度框，出错时可Toast提示并展示NoData错误的view
 */
public class ModelCallBackTest extends ModelCallback {
    private Context context;
    /**
     * All three switches default to true. Each longer constructor overrides one more of them, in
     * the order needEmpty, needToast, canProgersss.
     */
    private boolean needToast = true;
    private boolean needEmpty = true;
    private boolean canProgersss = true;
    /**
     * Used only when the context is not a BaseActivity; it is created on the first request and
     * reused for later ones on this callback.
     */
    private MyProgersssDialog_car dialogCar;

    //初始化上下文
    public ModelCallBackTest(Context context) {
        this.context = context;
    }


    /**
     * @param context
     * @param needEmpty 决定是否展示NoDATa错误的view
     */
    public ModelCallBackTest(Context context, boolean needEmpty) {
        this.context = context;
        this.needEmpty = needEmpty;
    }

    /**
     * @param context
     * @param needEmpty 决定是否展示NoDATa错误的view
     * @param needToast 决定是否Toas反馈提示语
     */
    public ModelCallBackTest(Context context, boolean needEmpty, boolean needToast) {
        this.context = context;
        this.needEmpty = needEmpty;
        this.needToast = needToast;
    }

    /**
     * ModelCallBackTest
     *
     * @param context
     * @param needEmpty    决定是否展示NoDATa错误的view
     * @param needToast    决定是否Toas反馈提示语
     * @param canProgersss 决定是否打开进度框
     */
    public ModelCallBackTest(Context context, boolean needEmpty, boolean needToast, boolean canProgersss) {
        this.context = context;
        this.needEmpty = needEmpty;
        this.needToast = needToast;
        this.canProgersss = canProgersss;
    }

    @Override
    protected Class<?> getModleClass() {
        return RSBase.class;
    }

    //http前执行
    @Override
    public void before(Request request) {
        if (canProgersss) {
            if (context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) context;
                if (baseActivity.progersssDialog == null) {
                    baseActivity.progersssDialog = new MyProgersssDialog_car(context);
                }
                baseActivity.setNoDataViewVisible(false);
                baseActivity.setProgersssDialogVisible(true);
            } else {
                if (dialogCar == null) {
                    dialogCar = new MyProgersssDialog_car(context);
                }
                dialogCar.show();
            }
        }
    }

    //http后执行
    @Override
    public void after() {
        // Uses the same canProgersss test as before, which cannot change after construction, so
        // whatever before showed is hidden here; if before never ran, dialogCar is null and
        // nothing happens.
        if (canProgersss) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).setProgersssDialogVisible(false);
            } else if (dialogCar != null) {
                dialogCar.dismiss();
            }
        }

    }

    @Override
    public void onNetworknotvalide() {
        // Runs before any toast or view change, whatever the flags, so a subclass sees every
        // failure there.
        onAllError();
        if (needToast) {
            ToastUtils.show(context, R.string.nonetwork_v2);
        }
        if (needEmpty && context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            // Hidden before the no-data view is shown; the null check lets activities without that
            // layout pass through.
            if (baseActivity.findViewById(R.id.layout_no_must_sale_product) != null) {
                baseActivity.findViewById(R.id.layout_no_must_sale_product).setVisibility(View.GONE);
            }
            // Code 1 equals CallBackType.NetworkNotValide, and the server-error and exception
            // hooks pass 3 and 4.
            baseActivity.setNoDataViewShow(1, -1, -1);
        }
    }

    @Override
    public void onSuccess(RSBase model) {

    }


    @Override
    public void onSericeErr(RSBase errorMessage) {
        onAllError();
        if (needToast) {
            // desc is shown as-is. When parsing failed, ModelCallback supplies getErrorMessage, so
            // errorMessage is not null on that path.
            ToastUtils.show(context, errorMessage.desc);
        }
        if (needEmpty && context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            if (baseActivity.findViewById(R.id.layout_no_must_sale_product) != null) {
                baseActivity.findViewById(R.id.layout_no_must_sale_product).setVisibility(View.GONE);
            }
            baseActivity.setNoDataViewShow(3, -1, -1);
        }
    }

    @Override
    public void onSericeExp(Exception e) {
        onAllError();
        if (needToast) {
            ToastUtils.show(context, R.string.serviceexp_v2);
        }
        if (needEmpty && context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            if (baseActivity.findViewById(R.id.layout_no_must_sale_product) != null) {
                baseActivity.findViewById(R.id.layout_no_must_sale_product).setVisibility(View.GONE);
            }
            baseActivity.setNoDataViewShow(4, -1, -1);
        }
    }

    //发生错误回调
    public void onAllError() {

    }

}
