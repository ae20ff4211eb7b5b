package com.mirito.himalaya.trading.mallprotocol.customer.core.model.coupon.vo;

import java.io.Serializable;

/**
 * Shop a coupon belongs to (held by CouponListVO).
 * The service interfaces name this type only; the app reads none of its members.
 */
public class CouponShopVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
