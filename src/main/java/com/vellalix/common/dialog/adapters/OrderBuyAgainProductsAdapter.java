/*
 * Feeds a RecyclerView with two SKU lists flattened into one sequence. Every addable SKU comes
 * first, then, only when the second list is non-empty, one title row followed by the SKUs that
 * cannot be added. getItemCount and getItemViewType define this layout from the two list sizes,
 * and onBindViewHolder turns a position back into an index in the right list. setProduct fills a
 * product row, deriving the price, the struck-through price and the stock badge from ProductSkuVO
 * fields, and dims rows that cannot be added. setList replaces both lists at once.
 */
package com.vellalix.common.dialog.adapters;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellalix.common.rsbean.ProductSkuVO;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.DisplayUtil;
import com.vellalix.common.widgets.MidLineTextView;
import com.vellalix.common.widgets.PriceTextView;
import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lantarix.util.Tools;
import com.teldalia.webpimgloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class OrderBuyAgainProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types; both product types share one holder and layout and differ only in how they are
     * bound.
     */
    private static final int ITEM_CAN_ADD_SHOP_CART = 1;
    private static final int ITEM_CANT_ADD_SHOP_CART_TITLE = 2;
    private static final int ITEM_CANT_ADD_SHOP_CART = 3;

    private List<ProductSkuVO> mSkuVOs = new ArrayList<>();
    private List<ProductSkuVO> mCantSkuVOs = new ArrayList<>();
    private OnProductItemClickListener productItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the three constants yields null.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ITEM_CAN_ADD_SHOP_CART:
            case ITEM_CANT_ADD_SHOP_CART:
                viewHolder = new ItemProductHolder(inflate(parent, R.layout.item_order_buy_again_product));
                break;
            case ITEM_CANT_ADD_SHOP_CART_TITLE:
                viewHolder = new RecyclerView.ViewHolder(inflate(parent, R.layout.item_order_buy_again_cant_title)) {

                };
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Title rows fall through the switch and need no data.
        int itemViewType = getItemViewType(position);

        getPaddingLeftOrRight(holder.itemView.getContext());

        switch (itemViewType) {
            case ITEM_CAN_ADD_SHOP_CART: {
                holder.itemView.setBackgroundResource(R.drawable.selector_press);
                final ProductSkuVO skuVO = mSkuVOs.get(position);
                setProduct((ItemProductHolder) holder, skuVO, true);
            }
            break;
            case ITEM_CANT_ADD_SHOP_CART: {
                holder.itemView.setBackgroundResource(R.color.gray4_v2);
                // Skips the addable rows and the title row: with 3 addable and 2 other SKUs,
                // positions 4 and 5 map to 4 - 3 - 1 = 0 and 1.
                final ProductSkuVO skuVO = mCantSkuVOs.get(position - mSkuVOs.size() - 1);
                setProduct((ItemProductHolder) holder, skuVO, false);
            }
            break;
        }

    }

    @Override
    public int getItemCount() {
        // E.g. 3 addable and 2 not gives 3 + 1 + 2 = 6 rows; with no unaddable SKUs the title row
        // is left out.
        return mSkuVOs.size() + (mCantSkuVOs.size() > 0 ? 1 + mCantSkuVOs.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int index = mSkuVOs.size();

        // When the second list is empty, positions stop at index - 1, so the title type is never
        // returned.
        return position < index ? ITEM_CAN_ADD_SHOP_CART :
                position == index ? ITEM_CANT_ADD_SHOP_CART_TITLE :
                        ITEM_CANT_ADD_SHOP_CART;
    }

    private View inflate(@NonNull ViewGroup parent, @LayoutRes int id) {
        return LayoutInflater.from(parent.getContext()).inflate(id, parent, false);
    }

    private int getPaddingLeftOrRight(Context context) {
        return DisplayUtil.dip2px(context, 12);
    }

    private void setProduct(ItemProductHolder holder, final ProductSkuVO skuVO, boolean canAdd) {
        // Unaddable rows draw the picture at 138 of 255 alpha, about 54%.
        holder.iv_picture.setImageAlpha(canAdd ? 255 : 138);
        ImageLoader.getInstance().display(skuVO.imgUrl, holder.iv_picture);
        holder.tv_kucun.setVisibility(isShowKucun(skuVO) ? View.VISIBLE : View.GONE);
        holder.tv_kucun.setText(getKucnText(skuVO));
        holder.tv_productName.setText(skuVO.productName);
        holder.tv_price_header.setText(getPriceHeader(skuVO));

        // A positive gatherOrderPrice is shown and the regular price becomes the comparison price;
        // otherwise price is shown against sellPrice. E.g. gatherOrderPrice 8 and price 10 shows 8
        // with 10 struck through.
        double price = skuVO.gatherOrderPrice > 0 ? skuVO.gatherOrderPrice : skuVO.price;
        holder.tv_price.setPrice("", price, skuVO.priceunit, canAdd);
        double oldPrice = skuVO.gatherOrderPrice > 0 ? skuVO.price : skuVO.sellPrice;
        // Shown only when it is positive and above the displayed price; the text is set even when
        // it is hidden.
        holder.tv_original_price.setVisibility(oldPrice > 0 && oldPrice > price ? View.VISIBLE : View.GONE);
        holder.tv_original_price.setText(StringUtil.getCurrencySymbol() + Tools.formatDouble(oldPrice));
        holder.tv_specName.setText("规格 " + skuVO.specName);

        // Set only when a listener exists at bind time, so a listener registered later reaches
        // only rows bound after that.
        if (productItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    productItemClickListener.onProductItemClick(skuVO, v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Normal products get one of two labels, chosen by whether gatherOrderPrice is positive; every
     * other product type gets a third label.
     */
    private String getPriceHeader(ProductSkuVO skuVO) {
        return skuVO.productType == ApiConstants.ProductType.普通商品.type ?
                skuVO.gatherOrderPrice > 0 ? "凑单价 " : "批价 "
                : "组合价 ";
    }

    /**
     * True when the product is delisted (judged by productState for normal products and
     * compositeState for others) or when stockState is any of three states. This covers every case
     * in which getKucnText can return non-empty text.
     */
    private boolean isShowKucun(ProductSkuVO skuVO) {
        boolean isDown = 
                (skuVO.productType == ApiConstants.ProductType.普通商品.type
                ? skuVO.productState == ApiConstants.ProductState.下架.state
                : skuVO.compositeState == ApiConstants.PublishState.已下架.type)
                || skuVO.stockState == ApiConstants.StockState.紧张.state || skuVO.stockState == ApiConstants.StockState.预售.state
                || skuVO.stockState == ApiConstants.StockState.缺货.state;
        return isDown;
    }

    private String getKucnText(ProductSkuVO skuVO) {
        boolean isDown = 
                skuVO.productType == ApiConstants.ProductType.普通商品.type
                ? skuVO.productState == ApiConstants.ProductState.下架.state
                : skuVO.compositeState == ApiConstants.PublishState.已下架.type;
        // Delisting takes precedence over stock. For two stock states, a positive count
        // (storeCount or presaleStoreCount) shows the server's inventory text, while zero or less
        // shows the sold-out text. The third state always shows sold out, and any other state
        // gives empty text.
        String text =isDown? "已下架"
                : skuVO.stockState == ApiConstants.StockState.紧张.state? (skuVO.storeCount > 0 ? getInventoryShowText(skuVO) : "已抢光")
                : skuVO.stockState == ApiConstants.StockState.预售.state? (skuVO.presaleStoreCount > 0 ? getInventoryShowText(skuVO) : "已抢光")
                : skuVO.stockState == ApiConstants.StockState.缺货.state? "已抢光"
                : "";

        return text;
    }

    private String getInventoryShowText(ProductSkuVO skuVO) {
        return StringUtil.isEmpty(skuVO.inventoryShowText) ? "" : skuVO.inventoryShowText;
    }

    /**
     * Copies into the adapter's own lists, so later changes to the arguments are not seen; a null
     * argument leaves the matching list empty.
     */
    public void setList(List<ProductSkuVO> skuVOs, List<ProductSkuVO> cantSkuVOs) {
        mSkuVOs.clear();
        mCantSkuVOs.clear();
        if (skuVOs != null)
            mSkuVOs.addAll(skuVOs);
        if (cantSkuVOs != null)
            mCantSkuVOs.addAll(cantSkuVOs);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list; changing it does not trigger notifyDataSetChanged.
     */
    public List<ProductSkuVO> getSkuVOs() {
        return mSkuVOs;
    }

    public void setProductItemClickListener(OnProductItemClickListener productItemClickListener) {
        this.productItemClickListener = productItemClickListener;
    }

    /**
     * Looks up the row's views once per holder, so binding does not search the view tree.
     */
    static class ItemProductHolder extends RecyclerView.ViewHolder {

        ImageView iv_picture;
        TextView tv_kucun;
        TextView tv_productName;
        TextView tv_price_header;
        PriceTextView tv_price;
        MidLineTextView tv_original_price;
        TextView tv_specName;

        public ItemProductHolder(View itemView) {
            super(itemView);
            iv_picture = (ImageView) itemView.findViewById(R.id.iv_picture);
            tv_kucun = (TextView) itemView.findViewById(R.id.tv_kucun);
            tv_productName = (TextView) itemView.findViewById(R.id.tv_productName);
            tv_price_header = (TextView) itemView.findViewById(R.id.tv_price_header);
            tv_price = (PriceTextView) itemView.findViewById(R.id.tv_price);
            tv_original_price = (MidLineTextView) itemView.findViewById(R.id.tv_original_price);
            tv_specName = (TextView) itemView.findViewById(R.id.tv_specName);
        }
    }

    public interface OnProductItemClickListener {
        void onProductItemClick(ProductSkuVO skuVO, View view);
    }
}
