/*
 * RQBase request with paging. The base constructor fills the session fields first, then pageSize
 * and currentPage are stored as given with no range check. toString puts the paging values before
 * the base text.
 */
package com.vellalix.common.rqbean.base;

import android.content.Context;

public class RQBasePage extends RQBase {
    public int pageSize;   //分页每页的记录数
    public int currentPage;  //第几页
    public RQBasePage(Context context, int pageSize, int currentPage) {
        super(context);
        this.pageSize = pageSize;
        this.currentPage = currentPage;
    }

    @Override
    public String toString() {
        return "RQBasePage{" +
                "pageSize=" + pageSize +
                ", currentPage=" + currentPage +
                "} " + super.toString();
    }
}
