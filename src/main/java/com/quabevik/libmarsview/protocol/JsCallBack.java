package com.quabevik.libmarsview.protocol;

/**
 * Receives what a JS function called through MarsView.callJs returned.
 */
public interface JsCallBack {

    void onJsResult(String result);
}
