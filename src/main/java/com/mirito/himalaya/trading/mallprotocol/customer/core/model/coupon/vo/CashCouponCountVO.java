package com.mirito.himalaya.trading.mallprotocol.customer.core.model.coupon.vo;

import java.io.Serializable;

/**
 * Counts of full-reduction coupons (held by CouponCountVO).
 * The service interfaces name this type only; the app reads none of its members.
 */
public class CashCouponCountVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
