package com.quabevik.libmarsview.protocol;

/**
 * MarsView.callJs wraps the JS call in alert(...), so the function's return value arrives as the
 * next alert's message. That alert goes to the callback set for the call (if any) instead of being
 * shown; alerts of the page itself show as usual.
 */
public class MarsJsIntercept {

    private JsCallBack callBack;
    private boolean pending;

    /**
     * Set before each call; a null callback still swallows the call's alert.
     */
    public void setCallBack(JsCallBack callBack) {
        this.callBack = callBack;
        this.pending = true;
    }

    /**
     * @return true when the message was the result of a call and is handled
     */
    public boolean onJsAlert(String message) {
        if (!pending) {
            return false;
        }
        JsCallBack back = callBack;
        pending = false;
        callBack = null;
        if (back != null) {
            back.onJsResult(message);
        }
        return true;
    }
}
