/*
 * Renders a product's bonus and coupon availability as one coloured line of text, or hides the
 * view. The setTagText overloads end in the four-argument one, which loads BatchSettingVO from
 * SPStorage, checks isHide, then calls setBonus before setCoupons. The isSetting flag, reset at
 * the start of each bind, tells those two whether a segment has already been written: the first
 * segment replaces the text, and a later coupon segment is appended after " | ". Segment text
 * comes from the settings' productDisplay, and colour comes from availability and isBule.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.vellalix.common.rsbean.ProductTagItemVO;
import com.vellalix.common.rsbean.ProductTagVO;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.commonbusiness.common.bean.resp.BatchSettingVO;

public class ProductListBonusAndCouponTagTextView extends AppCompatTextView
{

    /**
     * True once a segment has replaced the text in the current bind; only the private setTagText
     * sets it.
     */
    private boolean isSetting;

    public ProductListBonusAndCouponTagTextView(Context context)
    {
        super(context);
    }

    public ProductListBonusAndCouponTagTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ProductListBonusAndCouponTagTextView(Context context, AttributeSet attrs,
            int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Defaults: no tag, no tagItem, and usable segments drawn in the darker colour.
     */
    public void setTagText(ProductTagVO model)
    {
        setTagText(model, false, null);
    }

    public void setTagText(ProductTagVO model, boolean haveTag)
    {
        setTagText(model, haveTag, null);
    }

    public void setTagText(ProductTagVO model, boolean haveTag, ProductTagItemVO tagItem)
    {
        setTagText(model, haveTag, tagItem, true);
    }

    /**
     * @param isBule 可用时是否以深色显示
     */
    public void setTagText(ProductTagVO model, boolean haveTag, ProductTagItemVO tagItem, boolean isBule)
    {
        // Without this reset, a reused view would append to the text from its previous bind.
        isSetting = false;

        BatchSettingVO appModel = SPStorage.getAppSetting(getContext());
        // The view hides when the settings or their display section are missing, or when tagItem
        // is null and the model is missing or haveTag is set. Otherwise segments are built.
        if (!isHide(appModel, model, haveTag, tagItem))
        {
            // Bonus runs first so it replaces the text, and the coupon segment then appends with
            // its separator. With neither segment, the view is hidden.
            boolean addBonus = setBonus(model, appModel, isBule);
            boolean addUseCoupon = setCoupons(model, appModel, isBule);
            boolean show = addBonus || addUseCoupon;
            setVisibility(show ? VISIBLE : GONE);
        }
        else
        {
            setVisibility(GONE);
        }
    }

    /**
     * Example: settings present, model null, tagItem non-null. The first group is true but the
     * second is false, so the view is not hidden here; yet both segments are skipped for the null
     * model, and setTagText hides the view anyway.
     */
    private boolean isHide(BatchSettingVO appModel, ProductTagVO model, boolean hasTag,
            ProductTagItemVO tagItem)
    {
        return (appModel == null || appModel.productDisplay == null || model == null || hasTag)
                && (tagItem == null || appModel == null || appModel.productDisplay == null);
    }


    /**
     * At most one of the two checks holds, since they test isUseBonus and its negation. The colour
     * is #333333 only when the bonus is usable and isBule is set; otherwise it is #999999.
     */
    public boolean setBonus(ProductTagVO model, BatchSettingVO appModel, boolean isBule)
    {
        boolean result = false;
        boolean canUseBonus = isBouns(model, appModel);
        boolean canNotUseBonus = isNotBouns(model, appModel);
        boolean addBonus = canUseBonus || canNotUseBonus; //是否添加可用多少奖金
        if (addBonus)
        {
            int color = canUseBonus && isBule ? Color.parseColor("#333333")
                    : Color.parseColor("#999999");
            String bonusStr =
                    canUseBonus ? appModel.productDisplay.displayAvailableBonusInfo
                            : appModel.productDisplay.unDisplayAvailableBonus;
            // If a segment already exists, this one is appended with no separator.
            if (!isSetting)
            {
                setTagText(bonusStr, color);
            }
            else
            {
                appendTagText(bonusStr, color);
            }
            result = true;
        }
        return result;
    }

    /**
     * Mirrors setBonus for coupons, reading isUseCoupon and the coupon strings from
     * productDisplay.
     */
    public boolean setCoupons(ProductTagVO model, BatchSettingVO appModel, boolean isBule)
    {
        boolean result = false;
        boolean canUseCoupon = isCoupons(model, appModel);
        boolean canNotUseCoupon = isNotCoupons(model, appModel);
        boolean addCoupon = canUseCoupon || canNotUseCoupon; //是否添加可用多少券
        if (addCoupon)
        {
            int color = canUseCoupon && isBule ? Color.parseColor("#333333")
                    : Color.parseColor("#999999");
            String couponStr =
                    canUseCoupon ? appModel.productDisplay.displayUseCouponInfo
                            : appModel.productDisplay.unDisplayUseCouponInfo;
            if (!isSetting)
            {
                setTagText(couponStr, color);
            }
            else
            {
                // A coupon segment after an existing segment is separated by " | ".
                appendTagText(" | " + couponStr, color);
            }
            result = true;
        }
        return result;
    }

    private void setTagText(String text, int color)
    {
        isSetting = true;
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ForegroundColorSpan(color), 0, text.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(ss);
    }

    private void appendTagText(String text, int color)
    {
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ForegroundColorSpan(color), 0, text.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        append(ss);
    }

    /**
     * Needs appModel.productDisplay to be non-null; the four-argument setTagText reaches this only
     * after isHide has ensured that, and the three checks below rely on the same condition.
     */
    private boolean isBouns(ProductTagVO model, BatchSettingVO appModel)
    {
        return model != null && appModel != null && model.isUseBonus
                && appModel.productDisplay.showDisplayAvailableBonus();
    }

    private boolean isNotBouns(ProductTagVO model, BatchSettingVO appModel)
    {
        return model != null && appModel != null && !model.isUseBonus
                && appModel.productDisplay.showDisplayUnAvailableBonus();
    }

    private boolean isCoupons(ProductTagVO model, BatchSettingVO appModel)
    {
        return model != null && appModel != null && model.isUseCoupon
                && appModel.productDisplay.showDisplayUseCoupon();
    }

    private boolean isNotCoupons(ProductTagVO model, BatchSettingVO appModel)
    {
        return model != null && appModel != null && !model.isUseCoupon
                && appModel.productDisplay.showDisplayNotUseCoupon();
    }

}
