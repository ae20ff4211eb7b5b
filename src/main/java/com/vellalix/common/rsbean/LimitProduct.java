/*
 * Pairs a ProductSkuVO with the text reason it is limited, and the two-argument constructor sets
 * both together.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;

public class LimitProduct implements Serializable {
    public String invalidReason;
    public ProductSkuVO productSkuVO;

    public LimitProduct(){}

    public LimitProduct(String reason, ProductSkuVO productSkuVO){
        this.invalidReason = reason;
        this.productSkuVO = productSkuVO;
    }

}
