/*
 * Holds one brand entry as public fields. The constructor sets id, name and highlight, while
 * isSelected keeps its default false until assigned.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;

/**
 * @Bref 品牌名称实体类.
 */

public class BrandVO implements Serializable {

    //内部所有品牌tag的id
    public static final String BRAND_ID_FOR_ALL_BRAND = "-11";

    /**
     * Bref 品牌id.
     */
    public String brandId;
    /**
     * Bref 品牌名称.
     */
    public String brandName;
    /**
     * Bref 是否高亮.
     */
    public boolean isHighlight;
    /**
     * Bref 是否选中.
     */
    public boolean isSelected;

    public BrandVO(String brandId, String brandName, boolean isHighlight) {
        this.brandId = brandId;
        this.brandName = brandName;
        this.isHighlight = isHighlight;
    }

    @Override
    public String toString() {
        // isSelected is left out of this text, so two entries that differ only in selection print
        // the same.
        return "BrandVO{" +
                "brandId='" + brandId + '\'' +
                ", brandName='" + brandName + '\'' +
                ", isHighlight=" + isHighlight +
                '}';
    }
}
