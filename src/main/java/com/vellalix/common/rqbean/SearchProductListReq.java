/*
 * Serializable product search request built from an RQQueryProductList by getRequest, which copies
 * most filters and applies a few rules on the way. Field defaults such as saleModel -1 and the
 * default sort last only when the request is built some other way, because getRequest overwrites
 * both.
 */
package com.vellalix.common.rqbean;

import android.text.TextUtils;

import com.vellalix.common.tools.ApiConstants;
import com.alvovo.tools.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索类目
 */
public class SearchProductListReq implements Serializable {
    public List<String>      brandIds;
    public List<String>      categoryIds; //二级类目
    public String            firstCategoryId; //一级类目id
    public                   boolean isAscending;//false-降,true-升
    public String            labelId;   //标签ID

    public String searchKey; //搜索词
    /**
     * SaleModel.全部 gives -1, but getRequest replaces it with the query's int, so a query left at 0
     * sends 0.
     */
    public int   saleModel = SaleModel.全部.model; //酒批为1,合作商为2,其他为空

    public Integer searchSource;//搜索来源
    /**
     * 搜索模式
     */
    public Integer[]   searchModes;
    /**
     * 包含支持换货
     */
    public Boolean supportSwapOrder;
    /**
     * 包含专区
     */
    public String  specialAreaId;

    /**
     * 包含门店
     */
    public String  shopId;

    /**
     * 专区名称
     */
    public  String specialAreaName;

    /**
     * 包含品类ID
     */
    public  String categoryGroupId;
    public int     sort    = ApiConstants.ProductSort.序号default.sort;             // 服务器排序字段
    /**
     * model holds the int form of each choice: -1, 1 or 2.
     */
    public enum SaleModel {
        全部(-1),
        酒批配送(1),
        合作商配送(2);
        public int model;

        SaleModel(int model) {
            this.model = model;
        }
    }

    /**
     * Private and written only by getRequest, which sets it only when the query's value is true.
     */
    private Boolean canUseCoupon;
    /**
     * Also private; getRequest copies it only when TextUtils finds it non-empty.
     */
    private String couponTemplateId;
    public Boolean shopNearExpire;

    /**
     * 是否做卖家校验
     */
    public Boolean  seeBizUserShelf;

    /**
     * Returns null for a null query. For example, brandId "B1" gives brandIds ["B1"], while an
     * empty brandId leaves brandIds null; onlyCheckSelfSale true replaces any copied searchModes
     * with {0}.
     */
    public static SearchProductListReq getRequest(RQQueryProductList rq) {
        if (rq == null) {
            return null;
        }
        SearchProductListReq request = new SearchProductListReq();
        if(!StringUtil.isEmpty(rq.brandId))
        {
            request.brandIds = new ArrayList<>();
            request.brandIds.add(rq.brandId);
        }

        request.categoryIds = rq.categoryId;
        request.firstCategoryId = rq.firstCategoryId;
        request.isAscending = rq.isAscending;
        request.labelId = rq.labelId;
        request.saleModel = rq.saleModel;
        request.searchKey = rq.searchKey;

        request.searchModes = rq.searchModes; //区分搜索方式
        request.searchSource = rq.searchSource; //搜索来源
        request.shopId = rq.shopId; //包含门店
        request.sort = rq.sort; //商品排序
        request.specialAreaId = rq.specialAreaId; //专区
        request.supportSwapOrder = rq.supportSwapOrder; //包含支持换货
        if (rq.canUseCoupon != null && rq.canUseCoupon) {
            request.canUseCoupon = rq.canUseCoupon;
        }
        if (rq.onlyCheckSelfSale != null && rq.onlyCheckSelfSale) {
            request.searchModes = new Integer[]{0};
        }
        if(!TextUtils.isEmpty(rq.couponTemplateId)){
            request.couponTemplateId = rq.couponTemplateId;
        }
        request.categoryGroupId = rq.categoryGroupId;
        return request;
    }

    /**
     * 搜索来源
     */
    public enum SearchSource {
        首页本地热销(0),
        产品搜索(1),
        类目今日优惠(2);
        public int source;

        SearchSource(int source) {
            this.source = source;
        }
    }

}
