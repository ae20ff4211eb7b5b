package com.mirito.himalaya.trading.mallprotocol.customer.core.service;

import com.mirito.himalaya.trading.mallprotocol.customer.core.model.useraddress.dto.UserAddressDTO;
import com.mirito.himalaya.trading.mallprotocol.customer.core.model.useraddress.vo.UserAddressDetailVO;
import com.mirito.himalaya.trading.mallprotocol.customer.core.model.useraddress.vo.UserAddressListVO;
import com.mirito.himalaya.trading.userauth.core.dto.bizuser.MallUserIdentity;

import java.util.List;
import java.util.Set;

/**
 * Address ids go in as String, but addUserAddress and saveUserAddress return Integer, so callers
 * convert the returned id before passing it to the other methods. saveUserAddress covers both
 * create and update, and listUserAddresses accepts an optional vehicleIds set.
 */
public interface UserAddressService {

    /**
     * 获取用户收货地址详情
     * 
     * @param addressId
     * @return
     */
    UserAddressDetailVO getUserAddressDetail(String addressId);

    /**
     * 获取用户收货地址列表
     * 
     * @param userIdentity
     * @param vehicleIds 车辆id 可选参数
     * @return
     */
    List<UserAddressListVO> listUserAddresses(MallUserIdentity userIdentity, Set<Integer> vehicleIds);

    /**
     * 更新用户收货地址
     * 
     * @param userIdentity
     * @param userAddressSaveInput
     */
    void updateUserAddress(MallUserIdentity userIdentity, UserAddressDTO userAddressSaveInput);

    /**
     * 删除用户收货地址
     * 
     * @param addressId
     * @param userIdentity
     */
    void deleteUserAddress(String addressId, MallUserIdentity userIdentity);

    /**
     * 创建用户收货地址
     * 
     * @param userIdentity
     * @param userAddressSaveInput
     */
    Integer addUserAddress(MallUserIdentity userIdentity, UserAddressDTO userAddressSaveInput);

    /**
     * 设置默认地址
     * 
     * @param addressId
     * @param userIdentity
     */
    void setDefaultUserAddress(String addressId, MallUserIdentity userIdentity);

    /**
     * 创建更新用户收货地址
     * 
     * @param userIdentity
     * @param userAddressInput
     */
    Integer saveUserAddress(MallUserIdentity userIdentity, UserAddressDTO userAddressInput);

}
