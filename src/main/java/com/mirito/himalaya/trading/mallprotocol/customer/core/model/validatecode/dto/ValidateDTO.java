package com.mirito.himalaya.trading.mallprotocol.customer.core.model.validatecode.dto;

import java.io.Serializable;

/**
 * Input for checking a validate code.
 * The service interfaces name this type only; the app reads none of its members.
 */
public class ValidateDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
