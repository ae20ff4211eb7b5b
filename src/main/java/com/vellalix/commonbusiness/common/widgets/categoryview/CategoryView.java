/*
 * A LinearLayout widget that shows a category picker: a RecyclerView of parent categories, a grid
 * of level-2 categories, a level-3 grid, a compact level-3 grid for six or fewer entries, and a
 * pull-to-refresh product list. setShow fills the parent list, picks the current parent, then
 * calls onParentItemClick, which marks the selection and refreshes the title, level-2 grid,
 * level-3 grids, product-list visibility and loadCombineProduct, in that order. The current
 * selection at each level is kept in the currentCategoryVo fields, and each later step reads what
 * the earlier steps set. The backing lists are cleared and refilled in place, so each adapter is
 * bound once and then only notified. Selection changes reach the host through
 * CategoryViewListener, which is taken from the Context when it implements the interface or is set
 * with setListener.
 */
package com.vellalix.commonbusiness.common.widgets.categoryview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alvovo.vellalix.R;
import com.alvovo.tools.controls.MyGridView;
import com.alvovo.tools.utils.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类目展示
 */
public class CategoryView extends LinearLayout {

    private RecyclerView category1RV;

    /**
     * Backing lists for the adapters; each is reused in place so an adapter built on it sees later
     * refills.
     */
    private List<CategoryVo1> mCategoryVo1s;
    private List<CategoryVo2> mCategoryVo2s;
    /**
     * Shared by both level-3 grids' adapters; whichever of setCategory3Show or setCategory3SixShow
     * runs last decides its contents.
     */
    private List<CategoryVo3> mCategoryVo3s;
    private TextView categoryTitle;
    private TextView checkAll;

    private GridView category3GV, category2GV;     //类目展示
    private MyGridView category3SixGV;
    public PullToRefreshListView category3ProductLV;    //类目商品
    public View lvProdcuts_line;

    private ListView mListView;     //商品列表

    private CategoryParentAdapter mCtegory1Adapter;
    private CategoryChildAdapter mCtegory3Adapter;
    private CategoryChildSixAdapter mCategory3SixAdapter;
    private CategoryChildSixAdapter mCategory2Adapter;

    /**
     * Maps the hash code of an adapter passed to setCategoryProductsAdapter, as a string, to the
     * hash code of the adapter the ListView reported right after it was set.
     */
    private Map adapterType = new HashMap();

    private CategoryVo1 currentCategoryVo1;   //类目1 --- 》》》父类目

    private CategoryVo2 currentCategoryVo2;   // 类目2



    private CategoryVo3 currentCategoryVo3;   // 类目3
    private CategoryViewListener listener;

    public interface CategoryViewListener {

        //类目产品全部点击事件
        void onCategoryChecked(CategoryVo1 categoryVo1, CategoryVo2 categoryVo2, CategoryVo3 categoryVo3);

        //第二层类目被点击/第四层组合类目被点击
        void onCatetoryChildSixItemClick(CategoryVo1 categoryVo1, CategoryVo2 categoryVo2, CategoryVo3 categoryVo3);
    }




    public CategoryView(Context context) {
        super(context);
        initViews();
    }

