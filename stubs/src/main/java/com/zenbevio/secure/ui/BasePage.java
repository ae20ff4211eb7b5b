/*
 * Plain stand-in for the pay SDK's page: one screen shown inside the SDK's host activity
 * (activity.BaseActivity), which passes its life cycle on. The proxy name of the host's intent
 * ("activity_proxy") names the page: "SmsVerify" is SmsVerifyPage.
 */
package com.zenbevio.secure.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.view.ResConstants;

public abstract class BasePage {

    protected BaseActivity activity;
    private View header;
    private TextView titleView;

    /** The page a proxy name names, or null when the SDK here has no such page. */
    public static BasePage create(String proxy) {
        if (proxy == null || proxy.length() == 0) {
            return null;
        }
        try {
            Class<?> c = Class.forName(BasePage.class.getPackage().getName() + "." + proxy + "Page");
            return BasePage.class.isAssignableFrom(c) ? (BasePage) c.newInstance() : null;
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            return null;
        }
    }

    public void attach(BaseActivity activity) {
        this.activity = activity;
    }

    /** Shows the page's view under the SDK's header (close and title). */
    public void setPageView(View view) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(activity);
        TextView close = new TextView(activity);
        close.setId(ResConstants.Ids.headerClose);
        close.setText(ResConstants.Strings.headerClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishPage();
            }
        });
        bar.addView(close);
        titleView = new TextView(activity);
        titleView.setId(ResConstants.Ids.headerTitle);
        bar.addView(titleView);
        header = bar;
        root.addView(bar);
        root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        activity.setContentView(root);
    }

    /** 0 shows the header, any other mode hides it. */
    public void setHeaderMode(int mode) {
        if (header != null) {
            header.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public View findView(int id) {
        return activity.findViewById(id);
    }

    public void startPage(Intent intent) {
        activity.startActivity(intent);
    }

    public void finishPage() {
        activity.finish();
    }

    /** Called as the host finishes. */
    public void onFinish() {
    }

    public abstract void onCreate(Bundle savedInstanceState);

    public abstract void onPostCreate(Bundle savedInstanceState);

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract boolean onKeyDown(int keyCode, KeyEvent event);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
