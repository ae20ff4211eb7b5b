package com.mirito.himalaya.trading.mallprotocol.customer.core.model.personalbank.vo;

import java.io.Serializable;

/**
 * Result of starting a recharge payment.
 * The service interfaces name this type only; the app reads none of its members.
 */
public class StartPaymentResultVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
