/*
 * Pair of product id and product SKU id, set through the constructor, used as the element type of
 * RQAddCollectProduct's product list.
 */
package com.vellalix.common.rqbean;

public class FavoriteProductDTO {
    public String productId;
    public String productSkuId;

    public FavoriteProductDTO(String productId, String productSkuId) {
        this.productId = productId;
        this.productSkuId = productSkuId;
    }

    @Override
    public String toString() {
        // The printed label is SonAddCollectProductVO, not this class's name.
        final StringBuilder sb = new StringBuilder("SonAddCollectProductVO[");
        sb.append("productId=").append(productId);
        sb.append(", productSkuId=").append(productSkuId);
        sb.append("]");
        return sb.toString();
    }
}
