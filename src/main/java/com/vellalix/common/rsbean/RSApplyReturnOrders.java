/*
 * Response carrying a page of OrderVO entries together with totalCount; its toString output starts
 * with the label RSReturnOrders and then appends the base text.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;

import java.util.ArrayList;

public class RSApplyReturnOrders extends RSBase {
    public int totalCount;
    public ArrayList<OrderVO> data;

    @Override
    public String toString() {
        return "RSReturnOrders{" +
                "totalCount=" + totalCount +
                ", data=" + data +
                "} " + super.toString();
    }
}
