package com.mirito.himalaya.trading.mallprotocol.customer.core.service;

import com.mirito.himalaya.trading.mallprotocol.customer.core.model.dto.CheckUserMultiDeviceDTO;
import com.mirito.himalaya.trading.mallprotocol.customer.core.model.dto.ValidateUserMultiDeviceDTO;
import com.mirito.himalaya.trading.userauth.core.dto.bizuser.MallUserIdentity;

/**
 * 用户多端登录服务相关接口
 */
public interface UserMultiDeviceService {

    /**
     * 用户多端登录校验
     * 
     * @param checkUserMultiDeviceInput
     * @param userIdentity
     * @return
     */
    Boolean checkMultiDevice(CheckUserMultiDeviceDTO checkUserMultiDeviceInput, MallUserIdentity userIdentity);

    /**
     * 验证用户多端登录信息
     * 
     * @param validateUserMultiDeviceInput
     * @param userIdentity
     */
    void validateMultiDevice(ValidateUserMultiDeviceDTO validateUserMultiDeviceInput, MallUserIdentity userIdentity);

}
