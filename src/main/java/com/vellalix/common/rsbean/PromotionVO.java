/*
 * A promotion session shown on the home page. It holds ids, texts, a numeric type, start and end
 * times as strings in yyyy-MM-dd HH:mm:ss form, countdown settings, tags and the products in the
 * session. isAvailable parses those strings to tell whether a moment falls inside the session, and
 * getUserLevelName reads the detail of the member-only tag. The only constructor takes an activity
 * id; every other field is assigned afterwards.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.tools.ApiConstants;
import com.alvovo.tools.utils.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 午场活动
 *
 */
public class PromotionVO {

    public String specialAreaId;        //活动id（专区id）
    public String activityId;        //活动id
    public String name;        //活动名称
    public String title;        //活动标题
    public String desc;        //活动描述
    public String showLabel;   // 活动分类标签
    public String describeUrl;  // 活动说明
    /**
     * 活动类型
     */
    public int promotionType;
    public String imgUrl;

    public String startTime;        //开始时间
    public String endTime;        //结束时间
    public String countdownTime;    //倒计时时间
    public boolean showCountdownTime;   // 是否显示倒计时

    public List<ProductTagItemVO> productTags;
    //活动内产品
    public List<PromotionProductSkuVO> productSkuList;
    public boolean enjoyUserLevelDiscount;
    //此字段用于主页 标记活动顺序
    public int mTimeState;

    public PromotionVO(String activityId) {
        this.activityId = activityId;
    }

    @Override
    public String toString() {
        // Labels itself ActivityVO and leaves out specialAreaId, productSkuList,
        // enjoyUserLevelDiscount and mTimeState.
        return "ActivityVO{" +
                "activityId='" + activityId + '\'' +
                ", name='" + name + '\'' +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", promotionType=" + promotionType +
                ", imgUrl='" + imgUrl + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", showLabel='" + showLabel + '\'' +
                ", showCountdownTime=" + showCountdownTime +
                ", countdownTime='" + countdownTime + '\'' +
                ", describeUrl='" + describeUrl + '\'' +
                ", productTags=" + productTags +
                '}';
    }

    /**
     * 时间戳是否在范围内
     * time 为空的时候，默认取手机当前时间
     */
    public boolean isAvailable(String time) {
        boolean isMessageBoxAvailable = false;
        // The formatter uses the default time zone, so the given time, startTime and endTime are
        // all read in the device's zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");    // 配置格式化信息
        if (StringUtil.isEmpty(time)) {
            // With no time given, the current moment is formatted and then parsed back, which
            // drops its milliseconds before the comparison.
            time = simpleDateFormat.format(new Date());
        }
        long time1 = 0, time3 = 0, time4 = 0;
        // A ParseException is printed and the promotion is reported as not available.
        try {
            time1 = simpleDateFormat.parse(time).getTime();
            time3 = simpleDateFormat.parse(startTime).getTime();
            time4 = simpleDateFormat.parse(endTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        // Both bounds are inclusive. For a session from 12:00:00 to 14:00:00, a time of exactly
        // 14:00:00 counts as available and 14:00:01 does not.
        if (time1 >= time3 && time1 >= time3 && time1 <= time4) {  // 等于
            isMessageBoxAvailable = true;
        }
        return isMessageBoxAvailable;
    }

    /**
     * Returns the tagDetail of the first member-only tag. If productTags is null, empty or has no
     * tag of that type, it returns the empty string.
     */
    public String getUserLevelName(){
        if(productTags!=null && !productTags.isEmpty()){
            for (ProductTagItemVO productTagItemVO : productTags) {
                if(productTagItemVO.tagType == ApiConstants.ProductTagType.会员专享.tagType){
                    return productTagItemVO.tagDetail;
                }
            }
        }
        return "";
    }
}
