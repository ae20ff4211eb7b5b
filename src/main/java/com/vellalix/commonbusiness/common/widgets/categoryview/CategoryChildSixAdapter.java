/*
 * Adapts a list of any CategoryVo subtype for an AdapterView and renders each item as a new title
 * view, with no padding step. An item's checked flag picks both the text color and the selected or
 * unselected background shape. Changing checked and calling notifyDataSetChanged restyles the
 * item.
 */
package com.vellalix.commonbusiness.common.widgets.categoryview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vellalix.commonbusiness.common.tools.ResourceManger;
import com.alvovo.vellalix.R;

import java.util.List;

public class CategoryChildSixAdapter<T extends CategoryVo> extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<T> childVos;

    public CategoryChildSixAdapter(Context context, List<T> childCategoryList){
        this.context = context;
        this.childVos = childCategoryList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return childVos.size();
    }

    @Override
    public Object getItem(int position) {
        return childVos.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The element is cast to CategoryVo rather than T, which holds because T is bounded by
        // CategoryVo.
        CategoryVo vo = (CategoryVo)getItem(position);
        @SuppressLint("ViewHolder") final View view_ = inflater.inflate(R.layout.item_category_childsix_common, null);
        final TextView tvTitle = view_.findViewById(R.id.tvTitle);
        tvTitle.setText(vo.name);
        tvTitle.setTextColor(vo.checked? ResourceManger.getColor(context, R.color.categoryred):ResourceManger.getColor(context, R.color.categorygray1));
        // The background follows the same checked flag as the text color above, so text and shape
        // always change together.
        tvTitle.setBackgroundResource(vo.checked? R.drawable.shape_categoryview_itembag_selected:R.drawable.shape_categoryview_itembag_unselected);
        return view_;
    }

}
