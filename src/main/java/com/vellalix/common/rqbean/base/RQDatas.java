/*
 * RQBase request carrying a typed list under the field name datas. The list is stored by reference
 * as passed, and the one-argument constructor leaves it null.
 */
package com.vellalix.common.rqbean.base;

import android.content.Context;

import java.util.List;

public class RQDatas<T> extends RQBase {
    public List<T> datas;

    public RQDatas(Context context) {
        super(context);
    }

    public RQDatas(Context context, List<T> list) {
        super(context);
        this.datas = list;
    }

    @Override
    public String toString() {
        return "RQDatas{" +
                "datas=" + datas +
                "} " + super.toString();
    }
}
