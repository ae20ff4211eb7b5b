/*
 * A serializable entry for a template zone. It carries brand, category, child-category and
 * special-area ids, a name and an image, plus a link mode paired with a skip id.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;

/**
 * @Description 模板专区实体
 **/
public class PromotionGatherTemplateCategoryVO implements Serializable {

    public String brandId;
    public String brandName;
    public String categoryId;
    public String imgUrl;
    public String name;
    public String specialAreaId;
    /**
     * A plain int code; nothing in this class limits or interprets its values.
     */
    public int linkMode;
    public String skipId;
    public String childCategoryId;

    @Override
    public String toString() {
        return "PromotionGatherTemplateCategoryVO{" +
                "brandId='" + brandId + '\'' +
                ", brandName='" + brandName + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", name='" + name + '\'' +
                ", specialAreaId='" + specialAreaId + '\'' +
                ", linkMode=" + linkMode +
                ", skipId='" + skipId + '\'' +
                ", childCategoryId='" + childCategoryId + '\'' +
                '}';
    }
}
