/*
 * Holds SKU and category ID blacklists and reports whether they are empty.
 */
package com.vellalix.common.rsbean;

import java.util.List;

public class HiddenProductPriceRule {
	public List<String> blackProductSkuIds;//商品黑名单
	public List<String> blackProductCategoryIds;//商品品类黑名单

	//品类和黑名单是否都为空
	public boolean isEmpty() {
		// True only when both lists are null or have no elements; a null list counts as empty.
		return isCategoryIdEmpty() && isSkuIdEmpty();
	}

	//黑名单list是否为空
	public boolean isSkuIdEmpty() {
		return blackProductSkuIds == null || blackProductSkuIds.size() == 0;
	}

	//品类list是否为空
	public boolean isCategoryIdEmpty() {
		return blackProductCategoryIds == null || blackProductCategoryIds.size() == 0;
	}
}
