/*
 * Fills one product grid cell from a ProductSkuVO. setData must run before show, because show
 * reads the login type, audit state and two price descriptions stored there; until then they are 0
 * and null. show sets the picture, the stock or promotion line, the name, four tag labels, the
 * price text and the cart button. The cart and picture views are exposed to callers through
 * getters.
 */
package com.vellalix.common.base.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellalix.common.rsbean.ProductSkuVO;
import com.vellalix.common.tools.ApiConstants;
import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;
import com.lantarix.util.Tools;
import com.teldalia.webpimgloader.ImageLoader;

public class ItemGridViewHolder extends RecyclerView.ViewHolder {

    private ImageView iv_picture;
    private ImageView iv_add_shop_car;
    private TextView tv_kucun;
    private TextView tv_product_name;
    private TextView tv_price;
    private TextView tv_full_reduce_tag;
    private TextView tv_full_gift_tag;
    private TextView tv_reduce_price_tag;
    private TextView tv_bonus_tag;
    /**
     * Element i displays gridTags.get(i), so the order here fixes which tag goes in which label.
     */
    private TextView[] views;

    private int mLoginType;
    private int mUserState;
    private String mUnLoginPriceDesc;
    private String mAuditPriceDesc;

    public ItemGridViewHolder(View itemView) {
        super(itemView);

        iv_picture = (ImageView) itemView.findViewById(R.id.iv_picture);
        tv_kucun = (TextView) itemView.findViewById(R.id.tv_kucun);
        tv_product_name = (TextView) itemView.findViewById(R.id.tv_product_name);

        tv_full_reduce_tag = (TextView) itemView.findViewById(R.id.tv_full_reduce_tag);
        tv_full_gift_tag = (TextView) itemView.findViewById(R.id.tv_full_gift_tag);
        tv_reduce_price_tag = (TextView) itemView.findViewById(R.id.tv_reduce_price_tag);
        tv_bonus_tag = (TextView) itemView.findViewById(R.id.tv_bonus_tag);
        views = new TextView[]{tv_full_reduce_tag, tv_full_gift_tag, tv_reduce_price_tag, tv_bonus_tag};

        tv_price = (TextView) itemView.findViewById(R.id.tv_price);
        iv_add_shop_car = (ImageView) itemView.findViewById(R.id.iv_add_shop_car);

    }

    /**
     * @return 购物车按钮
     */
    public ImageView getAddShopCart() {
        return iv_add_shop_car;
    }

    /**
     * The view's visibility is changed only when it differs from showKuncun. A view that is
     * INVISIBLE matches no branch and is left as it is. Hiding the view does not clear its text.
     */
    private void setKuncun(ProductSkuVO productSkuVO) {
        if (tv_kucun.getVisibility() == View.VISIBLE && productSkuVO.showKuncun) {
            tv_kucun.setText(productSkuVO.kuncunText);
        } else if (tv_kucun.getVisibility() == View.VISIBLE && !productSkuVO.showKuncun) {
            tv_kucun.setVisibility(View.GONE);
        } else if (tv_kucun.getVisibility() == View.GONE && productSkuVO.showKuncun) {
            tv_kucun.setVisibility(View.VISIBLE);
            tv_kucun.setText(productSkuVO.kuncunText);
        }
    }

