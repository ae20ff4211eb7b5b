/*
 * Describes one receivable coupon offer as a serializable bean, with plain getters and setters and
 * no checks between fields.
 */
package com.mirito.himalaya.trading.mallprotocol.customer.core.model.coupon.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 用于返回可领取的优惠券列表
 * 
 *
 */
public class CouponReceiveListVO implements Serializable {

	private String promotionId; // 促销活动id

	private BigDecimal amount; // 金额

	/**
	 * The counts and the received flag are primitives, so an object that was never filled in reads
	 * as zero remaining, zero total and not received, rather than null.
	 */
	private int surplusCount; // 剩余优惠券

	private int warningNum;// 即将面临抢完的数量

	private String effectDate; // 生效时间

	private String expireDate; // 失效时间

	private String couponDesc; // 使用说明

	private boolean alreadyReceived;// 是否领取

	/**
	 * Nothing ties couponTotalCount to surplusCount or warningNum. Each setter stores its value
	 * alone, so a remaining count above the total is not rejected.
	 */
	private int couponTotalCount; // 优惠券的总数量

	public String getPromotionId() {
		return promotionId;
	}

	public void setPromotionId(String promotionId) {
		this.promotionId = promotionId;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public int getSurplusCount() {
		return surplusCount;
	}

	public void setSurplusCount(int surplusCount) {
		this.surplusCount = surplusCount;
	}

	public int getWarningNum() {
		return warningNum;
	}

	public void setWarningNum(int warningNum) {
		this.warningNum = warningNum;
	}

	public String getEffectDate() {
		return effectDate;
	}

	public void setEffectDate(String effectDate) {
		this.effectDate = effectDate;
	}

	public String getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}

	public String getCouponDesc() {
		return couponDesc;
	}

	public void setCouponDesc(String couponDesc) {
		this.couponDesc = couponDesc;
	}

	public boolean isAlreadyReceived() {
		return alreadyReceived;
	}

	public void setAlreadyReceived(boolean alreadyReceived) {
		this.alreadyReceived = alreadyReceived;
	}

	public int getCouponTotalCount() {
		return couponTotalCount;
	}

	public void setCouponTotalCount(int couponTotalCount) {
		this.couponTotalCount = couponTotalCount;
	}

}
