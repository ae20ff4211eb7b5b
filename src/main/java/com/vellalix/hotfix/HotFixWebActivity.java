/*
 * A web view activity on BaseRedirectWebViewActivity that sets activity_hot_fix_web after the base
 * setup and ignores redirectUrl callbacks.
 */
package com.vellalix.hotfix;

import android.os.Bundle;

import com.vellalix.common.base.BaseRedirectWebViewActivity;
import com.alvovo.vellalix.R;

public class HotFixWebActivity extends BaseRedirectWebViewActivity {

    @Override
    protected void onSubCreate(Bundle savedInstanceState) {
        super.onSubCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_fix_web);
    }

    @Override
    public void redirectUrl(int i, String s) {

    }
}
