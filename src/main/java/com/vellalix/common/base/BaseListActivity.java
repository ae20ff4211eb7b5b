/*
 * Base activity for a paged list. onSubCreate binds the shared layout's views, builds a
 * BaseListAdapter over mDataList with holders from initViewHolder, hooks swipe refresh and
 * load-more, and loads once. Every reload posts initRequest to initUrl through ApiUtils with the
 * single mCallBack. On success the response goes to onGetDataSuccess, and on any error to
 * onFailed, with both swipe indicators stopped either way. currentPage is the only paging state
 * here: refresh resets it to 1 and load-more adds 1, and any use of it happens in the subclass's
 * initRequest.
 */
package com.vellalix.common.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.Space;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.vellalix.common.base.adapter.BaseListAdapter;
import com.vellalix.common.base.draglistener.OnDragFinishListener;
import com.vellalix.common.base.model.BaseListModel;
import com.vellalix.common.base.viewholder.BaseListViewHolder;
import com.vellalix.common.callback.ModelCallBackTest;
import com.vellalix.common.rqbean.base.RQBase;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.tools.ApiUtils;
import com.vellalix.common.widgets.LoadMoreRecyclerView;
import com.alvovo.vellalix.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 列表基类
 */
public abstract class BaseListActivity<MODEL extends BaseListModel, VH extends BaseListViewHolder> extends BaseSwipBackCustomActivity implements TabLayout.OnTabSelectedListener, OnLoadMoreListener, OnRefreshListener, OnDragFinishListener {

    protected TabLayout tab_contents;

    protected RelativeLayout btn_bottom;
    protected TextView tv_bottom_text;
    protected SwipeToLoadLayout swipeToLoadLayout;
    protected LoadMoreRecyclerView rv_list;
    protected BaseListAdapter<VH, MODEL> adapter;
    /**
     * Created in onSubCreate and handed to the adapter; subclasses fill it when data arrives.
     */
    protected List<MODEL> mDataList;

    protected FrameLayout agent, complaints, contact_service;
    protected Space space;

    protected TextView mBottomViewCount;
    protected RelativeLayout suggestion_bottom;

    /**
     * Not rolled back when a request fails, so a failed load-more leaves it on the page that was
     * asked for.
     */
    protected int currentPage = 1;


    @Override
    protected void onSubCreate(Bundle savedInstanceState) {
        super.onSubCreate(savedInstanceState);
        setContentView(R.layout.activity_base_list, this);
        swipeToLoadLayout = (SwipeToLoadLayout) this.findViewById(R.id.swipeToLoadLayout);
        rv_list = (LoadMoreRecyclerView) this.findViewById(R.id.swipe_target);
        btn_bottom = (RelativeLayout) this.findViewById(R.id.btn_bottom);
        tab_contents = (TabLayout) this.findViewById(R.id.tab_contents);
        mBottomViewCount = (TextView) this.findViewById(R.id.tv_footer);
        suggestion_bottom = (RelativeLayout) this.findViewById(R.id.suggestion_bottom);
        agent = (FrameLayout) this.findViewById(R.id.agent);
        complaints = (FrameLayout) this.findViewById(R.id.complaints);
        contact_service = (FrameLayout) this.findViewById(R.id.contact_service);
        space = (Space) this.findViewById(R.id.space);
        tv_bottom_text = (TextView) this.findViewById(R.id.tv_bottom_text);
        // Runs after the views are found, so overrides can use tab_contents, but before the
        // adapter and list are set up.
        initTabContents();
        btn_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onBottomBtnClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        rv_list.setLayoutManager(new LinearLayoutManager(this));
        mDataList = new ArrayList<MODEL>();
        // The anonymous subclass sends holder creation to initViewHolder and ignores viewType, so
        // every row uses one holder type.
        adapter = new BaseListAdapter<VH, MODEL>(this, mDataList) {
            @Override
            public VH onCreateViewHolder(ViewGroup parent, int viewType) {
                return initViewHolder(parent);
            }
        };
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseListModel model, int position) {
                // The adapter reports a BaseListModel, which is cast unchecked to MODEL before
                // reaching the subclass.
                BaseListActivity.this.onItemClick((MODEL) model, position);
            }
        });
        rv_list.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // The first request goes out during creation with currentPage still 1; mCallBack is
        // already set because field initializers run at construction.
        reload();
    }

    protected void initTabContents() {

    }

    protected void onBottomBtnClick() {

    }

    @Override
    public void reload() {
        ApiUtils.post(this, initUrl(), initRequest(), mCallBack);
    }

    protected abstract Class<?> initModelClass();

    //每个子类都不一样，抽出来
    protected abstract RQBase initRequest();

    protected abstract String initUrl();

    protected abstract VH initViewHolder(ViewGroup parent);

    protected abstract void onGetDataSuccess(RSBase response);

    /**
     * One callback instance serves every request; getModleClass supplies the subclass's
     * initModelClass to it.
     */
    public ModelCallBackTest mCallBack = new ModelCallBackTest(this) {

        @Override
        protected Class<?> getModleClass() {
            return initModelClass();
        }

        @Override
        public void onSuccess(RSBase result) {
            // The subclass handles the data before the indicators stop, so both spinners stay
            // visible while onGetDataSuccess runs.
            onGetDataSuccess(result);
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setRefreshing(false);

        }

        @Override
        public void onAllError() {
            // Both indicators stop, then onFailed runs. currentPage stays on the failed page, which
            // the no-data panel's retry (reload()) requests again.
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setRefreshing(false);
            BaseListActivity.this.onFailed();
        }
    };

    @Override
    public void onRefresh() {
        // For example, after two load-mores currentPage is 3, and a pull-to-refresh sets it back
        // to 1 before requesting.
        currentPage = 1;
        reload();
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    private void loadNextPage() {
        // Incremented before the request, so a list on page 1 asks for page 2.
        currentPage = currentPage + 1;
        reload();
    }

    protected void onFailed() {

    }

    @Override
    @SensorsDataInstrumented
    public void onTabSelected(TabLayout.Tab tab) {
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * 动态设置TabLayout的tab之间间隔
     *
     * @param tabs     目标TabLayout
     * @param leftDip  左边距（dp）
     * @param rightDip 右边距（dp）
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Each tab child gets zero padding, width 0 with weight 1 so the tabs split the strip
        // evenly, and the given left and right margins.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // Reads the private slidingTabIndicator field of TabLayout by reflection, so this depends on
            // that internal field name.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // The dp to pixel conversion uses the system display metrics; for example, 10 dp at
        // density 2 gives 20 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    public void onPageFinish() {
        // Finishing the activity is this class's response to onPageFinish.
        finish();
    }

    protected abstract void onItemClick(MODEL model, int position);
}
