/*
 * Typed callback like BaseModelCallback that also shows a progress dialog for the length of a
 * request: before shows it and after hides it, and both choose the host by the kind of Context
 * given. Parsed bodies reach success as T, and failures reach the empty failed method with a code
 * and a default message.
 */
package com.vellalix.common.callback;

import android.app.Activity;
import android.content.Context;

import com.vellalix.common.base.BaseActivity;
import com.vellalix.common.rsbean.base.RSBase;
import com.alvovo.tools.controls.MyProgersssDialog_car;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;

/**
 * @ClassName: BaseModelDialogCallback
 * @Description: 泛型回调，请求期间显示进度框，失败统一回调failed
 */
public abstract class BaseModelDialogCallback<T extends RSBase> extends ModelCallback {
    /**
     * Decides where the dialog lives: a BaseActivity holds its own shared progersssDialog, and any
     * other Activity gets dialogCar.
     */
    private Context context;
    private MyProgersssDialog_car dialogCar;

    //初始化上下文
    public BaseModelDialogCallback(Context context) {
        this.context = context;
    }

    public BaseModelDialogCallback(Context context, int urlType) {
        super(urlType);
        this.context = context;
    }

    @Override
    protected Type getModelType() {
        Type superclass = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        return type;
    }

    //http前执行
    @Override
    public void before(Request request) {
        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            if (baseActivity.progersssDialog == null) {
                // Created on the activity only when absent, so several callbacks on one
                // BaseActivity share one dialog.
                baseActivity.progersssDialog = new MyProgersssDialog_car(context);
            }
            baseActivity.setNoDataViewVisible(false);
            baseActivity.setProgersssDialogVisible(true);
        } else if (context instanceof Activity && !((Activity) context).isFinishing()) {
            if (dialogCar == null) {
                dialogCar = new MyProgersssDialog_car(context);
            }
            dialogCar.show();
        }

    }

    //http后执行
    @Override
    public void after() {

        if (context instanceof BaseActivity) {
            ((BaseActivity) context).setProgersssDialogVisible(false);
        } else if (context instanceof Activity && !((Activity) context).isDestroyed()) {
            if (null != dialogCar) {
                dialogCar.dismiss();
            }
        }
    }

    @Override
    public void onNetworknotvalide() {
        failed(CallBackType.NetworkNotValide, null, CallBackType.getFailedRSBase(CallBackType.NetworkNotValide));
    }

    @Override
    public void onSericeErr(RSBase errorMessage) {

        failed(CallBackType.ServiceErr, null, errorMessage == null ? CallBackType.getFailedRSBase(CallBackType.ServiceErr) : errorMessage);
    }

    @Override
    public void onSericeExp(Exception e) {
        // failed receives ServiceErr as the type, while the message comes from
        // getFailedRSBase(ServiceExp), which takes that method's default branch.
        failed(CallBackType.ServiceErr, e, CallBackType.getFailedRSBase(CallBackType.ServiceExp));

    }

    public void failed(int type, Exception e, RSBase errorMessage) {


    }

    @Override
    public void onSuccess(RSBase model) {
        success((T) model);
    }

    public abstract void success(T model);

}
