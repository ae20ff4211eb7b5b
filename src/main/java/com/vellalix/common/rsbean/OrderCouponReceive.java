/*
 * Carries one receivable coupon for the order screen as a plain serializable record. toString
 * prints every field except couponUseType and speacialAreaId, and getTestItems builds sample data
 * for display.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.tools.ApiConstants;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderCouponReceive implements Serializable{
    public double amount;
    /** 优惠券描述 */
    public String couponDesc;
    /** 优惠券名称 */
    public String couponName;
    /** 优惠券模板ID */
    public String couponTemplateId;
    /** 优惠券类型 */
    public int couponType;
    public String couponUseDesc;//满2500元可用
    public String expireDate;
    public double percent;
    public String promotionId;
    /**
     * Starts true, so a coupon counts as receivable unless the value is set otherwise.
     */
    public boolean canReceive = true;
    /**
     * Order-amount bounds are kept as BigDecimal; either one is null while unset, and toString
     * then prints null.
     */
    public BigDecimal useOrderAmountFrom;

   public BigDecimal useOrderAmountTo;

    public int couponUseType;
   public String speacialAreaId;

    @Override
    public String toString() {
        return "OrderCouponReceive{" +
                "amount=" + amount +
                ", couponDesc='" + couponDesc + '\'' +
                ", couponName='" + couponName + '\'' +
                ", couponTemplateId='" + couponTemplateId + '\'' +
                ", couponType=" + couponType +
                ", couponUseDesc='" + couponUseDesc + '\'' +
                ", expireDate='" + expireDate + '\'' +
                ", percent=" + percent +
                ", promotionId='" + promotionId + '\'' +
                ", canReceive=" + canReceive +
                ", useOrderAmountFrom=" + useOrderAmountFrom +
                ", useOrderAmountTo=" + useOrderAmountTo +
                '}';
    }

    /**
     * Each call returns a new list of three separate 打折券 instances with percent 0.9 and fixed
     * texts. amount, couponName, couponTemplateId and promotionId keep their defaults of 0 or
     * null.
     */
    public static List<OrderCouponReceive> getTestItems() {
        List<OrderCouponReceive> orderCouponReceives = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            OrderCouponReceive couponProduct = new OrderCouponReceive();
            couponProduct.couponType = ApiConstants.CouponType.打折券.type;
            couponProduct.percent = 0.9;
            couponProduct.couponUseDesc = "满2500元可用";
            couponProduct.couponDesc = "示例商城自营白酒专用券";
            couponProduct.expireDate = "有效期至:2018.11.30";
            orderCouponReceives.add(couponProduct);
        }
        return orderCouponReceives;
    }
}
