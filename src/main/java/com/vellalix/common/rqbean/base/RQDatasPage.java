/*
 * Paged RQBase request whose payload field is named datas and typed T; its only constructor is the
 * paging one, so datas starts null.
 */
package com.vellalix.common.rqbean.base;

import android.content.Context;

public class RQDatasPage<T> extends RQBasePage {
    public T datas;
    public RQDatasPage(Context context, int pageSize, int currentPage) {
        super(context, pageSize, currentPage);
    }

    @Override
    public String toString() {
        return "RequestPageParams{" +
                "datas=" + datas +
                "} " + super.toString();
    }
}
