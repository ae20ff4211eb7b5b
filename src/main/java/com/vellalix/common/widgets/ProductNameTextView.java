/*
 * Builds the display text for a product name. setShow picks a prefix from the SKU's sale mode or
 * stock state, then getProductNameAndTag may put a promotion label, drawn with
 * RoundBackgroundColorSpan, in front of everything. getProductNameAndTagMsg applies the same span
 * to any label the caller gives. setShowForCategory hands the work to
 * ProductSkuVO.getProductNameAndTag, passing the pre-sale label read from settings.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;

import com.vellalix.common.rsbean.DiscountInfo;
import com.vellalix.common.rsbean.ProductSkuVO;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.main.presenter.GetSettingValuePresenter;
import com.vellalix.productnew.view.RoundBackgroundColorSpan;
import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;

/**
 * desc: 商品名称，带合作、预售及优惠标签
 */
public class ProductNameTextView extends EllipsizeTextView {

    public ProductNameTextView(Context context) {
        super(context);
    }

    public ProductNameTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 显示带标签的商品名称
     */
    public void setShow(ProductSkuVO productSkuVO) {
        String productName;
        // 合作商品
        if (ApiConstants.ProductSaleMode.合作.model == productSkuVO.saleMode) {
            productName =  "【合作】" + productSkuVO.productName;
        } else if (productSkuVO.stockState == ApiConstants.StockState.预售.state) {
            SPStorage.getAppSetting(getContext());
            // The pre-sale prefix is a setting value looked up by key and passed through
            // StringUtil.nullToEmpty before it is joined to the name.
            productName = StringUtil.nullToEmpty(new GetSettingValuePresenter(getContext()).
                    getValueByKey(GetSettingValuePresenter.SettingValues.预售产品标签.value)) + productSkuVO.productName;
        } else{
            productName =  productSkuVO.productName;
        }
        // The discount label is added after the prefix is chosen, so it ends up to the left of it:
        // label "X" with name "【合作】Tea" gives "X【合作】Tea".
        setText(getProductNameAndTag(productName, productSkuVO.discountInfo));
    }

    /**
     * 为商品名称添加标签
     * @param productName  商品名称
     * @param discountInfo  优惠信息
     */
    public CharSequence getProductNameAndTag(String productName, DiscountInfo discountInfo) {
        CharSequence text;
        // A label span is built only when a promotion id is present and the label passes the
        // StringUtil.isEmpty check; otherwise the plain name is returned unchanged.
        if (discountInfo != null
                && !StringUtil.isEmpty(discountInfo.attendPromotionId)) {
            String discountLabel = discountInfo.getDiscountLabel();
            if (!StringUtil.isEmpty(discountLabel)) {
                text = discountLabel + productName;
                SpannableString block = new SpannableString(text);
                RoundBackgroundColorSpan redSpan = new RoundBackgroundColorSpan(getContext(),
                        R.color.colorPrimary, R.color.text_white, discountLabel);
                // The span covers only the label, from index 0 to the label length; a
                // two-character label spans characters 0 and 1. EXCLUSIVE_EXCLUSIVE keeps text
                // inserted at either edge outside the span.
                block.setSpan(redSpan, 0, discountLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return block;
            }
        }
        return productName;
    }

    /**
     * Same span layout as getProductNameAndTag, but with no DiscountInfo or promotion-id check:
     * any label that passes the StringUtil.isEmpty check is prefixed and highlighted, and
     * otherwise the name comes back as a plain String.
     */
    public CharSequence getProductNameAndTagMsg(String productName, String str) {
        CharSequence text;
        if (!StringUtil.isEmpty(str)) {
            text = str + productName;
            SpannableString block = new SpannableString(text);
            RoundBackgroundColorSpan redSpan = new RoundBackgroundColorSpan(getContext(),
                    R.color.colorPrimary, R.color.text_white, str);
            block.setSpan(redSpan, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return block;
        }
        return productName;
    }

    /**
     * 显示带预售标签的商品名称（分类列表）
     */
    public void setShowForCategory(ProductSkuVO productSkuVO) {
        GetSettingValuePresenter presenter = new GetSettingValuePresenter(getContext());
        String presellProductLabel = presenter.getValueByKey(GetSettingValuePresenter.SettingValues.预售产品标签.value);
        // Unlike setShow, this builds no cooperative prefix or discount span here; the result
        // depends entirely on ProductSkuVO.getProductNameAndTag.
        setText(productSkuVO.getProductNameAndTag(getContext(), presellProductLabel));
    }
}
