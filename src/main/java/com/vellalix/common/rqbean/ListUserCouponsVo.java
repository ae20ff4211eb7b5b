/*
 * Serializable filter for listing a user's coupons by state, type, use scene, and whether the
 * coupons were taken by a shop.
 */
package com.vellalix.common.rqbean;

import java.io.Serializable;

/**
 * 优惠券列表
 *
 */
public class ListUserCouponsVo implements Serializable {

	/**
	 * 优惠券状态
	 */
	public int couponState;

	/**
	 * 优惠券类型
	 */
	public int couponType;


	/**
	 * 优惠券可使用场景
	 */
	public Integer couponUseType;

	/**
	 * 商家领取优惠券（true）
	 */
	public boolean shopCoupon;

	/**
	 * This constructor leaves couponUseType null, and toString prints it as null. The
	 * four-argument constructor boxes its int into that field.
	 */
	public ListUserCouponsVo(int couponState, int couponType, boolean shopCoupon) {
		this.couponState = couponState;
		this.couponType = couponType;
		this.shopCoupon = shopCoupon;
	}

	public ListUserCouponsVo(int couponState, int couponType, int couponUseType, boolean shopCoupon) {
		this.couponState = couponState;
		this.couponType = couponType;
		this.couponUseType = couponUseType;
		this.shopCoupon = shopCoupon;
	}

	@Override
	public String toString() {
		return "ListUserCouponsVo{" +
				"couponState=" + couponState +
				", couponType=" + couponType +
				", couponUseType=" + couponUseType +
				", shopCoupon=" + shopCoupon +
				'}';
	}
}
