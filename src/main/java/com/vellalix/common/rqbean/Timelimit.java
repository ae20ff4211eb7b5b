/*
 * Serializable request value naming a product SKU and a promotion; it has only the default
 * constructor, so callers assign the public fields directly.
 */
package com.vellalix.common.rqbean;

import java.io.Serializable;

public class Timelimit implements Serializable {

    public String productSkuId;
    public String promotionId;

    @Override
    public String toString() {
        return "Timelimit{" +
                "productSkuId='" + productSkuId + '\'' +
                ", promotionId='" + promotionId + '\'' +
                '}';
    }
}
