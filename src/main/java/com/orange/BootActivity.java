package com.orange;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

public class BootActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes as soon as it is created, so this activity never shows any content.
        finish();
    }
}
