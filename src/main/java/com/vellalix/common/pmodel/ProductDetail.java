/*
 * Holds one product SKU's detail state: images, detail kind, list position, search keywords, shop
 * and the promotion the SKU takes part in. Instances come from Builder.build() or from the copy
 * constructor. setProductPromotionInfo then overwrites the sale fields from the SKU's DiscountInfo
 * and sets mSaleTimeState through getActiveTimeState, which compares mStartTimeL and mEndTimeL
 * with a request time or the device clock. isGift, isLargeCargo and canAlreadyArrivalNotice read
 * mDetailType and mSaleType, and getPromotionTime turns the stored start and end millis into a
 * short month.day label.
 */
package com.vellalix.common.pmodel;

import com.vellalix.common.rsbean.DiscountInfo;
import com.vellalix.common.rsbean.ProductSkuRO;
import com.vellalix.common.rsbean.ShopVO;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.widgets.TimeCountDownTextView;
import com.alvovo.tools.utils.StringUtil;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ProductDetail implements Serializable {

    public ProductSkuRO mSkuRO;
    public String mSkuId;
    public String nearExpireId;//临期产品的id
    public String mImgUrl;
    public List<String> mImgUrls;

    /**
     * Holds a DetailType.type code; isGift and isLargeCargo compare against it, and it is a plain
     * int, so codes outside the enum can be stored.
     */
    public int mDetailType = DetailType.其他.type;
    public enum DetailType {
        其他(0),
        赠品(1),
        大宗商品(2),
        临期(3);

        public int type;

        DetailType(int type){
            this.type = type;
        }
    }

    /**
     * -1 stands for no list position; the Builder uses the same default.
     */
    public int position = -1;

    public String keywords;

    public int mSaleType = ApiConstants.PromotionType.所有类型.type;
    public String mSaleId;
    public String mSaleName;
    public int mSaleState = ApiConstants.PublishState.已下架.type;
    public int mSaleTimeState = TimeCountDownTextView.ActiveTimeState.已结束.state;
    public boolean mSaleTimeShow = false;
    public String mStartTime;
    /**
     * Epoch milliseconds; getActiveTimeState compares them with a parsed time, and
     * getPromotionTime passes them to new Date.
     */
    public long mStartTimeL;
    public String mEndTime;
    public long mEndTimeL;

    public boolean enjoyUserLevelDiscount;//是否享受等级折扣

    public ShopVO mShopVO;

    /**
     * Copies every Builder field, so any field the caller never set keeps the Builder default,
     * which matches this class's own field initializer.
     */
    private ProductDetail(Builder builder) {
        mSkuRO = builder.mSkuRO;
        mSkuId = builder.mSkuId;
        mImgUrl = builder.mImgUrl;
        mImgUrls = builder.imgsUrl;
        mDetailType = builder.mDetailType;
        mSaleType = builder.mSaleType;
        mSaleId = builder.mSaleId;
        mSaleName = builder.mSaleName;
        mSaleState = builder.mSaleState;
        mSaleTimeState = builder.mSaleTimeState;
        mSaleTimeShow = builder.mSaleTimeShow;
        mStartTime = builder.mStartTime;
        mStartTimeL = builder.mStartTimeL;
        mEndTime = builder.mEndTime;
        mEndTimeL = builder.mEndTimeL;
        enjoyUserLevelDiscount = builder.enjoyUserLevelDiscount;
        mShopVO = builder.mShopVO;
        position = builder.position;
        nearExpireId = builder.nearExpireId;
        keywords = builder.keywords;
    }

    /**
     * Copies field by field, but mSkuRO is not copied and stays null. The image list and mShopVO
     * are assigned by reference, so the copy shares them with the source.
     */
    public ProductDetail(ProductDetail productDetail) {
        mSkuId = productDetail.mSkuId;
        mImgUrl = productDetail.mImgUrl;
        mImgUrls = productDetail.mImgUrls;
        mDetailType = productDetail.mDetailType;

        mSaleType = productDetail.mSaleType;
        mSaleId = productDetail.mSaleId;
        mSaleName = productDetail.mSaleName;
        mSaleState = productDetail.mSaleState;
        mSaleTimeState = productDetail.mSaleTimeState;
        mSaleTimeShow = productDetail.mSaleTimeShow;
        mStartTime = productDetail.mStartTime;
        mStartTimeL = productDetail.mStartTimeL;
        mEndTime = productDetail.mEndTime;
        mEndTimeL = productDetail.mEndTimeL;
        enjoyUserLevelDiscount = productDetail.enjoyUserLevelDiscount;

        mShopVO = productDetail.mShopVO;
        position = productDetail.position;
        nearExpireId = productDetail.nearExpireId;
        keywords = productDetail.keywords;
    }

    /**
     * A null productSkuRO leaves every field unchanged.
     */
    public void setProductPromotionInfo(ProductSkuRO productSkuRO, String requestTime) {
        if (productSkuRO != null) {
            DiscountInfo discountInfo = productSkuRO.discountInfo;
            // If discountInfo is null, or StringUtil.isEmpty accepts its attendPromotionId, a fresh
            // DiscountInfo is used, so the fields take that object's default values.
            if (discountInfo == null || StringUtil.isEmpty(discountInfo.attendPromotionId)) {
                discountInfo = new DiscountInfo();
            }

            mSaleType = discountInfo.attendPromotionType;
            mSaleId = discountInfo.attendPromotionId;
            mSaleName = discountInfo.attendPromotionName;
            // Set to published on every non-null call, even when the values come from a fresh
            // DiscountInfo.
            mSaleState = ApiConstants.PublishState.已发布.type;
            // The string times are cleared here; only the long millis are filled from the
            // discount.
            mStartTime = "";
            mSaleTimeShow = discountInfo.showCountdownTime;
            mStartTimeL = discountInfo.attendPromotionStartTime;
            mEndTime = "";
            mEndTimeL = discountInfo.attendPromotionEndTime;
            // Must run after mStartTimeL and mEndTimeL are assigned above, because it reads them.
            mSaleTimeState = getActiveTimeState(mStartTimeL, mEndTimeL, requestTime);
        }
    }

    /**
     * Returns a TimeCountDownTextView.ActiveTimeState code for the window from startTime to
     * endTime, measured at requestTime. An empty requestTime means the device clock is used
     * instead.
     */
    public int getActiveTimeState(long startTime, long endTime, final String requestTime) {
        int activeTimeState;
        // A start or end of 0 means no window, so the method returns ended before it tries any
        // parsing.
        if (startTime == 0 || endTime == 0) {
            return TimeCountDownTextView.ActiveTimeState.已结束.state;
        }
        // A new formatter is made on each call, so no instance is shared between threads.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String tempDate;
        if (StringUtil.isEmpty(requestTime)) {
            // Formatting the current time and then parsing it back drops the milliseconds, so the
            // clock is compared at whole-second precision.
            tempDate = sDateFormat.format(new Date());
        } else {
            tempDate = requestTime;
        }
        try {
            // The text is read in the device's default time zone. If its start does not match the
            // pattern, ParseException is thrown and handled below.
            Date date = sDateFormat.parse(tempDate);
            long currentTime = date.getTime();
            if (currentTime < startTime) {
                activeTimeState = TimeCountDownTextView.ActiveTimeState.未开始.state;
            } else if (currentTime >= startTime && currentTime <= endTime) {
                activeTimeState = TimeCountDownTextView.ActiveTimeState.进行中.state;
            } else {
                activeTimeState = TimeCountDownTextView.ActiveTimeState.已结束.state;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // If parsing fails, the result is not-started, not ended.
            activeTimeState = TimeCountDownTextView.ActiveTimeState.未开始.state;
        }
        return activeTimeState;
    }

    public boolean isGift() {
        return mDetailType == DetailType.赠品.type;
    }

    public boolean isLargeCargo() {
        return mDetailType == DetailType.大宗商品.type;
    }

    /**
     * Returns false only for the four promotion types listed; any other mSaleType value, including
     * the default and unknown codes, gives true.
     */
    public boolean canAlreadyArrivalNotice() {//是否可以到货通知
        return mSaleType != ApiConstants.PromotionType.打折促销.type &&
                mSaleType != ApiConstants.PromotionType.凑单活动.type &&
                mSaleType != ApiConstants.PromotionType.限时惠.type &&
                mSaleType != ApiConstants.PromotionType.产品精选.type;
    }

    @Override
    public String toString() {
        // Leaves out the image fields, mSaleName, the long times, nearExpireId and keywords.
        return "ProductDetail{" +
                "mSkuRO=" + mSkuRO +
                ", mSkuId='" + mSkuId + '\'' +
                ", mDetailType=" + mDetailType +
                ", mSaleType=" + mSaleType +
                ", mSaleId='" + mSaleId + '\'' +
                ", mSaleState=" + mSaleState +
                ", mSaleTimeState=" + mSaleTimeState +
                ", mSaleTimeShow=" + mSaleTimeShow +
                ", mStartTime='" + mStartTime + '\'' +
                ", mEndTime='" + mEndTime + '\'' +
                ", enjoyUserLevelDiscount=" + enjoyUserLevelDiscount +
                ", mShopVO=" + mShopVO +
                ", position=" + position +
                '}';
    }

    /**
     * 活动时间描述，格式为 "MM.dd-MM.dd"，同一天时为 "MM.dd当天"
     */

    public String getPromotionTime() {
        // Both values are read as epoch millis. If both are 0 they give the same day, so the label
        // becomes the epoch's local month.day followed by 当天.
        Date sd = new Date(this.mStartTimeL);
        Date ed = new Date(this.mEndTimeL);

        if (isSameDay(sd, ed)){
            return getYearMonth(sd) + "当天";
        }else {
            return getYearMonth(sd) + "-" + getYearMonth(ed);
        }

    }

    /**
     * Compares year, month and day strings in the default time zone, so the same month and day in
     * different years do not count as the same day.
     */
    public boolean isSameDay(Date sd, Date ed) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(sd).equals(sdf.format(ed));
    }

    /**
     * Returns a zero-padded month.day with no year. For example, month index 2, which is March,
     * and day 5 give "03.05".
     */
    private String getYearMonth(Date ed) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(ed);
        // Calendar.MONTH counts from zero, so 1 is added to get the month number.
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        if (String.valueOf(month).length() == 1) {
            month = "0" + month;
        }
        if (String.valueOf(day).length() == 1) {
            day = "0" + day;
        }
        return month + "." + day;
    }


    /**
     * Collects values through chained setters, each of which returns this, and build() hands the
     * Builder to the private constructor. Because its defaults equal the outer class's field
     * initializers, any setter left uncalled gives the same value as a default field. Each build()
     * makes a new object, but the imgsUrl list and shop are passed by reference.
     */
    public static final class Builder {
        private ProductSkuRO mSkuRO;
        private String mSkuId;
        private String mImgUrl;
        private List<String> imgsUrl;
        private int mDetailType = DetailType.其他.type;
        private int mSaleType = ApiConstants.PromotionType.所有类型.type;
        private String mSaleId;
        private String mSaleName;
        private int mSaleState = ApiConstants.PublishState.已下架.type;
        private int mSaleTimeState = TimeCountDownTextView.ActiveTimeState.已结束.state;
        private boolean mSaleTimeShow = false;
        private String mStartTime;
        private long mStartTimeL;
        private String mEndTime;
        private long mEndTimeL;
        private boolean enjoyUserLevelDiscount;
        private ShopVO mShopVO;
        private int position = -1;
        private String nearExpireId;
        private String keywords;

        public Builder() {
        }


        public Builder mSkuRO(ProductSkuRO val) {
            mSkuRO = val;
            return this;
        }

        public Builder mSkuId(String val) {
            mSkuId = val;
            return this;
        }

        public Builder mImgUrl(String val) {
            mImgUrl = val;
            return this;
        }

        public Builder imgsUrl(List<String> val) {
            imgsUrl = val;
            return this;
        }

        public Builder mDetailType(int val) {
            mDetailType = val;
            return this;
        }

        public Builder mSaleType(int val) {
            mSaleType = val;
            return this;
        }

        public Builder mSaleId(String val) {
            mSaleId = val;
            return this;
        }

        public Builder mSaleName(String val) {
            mSaleName = val;
            return this;
        }

        public Builder mSaleState(int val) {
            mSaleState = val;
            return this;
        }

        public Builder mSaleTimeState(int val) {
            mSaleTimeState = val;
            return this;
        }

        public Builder mSaleTimeShow(boolean val) {
            mSaleTimeShow = val;
            return this;
        }

        public Builder mStartTime(String val) {
            mStartTime = val;
            return this;
        }

        public Builder mStartTimeL(long val) {
            mStartTimeL = val;
            return this;
        }

        public Builder mEndTime(String val) {
            mEndTime = val;
            return this;
        }

        public Builder mEndTimeL(long val) {
            mEndTimeL = val;
            return this;
        }

        public Builder enjoyUserLevelDiscount(boolean val) {
            enjoyUserLevelDiscount = val;
            return this;
        }

        public Builder mShopVO(ShopVO val) {
            mShopVO = val;
            return this;
        }

        public Builder position(int val) {
            position = val;
            return this;
        }

        public Builder nearExpireId(String val) {
            nearExpireId = val;
            return this;
        }

        public Builder keywords(String val) {
            keywords = val;
            return this;
        }

        /**
         * Can be called more than once; each call makes a separate ProductDetail from the
         * Builder's current values.
         */
        public ProductDetail build() {
            return new ProductDetail(this);
        }
    }
}
