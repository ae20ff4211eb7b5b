package com.mirito.ydatabase.entity;

/**
 * A coupon or discount tier as YDatabase's hints read it: spend reachAmount, get reduceAmount
 * off. useOrderAmountFrom and amount are the same two figures under the coupon list's names.
 */
public class CouponVO {
    public double reachAmount;
    public double reduceAmount;
    public double useOrderAmountFrom;
    public double amount;
}
