package com.vellalix.common.rqbean;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Serializable filter for listing a shop's products: category, brand and keyword filters, search
 * modes, a sort mode and a sort direction.
 */
public class DealerProductList implements Serializable {
    public boolean ascending;

    public List<String> brandIds;

    public String firstCategoryId;

    /**
     * 模糊查询商品名称
     */
    public String searchKey;

    /**
     * Because this is an array, toString prints it with Arrays.toString so the elements appear
     * instead of the array's identity.
     */
    public Integer[] searchModes;


    public List<String> secondCategoryId;

    public String shopId;

    /**
     * 排序（0：默认，1：销量，2：价格）
     */
    public int sort;

    /**
     * Lists every field. ascending is false and sort is 0 unless the caller sets them.
     */
    @Override
    public String toString() {
        return "DealerProductList{" +
                "ascending=" + ascending +
                ", brandIds=" + brandIds +
                ", firstCategoryId='" + firstCategoryId + '\'' +
                ", searchKey='" + searchKey + '\'' +
                ", searchModes=" + Arrays.toString(searchModes) +
                ", secondCategoryId=" + secondCategoryId +
                ", shopId='" + shopId + '\'' +
                ", sort=" + sort +
                '}';
    }
}
