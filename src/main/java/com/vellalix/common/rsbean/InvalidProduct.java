/*
 * Records why an item could not be ordered, together with the spec, SKU, source and warehouse zone
 * it concerns and a list of LimitProduct entries. The only constructor copies another
 * InvalidProduct, so each new instance starts from an existing one.
 */
package com.vellalix.common.rsbean;

import java.util.List;

public class InvalidProduct {
    /**
     * 下单无效的原因
     */
    public String invalidReason;
    /**
     * 失效产品类型
     */
    public int invalidType;
    /**
     * 产品规格ID
     */
    public String productSaleSpecId;
    /**
     * 产品sku ID
     */
    public String productSkuId;
    /**
     * 活动id/优惠包id
     */
    public String sourceId;
    /**
     * 促销类型/产品包类型
     */
    public String sourceType;
    /**
     * 仓库区域名称
     */
    public String zoneName;

    public List<LimitProduct> products;

    /**
     * Copies the seven string and int fields. products is not carried over, so the new object
     * starts with products null. The argument must not be null.
     */
    public InvalidProduct(InvalidProduct invalidProduct){
        this.invalidReason = invalidProduct.invalidReason;
        this.invalidType = invalidProduct.invalidType;
        this.productSaleSpecId = invalidProduct.productSaleSpecId;
        this.productSkuId = invalidProduct.productSkuId;
        this.sourceId = invalidProduct.sourceId;
        this.sourceType = invalidProduct.sourceType;
        this.zoneName = invalidProduct.zoneName;
    }

    @Override
    public String toString() {
        return "InvalidProduct{" +
                "invalidReason='" + invalidReason + '\'' +
                ", invalidType=" + invalidType +
                ", productSaleSpecId='" + productSaleSpecId + '\'' +
                ", productSkuId='" + productSkuId + '\'' +
                ", sourceId='" + sourceId + '\'' +
                ", sourceType='" + sourceType + '\'' +
                ", zoneName='" + zoneName + '\'' +
                ", products=" + products +
                '}';
    }
}
