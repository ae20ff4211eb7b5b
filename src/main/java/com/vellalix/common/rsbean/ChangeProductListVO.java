/*
 * Carries one row of a swap-order list as public fields. These are the summary fields of the
 * detail view without address, trace, remark or reason, plus deliveryModeValue for the self-pick
 * check. isSelfPick is computed from that value, and toString gives a debug text.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.tools.ApiConstants;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * @Bref 换货列表.
 */
public class ChangeProductListVO implements Serializable {

    /**
     * Bref 是否可以取消.
     */
    public boolean canCancel;
    /**
     * Bref 所属公户.
     */
    public String companyName;
    /**
     * Bref     创建时间.
     */
    public String createTime;
    /**
     * Bref		Decimal		差价金额(应交差价（负数为应退款）).
     */
    public BigDecimal differenceAmount;
    /**
     * Bref     订单id.
     */
    public String orderId;
    /**
     * Bref     订单编号.
     */
    public String orderNo;
    /**
     * Bref     退货商品.
     */
    public List<ReturnOrChangeProductListVO> returnItems;
    /**
     * Bref		Decimal		退货价.
     */
    public BigDecimal returnOrderAmount;
    /**
     * Bref     订单状态.
     */
    public int state;
    /**
     * Bref     换货商品.
     */
    public List<ReturnOrChangeProductListVO> swapItems;
    /**
     * Bref Decimal		换货价.
     */
    public BigDecimal swapOrderAmount;

    //配送方式
    public int deliveryModeValue;

    /**
     * True only when deliveryModeValue equals the mode of ApiConstants.DeliveryMode.仓库自提. This is
     * the same test as ChangeProductDetailsVO.isSelfPick, so both give the same answer for the
     * same value.
     */
    public boolean isSelfPick() {
        return deliveryModeValue == ApiConstants.DeliveryMode.仓库自提.mode;
    }

    @Override
    public String toString() {
        // deliveryModeValue is not printed here, so this text does not show whether a row is
        // self-pick.
        return "ChangeProductListVO{" +
                "canCancel=" + canCancel +
                ", companyName='" + companyName + '\'' +
                ", createTime='" + createTime + '\'' +
                ", differenceAmount=" + differenceAmount +
                ", orderId='" + orderId + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", returnItems=" + returnItems +
                ", returnOrderAmount=" + returnOrderAmount +
                ", state=" + state +
                ", swapItems=" + swapItems +
                ", swapOrderAmount=" + swapOrderAmount +
                '}';
    }
}
