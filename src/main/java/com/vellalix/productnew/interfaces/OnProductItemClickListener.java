/*
 * Callback receiving a clicked ProductSkuVO together with the view it came from.
 */
package com.vellalix.productnew.interfaces;

import android.view.View;

import com.vellalix.common.rsbean.ProductSkuVO;

public interface OnProductItemClickListener {

    void onProductItemClick(ProductSkuVO productVO, View view);
}
