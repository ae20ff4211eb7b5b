/*
 * Shows the layout activity_hot_fix_fragment in a support-library FragmentActivity. The
 * PersistableBundle overload of onCreate only forwards to the superclass and sets no content view.
 */
package com.vellalix.hotfix;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.alvovo.vellalix.R;

public class HotFixFragActivity extends FragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_fix_fragment);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }
}
