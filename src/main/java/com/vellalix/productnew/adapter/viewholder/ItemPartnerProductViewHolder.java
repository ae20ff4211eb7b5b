/*
 * Binds one ProductSkuVO into a list row that shows the picture, name, purchase limit, price
 * block, spec text and a batch quantity stepper. The owner sets the login type, user audit state,
 * analytics argument and batch-add listener through setters before calling show. show uses the
 * login type and audit state to choose between a login prompt, an audit prompt or the real price,
 * and to decide whether the stepper appears. Stepper events arrive in numberChangeListener, which
 * writes the new count back into the SKU last passed to show, notifies the listener and fires an
 * analytics event; counts outside the limits become toasts. The two prompt texts are read from
 * stored settings once, in the constructor.
 */
package com.vellalix.productnew.adapter.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellalix.common.rsbean.ProductSkuVO;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.common.widgets.BatchNumberView;
import com.vellalix.common.widgets.NumberChooseView;
import com.vellalix.common.widgets.ProductImageLayout;
import com.vellalix.main.presenter.GetSettingValuePresenter;
import com.vellalix.productnew.interfaces.OnBatchAddClickListener;
import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;
import com.alvovo.tools.utils.ToastUtils;
import com.lantarix.util.Tools;
import com.teldalia.analytics.EvenBaseArg;
import com.teldalia.analytics.YJPAgent;

import java.util.HashMap;
import java.util.Map;

public class ItemPartnerProductViewHolder extends RecyclerView.ViewHolder {

    protected Context mContext;
    private ProductImageLayout product_picture;
    private TextView tv_product_name;
    private TextView buyLimit;
    private TextView tv_price_header;
    private TextView tv_price;
    private TextView tv_price_sterm;
    private TextView tv_original_price;
    private TextView tv_specName;
    private BatchNumberView number_add;
    private TextView tv_favorite_state;
    private EvenBaseArg mAgentArg;
    /**
     * Stays 0 until setLoginType is called, and show compares it against LoginType.游客.loginType.
     */
    private int mLoginType;
    private int mUserState;
    private OnBatchAddClickListener onBatchAddClickListener;
    /**
     * Holds the SKU last bound by show; the stepper callbacks read and write it, so they need show
     * to have run with a non-null SKU first.
     */
    private ProductSkuVO mSkuVO;
    private String mUnLoginPriceDesc;
    private String mAuditPriceDesc;

    private TextView tvSaleSpecPriceText;

    public ItemPartnerProductViewHolder(View itemView) {
        super(itemView);
        this.mContext = itemView.getContext();
        product_picture = (ProductImageLayout) itemView.findViewById(R.id.product_picture);
        tv_product_name = (TextView) itemView.findViewById(R.id.tv_product_name);
        buyLimit = (TextView) itemView.findViewById(R.id.buyLimit);
        tv_price_header = (TextView) itemView.findViewById(R.id.tv_price_header);
        tv_price = (TextView) itemView.findViewById(R.id.tv_price);
        tv_price_sterm = (TextView) itemView.findViewById(R.id.tv_price_sterm);
        tv_original_price = (TextView) itemView.findViewById(R.id.tv_original_price);
        tv_specName = (TextView) itemView.findViewById(R.id.tv_specName);
        number_add = (BatchNumberView) itemView.findViewById(R.id.number_add);
        tv_favorite_state = (TextView) itemView.findViewById(R.id.tv_favorite_state);
        // setFlags replaces every paint flag, so ANTI_ALIAS_FLAG is passed again next to the
        // strike-through flag to keep smoothing.
        tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvSaleSpecPriceText = (TextView) itemView.findViewById(R.id.tvSaleSpecPriceText);
        // numberChangeListener is an instance field initializer, which Java runs right after
        // super(itemView), so it is already set here even though it is declared further down.
        number_add.setOnNumberChangeListener(numberChangeListener);
        // A stored setting is used when present; the built-in text is used when StringUtil.isEmpty
        // holds for it, including when the map itself is null.
        Map<String, String> map = SPStorage.getValueSettings(mContext);
        if (map != null) {
            mUnLoginPriceDesc = map.get(GetSettingValuePresenter.SettingValues.未登录查看价格描述.value);
            mAuditPriceDesc = map.get(GetSettingValuePresenter.SettingValues.审核拒绝查看价格描述.value);
        }
        if (StringUtil.isEmpty(mUnLoginPriceDesc)) {
            mUnLoginPriceDesc = "登录后可查看价格，立即登录";
        }
        if (StringUtil.isEmpty(mAuditPriceDesc)) {
            mAuditPriceDesc = "审核通过后可查看价格";
        }
    }

