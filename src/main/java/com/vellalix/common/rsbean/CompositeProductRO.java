/*
 * Holds one composite product as public fields and derives display values from them. Most helpers
 * scan productTags for the first tag whose tagType matches an ApiConstants.ProductTagType
 * constant, then return that tag or one of its fields, with a default when none matches.
 * getPromotionTime turns the beginDate and endDate strings into a short range through getTime,
 * isSameDay and getYearMonth. getProductNameAndTag builds styled text with a 组合 badge, and parse
 * copies a subset of fields into a new ProductSkuRO.
 */
package com.vellalix.common.rsbean;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import com.vellalix.common.tools.ApiConstants;
import com.vellalix.productnew.view.RoundBackgroundColorSpan;
import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * @Bref 新组合产品类.
 */
@SuppressWarnings("all")
public class CompositeProductRO {

    public String name;
    public int promotionType;
    public String title;
    public String commonName;
    public String imgUrl;
    public String smallImgUrl;
    public String beginDate;
    public String endDate;
    public int state;
    public String showLabel;
    public String activityDesc;
    public int stockState;
    public double regularPrice;
    public double packagePrice;
    public int saleCount;
    public List<CompositeProductItemVO> items;
    public double wineScore;
    public boolean isJoinPromotion;
    public boolean isJoinCouponExciting;
    public int minDeliverCount;
    public double reducePrice;
    public boolean isUseBonus;
    public boolean isUseCoupon;
    public boolean favorite;
    public String serverDesc;
    public String specName;
    public String priceUnit;
    public ArrayList<ProductTagItemVO> productTags;
    public int saleSpecQuantity;
    public String companyId;
    public String companyName;
    public boolean showCountdownTime;//显示会员专享倒计时
    public String countdownTime;//倒计时时间
    public double giveWineScore;//送酒币数
    public double spendWineScore;//花费酒币数量，用于 乐享券赠酒币的
    public int stockCount;//已有库存
    public List<String> policyList;//政策
    public boolean enjoyUserLevelDiscount;
    public int mCurrentNumber;

    public String describeUrl;
    //该产品是否可用线上支付. true：只能线上支付，false：可以线上支付或者货到付款.
    public boolean onlyOnlinePayment;
    //专区信息
    public String specialAreaId;

    /**
     * productTags and items print through their elements' toString. enjoyUserLevelDiscount and
     * mCurrentNumber are not included.
     */
    @Override
    public String toString() {
        return "CompositeProductRO{" +
                "name='" + name + '\'' +
                ", promotionType=" + promotionType +
                ", title='" + title + '\'' +
                ", commonName='" + commonName + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", smallImgUrl='" + smallImgUrl + '\'' +
                ", beginDate='" + beginDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", state=" + state +
                ", showLabel='" + showLabel + '\'' +
                ", activityDesc='" + activityDesc + '\'' +
                ", stockState=" + stockState +
                ", regularPrice=" + regularPrice +
                ", packagePrice=" + packagePrice +
                ", saleCount=" + saleCount +
                ", items=" + items +
                ", wineScore=" + wineScore +
                ", isJoinPromotion=" + isJoinPromotion +
                ", isJoinCouponExciting=" + isJoinCouponExciting +
                ", minDeliverCount=" + minDeliverCount +
                ", reducePrice=" + reducePrice +
                ", isUseBonus=" + isUseBonus +
                ", isUseCoupon=" + isUseCoupon +
                ", favorite=" + favorite +
                ", serverDesc='" + serverDesc + '\'' +
                ", specName='" + specName + '\'' +
                ", priceUnit='" + priceUnit + '\'' +
                ", productTags=" + productTags +
                ", saleSpecQuantity=" + saleSpecQuantity +
                ", companyId='" + companyId + '\'' +
                ", companyName='" + companyName + '\'' +
                ", showCountdownTime=" + showCountdownTime +
                ", countdownTime='" + countdownTime + '\'' +
                ", giveWineScore=" + giveWineScore +
                ", spendWineScore=" + spendWineScore +
                ", stockCount=" + stockCount +
                ", policyList=" + policyList +
                ", describeUrl='" + describeUrl + '\'' +
                ", onlyOnlinePayment='" + onlyOnlinePayment + '\'' +
                ", specialAreaId='" + specialAreaId + '\'' +
                '}';
    }

