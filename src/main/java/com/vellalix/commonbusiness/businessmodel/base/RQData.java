/*
 * Generic request body: it adds a payload field, data, to the app and device fields that
 * RQAppInfo's constructor fills.
 */
package com.vellalix.commonbusiness.businessmodel.base;

import android.content.Context;

import com.vellalix.commonbusiness.common.bean.req.RQAppInfo;

/**
 * 请求数据，带data对象
 * @param <T>	请求的对象
 */
public class RQData<T> extends RQAppInfo {
    public T data;

    /**
     * Leaves data null; because the field is public, it can be assigned later.
     */
    public RQData(Context context){
        super(context);
    }

    public RQData(Context context, T data) {
        super(context);
        this.data = data;
    }

    @Override
    public String toString() {
        return "RQData{" +
                "data=" + data +
                "} " + super.toString();
    }
}
