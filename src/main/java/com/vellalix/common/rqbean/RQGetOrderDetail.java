/*
 * Request parameters for loading one order's detail by order number, set in the constructor after
 * RQBase's set-up.
 */
package com.vellalix.common.rqbean;

import android.content.Context;

import com.vellalix.common.rqbean.base.RQBase;

/**
 * 订单详情
 */
public class RQGetOrderDetail extends RQBase {
    public String orderNO;

    public RQGetOrderDetail(Context context, String orderNO) {
        super(context);
        this.orderNO = orderNO;
    }

    /**
     * Shows only orderNO; the inherited fields are not printed.
     */
    @Override
    public String toString() {
        return "RQGetOrderDetail{" +
                "orderNO='" + orderNO + '\'' +
                '}';
    }
}
