/*
 * Adapts ModelCallback to a typed result: the body is parsed into the type argument T returned by
 * getModelType, and onSuccess casts it and calls success. The three failure hooks all lead into
 * the empty failed method with a CallBackType code and an RSBase message.
 */
package com.vellalix.common.callback;

import com.vellalix.common.rsbean.base.RSBase;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;

/**
 * @ClassName: BaseModelCallback
 * @Description: 泛型回调，按T序列化返回数据，失败统一回调failed
 */
public abstract class BaseModelCallback<T extends RSBase> extends ModelCallback {
    public BaseModelCallback() {

    }

    public BaseModelCallback(int urlType) {
        super(urlType);
    }

    @Override
    protected Type getModelType() {
        // Reads T from the direct generic superclass, so the subclass must extend
        // BaseModelCallback with a concrete argument, e.g. new BaseModelCallback<RSBase>(){...};
        // otherwise the cast fails.
        Type superclass = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        return type;
    }

    //http前执行
    @Override
    public void before(Request request) {

    }

    //http后执行
    @Override
    public void after() {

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
        failed(CallBackType.ServiceErr, e, CallBackType.getFailedRSBase(CallBackType.ServiceErr));
    }

    public void failed(int type, Exception e, RSBase errorMessage) {


    }

    @Override
    public void onSuccess(RSBase model) {
        success((T) model);
    }

    public abstract void success(T model);

}
