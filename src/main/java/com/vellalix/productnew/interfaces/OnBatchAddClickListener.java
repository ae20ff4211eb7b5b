/*
 * Callback interface receiving the ProductSkuVO affected by a minus or plus action.
 */
package com.vellalix.productnew.interfaces;

import com.vellalix.common.rsbean.ProductSkuVO;

public interface OnBatchAddClickListener {

    void onMinusOrPlusPrice(ProductSkuVO productSkuItem);
}
