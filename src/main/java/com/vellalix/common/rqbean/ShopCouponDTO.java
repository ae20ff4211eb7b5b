/*
 * Serializable request value that pairs a shop ID with a product SKU ID; the constructor sets both
 * public fields, and toString prints each in quotes.
 */
package com.vellalix.common.rqbean;

import java.io.Serializable;

public class ShopCouponDTO implements Serializable {

    private static final long serialVersionUID = -7502835798412740604L;

    public String shopId;
    public String productSkuId;

    public ShopCouponDTO(String shopId, String productSkuId) {
        this.shopId = shopId;
        this.productSkuId = productSkuId;
    }

    @Override
    public String toString() {
        return "ShopCouponDTO{" +
                "shopId='" + shopId + '\'' +
                ", productSkuId='" + productSkuId + '\'' +
                '}';
    }
}
