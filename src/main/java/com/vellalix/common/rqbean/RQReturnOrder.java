/*
 * Paged return order query; RQBasePage takes page size and page number, and this class adds the
 * return order state filter.
 */
package com.vellalix.common.rqbean;

import android.content.Context;

import com.vellalix.common.rqbean.base.RQBasePage;

/**
 * 用户退货订单分页
 */
public class RQReturnOrder extends RQBasePage{
    public int orderState;// 退货订单状态
    public RQReturnOrder(Context context, int pageSize, int currentPage,int orderState) {
        super(context, pageSize, currentPage);
        this.orderState = orderState;

    }
}
