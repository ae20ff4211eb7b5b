package com.mirito.himalaya.trading.mallprotocol.customer.core.model.personalbank.vo;

import java.io.Serializable;

/**
 * Detail of one account payment record.
 * The service interfaces name this type only; the app reads none of its members.
 */
public class AccountPaymentRecordDetailVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
