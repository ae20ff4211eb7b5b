/*
 * Holds one product line of a return or exchange order as public fields, plus helpers that turn a
 * quantity into display text with the selling unit. The quantity shown depends on sourceType and
 * on whether the ordered spec quantity equals the default spec quantity, which is the same
 * equality that isDeafultProduct reports.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.tools.ApiConstants;

import java.io.Serializable;

public class ReturnOrChangeProductListVO implements Serializable{

	public int count;
    public String itemId;
    public String productImgUrl;
    public String productName;
    public String productSkuId;
    public String productSpecName;
    public String sourceId;
    public int sourceType;
    public int productSaleSpecQuantity;
    public String productSellingUnit;

    public int productSpecQuantity;
    public int productSaleMode;
    public double productSellPrice;

    /**
     * Uses the count argument, not the count field. Example: with productSaleSpecQuantity 6,
     * productSpecQuantity 1, unit "box", count 2 and a sourceType that is not 组合活动商品, the result
     * is "12box". With equal quantities, or when sourceType is 组合活动商品, the result is "2box". No
     * separator goes between number and unit.
     */
    public String getCountAndUnitStr(int count) {
        String str;
        if(sourceType == ApiConstants.OrderItemSourceType.组合活动商品.type){
            str = count + productSellingUnit;
        } else {
            if(productSaleSpecQuantity == productSpecQuantity) {//下单规格=默认规格
                str = count + productSellingUnit;
            } else {
                str = ( productSaleSpecQuantity * count ) + productSellingUnit;
            }
        }
        return str;
    }

    public boolean isDeafultProduct() {
        return productSaleSpecQuantity == productSpecQuantity;
    }

    @Override
	public String toString() {
		return "ReturnOrChangeProductListVO{" +
				"count=" + count +
				", itemId='" + itemId + '\'' +
				", productImgUrl='" + productImgUrl + '\'' +
				", productName='" + productName + '\'' +
				", productSkuId='" + productSkuId + '\'' +
				", productSpecName='" + productSpecName + '\'' +
				", sourceId='" + sourceId + '\'' +
				", sourceType=" + sourceType +
				", productSaleSpecQuantity=" + productSaleSpecQuantity +
				", productSellingUnit='" + productSellingUnit + '\'' +
				", productSpecQuantity=" + productSpecQuantity +
				", productSaleMode=" + productSaleMode +
				", productSellPrice=" + productSellPrice +
				'}';
	}
}
