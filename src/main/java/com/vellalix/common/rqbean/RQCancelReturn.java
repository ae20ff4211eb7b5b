/*
 * Request parameters for cancelling a return, carrying the main order number alongside the common
 * fields RQBase prepares from the context.
 */
package com.vellalix.common.rqbean;

import android.content.Context;

import com.vellalix.common.rqbean.base.RQBase;

/**
 * 取消退货
 */

public class RQCancelReturn extends RQBase {
    public String orderNO; //主订单No

    public RQCancelReturn(Context context, String orderNO) {
        super(context);
        this.orderNO = orderNO;
    }
}
