/*
 * Describes one price discount rule: its id, the purchase quantity it applies to, the amount taken
 * off and a text description.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;

public class PriceDiscountVO implements Serializable {

	/**
	 * Fixed, so serialized forms stay readable while this value is unchanged, even after members
	 * are added.
	 */
	private static final long serialVersionUID = -6871741922266362662L;

	/**
	 * 规则id
	 */
	public String discountId;
	
	/**
	 * 购买数量
	 */
	public int buyQuantity;
	
	/**
	 * 折扣金额
	 */
	public double reduceAmount;
	
	/**
	 * 折扣说明
	 */
	public String discountDesc;

    @Override
    public String toString() {
        return "PriceDiscountVO{" +
                "discountId='" + discountId + '\'' +
                ", buyQuantity=" + buyQuantity +
                ", reduceAmount=" + reduceAmount +
                ", discountDesc='" + discountDesc + '\'' +
                '}';
    }
}
