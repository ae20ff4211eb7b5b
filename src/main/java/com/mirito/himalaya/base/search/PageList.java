package com.mirito.himalaya.base.search;

import java.io.Serializable;

/**
 * One page of a paged list of T, the answer of the contract's paged queries.
 * The service interfaces name this type only; the app reads none of its members.
 */
public class PageList<T> implements Serializable {

    private static final long serialVersionUID = 1L;
}
