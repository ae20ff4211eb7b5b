/*
 * Binds one product SKU into a product card: picture, production date, name, promotion icon,
 * purchase limit, price block, sale-spec price and spec name. The constructor finds the views and
 * reads the login and audit price texts from stored settings, with built-in fallbacks. Callers set
 * login type, user state, presale tag and description options through the setters before calling
 * show, because show reads those fields to choose between a hidden price with a prompt and the
 * real price.
 */
package com.vellalix.productnew.adapter.viewholder;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellalix.common.rsbean.DiscountInfo;
import com.vellalix.common.rsbean.ProductSkuVO;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.common.widgets.ProductImageLayout;
import com.vellalix.main.presenter.GetSettingValuePresenter;
import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;
import com.lantarix.util.Tools;

import java.util.Map;

public class BaseYJPProductViewHolder extends BaseViewHolder {

    public ProductImageLayout product_picture;//产品图片
    protected TextView tv_production_date;//生产日期
    public TextView tv_product_name;//产品标题
    protected ImageView iv_gather_icon;//凑单活动icon
    protected TextView tv_price_header;//未登录时：（1）登录后可查看；审核通过后可查看
    public TextView tv_price;//会员价格

    protected TextView tv_price_sterm;//价格后缀，如计量单位
    protected TextView tv_original_price;//原价格
    public TextView tv_specName;//规格
    private TextView tv_favorite_state;
    public TextView buyLimit;
    private TextView tvSaleSpecPriceText;

    protected boolean canSelfPick;        //是否能自提
    protected boolean isAddDesc;
    protected String mDescHeader;
    protected ProductSkuVO mSkuVO;
    protected String mUnLoginPriceDesc;
    protected String mAuditPriceDesc;

    protected int mLoginType;
    protected int mUserState;
    protected int mPromotionType;
    protected String mPresaleTag;
    protected String mPromotionId;

    public BaseYJPProductViewHolder(View itemView) {
        super(itemView);

        product_picture = (ProductImageLayout) itemView.findViewById(R.id.product_picture);
        tv_production_date = (TextView) itemView.findViewById(R.id.tv_production_date);
        tv_product_name = (TextView) itemView.findViewById(R.id.tv_product_name);
        iv_gather_icon = (ImageView) itemView.findViewById(R.id.iv_gather_icon);
        tv_price_header = (TextView) itemView.findViewById(R.id.tv_price_header);
        tv_price = (TextView) itemView.findViewById(R.id.tv_price);
        tv_price_sterm = (TextView) itemView.findViewById(R.id.tv_price_sterm);
        tv_original_price = (TextView) itemView.findViewById(R.id.tv_original_price);
        tv_specName = (TextView) itemView.findViewById(R.id.tv_specName);
        tv_favorite_state = (TextView) itemView.findViewById(R.id.tv_favorite_state);

        // Original price is drawn struck through; the flag is set once here on this view's paint.
        tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        buyLimit= (TextView) itemView.findViewById(R.id.buyLimit);
        tvSaleSpecPriceText = (TextView)itemView.findViewById(R.id.tvSaleSpecPriceText);

        // Settings may be absent or lack a key, so both texts fall back to fixed defaults below
        // when empty.
        Map<String, String> valueSettings = SPStorage.getValueSettings(mContext);
        if (valueSettings != null) {
            mUnLoginPriceDesc = valueSettings.get(GetSettingValuePresenter.SettingValues.未登录查看价格描述.value);
            mAuditPriceDesc = valueSettings.get(GetSettingValuePresenter.SettingValues.审核拒绝查看价格描述.value);
        }
        if (StringUtil.isEmpty(mUnLoginPriceDesc)) {
            mUnLoginPriceDesc = "登录后可查看价格，立即登录";
        }
        if (StringUtil.isEmpty(mAuditPriceDesc)) {
            mAuditPriceDesc = "审核通过后可查看价格";
        }
    }

