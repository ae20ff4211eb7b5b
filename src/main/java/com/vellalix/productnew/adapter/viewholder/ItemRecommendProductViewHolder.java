/*
 * Binds one ProductSkuVO into a recommendation card showing the image, either promotion time or
 * stock text, the name with a presale tag, a price or prompt, a gather-activity icon, a tag row
 * and an add-to-cart icon. Login type, user state, presale tag and the cart listener come from
 * setLoginTypeAndUserState or setParameter before setShow. These values decide whether the price
 * or a prompt shows and whether the cart icon appears. Prompt texts are loaded from stored
 * settings only by setLoginTypeAndUserState. Tapping the cart icon passes the picture view and SKU
 * to the listener and records the click through the Sensors SDK helper.
 */
package com.vellalix.productnew.adapter.viewholder;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellalix.common.rsbean.DiscountInfo;
import com.vellalix.common.rsbean.ProductSkuVO;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.DisplayUtil;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.common.widgets.FlowLayout;
import com.vellalix.common.widgets.TagItem;
import com.vellalix.main.presenter.GetSettingValuePresenter;
import com.vellalix.productnew.adapter.bean.RecommendParameter;
import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lantarix.util.Tools;
import com.teldalia.webpimgloader.ImageLoader;

import java.util.List;
import java.util.Map;

public class ItemRecommendProductViewHolder extends BaseViewHolder {

    /**
     * Pixel sizes are computed once, when the class loads, and truncated to int.
     */
    private static final int DP_12 = (int) DisplayUtil.dp2px(12);

    private static final int DP_6 = (int) DisplayUtil.dp2px(6);

    private static final int DP_3 = (int) DisplayUtil.dp2px(3);

    private ImageView ivPicture;

    private TextView tvProductName;

    private TextView tvPrice;

    private ImageView ivAddShopCart;

    private FlowLayout recycler_product_tag;

    private TextView tvInventory;

    private String mUnLoginPriceDesc;

    private String mAuditPriceDesc;

    private String presaleTag;

    protected ImageView iv_gather_icon;   /*凑单活动图标*/

    private int mLoginType;

    private int mUserState;

    private OnAddShopCartClickListener onAddShopCartClickListener;

    public ItemRecommendProductViewHolder(View itemView) {
        super(itemView);
        ivPicture = (ImageView) itemView.findViewById(R.id.iv_picture);
        tvInventory = (TextView) itemView.findViewById(R.id.tv_inventory);
        tvProductName = (TextView) itemView.findViewById(R.id.tv_product_name);
        tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
        ivAddShopCart = (ImageView) itemView.findViewById(R.id.iv_add_shop_car);
        iv_gather_icon = (ImageView) itemView.findViewById(R.id.iv_gather_icon);
        recycler_product_tag = (FlowLayout) itemView.findViewById(R.id.recycler_product_tag);
    }

    /**
     * A left item gets 12dp on its left and 3dp on its right, and a right item gets the mirror
     * image, so two neighbours are 3+3=6dp apart. Nothing changes when the layout params are not
     * MarginLayoutParams.
     */
    public void setMargin(boolean isLeft) {
        if (itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            layoutParams.leftMargin = isLeft ? DP_12 : DP_3;
            layoutParams.rightMargin = isLeft ? DP_3 : DP_12;
            layoutParams.bottomMargin = DP_6;
        }
    }

