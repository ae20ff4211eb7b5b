package com.mirito.himalaya.trading.mallprotocol.customer.core.model.dto;

import java.io.Serializable;

/**
 * Input for checking whether a user logs in from another device.
 * The service interfaces name this type only; the app reads none of its members.
 */
public class CheckUserMultiDeviceDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
