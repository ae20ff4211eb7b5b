/*
 * Presenter base that builds ModelCallback objects and turns their events into ResultListener
 * calls. The progress dialog is shown in before when isShowDialog is set, and hidden in after only
 * when isEndDilaog is also set. Success passes the RSBase through. Failures map to codes: 1 for no
 * network, 3 for a service error with its desc, and 4 for an exception with a fixed message. A
 * null listener is allowed: events are then dropped, but the dialog handling still runs.
 */
package com.vellalix.common.base;

import android.content.Context;

import com.vellalix.common.callback.ModelCallback;
import com.vellalix.common.rsbean.base.RSBase;

import okhttp3.Request;

/**
 * 带CallBack的BasePresenter，可根据ModelCallback进行通用操作
 */
public abstract class BaseCallbackPresenter extends BasePresenter {

    /**
     * 开始时显示dialog、结束时隐藏dialog的CallBack
     */
    public ModelCallback getModeCallback(final Context context, final boolean isShowDialog, final Class<?> className, final ResultListener listener) {
        return getModeCallback(context, isShowDialog, true, className, listener);
    }

    /**
     * 只在开始时显示dialog、结束时不隐藏dialog的CallBack
     */
    public ModelCallback getOnlyStartDilaogModeCallback(final Context context, final boolean isShowDialog, final Class<?> className, final ResultListener listener) {
        // Leaves the dialog showing after the request, so the caller must hide it itself, for
        // example before a follow-up request.
        return getModeCallback(context, isShowDialog, false, className, listener);
    }

    /**
     * ModelCallback返回的数据回调Listener
     */
    public interface ResultListener{
        /**
         * Not called by the callbacks built here; only onGetSuccess and onGetFail are used.
         */
        public <T> void  loadLocal(T data);

        public <T> void onGetSuccess(T data);
        /**
         * likeType is 1 for no network, 3 for a service error and 4 for an exception.
         */
        public void onGetFail(String error,int likeType);
    }
    /**
     * 可指定Dialog显示时机
     */
    public ModelCallback getModeCallback(final Context context,final boolean isShowDialog,final boolean isEndDilaog, final Class<?> className, final ResultListener listener){
       return  new ModelCallback(){

            @Override
            protected Class<?> getModleClass() {
                // Returns the class passed in by the caller.
                return className;
            }

            @Override
            public void before(Request request) {
                if (isShowDialog){
                    BaseCallbackPresenter.this.showProgressDialog(context);
                }
            }

            @Override
            public void after() {
                if (isShowDialog&&isEndDilaog){
                    BaseCallbackPresenter.this.hideProgressDialog();
                }
            }

            @Override
            public void onNetworknotvalide() {
                if(listener!=null){
                listener.onGetFail("网络无连接", 1);
                }
            }

            @Override
            public void onSuccess(RSBase o) {
                if(listener!=null){
                listener.onGetSuccess(o);
                }
            }

            @Override
            public void onSericeErr(RSBase o) {
                if(listener!=null){
                // Passes the server's desc text through as the failure message.
                listener.onGetFail(o.desc, 3);
                }
            }

            @Override
            public void onSericeExp(Exception e) {
                if(listener!=null) {
                    listener.onGetFail("网络异常", 4);
                }

            }
        };
    }
}
