package com.quabevik.libmarsview.protocol;

import java.util.LinkedList;

/**
 * MarsView.callJs wraps the JS call in alert(...), so the function's return value arrives as an
 * alert's message; a call that throws alerts an empty message. Calls run on the page in the order
 * they are made, so each such alert goes to the callback of the oldest call still waiting (if
 * any) instead of being shown; alerts of the page itself show as usual.
 */
public class MarsJsIntercept {

    private final LinkedList<JsCallBack> callBacks = new LinkedList<>();

    /**
     * Set before each call; a null callback still swallows the call's alert.
     */
    public void setCallBack(JsCallBack callBack) {
        callBacks.add(callBack);
    }

    /**
     * @return true when the message was the result of a call and is handled
     */
    public boolean onJsAlert(String message) {
        if (callBacks.isEmpty()) {
            return false;
        }
        JsCallBack back = callBacks.poll();
        if (back != null) {
            back.onJsResult(message);
        }
        return true;
    }
}
