/*
 * Search filter for product lists. It filters by brand, category, label, coupon template, discount
 * group, shop, special area, search modes and keyword. It also has nullable flags for near-expiry
 * and swap support, and a sale model code.
 */
package com.vellalix.common.rqbean;

import java.util.List;

public class ProductBrandListSO {

    /**
     * 品牌id
     */
    public List<String> brandIds;

    /**
     * 分类id
     */
    public List<String> categoryIds;

    public int categoryClass;

    /**
     * 优惠券Id
     */
    public String couponTemplateId;

    /**
     * 类别id
     */
    public String firstCategoryId;

    /**
     * 标签id
     */
    public String labelId;

    public String reduceGroupId;

    /**
     * 商家ID
     */
    public String shopId;

    /**
     * 商家临期
     */
    public Boolean shopNearExpire;

    /**
     * 活动类型 (-1 全部 0 正常销售任务,1 获客任务,2 水货任务,3 热销商品,4 利润商品)
     */
    public int saleModel = -1;

    /**
     * 专区id
     */
    public String specialAreaId;

    /**
     * 换货规则
     */
    public Boolean supportSwapOrder;

    /**
     * 搜索模式
     */
    public Integer[] searchModes;

    public int searchSource;

    /**
     * 搜索关键字
     */
    public String searchKey;


    /**
     * Leaves saleModel at its initial -1. The Boolean fields stay null and the other ints stay 0.
     */
    public ProductBrandListSO() {
    }

    /**
     * 前台中转页面传递参数
     */
    public ProductBrandListSO(List<String> categoryIds, String labelId, int saleModel,
                              String searchKey) {
        // Overwrites saleModel with the given value, so passing 0 replaces the -1 default. Every
        // other filter stays unset.
        this.categoryIds = categoryIds;
        this.labelId = labelId;
        this.saleModel = saleModel;
        this.searchKey = searchKey;
    }

    /**
     * Prints only the four fields that the second constructor sets.
     */
    @Override
    public String toString() {
        return "ProductBrandListSO{" +
                "categoryIds=" + categoryIds +
                ", labelId='" + labelId + '\'' +
                ", saleModel=" + saleModel +
                ", searchKey='" + searchKey + '\'' +
                '}';
    }


}
