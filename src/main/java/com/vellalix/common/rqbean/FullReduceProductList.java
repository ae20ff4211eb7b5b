/*
 * Filter for listing the products of a discount group: category and brand filters, a search
 * keyword, a special area id, a sort mode and a direction. Unlike DealerProductList, it is not
 * Serializable.
 */
package com.vellalix.common.rqbean;

import java.util.List;

public class FullReduceProductList {
    /**
     * Defaults to false, and sort defaults to 0, when the caller sets neither.
     */
    public boolean ascending;

    public List<String> brandIds;

    /**
     * 品类过滤
     */
    public String firstCategoryId;

    /**
     * 商品折扣组ID
     */
    public String reduceGroupId;

    /**
     * 搜索关键字
     */
    public String searchKey;

    public List<String> secondCategoryId;

    /**
     * 排序（0：默认，1：销量，2：价格）
     */
    public int sort;

    public String specialAreaId;

    @Override
    public String toString() {
        return "FullReduceProductList{" +
                "ascending=" + ascending +
                ", brandIds=" + brandIds +
                ", firstCategoryId='" + firstCategoryId + '\'' +
                ", reduceGroupId='" + reduceGroupId + '\'' +
                ", searchKey='" + searchKey + '\'' +
                ", secondCategoryId=" + secondCategoryId +
                ", sort=" + sort +
                ", specialAreaId='" + specialAreaId + '\'' +
                '}';
    }
}
