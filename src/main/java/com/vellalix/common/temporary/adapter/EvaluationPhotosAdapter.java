/*
 * Backs a photo grid with a list of PhotosModel. An item flagged addImage is a placeholder cell
 * that shows an add label, and every other item loads its url into an image with Glide. Deleting a
 * photo changes the same list object the caller passed in. It then puts a placeholder back if none
 * is left, informs the optional listeners and refreshes the grid. Tapping a cell either opens the
 * host's photo chooser or goes through the router before opening the full-screen image viewer. An
 * optional OnItemViewListener replaces the layout, the add text and the count label.
 */
package com.vellalix.common.temporary.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenderix.router.ZenderixRouter;
import com.zenderix.router.RouterCallback;
import com.vellalix.RouterRules;
import com.vellalix.common.base.BasePhotoChooseActivity;
import com.vellalix.commonbusiness.pricereport.PhotosModel;
import com.vellalix.products.activity.ProductImageDisplayActivity;
import com.alvovo.vellalix.R;

import java.util.ArrayList;
import java.util.List;

public class EvaluationPhotosAdapter extends BaseAdapter {
    /**
     * Only photo cells read this flag, to show or hide their delete icon. Placeholder cells always
     * hide the icon.
     */
    private boolean canDelete = true;
    private Context context;
    /**
     * Set only when the context is a BasePhotoChooseActivity. Its maxPhotoCount is the denominator
     * of the count label, which otherwise uses 3.
     */
    private BasePhotoChooseActivity activity;
    /**
     * This is the caller's list itself, so removals and the re-added placeholder here are visible
     * to the caller.
     */
    private List<PhotosModel> photosModels;
    private IDeleteUrlListener iDeleteUrlListener;
    /**
     * When true, tapping any cell, photo or placeholder, opens the chooser dialog instead of
     * routing.
     */
    private boolean canExChange;

    public EvaluationPhotosAdapter(Context context, List<PhotosModel> photosList) {
        this.context = context;
        this.photosModels = photosList;
        if(context instanceof BasePhotoChooseActivity){
            activity = (BasePhotoChooseActivity) context;
        }
    }


    @Override
    public int getCount() {
        return photosModels.size();
    }

