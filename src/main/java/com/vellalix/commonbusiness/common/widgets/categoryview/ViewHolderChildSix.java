/*
 * RecyclerView row that shows CategoryVo3 entries in a GridView by copying each new list into a
 * holder-owned list, which backs a CategoryChildSixAdapter created on first use; item clicks and
 * visibility are passed straight to the grid.
 */
package com.vellalix.commonbusiness.common.widgets.categoryview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.alvovo.vellalix.R;

import java.util.ArrayList;
import java.util.List;

public class ViewHolderChildSix extends RecyclerView.ViewHolder {
    public GridView gvChildCategorySix;
    private CategoryChildSixAdapter categoryChildSixAdapter;
    private List<CategoryVo3> mCategoryChildVos;

    public ViewHolderChildSix(View itemView) {
        super(itemView);
        gvChildCategorySix = (GridView) itemView.findViewById(R.id.gvChildCategorySix);
    }

    /**
     * A null list is ignored, so the grid keeps showing its previous data.
     */
    public void setShow(List<CategoryVo3> subCategories) {
        if (subCategories != null) {
            if (mCategoryChildVos == null) {
                mCategoryChildVos = new ArrayList<>();
            }
            // The list is refilled in place rather than replaced because the adapter holds a
            // reference to this same instance.
            mCategoryChildVos.clear();
            mCategoryChildVos.addAll(subCategories);
            // The adapter is created and attached only on the first non-null call; later calls
            // just notify it of the new contents.
            if (categoryChildSixAdapter == null) {
                categoryChildSixAdapter = new CategoryChildSixAdapter<>(gvChildCategorySix.getContext(), mCategoryChildVos);
                gvChildCategorySix.setAdapter(categoryChildSixAdapter);
            }
            categoryChildSixAdapter.notifyDataSetChanged();
        }
    }

    public void setListener(AdapterView.OnItemClickListener listener) {
        gvChildCategorySix.setOnItemClickListener(listener);
    }

    public void setVisible(boolean isVisible) {
        gvChildCategorySix.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
