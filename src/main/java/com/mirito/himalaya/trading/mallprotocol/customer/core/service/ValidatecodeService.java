package com.mirito.himalaya.trading.mallprotocol.customer.core.service;

import com.mirito.himalaya.trading.mallprotocol.customer.core.model.validatecode.dto.ValidateDTO;

/**
 * 验证码相关接口
 */
public interface ValidatecodeService {

    /**
     * 校验验证码
     * 
     * @param validateInput
     * @return
     */
    Boolean checkValidateCode(ValidateDTO validateInput);

}
