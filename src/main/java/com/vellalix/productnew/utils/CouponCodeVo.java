/*
 * Serializable record of one coupon code's data in public fields that callers read and write
 * directly. Its only behavior is toString and a getter that returns limitPurchaseNum.
 */
package com.vellalix.productnew.utils;

import java.io.Serializable;

public class CouponCodeVo implements Serializable {

    public int buyCount;
    public String code;
    public int codeId;
    public double couponAmount;
    public String couponCodeName;
    public int couponCodeType;
    public long expireTime;
    public int giveCount;
    public String giveUnit;
    public int joinMode;
    /**
     * Returned unchanged by getCodeLimitCount and left out of toString.
     */
    public int limitPurchaseNum;
    public double minBuyAmount;
    public double maxDiscountAmount;
    public String productSkuId;
    public int minBuyCount;
    public double percent;
    /**
     * Not printed by toString, unlike productInfoSpecName.
     */
    public String productName;
    public String productInfoSpecName;

    public double specialPrice;

    public String specialPriceUnit;

    public int state;


    /**
     * Lists every field except limitPurchaseNum and productName and quotes the strings, so a null
     * string prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "CouponCodeVo{" +
                "buyCount=" + buyCount +
                ", code='" + code + '\'' +
                ", codeId=" + codeId +
                ", couponAmount=" + couponAmount +
                ", couponCodeName='" + couponCodeName + '\'' +
                ", couponCodeType=" + couponCodeType +
                ", expireTime=" + expireTime +
                ", giveCount=" + giveCount +
                ", giveUnit='" + giveUnit + '\'' +
                ", joinMode=" + joinMode +
                ", minBuyAmount=" + minBuyAmount +
                ", maxDiscountAmount=" + maxDiscountAmount +
                ", productSkuId='" + productSkuId + '\'' +
                ", minBuyCount=" + minBuyCount +
                ", percent=" + percent +
                ", productInfoSpecName='" + productInfoSpecName + '\'' +
                ", specialPrice=" + specialPrice +
                ", specialPriceUnit='" + specialPriceUnit + '\'' +
                ", state=" + state +
                '}';
    }

    /**
     * 获取限购数
     */
    public int getCodeLimitCount() {
        return limitPurchaseNum;
    }
}
