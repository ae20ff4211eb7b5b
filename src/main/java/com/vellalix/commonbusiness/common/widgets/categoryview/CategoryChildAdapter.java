/*
 * Feeds an AdapterView with CategoryVo3 child entries and draws each one as a fresh title view
 * whose color depends on highlightShow. The list passed in is held by reference. Before a refresh,
 * notifyDataSetChanged pads that list in place with empty CategoryVo3 entries so its size becomes
 * a multiple of three. It skips the padding when the last entry's name is already empty.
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
import com.alvovo.tools.utils.StringUtil;

import java.util.List;

public class CategoryChildAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<CategoryVo3> childVos;

    public CategoryChildAdapter(Context context, List<CategoryVo3> childCategoryList){
        this.context = context;
        this.childVos = childCategoryList;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 每次重新赋值都要重新添加空占位
     */
    @Override
    public void notifyDataSetChanged() {
        // A null or empty list gets no padding and goes straight to the base refresh.
        if(childVos != null && childVos.size()>0){
            // When StringUtil.isEmpty holds for the last name, this skips padding but still calls
            // super.notifyDataSetChanged().
            if(StringUtil.isEmpty(childVos.get(childVos.size() - 1).name)){
                super.notifyDataSetChanged();
                return;
            }
            // Example: 7 entries give 7 % 3 = 1, so count is 2 and the list grows to 9. With 6
            // entries count is 3, which the next check rejects, so full rows of three get no
            // padding.
            int count = 3 - childVos.size() % 3;
            if(count>0 && count<3){
                for (int i = 0; i < count; i++) {
                    childVos.add(new CategoryVo3());
                }
            }
        }
        super.notifyDataSetChanged();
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

        CategoryVo3 vo = (CategoryVo3)getItem(position);
        // A new view is inflated for every position and convertView is not reused, so each call
        // builds the row layout afresh.
        @SuppressLint("ViewHolder") final View view_ = inflater.inflate(R.layout.item_category_child_common, null);
        final TextView tvTitle = view_.findViewById(R.id.tvTitle);
        tvTitle.setText(vo.name);
        // Highlighted entries use categoryred2 and all others use categorygray1. Padding entries
        // get whatever highlightShow a new CategoryVo3 holds.
        tvTitle.setTextColor(vo.highlightShow? ResourceManger.getColor(context, R.color.categoryred2):ResourceManger.getColor(context, R.color.categorygray1));
        return view_;
    }

}
