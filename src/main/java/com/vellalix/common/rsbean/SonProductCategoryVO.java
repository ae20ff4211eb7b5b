/*
 * Describes a product sub-category: ID, name, type code, selection and highlight flags, brand
 * list, brand count and image. The constructor sets only ID, name and type and leaves the rest at
 * their defaults.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;
import java.util.List;

public class SonProductCategoryVO implements Serializable {

    public String sonId; // 子分类ID

    public String sonName; // 子分类名称

    public int categoryType; // 子分类类型

    public boolean isSelected; // 是否被选中

    public boolean isHighlight; // 是否高亮

    public List<BrandVO> brandList; // 品牌列表

    public int globalBrandCount; // 品牌数量

    public String imageUrl; // 图片地址
    /**
     * Holds one of the PromotionCategoryType codes. toString prints neither this field nor
     * isSelected.
     */
    public int promotionCategoryType;

    /**
     * 特价子分类类型。
     * 赚钱精选(0),
     * 清仓特价(1),
     * 打折特价(2),
     * 组合特价(3),
     * 凑单特价(4),
     * 限时特价(5)
     */
    public enum PromotionCategoryType {
        /**
         * Each constant's code equals its declaration position, 0 through 5.
         */
        赚钱精选(0), 清仓特价(1), 打折特价(2), 组合特价(3), 凑单特价(4), 限时特价(5);

        public int type;

        PromotionCategoryType(int type) {
            this.type = type;
        }
    }

    public SonProductCategoryVO(String sonId, String sonName, int categoryType) {
        this.sonId = sonId;
        this.sonName = sonName;
        this.categoryType = categoryType;
    }

    @Override
    public String toString() {
        return "SonProductCategoryVO{" +
                "sonId='" + sonId + '\'' +
                ", sonName='" + sonName + '\'' +
                ", categoryType=" + categoryType +
                ", isHighlight=" + isHighlight +
                ", brandList=" + brandList +
                ", globalBrandCount=" + globalBrandCount +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }
}