    public void show(ProductSkuVO skuVO) {
        if (skuVO != null) {
            skuVO.updatePriceData();
            mSkuVO = skuVO;
            product_picture.setShow(skuVO);
            tv_product_name.setText(skuVO.getProductNameAndTag(mContext, ""));
            tv_product_name.setTextColor(skuVO.showAddShopCart ? 0xff333333 : 0xff999999);
            buyLimit.setText(skuVO.buyLimitText);
            buyLimit.setVisibility(StringUtil.isEmpty(skuVO.buyLimitText) ? View.GONE : View.VISIBLE);
            /** 价格显示 需要根据登录身份和申请状态做出适当调整*/
            double price = skuVO.price;
            // Prompts replace the price only when price <= 0: a visitor with price 12.5 still
            // reaches the last branch and sees the price, while a visitor with price 0 sees
            // mUnLoginPriceDesc in red with its original-price line hidden.
            if (mLoginType == ApiConstants.LoginType.游客.loginType && price <= 0) {
                tv_price_header.setTextColor(0xffd91f2f);
                tv_price_header.setText(mUnLoginPriceDesc);
                tv_price_header.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_price.setText("");
                tv_price_sterm.setText("");
                tv_original_price.setVisibility(View.GONE);
            } else if (mUserState != ApiConstants.UserAuditState.启用.state && price <= 0) {
                tv_price_header.setTextColor(0xffd91f2f);
                tv_price_header.setText(mAuditPriceDesc);
                tv_price_header.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_price.setText("");
                tv_price_sterm.setText("");
                tv_original_price.setVisibility(View.GONE);
            } else {
                tv_price_header.setText("");
                // When the parsed price is gone, both price texts are cleared and their colors are
                // left as they were; otherwise the integer and trailing parts go into separate
                // views, red if the SKU can be added to the cart and grey if not.
                Tools.DisplayPrice displayPrice = Tools.DisplayPrice.parse(skuVO.productPrice, 3);
                if (displayPrice.isGone()) {
                    tv_price.setText("");
                    tv_price_sterm.setText("");
                } else {
                    tv_price.setText(displayPrice.priceIntStr);
                    tv_price_sterm.setText(displayPrice.priceLastStr);
                }
                if (!displayPrice.isGone()) {
                    tv_price.setTextColor(skuVO.showAddShopCart ? 0xffd91f2f : 0xff999999);
                    tv_price_sterm.setTextColor(skuVO.showAddShopCart ? 0xffd91f2f : 0xff999999);
                }
                double originalPrice = skuVO.getOriginalPrice(ApiConstants.PromotionType.所有类型.type);
                // The struck-through price shows only when it is positive, above the current price
                // and the price itself is displayed; for example, original 20 and price 15 shows
                // the currency symbol with formatDouble(20). The text is set even when the view is
                // hidden.
                tv_original_price.setVisibility((originalPrice > 0 && originalPrice > price && !displayPrice.isGone()) ? View.VISIBLE : View.GONE);
                String originalPriceText = StringUtil.getCurrencySymbol() + Tools.formatDouble(originalPrice);
                tv_original_price.setText(originalPriceText);
            }
            String saleSpecPriceText = skuVO.getSaleSpecPriceText();
            if (StringUtil.isEmpty(saleSpecPriceText)) {
                tvSaleSpecPriceText.setVisibility(View.GONE);
            } else {
                tvSaleSpecPriceText.setVisibility(View.VISIBLE);
                tvSaleSpecPriceText.setText(saleSpecPriceText);
            }
            String specText = "规格 " + skuVO.specName;
            tv_specName.setText(specText);
            // Unlike the price block, visitors lose the stepper at any price, while users who are
            // not enabled lose it only when price <= 0; everyone else gets it exactly when
            // showAddShopCart is true.
            if (mLoginType == ApiConstants.LoginType.游客.loginType) {
                number_add.setVisibility(View.GONE);
            } else if (mUserState != ApiConstants.UserAuditState.启用.state && price <= 0) {
                number_add.setVisibility(View.GONE);
            } else {
                number_add.setVisibility(skuVO.showAddShopCart ? View.VISIBLE : View.GONE);
                if (skuVO.showAddShopCart) {
                    number_add.iv_batch_number_minus.setImageDrawable(getDrawable(skuVO.minusRes));
                    number_add.iv_batch_number_plus.setImageDrawable(getDrawable(skuVO.pulusRes));
                    number_add.setNumberUnit(skuVO.unpackSale ? skuVO.minUnit : skuVO.saleUnit);
                    // With unpackSale the stepper counts in minUnit and moves in steps of
                    // saleSpecQuantity; otherwise it counts in saleUnit with a step of 1.
                    int breakUpQuantity = skuVO.unpackSale ? skuVO.saleSpecQuantity : 1;
                    number_add.setBreakUpQuantity(breakUpQuantity);
                    number_add.setMinNumber(skuVO.minNumber);
                    number_add.setMaxNumber(skuVO.maxNumber);
                    number_add.setCurrentNumber(skuVO.mCurrentNumber, false);
                }
            }
        }
    }

