package com.mirito.himalaya.trading.mallprotocol.customer.core.model.useraddress.dto;

import java.io.Serializable;

/**
 * Address to save for a user (input of UserAddressService).
 * The service interfaces name this type only; the app reads none of its members.
 */
public class UserAddressDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
