/*
 * Typed callback matching BaseModelCallback: the body parses into T, success receives the cast
 * model, and failures go to the empty failed method with a code and a message. Exceptions arrive
 * there as ServiceExp rather than ServiceErr.
 */
package com.vellalix.common.callback;

import com.vellalix.common.rsbean.base.RSBase;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;

public abstract class YJPModelCallback<T extends RSBase> extends ModelCallback {
    public YJPModelCallback() {
    }

    public YJPModelCallback(int urlType) {
        super(urlType);
    }

    @Override
    protected Type getModelType() {
        // Needs a class that extends YJPModelCallback directly with a concrete type, such as new
        // YJPModelCallback<RSBase>(){...}; a raw subclass or a subclass of a subclass fails the
        // cast.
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
        failed(CallBackType.ServiceExp, e, CallBackType.getFailedRSBase(CallBackType.ServiceExp));
    }

    /**
     * 发生错误
     *
     * @param type
     * @param e
     * @param errorMessage
     */
    public void failed(int type, Exception e, RSBase errorMessage) {
    }

    @Override
    public void onSuccess(RSBase model) {
        // Unchecked cast; the object was built from getModelType, so it is a T.
        success((T) model);
    }

    /**
     * 成功
     *
     * @param model
     */
    public abstract void success(T model);
}
