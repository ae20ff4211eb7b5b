package com.mirito.himalaya.trading.mallprotocol.customer.core.model.dto;

import java.io.Serializable;

/**
 * Input for validating a login from another device.
 * The service interfaces name this type only; the app reads none of its members.
 */
public class ValidateUserMultiDeviceDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
