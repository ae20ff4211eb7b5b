package com.alvovo.tools.okhttp.utils;

import android.util.Log;

/**
 * Log output of the HTTP wrapper and its callers. The test config turns it on, the online config
 * turns it off (see OkHttpNormalUtils).
 */
public class LogUtils {

    private static boolean enabled = true;

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
