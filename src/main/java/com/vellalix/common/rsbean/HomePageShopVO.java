/*
 * Extends ShopVO with the product SKUs listed for the shop; toString appends ShopVO's own string.
 */
package com.vellalix.common.rsbean;

import java.util.List;

public class HomePageShopVO extends ShopVO {
	public List<ProductSkuVO> productSkuList;

	@Override
	public String toString() {
		return "HomePageShopVO{" +
				"productSkuList=" + productSkuList +
				"} " + super.toString();
	}
}
