/*
 * Response carrying a list of AwardOrder entries in data; toString prints them ahead of the base
 * class's text.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;

import java.util.List;

/**
 * 获取奖品订单列表
 */
public class RSAwardOrders extends RSBase {
    public List<AwardOrder> data;

    @Override
    public String toString() {
        return "RSAwardOrders{" +
                "data=" + data +
                "} " + super.toString();
    }
}
