package com.mirito.himalaya.trading.mallprotocol.customer.core.model.notice.vo;

import java.io.Serializable;

/**
 * One notice in a user's notice list.
 * The service interfaces name this type only; the app reads none of its members.
 */
public class UserNoticeListVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
