/*
 * Serializable trace entry for an order: an id, an int type, a description, the previous and
 * current status strings and a creation time. An OrderRO uses it to hold its latest trace entry.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;

public class OrderTraceItemVO implements Serializable {
    public String traceId;//跟踪编号
    public int traceType;//跟踪类型
    public String orderDescription;//订单描述
    public String prevStatus;//前一状态
    public String currentStaus;//当前状态
    public String createTime;//跟踪时间

    @Override
    public String toString() {
        return "OrderTraceItemVO{" +
                "traceId='" + traceId + '\'' +
                ", traceType=" + traceType +
                ", orderDescription='" + orderDescription + '\'' +
                ", prevStatus='" + prevStatus + '\'' +
                ", currentStaus='" + currentStaus + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
