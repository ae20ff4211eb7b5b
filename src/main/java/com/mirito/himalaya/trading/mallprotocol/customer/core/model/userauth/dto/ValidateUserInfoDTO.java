package com.mirito.himalaya.trading.mallprotocol.customer.core.model.userauth.dto;

import java.io.Serializable;

/**
 * Input for validating a user's identity info.
 * The service interfaces name this type only; the app reads none of its members.
 */
public class ValidateUserInfoDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
