/*
 * Request type that adds one generic payload, data, to the fields RQBase already carries.
 */
package com.vellalix.person.activity.request;

import android.content.Context;

import com.vellalix.common.rqbean.base.RQBase;

/**
 * 请求类
 */
public class RQDataBase<T> extends RQBase {

    public T data;

    public RQDataBase(Context context) {
        super(context);
    }

}
