package com.vellalix.common.rsbean;

import java.util.List;

/**
 * Holds an order's trace data: order number, pay type, the list of trace items and logistics
 * company and number. Unlike the other beans here, it implements neither Serializable nor
 * Parcelable.
 */
public class OrderTraceVO {
    public String orderNO;
    public int payType;
    //流程图的数据源
    public List<OrderTraceItemVO> traceItems;
    public String logisticsCompany;
    public String logisticsNo;

    @Override
    public String toString() {
        return "OrderTraceVO{" +
                "orderNO='" + orderNO + '\'' +
                ", payType=" + payType +
                ", traceItems=" + traceItems +
                ", logisticsCompany='" + logisticsCompany + '\'' +
                ", logisticsNo='" + logisticsNo + '\'' +
                '}';
    }
}
