/*
 * Binds one product SKU into a list row for a dealer product list: it shows the picture, name,
 * price or a no-price prompt, spec, tags, the add-to-cart stepper or an apply button, and a link
 * to the seller's store. The host sets the login type, user audit state, presale tag, listeners
 * and analytics argument through the setters, and these should be set before show, because show
 * reads them while binding. Stepper changes write the chosen quantity back into the bound
 * ProductSkuVO and tell the OnBatchAddClickListener, which also sends an analytics event. The
 * getters hand out inner views so the host can attach its own handlers.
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

import com.zenderix.router.ZenderixRouter;
import com.vellalix.RouterRules;
import com.vellalix.common.rsbean.ProductSkuVO;
import com.vellalix.common.rsbean.ShopVO;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.common.tools.ShopCartStringUtil;
import com.vellalix.common.widgets.BatchNumberView;
import com.vellalix.common.widgets.FlowLayout;
import com.vellalix.common.widgets.NumberChooseView;
import com.vellalix.common.widgets.ProductImageLayout;
import com.vellalix.common.widgets.TagItem;
import com.vellalix.main.presenter.GetSettingValuePresenter;
import com.vellalix.productnew.interfaces.OnBatchAddClickListener;
import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;
import com.alvovo.tools.utils.ToastUtils;
import com.lantarix.util.Tools;
import com.teldalia.analytics.EvenBaseArg;
import com.teldalia.analytics.YJPAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemDealerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Taken from the item view in the constructor and used for drawables, toasts, settings and
     * routing.
     */
    protected Context mContext;
    private ProductImageLayout product_picture;
    private TextView tv_production_date;
    private TextView tv_product_name;
    private TextView buyLimit;
    private TextView tv_price_header;
    private TextView tv_price;
    private TextView tv_price_sterm;
    private TextView tv_original_price;
    private TextView tv_specName;
    private BatchNumberView number_add;
    private TextView tv_apply;
    private FlowLayout recycler_product_tag;
    private TextView tv_favorite_state;
    private View layout_in_store;
    private TextView tv_store_name;
    private TextView tvSaleSpecPriceText;

    /**
     * Stored by setCanSelfPick, but nothing in this class reads it.
     */
    protected boolean canSelfPick;
    private int mLoginType;
    private int mUserState;
    private String mPresaleTag;
    private String mUnLoginPriceDesc;
    private String mAuditPriceDesc;
    private OnBatchAddClickListener onBatchAddClickListener;
    /**
     * The SKU from the latest show call; the stepper callbacks read and change it, so they rely on
     * show having run first.
     */
    private ProductSkuVO mSkuVO;

    public ItemDealerViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();

        product_picture = (ProductImageLayout) itemView.findViewById(R.id.product_picture);
        tv_production_date = (TextView) itemView.findViewById(R.id.tv_production_date);

        tv_product_name = (TextView) itemView.findViewById(R.id.tv_product_name);
        buyLimit = (TextView) itemView.findViewById(R.id.buyLimit);
        tv_price_header = (TextView) itemView.findViewById(R.id.tv_price_header);
        tv_price = (TextView) itemView.findViewById(R.id.tv_price);
        tv_price_sterm = (TextView) itemView.findViewById(R.id.tv_price_sterm);
        tv_original_price = (TextView) itemView.findViewById(R.id.tv_original_price);
        tv_specName = (TextView) itemView.findViewById(R.id.tv_specName);
        number_add = (BatchNumberView) itemView.findViewById(R.id.number_add);
        tv_apply = (TextView) itemView.findViewById(R.id.tv_apply);
        recycler_product_tag = (FlowLayout) itemView.findViewById(R.id.recycler_product_tag);

        tv_favorite_state = (TextView) itemView.findViewById(R.id.tv_favorite_state);
        // 划掉
        tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The listener is attached once here, not in show, so a recycled holder always writes into
        // whichever SKU was bound most recently.
        number_add.setOnNumberChangeListener(numberChangeListener);

        layout_in_store = itemView.findViewById(R.id.layout_in_store);
        tv_store_name = (TextView) itemView.findViewById(R.id.tv_store_name);
        tvSaleSpecPriceText = (TextView) itemView.findViewById(R.id.tvSaleSpecPriceText);

        // The two price prompts are read once per holder from stored settings; if the map or
        // either entry is missing or empty, the hard-coded fallback text below is used instead.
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
        show(skuVO, true);
    }

    /**
     * A null skuVO is ignored, so the row keeps whatever the previous bind left. Each branch below
     * sets visibility explicitly, because RecyclerView reuses holders and any view left alone
     * would show the last item's state. isInstock is not read.
     */
    public void show(ProductSkuVO skuVO, boolean isInstock) {

        if (skuVO != null) {
            // Runs before any field is read so that price, productPrice and the original price
            // reflect the SKU's current data.
            skuVO.updatePriceData();
            this.mSkuVO = skuVO;
            product_picture.setShow(skuVO);
            tv_production_date.setVisibility(skuVO.showProductionDate ? View.VISIBLE : View.GONE);
            if (skuVO.showProductionDate) {
                tv_production_date.setText(skuVO.getProductionDateText());
            }

            tv_product_name.setText(skuVO.getProductNameAndTag(mContext, mPresaleTag));

            // 可加入购物车的颜色深些，否则颜色浅些
            tv_product_name.setTextColor(skuVO.showAddShopCart ? 0xFF333333 : 0xFF999999);

            // 游客或未审核通过且无价格时显示提示文字
            if (mLoginType == ApiConstants.LoginType.游客.loginType && skuVO.price <= 0) {
                // 显示去登陆
                setNoPrice(mUnLoginPriceDesc);
            } else if (mUserState != ApiConstants.UserAuditState.启用.state && skuVO.price <= 0) {
                // Covers any user state other than 启用 when there is no price, such as a rejected
                // or pending audit; guests were handled by the previous branch.
                setNoPrice(mAuditPriceDesc);
            } else {
                // The price is drawn red when the item can go in the cart or has no real price,
                // and grey otherwise. For example, price 12.5 with showAddShopCart false gives
                // grey.
                boolean covered = (skuVO.showAddShopCart || skuVO.price <= 0);
                // 价格不为空的话
                Tools.DisplayPrice displayPrice = Tools.DisplayPrice.parse(skuVO.productPrice, 3);
                if (!displayPrice.isGone()) {
                    tv_price.setText(displayPrice.priceIntStr);
                    tv_price_sterm.setText(displayPrice.priceLastStr);
                    tv_price.setTextColor(covered ? 0xFFD91F2F : 0xFF999999);
                    tv_price_sterm.setTextColor(covered ? 0xFFD91F2F : 0xFF999999);
                } else {
                    tv_price.setText("");
                    tv_price_sterm.setText("");
                }

                if (skuVO.price > 0) {
                    double currentPrice = skuVO.price;
                    double originPrice = skuVO.getOriginalPrice(ApiConstants.PromotionType.所有类型.type);
                    // The struck-through original price appears only when it is positive, higher
                    // than the current price and the current price is visible. For example, price
                    // 8 and original 10 show it; original 8 or 0 hides it.
                    tv_original_price.setVisibility((originPrice > 0 && originPrice > currentPrice && !displayPrice.isGone()) ? View.VISIBLE : View.GONE);
                    String temP = StringUtil.getCurrencySymbol() + Tools.formatDouble(originPrice);
                    tv_original_price.setText(temP);
                } else {
                    tv_original_price.setVisibility(View.GONE);
                }
                // Clears any prompt setNoPrice put into the header on an earlier bind.
                tv_price_header.setText("");
            }
            String saleSpecPriceText = skuVO.getSaleSpecPriceText();
            if (StringUtil.isEmpty(saleSpecPriceText)) {
                tvSaleSpecPriceText.setVisibility(View.GONE);
            } else {
                tvSaleSpecPriceText.setVisibility(View.VISIBLE);
                tvSaleSpecPriceText.setText(saleSpecPriceText);
            }
            buyLimit.setText(skuVO.buyLimitText);
            // INVISIBLE rather than GONE keeps the row's height steady when there is no limit
            // text.
            buyLimit.setVisibility(StringUtil.isEmpty(skuVO.buyLimitText) ? View.INVISIBLE : View.VISIBLE);
            tv_specName.setText("规格 " + skuVO.specName);

            // Guests never get a stepper or an apply button. Otherwise controls appear only when
            // the user is 启用 or the SKU has a real price; a non-enabled user with price 5 still
            // sees the stepper.
            if (mLoginType == ApiConstants.LoginType.游客.loginType) {
                number_add.setVisibility(View.GONE);
                tv_apply.setVisibility(View.GONE);
            } else if (mUserState == ApiConstants.UserAuditState.启用.state || skuVO.price > 0) {
                if (skuVO.showAddShopCart && skuVO.price > 0) {
                    // 正常的显示添加购物车元素
                    number_add.setVisibility(View.VISIBLE);
                    tv_apply.setVisibility(View.GONE);
                    number_add.iv_batch_number_minus.setImageDrawable(getDrawable(skuVO.minusRes));
                    number_add.iv_batch_number_plus.setImageDrawable(getDrawable(skuVO.pulusRes));
                    // For split sales the stepper counts in minUnit with step saleSpecQuantity,
                    // and otherwise in saleUnit with step 1. onNumberChange divides by this step
                    // to store whole sale units.
                    number_add.setNumberUnit(skuVO.unpackSale ? skuVO.minUnit : skuVO.saleUnit);
                    int bulk = skuVO.unpackSale ? skuVO.saleSpecQuantity : 1;
                    number_add.setBreakUpQuantity(bulk);
                    number_add.setMinNumber(skuVO.minNumber);
                    number_add.setMaxNumber(skuVO.maxNumber);
                    number_add.setCurrentNumber(skuVO.mCurrentNumber, false);

                } else if (skuVO.showAddShopCart && skuVO.price <= 0) {
                    // 显示申请进货
                    number_add.setVisibility(View.GONE);
                    // With no price, users in state 审核未通过 get no button. Other users get an apply
                    // button, which is greyed out while the product is in state 价格申请待审核.
                    if (mUserState == ApiConstants.UserAuditState.审核未通过.state) {
                        tv_apply.setVisibility(View.GONE);
                    } else {
                        boolean btnEnable = mSkuVO.productState != ApiConstants.ProductState.价格申请待审核.state;
                        setApplyBtn(btnEnable);
                    }
                } else {
                    number_add.setVisibility(View.GONE);
                    tv_apply.setVisibility(View.GONE);
                }
            } else {
                // 未审核通过且无价格时不显示
                number_add.setVisibility(View.GONE);
                tv_apply.setVisibility(View.GONE);
            }

            // 设置标签
            List<TagItem> items = skuVO.getProductTagItems();
            // Tags are set even when the list is empty, so the layout does not keep tags from an
            // earlier item.
            recycler_product_tag.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
            recycler_product_tag.setFlowLayoutTags(items);

            // The store link appears only for SKUs with sale mode 经销商, but the name and click
            // handler are set for every row.
            boolean canInStore = skuVO.saleMode == ApiConstants.ProductSaleMode.经销商.model;
            layout_in_store.setVisibility(canInStore ? View.VISIBLE : View.GONE);
            tv_store_name.setText(skuVO.companyName);
            // The lambda captures this bind's skuVO, and it is replaced on each bind, so a click
            // always opens the current item's store.
            layout_in_store.setOnClickListener(v -> {
                // 点击跳到店铺
                String route = String.format(RouterRules.CI_START_STORE_DETAIL_ACTIVITY, false, ShopCartStringUtil.getUTF8Json(getShop(skuVO)));
                ZenderixRouter.getClient(mContext).build(route).navigate();
            });
        }
    }

    /**
     * Shows the given prompt in red regular type in the price header and blanks the price, its
     * content descriptions and the original price, so nothing left from an earlier bind is shown
     * or read aloud.
     */
    private void setNoPrice(String priceDesc) {
        tv_price_header.setTextColor(0xFFD91F2F);
        tv_price_header.setText(priceDesc);
        tv_price_header.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_price.setText("");
        tv_price_sterm.setText("");
        tv_original_price.setVisibility(View.GONE);
        // 清空价格的内容描述
        tv_price.setContentDescription("");
        tv_price_sterm.setContentDescription("");
    }

    private ShopVO getShop(ProductSkuVO skuVO) {
        ShopVO shopVO = new ShopVO();
        shopVO.shopId = skuVO.companyId;
        shopVO.shopName = skuVO.companyName;
        return shopVO;
    }

    /**
     * One bound button serves both states: enabled shows the red apply label, disabled shows the
     * grey pending label and cannot be tapped.
     */
    private void setApplyBtn(boolean enable) {
        tv_apply.setVisibility(View.VISIBLE);
        tv_apply.setEnabled(enable);
        tv_apply.setText(enable ? "申请进货" : "申请中");
        tv_apply.setBackgroundResource(enable ? R.drawable.shape_bg_red2_con_2 : R.drawable.shape_bg_gray_con_2);
    }

    private NumberChooseView.OnNumberChangeListener numberChangeListener = new NumberChooseView.OnNumberChangeListener() {

        @Override
        public void onNumberChange(int number) {
            // The stepper reports units in steps of the break-up quantity, and this converts them
            // back to sale units with integer division. For example, 12 with step 6 stores 2, and
            // 13 would also store 2.
            mSkuVO.mCurrentNumber = number / number_add.getBreakUpQuantity();
            // The analytics event fires only when a listener is set, since it sits inside this
            // check.
            if (onBatchAddClickListener != null) {
                onBatchAddClickListener.onMinusOrPlusPrice(mSkuVO);
                onEvent(mSkuVO.productSkuId);
            }
        }

        @Override
        public void aboveMaxCount(int maxCount) {
            // If the SKU's own limit is above the cap, the cap came from stock, so the stock
            // message is shown. It uses storeUnit when that differs from the stepper's unit.
            // Otherwise the cap is the purchase limit and the limit message is shown.
            if (mSkuVO.getLimitCount() > maxCount) {
                String unitName = number_add.getNumberUnit();
                String toastStr = "库存数量为" + maxCount + (StringUtil.isEmpty(mSkuVO.storeUnit) || mSkuVO.storeUnit.equals(number_add.getNumberUnit()) ? unitName : mSkuVO.storeUnit);
                ToastUtils.show(mContext, toastStr);
            } else {
                String toastStr = "限购数量为" + maxCount + number_add.getNumberUnit();
                ToastUtils.show(mContext, toastStr);
            }
        }

        @Override
        public void belowMinCount(int minCount) {
            // With a minimum of 1 there is nothing to say, so only a minimum above 1 shows a
            // toast.
            if (minCount > 1) {
                String toastStr = "起购数量为" + minCount + number_add.getNumberUnit();
                ToastUtils.show(mContext, toastStr);
            }
        }
    };

    private EvenBaseArg mAgentArg;

    /**
     * Puts the SKU id into the shared argument's custom map, creating a HashMap when there is
     * none, and then sends it. The same map is reused, so each event overwrites the previous
     * SkuId. Nothing happens until setAgentArg has been called.
     */
    private void onEvent(String skuID) {
        if (mAgentArg != null) {
            if (mAgentArg.getCustomArg() == null) {
                mAgentArg.setCustomArg(new HashMap<>());
            }
            if (mAgentArg.getCustomArg() instanceof Map) {
                ((Map) mAgentArg.getCustomArg()).put("SkuId", skuID);
            }
            YJPAgent.onEvent(mAgentArg);
        }
    }

    public void setAgentArg(EvenBaseArg arg) {
        mAgentArg = arg;
    }

    /**
     * These getters expose inner views so the host adapter can bind clicks or change them
     * directly.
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

    public TextView getApply() {
        return tv_apply;
    }

    public BatchNumberView getNumberAdd() {
        return number_add;
    }

    public View getInStoreView() {
        return layout_in_store;
    }

    public void setOnBatchAddClickListener(OnBatchAddClickListener onBatchAddClickListener) {
        this.onBatchAddClickListener = onBatchAddClickListener;
    }

    public void setPresaleTag(String presaleTag) {
        mPresaleTag = presaleTag;
    }

    public void setCanSelfPick(boolean canSelfPick) {
        this.canSelfPick = canSelfPick;
    }

    public void setLoginType(int loginType) {
        mLoginType = loginType;
    }

    public void setUserState(int userState) {
        mUserState = userState;
    }

    private Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(mContext, id);
    }
}
