/*
 * Carries one favorite-product entry, a SKU id and an Integer type, as a serializable bean with a
 * fixed serialVersionUID.
 */
package com.mirito.himalaya.trading.mallprotocol.customer.core.model.favorite.dto;

import java.io.Serializable;

public class FavoriteProductDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 商品skuID
	 */
	private String productSkuId;

	/**
	 * 收藏商品类型
	 */
	private  Integer favoriteProductType;


	public String getProductSkuId() {
		return productSkuId;
	}

	public void setProductSkuId(String productSkuId) {
		this.productSkuId = productSkuId;
	}

	/**
	 * The type is Integer and starts as null, so callers that unbox it must handle the unset case.
	 */
	public Integer getFavoriteProductType() {
		return favoriteProductType;
	}

	public void setFavoriteProductType(Integer favoriteProductType) {
		this.favoriteProductType = favoriteProductType;
	}
}
