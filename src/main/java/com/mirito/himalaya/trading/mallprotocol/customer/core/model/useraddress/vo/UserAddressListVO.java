package com.mirito.himalaya.trading.mallprotocol.customer.core.model.useraddress.vo;

import java.io.Serializable;

/**
 * One address in a user's address list.
 * The service interfaces name this type only; the app reads none of its members.
 */
public class UserAddressListVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
