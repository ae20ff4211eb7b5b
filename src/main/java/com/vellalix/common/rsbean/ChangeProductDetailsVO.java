/*
 * Carries one swap order's details as public fields: order identity and state, money amounts as
 * BigDecimal, nested pick-up address and trace objects, and two item lists, one for returned goods
 * and one for swapped-in goods. The only logic is isSelfPick, which tests deliveryModeValue
 * against the delivery-mode constants, and toString, which prints every field, with nested objects
 * and lists rendered by their own toString.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.tools.ApiConstants;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * @Bref 换货详情.
 */
public class ChangeProductDetailsVO implements Serializable {

    /**
     * Bref 是否可以取消.
     */
    public boolean canCancel;
    /**
     * Bref 所属户.
     */
    public String companyName;
    /**
     * Bref 创建时间.
     */
    public String createTime;
    /**
     * Bref 配送方式标示.
     */
    public int deliveryModeValue;
    /**
     * Bref Decimal		差价金额(应该的等差价金额（负数为应退款）).
     */
    public BigDecimal differenceAmount;
    /**
     * 取货信息.
     */
    public OrderAddressVO orderAddress;
    /**
     * Bref 订单id.
     */
    public String orderId;
    /**
     * Bref 订单编号.
     */
    public String orderNo;
    /**
     * 追踪信息.
     */
    public OrderTraceDetailsVO orderTrace;
    /**
     * Bref 支付方式.
     */
    public int payType;
    /**
     * Bref 备注.
     */
    public String remark;
    /**
     * Bref 退货商品信息.
     */
    public List<ReturnOrChangeProductListVO> returnItems;
    /**
     * Bref Decimal		退货价.
     */
    public BigDecimal returnOrderAmount;
    /**
     * Bref 订单状态.
     */
    public int state;
    /**
     * Bref 换货商品信息.
     */
    public List<ReturnOrChangeProductListVO> swapItems;
    /**
     * Bref Decimal	换货价.
     */
    public BigDecimal swapOrderAmount;
    /**
     * Bref 换货原因.
     */
    public String swapOrderReason;

    /**
     * Compares with the mode of ApiConstants.DeliveryMode.仓库自提. An unset deliveryModeValue stays
     * 0, so for unset data the result is true only if that constant's mode is 0.
     */
    public boolean isSelfPick(){
        return deliveryModeValue == ApiConstants.DeliveryMode.仓库自提.mode;
    }
    @Override
    public String toString() {
        // Amounts print through BigDecimal.toString and lists through each element's toString, so
        // long item lists produce long output.
        return "ChangeProductDetailsVO{" +
                "canCancel=" + canCancel +
                ", companyName='" + companyName + '\'' +
                ", createTime='" + createTime + '\'' +
                ", deliveryModeValue=" + deliveryModeValue +
                ", differenceAmount=" + differenceAmount +
                ", orderAddress=" + orderAddress +
                ", orderId='" + orderId + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", orderTrace=" + orderTrace +
                ", payType=" + payType +
                ", remark='" + remark + '\'' +
                ", returnItems=" + returnItems +
                ", returnOrderAmount=" + returnOrderAmount +
                ", state=" + state +
                ", swapItems=" + swapItems +
                ", swapOrderAmount=" + swapOrderAmount +
                ", swapOrderReason='" + swapOrderReason + '\'' +
                '}';
    }
}
