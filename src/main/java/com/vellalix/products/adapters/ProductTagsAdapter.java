/*
 * Shows up to two promotion tag rows for a product; a more icon opens a dialog with all tags,
 * level prices and gifts. setList replaces the three backing lists, drops the first
 * member-exclusive tag when no level prices are given, and refreshes. onBindViewHolder picks an
 * icon or a styled type label for each tag and fills the description, using level prices for the
 * member-exclusive tag. It also decides whether the more icon shows; a store tag instead makes the
 * whole row open the store page. isMoreShow measures text widths with the row's paint to decide
 * whether the first row's icon is needed.
 */
package com.vellalix.products.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenderix.router.ZenderixRouter;
import com.vellalix.RouterRules;
import com.vellalix.common.dialog.SalesPromotionDialog;
import com.vellalix.common.rsbean.ProductSkuGiftVO;
import com.vellalix.common.rsbean.ProductTagItemVO;
import com.vellalix.common.rsbean.ShopVO;
import com.vellalix.common.rsbean.UserLevelPriceVO;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.DisplayUtil;
import com.vellalix.common.tools.ShopCartStringUtil;
import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lantarix.util.Tools;
import com.teldalia.webpimgloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ProductTagsAdapter extends RecyclerView.Adapter<ProductTagsAdapter.TagItem> {
    /**
     * The three lists are created once and only refilled by setList, so click listeners that
     * capture them always see the latest data.
     */
    private Context mContext;
    private List<ProductTagItemVO> mTagItemVOs;
    private List<UserLevelPriceVO> mPriceVOs;
    private List<ProductSkuGiftVO> mGiftVOs;

    public ProductTagsAdapter(Context context) {
        this.mContext = context;
        mTagItemVOs = new ArrayList<>();
        mPriceVOs = new ArrayList<>();
        mGiftVOs = new ArrayList<>();
    }

    @Override
    public TagItem onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagItem(LayoutInflater.from(mContext)
                .inflate(R.layout.product_preferential_layout2_v2, parent, false));
    }

    @Override
    public void onBindViewHolder(TagItem holder, int position) {
        final ProductTagItemVO data = mTagItemVOs.get(position);
        // Reset because holders are recycled; isMoreShow sets the final visibility below.
        holder.iv_more_show.setVisibility(View.GONE);
        // A store tag hides both the type label and the icon, leaving only its description, the
        // shop name.
        if (data.tagType == ApiConstants.ProductTagType.显示店铺.tagType) {
            holder.tagTypeTV.setVisibility(View.GONE);
            holder.iconTag.setVisibility(View.GONE);
            //店铺
        } else {
            // isShowIcon chooses between an image icon and a text label whose background, text and
            // color all come from the tag type.
            if (data.isShowIcon()) {
                holder.tagTypeTV.setVisibility(View.GONE);
                holder.iconTag.setVisibility(View.VISIBLE);
                int drawableRes = ApiConstants.ProductTagType.getDrawable(data.tagType);
                ImageLoader.getInstance().display(drawableRes, holder.iconTag);
            } else {
                holder.iconTag.setVisibility(View.GONE);
                holder.tagTypeTV.setVisibility(View.VISIBLE);
                holder.tagTypeTV.setBackgroundResource(ApiConstants.ProductTagType.getDrawable_v2(data.tagType));
                holder.tagTypeTV.setText(ApiConstants.ProductTagType.getText(data.tagType));
                holder.tagTypeTV.setTextColor(mContext.getResources().getColor(ApiConstants.ProductTagType.getColor_v2(data.tagType)));
            }
        }

        // A member-exclusive tag shows the per-level prices instead of its own detail. It falls
        // back to tagDetail when StringUtil.isEmpty holds for the price message.
        if (data.tagType == ApiConstants.ProductTagType.会员专享.tagType) {
            String priceMsg = getUserLevelPriceMsg();
            String desc = StringUtil.isEmpty(priceMsg) ? data.tagDetail : priceMsg;
            holder.tagDescTV.setText(desc);
        } else {
            holder.tagDescTV.setText(data.tagDetail);
        }

        // isMoreShow also sets the icon's image and scale type, so it has to run after the reset
        // above.
        holder.iv_more_show.setVisibility(isMoreShow(holder, position, data.tagType)
                ? View.VISIBLE : View.GONE);

        if (data.tagType == ApiConstants.ProductTagType.显示店铺.tagType) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Builds a ShopVO from the tag (value as shopId, tagDetail as shopName),
                    // serializes it to UTF-8 JSON and formats it with false into the route
                    // template.
                    String url = String.format(RouterRules.CI_START_STORE_DETAIL_ACTIVITY, false,
                            ShopCartStringUtil.getUTF8Json(getShop(data)));
                    ZenderixRouter.getClient(mContext).build(url).navigate();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // The store row's click is on the whole item, so the arrow gets no listener; the else
            // branch undoes the item listener for recycled holders.
            holder.iv_more_show.setOnClickListener(null);
            holder.iv_more_show.setClickable(false);
        } else {
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
            holder.iv_more_show.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // The dialog gets the full tag list, not only the two visible rows.
                    new SalesPromotionDialog(mContext)
                            .setPriceVOs(mPriceVOs)
                            .setGiftVOs(mGiftVOs)
                            .setmItems(mTagItemVOs)
                            .show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    private ShopVO getShop(ProductTagItemVO data) {
        ShopVO store = new ShopVO();
        store.shopId = data.value;
        store.shopName = data.tagDetail;
        return store;
    }

    /**
     * Appends the level name, the price formatted by Tools.formatDouble, and "元," for each level,
     * then trims the final comma; levels A and B give "A<price>元,B<price>元", and an empty list
     * gives "".
     */
    private String getUserLevelPriceMsg() {
        String priceMsg = "";
        if (mPriceVOs != null && !mPriceVOs.isEmpty()) {
            for (UserLevelPriceVO vo : mPriceVOs) {
                priceMsg += vo.userLevelName + Tools.formatDouble(vo.getUserLevelPrice()) + "元,";
            }
            // Drops the trailing comma left by the last loop pass; this runs only after at least
            // one entry was appended.
            priceMsg = priceMsg.substring(0, priceMsg.length() - 1);
        }
        return priceMsg;
    }

    /**
     * Store tags always get the right arrow. Row 0 gets the more icon, but with at most two tags
     * it is kept only if a description is wider than the screen minus 138dp. Any other row shows
     * none. For example, at 1080px wide and 3x density, maxWidth is roughly 1080 - 414 = 666px.
     */
    private boolean isMoreShow(TagItem holder, int position, int tagType) {
        boolean hasMore = false;
        if (tagType == ApiConstants.ProductTagType.显示店铺.tagType) {
            hasMore = true;
            holder.iv_more_show.setScaleType(ImageView.ScaleType.FIT_END);
            holder.iv_more_show.setImageResource(R.drawable.ic_arrow_right_gray);
        } else if (position == 0) {
            hasMore = true;
            // 显示图标
            holder.iv_more_show.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.iv_more_show.setImageResource(R.drawable.ic2_more);
            // 判断是否超过Item宽度，表示显示不完整
            if (mTagItemVOs.size() <= 2) {
                int maxWidth = DisplayUtil.getWidthPixels(mContext) - DisplayUtil.dip2px(mContext, 58 + 80);
                float width1 = getTextLength(holder, position);
                if (mTagItemVOs.size() == 1) {
                    hasMore = width1 > maxWidth;
                } else {
                    // Row 1's text is measured with row 0's paint, as this holder is the only one
                    // at hand.
                    float width2 = getTextLength(holder, 1);
                    hasMore = (width1 > maxWidth) || (width2 > maxWidth);
                }
            }
        }
        return hasMore;
    }

    /**
     * Measures the same text onBindViewHolder sets, repeating the member-exclusive substitution.
     */
    private float getTextLength(TagItem holder, int position) {
        ProductTagItemVO itemVO = mTagItemVOs.get(position);
        String tagDetail = itemVO.tagDetail;
        if (itemVO.tagType == ApiConstants.ProductTagType.会员专享.tagType) {
            String priceMsg = getUserLevelPriceMsg();
            tagDetail = StringUtil.isEmpty(priceMsg) ? itemVO.tagDetail : priceMsg;
        }
        return holder.tagDescTV.getPaint().measureText(tagDetail);
    }

    /**
     * Copies into the adapter's own lists; a null argument leaves that list empty.
     */
    public void setList(List<ProductTagItemVO> list, List<UserLevelPriceVO> priceVOs,
                        List<ProductSkuGiftVO> gifts) {
        mTagItemVOs.clear();
        if (list != null) {
            mTagItemVOs.addAll(list);
        }
        mPriceVOs.clear();
        if (priceVOs != null) {
            mPriceVOs.addAll(priceVOs);
        }
        // 若无用户等级信息，则清楚用户优惠标签
        if (this.mPriceVOs.isEmpty()) {
            for (int i = 0; i < mTagItemVOs.size(); i++) {
                if (mTagItemVOs.get(i).tagType == ApiConstants.ProductTagType.会员专享.tagType) {
                    mTagItemVOs.remove(mTagItemVOs.get(i));
                    break;
                }
            }
        }
        mGiftVOs.clear();
        if (gifts != null) {
            mGiftVOs.addAll(gifts);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int size = mTagItemVOs.size();
        // Caps the rows at two; the other tags are reachable through the dialog.
        return size <= 2 ? size : 2;
    }

    /**
     * Views are looked up once per holder; isMoreShow sets iv_more_show's image and scale type on
     * each bind.
     */
    class TagItem extends RecyclerView.ViewHolder {
        ImageView iconTag;
        TextView tagTypeTV;
        TextView tagDescTV;
        ImageView iv_more_show;

        public TagItem(View itemView) {
            super(itemView);
            iconTag = (ImageView) itemView.findViewById(R.id.tagIcon);
            tagTypeTV = (TextView) itemView.findViewById(R.id.tv_tag_type);
            tagDescTV = (TextView) itemView.findViewById(R.id.tv_tag_desc);
            iv_more_show = (ImageView) itemView.findViewById(R.id.iv_more_show);
        }
    }
}
