/*
 * Response whose data is a list of strings; toString prints that list and then the base class's
 * text.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;

import java.util.List;

public class RSOrderConfirm extends RSBase {
    //订单列表
    public List<String> data;

    @Override
    public String toString() {
        return "RSOrderConfirm{" +
                "data=" + data +
                "} " + super.toString();
    }
}
