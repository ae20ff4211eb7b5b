/*
 * Carries the details of one redemption code as a serializable bean: its validity window, state,
 * target product, thresholds, and the values for each kind of offer it can carry. The class does
 * no work of its own; each getter returns the stored field and each setter overwrites it, with no
 * cross-field checks. Which offer fields hold values is left to whoever fills the object.
 */
package com.mirito.himalaya.trading.mallprotocol.customer.core.model.couponcode.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class CouponCodeDetailVO implements Serializable {
    /**
     * 兑劵码ID
     */
    private Integer codeId;

    /**
     * 失效时间
     */
    private Long expireTime;

    /**
     * 生效时间
     */
    private Long effectivetime;

    /**
     * 状态
     */
    private Integer state;

    /**
     * 需要兑换的商品
     */
	private String productSkuId;

	/**
	 * 兑换方式名称
	 */
	private String couponCodeName;

    /**
     * 商品规格名称
     */
    private String productInfoSpecName;

    /**
     * 参与售卖方式
     */
    private Integer joinMode;

    /**
     * 订单总金额达到后兑换
     */
    private BigDecimal minBuyAmount;

    /**
     * 订单数量达到后兑换
     */
    private Integer minBuyCount;

    /**
     * 兑换方式
     */
    private Integer couponCodeType;

	/**
	 * 满减券金额
	 */
	private BigDecimal couponAmount;

	/**
	 * 折扣券比率
	 */
	private BigDecimal percent;

	/**
	 * 折扣券折扣上限
	 */
	private BigDecimal maxDiscountAmount;

    /**
     * 需要达到的购买数
     */
    private Integer buyCount;

	/**
	 * 赠送数
	 */
	private Integer giveCount;

	/**
	 * 赠送商品的单位名称
	 */
	private String giveUnit;

	/**
	 * 降价金额
	 */
	private BigDecimal specialPrice;

	/**
	 * 降价金额的单位名称
	 */
	private String specialPriceUnit;

	/**
	 * 商品名称
	 */
	private String productName;

	/**
	 * 促销价类型
	 */
	private Integer specialPriceType;

	/**
	 * 商品限购数量
	 */
	private int limitPurchaseNum;

    public Integer getCodeId() {
        return codeId;
    }

    public void setCodeId(Integer codeId) {
        this.codeId = codeId;
    }

    /**
     * Expiry and effective times are Long values with no unit shown here. They can be null, and
     * unboxing a null to long throws a NullPointerException.
     */
    public Long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * The accessor names spell the property effectivetime with a lower-case t, so bean-based
     * mappers see that exact name. Renaming the methods renames the property.
     */
    public Long getEffectivetime() {
        return effectivetime;
    }

    public void setEffectivetime(Long effectivetime) {
        this.effectivetime = effectivetime;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

	public String getProductSkuId() {
		return productSkuId;
	}

	public void setProductSkuId(String productSkuId) {
		this.productSkuId = productSkuId;
	}

	public String getCouponCodeName() {
		return couponCodeName;
	}

	public void setCouponCodeName(String couponCodeName) {
		this.couponCodeName = couponCodeName;
	}

	public String getProductInfoSpecName() {
		return productInfoSpecName;
	}

	public void setProductInfoSpecName(String productInfoSpecName) {
		this.productInfoSpecName = productInfoSpecName;
	}

	public Integer getJoinMode() {
		return joinMode;
	}

	public void setJoinMode(Integer joinMode) {
		this.joinMode = joinMode;
	}

	public BigDecimal getMinBuyAmount() {
        return minBuyAmount;
    }

    public void setMinBuyAmount(BigDecimal minBuyAmount) {
        this.minBuyAmount = minBuyAmount;
    }

    public Integer getMinBuyCount() {
        return minBuyCount;
    }

    public void setMinBuyCount(Integer minBuyCount) {
        this.minBuyCount = minBuyCount;
    }

    /**
     * couponCodeType is stored as a plain Integer. It is not used here to clear or check the offer
     * fields that follow it, such as couponAmount, percent or giveCount.
     */
    public Integer getCouponCodeType() {
        return couponCodeType;
    }

    public void setCouponCodeType(Integer couponCodeType) {
        this.couponCodeType = couponCodeType;
    }

	public BigDecimal getCouponAmount() {
		return couponAmount;
	}

	public void setCouponAmount(BigDecimal couponAmount) {
		this.couponAmount = couponAmount;
	}

	/**
	 * percent and maxDiscountAmount are independent BigDecimal fields, and no cap is applied when
	 * either is set. Their accessors sit apart in the class, which has no effect on behaviour.
	 */
	public BigDecimal getPercent() {
		return percent;
	}

	public void setPercent(BigDecimal percent) {
		this.percent = percent;
	}

	/**
	 * buyCount and giveCount are Integer, so either may be null, and arithmetic on them must check
	 * for null first.
	 */
	public Integer getBuyCount() {
		return buyCount;
	}

	public void setBuyCount(Integer buyCount) {
		this.buyCount = buyCount;
	}

	public Integer getGiveCount() {
		return giveCount;
	}

	public void setGiveCount(Integer giveCount) {
		this.giveCount = giveCount;
	}

	public String getGiveUnit() {
		return giveUnit;
	}

	public void setGiveUnit(String giveUnit) {
		this.giveUnit = giveUnit;
	}

	/**
	 * specialPrice and its unit text are stored separately, so setting one does not set or clear
	 * the other.
	 */
	public BigDecimal getSpecialPrice() {
		return specialPrice;
	}

	public void setSpecialPrice(BigDecimal specialPrice) {
		this.specialPrice = specialPrice;
	}

	public String getSpecialPriceUnit() {
		return specialPriceUnit;
	}

	public void setSpecialPriceUnit(String specialPriceUnit) {
		this.specialPriceUnit = specialPriceUnit;
	}

	public BigDecimal getMaxDiscountAmount() {
		return maxDiscountAmount;
	}

	public void setMaxDiscountAmount(BigDecimal maxDiscountAmount) {
		this.maxDiscountAmount = maxDiscountAmount;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public Integer getSpecialPriceType() {
		return specialPriceType;
	}

	public void setSpecialPriceType(Integer specialPriceType) {
		this.specialPriceType = specialPriceType;
	}

	/**
	 * Unlike the other counts, limitPurchaseNum is a primitive int. An unset value reads as 0 and
	 * cannot be told apart from an explicit zero.
	 */
	public int getLimitPurchaseNum() {
		return limitPurchaseNum;
	}

	public void setLimitPurchaseNum(int limitPurchaseNum) {
		this.limitPurchaseNum = limitPurchaseNum;
	}

}
