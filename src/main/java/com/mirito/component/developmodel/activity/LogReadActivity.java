/*
 * Shows one log entry, selected by the "position" extra from LogRecorder's list, in three
 * PartColorTextViews holding the url, params and response, each prefixed with a label that also
 * appears in a keyword-to-color map. Tapping params or response copies that raw text to the
 * clipboard and then opens LoadReadWebViewActivity. The right "发送到" action shares all three
 * displayed texts through a chooser, and after binding the scroll view jumps to its bottom.
 */
package com.mirito.component.developmodel.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.mirito.component.developmodel.R;
import com.mirito.component.developmodel.widget.PartColorTextView;
import com.mirito.component.developmodel.widget.log.LogRecorder;

import java.util.HashMap;

public class LogReadActivity extends BaseDevelopModeActivity {
    private PartColorTextView logTextView, paramsTextView, responseTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_read);
        setTitleText("日志详情");
        logTextView = (PartColorTextView) findViewById(R.id.tvLog);
        paramsTextView = (PartColorTextView) findViewById(R.id.tvParams);
        responseTextView = (PartColorTextView) findViewById(R.id.tvResponse);
        // Needs the three views found above; it also calls setRightOperate, so it must run after
        // setContentView.
        bindLogData();
        final ScrollView scrollView = (ScrollView) findViewById(R.id.scrollview);
        // Posting with a 10 ms delay runs the scroll after the current layout pass, once the bound
        // text has given the content its height.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 10);
    }

    private void shareLog(String log) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, "发送日志");
        intent.putExtra(Intent.EXTRA_TEXT, log);
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, "发送日志"));
    }

    private void bindLogData() {
        StringBuffer logBuffer = new StringBuffer();
        String request, params, response;
        // Defaults to 0 when the extra is missing. The index must still exist in the list, or get
        // throws IndexOutOfBoundsException, for example when the list is empty.
        final int position = getIntent().getIntExtra("position", 0);
        request = LogRecorder.getInstance().logs.get(position).request;
        params = LogRecorder.getInstance().logs.get(position).params;
        response = LogRecorder.getInstance().logs.get(position).response;
        // The keys match the labels prepended below ("url:", "params:", "onResponse:"), and each
        // key maps to green.
        HashMap<String, Integer> keyWord = new HashMap<>();
        keyWord.put("url", Color.GREEN);
        keyWord.put("params", Color.GREEN);
        keyWord.put("onResponse", Color.GREEN);

        logTextView.setPartColorText("url:" + request, keyWord, getResources().getColor(R.color.colorPrimaryDark));
        paramsTextView.setPartColorText("params:" + params, keyWord, getResources().getColor(R.color.colorPrimaryDark));
        responseTextView.setPartColorText("onResponse:" + response, keyWord, getResources().getColor(R.color.colorPrimaryDark));

        paramsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Copies the raw params without the "params:" label that is shown on screen.
                copyToClipboard(params);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        responseTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                copyToClipboard(response);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        setRightOperate("发送到", new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Joins the texts as displayed, labels included, with one newline between each.
                shareLog(logTextView.getText().toString() + "\n" + paramsTextView.getText().toString() + "\n" + responseTextView.getText().toString());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void copyToClipboard(String content) {
        ClipboardManager clipboard = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
        // The clip is created with a null label; only the text matters for pasting.
        ClipData clip = ClipData.newPlainText(null, content);
        clipboard.setPrimaryClip(clip);
        // Every copy also opens the web viewer page straight afterwards.
        startActivity(new Intent(LogReadActivity.this,LoadReadWebViewActivity.class));
    }

}
