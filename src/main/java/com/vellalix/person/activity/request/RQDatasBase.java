package com.vellalix.person.activity.request;

import android.content.Context;

import com.vellalix.common.rqbean.base.RQBase;

/**
 * 请求类
 */
public class RQDatasBase<T> extends RQBase {

    /**
     * Same as RQDataBase, but the payload field is named datas.
     */
    public T datas;

    public RQDatasBase(Context context) {
        super(context);
    }

}
