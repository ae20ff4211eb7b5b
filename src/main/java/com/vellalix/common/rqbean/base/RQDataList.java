/*
 * RQBase request that carries a typed list in data; the one-argument constructor leaves data null.
 */
package com.vellalix.common.rqbean.base;

import android.content.Context;

import java.util.List;

public class RQDataList<T> extends RQBase {
    public List<T> data;

    public RQDataList(Context context) {
        super(context);
    }

    public RQDataList(Context context, List<T> data) {
        super(context);
        this.data = data;
    }
}
