/*
 * Serializable set of product search conditions: label, keyword and source are set at
 * construction, and the brand, category, area, shop, coupon and mode filters are assigned
 * afterwards by the caller.
 */
package com.vellalix.common.rqbean;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索条件
 */
public class SearchCategory implements Serializable {
    public String labelId; //标签id
    public String searchKey; // 搜索key
    public int searchSource;
    public int saleModel; //酒批为1,合作商为2,其他为空
    public List<String> brandIds; // 品牌列表
    public List<String> categoryIds; // 二级类目列表
    public String firstCategoryId; // 一级类目id

    public String templateId;
    public String specialAreaId;
    public String shopId;
    public String reduceGroupId;
    public String couponTemplateId;
    public Integer[] saleModels;
    public Integer[] searchModes;
    public Boolean supportSwapOrder;
    public Boolean shopNearExpire;
    public int categoryClass;

    /**
     * Only three fields are set here; ints such as saleModel and categoryClass stay 0 and the rest
     * stay null.
     */
    public SearchCategory(String labelId, String searchKey, int searchSource) {
        this.labelId = labelId;
        this.searchKey = searchKey;
        this.searchSource = searchSource;
    }


}
