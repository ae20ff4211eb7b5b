/*
 * Paged RQBase request that carries one typed payload in data. The shorter constructor leaves data
 * null for the caller to fill later, and toString prints the payload before the paging and base
 * fields.
 */
package com.vellalix.common.rqbean.base;

import android.content.Context;

public class RQDataPage<T> extends RQBasePage {
    public T data;

    public RQDataPage(Context context, int pageSize, int currentPage) {
        super(context, pageSize, currentPage);
    }

    public RQDataPage(Context context, int pageSize, int currentPage, T data) {
        super(context, pageSize, currentPage);
        this.data = data;
    }

    @Override
    public String toString() {
        return "RequestPageParams{" +
                "data=" + data +
                "} " + super.toString();
    }
}
