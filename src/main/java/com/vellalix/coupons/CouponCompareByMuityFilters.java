/*
 * Orders coupons in three steps. First by useOrderAmountFrom, smallest first. Ties are ordered by
 * timeExpired read as yyyy-MM-dd, earliest first. If those also tie, larger amount comes first.
 * When a date cannot be parsed, compare_date gives 0 and the amount rule decides, so bad dates
 * never stop a sort.
 */
package com.vellalix.coupons;

import android.util.Log;

import com.vellalix.common.rsbean.CouponVO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

/**
 * 排序原则: 1 订单金额(满减) 2 过期时间 3 满减优惠从大到小
 *
 */

public class CouponCompareByMuityFilters implements Comparator<CouponVO> {

    @Override
    public int compare(CouponVO o1, CouponVO o2) {
        if (o1.useOrderAmountFrom > o2.useOrderAmountFrom) {
            return 1;
        } else if (o2.useOrderAmountFrom > o1.useOrderAmountFrom) {
            return -1;
        } else {
            if (o1.useOrderAmountFrom == o2.useOrderAmountFrom) {
                if (compare_date(o1.timeExpired, o2.timeExpired) != 0) {
                    return compare_date(o1.timeExpired, o2.timeExpired);
                } else {
                    // The arguments are swapped to sort by amount, largest first. For example,
                    // with equal thresholds and dates and amounts 10 and 5, Double.compare(5, 10)
                    // is -1, so the 10 coupon sorts first.
                    return Double.compare(o2.amount,o1.amount);
                }
            }
            // Reached only when a threshold is NaN, because then none of the comparisons above
            // hold.
            return 0;
        }
    }

    /**
     * Returns 1, -1 or 0 by comparing the parsed times. Any exception during parsing, including a
     * null string, leaves the result at 0, so the two dates count as equal.
     */
    public int compare_date(String date1, String date2) {
        int result = 0;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = df.parse(date1);
            Date dt2 = df.parse(date2);

            if (dt1.getTime() > dt2.getTime()) {
                Log.i("date_compare", "dt1 在dt2前");
                result = 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                Log.i("date_compare", "dt1在dt2后");
                result = -1;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }
}