    //有限购 获取限购量
    public int getLimitCount() {
        // Only the first 限购 tag counts, since the loop returns on it. Its value is parsed as a
        // decimal int: "5" gives 5, while a null or non-numeric value such as "abc" gives 10000,
        // the same as when no 限购 tag exists.
        if ((productTags != null) && !productTags.isEmpty()) {
            for (ProductTagItemVO productTagItemVO : productTags) {
                if (productTagItemVO.tagType == ApiConstants.ProductTagType.限购.tagType) {
                    try {
                        return Integer.parseInt(productTagItemVO.value);
                    } catch (Exception e) {
                        return 10000;
                    }
                }
            }
        }
        return 10000;
    }


    //会员专享
    public ProductTagItemVO getUserLevelTagItemVO() {
        // Returns the first 会员专享 tag object itself, so changes to it show in productTags. Returns
        // null when none matches.
        if ((productTags != null) && !productTags.isEmpty()) {
            for (ProductTagItemVO productTagItemVO : productTags) {
                if (productTagItemVO.tagType == ApiConstants.ProductTagType.会员专享.tagType) {
                    return productTagItemVO;
                }
            }
        }
        return null;
    }


    public String getUserLevelName() {
        // Gives tagDetail of the first 会员专享 tag, which may itself be null. Returns "" only when no
        // such tag exists.
        if ((productTags != null) && !productTags.isEmpty()) {
            for (ProductTagItemVO productTagItemVO : productTags) {
                if (productTagItemVO.tagType == ApiConstants.ProductTagType.会员专享.tagType) {
                    return productTagItemVO.tagDetail;
                }
            }
        }
        return "";
    }


    /**
     * Sets only name; every other field keeps its default until assigned.
     */
    public CompositeProductRO(String name) {
        this.name = name;
    }

    /**
     * Static, and a null argument yields a ProductSkuRO with default fields. Only serverDesc and
     * productTags are copied, and productTags is assigned by reference, so both objects share one
     * list.
     */
    public static ProductSkuRO parse(CompositeProductRO compositeProductRO) {
        ProductSkuRO productSkuRO = new ProductSkuRO();
        if (compositeProductRO != null) {
            productSkuRO.serverDesc = compositeProductRO.serverDesc;
            productSkuRO.productTags = compositeProductRO.productTags;
        }
        return productSkuRO;
    }

    //商品详情页不要显示不必要的标签
    public List<ProductTagItemVO> getProductTags() {
        // Builds a new list on each call, never null; productTags itself is not changed.
        List<ProductTagItemVO> tagItemVOList = new ArrayList<>();
        if (productTags != null) {
            for (ProductTagItemVO tagItemVO : productTags) {
                // Drops the eight listed tag types and keeps every other tag in its original
                // order.
                if (tagItemVO.tagType != ApiConstants.ProductTagType.优惠通知.tagType
                        && tagItemVO.tagType != ApiConstants.ProductTagType.自提优惠.tagType
                        && tagItemVO.tagType != ApiConstants.ProductTagType.会员专享.tagType
                        && tagItemVO.tagType != ApiConstants.ProductTagType.店铺优惠券申领.tagType
                        && tagItemVO.tagType != ApiConstants.ProductTagType.限购.tagType
                        && tagItemVO.tagType != ApiConstants.ProductTagType.限红包.tagType
                        && tagItemVO.tagType != ApiConstants.ProductTagType.限优惠券.tagType
                        && tagItemVO.tagType != ApiConstants.ProductTagType.限累计.tagType) {
                    tagItemVOList.add(tagItemVO);
                }
            }
        }
        if (policyList != null) {
            // Each policy string becomes a synthetic tag named 政策 plus its 1-based position, so
            // two policies give 政策1 and 政策2. Each has tagDetail set to the string and useable
            // true, and they are appended after the kept tags.
            for (int i = 0; i < policyList.size(); i++) {
                ProductTagItemVO productTagItemVO = new ProductTagItemVO();
                productTagItemVO.tagName = "政策" + (i + 1);
                productTagItemVO.tagDetail = policyList.get(i);
                productTagItemVO.useable = true;
                tagItemVOList.add(productTagItemVO);
            }
        }
        return tagItemVOList;
    }