    public void show(ProductSkuVO productSkuVO) {
        ImageLoader.getInstance().display(productSkuVO.imgUrl, iv_picture);
        // Promotion time is shown only when discountInfo exists, StringUtil.isEmpty rejects
        // attendPromotionId, and stock is 充足. Otherwise, or when no spannable comes back, the
        // stock text is used.
        if (productSkuVO.discountInfo != null && !StringUtil.isEmpty(productSkuVO.discountInfo.attendPromotionId) && productSkuVO.stockState == ApiConstants.StockState.充足.state) {//充足显示活动时间
            SpannableString spannableString = productSkuVO.discountInfo.getPromotionTimeAndImg(itemView.getContext(), 10f);
            if (spannableString != null) {
                // The view is made visible explicitly because a recycled holder may have had it
                // hidden by setKuncun during an earlier bind.
                tv_kucun.setVisibility(View.VISIBLE);
                tv_kucun.setText(spannableString);
            } else {
                setKuncun(productSkuVO);
            }
        } else {
            setKuncun(productSkuVO);
        }
        tv_product_name.setText(productSkuVO.getProductNameAndTag(itemView.getContext(), null));
        // gridTags must hold at least four entries, or get(i) throws. An empty or null tag hides
        // its label, and setText still runs.
        final int viewCount = views.length;//共四个textview
        for (int i = 0; i < viewCount; i++) {
            String tag = productSkuVO.gridTags.get(i);
            views[i].setVisibility(StringUtil.isEmpty(tag) ? View.GONE : View.VISIBLE);
            views[i].setText(tag);
        }
        // Three cases are checked in order. A visitor with price <= 0 sees the unlogged
        // description. A user who is not enabled and has price <= 0 sees the audit description.
        // Any other case uses the parsed productPrice, with an empty string when DisplayPrice
        // reports it gone. For example, an enabled user with price 0 falls through to the third
        // case.
        if (mLoginType == ApiConstants.LoginType.游客.loginType && productSkuVO.price<=0) {
            tv_price.setText(getPriceSpannableString(mUnLoginPriceDesc));//游客
        }else if(mUserState != ApiConstants.UserAuditState.启用.state && productSkuVO.price<=0){//价格为0并且用户状态非启用
            tv_price.setText(getPriceSpannableString(mAuditPriceDesc));//未审核用户
        }else {
            Tools.DisplayPrice price = Tools.DisplayPrice.parse(productSkuVO.productPrice, 1, true);
            if (!price.isGone()) {
                tv_price.setText(price.priceSpannable1);
            }else{
                tv_price.setText("");
            }
        }
        // Visitors never see the cart, even when price > 0. A user who is not enabled loses it
        // only when price <= 0. In the other case the icon depends on showAddShopCart, and the
        // button is disabled when that flag is false, so it gets no clicks.
        if(mLoginType==ApiConstants.LoginType.游客.loginType){
            iv_add_shop_car.setVisibility(View.GONE);//游客,未审核用户不显示购物车
        }else if(mUserState!=ApiConstants.UserAuditState.启用.state&&productSkuVO.price<=0){
            iv_add_shop_car.setVisibility(View.GONE);//游客,未审核用户不显示购物车
        }else {
            int resId = productSkuVO.showAddShopCart ? R.drawable.ic2_addshopcart : R.drawable.ic2_addshopcart_sold_out;
            iv_add_shop_car.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().display(resId, iv_add_shop_car);
            iv_add_shop_car.setEnabled(productSkuVO.showAddShopCart);
        }
    }

    /**
     * 联系客服样式
     */
    private SpannableString getPriceSpannableString(String contactStrPrice) {
        // Null becomes empty, so the span covers the range 0 to 0 instead of failing on length().
        if (contactStrPrice == null) {
            contactStrPrice = "";
        }
        SpannableString s = new SpannableString(contactStrPrice);
        // Scales the text to 0.6875 of its size; for example, 16sp text shows at 11sp.
        s.setSpan(new RelativeSizeSpan(0.6875f), 0, contactStrPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return s;
    }

    /**
     * Only stores the values. Nothing is redrawn until show is called again.
     */
    public void setData(int loginType, int userAuditState, String unLoginPriceDesc, String auditPriceDesc) {
        mLoginType = loginType;
        mUserState = userAuditState;
        mUnLoginPriceDesc = unLoginPriceDesc;
        mAuditPriceDesc = auditPriceDesc;
    }

    /**
     * @return 商品图标
     */
    public ImageView getProductPicture() {
        return iv_picture;
    }
}
