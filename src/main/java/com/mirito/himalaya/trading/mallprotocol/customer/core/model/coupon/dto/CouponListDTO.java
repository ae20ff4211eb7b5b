package com.mirito.himalaya.trading.mallprotocol.customer.core.model.coupon.dto;

import java.io.Serializable;

/**
 * Query for a user's coupon list.
 * The service interfaces name this type only; the app reads none of its members.
 */
public class CouponListDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
