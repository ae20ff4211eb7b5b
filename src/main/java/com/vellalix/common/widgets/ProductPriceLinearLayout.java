/*
 * Shows a price block inflated from one layout: a header, the current price in a PriceTextView, an
 * original price in a MidLineTextView, and a self-pick price row. The SKU-based setters choose the
 * current/original pair the same way. When gatherOrderPrice is positive it is the current price
 * and price is the original; otherwise price is current and sellPrice is original. SKUs in the 经销商
 * sale mode with no positive price fall back to getLastBuyPrice. setPriceByProductVo sets the
 * self-pick row before calling the private setPrice, because that method reads the row's
 * visibility.
 */
package com.vellalix.common.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellalix.common.rsbean.ProductSkuVO;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.commonbusiness.common.tools.Util_V1_V2;
import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;
import com.lantarix.util.Tools;

import java.math.BigDecimal;

public class ProductPriceLinearLayout extends LinearLayout {

    private TextView tv_price_header;
    private PriceTextView priceTextView;
    private MidLineTextView midLineTextView;
    private Context context;
    public SelfPickTextView tvSelfPickPrice;

    public ProductPriceLinearLayout(Context context) {
        super(context);
        initViews(context);
    }

    public ProductPriceLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ProductPriceLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public ProductPriceLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * initViews runs from all four constructors, so every child reference is set before any setter
     * can be called.
     */
    private void initViews(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_product_price_v2, this, true);
        tv_price_header = (TextView) findViewById(R.id.tv_price_header);
        priceTextView = (PriceTextView) findViewById(R.id.tv_price);
        midLineTextView = (MidLineTextView) findViewById(R.id.tv_original_price);
        tvSelfPickPrice = (SelfPickTextView) findViewById(R.id.tvSelfPickPrice);
        setOrientation(VERTICAL);
    }


    public void setPrice(String priceHeader, ProductSkuVO productSkuVO) {
        setPrice(priceHeader, productSkuVO, -1, true);
    }

    /**
     * The header text comes from Util_V1_V2.replaceHeader. When the self-pick row is visible and
     * that header contains "批价", it is replaced by the fixed "批价   ", so the caller must set up
     * the self-pick row first.
     */
    private void setPrice(String priceHeader, ProductSkuVO productSkuVO, boolean fromProductDetail, Tools.DisplayPrice displayPrice) {
        tv_price_header.setVisibility(View.VISIBLE);
        String priceHeader1 = Util_V1_V2.replaceHeader(getContext(), priceHeader);
        if (tvSelfPickPrice.getVisibility() == View.VISIBLE && !StringUtil.isEmpty(priceHeader1) && priceHeader1.contains("批价")) {
            priceHeader1 = "批价   ";
        }
        // A hidden display price blanks the header text but leaves the header view VISIBLE, so it
        // still takes up its layout space.
        if (displayPrice.isGone()) {
            tv_price_header.setText("");
        } else {
            tv_price_header.setText(priceHeader1);
        }
        // Example: gatherOrderPrice 8, price 10 and sellPrice 12 give current 8 and original 10;
        // with gatherOrderPrice 0 they give current 10 and original 12.
        double currentprice = productSkuVO.gatherOrderPrice > 0 ? productSkuVO.gatherOrderPrice : productSkuVO.price;
        String priceunit = productSkuVO.priceunit;
        /**
         * 设置中划线
         */
        if (!displayPrice.isGone()) {
            setOriginalPrice(currentprice, productSkuVO.gatherOrderPrice > 0 ? productSkuVO.price : productSkuVO.sellPrice);
        } else {
            midLineTextView.setVisibility(View.GONE);
        }
        /**
         * 设置价格
         */
        if (displayPrice.isGone()) {
            priceTextView.setVisibility(View.GONE);
        } else {
            priceTextView.setVisibility(View.VISIBLE);
            // 如果经销商商品，显示最近一次购买的价格
            if (productSkuVO.saleMode == ApiConstants.ProductSaleMode.经销商.model && productSkuVO.price <= 0) {
                double lastBuyPrice = productSkuVO.getLastBuyPrice();
                String lastBuyPriceStr = Tools.formatDouble(lastBuyPrice);
                if (lastBuyPrice > 0) {
                    priceTextView.setPrice(lastBuyPriceStr, priceunit, 1.0f, fromProductDetail);
                } else {
                    priceTextView.setPrice("", displayPrice.priceStr, "", fromProductDetail);
                }
            } else {
                // The number shown is displayPrice.priceStr, not currentprice; currentprice only
                // decides whether the original price line appears.
                priceTextView.setPrice("", displayPrice.priceStr, priceunit, fromProductDetail);
            }
        }
    }

    /**
     * A unitPrice of -1 means use gatherOrderPrice. After that the value only selects the branch:
     * any positive unitPrice makes gatherOrderPrice current and price original, so a caller
     * passing 5 still sees gatherOrderPrice, not 5. A null productSkuVO leaves every view
     * unchanged.
     */
    public void setPrice(String priceHeader, ProductSkuVO productSkuVO, double unitPrice, boolean fromProductDetail) {
        if (productSkuVO != null) {
            if (unitPrice == -1) {
                unitPrice = productSkuVO.gatherOrderPrice;
            }
            tv_price_header.setVisibility(View.VISIBLE);
            tv_price_header.setText(Util_V1_V2.replaceHeader(getContext(), priceHeader));
            /**
             * 聚单价格
             */
            double currentprice = unitPrice > 0 ? productSkuVO.gatherOrderPrice : productSkuVO.price;
            /**
             * 原价
             */
            double sellprice = unitPrice > 0 ? productSkuVO.price : productSkuVO.sellPrice;
            String priceunit = productSkuVO.priceunit;
            /**
             * 设置中划线
             */
            setOriginalPrice(currentprice, sellprice);
            /**
             * 设置价格
             */
            // 如果经销商商品，显示最近一次购买的价格
            if (productSkuVO.saleMode == ApiConstants.ProductSaleMode.经销商.model && productSkuVO.price <= 0) {
                double lastBuyPrice = productSkuVO.getLastBuyPrice();
                String lastBuyPriceStr = Tools.formatDouble(lastBuyPrice);
                // A last buy price that is zero, negative or NaN is shown as "?", because !(x > 0)
                // is also true for NaN.
                if (!(lastBuyPrice > 0)) {
                    lastBuyPriceStr = "?";
                }
                priceTextView.setPrice("", lastBuyPriceStr, "", fromProductDetail);
            } else {
                priceTextView.setPrice("", currentprice, priceunit, fromProductDetail);
            }
        }
    }

    private void setOriginalPrice(double currentprice, double sellprice) {
        // Example: current 8 with sellprice 10 shows the line, while current 10 with sellprice 10,
        // or any sellprice of 0, hides it. The text is set even while the line is hidden.
        boolean showMidLine = sellprice > 0 && sellprice > currentprice;
        midLineTextView.setVisibility(showMidLine ? View.VISIBLE : View.GONE);
        String pricestr = StringUtil.getCurrencySymbol() + Tools.formatDouble(sellprice);
        midLineTextView.setText(pricestr);
    }

    /**
     * 按商品的展示价格设置价格与自提价
     * @param priceHeader
     * @param fromProductDetail 是否来自商品详情
     * @param productSkuVO
     */
    public void setPriceByProductVo(String priceHeader, boolean fromProductDetail, ProductSkuVO productSkuVO) {
        // The self-pick price is computed only when the parsed display price is visible, using
        // gatherOrderPrice if it is positive and price otherwise; in every other case
        // BigDecimal.ZERO is passed.
        Tools.DisplayPrice displayPrice = Tools.DisplayPrice.parse(productSkuVO.productPrice, 0);
        if (displayPrice.isVisiable()) {
            double unitPrice = productSkuVO.gatherOrderPrice > 0 ? productSkuVO.gatherOrderPrice : productSkuVO.price;
            BigDecimal selfPickUpPrice = productSkuVO.getSelfPickUpPrice(unitPrice);
            setSelfPickPrice(selfPickUpPrice, productSkuVO.priceunit);
        } else {
            setSelfPickPrice(BigDecimal.ZERO, productSkuVO.priceunit);
        }
        // This must come after setSelfPickPrice, because the private setPrice reads
        // tvSelfPickPrice's visibility to decide the header text.
        setPrice(priceHeader, productSkuVO, fromProductDetail, displayPrice);
    }

    public void setPriceByProductVoGoneSelfPickPrice(String priceHeader, boolean fromProductDetail, ProductSkuVO productSkuVO) {
        Tools.DisplayPrice displayPrice = Tools.DisplayPrice.parse(productSkuVO.productPrice, 0);
        // Always passes BigDecimal.ZERO for the self-pick price, whatever the SKU data.
        setSelfPickPrice(BigDecimal.ZERO, productSkuVO.priceunit);
        setPrice(priceHeader, productSkuVO, fromProductDetail, displayPrice);
    }

    /**
     * 设置自提价
     * @param selfPickPrice 自提价
     * @param priceUnit     价格单位
     */
    public void setSelfPickPrice(BigDecimal selfPickPrice, String priceUnit) {
        tvSelfPickPrice.setShow(selfPickPrice, priceUnit);
    }

    /**
     * Hides the header and the original price; the price view shows the given string in place of a
     * number.
     */
    public void setHidePrice(String hidePriceString) {
        tv_price_header.setVisibility(View.GONE);
        priceTextView.setHidePrice(hidePriceString);
        midLineTextView.setVisibility(View.GONE);
    }

    /**
     * @param priceHeader
     * @param sellprice
     * @param currentprice
     */
    public void setPrice(String priceHeader, double sellprice, double currentprice, String priceunit) {
        tv_price_header.setVisibility(View.VISIBLE);
        tv_price_header.setText(Util_V1_V2.replaceHeader(getContext(), priceHeader));
        // Unlike setOriginalPrice, this shows the original price whenever currentprice is
        // positive, even if it is not higher. Sellprice 10 with currentprice 12 shows 12 and a
        // lined 10; a currentprice of 0 shows sellprice alone.
        double displayprice = currentprice > 0 ? currentprice : sellprice;
        /**
         * 设置价格
         */
        priceTextView.setPrice("", displayprice, priceunit);
        /**
         * 设置中划线
         */
        midLineTextView.setVisibility(currentprice > 0 ? View.VISIBLE : View.GONE);
        String pricestr = StringUtil.getCurrencySymbol() + Tools.formatDouble(sellprice);
        midLineTextView.setText(pricestr);
    }

    /**
     * Chooses prices like the setPrice overload that takes unitPrice. On the 经销商 path it always
     * passes true for fromProductDetail; on the other path it builds the price text itself instead
     * of going through PriceTextView.setPrice.
     */
    public void setNewPrice(String priceHeader, ProductSkuVO productSkuVO, double unitPrice) {
        if (productSkuVO != null) {
            if (unitPrice == -1) {
                unitPrice = productSkuVO.gatherOrderPrice;
            }
            tv_price_header.setVisibility(View.VISIBLE);
            tv_price_header.setText(Util_V1_V2.replaceHeader(getContext(), priceHeader));
            /**
             * 聚单价格
             */
            double currentprice = unitPrice > 0 ? productSkuVO.gatherOrderPrice : productSkuVO.price;
            /**
             * 原价
             */
            double sellprice = unitPrice > 0 ? productSkuVO.price : productSkuVO.sellPrice;
            String priceunit = productSkuVO.priceunit;
            /**
             * 设置中划线
             */
            setOriginalPrice(currentprice, sellprice);
            /**
             * 设置价格
             */
            // 如果经销商商品，显示最近一次购买的价格
            if (productSkuVO.saleMode == ApiConstants.ProductSaleMode.经销商.model && productSkuVO.price <= 0) {
                double lastBuyPrice = productSkuVO.getLastBuyPrice();
                String lastBuyPriceStr = Tools.formatDouble(lastBuyPrice);
                if (!(lastBuyPrice > 0)) {
                    lastBuyPriceStr = "?";
                }
                priceTextView.setPrice("", lastBuyPriceStr, "", true);
            } else {
                String currentPriceStr = Tools.formatDouble(currentprice);
                // ssindex marks the end of the integer part: if Tools.formatDouble gave "12.50" it
                // is 2. With no decimal point it is the whole length, so all the digits are
                // enlarged.
                int ssindex = currentPriceStr.indexOf(".");
                if (ssindex == -1) {
                    ssindex = currentPriceStr.length();
                }
                // The text is the formatted price, then " 元", "/" and the unit; string
                // concatenation turns a null priceunit into "null".
                CharSequence text = Tools.formatDouble(currentprice) + " 元" + "/" + priceunit;
                SpannableString ss = new SpannableString(text);
                DisplayMetrics dm = new DisplayMetrics();
                // The screen width comes from the Activity found by scanForActivity, so this path
                // needs a context that is, or wraps, an Activity.
                this.scanForActivity(getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
                RelativeSizeSpan getPrice = null;
                // Screens 480 px wide or less enlarge the integer part 1.2 times; wider screens
                // use 1.4.
                if(dm.widthPixels <= 480){
                    getPrice = new RelativeSizeSpan(1.2f);
                } else {
                    getPrice = new RelativeSizeSpan(1.4f);
                }
                // EXCLUSIVE_INCLUSIVE lets text inserted right after the integer part take the
                // same enlargement; the colour span set next covers the whole text.
                ss.setSpan(getPrice, 0,ssindex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.rgb(0xd3, 0x2f,0x2f));
                ss.setSpan(foregroundColorSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceTextView.setText(ss);
            }
        }
    }

    //获取activity
    private Activity scanForActivity(Context context) {
        // Walks the ContextWrapper chain through getBaseContext until it finds an Activity. A null
        // context, or a context that is neither a wrapper nor an Activity, yields null.
        if (context == null) return null;
        if (context instanceof Activity) {
            return (Activity)context;
        }else if (context instanceof ContextWrapper){
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

}
