/*
 * Exercises three list pieces inside a Robolectric activity. NameAdapter is a BaseAdapter section
 * that shows placeholder rows until its data arrives. BannerImageAdapter serves pager pages built
 * from image URLs, and LayoutSearchProductsHead wraps an existing header view. The placeholder
 * test depends on getItemCount(list), setItemCount and onBindPlaceholderHolder working together:
 * the counted size is stored with setItemCount and read back by getItemCount(), and each bind
 * either paints a placeholder or binds real text.
 */
package com.vellalix.productnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LinearLayoutHelper;
import com.alvovo.vellalix.R;
import com.vellalix.productnew.adapter.BannerImageAdapter;
import com.vellalix.productnew.adapter.BaseAdapter;
import com.vellalix.productnew.adapter.viewholder.BaseViewHolder;
import com.vellalix.products.viewmodel.LayoutSearchProductsHead;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** J30: product cells, their placeholders while data loads, and the banner pages. */
@RunWith(RobolectricTestRunner.class)
public class ProductCellsTest {

    /** A product list section as the screens make them: one text per row. */
    static class NameAdapter extends BaseAdapter {
        /**
         * Starts empty, so the first count and the first bind take the placeholder path.
         */
        List<String> names = Collections.emptyList();

        NameAdapter() {
            // LinearLayoutHelper lays the section out as a single column.
            super(new LinearLayoutHelper());
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(new TextView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            TextView name = (TextView) holder.itemView;
            // onBindPlaceholderHolder returns true when it painted the row as a placeholder
            // because there is no data yet; only when it returns false is the row bound to its
            // name.
            if (!onBindPlaceholderHolder(holder, names, name)) {
                name.setText(names.get(position));
            }
        }
    }

    @Test
    public void rowsShowPlaceholdersUntilTheirDataComes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NameAdapter adapter = new NameAdapter();
        // An empty list counts as 12 placeholder rows rather than 0. The adapter's own count
        // changes only once setItemCount stores the value.
        assertEquals(12, adapter.getItemCount(adapter.names));
        adapter.setItemCount(adapter.getItemCount(adapter.names));
        assertEquals(12, adapter.getItemCount());

        BaseViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), 0);
        TextView row = (TextView) holder.itemView;
        // A real text colour is set first, so the test can see the placeholder overwrite it and
        // the later real bind restore it.
        row.setTextColor(0xff333333);
        adapter.bindViewHolder(holder, 0);
        int placeholder = ContextCompat.getColor(activity, R.color.mainbg_v2);
        assertEquals(placeholder, ((ColorDrawable) row.getBackground()).getColor());
        // The placeholder hides the row by painting both the background and the text in the
        // mainbg_v2 colour.
        assertEquals(placeholder, row.getCurrentTextColor());

        adapter.names = Arrays.asList("清香白酒", "纯生啤酒");
        // With two names the count becomes 2, the size of the list, and the placeholders are no
        // longer counted.
        adapter.setItemCount(adapter.getItemCount(adapter.names));
        adapter.bindViewHolder(holder, 1);
        assertEquals(2, adapter.getItemCount());
        assertEquals("纯生啤酒", row.getText().toString());
        // Binding real data on the same holder clears the placeholder background and restores the
        // earlier 0xff333333 text colour, so a reused holder does not keep placeholder styling.
        assertEquals(null, row.getBackground());
        assertEquals(0xff333333, row.getCurrentTextColor());
    }

    @Test
    public void bannerPagesAreImagesOfTheUrls() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty inner adapter is enough, because the banner's page count comes from its URL
        // list.
        RecyclerView.Adapter<BaseViewHolder> pages = new RecyclerView.Adapter<BaseViewHolder>() {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(new ImageView(parent.getContext()));
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 0;
            }
        };
        // Two URLs give two pages, whatever the inner adapter's count.
        BannerImageAdapter banner = new BannerImageAdapter(pages, new RecyclerView.RecycledViewPool(),
                new ArrayList<>(Arrays.asList("img/1.png", "img/2.png")), null);
        assertEquals(2, banner.getCount());
        FrameLayout pager = new FrameLayout(activity);
        // instantiateItem adds the page's ImageView to the container and returns a key object, and
        // isViewFromObject must match that view to the key.
        Object page = banner.instantiateItem(pager, 1);
        View image = pager.getChildAt(0);
        assertTrue(image instanceof ImageView);
        assertTrue(banner.isViewFromObject(image, page));
        banner.destroyItem(pager, 1, page);
        assertEquals(0, pager.getChildCount());
        // After destroyItem removes the view, instantiating another position returns the same key
        // object, so the page is reused rather than created anew.
        assertSame(page, banner.instantiateItem(pager, 0));
    }

    @Test
    public void searchHeadFromAViewKeepsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout head = new LinearLayout(activity);
        // Builds by hand the child ids the header looks up: layout_back as an ImageView, title and
        // search as TextViews, plus a ProductSearchView.
        for (int id : new int[]{R.id.layout_back, R.id.tv_title, R.id.tv_search}) {
            View v = id == R.id.layout_back ? new ImageView(activity) : new TextView(activity);
            v.setId(id);
            head.addView(v);
        }
        com.vellalix.common.widgets.ProductSearchView search = new com.vellalix.common.widgets.ProductSearchView(activity);
        search.setId(R.id.productSearchView);
        head.addView(search);
        // Built from an existing view, the header keeps that view as layout_head and hides the
        // title.
        LayoutSearchProductsHead searchHead = new LayoutSearchProductsHead(head);
        assertSame(head, searchHead.layout_head);
        assertEquals(View.GONE, head.findViewById(R.id.tv_title).getVisibility());
    }
}
