package com.quabevik.libmarsview.utils.plugin;

import android.app.Application;

/**
 * Start-up of the credit-auth sign-in service. Plain stand-in: that SDK is not available, so
 * init only keeps the application for it and nothing else is started.
 */
public class MXAuthUtils {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