    //用于券可使用可用，红包是否可使用，积分（优惠券酒币）
    //用于产品标签，积分（优惠券酒币）
    public ProductTagVO getProductTagVO() {
        // isAccumulated is taken from isJoinCouponExciting, not from a field of the same name.
        ProductTagVO productTagVO = new ProductTagVO();
        productTagVO.isAccumulated = isJoinCouponExciting;
        productTagVO.isUseBonus = isUseBonus;
        productTagVO.isUseCoupon = isUseCoupon;
        return productTagVO;
    }

    public String getLimitDesc() {
        // Returns tagDetail of the first 限购 tag, or "" when productTags is null, empty or has no
        // such tag.
        if ((productTags != null) && !productTags.isEmpty()) {
            for (ProductTagItemVO productTagItemVO : productTags) {
                if (productTagItemVO.tagType == ApiConstants.ProductTagType.限购.tagType) {
                    try {
                        return productTagItemVO.tagDetail;
                    } catch (Exception e) {
                        return "";
                    }
                }
            }
        }
        return "";
    }

    public String getPromotionTime() {
        String nowDate = "";
        // getTime yields 0 for a missing or unparsable date, so if either end is absent the result
        // stays "".
        long beginTime = getTime(beginDate);
        long endTime = getTime(endDate);
        if (beginTime != 0 && endTime != 0) {
            Date dateNow = new Date(beginTime);
            Date dateEnd = new Date(endTime);
            // A range within one calendar day, judged in the default time zone, prints as the
            // begin month.day followed by 当天. Otherwise the begin and end are joined by "-". The
            // year is dropped in both forms.
            if (isSameDay(dateNow, dateEnd)) {
                nowDate += getYearMonth(dateNow) + "当天";
            } else {
                nowDate += getYearMonth(dateNow) + "-" + getYearMonth(dateEnd);
            }
        }

        return nowDate;
    }

    /**
     * Returns 0 when StringUtil.isEmpty(nowDate) is true or parsing fails, and callers read 0 as no
     * date. The pattern is read in the default time zone. Text after the matched pattern is
     * ignored by parse. A new formatter is made on each call because SimpleDateFormat is not
     * thread-safe.
     */
    private long getTime(String nowDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        long beginTime = 0;
        if (!StringUtil.isEmpty(nowDate)) {
            try {
                Date d1 = sdf.parse(nowDate);
                beginTime = d1.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return beginTime;
    }


    public boolean isSameDay(Date date1, Date date2) {
        // Both dates are formatted as year-month-day in the default time zone and compared as
        // text, so any two times on the same day match regardless of hour.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date1).equals(dateFormat.format(date2));
    }

    private String getYearMonth(Date dateEnd) {
        Calendar c = Calendar.getInstance();
        c.setTime(dateEnd);

        // Calendar.MONTH counts from 0, hence the +1: index 0 becomes "1" here and then "01" after
        // padding.
        String month = String.valueOf(c.get(Calendar.MONTH) + 1);
        String date = String.valueOf(c.get(Calendar.DATE));
        // A month or day shorter than two characters gets a leading zero, so the result is always
        // two digits, a dot and two digits.
        if (String.valueOf(month).length() == 1) {
            month = "0" + month;
        }
        if (String.valueOf(date).length() == 1) {
            date = "0" + date;
        }

        return month + "." + date;
    }


    /**
     * 获取产品商品名称
     */
    public CharSequence getProductNameAndTag(Context ctx) {
        // Passes 14.0f and 10.0f as the font-size and padding values that reach
        // RoundBackgroundColorSpan.
        return getProductNameAndTag(ctx, 14.0f, 10.0f);
    }

    /**
     * 获取产品商品名称
     */
    public CharSequence getProductNameAndTag(Context ctx, float fontSizeDiff, float paddingDiff) {

        String promotionTitle = "组合";
        // The badge text is prefixed to name; a null name is joined as the text "null".
        String productName = promotionTitle + name;
        SpannableString spannableString = new SpannableString(productName);
        RoundBackgroundColorSpan span = new RoundBackgroundColorSpan(ctx, R.color.colorPrimary,
                R.color.text_white, promotionTitle, fontSizeDiff, paddingDiff, true);
        // The span covers characters 0 to 2, exactly the prefix. SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // text inserted at either edge outside the span.
        spannableString.setSpan(span, 0, promotionTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
