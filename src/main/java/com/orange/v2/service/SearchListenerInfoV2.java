/*
 * Wires up the street search screen. The constructor reads a CountyRegionVO and an address from
 * the hosting SearchStreetActivity's intent, builds StreetOrg rows and a StreetAdapter, and
 * registers itself for item clicks and search-text changes. Typing or pressing the search button
 * refilters the list. Picking a row returns its streetName and streetId as the activity result and
 * closes the screen. The context must be a SearchStreetActivity, because it is cast directly.
 */
package com.orange.v2.service;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.vellalix.commonbusiness.businessmodel.CountyRegionVO;
import com.vellalix.commonbusiness.businessmodel.StreetOrg;
import com.alvovo.tools.utils.ToastUtils;
import com.orange.R;
import com.orange.v2.activity.SearchStreetActivity;
import com.orange.v2.adapter.StreetAdapter;
import com.orange.v2.viewmodel.ActivityStreetSearchV2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索监听
 */
public class SearchListenerInfoV2 implements View.OnClickListener, AdapterView.OnItemClickListener, ActivityStreetSearchV2.SearchChangeListener {


    private ActivityStreetSearchV2 searchView;
    private StreetAdapter adapter;
    private SearchStreetActivity activity;
    private Map<String, String> streetMap;
    /**
     * Stays null when the intent has no region, which turns refreshStreets into a no-op.
     */
    private ArrayList<StreetOrg> streetOrgs;

    public SearchListenerInfoV2(ActivityStreetSearchV2 view, Context con) {
        activity = (SearchStreetActivity) con;
        searchView = view;
        searchView.setSearchChangeListener(this);
        streetMap = new HashMap<>();
        //传递街道信息
        CountyRegionVO countyRegionVO = (CountyRegionVO) activity.getIntent().getSerializableExtra("streetList");
        if (countyRegionVO != null) {
            streetMap = countyRegionVO.streets;
            // A region without a street map shows a toast and leaves the constructor early, so no
            // adapter or item listener is set on the list.
            if (streetMap == null) {
                ToastUtils.show(activity, "无街道信息");
                return;
            }
            streetOrgs = new ArrayList<>();
            // Each map entry becomes one StreetOrg built from its key and value, in the map's
            // iteration order.
            for (String key : streetMap.keySet()) {
                streetOrgs.add(new StreetOrg(key, streetMap.get(key)));
            }
        }

        String address = activity.getIntent().getStringExtra("address");
        // StreetAdapter ignores a null list, so a missing region still gives an empty list.
        adapter = new StreetAdapter(streetOrgs,address,activity);
        searchView.list.setOnItemClickListener(this);
        searchView.list.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }


    /**
     * 搜索监听
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.search_back) {
            activity.hideKeyboard();//关闭软键盘
            activity.finish();
        } else if (id == R.id.search_btn) {
            refreshStreets();
        }
    }

    /**
     * 点击了某条街道
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<StreetOrg> orgs = adapter.getStreets();
        // The position is checked against the filtered rows the adapter shows, not against the
        // full streetOrgs.
        if (orgs != null && orgs.size() > position) {
            StreetOrg streetOrg = orgs.get(position);
            if (streetOrg != null) {
                Intent intent = new Intent();
                intent.putExtra("street", streetOrg.streetName);
                intent.putExtra("streetId", streetOrg.streetId);
                activity.setResult(activity.RESULT_OK, intent);
                activity.hideKeyboard();//关闭软键盘
                activity.finish();
            }
        }
    }



    /**
     * 监听搜索框内容变化
     */
    @Override
    public void onSearchTextChanged(String text) {
        refreshStreets();
    }

    /**
     * 刷新当前列表
     */
    private void refreshStreets() {
        // Filtering always starts again from the full streetOrgs, so widening the search text
        // brings back rows that an earlier, narrower text had hidden.
        if (adapter==null || streetOrgs==null||streetOrgs.size()<=0){return;}
        adapter.filter(searchView.getSearchText(), streetOrgs);
    }

}