    @Override
    public Object getItem(int position) {
        return photosModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // This item and position are captured by the click listeners below. Because the listeners
        // are set again on every bind, a recycled view never acts on an earlier item.
        final PhotosModel photosModel = photosModels.get(position);
        if(convertView == null){
            int layout= R.layout.item_evaluation_photos;
            // The layout is chosen only when a view is first inflated, so a listener set later
            // changes only views created after that.
            if (onItemViewListener!=null) {
                layout=onItemViewListener.getLayout();
            }
            convertView = LayoutInflater.from(context).inflate(layout, null);
        }
        ImageView imgDelete = (ImageView) convertView.findViewById(R.id.imgDelete);
        TextView imgAdd = (TextView) convertView.findViewById(R.id.imgAdd);
        boolean isShowCount=true;
        if (onItemViewListener!=null) {
            isShowCount=onItemViewListener.isShowCount();
        }
        // Position 0 always gets the add text. Other positions get "position/max", for example
        // position 2 with maxPhotoCount 9 gives "2/9". The label is visible only on placeholder
        // cells.
        if(position == 0){
            imgAdd.setText(onItemViewListener !=null?onItemViewListener.getAddText():"添加图片");
        }else if(isShowCount){
            if(activity != null){
                imgAdd.setText(position+"/"+activity.maxPhotoCount);
            }else {
                imgAdd.setText(position+"/3");
            }
        }
        ImageView img = (ImageView) convertView.findViewById(R.id.image);
        if(photosModel.addImage == true){
            imgAdd.setVisibility(View.VISIBLE);
            imgDelete.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
        }else {
            imgAdd.setVisibility(View.GONE);
            imgDelete.setVisibility(canDelete ? View.VISIBLE : View.GONE);
            img.setVisibility(View.VISIBLE);
            Glide.with(context).load(photosModel.url).into(img);
        }
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is removed by object, not by index, so the position captured at bind
                // time is not used for the removal.
                photosModels.remove(photosModel);
                // If the list was full and held no placeholder, this brings an add slot back. For
                // example, three photos with no placeholder become two photos plus a placeholder
                // at the end.
                if(!containsAddImage(photosModels)){
                    photosModels.add(new PhotosModel(true));
                }
                if(onPhotoListener != null){
                    onPhotoListener.onPhotoDeleted();
                 }
                if(iDeleteUrlListener!=null){
                    // This is the position the deleted item had when the cell was bound, before it
                    // was removed.
                    iDeleteUrlListener.deleteUrlPosition(position);
                }
                // The refresh comes after the list changes and both callbacks, so the grid redraws
                // from the final list.
                notifyDataSetChanged();
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A placeholder opens the chooser directly only inside a BasePhotoChooseActivity.
                // Otherwise it falls through to the branches below.
                if(photosModel.addImage == true&&context instanceof BasePhotoChooseActivity){
                    ((BasePhotoChooseActivity)context).showImagetChooseDialog();
                }else{
                    if(canExChange){
                        ((BasePhotoChooseActivity)context).showImagetChooseDialog();
                    }else{
                        // The router's Boolean result decides the next step. A placeholder with a
                        // true result opens the choose dialog through a second route, and anything
                        // else opens the image viewer. A null result does nothing.
                        ZenderixRouter.getClient(context).build(RouterRules.CI_IS_PriceReportActivity).navigate(new RouterCallback<Boolean>() {
                            @Override
                            public void callback(RouterCallback.Result<Boolean> result) {
                                if(result!=null){
                                    Boolean isSuccess=result.getData();
                                    if (photosModel.addImage == true&&(isSuccess!=null&&isSuccess)) {
                                        ZenderixRouter.getClient(context).build(RouterRules.CI_Open_Choose_Dialog).navigate();
                                    } else {
                                        // The viewer gets only real photo urls, but the position
                                        // passed with them is the adapter position, which counts a
                                        // placeholder that sits before this item.
                                        ArrayList<String> list = new ArrayList<String>();
                                        for (PhotosModel model : photosModels) {
                                            if (!model.addImage) {
                                                list.add(model.url);
                                            }
                                        }
                                        Intent intent = new Intent(context, ProductImageDisplayActivity.class);
                                        intent.putExtra("position", position);
                                        intent.putStringArrayListExtra("images", list);
                                        context.startActivity(intent);
                                    }
                                }
                            }
                        });
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Returns true on the first placeholder found. An empty list returns false, so deleting the
     * last photo always leaves a placeholder.
     */
    private boolean containsAddImage(List<PhotosModel> list){
        for (PhotosModel model : list) {
            if(model.addImage){
                return true;
            }
        }
        return false;
    }
    

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }
    public void setCanExChange(boolean canExChange) {
        this.canExChange = canExChange;
    }

    public boolean isCanExChange() {
        return canExChange;
    }

    private OnPhotoListener onPhotoListener;

    public void setOnPhotoListener(OnPhotoListener onPhotoListener) {
        this.onPhotoListener = onPhotoListener;
    }

    public void setOnDeleteUrlListener(IDeleteUrlListener iDeleteUrlListener){
        this.iDeleteUrlListener=iDeleteUrlListener;
    }

    public interface OnPhotoListener{
        void onPhotoDeleted();
    }
    public interface IDeleteUrlListener{
        void deleteUrlPosition(int position);
    }

    private OnItemViewListener onItemViewListener;

    public void setOnItemViewListener(OnItemViewListener onItemViewListener) {
        this.onItemViewListener = onItemViewListener;
    }

    /**
     * Lets the host replace the cell layout, turn off the count label and give its own add text.
     * The layout must still contain the image, imgAdd and imgDelete ids.
     */
    public interface OnItemViewListener{
        boolean isShowCount();
        int getLayout();
        String getAddText();
    }

}