    private NumberChooseView.OnNumberChangeListener numberChangeListener = new NumberChooseView.OnNumberChangeListener() {

        @Override
        public void onNumberChange(int currentCount) {
            // The count is converted back to sale units by integer division: a count of 24 with
            // break-up quantity 12 stores 2, and 30 also stores 2. The SKU is updated even with no
            // listener, but the callback and analytics event fire only when one is set.
            mSkuVO.mCurrentNumber = currentCount / (number_add.getBreakUpQuantity());
            if (onBatchAddClickListener != null) {
                onBatchAddClickListener.onMinusOrPlusPrice(mSkuVO);
                onEvent(mSkuVO.productSkuId);
            }
        }

        @Override
        public void aboveMaxCount(int maxCount) {
            // When the sku's own limit is above the stepper max, the max came from stock, so stock
            // is reported. The stepper unit is used when StringUtil.isEmpty holds for storeUnit or
            // storeUnit equals the stepper unit; otherwise storeUnit is used. In the else branch
            // the max is the purchase limit.
            if (mSkuVO.getLimitCount() > maxCount) {
                String numberUnit = number_add.getNumberUnit();
                String toastText = "库存数量为" + maxCount + (StringUtil.isEmpty(mSkuVO.storeUnit) || mSkuVO.storeUnit.equals(number_add.getNumberUnit()) ? numberUnit : mSkuVO.storeUnit);
                ToastUtils.show(mContext, toastText);
            } else {
                String toastText = "限购数量为" + maxCount + number_add.getNumberUnit();
                ToastUtils.show(mContext, toastText);
            }
        }

        @Override
        public void belowMinCount(int minCount) {
            // A minimum of 1 or lower produces no toast.
            if (minCount > 1) {
                String toastText = "起购数量为" + minCount + number_add.getNumberUnit();
                ToastUtils.show(mContext, toastText);
            }
        }
    };

    public void setAgentArg(EvenBaseArg mAgentArg) {
        this.mAgentArg = mAgentArg;
    }

    /**
     * Creates the custom argument map on first use and puts the SKU id under "SkuId" before
     * sending the event. mAgentArg is the object given to setAgentArg, so holders sharing one
     * argument overwrite each other's SkuId entry.
     */
    private void onEvent(String skuId) {
        if (mAgentArg != null) {
            if (mAgentArg.getCustomArg() == null) {
                mAgentArg.setCustomArg(new HashMap<>());
            }
            if (mAgentArg.getCustomArg() instanceof Map) {
                ((Map<String, String>) mAgentArg.getCustomArg()).put("SkuId", skuId);
            }
            YJPAgent.onEvent(mAgentArg);
        }
    }

    /**
     * Returns inner views of the image layout so the owner can reach them without going through
     * ProductImageLayout.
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

    public BatchNumberView getNumberAdd() {
        return number_add;
    }

    public void setLoginType(int mLoginType) {
        this.mLoginType = mLoginType;
    }

    public void setUserState(int mUserState) {
        this.mUserState = mUserState;
    }

    public void setOnBatchAddClickListener(OnBatchAddClickListener onBatchAddClickListener) {
        this.onBatchAddClickListener = onBatchAddClickListener;
    }

    private Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(mContext, resId);
    }
}
