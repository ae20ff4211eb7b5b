/*
 * Serializable holder for five public coupon fields, a message string plus an amount and a count
 * for each of two pairs; toString prints all five, with currentAmount before currentCount.
 */
package com.vellalix.productnew.utils;

import java.io.Serializable;

/**
 * 卡券信息
 */

public class CouponCodeCantUseVo implements Serializable {

    public double lessAmount;
    public int lessCount;
    public String cantUseStr;
    public int currentCount;
    public double currentAmount;


    @Override
    public String toString() {
        return "CouponCodeCantUseVo{" +
                "lessAmount=" + lessAmount +
                ", lessCount=" + lessCount +
                ", cantUseStr='" + cantUseStr + '\'' +
                ", currentAmount=" + currentAmount +
                ", currentCount=" + currentCount +
                '}';
    }
}
