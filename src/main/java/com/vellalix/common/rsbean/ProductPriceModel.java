/*
 * Holds one product's price figures as public fields: numeric amounts as doubles, and
 * display-ready strings for the shown, interval, retail and spec price texts. priceDisplayType is
 * an int code that picks how the price is shown. The class does no arithmetic of its own; callers
 * read and write the fields directly.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;

public class ProductPriceModel implements Serializable{
	//有展示没有运算
	public String displayPrice;
	//尾款 或者 定金支付
	public double depositAmount;
	//可参团金额
	public double gatherOrderPrice;
	//区间价格
	public String intervalPrice;
	//拼多多价格
	public double joinAfterReduceAmount;
	//上次购买价格
	public double lastBuyPrice;
	//原价
	public double originalPrice;
	//销售价
	public double price;
	//价格下降
	public double reducePrice;
	//自提价格
	public double selfPickUpPrice;
	//自提降低多少
	public double selfPickUpReduceAmount;
	//售价(核算成本)
	public double sellPrice;
	//会员优惠价格
	public double userLevelReduceAmount;
	//价格显示类型
	public int priceDisplayType;
	//零售参考价
	public String retailPrice;
	/**
	 * This is the only field that toString leaves out.
	 */
	public String saleSpecPriceText;

	/**
	 * Prints the fields in declaration order and wraps the String values in single quotes.
	 */
	@Override
	public String toString() {
		return "ProductPriceModel{" +
				"displayPrice='" + displayPrice + '\'' +
				", depositAmount=" + depositAmount +
				", gatherOrderPrice=" + gatherOrderPrice +
				", intervalPrice='" + intervalPrice + '\'' +
				", joinAfterReduceAmount=" + joinAfterReduceAmount +
				", lastBuyPrice=" + lastBuyPrice +
				", originalPrice=" + originalPrice +
				", price=" + price +
				", reducePrice=" + reducePrice +
				", selfPickUpPrice=" + selfPickUpPrice +
				", selfPickUpReduceAmount=" + selfPickUpReduceAmount +
				", sellPrice=" + sellPrice +
				", userLevelReduceAmount=" + userLevelReduceAmount +
				", priceDisplayType=" + priceDisplayType +
				", retailPrice='" + retailPrice + '\'' +
				'}';
	}

}
