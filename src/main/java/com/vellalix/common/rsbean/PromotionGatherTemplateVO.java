/*
 * One gather-order template: an optional category zone, a promotion, a SKU, an image, link and
 * display-position settings, and a numeric promotionType. getType turns that type into a short
 * Chinese label for display.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.tools.ApiConstants;

import java.io.Serializable;

/**
 * @Description 凑单模板实体
 **/
public class PromotionGatherTemplateVO implements Serializable {
    public PromotionGatherTemplateCategoryVO category;
    public String templateId;
    public int promotionType;

    public String imgUrl;
    public HomePromotionVO promotion;
    public ProductSkuVO productSku;
    public int linkMode;
    public String skipId;
    public int displayPosition;

    @Override
    public String toString() {
        return "PromotionGatherTemplateVO{" +
                "category=" + category +
                ", templateId='" + templateId + '\'' +
                ", promotionType=" + promotionType +
                ", imgUrl='" + imgUrl + '\'' +
                ", promotion=" + promotion +
                ", productSku=" + productSku +
                ", linkMode=" + linkMode +
                ", displayPosition=" + displayPosition +
                ", skipId='" + skipId+ '\'' +
                '}';
    }

    /**
     * Compares promotionType with five ApiConstants.PromotionType codes in order and returns the
     * label of the first match. A type that matches none of them falls back to 精选, the same label
     * used for product picks.
     */
    public String getType(){
        return promotionType == ApiConstants.PromotionType.打折促销.type ?"打折":
               promotionType == ApiConstants.PromotionType.限时惠.type ?"限购":
               promotionType == ApiConstants.PromotionType.组合产品.type ?"组合":
               promotionType == ApiConstants.PromotionType.凑单活动.type ?"凑单":
               promotionType == ApiConstants.PromotionType.产品精选.type ?"精选":
               "精选";
    }
}
