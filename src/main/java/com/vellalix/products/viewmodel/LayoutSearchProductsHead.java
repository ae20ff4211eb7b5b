/*
 * Binds the back button, title, search box and search button of a product-search header and
 * switches the header between search mode and title mode. The views can be found either in an
 * Activity's content or under a given header view. Both constructors start the header in search
 * mode.
 */
package com.vellalix.products.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellalix.common.widgets.ProductSearchView;
import com.alvovo.vellalix.R;

public class LayoutSearchProductsHead {
    public View layout_head;
    public ImageView layout_back;
    public ProductSearchView productSearchView;
    public TextView tv_search;
    private TextView tv_title;

    /**
     * context must be an Activity whose content already holds these ids.
     */
    public LayoutSearchProductsHead(Context context) {
        Activity activity = (Activity) context;
        layout_head = activity.findViewById(R.id.layout_head);
        layout_back = (ImageView) activity.findViewById(R.id.layout_back);
        tv_title = (TextView) activity.findViewById(R.id.tv_title);
        productSearchView = (ProductSearchView) activity.findViewById(R.id.productSearchView);
        tv_search = (TextView) activity.findViewById(R.id.tv_search);
        setSearchState(true);
    }

    /**
     * Looks the views up under the given header, which becomes layout_head.
     */
    public LayoutSearchProductsHead(View layout_head) {
        this.layout_head = layout_head;
        layout_back = (ImageView) layout_head.findViewById(R.id.layout_back);
        tv_title = (TextView) layout_head.findViewById(R.id.tv_title);
        productSearchView = (ProductSearchView) layout_head.findViewById(R.id.productSearchView);
        tv_search = (TextView) layout_head.findViewById(R.id.tv_search);
        setSearchState(true);
    }

    /**
     * Only the search button gets this listener. The back button is reached through its public
     * field.
     */
    public void setListener(View.OnClickListener listener) {
        tv_search.setOnClickListener(listener);
    }

    public void setSearchText(String tvString){
        productSearchView.setText(tvString);
    }

    public String getSearchText(){
        return productSearchView.getText();
    }

    /**
     * true shows the search box and search button and hides the title, and false does the
     * opposite, so only one mode is visible at a time.
     */
    public void setSearchState(boolean isSearch) {
        productSearchView.setVisibility(isSearch ? View.VISIBLE : View.GONE);
        tv_search.setVisibility(isSearch ? View.VISIBLE : View.GONE);
        tv_title.setVisibility(isSearch ? View.GONE : View.VISIBLE);
    }


}
