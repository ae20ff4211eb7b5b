/*
 * Declares one lookup that returns the details of a coupon exchange code, found by its unique
 * code, for the given mall user.
 */
package com.mirito.himalaya.trading.mallprotocol.customer.core.service;

import com.mirito.himalaya.trading.mallprotocol.customer.core.model.couponcode.vo.CouponCodeDetailVO;
import com.mirito.himalaya.trading.userauth.core.dto.bizuser.MallUserIdentity;

public interface UserCouponCodeService {

    /**
     * 获取用户优惠兑换券详情
     * 
     * @param uniqueCode
     * @param mallUserIdentity
     * @return
     */
    CouponCodeDetailVO getCouponCodeDetail(String uniqueCode, MallUserIdentity mallUserIdentity);

}
