/*
 * Plain stand-in for the pay SDK's host activity: shows the page that the intent's
 * "activity_proxy" names and passes its life cycle on. A proxy with no page here (the pay main
 * page, "PayMain") is billing, which is not available: the payment is answered unpaid and the
 * activity closes.
 */
package com.zenbevio.secure.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.ui.BasePage;
import com.zenbevio.secure.util.PayInfoStore;

public class BaseActivity extends Activity {

    public Context appContext;
    private BasePage page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        page = BasePage.create(getIntent().getStringExtra("activity_proxy"));
        if (page == null) {
            PayInfo payInfo = PayInfoStore.getPayInfo(appContext);
            if (payInfo != null) {
                payInfo.setPayResult(PayResult.unpaid());
            }
            finish();
            return;
        }
        page.attach(this);
        page.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (page != null) {
            page.onPostCreate(savedInstanceState);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (page != null) {
            page.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (page != null) {
            page.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (page != null) {
            page.onPause();
        }
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return (page != null && page.onKeyDown(keyCode, event)) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (page != null) {
            page.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void finish() {
        if (page != null && !isFinishing()) {
            page.onFinish();
        }
        super.finish();
    }
}
