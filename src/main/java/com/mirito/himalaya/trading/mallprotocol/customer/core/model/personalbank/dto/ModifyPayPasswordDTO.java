package com.mirito.himalaya.trading.mallprotocol.customer.core.model.personalbank.dto;

import java.io.Serializable;

/**
 * Input for changing the pay password.
 * The service interfaces name this type only; the app reads none of its members.
 */
public class ModifyPayPasswordDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
