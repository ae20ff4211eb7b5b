/*
 * One line item: SKU, count, unit price with its unit, and a line amount. The unit price is a
 * double, but orderAmount is a BigDecimal that stays null until assigned.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;
import java.math.BigDecimal;

public class GatherOrderItemVO implements Serializable {
	public String itemId;
	public String productSkuId;
	public int count;
	public double price;
	public String priceUnit;
	public BigDecimal orderAmount;

	@Override
	public String toString() {
		return "GatherOrderItemVO{" +
				"itemId='" + itemId + '\'' +
				", productSkuId='" + productSkuId + '\'' +
				", count=" + count +
				", price=" + price +
				", priceUnit='" + priceUnit + '\'' +
				", orderAmount=" + orderAmount +
				'}';
	}
}
