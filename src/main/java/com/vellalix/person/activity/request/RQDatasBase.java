package com.vellalix.person.activity.request;

import android.content.Context;

import com.vellalix.common.rqbean.base.RQBase;

import java.util.List;

/**
 * 请求类
 */
public class RQDatasBase<T> extends RQBase {

    /**
     * Like RQDataBase, but the payload is a list of T, named datas.
     */
    public List<T> datas;

    public RQDatasBase(Context context) {
        super(context);
    }

}
