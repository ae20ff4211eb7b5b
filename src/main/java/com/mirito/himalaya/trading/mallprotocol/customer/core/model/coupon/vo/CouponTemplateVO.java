package com.mirito.himalaya.trading.mallprotocol.customer.core.model.coupon.vo;

import java.io.Serializable;

/**
 * Template a coupon was issued from (held by CouponListVO).
 * The service interfaces name this type only; the app reads none of its members.
 */
public class CouponTemplateVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