    /**
     * A null skuVO leaves the card showing whatever the previous binding set.
     */
    public void show(ProductSkuVO skuVO, int promotionType) {
        if (skuVO != null) {
            // Called before any price field of skuVO is read below.
            skuVO.updatePriceData();
            mSkuVO = skuVO;
            mPromotionType = promotionType;

            product_picture.setShow(skuVO);

            tv_production_date.setVisibility(skuVO.showProductionDate ? View.VISIBLE : View.GONE);
            if (skuVO.showProductionDate) {
                tv_production_date.setText(skuVO.getProductionDateText());
            }
            tv_product_name.setText(skuVO.getProductNameAndTag(mContext,mPresaleTag));
            // Name turns grey when the product cannot be added to the cart.
            tv_product_name.setTextColor(skuVO.showAddShopCart ? 0xff333333 : 0xff999999);

            // The gather price is used when the SKU carries one, or when the list itself belongs
            // to a gather promotion, even with a gatherOrderPrice of 0.
            boolean showGatherPrice = skuVO.gatherOrderPrice > 0 || promotionType == ApiConstants.PromotionType.凑单活动.type;
            DiscountInfo info = skuVO.discountInfo;
            // The icon follows the SKU's own discount info, not the promotionType argument.
            if (info != null && info.attendPromotionType == ApiConstants.PromotionType.凑单活动.type) {
                iv_gather_icon.setVisibility(View.VISIBLE);
                iv_gather_icon.setImageResource(R.drawable.ic_gather_icon);
            } else {
                iv_gather_icon.setVisibility(View.GONE);
            }

            buyLimit.setText(skuVO.buyLimitText);
            buyLimit.setVisibility(StringUtil.isEmpty(skuVO.buyLimitText) ? View.GONE : View.VISIBLE);
            // A positive price is shown even to guests; only a price of 0 or less hides it behind
            // the login prompt. The audit prompt is checked second, so a guest whose state is also
            // not enabled gets the login text.
            if (mLoginType == ApiConstants.LoginType.游客.loginType && skuVO.price <= 0) {//游客价格显示
                setNoPrice(mUnLoginPriceDesc);
            } else if (mUserState != ApiConstants.UserAuditState.启用.state && skuVO.price <= 0) {//未审核通过时价格显示
                setNoPrice(mAuditPriceDesc);
            } else {
                tv_price_header.setText("");
                // showPrice feeds only the accessibility text and the original-price comparison;
                // the visible digits come from productPrice.
                double showPrice = showGatherPrice ? skuVO.gatherOrderPrice : skuVO.price;
                Tools.DisplayPrice displayPrice = Tools.DisplayPrice.parse(skuVO.productPrice, 3);
                // When the parsed price is gone, both price texts are emptied and their colours
                // left as before.
                if(!displayPrice.isGone()) {
                    tv_price.setText(displayPrice.priceIntStr);
                    tv_price_sterm.setText(displayPrice.priceLastStr);
                }else {
                    tv_price.setText("");
                    tv_price_sterm.setText("");
                }
                if (isAddDesc) {
                    // Content descriptions are written only when enabled, e.g. header "card" gives
                    // "card_price_" followed by the formatted showPrice.
                    String priceDesc = mDescHeader + "_price_" + Tools.formatDouble(showPrice);
                    String unitDesc = mDescHeader + "_priceunit_" + skuVO.priceunit;
                    tv_price.setContentDescription(priceDesc);
                    tv_price_sterm.setContentDescription(unitDesc);
                }
                if(!displayPrice.isGone()) {
                    tv_price.setTextColor(skuVO.showAddShopCart ? 0xffd91f2f : 0xff999999);
                    tv_price_sterm.setTextColor(skuVO.showAddShopCart ? 0xffd91f2f : 0xff999999);
                }
                double originalPrice = skuVO.getOriginalPrice(ApiConstants.PromotionType.所有类型.type);
                // Shown only above zero and above the paid price, e.g. original 12.5 with
                // showPrice 10 shows; with showPrice 12.5 it hides. The text is set either way.
                tv_original_price.setVisibility(originalPrice > 0 && originalPrice > showPrice && !displayPrice.isGone() ? View.VISIBLE : View.GONE);
                tv_original_price.setText(StringUtil.getCurrencySymbol() + Tools.formatDouble(originalPrice));
            }

            //销售规格价格
            String specPrice=skuVO.getSaleSpecPriceText();
            // The spec price line is handled on every branch, including the no-price prompts.
            if(StringUtil.isEmpty(specPrice)){
                tvSaleSpecPriceText.setVisibility(View.GONE);
            }else{
                tvSaleSpecPriceText.setVisibility(View.VISIBLE);
                tvSaleSpecPriceText.setText(specPrice);
            }
            tv_specName.setText("规格 " + skuVO.specName);
        }
    }

    /**
     * Puts the prompt in the header, empties the price and unit text and their accessibility text,
     * and hides the original price; the header is switched to normal style here.
     */
    private void setNoPrice(String desc) {
        tv_price_header.setTextColor(0xffd91f2f);
        tv_price_header.setText(desc);
        tv_price_header.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_price.setText("");
        tv_price_sterm.setText("");
        tv_original_price.setVisibility(View.GONE);
        tv_price.setContentDescription("");
        tv_price_sterm.setContentDescription("");
    }

    /**
     * These getters reach into the ProductImageLayout for its image, watermark and stock views.
     */
    public ImageView getProductPicture() {
        return product_picture.iv_product;
    }

    public TextView getFavoriteState() {
        return tv_favorite_state;
    }

    public ImageView getWater() {
        return product_picture.iv_water_mark;
    }

    public TextView getInventory() {
        return product_picture.tv_kucun;
    }

    public void setPresaleTag(String presaleTag) {
        mPresaleTag = presaleTag;
    }

    public void setCanSelfPick(boolean canSelfPick) {
        this.canSelfPick = canSelfPick;
    }

    /**
     * Read by show to choose the guest prompt; set before show.
     */
    public void setLoginType(int loginType) {
        this.mLoginType = loginType;
    }

    public void setUserState(int userState) {
        this.mUserState = userState;
    }

    /**
     * Overrides the settings-derived text; an empty value is not replaced by the default here.
     */
    public void setUnLoginPriceDesc(String unLoginPriceDesc) {
        this.mUnLoginPriceDesc = unLoginPriceDesc;
    }

    public void setAddDesc(boolean isAddDesc) {
        this.isAddDesc = isAddDesc;
    }

    public void setDescHeader(String descHeader) {
        this.mDescHeader = descHeader;
    }

    public void setAuditPriceDesc(String auditPriceDesc) {
        this.mAuditPriceDesc = auditPriceDesc;
    }

    public void setPromotionId(String promotionId) {
        mPromotionId = promotionId;
    }
}