    public CategoryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CategoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Hidden until setShow supplies data.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.view_category_common, this, true);
        // A host Activity implementing the listener is picked up automatically; setListener can
        // replace it later.
        if (getContext() instanceof CategoryViewListener) {
            listener = (CategoryViewListener) getContext();
        }
        category1RV = (RecyclerView) findViewById(R.id.category_parent);
        category3GV = (GridView) findViewById(R.id.category_grid);
        category3SixGV = (MyGridView) findViewById(R.id.gvChildCategorySix);
        category2GV = (GridView) findViewById(R.id.gvChildCategory2);


        category3ProductLV = (PullToRefreshListView) findViewById(R.id.lvProdcuts);
        lvProdcuts_line = (View) findViewById(R.id.lvProdcuts_line);

        mListView = category3ProductLV.getRefreshableView();
        // Allows both pull-down and pull-up refresh by default; setMode can change this.
        category3ProductLV.setMode(PullToRefreshBase.Mode.BOTH);


        categoryTitle = (TextView) findViewById(R.id.category_title);
        checkAll = (TextView) findViewById(R.id.checkAll);


        category1RV.setLayoutManager(new LinearLayoutManager(getContext()));


        category3GV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // Positions index mCategoryVo3s, which must be the list this grid's adapter
                    // was built on.
                    CategoryVo3 categoryVo3 = mCategoryVo3s.get(position);
                    // 名称为空的条目不响应点击
                    if (categoryVo3 != null && StringUtil.isEmpty(categoryVo3.name)){
                        return;
                    }
                    listener.onCategoryChecked(currentCategoryVo1, currentCategoryVo2, categoryVo3);
                }
            }
        });


        /**
         *  类目3 ==》 点击事件。
         */
        category3SixGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Single selection: the tapped entry becomes current and every other entry is
                // unchecked before the adapter redraws.
                currentCategoryVo3 = mCategoryVo3s.get(position);

                // 刷新视图
                for (int i = 0; i < mCategoryVo3s.size(); i++) {
                    if (position == i) {
                        mCategoryVo3s.get(i).checked = true;
                    } else {
                        mCategoryVo3s.get(i).checked = false;
                    }
                }
                mCategory3SixAdapter.notifyDataSetChanged();

                if (listener != null) {
                    listener.onCatetoryChildSixItemClick(currentCategoryVo1,currentCategoryVo2, currentCategoryVo3);
                }

            }
        });


        category2GV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selecting a level-2 entry re-runs the level-3 and product steps of the cascade,
                // but not the parent title or the level-2 list itself.
                currentCategoryVo2 = mCategoryVo2s.get(position);

                // 刷新视图
                for (int i = 0; i < mCategoryVo2s.size(); i++) {
                    if (position == i) {
                        mCategoryVo2s.get(i).checked = true;
                    } else {
                        mCategoryVo2s.get(i).checked = false;
                    }
                }
                mCategory2Adapter.notifyDataSetChanged();

                //设置类目3
                setCategory3Show();
                setCategory3SixShow();
                setCategoryChildProductsShow();
                loadCombineProduct();
            }
        });

        checkAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The level-2 argument is always null here; a level-3 value is only built when
                    // the parent has exactly one level-2 child of type CategoryType.组合产品, using
                    // that child's id and name.
                    CategoryVo3 categoryVo3 = null;
                    if (currentCategoryVo1.subCategories2 != null
                            && currentCategoryVo1.subCategories2.size() ==1
                            && currentCategoryVo1.subCategories2.get(0).categoryType == CategoryType.组合产品.type){
                        CategoryVo2 currentCategoryVo2 = currentCategoryVo1.subCategories2.get(0);
                        categoryVo3 = new CategoryVo3(currentCategoryVo2.id,currentCategoryVo2.name,CategoryType.组合产品.type);
                    }
                    listener.onCategoryChecked(currentCategoryVo1, null, categoryVo3);
                }
            }
        });
    }

    /**
     * setCategoryParentShow must run first: it picks currentCategoryVo1 and creates
     * mCtegory1Adapter, which onParentItemClick notifies.
     */
    public void setShow(List<CategoryVo1> list) {
        setVisibility(VISIBLE);
        setCategoryParentShow(list);

        onParentItemClick(currentCategoryVo1);
    }

    public void setListener(CategoryViewListener listener) {
        this.listener = listener;
    }

    /**
     * 父类目展示
     */
    private void setCategoryParentShow(List<CategoryVo1> list) {
        // Refilled in place rather than replaced, so the adapter created below keeps referring to
        // the same list; a null or empty input leaves it empty.
        if (mCategoryVo1s == null) {
            mCategoryVo1s = new ArrayList<>();
        } else {
            mCategoryVo1s.clear();
        }
        if (list != null && list.size() > 0) {
            mCategoryVo1s.addAll(list);
        }

        // Keeps an entry already flagged checked, or the previous parent by id, before falling
        // back to the first entry.
        currentCategoryVo1 = getInitCurrentCategoryVo1();
        if (mCtegory1Adapter == null) {
            mCtegory1Adapter = new CategoryParentAdapter(category1RV.getContext(), mCategoryVo1s);
            mCtegory1Adapter.setOnItemClickListener(new CategoryParentAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(CategoryVo1 categoryVo1, int position) {
                    onParentItemClick(categoryVo1);
                }
            });
            category1RV.setAdapter(mCtegory1Adapter);
        }
        mCtegory1Adapter.notifyDataSetChanged();
    }

    private void onParentItemClick(CategoryVo1 categoryVo1) {
        // Matches by id, so the list's own instance becomes current even when a different object
        // with the same id is passed in.
        for (CategoryVo1 itemCategory : mCategoryVo1s) {
            if (itemCategory.id.equals(categoryVo1.id)) {
                itemCategory.checked = true;
                currentCategoryVo1 = itemCategory;
            } else {
                itemCategory.checked = false;
            }
        }
        mCtegory1Adapter.notifyDataSetChanged();

        setCategoryTitleShow();
        setCategory2Show();
        setCategory3Show();
        setCategory3SixShow();
        setCategoryChildProductsShow();
        loadCombineProduct();
    }



    /**
     * With more than nine level-2 entries the grid is capped by reMesureGridViewHeight; e.g. 10
     * entries are capped, 9 get WRAP_CONTENT.
     */
    public void setCategory2GVHight() {
        if (mCategoryVo2s.size() > 9){
            reMesureGridViewHeight(category2GV);
        }else{
            LinearLayout.LayoutParams linearParams =
                    new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            category2GV.setLayoutParams(linearParams);
        }
    }


    public void loadCombineProduct() {
        // Only acts when a level-2 entry is selected and the parent has level-2 children.
        if (currentCategoryVo2 != null && currentCategoryVo1.subCategories2 != null
                && currentCategoryVo1.subCategories2.size() > 0){
            // A CategoryType.组合产品 level-2 entry is reported as a synthetic level-3 value carrying
            // its own id and name.
            if (currentCategoryVo2.categoryType == CategoryType.组合产品.type) {
                if (listener != null) {
                    listener.onCatetoryChildSixItemClick(currentCategoryVo1, currentCategoryVo2,
                            new CategoryVo3(currentCategoryVo2.id,currentCategoryVo2.name,
                                    CategoryType.组合产品.type));
                }
            }else {
                // When the level-2 entry has more level-3 children than globalBrandCount nothing
                // is sent, leaving the choice to the level-3 grid; otherwise a synthetic level-3
                // value of type CategoryType.类目 is sent.
                if (currentCategoryVo2.subCategories3 != null && currentCategoryVo2.subCategories3.size() > currentCategoryVo2.globalBrandCount){
                }else if (listener != null) {
                    listener.onCatetoryChildSixItemClick(currentCategoryVo1,currentCategoryVo2,
                            new CategoryVo3(currentCategoryVo2.id,currentCategoryVo2.name,
                                    CategoryType.类目.type));
                }
            }
        }
    }


    private void setCategory2Show() {
        // The level-2 grid is shown only when the current parent has a non-empty subCategories2.
        boolean isShow = (currentCategoryVo1.subCategories2 != null
                && currentCategoryVo1.subCategories2.size() > 0);
        if (!isShow) {
            category2GV.setVisibility(GONE);
        } else {

            category2GV.setVisibility(View.VISIBLE);
            if (mCategoryVo2s == null) {
                mCategoryVo2s = new ArrayList<>();
            } else {
                mCategoryVo2s.clear();
            }
            mCategoryVo2s.addAll(currentCategoryVo1.subCategories2);
            // Runs after the refill, and only when subCategories2 is non-empty, which
            // getInitCurrentCategoryVo2 needs for its fallback.
            currentCategoryVo2 = getInitCurrentCategoryVo2();
            if (mCategory2Adapter == null) {
                mCategory2Adapter = new CategoryChildSixAdapter(category2GV.getContext(), mCategoryVo2s);
                category2GV.setAdapter(mCategory2Adapter);
            }
            // Sets the height before notifying so the grid lays out with its new size.
            setCategory2GVHight();
            mCategory2Adapter.notifyDataSetChanged();
        }

    }

    /**
     * 初始化当前类目1
     * @return
     */
    private CategoryVo1 getInitCurrentCategoryVo1(){
        // With no parents, a blank CategoryVo1 is returned so later steps that dereference
        // currentCategoryVo1 still have an object.
        if (mCategoryVo1s == null || mCategoryVo1s.size() == 0){
            return new CategoryVo1();
        }
        for (CategoryVo1 categoryVo1:mCategoryVo1s){
            if (categoryVo1.checked){
                return categoryVo1;
            }
        }
        // Restores the previous selection by id, e.g. after setShow is called again with fresh
        // objects; entries with an empty id are skipped.
        if (currentCategoryVo1 != null){
            for (CategoryVo1 categoryVo1 : mCategoryVo1s) {
                if (!StringUtil.isEmpty(categoryVo1.id)) {
                    if (categoryVo1.id.equals(currentCategoryVo1.id)) {
                        categoryVo1.checked = true;
                        return categoryVo1;
                    }
                }
            }
        }
        mCategoryVo1s.get(0).checked = true;
        return mCategoryVo1s.get(0);
    }

    /**
     * 初始化当前类目二
     * @return
     */
    public CategoryVo2 getInitCurrentCategoryVo2(){
        // Precondition: currentCategoryVo1.subCategories2 is non-null and non-empty; the order is
        // an entry already checked, then the previous level-2 by id, then the first entry.
        for (CategoryVo2 categoryVo2 : currentCategoryVo1.subCategories2) {
                if (categoryVo2.checked) {
                    return categoryVo2;
                }
        }
        if (currentCategoryVo2 != null){
            for (CategoryVo2 categoryVo2 : currentCategoryVo1.subCategories2) {
                if (!StringUtil.isEmpty(categoryVo2.id)) {
                    if (categoryVo2.id.equals(currentCategoryVo2.id)) {
                        categoryVo2.checked = true;
                        return categoryVo2;
                    }
                }
            }
        }
        currentCategoryVo1.subCategories2.get(0).checked = true;
        return currentCategoryVo1.subCategories2.get(0);
    }




    /**
     * 类目3展示
     */
    private void setCategory3Show() {

        boolean isType2Show = (currentCategoryVo1.subCategories2 != null
                && currentCategoryVo1.subCategories2.size() > 0) ;
        // This initial value applies only when the parent has no level-2 children; it compares the
        // parent's level-3 count with globalBrandCount of whatever currentCategoryVo2 holds.
        boolean isType3Hide = (currentCategoryVo1.subCategories3 != null && currentCategoryVo2 != null
                && currentCategoryVo1.subCategories3.size() <= currentCategoryVo2.globalBrandCount);

        //设置类目3是否隐藏
        if (isType2Show){//当前类目类目属性展示为类目2
            // With level-2 children, the grid hides for a CategoryType.组合产品 entry or when its
            // level-3 count is at most globalBrandCount; e.g. globalBrandCount 2 hides two entries
            // and shows five. A null level-3 list with another type leaves the grid visible and
            // empty.
            isType3Hide = (currentCategoryVo2.subCategories3 != null
                    && currentCategoryVo2.subCategories3.size() <= currentCategoryVo2.globalBrandCount)
                    || currentCategoryVo2.categoryType == CategoryType.组合产品.type;
        }

        if (isType3Hide) {
            category3GV.setVisibility(GONE);
            return;
        } else {
            category3GV.setVisibility(View.VISIBLE);
        }

        if (mCategoryVo3s == null) {
            mCategoryVo3s = new ArrayList<>();
        } else {
            mCategoryVo3s.clear();
        }

        // The source list follows the same choice: the selected level-2 entry's children if level
        // 2 is shown, otherwise the parent's own level-3 children.
        if (isType2Show){
            if (currentCategoryVo2.subCategories3 != null){
                mCategoryVo3s.addAll(currentCategoryVo2.subCategories3);
            }
        }else {
            if (currentCategoryVo1.subCategories3 != null){
                mCategoryVo3s.addAll(currentCategoryVo1.subCategories3);
            }
        }


        if (mCtegory3Adapter == null) {
            mCtegory3Adapter = new CategoryChildAdapter(category3GV.getContext(), mCategoryVo3s);
            category3GV.setAdapter(mCtegory3Adapter);
        }
        mCtegory3Adapter.notifyDataSetChanged();

    }

    /**
     * 类目4展示
     */
    private void setCategory3SixShow() {
        boolean isType2Show = (currentCategoryVo1.subCategories2 != null
                && currentCategoryVo1.subCategories2.size() > 0) ;
        // The compact grid is only used for parents without level-2 children.
        if (isType2Show){   //当前类目2存在，隐藏类目4的内容。
            category3SixGV.setVisibility(GONE);
        }else {
            // With no level-3 children at all, the listener is still told, with whatever
            // currentCategoryVo2 and currentCategoryVo3 hold.
            if (currentCategoryVo1.subCategories3 == null || currentCategoryVo1.subCategories3.size() == 0){    //当前类目1 && 类目2 &&类目3 不存在
                category3SixGV.setVisibility(GONE);
                if (listener != null) {
                    listener.onCatetoryChildSixItemClick(currentCategoryVo1,currentCategoryVo2,currentCategoryVo3);
                }
            }else {
                //超过6个时，不展示类目4
                if (currentCategoryVo1.subCategories3.size() > 6){
                    category3SixGV.setVisibility(GONE);
                }else {
                    category3SixGV.setVisibility(View.VISIBLE);
                    if (mCategoryVo3s == null) {
                        mCategoryVo3s = new ArrayList<>();
                    } else {
                        mCategoryVo3s.clear();
                    }

                    if (currentCategoryVo1.subCategories3 != null && currentCategoryVo1.subCategories3.size() > 0){
                        mCategoryVo3s.addAll(currentCategoryVo1.subCategories3);
                    }

                    // 初始化类目3 的计算
                    currentCategoryVo3 = getInitCurrentCategory3Vo();

                    if (listener != null) {
                        listener.onCatetoryChildSixItemClick(currentCategoryVo1, currentCategoryVo2, currentCategoryVo3);
                    }

                    if (mCategory3SixAdapter == null) {
                        mCategory3SixAdapter = new CategoryChildSixAdapter(category3GV.getContext(), mCategoryVo3s);
                        category3SixGV.setAdapter(mCategory3SixAdapter);
                    }
                    mCategory3SixAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Clears every checked flag, then checks the entry whose id equals the previous
     * currentCategoryVo3 id; if none matches, the first entry is checked. Returns null for an
     * empty list.
     */
    private CategoryVo3 getInitCurrentCategory3Vo(){
        CategoryVo3 categoryVo3Result = null;
        if (mCategoryVo3s != null && mCategoryVo3s.size() > 0){
            for (CategoryVo3 categoryVo3:mCategoryVo3s){

                categoryVo3.checked = false;
                if ( currentCategoryVo3 != null && !StringUtil.isEmpty(currentCategoryVo3.id)){
                    if (currentCategoryVo3.id.equals(categoryVo3.id)){
                        categoryVo3.checked = true;
                        categoryVo3Result = categoryVo3;
                    }
                }
            }
            if (categoryVo3Result == null){
                mCategoryVo3s.get(0).checked = true;
                categoryVo3Result = mCategoryVo3s.get(0);
            }
        }

        return categoryVo3Result;
    }


    /**
     * 类目子商品展示
     */
    private void setCategoryChildProductsShow() {

        boolean shouldShow = (currentCategoryVo1.subCategories2 != null && currentCategoryVo1.subCategories2.size() > 0);

        // Product list rule with level-2 children: visible for a CategoryType.组合产品 entry, hidden
        // when the entry has more level-3 children than globalBrandCount, otherwise visible.
        if (shouldShow){
            if (currentCategoryVo2.categoryType == CategoryType.组合产品.type) {
                category3ProductLV.setVisibility(View.VISIBLE);
                lvProdcuts_line.setVisibility(View.VISIBLE);

            }else if (currentCategoryVo2.subCategories3 != null
                    && currentCategoryVo2.subCategories3.size() > currentCategoryVo2.globalBrandCount){
                category3ProductLV.setVisibility(GONE);
                lvProdcuts_line.setVisibility(GONE);
            }
            else {
                category3ProductLV.setVisibility(View.VISIBLE);
                lvProdcuts_line.setVisibility(View.VISIBLE);
            }
        }else{
            // Without level-2 children: hidden when the parent has a level-3 list and there is no
            // current level-2 entry or the list is longer than its globalBrandCount; otherwise
            // visible.
            if (currentCategoryVo1.subCategories3 != null && (currentCategoryVo2 == null
                    || currentCategoryVo1.subCategories3.size() > currentCategoryVo2.globalBrandCount)){
                category3ProductLV.setVisibility(GONE);
                lvProdcuts_line.setVisibility(GONE);
            }else{
                category3ProductLV.setVisibility(View.VISIBLE);
                lvProdcuts_line.setVisibility(View.VISIBLE);
            }
        }
    }


    private void setCategoryTitleShow() {
        String title = currentCategoryVo1.name;
        // Appends the suffix "进货" unless the name already ends with it, e.g. "Fruit" becomes
        // "Fruit进货" and "Fruit进货" stays unchanged.
        if (!title.endsWith("进货")) {
            title += "进货";
        }
        categoryTitle.setText(title);
    }

    /**
     * 类目子商品适配器
     *
     * @param newAdapter
     */
    public void setCategoryProductsAdapter(BaseAdapter newAdapter) {
        if (newAdapter != null) {
            // A ListView with header or footer views returns a wrapping adapter from getAdapter,
            // so the stored value is what the ListView reports and not the passed adapter itself.
            ListAdapter listAdapter = mListView.getAdapter();
            if (listAdapter == null) {
                mListView.setAdapter(newAdapter);
                adapterType.put(""+newAdapter.hashCode(),""+mListView.getAdapter().hashCode());
            } else {
                // A missing key yields the string "null", which never equals a numeric hash, so an
                // adapter not seen before is always set.
                String oldHashCode = ""+adapterType.get(""+newAdapter.hashCode());
                String curerentListAdapterHashCode = ""+listAdapter.hashCode();
                String newHashCode = ""+newAdapter.hashCode() ;

                // Re-passing the adapter that is already displayed only triggers a redraw instead
                // of a reset, which keeps the scroll position.
                if (curerentListAdapterHashCode.equals(oldHashCode)) {
                    newAdapter.notifyDataSetChanged();
                }else{
                    mListView.setAdapter(newAdapter);
                    adapterType.put(newHashCode,""+mListView.getAdapter().hashCode());
                }
            }
        }
    }

    /**
     * 选中父类
     *
     * @param parentCategoryName
     */
    public void setCategoryParentChecked(String parentCategoryName) {
        // Ignores the call when there are no parents or the name is empty.
        if (mCategoryVo1s == null || mCategoryVo1s.size() == 0 || StringUtil.isEmpty(parentCategoryName)) {
            return;
        }
        // First pass matches a parent whose name is contained in the argument, e.g. "Fresh Fruit"
        // selects "Fruit"; the second pass matches parents whose name contains the argument. The
        // first hit in list order wins.
        for (int i = 0; i < mCategoryVo1s.size(); i++) {
            if (parentCategoryName.contains(mCategoryVo1s.get(i).name)) {
                onParentItemClick(mCategoryVo1s.get(i));
                return;
            }
        }
        for (int i = 0; i < mCategoryVo1s.size(); i++) {
            if (mCategoryVo1s.get(i).name.contains(parentCategoryName)) {
                onParentItemClick(mCategoryVo1s.get(i));
                return;
            }
        }
    }

    /**
     * Forwards to the product list; the host drives paging and must call onRefreshComplete to end
     * the refresh indicator.
     */
    public void setRefreshListener(PullToRefreshBase.OnRefreshListener2<ListView> refreshListener) {
        category3ProductLV.setOnRefreshListener(refreshListener);
    }

    public void setMode(PullToRefreshBase.Mode mode) {
        category3ProductLV.setMode(mode);
    }

    public void onRefreshComplete() {
        category3ProductLV.onRefreshComplete();
    }


    /**
     * 动态设置GridView的高度
     *
     *
     */
    public static void reMesureGridViewHeight(final GridView gridView) {
        // Caps the grid at about three and a half rows; without an adapter the height is left
        // unchanged.
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int columns = 0;
        int horizontalBorderHeight = 0;
        Class<?> clazz = gridView.getClass();
        // Reads the private GridView fields by reflection; if that fails the values stay 0 and the
        // stack trace is printed.
        try {
            Field column = clazz.getDeclaredField("mRequestedNumColumns");
            column.setAccessible(true);
            columns = (int) column.get(gridView);
            Field verticalSpacing = clazz.getDeclaredField("mVerticalSpacing");
            verticalSpacing.setAccessible(true);
            horizontalBorderHeight = (int) verticalSpacing.get(gridView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int totalHeight = 0;
        int size = 3;
        int itemHeight = 0;
        int marginPadding = 0;
        // Measures the first three items unconstrained, so the adapter must have at least three
        // items; setCategory2GVHight only calls this with more than nine.
        for (int i = 0; i < size; i++) {
            View listItem = listAdapter.getView(i, null, gridView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight(); // 统计前三个子项的总高度
            itemHeight = listItem.getMeasuredHeight()/2;

            marginPadding = listItem.getPaddingBottom() + listItem.getPaddingTop();

        }
        int temp = horizontalBorderHeight * 2 ;



        ViewGroup.LayoutParams params = gridView.getLayoutParams();

        // Sums three item heights, two spacings, the last item's vertical padding and half its
        // height; e.g. items 40 high with 8 spacing and 4+4 padding give 120+16+8+20 = 164.
        params.height = totalHeight + temp+ marginPadding + itemHeight;

        gridView.setLayoutParams(params);
    }



}
