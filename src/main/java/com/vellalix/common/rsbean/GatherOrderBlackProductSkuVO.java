/*
 * Holds the SKU ID, name and image URL of one product, with a debug toString; it is not
 * Serializable.
 */
package com.vellalix.common.rsbean;

public class GatherOrderBlackProductSkuVO {
    public String productSkuId;
    public String imgUrl; // 商品图片URL
    public String productName;

    @Override
    public String toString() {
        return "GatherOrderBlackProductSkuVO{" +
                "productSkuId='" + productSkuId + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", productName='" + productName + '\'' +
                '}';
    }
}
