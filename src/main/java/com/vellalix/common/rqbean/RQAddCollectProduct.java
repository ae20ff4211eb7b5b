/*
 * Request that adds products to favorites. It extends RQBase, is built from an Android Context,
 * and carries a list of FavoriteProductDTO pairs.
 */
package com.vellalix.common.rqbean;

import android.content.Context;

import com.vellalix.common.rqbean.base.RQBase;

import java.util.List;

public class RQAddCollectProduct extends RQBase {

	public List<FavoriteProductDTO> products;

	/**
	 * Leaves products null for the caller to set.
	 */
	public RQAddCollectProduct(Context context) {
		super(context);
	}

	public RQAddCollectProduct(Context context, List<FavoriteProductDTO> products) {
		super(context);
		this.products = products;
	}

	/**
	 * Appends the base class's text after this class's products list.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("RQAddCollectProduct{");
		sb.append("products=").append(products);
		sb.append("} ").append(super.toString());
		return sb.toString();
	}
}
