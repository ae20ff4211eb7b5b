/*
 * Keeps the photo models behind a grid and attaches an adapter that a subclass supplies. Each
 * constructor adds one model built with `true` to the list before setting the adapter on the grid.
 * `getPhotoList` then returns the URLs of the entries whose `addImage` flag is false. The
 * `TextWatcher` callbacks do nothing here, so subclasses can override them.
 */
package com.vellalix.common.base;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.GridView;

import com.vellalix.common.temporary.adapter.EvaluationPhotosAdapter;
import com.vellalix.commonbusiness.pricereport.PhotosModel;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePhotoChooseView implements TextWatcher {

    public List<PhotosModel> photosModelList = new ArrayList<PhotosModel>();

    public GridView gridView;

    public EvaluationPhotosAdapter adapter;

    public BasePhotoChooseView(Activity context) {
        // `initGridView` and `initAdapter` run during superclass construction, so field
        // initializers in the subclass have not run yet when they are called.
        gridView = initGridView(context);
        adapter = initAdapter(context);
        photosModelList.add(new PhotosModel(true));
        gridView.setAdapter(adapter);
    }

    /**
     * With this constructor the caller supplies the grid, so `initGridView` is never called.
     */
    public BasePhotoChooseView(Activity context, GridView gridView) {
        this.gridView = gridView;
        adapter = initAdapter(context);
        photosModelList.add(new PhotosModel(true));
        this.gridView.setAdapter(this.adapter);
    }

    public abstract GridView initGridView(Activity context);

    public abstract EvaluationPhotosAdapter initAdapter(Activity context);

    public void setShow(Object object) {
    }

    /**
     * Builds a new list in list order with the `url` of each model whose `addImage` is false.
     * Every entry with `addImage` true is skipped.
     */
    public List<String> getPhotoList() {

        List<String> imgs = new ArrayList<String>();
        for (PhotosModel model : photosModelList) {
            if (!model.addImage) {
                imgs.add(model.url);
            }
        }

        return imgs;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
