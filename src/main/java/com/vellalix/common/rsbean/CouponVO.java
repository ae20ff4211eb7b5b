/*
 * Carries one coupon as received, plus client display state such as the checked flag, colour and
 * group. From these it derives UI values: the name text with an optional leading icon, the
 * use-button visibility, and whether the coupon has started. Identity is couponId alone, so a copy
 * made by the copy constructor equals its source and has the same hash.
 */
package com.vellalix.common.rsbean;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;

import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.DisplayUtil;
import com.vellalix.common.widgets.CenterVerticalImageSpan;
import com.alvovo.vellalix.R;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class CouponVO implements Serializable {
    /**
     * Sole identity key: equals and hashCode read nothing else, so set it before storing coupons
     * in a HashSet or as map keys, and don't change it while they are stored there.
     */
    public String couponId;
    //可选商品SkuID
    public List<String> usableSkuIds;
    //满减金额，优惠券面值
    public double amount;
    //满减表示折扣，优惠券为0
    public double percent;
    //使用订单金额范围
    public double useOrderAmountFrom;
    public double useOrderAmountTo;
    //优惠券状态=>ApiConstants.CouponState
    public int couponState;
    //生效时间
    public String timeEffective;
    //失效时间
    public String timeExpired;
    //优惠券描述
    public String couponDesc;
    //优惠券模板
    public CouponTemplateVO couponTemplate;
    //优惠券使用说明
    public String useDescription;
    //优惠券能否使用
    public boolean canUseable;
    //不可用原因
    public String canNotUseReason;
    public boolean disable;
    //选中
    public boolean ischecked = false;
    /**
     * Neither suggested nor isText is taken over by the copy constructor, so copies keep false for
     * both.
     */
    public boolean suggested = false;
    public boolean isText = false;
    //优惠券背景颜色
    public int color = ColorType.RED.type;
    public int groupID;
    public ShopInfoVo shopInfo;

    public CouponVO() {
    }

    //复制优惠券信息
    public CouponVO(CouponVO vo) {
        // Field-by-field copy: the list, template and shop references are shared with vo rather
        // than duplicated, so mutating usableSkuIds or couponTemplate through one object shows in
        // the other; vo must not be null.
        this.couponId = vo.couponId;
        this.usableSkuIds = vo.usableSkuIds;
        this.amount = vo.amount;
        this.percent = vo.percent;
        this.useOrderAmountFrom = vo.useOrderAmountFrom;
        this.useOrderAmountTo = vo.useOrderAmountTo;
        this.couponState = vo.couponState;
        this.timeEffective = vo.timeEffective;
        this.timeExpired = vo.timeExpired;
        this.couponDesc = vo.couponDesc;
        this.couponTemplate = vo.couponTemplate;
        this.useDescription = vo.useDescription;
        this.canUseable = vo.canUseable;
        this.canNotUseReason = vo.canNotUseReason;
        this.disable = vo.disable;
        this.ischecked = vo.ischecked;
        this.color = vo.color;
        this.groupID = vo.groupID;
        this.shopInfo = vo.shopInfo;
    }

    @Override
    public String toString() {
        return "CouponVO{" +
                "couponId='" + couponId + '\'' +
                ", amount=" + amount +
                ", percent=" + percent +
                ", useOrderAmountFrom=" + useOrderAmountFrom +
                ", useOrderAmountTo=" + useOrderAmountTo +
                ", couponState=" + couponState +
                ", timeEffective='" + timeEffective + '\'' +
                ", timeExpired='" + timeExpired + '\'' +
                ", couponDesc='" + couponDesc + '\'' +
                ", couponTemplate=" + couponTemplate +
                ", useDescription='" + useDescription + '\'' +
                ", canUseable=" + canUseable +
                ", canNotUseReason='" + canNotUseReason + '\'' +
                ", ischecked=" + ischecked +
                ", groupID=" + groupID +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if(this ==o){
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain CouponVO.
        if(o == null || getClass() != o.getClass()){
            return false;
        }
        CouponVO vo = (CouponVO) o;
        // A null couponId makes the coupon unequal to every object except itself.
        return couponId != null && couponId.equals(vo.couponId);
    }

    @Override
    public int hashCode() {
        // Matches equals: with one element, Arrays.hashCode gives 31 + couponId.hashCode(), or 31
        // when the ID is null.
        return Arrays.hashCode(new Object[]{couponId});
    }

    //判断当前的优惠券在当前日期是否可用
    public boolean timeOk(String currentDate) {
        // A coupon in any state other than ApiConstants.CouponState.未使用 is rejected before any
        // date parsing.
        if (couponState != ApiConstants.CouponState.未使用.state)
            return false;
        long timeSatrt = 0;
        long current = 0;
        // Both strings are read as yyyy-MM-dd; DateFormat.parse ignores trailing text, so a value
        // with a time part is cut to midnight of that day in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA);
        try {
            timeSatrt = sdf.parse(timeEffective).getTime();
            current = sdf.parse(currentDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        // Only the start is checked: a coupon whose effective day equals currentDate passes, and
        // timeExpired is not consulted here.
        return timeSatrt <= current;
    }

    //判断优惠券不同型号颜色展示
    public enum ColorType{
        RED(1),
        BLUE(2);
        public int type;
        ColorType(int type){
            this.type = type;
        }
    }

    //蓝色优惠券名称前加图标
    public SpannableString getName(Context context) {
        if (color == ColorType.BLUE.type) {
            // The image span replaces the first two characters, and the space after them stays as
            // a gap before the template name; couponTemplate must be non-null here, unlike in
            // getCouponUseTips.
            String imgStr = "图片 " + couponTemplate.name;
            SpannableString spannableString = new SpannableString(imgStr);
            Drawable d = ContextCompat.getDrawable(context, R.drawable.ic_dealer_coupon_tag);
            // Adding 0.5 before the int cast rounds positive pixel sizes half-up, e.g. 39.6
            // becomes 40 rather than 39.
            int width = (int) (DisplayUtil.dp2px(46.43f) + 0.5);
            int height = (int) (DisplayUtil.dp2px(13f) + 0.5);
            if (d != null) {
                d.setBounds(0, 0, width, height);
            }
            ImageSpan span = new CenterVerticalImageSpan(d);
            spannableString.setSpan(span, 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            return spannableString;
        } else {
            SpannableString spannableString = new SpannableString(couponTemplate.name);
            return spannableString;
        }
    }

    public int getUseBtnVisibility(boolean isAvailable) {
        // GONE rather than INVISIBLE removes the button from layout when the caller's flag is
        // false or the coupon is in any other state.
        if (isAvailable && couponState == ApiConstants.CouponState.未使用.state) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public String getCouponUseTips() {
        // Returns an empty string when there is no template, but can still return null if the
        // template's tip is unset.
        if (couponTemplate != null) {
            return couponTemplate.couponUseTips;
        }
        return "";
    }
}
