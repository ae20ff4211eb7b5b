package com.teldalia.analytics.debug;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.teldalia.analytics.R;

/**
 * Debug screen that starts with the empty-state text shown and the list hidden.
 */
public class AnalysisActivity extends AppCompatActivity {


    RecyclerView mRecyclerView;
    TextView mEmpty;

    int mTotal = 0;
    int mReportedCount = 0;
    ExpandableItemAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.analysis_debug_main);
        mRecyclerView = (RecyclerView) findViewById(R.id.analysis_debug_main_rv);
        mEmpty = (TextView) findViewById(R.id.analysis_debug_main_text);
        // The empty text stays visible and the list stays gone until something switches them.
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
    }
}
