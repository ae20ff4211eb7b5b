/*
 * Generic RQBase request wrapping one payload of type T in data, with the session fields filled by
 * the base constructor; the one-argument form leaves data null.
 */
package com.vellalix.common.rqbean.base;

import android.content.Context;

public class RequestParams<T> extends RQBase {
    public T data;

    public RequestParams(Context context) {
        super(context);
    }

    public RequestParams(Context context, T data) {
        super(context);
        this.data = data;
    }

    @Override
    public String toString() {
        return "RequestParams{" +
                "data=" + data +
                "} " + super.toString();
    }
}
