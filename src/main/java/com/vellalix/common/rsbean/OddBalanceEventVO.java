/*
 * Records one change to a balance tied to an order: the amount before and after, the change
 * itself, an event type code and the creation time. All fields are public, and toString lists
 * every one.
 */
package com.vellalix.common.rsbean;

public class OddBalanceEventVO {
    /**
     * 订单号
     */
    public String orderNo;
    /**
     * 修改前余粮余额
     */
    public double lastBalanceAmount;
    /**
     * 修改后余额
     */
    public double currentBalanceAmount;
    /**
     * 变动的余额
     */
    public double modifyAmount;
    /**
     * 余粮的事件类型
     */
    public int eventType;
    /**
     * 创建时间
     */
    public String createTime;

    @Override
    public String toString() {
        return "OddBalanceEventVO{" +
                "orderNo='" + orderNo + '\'' +
                ", lastBalanceAmount=" + lastBalanceAmount +
                ", currentBalanceAmount=" + currentBalanceAmount +
                ", modifyAmount=" + modifyAmount +
                ", eventType=" + eventType +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
