/*
 * Pager adapter for a banner or image carousel inside a vlayout page. It keeps its own copies of
 * an image URL list and an optional banner list. Each page is an ImageView loaded from the URL at
 * its position. A tap passes the whole URL list to the large-image listener and the banner at that
 * position to the banner listener, then reports the click to Sensors analytics. The setters
 * replace a list's contents and refresh the pager.
 */
package com.vellalix.productnew.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.RecyclablePagerAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.vellalix.common.interfaces.OnBannerClickListener;
import com.vellalix.common.rsbean.BannerVO;
import com.vellalix.productnew.adapter.viewholder.BaseViewHolder;
import com.vellalix.productnew.interfaces.OnLargeImageClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teldalia.webpimgloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BannerImageAdapter extends RecyclablePagerAdapter<BaseViewHolder> {

    /**
     * Copies owned by the adapter; setList and setBanners clear and refill them instead of keeping
     * the caller's list.
     */
    private ArrayList<String> mImageUrls = new ArrayList<>();
    private ArrayList<BannerVO> mBanners = new ArrayList<>();

    private OnLargeImageClickListener listener;
    private OnBannerClickListener onBannerClickListener;


    /**
     * Constructor for image-only use; the banner list starts empty.
     */
    public BannerImageAdapter(BaseAdapter adapter, RecyclerView.RecycledViewPool viewPool, List<String> imageUrls) {
        this(adapter, viewPool, imageUrls, null);
    }

    public BannerImageAdapter(RecyclerView.Adapter<BaseViewHolder> adapter, RecyclerView.RecycledViewPool viewPool, List<String> imageUrls, List<BannerVO> banners) {
        super(adapter, viewPool);
        mImageUrls.clear();
        if (imageUrls != null) {
            mImageUrls.addAll(imageUrls);
        }
        mBanners.clear();
        if (banners != null) {
            mBanners.addAll(banners);
        }
    }

    @Override
    public int getCount() {
        // The banner count is used whenever any banners are set, otherwise the URL count; e.g. 3
        // banners and 5 URLs give 3 pages, and 0 banners with 5 URLs give 5.
        return !mBanners.isEmpty() ? mBanners.size() : mImageUrls.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Single view type, so every page uses the same ImageView layout.
        return 0;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        // Pages fill the whole pager area. The params are reset on each bind because the view may
        // come recycled from the shared pool.
        VirtualLayoutManager.LayoutParams layoutParams =
                new VirtualLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        holder.itemView.setLayoutParams(layoutParams);
        // Expects the holder's itemView to be an ImageView; any other view would throw
        // ClassCastException here.
        ImageView con = (ImageView) holder.itemView;

        // The image always comes from mImageUrls at this position, even when the page count comes
        // from mBanners.
        String imageUrl = mImageUrls.get(position);
        ImageLoader.getInstance().loadImage(imageUrl, con);
        con.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Each listener is checked on its own, so when both are set, both fire for the
                // same tap.
                if (listener != null) {
                    listener.onLargeImageItemClick(v, position, mImageUrls);
                }
                if (onBannerClickListener != null) {
                    onBannerClickListener.onBannerClick(v, position, mBanners.get(position));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setList(List<String> imageUrls) {
        mImageUrls.clear();
        if (imageUrls != null) {
            mImageUrls.addAll(imageUrls);
        }
        // Makes the pager read getCount again and rebind its pages with the new contents.
        notifyDataSetChanged();
    }

    public void setBanners(List<BannerVO> bannerVOs) {
        mBanners.clear();
        if (bannerVOs != null) {
            mBanners.addAll(bannerVOs);
        }
        notifyDataSetChanged();
    }

    public void setListener(OnLargeImageClickListener listener) {
        this.listener = listener;
    }

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }
}
