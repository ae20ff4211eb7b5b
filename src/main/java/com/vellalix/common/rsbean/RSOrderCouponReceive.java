/*
 * Response carrying a list of OrderCouponReceive entries in data; toString prints the list and
 * then the base class's own text.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;

import java.util.List;

public class RSOrderCouponReceive extends RSBase {

    //下单相应赠送优惠券
    public List<OrderCouponReceive> data;

    @Override
    public String toString() {
        return "RSOrderCouponReceive{" +
                "data=" + data +
                "} " + super.toString();
    }
}
