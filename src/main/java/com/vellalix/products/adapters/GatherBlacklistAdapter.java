/*
 * Binds a list of GatherOrderBlackProductSkuVO items into RecyclerView rows, each showing the
 * item's imgUrl through ImageLoader and its productName as text. The adapter keeps the caller's
 * list by reference in the public mDatas field. getItemCount and onBindViewHolder read that list
 * directly, so edits to it appear only after the caller notifies the adapter.
 */
package com.vellalix.products.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellalix.common.rsbean.GatherOrderBlackProductSkuVO;
import com.alvovo.vellalix.R;
import com.teldalia.webpimgloader.ImageLoader;

import java.util.List;

public class GatherBlacklistAdapter extends RecyclerView.Adapter<GatherBlacklistAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * Must be non-null, since getItemCount calls size on it.
     */
    public List<GatherOrderBlackProductSkuVO> mDatas;

    public GatherBlacklistAdapter(Context context, List<GatherOrderBlackProductSkuVO> datas){
        this.mInflater = LayoutInflater.from(context);
        this.mDatas = datas;
    }

    @Override
    public GatherBlacklistAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int t){
        // attachToRoot is false: the parent supplies only layout params and RecyclerView attaches
        // the row itself.
        View view = mInflater.inflate(R.layout.gather_blacklist_item_v2,viewGroup,false);
        ViewHolder holder = new ViewHolder(view);
        // Child views are looked up once here and cached on the holder, so binding needs no
        // lookups.
        holder.mImg = (ImageView) view.findViewById(R.id.img_gather_blacklist);
        holder.mTxt = (TextView) view.findViewById(R.id.tv_gather_blacklist);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder , int i){
        GatherOrderBlackProductSkuVO t = mDatas.get(i);
        ImageLoader.getInstance().display(t.imgUrl,viewHolder.mImg);
        viewHolder.mTxt.setText(t.productName);
    }


    @Override
    public int getItemCount(){
        return mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        TextView mTxt;

        public ViewHolder(View itemView){
            super(itemView);
        }
    }

}
