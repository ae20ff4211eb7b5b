/*
 * Groups the coupons offered at checkout with a count, a total and the SKU ids they apply to;
 * haveCoupons is its only check.
 */
package com.vellalix.common.rsbean;

import java.util.List;

/**
 * @Bref 结算页券信息vo.
 */

public class CouponGroupVO {

    public int couponNum;
    public double totalAmount;
    public List<String> usableSkuIds;
    public List<CouponVO> coupons;

    /**
     * 是否有券
     */
    public boolean haveCoupons() {
        // Judged from the coupons list alone. couponNum is not consulted, so the two can disagree.
        return coupons != null && !coupons.isEmpty();
    }

    @Override
    public String toString() {
        return "CouponGroupVO{" +
                "couponNum=" + couponNum +
                ", totalAmount=" + totalAmount +
                ", usableSkuIds=" + usableSkuIds +
                ", coupons=" + coupons +
                '}';
    }
}
