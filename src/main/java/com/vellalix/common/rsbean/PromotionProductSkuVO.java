/*
 * One SKU inside a promotion: image, name, spec, price unit, promotion and normal selling prices,
 * sales count and tags. getTags returns the tags for display with every self-pickup discount tag
 * removed.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.tools.ApiConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 活动内的产品SKU
 **/
public class PromotionProductSkuVO implements Serializable {
	public String defaultImgUrl;//商品主图
	public String priceUnit;
	public String productName;
	public String productSkuId;
	public String productSpec;//产品规格
	public List<ProductTagItemVO> productTags;
	public double promotionPrice;//活动价格:注 如果该值为 -1 不需要展示当前活动价格,否则需要作为主要价格展示
	public int saleCount;
	public double sellingPrice;//当前正常售卖最低价格,注意:这个价格支持的规格不一定是产品对应正常售卖的最低价规格


	public PromotionProductSkuVO() {
	}

	/**
	 * Returns null, not an empty list, when productTags is null or empty. Otherwise it returns a
	 * new list in the original order, which is empty if every tag is a self-pickup one.
	 * productTags itself is never changed.
	 */
	public List<ProductTagItemVO> getTags(){
		List<ProductTagItemVO> tagItemVOList = null;
		if(productTags!=null && !productTags.isEmpty()){
			tagItemVOList = new ArrayList<>();
			for (ProductTagItemVO tagItemVO : productTags) {
				if(tagItemVO.tagType != ApiConstants.ProductTagType.自提优惠.tagType){
					tagItemVOList.add(tagItemVO);
				}
			}
		}
		return tagItemVOList;
	}

    @Override
    public String toString() {
        return "PromotionProductSkuVO{" +
                "defaultImgUrl='" + defaultImgUrl + '\'' +
                ", priceUnit='" + priceUnit + '\'' +
                ", productName='" + productName + '\'' +
                ", productSkuId='" + productSkuId + '\'' +
                ", productSpec='" + productSpec + '\'' +
                ", productTags='" + productTags + '\'' +
                ", promotionPrice=" + promotionPrice +
                ", saleCount=" + saleCount +
                ", sellingPrice=" + sellingPrice +
                '}';
    }
}
