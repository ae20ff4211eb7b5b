/*
 * Describes one coupon in a list response as a serializable bean with no logic. Money values are
 * BigDecimal, validity times are String, and usability is a Boolean paired with a reason text. The
 * two nested objects, a template and a shop, are stored by reference, and their getters return
 * whatever was last set.
 */
package com.mirito.himalaya.trading.mallprotocol.customer.core.model.coupon.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class CouponListVO implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized forms readable across field changes, as long as
	 * those changes stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String couponId;

	private BigDecimal amount;

	private BigDecimal percent;

	/**
	 * The two bounds are held separately, and nothing here checks that from is not above to, so
	 * the setters accept any pair.
	 */
	private BigDecimal useOrderAmountFrom;

	private BigDecimal useOrderAmountTo;

	private Integer couponState; // 优惠券状态

	/**
	 * Effective and expiry times are kept as text, so any ordering or comparison has to parse them
	 * first.
	 */
	private String timeEffective;

	private String timeExpired;

	private String couponDesc;

	private String useDescription;

	/**
	 * This is Boolean, not boolean, so it can be null when unset. canNotUseReason is a separate
	 * field and is not cleared or filled when this flag changes.
	 */
	private Boolean canUseable;

	private String canNotUseReason;

	private CouponTemplateVO couponTemplate;

	private CouponShopVO shopInfo;

	public String getCouponId() {
		return couponId;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public BigDecimal getPercent() {
		return percent;
	}

	public void setPercent(BigDecimal percent) {
		this.percent = percent;
	}

	public BigDecimal getUseOrderAmountFrom() {
		return useOrderAmountFrom;
	}

	public void setUseOrderAmountFrom(BigDecimal useOrderAmountFrom) {
		this.useOrderAmountFrom = useOrderAmountFrom;
	}

	public BigDecimal getUseOrderAmountTo() {
		return useOrderAmountTo;
	}

	public void setUseOrderAmountTo(BigDecimal useOrderAmountTo) {
		this.useOrderAmountTo = useOrderAmountTo;
	}

	public Integer getCouponState() {
		return couponState;
	}

	public void setCouponState(Integer couponState) {
		this.couponState = couponState;
	}

	public String getTimeEffective() {
		return timeEffective;
	}

	public void setTimeEffective(String timeEffective) {
		this.timeEffective = timeEffective;
	}

	public String getTimeExpired() {
		return timeExpired;
	}

	public void setTimeExpired(String timeExpired) {
		this.timeExpired = timeExpired;
	}

	public String getCouponDesc() {
		return couponDesc;
	}

	public void setCouponDesc(String couponDesc) {
		this.couponDesc = couponDesc;
	}

	public String getUseDescription() {
		return useDescription;
	}

	public void setUseDescription(String useDescription) {
		this.useDescription = useDescription;
	}

	public Boolean getCanUseable() {
		return canUseable;
	}

	public void setCanUseable(Boolean canUseable) {
		this.canUseable = canUseable;
	}

	public String getCanNotUseReason() {
		return canNotUseReason;
	}

	public void setCanNotUseReason(String canNotUseReason) {
		this.canNotUseReason = canNotUseReason;
	}

	public CouponTemplateVO getCouponTemplate() {
		return couponTemplate;
	}

	public void setCouponTemplate(CouponTemplateVO couponTemplate) {
		this.couponTemplate = couponTemplate;
	}

	public CouponShopVO getShopInfo() {
		return shopInfo;
	}

	public void setShopInfo(CouponShopVO shopInfo) {
		this.shopInfo = shopInfo;
	}


}
