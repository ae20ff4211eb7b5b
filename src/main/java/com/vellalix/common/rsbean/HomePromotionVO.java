/*
 * Describes one home-page promotion block: its activity, timing, display settings, tags and
 * product list. The copy constructor duplicates the descriptive fields. getUserLevelTagItemVO
 * picks out the member-only tag, and getType maps promotionType to a short Chinese label.
 * getViewType chooses a value for each list position from displayType.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.tools.ApiConstants;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class HomePromotionVO implements Serializable {
    public String activityId;
    public String title;
    public String imgUrl;
    public int promotionType;
    public int discountPromotionTemplateType;
    public List<DiscountPromotionTemplateVO> discountPromotionTemplates;
    public String startTime;
    public String endTime;
    public boolean showCountdownTime;
    public String countdownTime;
    /**
     * 活动详情h5链接地址
     */
    public String describeUrl;
    public int displayType;
    public List<HomePromotionProductVO> promotionProducts;
    public String promotionDesc;
    public List<ProductTagItemVO> productTags;
    public boolean enjoyUserLevelDiscount;

    public String specialAreaId;

    public int state;

    public boolean isShowDetail;

    /**
     * Starts at -1 rather than 0. The copy constructor does not set it or millisUntilFinished, so
     * a new copy starts again at -1 and 0.
     */
    public int timeState = -1;
    public long millisUntilFinished;

    public HomePromotionVO(){

    }

    /**
     * The list fields are assigned by reference, so the new object and its source share
     * discountPromotionTemplates, promotionProducts and productTags. A change to one of those
     * lists shows through both objects. copy must not be null.
     */
    public HomePromotionVO(HomePromotionVO copy) {
        this.activityId = copy.activityId;
        this.title = copy.title;
        this.imgUrl = copy.imgUrl;
        this.promotionType = copy.promotionType;
        this.discountPromotionTemplateType = copy.discountPromotionTemplateType;
        this.discountPromotionTemplates = copy.discountPromotionTemplates;
        this.startTime = copy.startTime;
        this.endTime = copy.endTime;
        this.showCountdownTime = copy.showCountdownTime;
        this.countdownTime = copy.countdownTime;
        this.describeUrl = copy.describeUrl;
        this.displayType = copy.displayType;
        this.promotionProducts = copy.promotionProducts;
        this.promotionDesc = copy.promotionDesc;
        this.productTags = copy.productTags;
        this.enjoyUserLevelDiscount = copy.enjoyUserLevelDiscount;
        this.state = copy.state;
    }

    @Override
    public String toString() {
        return "HomePromotionVO{" +
                "activityId='" + activityId + '\'' +
                ", title='" + title + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", promotionType=" + promotionType +
                ", discountPromotionTemplateType=" + discountPromotionTemplateType +
                ", discountPromotionTemplates=" + discountPromotionTemplates +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", showCountdownTime=" + showCountdownTime +
                ", countdownTime='" + countdownTime + '\'' +
                ", describeUrl='" + describeUrl + '\'' +
                ", displayType=" + displayType +
                ", promotionProducts=" + promotionProducts +
                ", promotionDesc='" + promotionDesc + '\'' +
                ", productTags=" + productTags +
                ", state=" + state +
                '}';
    }

    /**
     * Scans in list order and returns the first tag whose tagType equals 会员专享. Returns null for a
     * null or empty list, or when no tag matches.
     */
    public ProductTagItemVO getUserLevelTagItemVO(){
        if (productTags == null || productTags.isEmpty()) return null;
        Iterator<ProductTagItemVO> iterator = productTags.iterator();
        while (iterator.hasNext()){
            ProductTagItemVO tagItem = iterator.next();
            if (tagItem.tagType == ApiConstants.ProductTagType.会员专享.tagType){
                return tagItem;
            }
        }
        return null;
    }

    /**
     * 产品精选 and any unmatched type both give "精选", so an unknown promotionType never yields the
     * empty starting value.
     */
    public String getType(){
        String type = "";
        if (promotionType == ApiConstants.PromotionType.打折促销.type){
            type = "打折";
        }else if (promotionType == ApiConstants.PromotionType.限时惠.type){
            type = "限购";
        }else if (promotionType == ApiConstants.PromotionType.组合产品.type){
            type = "组合";
        }else if (promotionType == ApiConstants.PromotionType.凑单活动.type){
            type = "凑单";
        }else if (promotionType == ApiConstants.PromotionType.产品精选.type){
            type = "精选";
        }else{
            type = "精选";
        }
        return type;
    }

    /**
     * Returns 6 only when pos is above 0 and either displayType is 水平平铺 with pos above 3, or
     * displayType is 左右平铺 with pos above 2. Every other case returns 5, including pos 0 and 活动大图.
     * For example, 水平平铺 gives 5 for pos 1 to 3 and 6 from pos 4 on.
     */
    public int getViewType(int pos) {
        int viewType = 6;
        if (pos > 0 && displayType != ApiConstants.HomePromotionDisplayType.活动大图.type) {
            if (displayType == ApiConstants.HomePromotionDisplayType.水平平铺.type) {
                if (pos <= 3) {
                    viewType = 5;
                }
            } else if (displayType == ApiConstants.HomePromotionDisplayType.左右平铺.type) {
                if (pos <= 2) {
                    viewType = 5;
                }
            } else {
                viewType = 5;
            }
        } else {
            viewType = 5;
        }
        return viewType;
    }
}
