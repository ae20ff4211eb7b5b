/*
 * Carries coupon totals by kind back to a caller as a serializable bean. It holds three Integer
 * counts and one nested CashCouponCountVO object, each read and written only through its own
 * getter and setter.
 */
package com.mirito.himalaya.trading.mallprotocol.customer.core.model.coupon.vo;

import java.io.Serializable;

/**
 * 用于返回优惠券数量的VO
 *
 */
public class CouponCountVO implements Serializable {

    private Integer cashCount; //现金券总数

    private Integer discountCount; //折扣券总数

    private Integer giftCount; //礼品券总数

    private CashCouponCountVO cashCouponCount; //满减券总数


    /**
     * The Integer counts start as null, not 0, so a caller that unboxes an unset count to int gets
     * a NullPointerException.
     */
    public Integer getCashCount() {
        return cashCount;
    }

    public void setCashCount(Integer cashCount) {
        this.cashCount = cashCount;
    }

    public Integer getDiscountCount() {
        return discountCount;
    }

    public void setDiscountCount(Integer discountCount) {
        this.discountCount = discountCount;
    }

    public Integer getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(Integer giftCount) {
        this.giftCount = giftCount;
    }

    public CashCouponCountVO getCashCouponCount() {
        return cashCouponCount;
    }

    public void setCashCouponCount(CashCouponCountVO cashCouponCount) {
        this.cashCouponCount = cashCouponCount;
    }
}
