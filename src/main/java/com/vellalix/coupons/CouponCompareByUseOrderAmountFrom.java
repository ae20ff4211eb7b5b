/*
 * Orders coupons by useOrderAmountFrom, smallest first, and at equal thresholds by amount, largest
 * first. For example, with thresholds 100, 100 and 50 and amounts 5, 10 and 3, the order is 50/3,
 * then 100/10, then 100/5.
 */
package com.vellalix.coupons;

import com.vellalix.common.rsbean.CouponVO;

import java.util.Comparator;

public class CouponCompareByUseOrderAmountFrom implements Comparator<CouponVO> {

    @Override
    public int compare(CouponVO o1, CouponVO o2) {
        if (o1.useOrderAmountFrom > o2.useOrderAmountFrom) {
            return 1;
        } else if (o2.useOrderAmountFrom > o1.useOrderAmountFrom) {
            return -1;
        } else {
            if (o1.useOrderAmountFrom == o2.useOrderAmountFrom) {
                return Double.compare(o2.amount,o1.amount);
            }
            return 0;
        }
    }
}
