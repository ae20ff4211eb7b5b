/*
 * Shows a bottom popup that lists blacklisted products for one request value in a horizontally
 * scrolling two-row grid. The constructor inflates the layout, builds the PopupWindow, wires the
 * views and shows the popup, then fires the list request. reload fills a data list that is shared
 * with the adapter. An empty result or either close control dismisses the popup through
 * setPopHide. The progress dialog is shown and hidden around the request by the request callbacks.
 */
package com.vellalix.products.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.vellalix.common.callback.BaseModelCallback;
import com.vellalix.common.rqbean.base.RQDataPage;
import com.vellalix.common.rsbean.GatherOrderBlackProductSkuVO;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.rsbean.base.RSBaseDataList;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;
import com.vellalix.products.adapters.GatherBlacklistAdapter;
import com.alvovo.vellalix.R;
import com.alvovo.tools.controls.MyProgersssDialog_car;
import com.alvovo.tools.utils.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class GatherBlacklistPop {
    private View view;
    public View gatherPopItem;
    private PopupWindow gatherBlacklistPop;

    private ImageView img_deletex;

    public GatherBlacklistAdapter adapter;
    private RecyclerView mRecyclerView;
    public List<GatherOrderBlackProductSkuVO> data = new ArrayList<>();

    public Context context;

    /**
     * Page size and page number are sent by reload. Page 1 replaces the list instead of appending
     * to it, and nothing in this class changes currentPage.
     */
    public int pageSize = 50;
    public int currentPage = 1;

    public MyProgersssDialog_car dialog;
    public String value;

    public GatherBlacklistPop(Context context, String value) {
        this.context = context;
        this.value = value;

        gatherPopItem = LayoutInflater.from(context).inflate(R.layout.layout_gathor_blacklist_v2, null);

        // The order matters. The popup must exist before initview, which shows it, and reload runs
        // last so that its results reach the adapter created in initview.
        setPopSpecGatherBlacklist(gatherPopItem);
        initview(gatherPopItem);
        reload();
    }

    private void initview(View view) {
        dialog = new MyProgersssDialog_car(context);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.id_recyclerview_horizontal);
        img_deletex = (ImageView) view.findViewById(R.id.img_deletex);
        this.view = view.findViewById(R.id.view_cancel);

        // Two rows laid side by side that scroll horizontally.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2
                , StaggeredGridLayoutManager.HORIZONTAL));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(0));
        // The adapter holds the same data list, so reload changes that list in place and only
        // needs notifyDataSetChanged.
        adapter = new GatherBlacklistAdapter(context, data);
        mRecyclerView.setAdapter(adapter);

        // The popup is shown before any data arrives, anchored to the bottom of the activity's
        // decor view, so context must be an Activity. If showing throws, the stack trace is
        // printed and setup continues without the popup visible.
        try {
            //最关键在此，把写着各种信息的View就这样显示出来了，Popupwindow也就展示在屏幕上了
            gatherBlacklistPop.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The cancel area and the close icon both only dismiss the popup, then pass the click to
        // the analytics helper.
        this.view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 关闭PopupWindow
                setPopHide();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        img_deletex.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 关闭PopupWindow
                setPopHide();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void reload() {
        // value goes into the page request together with pageSize and currentPage.
        RQDataPage rqDataPage = new RQDataPage(context, pageSize, currentPage, value);
        String url = ApiUrls.获取凑单黑名单商品列表.getUrl(context);
        ApiUtils.post(context, url, rqDataPage
                , new BaseModelCallback<RSBaseDataList<GatherOrderBlackProductSkuVO>>() {

                    @Override
                    public void before(Request request) {
                        // The progress dialog brackets the request: it is shown in before and
                        // dismissed in after, and each step is skipped if the dialog is null.
                        if (dialog != null) {
                            dialog.show();
                        }
                    }

                    @Override
                    public void after() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void success(RSBaseDataList<GatherOrderBlackProductSkuVO> dataRsBaseDataList) {
                        // A null response, a null list and an empty list all mean no blacklist
                        // products: a toast is shown and the popup closes. For example, on page 1
                        // with 3 items, the old list is cleared and those 3 are shown.
                        if (dataRsBaseDataList != null
                                && dataRsBaseDataList.data != null && !dataRsBaseDataList.data.isEmpty()) {
                            if (currentPage == 1) {
                                data.clear();
                            }

                            data.addAll(dataRsBaseDataList.data);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(context, "暂无黑名单商品");
                            setPopHide();
                        }
                    }

                    @Override
                    public void failed(int flag, Exception e, RSBase rsBase) {
                        // Only flags 1, 3 and 4 produce a toast. Any other flag fails silently and
                        // leaves the popup open.
                        if (flag == 1) {
                            ToastUtils.show(context, "网络无连接");
                        } else if (flag == 3) {
                            ToastUtils.show(context, "网络异常");
                        } else if (flag == 4) {
                            ToastUtils.show(context, "网络错误");
                        }
                    }
                });
    }


    /**
     * 设置凑单黑名单弹窗属性
     */
    public void setPopSpecGatherBlacklist(View gatherPopItem) {
        //初始化Popupwindow
        gatherBlacklistPop = new PopupWindow(gatherPopItem, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //可获取焦点
        gatherBlacklistPop.setFocusable(true);
        //给Popupwindow添加背景
        gatherBlacklistPop.setBackgroundDrawable(new ColorDrawable(0x60000000));
        //保持输入法当前状态
        gatherBlacklistPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        //设置该属性，防止输入法弹出时挡住了popupwindow
        gatherBlacklistPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Dismisses only when the popup exists and is showing, so repeated calls from the close
     * controls and the empty-result path do nothing more.
     */
    public void setPopHide() {
        if (gatherBlacklistPop != null && gatherBlacklistPop.isShowing()) {
            gatherBlacklistPop.dismiss();
        }
    }


    /**
     * Adds top spacing to every child except the one at adapter position 0. This popup passes 0,
     * so no gap is added.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildPosition(view) != 0)
                outRect.top = space;
        }
    }

}
