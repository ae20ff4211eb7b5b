package com.vellalix.common.widgets;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alvovo.vellalix.R;

import org.robolectric.Robolectric;

/** A plain screen with the app's theme, for running widgets inside a live activity. */
public class WidgetsHost extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
    }

    public static WidgetsHost start() {
        return Robolectric.buildActivity(WidgetsHost.class).setup().get();
    }
}
