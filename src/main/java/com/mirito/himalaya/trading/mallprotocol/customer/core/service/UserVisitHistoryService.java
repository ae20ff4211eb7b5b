package com.mirito.himalaya.trading.mallprotocol.customer.core.service;

import com.mirito.himalaya.trading.userauth.core.dto.bizuser.MallUserIdentity;

/**
 * 用户浏览记录接口
 */
public interface UserVisitHistoryService {

    /**
     * 记录用户浏览
     * 
     * @param userIdentity
     */
    void recordVisit(MallUserIdentity userIdentity);

}
