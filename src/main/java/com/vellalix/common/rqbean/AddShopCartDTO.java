/*
 * Holds the data for adding a product SKU to the shopping cart: SKU and sale spec ids, count,
 * product type, selling price with its unit, source and column ids, and an attached ProductSkuVO.
 */
package com.vellalix.common.rqbean;

import com.vellalix.common.rsbean.ProductSkuVO;

import java.math.BigDecimal;

public class AddShopCartDTO {

    public String productSkuId;//买
    public String saleSpecId;//买
    public int count;//买
    public int productType;//买

    public BigDecimal sellingPrice;
    public String sellingPriceUnit;
    public String sourceId;
    public String columnId;
    public ProductSkuVO skuVO;

    /**
     * columnId is left out of this output. skuVO is printed through its own toString and wrapped
     * in single quotes.
     */
    @Override
    public String toString() {
        return "AddShopCartDTO{" +
                "productSkuId='" + productSkuId + '\'' +
                ", saleSpecId='" + saleSpecId + '\'' +
                ", count=" + count +
                ", productType=" + productType +
                ", sellingPrice=" + sellingPrice +
                ", sellingPriceUnit='" + sellingPriceUnit + '\'' +
                ", sourceId='" + sourceId + '\'' +
                ", skuVO='" + skuVO + '\'' +
                '}';
    }
}
