/*
 * Details of one promotion: id, numeric type, name, begin and end times in milliseconds, gift
 * descriptions and ids, and an optional price with its unit. The type predicates compare
 * promotionType with ApiConstants.PromotionType codes, and isGift combines the two gift-like ones.
 * Two formatters render the time range in the China locale. showPrice guards getDisplayPrice, so a
 * price line is built only when there is a positive price and a unit.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.tools.ApiConstants;
import com.alvovo.tools.utils.StringUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * @Description 活动具体的信息
 **/
public class PromotionInfoRO implements Serializable {
	public String promotionId;// 活动ID
	public int promotionType;// 活动类型

	public String promotionName;// 活动名称
	public long beginTime;// 活动开始时间
	public long endTime;// 活动结束时间
	public List<String> descList;//满赠描述信息
	public double price;// 活动价格(直降或者限购等)
	public String priceUnit;//中文单位
	/**
	 * A boxed Integer, so it can be null when no color was given.
	 */
	public Integer color;
	public String giftSkuId;//满赠礼品SKUID
	public String giftId; //拼团礼品ID
	public String showTag;//活动列表的tag标签

	public boolean isGift() {
		// Returns true for either gift kind: a full-order gift, or the type that isOnlyFullGift
		// checks.
		return isOrderFullGift() || isOnlyFullGift();
	}

	public boolean isOnlyFullGift() {
		return promotionType == ApiConstants.PromotionType.普通品牌.type;
	}

	public boolean isOrderFullGift() {
		return promotionType == ApiConstants.PromotionType.订单满赠.type;
	}

	public boolean isOrderFullReduce() {
		return promotionType == ApiConstants.PromotionType.订单满减.type;
	}

	/**
	 * @return 返回活动日期
	 */
	public String getActivityTime() {
		String result = "";
		// A time of 0 counts as unset, so the result stays empty instead of showing the epoch
		// date.
		if (beginTime == 0 || endTime == 0) return result;
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
			// Joins begin and end with " - ", each in yyyy.MM.dd form; any exception leaves the
			// empty string.
			result = simpleDateFormat.format(new Date(beginTime)) + " - " + simpleDateFormat.format(new Date(endTime));
		} catch (Exception e) {

		}
		return result;
	}

    public String getFormatTime() {
        String result = "";
        // Uses the same unset-time guard as getActivityTime.
        if(beginTime == 0 || endTime == 0) return result;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.CHINA);
            // Formats to the second, adds the 活动时间： prefix and separates begin and end with ~; any
            // exception leaves the empty string.
            result = "活动时间：" + simpleDateFormat.format(new Date(beginTime)) + "~" + simpleDateFormat.format(new Date(endTime));
        }
        catch(Exception e) {

        }
        return result;
    }

	/**
	 * Guards getDisplayPrice: price must be above 0 and StringUtil.isEmpty(priceUnit) must not hold.
	 */
	public boolean showPrice(){
		return price>0 && !StringUtil.isEmpty(priceUnit);
	}
	public String getDisplayPrice(){
		// StringUtil.stripTrailingZeros formats the price, and the unit follows 元/. A null
		// priceUnit would be printed as the text null, which is why showPrice is checked first.
		return StringUtil.stripTrailingZeros(price) + "元/" + priceUnit;
	}

    @Override
    public String toString() {
        return "PromotionInfoRO{" +
                "promotionId='" + promotionId + '\'' +
                ", promotionType=" + promotionType +
                ", promotionName='" + promotionName + '\'' +
                ", beginTime=" + beginTime +
                ", endTime=" + endTime +
                ", descList=" + descList +
                ", price=" + price +
                ", priceUnit='" + priceUnit + '\'' +
                ", color=" + color +
                ", giftSkuId='" + giftSkuId + '\'' +
                ", giftId='" + giftId + '\'' +
                ", showTag='" + showTag + '\'' +
                '}';
    }
}
