/*
 * Represents a gift product on top of ProductSkuVO, adding a unit, a source type and description,
 * and substitute details. It can be built empty, with a buy count, or from an order item.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.tools.ApiConstants;

import java.io.Serializable;

//赠品对象
public class GiftProductVO extends ProductSkuVO implements Serializable{
	private static final long serialVersionUID = 7253280601675680535L;
	//单位
	public String unit;
	//赠品来源名称
	public String sourceDesc;
	//赠品来源类型=>ApiConstants
	public int sourceType = ApiConstants.GiftSourceType.订单赠品.type;

	public String giftUnit;

	public boolean defaultProduct;//是否为调剂商品
	public String oldProductId;


	public GiftProductVO() {
	}

	public GiftProductVO(int buyCount) {
		this.buyCount = buyCount;
	}

	//订单的赠品转化成 GiftProductVO对象
	public GiftProductVO(OrderItemVO vo) {
		// vo and vo.product must be non-null; the sourceType from vo replaces the order-gift
		// default.
		this.buyCount = vo.count;
		this.unit = vo.product.saleUnit;
		this.sourceType = vo.sourceType;
		this.sourceDesc = vo.giftSourceDesc;
		productSkuId = vo.product.productSkuId;
		productName = vo.product.productName;
		imgUrl = vo.product.imgUrl;
		price = vo.product.price;
		priceunit = vo.product.priceunit;
		specName = vo.product.specName;
		saleUnit = vo.product.saleUnit;
		giftUnit = vo.giftUnit;
		maxUnit = vo.maxUnit;
		saleSpecQuantity = vo.product.saleSpecQuantity;
		specQuantity = vo.product.specQuantity;
		minUnit = vo.product.minUnit;
		// When the sale spec quantity differs from the spec quantity, say 6 against 12, maxUnit
		// becomes saleUnit and giftUnit becomes minUnit, replacing the values just copied from vo.
		if (this.saleSpecQuantity != this.specQuantity) {
			this.maxUnit = saleUnit;
			this.giftUnit = minUnit;
		}
		defaultProduct = vo.defaultProduct;
		oldProductId = vo.oldProductId;
	}
}
