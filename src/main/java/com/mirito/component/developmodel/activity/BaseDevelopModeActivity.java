/*
 * Base activity for the developer screens. After setContentView, subclasses call setTitleText to
 * bind the shared title bar and back button, and may call setRightOperate to show a text action on
 * the right. A click on the back button finishes the activity, and every click that reaches
 * onClick is also reported to the Sensors Data auto-track helper.
 */
package com.mirito.component.developmodel.activity;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.mirito.component.developmodel.R;

public class BaseDevelopModeActivity extends AppCompatActivity implements View.OnClickListener {
    public TextView titleView;
    public TextView rightOperateView;
    public ImageView backButton;

    /**
     * Looks views up in the current layout, so it must run after setContentView, and that layout
     * must contain tv_title and layout_back or the cast views are null.
     */
    public void setTitleText(String title) {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(title);
        backButton = (ImageView) findViewById(R.id.layout_back);
        backButton.setOnClickListener(this);
    }

    /**
     * The right view stays hidden until this call makes it visible; like setTitleText, it needs
     * setContentView to have run first.
     */
    public void setRightOperate(String text, View.OnClickListener listener) {
        rightOperateView = (TextView) findViewById(R.id.tv_right_operate);
        rightOperateView.setText(text);
        rightOperateView.setVisibility(View.VISIBLE);
        rightOperateView.setOnClickListener(listener);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the back button finishes the activity, but tracking still runs for any other view
        // routed here.
        if (v == backButton)
            finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
