package com.mirito.himalaya.trading.mallprotocol.customer.core.service;

import com.mirito.himalaya.base.search.PageList;
import com.mirito.himalaya.base.search.PagerCondition;
import com.mirito.himalaya.trading.mallprotocol.customer.core.model.coupon.dto.CouponListDTO;
import com.mirito.himalaya.trading.mallprotocol.customer.core.model.coupon.vo.CouponCountVO;
import com.mirito.himalaya.trading.mallprotocol.customer.core.model.coupon.vo.CouponListVO;
import com.mirito.himalaya.trading.mallprotocol.customer.core.model.coupon.vo.CouponReceiveListVO;
import com.mirito.himalaya.trading.userauth.core.dto.bizuser.MallUserIdentity;

/**
 * couponId and uniqueCode are both Strings but identify different things. couponId names a coupon
 * for receiving or listing receipts, while uniqueCode is a redemption code for exchangeCoupon.
 * hasExpiredNotice in getCouponCount is optional, so null must be handled alongside true and
 * false.
 */
public interface UserCouponService {

    /**
     * 获取用户优惠券列表
     * 
     * @param couponListInput 查询条件
     * @param userIdentity 用户信息
     * @return
     */
    PageList<CouponListVO> listUserCoupons(CouponListDTO couponListInput, MallUserIdentity userIdentity);

    /**
     * 获取优惠券领取记录列表
     * 
     * @param couponId 优惠券id
     * @param userIdentity 用户信息
     * @param pagerCondition 分页条件
     * @return
     */
    PageList<CouponReceiveListVO> listCouponReceives(String couponId, MallUserIdentity userIdentity,
            PagerCondition pagerCondition);

    /**
     * 获取优惠券数量
     * 
     * @param userIdentity 用户信息
     * @param hasExpiredNotice 是否包含即将“过期”的券 可选
     * @return
     */
    CouponCountVO getCouponCount(MallUserIdentity userIdentity, Boolean hasExpiredNotice);

    /**
     * 领取优惠券
     * 
     * @param userIdentity 用户信息
     * @param couponId 输入参数 优惠券id
     */
    void receiveCoupon(MallUserIdentity userIdentity, String couponId);

    /**
     * 兑换优惠券
     * 
     * @param userIdentity 用户信息
     * @param uniqueCode 输入参数 优惠兑换券唯一码 必填
     */
    void exchangeCoupon(MallUserIdentity userIdentity, String uniqueCode);
}