    public void setShow(ProductSkuVO skuVO) {
        ImageLoader.getInstance().display(skuVO.imgUrl, ivPicture);
        showInventory(skuVO);
        /** 商品名称 */
        tvProductName.setText(skuVO.getProductNameAndTag(mContext, presaleTag));
        /** 商品价格 */
        if (mLoginType == ApiConstants.LoginType.游客.loginType && skuVO.price <= 0) {
            tvPrice.setText(getPriceSpannableString(mUnLoginPriceDesc));
        } else if (mUserState != ApiConstants.UserAuditState.启用.state && skuVO.price <= 0) {
            tvPrice.setText(getPriceSpannableString(mAuditPriceDesc));
        } else {
            Tools.DisplayPrice displayPrice = Tools.DisplayPrice.parse(skuVO.productPrice, 1);
            if (!displayPrice.isGone()) {
                tvPrice.setText(displayPrice.priceSpannable1);
            } else {
                tvPrice.setText("");
            }
        }
        /** 凑单活动图标 */
        DiscountInfo discountInfo = skuVO.discountInfo;
        if (discountInfo != null && discountInfo.attendPromotionType == ApiConstants.PromotionType.凑单活动.type) {
            iv_gather_icon.setVisibility(View.VISIBLE);
            iv_gather_icon.setImageResource(R.drawable.ic_gather_icon);
        } else {
            iv_gather_icon.setVisibility(View.GONE);
        }
        /** tag */
        List<TagItem> productTagItems = skuVO.getProductTagItems(true);
        // INVISIBLE rather than GONE keeps the empty tag row's layout space.
        recycler_product_tag.setVisibility(productTagItems.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        recycler_product_tag.setFlowLayoutTags(productTagItems);
        /** 加入购物车图标 规则：当游客登录时 隐藏加入购物车图标
         * 当用户未启用时 价格大于0则显示
         * 当用户未启用时 价格不大于0则隐藏
         * 其余情况显示*/
        if (mLoginType == ApiConstants.LoginType.游客.loginType) {
            ivAddShopCart.setVisibility(View.GONE);
        } else if (mUserState != ApiConstants.UserAuditState.启用.state && skuVO.price <= 0) {
            ivAddShopCart.setVisibility(View.GONE);
        } else {
            // A sold-out SKU still shows the icon, but with the sold-out drawable and disabled,
            // and a disabled view does not deliver clicks.
            int drawable = skuVO.showAddShopCart ? R.drawable.icon_recommend_shopcar : R.drawable.ic2_addshopcart_sold_out;
            ImageLoader.getInstance().display(Integer.valueOf(drawable), ivAddShopCart);
            ivAddShopCart.setEnabled(skuVO.showAddShopCart);
            ivAddShopCart.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on every bind and captures this call's skuVO, so a click always
        // reports the SKU bound most recently.
        ivAddShopCart.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (onAddShopCartClickListener != null) {
                    onAddShopCartClickListener.onAddShopCartClick(ivPicture, skuVO);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Promotion time wins when the SKU has a non-empty attendPromotionId, stock state 充足 and a
     * non-null time span, and the method then returns early. Otherwise the stock text is driven by
     * the view's current visibility: visible with showKuncun updates the text, visible without it
     * hides the view, and GONE with it shows the view. INVISIBLE, or GONE without showKuncun,
     * leaves the view untouched.
     */
    private void showInventory(ProductSkuVO skuVO) {
        if (skuVO.discountInfo != null && !StringUtil.isEmpty(skuVO.discountInfo.attendPromotionId) && skuVO.stockState == ApiConstants.StockState.充足.state) {
            SpannableString promotionTime = skuVO.discountInfo.getPromotionTimeAndImg(mContext);
            if (promotionTime != null) {
                tvInventory.setVisibility(View.VISIBLE);
                tvInventory.setText(promotionTime);
                return;
            }
        }
        /** 不显示活动时间时 按库存信息显示 */
        if (tvInventory.getVisibility() == View.VISIBLE && skuVO.showKuncun) {
            tvInventory.setText(skuVO.kuncunText);
        } else if (tvInventory.getVisibility() == View.VISIBLE && !skuVO.showKuncun) {
            tvInventory.setVisibility(View.GONE);
        } else if (tvInventory.getVisibility() == View.GONE && skuVO.showKuncun) {
            tvInventory.setVisibility(View.VISIBLE);
            tvInventory.setText(skuVO.kuncunText);
        }
    }

    /*价格描述文字缩小显示*/
    private SpannableString getPriceSpannableString(String str) {
        // A null prompt becomes empty text so the span bounds stay valid.
        if (str == null) {
            str = "";
        }
        SpannableString span = new SpannableString(str);
        span.setSpan(new RelativeSizeSpan(0.667f), 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    /*处理通用价格显示*/
    private SpannableString getPriceSpannableString(double price, String... priceTextArr) {
        String priceText = getPriceText(price);
        int index = priceText.indexOf(".");
        if (index == -1) {
            index = priceText.length();
        }
        String str = getPriceText(priceText, priceTextArr);
        SpannableString span = new SpannableString(str);
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(0.667f), index, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    /*处理通用价格显示*/
    private SpannableString getDisplayPriceSpannableString1(String priceText) {
        SpannableString span;
        if (StringUtil.isEmpty(priceText)) {
            span = new SpannableString("");
        } else {
            // The decimal index is found in Tools.getPrice(priceText), but the spans are applied
            // to priceText itself.
            String priceStr = Tools.getPrice(priceText);
            int index = priceStr.indexOf(".");
            if (index == -1) {
                index = priceStr.length();
            }
            span = new SpannableString(priceText);
            span.setSpan(new StyleSpan(Typeface.BOLD), 0, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new RelativeSizeSpan(0.667f), index, priceText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    private String getPriceText(String priceText, String... priceTextArr) {
        String str = priceText;
        // A null or empty suffix array returns priceText unchanged.
        if (priceTextArr != null && priceTextArr.length != 0) {
            StringBuilder builder = new StringBuilder(priceText);
            for (String s : priceTextArr) {
                builder.append(s);
            }
            str = builder.toString();
        }
        return str;
    }

    private String getPriceText(double price) {
        // Zero and negative prices both give the literal "0.00" instead of going through
        // formatDouble.
        return price > 0 ? Tools.formatDouble(price) : "0.00";
    }

    /**
     * The built-in texts are used wherever StringUtil.isEmpty holds for the stored value, including when
     * the settings map is null.
     */
    private void initTouristsText() {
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

    public ImageView getAddShopCartView() {
        return ivAddShopCart;
    }

    /**
     * Texts are loaded only for a visitor or a user who is not enabled, which are the only cases
     * in which setShow shows them; otherwise they keep their previous values, which are null on a
     * new holder.
     */
    public void setLoginTypeAndUserState(int loginType, int userState) {
        mLoginType = loginType;
        mUserState = userState;
        if (isInitTouristsText())
            initTouristsText();
    }

    private boolean isInitTouristsText() {
        return mLoginType == ApiConstants.LoginType.游客.loginType
                || mUserState != ApiConstants.UserAuditState.启用.state;
    }

    public void setPresaleTag(String presaleTag) {
        this.presaleTag = presaleTag;
    }

    public void setOnAddShopCartClickListener(OnAddShopCartClickListener onAddShopCartClickListener) {
        this.onAddShopCartClickListener = onAddShopCartClickListener;
    }

    /**
     * Sets the same login type and user state as setLoginTypeAndUserState but does not load the
     * prompt texts.
     */
    public void setParameter(RecommendParameter parameter) {
        mLoginType = parameter.getLoginType();
        mUserState = parameter.getUserState();
        setPresaleTag(parameter.getPresaleTag());
        setOnAddShopCartClickListener(parameter.getShopCartClickListener());
    }

    /**
     * Receives ivPicture rather than the tapped icon, together with the bound SKU.
     */
    public interface OnAddShopCartClickListener {
        void onAddShopCartClick(View imageView, ProductSkuVO skuVO);
    }
}
