package com.orange.v2.viewmodel;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.orange.R;

/**
 * The views of the street search page (activity_street_search_v2): back, search box, search
 * button and the street list. Typing in the box is reported to the SearchChangeListener.
 */
public class ActivityStreetSearchV2 {

    /**
     * Told the search text after every change.
     */
    public interface SearchChangeListener {
        void onSearchTextChanged(String text);
    }

    public ListView list;
    private EditText searchEdit;
    private View searchBack;
    private View searchBtn;
    private SearchChangeListener searchChangeListener;

    public ActivityStreetSearchV2(Activity activity) {
        list = (ListView) activity.findViewById(R.id.street_list);
        searchEdit = (EditText) activity.findViewById(R.id.search_edit);
        searchBack = activity.findViewById(R.id.search_back);
        searchBtn = activity.findViewById(R.id.search_btn);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (searchChangeListener != null) {
                    searchChangeListener.onSearchTextChanged(s.toString());
                }
            }
        });
    }

    /**
     * The back and search buttons report to the same listener, which tells them apart by id.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        searchBack.setOnClickListener(listener);
        searchBtn.setOnClickListener(listener);
    }

    public void setSearchChangeListener(SearchChangeListener listener) {
        this.searchChangeListener = listener;
    }

    public String getSearchText() {
        return searchEdit.getText().toString().trim();
    }
}
