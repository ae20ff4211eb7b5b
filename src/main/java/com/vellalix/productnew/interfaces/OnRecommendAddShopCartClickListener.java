/*
 * Callback for adding a recommended ProductSkuVO to the shop cart, given the triggering view and
 * that SKU.
 */
package com.vellalix.productnew.interfaces;

import android.view.View;

import com.vellalix.common.rsbean.ProductSkuVO;

public interface OnRecommendAddShopCartClickListener {

    void onRecommendAddShopCartClick(View view, ProductSkuVO productSkuVO);

}
