/*
 * Response wrapping one OrderRO in data; toString prints it and then the base class's text.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;

public class RSGetOrderDetail extends RSBase {

    public OrderRO data;

    @Override
    public String toString() {
        return "RSGetOrderDetail{" +
                "data=" + data +
                "} " + super.toString();
    }
}
