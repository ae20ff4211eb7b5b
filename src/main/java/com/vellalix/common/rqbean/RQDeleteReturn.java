/*
 * Request parameters for deleting return orders, identified by the main order number passed to the
 * constructor after RQBase's set-up.
 */
package com.vellalix.common.rqbean;

import android.content.Context;

import com.vellalix.common.rqbean.base.RQBase;

/**
 * 批量删除退货订单
 */

public class RQDeleteReturn extends RQBase {
    public String orderNO; //主订单NO

    public RQDeleteReturn(Context context, String orderNO) {
        super(context);
        this.orderNO = orderNO;
    }
}
