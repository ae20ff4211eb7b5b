/*
 * Inflates the overlay layout and makes its inner small_window_layout a tap target. A tap opens
 * the system wireless settings in a new task and asks FloatWindowManager to remove the overlay 200
 * ms later. The constructor records that inner layout's declared width and height, and
 * FloatWindowManager uses the height for its window. A separate helper reads the status bar height
 * through reflection.
 */
package com.vellalix.main.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alvovo.vellalix.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;

/**
 * 开启WIFI弹窗布局
 */
public class FloatWindowSmallView extends LinearLayout {
    private int mViewWidth;
    private int mViewHeight;

    public FloatWindowSmallView(final Context context) {
        super(context);
        // Inflating with this as the root attaches the layout as children, which is what lets
        // findViewById below find the inner view.
        LayoutInflater.from(context).inflate(R.layout.float_window_small, this);
        View layout = findViewById(R.id.small_window_layout);
        layout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                //设置跳转的intent
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK, and init may have been given any Context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                //延时移除该弹窗
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FloatWindowManager.getInstance().remove();
                    }
                }, 200);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // These are the layout's declared params, not measured sizes, so they can be the negative
        // MATCH_PARENT or WRAP_CONTENT constants rather than pixels.
        mViewWidth = layout.getLayoutParams().width;
        mViewHeight = layout.getLayoutParams().height;
    }

    public int getViewWidth() {
        return mViewWidth;
    }

    public int getViewHeight() {
        return mViewHeight;
    }

    //获取真实状态栏高度
    public int getStatusBarHeight() {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, statusBarHeight = 0;
        try {
            // Looks up the internal dimen id by reflection and resolves it to pixels; any failure
            // is printed and leaves the result at 0.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }
}
