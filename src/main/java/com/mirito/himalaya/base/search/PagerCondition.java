package com.mirito.himalaya.base.search;

import java.io.Serializable;

/**
 * Paging condition (which page, how many) passed to the contract's paged queries.
 * The service interfaces name this type only; the app reads none of its members.
 */
public class PagerCondition implements Serializable {

    private static final long serialVersionUID = 1L;
}
