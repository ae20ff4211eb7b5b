/*
 * Describes one coupon shown in a popup; the private fields have no setters and are read through
 * getters, and the getCoupon factory fills amount, threshold and expiry for callers that build
 * coupons locally.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;

public class PopupCoupon implements Serializable{
    /** 抵扣金额*/
    private double couponAmount;
    /** 到期时间*/
    private long expiredTime;
    /** 优惠券规则ID*/
    private String ruleId;
    /** 优惠券模板名称*/
    private String templateName;
    /** 使用条件金额*/
    private double useConditionAmount;

    public double getCouponAmount() {return couponAmount;}
    public long getExpiredTime() {return expiredTime;}
    public String getRuleId() {return ruleId;}
    public String getTemplateName() {return templateName;}
    public double getUseConditionAmount() {return useConditionAmount;}

    @Override
    public String toString() {
        return "PopupCoupon{" +
                "couponAmount=" + couponAmount +
                ", expiredTime=" + expiredTime +
                ", ruleId='" + ruleId + '\'' +
                ", templateName='" + templateName + '\'' +
                ", useConditionAmount=" + useConditionAmount +
                '}';
    }

    /**
     * Builds a coupon from the three values plus a fixed template name; ruleId stays null, so
     * getRuleId on the result returns null, and expiredTime is stored as given with no unit
     * conversion.
     */
    public static PopupCoupon getCoupon(double couponAmount, double useConditionAmount, long expiredTime) {
        PopupCoupon coupon = new PopupCoupon();
        coupon.couponAmount = couponAmount;
        coupon.useConditionAmount = useConditionAmount;
        coupon.expiredTime = expiredTime;
        coupon.templateName = "示例商城全场通用";
        return coupon;
    }
}
