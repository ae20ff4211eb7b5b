/*
 * Wraps a single selling price as a serializable value with a readable toString.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;

/**
 * 
 * 描述:价格实体
 */
@SuppressWarnings("serial")
public class PriceVo implements Serializable {

	/** 售价 */
	public double sellPrice;


	@Override
	public String toString() {
		return "PriceVo{" +
				"sellPrice=" + sellPrice +
				'}';
	}
}
