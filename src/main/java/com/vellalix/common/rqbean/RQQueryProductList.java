/*
 * Paged product list query parameters kept on the client. SearchProductListReq.getRequest converts
 * them into the search request, so a field added here has effect only once that method copies it.
 * Boxed fields stay null until set, while the int fields start at 0.
 */
package com.vellalix.common.rqbean;

import android.content.Context;

import com.vellalix.common.rqbean.base.RQBasePage;

import java.util.List;

public class RQQueryProductList extends RQBasePage {

    public     List<String> categoryId;
    public     int          saleModel; //酒批为1,合作商为2,其他为空
    public     int          sort;      //排序
    public     boolean      isAscending;//false-降,true-升
              public String       firstCategoryId;
    public     String       searchKey;

    public     Integer      searchSource;//搜索来源
    public     String       statisticCategoryId;
    /**
     * 搜索模式
     */
    public Integer[] searchModes;
    /**
     * 包含支持换货
     */
    public Boolean supportSwapOrder;
    public String labelId;


    /**
     * getRequest turns a single brandId into a one-element brandIds list when
     * StringUtil.isEmpty(brandId) is false.
     */
    public  String brandId;
    /**
     * 包含专区
     */
    public  String specialAreaId;
    /**
     * 包含门店
     */
    public  String shopId;
    /**
     * 包含可用券模板ID
     */
    public  String couponTemplateId;

    /**
     * 是否可用券
     */
    public  Boolean canUseCoupon;

    /**
     * 包含品类ID
     */
    public  String categoryGroupId;

    /**
     * 仅查自营
     */
    public  Boolean onlyCheckSelfSale;


    /**
     * Full constructor for category, sale model, sort and search key queries; every other filter
     * stays at its default.
     */
    public RQQueryProductList(Context context, int pageSize, int currentPage, List<String> categoryId, int saleModel,
                              int sort, boolean isAscending, String searchKey) {
        super(context, pageSize, currentPage);
        this.categoryId = categoryId;
        this.saleModel = saleModel;
        this.sort = sort;
        this.isAscending = isAscending;
        this.searchKey = searchKey;
    }


    /**
     * Short form: saleModel and sort stay 0 and categoryId stays null, and getRequest copies these
     * as they are, replacing the request's own defaults.
     */
    public RQQueryProductList(Context context, int pageSize, int currentPage) {
        super(context, pageSize, currentPage);
    }

    /**
     * Prints a subset; the coupon, shop, area, mode and group filters are left out.
     */
    @Override
    public String toString() {
        return "RQQueryProductList{" +
                "categoryId=" + categoryId +
                ", saleModel=" + saleModel +
                ", sort=" + sort +
                ", isAscending=" + isAscending +
                ", searchKey='" + searchKey + '\'' +
                ", brandId='" + brandId + '\'' +
                ", labelId='" + labelId + '\'' +
                ", firstCategoryId='" + firstCategoryId + '\'' +
                "} " + super.toString();
    }
}
