/*
 * Serializable entry for one trace event, holding a time string, description text and an id;
 * toString prints all three.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;

public class OrderTraceDetailsVO implements Serializable {
    public String createTime;//跟踪时间
    public String traceDesc;//描述文字
    public String traceId;

    @Override
    public String toString() {
        return "OrderTraceDetailsVO{" +
                "createTime='" + createTime + '\'' +
                ", traceDesc='" + traceDesc + '\'' +
                ", traceId='" + traceId + '\'' +
                '}';
    }
}
