/*
 * Pairs a product SKU ID with its image URL, both set through the constructor, and prints them for
 * debugging.
 */
package com.vellalix.common.rsbean;

public class DiscountPromotionTemplateVO{
    public String imgUrl;
    public String productSkuId;

    public DiscountPromotionTemplateVO(String imgUrl,String productSkuId){
        this.imgUrl = imgUrl;
        this.productSkuId = productSkuId;
    }

    @Override
    public String toString() {
        return "DiscountPromotionTemplateVO{" +
                "imgUrl='" + imgUrl + '\'' +
                ", productSkuId='" + productSkuId + '\'' +
                '}';
    }
}
