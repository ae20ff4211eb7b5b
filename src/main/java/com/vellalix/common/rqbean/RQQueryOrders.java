/*
 * Paged order query parameters; page size and page number go to RQBasePage, and the order state
 * filter is kept here.
 */
package com.vellalix.common.rqbean;

import android.content.Context;

import com.vellalix.common.rqbean.base.RQBasePage;

public class RQQueryOrders extends RQBasePage {
    public int state;

    public RQQueryOrders(Context context, int pageSize, int currentPage, int state) {
        super(context, pageSize, currentPage);
        this.state = state;
    }
}
