/*
 * Shows a street search screen. After the layout is set, an ActivityStreetSearchV2 view holder and
 * a SearchListenerInfoV2 listener are each created at most once, and the listener becomes the
 * view's click handler. hideKeyboard closes the soft keyboard for the focused view.
 */
package com.orange.v2.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.vellalix.common.base.BaseActivity;
import com.orange.R;
import com.orange.v2.service.SearchListenerInfoV2;
import com.orange.v2.viewmodel.ActivityStreetSearchV2;

public class SearchStreetActivity extends BaseActivity implements View.OnClickListener {

    private ActivityStreetSearchV2 searchView;
    private SearchListenerInfoV2 searchListener;

    @Override
    protected void onSubCreate(Bundle savedInstanceState) {
        // Must come before setContentView, since Android rejects window feature requests once
        // content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_street_search_v2);
        if (this.searchView == null) {
            this.searchView = new ActivityStreetSearchV2(this);
        }
        if (this.searchListener == null) {
            this.searchListener = new SearchListenerInfoV2(this.searchView, this);
        }

        this.searchView.setOnClickListener(this.searchListener);
    }

    @Override
    public void reload() {

    }

    public void hideKeyboard() {
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active.
        if (im.isActive()) {
            im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            //这里给的是目标视图所在布局的WindowToken
        }
    }

    @Override
    protected String setPageName() {
        return "注册搜索街道";
    }
}
