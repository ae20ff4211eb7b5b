/*
 * Holds one product exposure record built from a ProductSkuVO, plus its list position and a
 * recommend flag, for the page tracker to count and report. The tracker merges records that share
 * a getKey value and raises count for each repeat, then sends every field as an event argument.
 * Each richer constructor first chains to the three-argument one, then adds keywords, fallback
 * activity values or a sort tab name.
 */
package com.vellalix.common.tools.exposure;

import com.vellalix.common.rsbean.ProductSkuVO;

import java.io.Serializable;

public class Exposure implements Serializable {
    public String skuId;//skuid
    public int isRecommend;//是否推荐
    public int position;//位置
    public String productName;//商品名
    public String price;//商品价格
    public String specName;//规格名称
    public String productionDateText;//生产日期
    public String brandName;//品牌名称
    public String activityId;//活动ID
    public String activityName;//活动名称
    public String activityStartTime;//活动开始时间
    public String keywords;//如果有关键字则传入关键字
    public String specialAreaName;//专区名称
    public String productCategoryName;//品类名称
    public String tabSortName;//排序规则
    /**
     * Set to 1 by the constructors; the tracker increments it each time a record with the same key
     * is seen again on the page.
     */
    public int count;//商品曝光次数
    public String lastPageId;

    public Exposure() {

    }

    public Exposure(int position, boolean isRecommend, ProductSkuVO product) {
        this.count = 1;
        this.position = position;
        this.skuId = product.productSkuId;
        this.productName = product.productName;
        // A missing price object or activityVO yields empty strings rather than null for these
        // fields.
        this.price = product.productPrice != null ? product.productPrice.displayPrice : "";
        this.specName = product.specName;
        this.productionDateText = product.productionDateText;
        this.activityId = product.activityVO != null ? product.activityVO.activityId : "";
        this.activityName = product.activityVO != null ? product.activityVO.name : "";
        this.activityStartTime = product.activityVO != null ? product.activityVO.startTime : "";
        this.brandName = product.brandName;
        this.isRecommend = isRecommend ? 1 : 0;
    }

    public Exposure(int position, boolean isRecommend, ProductSkuVO product, String keywords) {
        this(position, isRecommend, product);
        this.keywords = keywords;
    }

    public Exposure(int position, boolean isRecommend, ProductSkuVO product, String defaultActivityId, String defaultActivityName, String defaultActivityStartTime, String keywords) {
        this(position, isRecommend, product, keywords);
        // Runs after chaining. When the product has no activityVO, the caller's defaults replace
        // the empty strings set by the base constructor; otherwise the product's own activity
        // values are kept.
        this.activityId = product.activityVO != null ? product.activityVO.activityId : defaultActivityId;
        this.activityName = product.activityVO != null ? product.activityVO.name : defaultActivityName;
        this.activityStartTime = product.activityVO != null ? product.activityVO.startTime : defaultActivityStartTime;
    }

    public Exposure(int position, boolean isRecommend, String tabSortName, ProductSkuVO product) {
        this(position, isRecommend, product);
        this.tabSortName = tabSortName;
    }

    //key值由  skuid_index位置_是否推荐_关键字
    public String getKey() {
        // Joins sku, position, recommend flag and keywords with underscores, and a null keyword
        // appears as the text null. For example, sku "A1" at position 3, recommended, with no
        // keywords gives "A1_3_1_null". The same sku at another position therefore counts as a
        // separate exposure.
        return skuId + "_" + position + "_" + isRecommend + "_" + keywords;
    }
}
