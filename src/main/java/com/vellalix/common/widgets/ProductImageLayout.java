/*
 * Stacks a product picture and its overlays in one FrameLayout. The constructors build five
 * children once, in draw order: the rounded image, a promotion watermark, a second watermark, a
 * ReduceCircleView and a strip along the bottom; all overlays start GONE. The setShow overloads
 * load images through ImageLoader. From a ProductSkuVO or a CompositeProductVO, plus static
 * settings on GetSettingValuePresenter, they decide which watermark shows and what the bottom
 * strip says. The child views sit in public fields, and setShow never changes reduceCircleView.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellalix.common.rsbean.CompositeProductVO;
import com.vellalix.common.rsbean.ProductSkuVO;
import com.vellalix.common.tools.ApiConstants.ProductSaleMode;
import com.vellalix.common.tools.ApiConstants.StockState;
import com.vellalix.common.tools.DisplayUtil;
import com.vellalix.main.presenter.GetSettingValuePresenter;
import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.teldalia.webpimgloader.ImageLoader;

public class ProductImageLayout extends FrameLayout{
    public RoundedImageView iv_product;
    public ImageView iv_promotion_water_mark;
    public ImageView iv_water_mark;
    public ReduceCircleView reduceCircleView;
    public TextView tv_kucun;

    public ProductImageLayout(@NonNull Context context) {
        this(context,null);
    }

    public ProductImageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Both shorter constructors delegate here, so initViews runs once per instance.
     */
    public ProductImageLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Order matters: FrameLayout draws later children on top, so the overlays and the bottom
        // strip cover the image.
        addView(getImage());
        addView(getPromoionWaterMarkImage());
        addView(getWaterMarkImage());
        addView(getReduceCircleView());
        addView(getInventyView());
    }

    private ImageView getImage(){
        iv_product = new RoundedImageView(getContext());
        iv_product.setScaleType(ImageView.ScaleType.FIT_XY);
        iv_product.setCornerRadius(DisplayUtil.dp2px(5));
        // The image fills the layout, and FIT_XY stretches it to that size, ignoring aspect ratio.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        iv_product.setLayoutParams(lp);
        return iv_product;
    }
    private ImageView getPromoionWaterMarkImage(){
        iv_promotion_water_mark =  new ImageView(getContext());
        // Adding 0.5 before the int cast rounds a fractional pixel size to the nearest pixel. With
        // no gravity set, the 36dp square sits at the top-start corner.
        int size = (int) (DisplayUtil.dp2px(36) + 0.5);
        LayoutParams lp = new LayoutParams(size, size);
        iv_promotion_water_mark.setLayoutParams(lp);
        iv_promotion_water_mark.setVisibility(GONE);
        return iv_promotion_water_mark;
    }
    private ImageView getWaterMarkImage(){
        iv_water_mark = new ImageView(getContext());
        int maxHeight = (int) (DisplayUtil.dp2px(28) + 0.5);
        iv_water_mark.setMaxHeight(maxHeight);
        iv_water_mark.setAdjustViewBounds(true);
        // Width is fixed at the 28dp cap and the height wraps; with adjustViewBounds the image
        // keeps its aspect ratio and grows no taller than maxHeight.
        LayoutParams lp = new LayoutParams(maxHeight, LayoutParams.WRAP_CONTENT);
        int leftMargin = (int) (DisplayUtil.dp2px(8) + 0.5);
        lp.leftMargin = leftMargin;
        iv_water_mark.setLayoutParams(lp);
        iv_water_mark.setVisibility(GONE);
        return iv_water_mark;
    }
    private ReduceCircleView getReduceCircleView(){
        reduceCircleView = new ReduceCircleView(getContext());
        reduceCircleView.setBackgroundResource(R.drawable.bg_red_circle_v2);
        int rvSize = (int) (DisplayUtil.dp2px(32) + 0.5);
        LayoutParams lp = new LayoutParams(rvSize, rvSize);
        // Gravity END puts the 32dp circle at the top-end corner.
        lp.gravity = Gravity.END;
        reduceCircleView.setLayoutParams(lp);
        reduceCircleView.setVisibility(GONE);
        return reduceCircleView;
    }
    private TextView getInventyView() {
        tv_kucun = new TextView(getContext());
        tv_kucun.setBackgroundColor(Color.parseColor("#66000000"));
        tv_kucun.setGravity(Gravity.CENTER);
        tv_kucun.setTextColor(Color.WHITE);
        tv_kucun.setTextSize(10f);
        // Removes the font's extra top and bottom padding so the 10sp text fits the 16dp-high
        // strip.
        tv_kucun.setIncludeFontPadding(false);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (DisplayUtil.dp2px(16) + 0.5));
        lp.gravity = Gravity.BOTTOM;
        tv_kucun.setLayoutParams(lp);
        tv_kucun.setVisibility(GONE);
        return tv_kucun;
    }

    /**
     * Decides the watermarks first, then the bottom strip. canShowTip gates the full-sale
     * watermark, and useSmallTipFont shrinks only the promotion text, to 8sp.
     */
    public void setShow(ProductSkuVO productSkuVO, boolean canShowTip, boolean useSmallTipFont) {
        ImageLoader.getInstance().display(productSkuVO.imgUrl, iv_product);
        // Outside ProductSaleMode.包销产品, the full-sale watermark needs the global isWaterMarkUrl
        // flag, hasFullSale and canShowTip. The promotion watermark shows only when that one does
        // not, so at most one of them is visible. Images load even into hidden views.
        if (productSkuVO.saleMode != ProductSaleMode.包销产品.model) {
            boolean showFullSale = GetSettingValuePresenter.isWaterMarkUrl
                    && productSkuVO.hasFullSale && canShowTip;
            iv_water_mark.setVisibility(showFullSale ? VISIBLE : GONE);
            ImageLoader.getInstance().display(GetSettingValuePresenter.mWaterMarkImageUrl, iv_water_mark);
            iv_promotion_water_mark.setVisibility(
                    !showFullSale && productSkuVO.showPromotionWaterMark ? VISIBLE : GONE);
            ImageLoader.getInstance().display(productSkuVO.promotionWaterMark, iv_promotion_water_mark);
        } else {
            // For 包销产品 the same view shows the underwriting watermark from settings, and the
            // promotion watermark stays hidden.
            iv_water_mark.setVisibility(GetSettingValuePresenter.isUnderwritingWatermark?VISIBLE:GONE);
            iv_promotion_water_mark.setVisibility(GONE);
            ImageLoader.getInstance().display(GetSettingValuePresenter.mUnderwritingWatermark, iv_water_mark);
        }

        boolean isCuXiaoInTime = false;
        // Promotion timing is only considered for the stock states 充足 and 预售.
        if (productSkuVO.stockState == StockState.充足.state || productSkuVO.stockState == StockState.预售.state) {
            isCuXiaoInTime = true;
        }

        if (productSkuVO.discountInfo != null && !StringUtil
                .isEmpty(productSkuVO.discountInfo.attendPromotionId) && isCuXiaoInTime) {
            SpannableString promotionTimeAndImg = productSkuVO.discountInfo
                    .getPromotionTimeAndImg(getContext());
            // A non-null promotion text wins over the stock text; the early return skips the reset
            // below.
            if (promotionTimeAndImg != null) {
                if (useSmallTipFont) {
                    tv_kucun.setTextSize(8f);
                }
                tv_kucun.setVisibility(VISIBLE);
                tv_kucun.setText(promotionTimeAndImg);
                return; //这个优先级最高
            }
        }

        // Resets the size to 10sp because an earlier bind of this view may have left 8sp.
        tv_kucun.setTextSize(10f);
        // On this path, visibility and text come straight from showKuncun and kuncunText.
        tv_kucun.setVisibility(productSkuVO.showKuncun ? VISIBLE : GONE);
        tv_kucun.setText(productSkuVO.kuncunText);
    }

    public void setShow(ProductSkuVO productSkuVO){
        // Defaults: the full-sale tip may show, and the normal font size is kept.
        setShow(productSkuVO,true,false);

    }

    public void setShow(CompositeProductVO compositeProductVO){
        // An OutOfMemoryError while loading falls back to the ic2_default drawable.
        try {
            ImageLoader.getInstance().display(compositeProductVO.imgUrl, iv_product);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            ImageLoader.getInstance().display(R.drawable.ic2_default, iv_product);
        }
        String promotionWaterMark = compositeProductVO.getPromotionWaterMark();

        // Only the promotion watermark is driven here; iv_water_mark and the text size stay as an
        // earlier bind set them.
        iv_promotion_water_mark.setVisibility(!StringUtil.isEmpty(promotionWaterMark) ? VISIBLE : GONE);
        ImageLoader.getInstance().display(promotionWaterMark, iv_promotion_water_mark);

        boolean isCuXiaoInTime = false;
        if (compositeProductVO.stockState == StockState.充足.state || compositeProductVO.stockState == StockState.预售.state) {
            isCuXiaoInTime = true;
        }

        if (compositeProductVO.discountInfo != null && !StringUtil
                .isEmpty(compositeProductVO.discountInfo.attendPromotionId) && isCuXiaoInTime) {
            SpannableString promotionTimeAndImg = compositeProductVO.discountInfo
                    .getPromotionTimeAndImg(getContext());
            if (promotionTimeAndImg != null) {
                // This path adds a time icon at the start of the strip. The stock path below
                // clears it, since the same view may be rebound.
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_time_white);
                tv_kucun.setCompoundDrawablesWithIntrinsicBounds(drawable,
                        null, null, null);
                tv_kucun.setVisibility(VISIBLE);
                tv_kucun.setText(promotionTimeAndImg);
                return; //这个优先级最高
            }
        }


        tv_kucun.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // The strip shows for the stock states 紧张 or 缺货, a minimum order above 1, or a purchase
        // limit. The text chain below tests in the same order, so the first match decides. For
        // example, stockState 紧张 with stockCount 2 gives 仅剩2 plus priceUnit even when
        // minDeliverCount is 5. When none match, the strip hides and keeps its old text.
        boolean showKuncun =
                compositeProductVO.stockState == StockState.紧张.state
                        ||
                        compositeProductVO.stockState == StockState.缺货.state
                        ||
                        compositeProductVO.minDeliverCount > 1
                        ||
                        compositeProductVO.hasLimit();
        tv_kucun.setVisibility(showKuncun ? VISIBLE : GONE);
        if (compositeProductVO.stockState == StockState.紧张.state) {
            tv_kucun.setText("仅剩" + compositeProductVO.stockCount + compositeProductVO.priceUnit);
        } else if (compositeProductVO.stockState == StockState.缺货.state) {
            tv_kucun.setText("已抢光");
        } else if (compositeProductVO.minDeliverCount > 1) {
            tv_kucun.setText("起购" + compositeProductVO.minDeliverCount + compositeProductVO.priceUnit);
        } else if (compositeProductVO.hasLimit()) {
            tv_kucun.setText(("限购" + compositeProductVO.getLimitCount() + compositeProductVO.priceUnit));
        }
    }
}
