/*
 * Debug screen that lists stored analytics records, newest first. Each record is an expandable
 * row, and its child shows the record's fields as indented JSON. onCreate first shows the empty
 * text and hides the list. initData then puts the total and reported counts into the title, and
 * swaps in the list only when at least one record exists.
 */
package com.teldalia.analytics.debug;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.GsonBuilder;
import com.teldalia.analytics.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AnalysisActivity extends AppCompatActivity {


    RecyclerView mRecyclerView;
    TextView mEmpty;

    /**
     * Filled by initData while it walks the records; onDestroy zeroes them.
     */
    int mTotal = 0;
    int mReportedCount = 0;
    ExpandableItemAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.analysis_debug_main);
        mRecyclerView = (RecyclerView) findViewById(R.id.analysis_debug_main_rv);
        mEmpty = (TextView) findViewById(R.id.analysis_debug_main_text);
        mEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mTotal = mReportedCount = 0;
    }

    private void initData() {
        List<AnalysisRecord> records = AnalysisRecord.getRecords();
        mTotal = records.size();
        List<MultiItemEntity> items = new ArrayList<>();
        // 最新的记录在最上面
        for (int i = records.size() - 1; i >= 0; i--) {
            AnalysisRecord record = records.get(i);
            if (record.isReported()) {
                mReportedCount++;
            }
            RecordItem item = new RecordItem(record);
            // Each row gets exactly one child holding its formatted detail, and the detail is
            // built for every record up front.
            item.addSubItem(new RecordDetailItem(getDetail(record)));
            items.add(item);
        }
        // The title format takes the total, then the reported count; for example, 5 records with 2
        // reported fill it with 5 and 2.
        setTitle(getString(R.string.analysis_debug_title, mTotal, mReportedCount));
        // With no records, the list stays hidden and only the empty message shows.
        if (mTotal == 0) {
            mEmpty.setText(R.string.analysis_debug_empty);
            return;
        }
        adapter = new ExpandableItemAdapter(items);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    private String getDetail(AnalysisRecord record) {
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("id", record.id);
        detail.put("name", record.name);
        detail.put("pageId", record.pageId);
        detail.put("pageName", record.pageName);
        detail.put("args", record.args);
        detail.put("pageArgs", record.pageArgs);
        // serializeNulls keeps keys whose value is null, so each detail shows all six fields in
        // insertion order. JSONTool then indents Gson's compact output.
        return JSONTool.stringToJSON(new GsonBuilder().serializeNulls().create().toJson(detail));
    }
}
