package com.mirito.himalaya.trading.mallprotocol.customer.core.service;

import com.mirito.himalaya.trading.mallprotocol.customer.core.model.userauth.dto.ValidateUserInfoDTO;
import com.mirito.himalaya.trading.userauth.core.dto.bizuser.MallUserIdentity;

/**
 * 用户认证相关接口
 */
public interface UserAuthService {

    /**
     * 验证用户信息有效性
     * 
     * @param validateUserInfoInput
     * @param userIdentity
     */
    void validateUserInfo(ValidateUserInfoDTO validateUserInfoInput, MallUserIdentity userIdentity);

}
