package com.mirito.himalaya.trading.userauth.core.dto.bizuser;

import java.io.Serializable;

/**
 * Identity of the signed-in mall user that the contract's services act for.
 * The service interfaces name this type only; the app reads none of its members.
 */
public class MallUserIdentity implements Serializable {

    private static final long serialVersionUID = 1L;
}
