/*
 * Response wrapping a single AwardOrderDetail in data; toString prints that object and then the
 * base class's own text.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;

/**
 * 奖品订单详情
 */
public class RSAwardOrderDetail extends RSBase {
    public AwardOrderDetail data;

    @Override
    public String toString() {
        return "RSAwardOrderDetail{" +
                "data=" + data +
                "} " + super.toString();
    }
}
