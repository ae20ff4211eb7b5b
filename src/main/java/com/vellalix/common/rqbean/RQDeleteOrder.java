/*
 * Request parameters for deleting orders by order number, built on RQBase.
 */
package com.vellalix.common.rqbean;

import android.content.Context;

import com.vellalix.common.rqbean.base.RQBase;

/**
 * 批量删除订单
 */
public class RQDeleteOrder extends RQBase {
    public String orderNO;
    public RQDeleteOrder(Context context,String orderNO) {
        super(context);
        this.orderNO = orderNO;
    }

    /**
     * The printed label is orderNo; inherited fields are not included.
     */
    @Override
    public String toString() {
        return "RQDeleteOrder{" +
                "orderNo='" + orderNO + '\'' +
                '}';
    }
}
