package com.orange;

import android.app.Application;

import com.alvovo.tools.utils.AppConfig;

/**
 * The app's Application: runs the init calls that the tree has and nothing else calls.
 */
public class OrangeApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.setContext(this);
        AppConfig.getInstance().saveInt(AppConfig.screenWidth, getResources().getDisplayMetrics().widthPixels);
    }
}
