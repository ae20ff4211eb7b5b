/*
 * Exercises the category picker widget under Robolectric. The test builds two top-level entries,
 * one with level-two categories and one with only level-three entries, passes them to setShow, and
 * checks which grids and product list become visible as items are clicked. A listener copies every
 * level-three value reported by onCatetoryChildSixItemClick into picked, and that list is how the
 * test sees what the view selected. A second test checks that the child-six row holder replaces
 * its list, rather than appending to it, on repeated setShow calls.
 */
package com.vellalix.commonbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alvovo.vellalix.R;
import com.vellalix.commonbusiness.common.widgets.categoryview.CategoryType;
import com.vellalix.commonbusiness.common.widgets.categoryview.CategoryView;
import com.vellalix.commonbusiness.common.widgets.categoryview.CategoryVo1;
import com.vellalix.commonbusiness.common.widgets.categoryview.CategoryVo2;
import com.vellalix.commonbusiness.common.widgets.categoryview.CategoryVo3;
import com.vellalix.commonbusiness.common.widgets.categoryview.ViewHolderChildSix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J26: the three-level category picker over the product list. */
@RunWith(RobolectricTestRunner.class)
public class CategoryViewTest {

    /**
     * Shared by the anonymous listener and the assertions, and cleared partway through so later
     * checks see only what the second click reported.
     */
    private final List<CategoryVo3> picked = new ArrayList<>();

    @Test
    public void levelsFollowTheChoiceAndACombinedLevelTwoLoadsItsProducts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CategoryView view = new CategoryView(activity);
        activity.setContentView(view);
        // Set before setShow so that any selection callback fired while the data is first shown is
        // captured; the later emptiness check depends on this.
        view.setListener(new CategoryView.CategoryViewListener() {
            @Override
            public void onCategoryChecked(CategoryVo1 c1, CategoryVo2 c2, CategoryVo3 c3) {
            }

            @Override
            public void onCatetoryChildSixItemClick(CategoryVo1 c1, CategoryVo2 c2, CategoryVo3 c3) {
                picked.add(c3);
            }
        });
        // The two level-two categories differ in type and in the last constructor argument. The
        // ordinary one carries three level-three entries and the combined one carries none, so
        // choosing the combined one has to load products instead of filling a grid.
        CategoryVo2 brands = new CategoryVo2("c11", "酱香", false, CategoryType.类目.type, 1);
        brands.subCategories3 = Arrays.asList(new CategoryVo3("c111", "甲"), new CategoryVo3("c112", "乙"), new CategoryVo3("c113", "丙"));
        CategoryVo2 combined = new CategoryVo2("c12", "组合装", false, CategoryType.组合产品.type, 0);
        // spirits comes first, so setShow opens it by default: the title is its name followed by
        // 进货, and the three entries of its first level-two category fill category_grid.
        CategoryVo1 spirits = new CategoryVo1("c1", "白酒", "", 0, false);
        spirits.subCategories2 = Arrays.asList(brands, combined);
        CategoryVo1 beer = new CategoryVo1("c2", "啤酒", "", 0, false);
        beer.subCategories3 = Arrays.asList(new CategoryVo3("c21", "青岛"), new CategoryVo3("c22", "雪花"), new CategoryVo3("c23", "百威"));
        view.setShow(new ArrayList<>(Arrays.asList(spirits, beer)));

        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("白酒进货", ((TextView) view.findViewById(R.id.category_title)).getText().toString());
        GridView level3 = view.findViewById(R.id.category_grid);
        assertEquals(View.VISIBLE, level3.getVisibility());
        assertEquals(3, level3.getAdapter().getCount());
        assertEquals(View.GONE, view.category3ProductLV.getVisibility());
        assertTrue(picked.isEmpty());

        GridView level2 = view.findViewById(R.id.gvChildCategory2);
        // Clicking position 1 selects combined. The checked flag has to move from brands to
        // combined, the level-three grid hides and category3ProductLV shows. The listener then
        // reports a CategoryVo3 built from the id, name and type of combined.
        level2.performItemClick(null, 1, 1);
        assertTrue(combined.checked && !brands.checked);
        assertEquals(View.GONE, level3.getVisibility());
        assertEquals(View.VISIBLE, view.category3ProductLV.getVisibility());
        CategoryVo3 loaded = picked.get(picked.size() - 1);
        assertEquals("c12", loaded.id);
        assertEquals("组合装", loaded.name);
        assertEquals(CategoryType.组合产品.type, loaded.categoryType);

        // 啤酒 has level 3 and no level 2: its entries show and the first one is picked
        picked.clear();
        // Idles the main looper so the RecyclerView lays out its rows; without this,
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) view.findViewById(R.id.category_parent)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Adapter position 1 is used because beer is the second top-level entry.
        GridView six = view.findViewById(R.id.gvChildCategorySix);
        assertEquals(View.VISIBLE, six.getVisibility());
        assertEquals(3, six.getAdapter().getCount());
        assertEquals("青岛", picked.get(0).name);
    }

    @Test
    public void childSixRowShowsOnlyTheLatestList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Inflates the shared layout into a throwaway parent so the holder can find
        // gvChildCategorySix in it.
        View row = LayoutInflater.from(activity).inflate(R.layout.view_category_common, new android.widget.LinearLayout(activity), true);
        ViewHolderChildSix holder = new ViewHolderChildSix(row);
        // Two setShow calls in a row: a count of 1 shows the second list replaced the first, since
        // appending would give 2 + 1 = 3.
        holder.setShow(Arrays.asList(new CategoryVo3("a", "A"), new CategoryVo3("b", "B")));
        holder.setShow(Arrays.asList(new CategoryVo3("c", "C")));
        assertEquals(1, holder.gvChildCategorySix.getAdapter().getCount());
    }
}
