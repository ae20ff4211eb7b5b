/*
 * Describes one promotion activity: its identifiers, dates as strings, images, display flags and
 * the product tags attached to it. getTypeTag turns promotionType into a one-character badge.
 * getUserLevelName picks the detail text of the first member-level tag in productTags.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.tools.ApiConstants;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class EventDetail implements Serializable {
	public String activityDesc;
	public String activityId;
	public String beginDate;
	public String commonName;
	public String describeUrl;
	public String endDate;
	public boolean enjoyUserLevelDiscount;
	public String imgUrl;
	public String name;
	/**
	 * Scanned in list order by getUserLevelName; may be null.
	 */
	public List<ProductTagItemVO> productTags;
	public int promotionType;
	public boolean showCountdownTime;
	public String showLabel;
	public String smallImgUrl;
	public int state;
	public String title;
	public String countdownTime;
	public boolean hasBlackProducts;
	public boolean originalPricePurchase;
	public String specialAreaId;
	public boolean multipleShopPromotion;

	@Override
	public String toString() {
		return "EventDetail{" +
				"activityDesc='" + activityDesc + '\'' +
				", activityId='" + activityId + '\'' +
				", beginDate='" + beginDate + '\'' +
				", commonName='" + commonName + '\'' +
				", describeUrl='" + describeUrl + '\'' +
				", endDate='" + endDate + '\'' +
				", enjoyUserLevelDiscount=" + enjoyUserLevelDiscount +
				", imgUrl='" + imgUrl + '\'' +
				", name='" + name + '\'' +
				", productTags=" + productTags +
				", promotionType=" + promotionType +
				", showCountdownTime=" + showCountdownTime +
				", showLabel='" + showLabel + '\'' +
				", smallImgUrl='" + smallImgUrl + '\'' +
				", state=" + state +
				", title='" + title + '\'' +
				", countdownTime='" + countdownTime + '\'' +
				", hasBlackProducts=" + hasBlackProducts +
				", originalPricePurchase=" + originalPricePurchase +
				", specialAreaId='" + specialAreaId + '\'' +
				", multipleShopPromotion='" + multipleShopPromotion + '\'' +
				'}';
	}
	public String getTypeTag() {
		// Three ApiConstants.PromotionType values get their own character; any other value,
		// including an unset 0 that matches none of them, falls through to the last return.
		if(promotionType == ApiConstants.PromotionType.凑单活动.type){
			return "凑";
		}else if(promotionType == ApiConstants.PromotionType.打折促销.type) {
			return "促";
		}else if(promotionType == ApiConstants.PromotionType.限时惠.type) {
			return "秒";
		}
		return "精";
	}

	public String getUserLevelName() {
		if (productTags == null || productTags.isEmpty()) {
			return "";
		}
		// Returns at the first matching tag, so later tags of the same type are ignored, and a
		// null tagDetail is returned as null.
		Iterator<ProductTagItemVO> iterator = productTags.iterator();
		while (iterator.hasNext()) {
			ProductTagItemVO v = iterator.next();
			if(v.tagType == ApiConstants.ProductTagType.会员专享.tagType){
				return v.tagDetail;
			}
		}
		// Reached when no tag has the ApiConstants.ProductTagType.会员专享 type.
		return "";
	}
}
