/*
 * Lists the request logs held in LogRecorder's shared list, newest first, using an inline
 * RecyclerView adapter. Tapping a row opens LogReadActivity with that row's position; the right
 * "清空" action clears the recorder and refreshes the list. The sort reorders the shared list in
 * place, so a position passed on indexes the same sorted list that LogReadActivity reads.
 */
package com.mirito.component.developmodel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.mirito.component.developmodel.R;
import com.mirito.component.developmodel.widget.log.LogModel;
import com.mirito.component.developmodel.widget.log.LogRecorder;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LogListActivity extends BaseDevelopModeActivity {


    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loglist);
        setTitleText("查看日志");
        // The listener uses adapter, which is only assigned further down; this works because a
        // click cannot arrive until onCreate has finished.
        setRightOperate("清空", new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                LogRecorder.getInstance().clear();
                adapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This is the recorder's own list reference, not a copy. getItemCount reads its size each
        // time, so notifyDataSetChanged picks up whatever clear left behind.
        final List<LogModel> logs = LogRecorder.getInstance().logs;
        // With zero or one entry there is nothing to order, so the sort is skipped.
        if (logs.size() >= 2) {
            Collections.sort(logs, new ComparatorDate());
        }
        adapter = new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created
                // around each inflated row.
                return new RecyclerView.ViewHolder(LayoutInflater.from(LogListActivity.this).inflate(R.layout.item_loglist, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                TextView requestTextView = (TextView) holder.itemView.findViewById(R.id.url);
                TextView timeTextView = (TextView) holder.itemView.findViewById(R.id.time);
                requestTextView.setText(logs.get(position).request);
                timeTextView.setText(logs.get(position).logTime);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        Intent intent = new Intent(LogListActivity.this, LogReadActivity.class);
                        intent.putExtra("position", position);
                        startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return logs.size();
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sorts later dates first: compare returns 1 when o1 is earlier. For example, 10:00 against
     * 10:05 gives 1, so the 10:05 entry comes first. It never returns 0, so entries with equal
     * dates still get ordered. It uses a raw Comparator and casts both arguments to LogModel.
     */
    public class ComparatorDate implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            LogModel logModel1 = (LogModel) o1;
            LogModel logModel2 = (LogModel) o2;
            if (logModel1.date.before(logModel2.date)) {
                return 1;
            } else {
                return -1;
            }
        }
    }
}
