package com.mirito.himalaya.trading.mallprotocol.customer.core.model.bonus.vo;

import java.io.Serializable;

/**
 * One bonus in a user's bonus list.
 * The service interfaces name this type only; the app reads none of its members.
 */
public class BonusListVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
