/*
 * Response holding a single OrderTraceVO in data rather than a list; toString appends the base
 * text.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;

public class RSGeOrderTraceList extends RSBase {

    public OrderTraceVO data;

    @Override
    public String toString() {
        return "RSGeOrderTraceList{" +
                "data=" + data +
                "} " + super.toString();
    }
}
