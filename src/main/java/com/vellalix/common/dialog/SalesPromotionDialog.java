/*
 * Shows a bottom-anchored, full-width, half-screen dialog whose list holds the product's promotion
 * tags followed by its gift rows. The dialog forwards its three chained setters to an inner
 * adapter, which keeps the tag, member-price and gift lists. Tag positions come first and gift
 * positions follow, so gift indexes are shifted by the tag count. The adapter is only created in
 * initViews, so the setters need it to have run first. setGiftVOs should also be called before
 * setmItems, because 满赠-type tags are dropped only when gifts are already present.
 */
package com.vellalix.common.dialog;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenderix.router.ZenderixRouter;
import com.vellalix.RouterRules;
import com.vellalix.common.pmodel.ProductDetail;
import com.vellalix.common.rsbean.ProductSkuGiftVO;
import com.vellalix.common.rsbean.ProductTagItemVO;
import com.vellalix.common.rsbean.UserLevelPriceVO;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.ShopCartStringUtil;
import com.vellalix.common.widgets.BaseDialog;
import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lantarix.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class SalesPromotionDialog extends BaseDialog implements View.OnClickListener {

    public SalesPromotionDialog(Context context) {
        super(context);
    }

    private ImageView iv_close;
    private RecyclerView recyclerView;

    @Override
    protected int setContentView() {
        return R.layout.dialog_sales_promotion;
    }

    @Override
    protected void initViews(Window window) {
        window.setWindowAnimations(R.style.dialog_with_animate);
        iv_close = window.findViewById(R.id.iv_close);
        recyclerView = window.findViewById(R.id.recyclerview);
        // Vertical and not reversed, so adapter order is screen order: tags on top, gifts below.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The setters below dereference this adapter, so calling them before initViews would fail.
        mAdapter = new SalesPromotionAdapter();
        recyclerView.setAdapter(mAdapter);
        iv_close.setOnClickListener(this);
    }

    @Override
    protected int setDialogWidth() {
        return SCREEN_WIDTH;
    }

    @Override
    protected int setDialogHeight() {
        // The height is half the screen, for example 960 px on a 1920 px-high screen; longer
        // content scrolls inside the RecyclerView.
        return SCREEN_HEIGHT / 2;
    }

    @Override
    protected int setDialogGravity() {
        return Gravity.BOTTOM;
    }

    private SalesPromotionAdapter mAdapter;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the close button is registered with this listener; the analytics call runs after
        // the dismiss.
        if (v.getId() == R.id.iv_close) {
            dissMiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Tags are filtered against the gifts held at this moment, so set gifts first if there are
     * any.
     */
    public SalesPromotionDialog setmItems(List<ProductTagItemVO> mItems) {
        mAdapter.setItems(mItems);
        return this;
    }

    public SalesPromotionDialog setPriceVOs(List<UserLevelPriceVO> priceVOs) {
        mAdapter.setPriceVOs(priceVOs);
        return this;
    }

    public SalesPromotionDialog setGiftVOs(List<ProductSkuGiftVO> giftVOs) {
        mAdapter.setGiftVOs(giftVOs);
        return this;
    }

    /**
     * Resolves a color resource through the dialog's context; it is used for the text color of tag
     * badges.
     */
    private int getColor(@ColorRes int color) {
        return ContextCompat.getColor(context, color);
    }

    /**
     * Maps positions to data: positions below mItems.size() are tags, and the rest are gifts. For
     * example, 3 tags and 2 gifts give 5 rows, and positions 3 and 4 are gifts 0 and 1.
     */
    class SalesPromotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * These values are returned by getItemViewType and switched on in onCreateViewHolder and
         * onBindViewHolder.
         */
        private static final int ITEM_USER_LEVEL = 0x01;//会员价
        private static final int ITEM_DEFAULT = 0x02;//促销信息
        private static final int ITEM_GIFT = 0x03;//赠品信息

        private List<ProductTagItemVO> mItems = new ArrayList<>();
        private List<UserLevelPriceVO> mPriceVOs = new ArrayList<>();
        private List<ProductSkuGiftVO> giftVOs = new ArrayList<>();
        private boolean isCombine;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Stays null only for an unknown type, but getItemViewType returns only the three
            // constants above.
            RecyclerView.ViewHolder holder = null;
            switch (viewType) {
                case ITEM_DEFAULT:
                    holder = new SalesViewHolder(inflate(parent, R.layout.item_sales_promotion));
                    break;
                case ITEM_USER_LEVEL:
                    holder = new UserLevelViewHolder(inflate(parent, R.layout.item_sales_promotion_user_level_price));
                    break;
                case ITEM_GIFT:
                    holder = new GiftViewHolder(inflate(parent, R.layout.item_sales_promotion_gift));
                    break;

            }
            return holder;
        }

        private View inflate(ViewGroup parent, @LayoutRes int layout) {
            // attachToRoot is false so the RecyclerView attaches the row itself while the row
            // still gets the parent's layout params.
            return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (getItemViewType(position)) {
                case ITEM_DEFAULT:
                    SalesViewHolder itemHolder = (SalesViewHolder) holder;
                    // Tag rows sit at the first positions, so the position indexes mItems
                    // directly.
                    final ProductTagItemVO vo = mItems.get(position);
                    // A tag shows either a drawable icon or a styled text badge. Both views are
                    // set on each bind because recycled holders may carry the other state.
                    if (vo.isShowIcon()) {
                        itemHolder.tv_icon.setVisibility(View.GONE);
                        itemHolder.iv_icon.setVisibility(View.VISIBLE);
                        itemHolder.iv_icon.setImageResource(ApiConstants.ProductTagType.getDrawable(vo.tagType));
                    } else {
                        itemHolder.iv_icon.setVisibility(View.GONE);
                        itemHolder.tv_icon.setVisibility(View.VISIBLE);
                        itemHolder.tv_icon.setBackgroundResource(ApiConstants.ProductTagType.getDrawable_v2(vo.tagType));
                        itemHolder.tv_icon.setText(ApiConstants.ProductTagType.getText(vo.tagType));
                        itemHolder.tv_icon.setTextColor(getColor(ApiConstants.ProductTagType.getColor_v2(vo.tagType)));
                    }
                    itemHolder.tv_msg.setText(vo.tagDetail);
                    itemHolder.itemView.setOnClickListener(null);
                    break;
                case ITEM_USER_LEVEL:
                    UserLevelViewHolder holder1 = (UserLevelViewHolder) holder;
                    final ProductTagItemVO vo1 = mItems.get(position);
                    holder1.iv_icon.setImageResource(ApiConstants.ProductTagType.getDrawable(vo1.tagType));
                    // The member-price row prefers the HTML built from the price list. It falls
                    // back to the tag's own detail when there are no prices.
                    String tagDetail = getTagDetail();
                    if (StringUtil.isEmpty(tagDetail)) {
                        holder1.tv_msg.setText(vo1.tagDetail);
                    } else {
                        holder1.tv_msg.setText(Html.fromHtml(tagDetail));
                    }
                    holder1.itemView.setOnClickListener(null);
                    break;
                case ITEM_GIFT:
                    final GiftViewHolder giftHolder = (GiftViewHolder) holder;
                    //下标的数量需要将前面的位置去掉
                    final ProductSkuGiftVO giftVO = giftVOs.get(position - mItems.size());
                    // Only the first gift row shows the gift label; INVISIBLE rather than GONE
                    // keeps the space so the messages of later rows line up.
                    giftHolder.iv_icon.setVisibility(position - mItems.size() == 0 ? View.VISIBLE : View.INVISIBLE);
                    giftHolder.iv_icon.setImageResource(R.drawable.ic2_label_zengpin);
                    // The divider appears only under the last gift. With 3 tags and 2 gifts,
                    // position 4 gives 4 - 3 + 1 = 2, which equals the size, so it is visible.
                    giftHolder.view_divider.setVisibility(position - mItems.size() + 1 == giftVOs.size() ? View.VISIBLE : View.GONE);
                    giftHolder.tv_msg.setText(giftVO.giftDescrption);
                    giftHolder.iv_gift_arrow.setVisibility(View.VISIBLE);
                    giftHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            // Opens the product detail for the gift's SKU, marked with the 赠品
                            // detail type.
                            ProductDetail productDetail = new ProductDetail.Builder().mSkuId(giftVO.giftSkuId).mDetailType(ProductDetail.DetailType.赠品.type).build();
                            // The router template is filled with the UTF-8 JSON of the detail
                            // request and an empty second argument.
                            String routerUrl = String.format(RouterRules.CI_START_PRODUCT_DETAIL_ACTIVITY, ShopCartStringUtil.getUTF8Json(productDetail), "");
                            ZenderixRouter.getClient(context).build(routerUrl).navigate();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size() + giftVOs.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Tags whose tagType equals 会员专享 use the member-price layout, other tags use the
            // default layout, and any position past the tags is a gift.
            return position < mItems.size() ? (mItems.get(position).tagType == ApiConstants.ProductTagType.会员专享.tagType ? ITEM_USER_LEVEL : ITEM_DEFAULT) : ITEM_GIFT;
        }


        /**
         * Rebuilds the tag list from scratch; a null argument leaves it empty. Filtering uses the
         * gifts held now, and setGiftVOs never refilters tags that are already loaded.
         */
        public void setItems(List<ProductTagItemVO> items) {
            mItems.clear();
            //有赠品时不显示满赠标签
            if (!giftVOs.isEmpty()) {
                if (items != null) {
                    List<ProductTagItemVO> itemNomans = new ArrayList<>();
                    for (ProductTagItemVO item : items) {
                        if (item.tagType != ApiConstants.ProductTagType.满赠.tagType) {
                            itemNomans.add(item);
                        }
                    }
                    mItems.addAll(itemNomans);
                }
            } else {
                if (items != null) {
                    mItems.addAll(items);
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Copies the prices into the adapter's own list; they are read only when the member-price
         * row is bound.
         */
        public void setPriceVOs(List<UserLevelPriceVO> mPriceVOs) {
            this.mPriceVOs.clear();
            if (mPriceVOs != null) {
                this.mPriceVOs.addAll(mPriceVOs);
            }
            notifyDataSetChanged();
        }

        /**
         * Replaces the gifts without touching mItems, so 满赠 tags added earlier stay in the list.
         */
        public void setGiftVOs(List<ProductSkuGiftVO> giftVOs) {
            this.giftVOs.clear();
            if (giftVOs != null) {
                this.giftVOs.addAll(giftVOs);
            }
            notifyDataSetChanged();
        }

        /**
         * Produces one line per level, "name <font color="#d91f2f">symbol+price</font>", joined by
         * <br>. The trailing <br> is cut by its four-character length. An empty list returns "",
         * which makes the caller fall back to the tag detail.
         */
        private String getTagDetail() {
            String tagDetail = "";
            if (mPriceVOs != null && !mPriceVOs.isEmpty()) {
                for (UserLevelPriceVO vo : mPriceVOs) {
                    tagDetail += vo.userLevelName + " <font color=\"#d91f2f\">" + StringUtil.getCurrencySymbol() + Tools.formatDouble(vo.getUserLevelPrice()) + "</font><br>";
                }
                tagDetail = tagDetail.substring(0, tagDetail.length() - "<br>".length());
            }
            return tagDetail;
        }

    }

    static class SalesViewHolder extends RecyclerView.ViewHolder {
        View view_divider;
        TextView tv_msg;
        TextView tv_icon;
        ImageView iv_icon;

        public SalesViewHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_sales_promotion_icon);
            tv_icon = itemView.findViewById(R.id.tv_sales_promotion_icon);
            tv_msg = itemView.findViewById(R.id.tv_sales_promotion_msg);
            view_divider = itemView.findViewById(R.id.view_divider);
        }
    }

    static class UserLevelViewHolder extends RecyclerView.ViewHolder {
        View view_divider;
        TextView tv_msg;
        ImageView iv_icon;

        public UserLevelViewHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_sales_promotion_icon);
            tv_msg = itemView.findViewById(R.id.tv_sales_promotion_msg);
            view_divider = itemView.findViewById(R.id.view_divider);
        }
    }

    static class GiftViewHolder extends RecyclerView.ViewHolder {
        View view_divider;
        TextView tv_msg;
        ImageView iv_icon;
        ImageView iv_gift_arrow;

        public GiftViewHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_sales_promotion_icon);
            tv_msg = itemView.findViewById(R.id.tv_sales_promotion_msg);
            iv_gift_arrow = itemView.findViewById(R.id.iv_gift_arrow);
            view_divider = itemView.findViewById(R.id.view_divider);
        }
    }

}
