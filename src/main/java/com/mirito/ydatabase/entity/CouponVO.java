package com.mirito.ydatabase.entity;

/**
 * A coupon or discount tier as YDatabase's hints read it: spend reachAmount, get reduceAmount
 * off.
 */
public class CouponVO {
    public double reachAmount;
    public double reduceAmount;
}
