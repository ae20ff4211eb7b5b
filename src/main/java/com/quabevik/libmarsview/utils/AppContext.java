package com.quabevik.libmarsview.utils;

import android.content.Context;

/**
 * The application context the library keeps from MarsConfig.initMarsView (the caches use it).
 */
public class AppContext {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getInstance() {
        return context;
    }
}
