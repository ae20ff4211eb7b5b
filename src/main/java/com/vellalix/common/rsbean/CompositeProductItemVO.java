/*
 * Pairs a product SKU with its count and unit in a composite list. The constructor sets only
 * productCount, leaving productUnit and productSku null until assigned.
 */
package com.vellalix.common.rsbean;

/**
 * @Bref 组合清单实体类.
 */

public class CompositeProductItemVO {

    public int productCount;
    public String productUnit;
    public ProductSkuVO productSku;

    public CompositeProductItemVO(int productCount){
        this.productCount = productCount;
    }

    @Override
    public String toString() {
        return "CompositeProductItemVO{" +
                "productCount=" + productCount +
                ", productUnit='" + productUnit + '\'' +
                ", productSku=" + productSku +
                '}';
    }
}
