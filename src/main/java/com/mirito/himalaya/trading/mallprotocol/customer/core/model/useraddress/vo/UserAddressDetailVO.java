package com.mirito.himalaya.trading.mallprotocol.customer.core.model.useraddress.vo;

import java.io.Serializable;

/**
 * Detail of one user address.
 * The service interfaces name this type only; the app reads none of its members.
 */
public class UserAddressDetailVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
