package com.quabevik.libmarsview.callback;

/**
 * A MarsCallBack that also hears when a Mars page closes.
 */
public interface IFinishCallback extends MarsCallBack {

    void onMasClose();
}
