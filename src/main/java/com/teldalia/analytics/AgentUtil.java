/*
 * Caches whether the app is a debuggable build. isDebug returns false until syncIsDebug has run,
 * and a null context leaves the cached value unchanged.
 */
package com.teldalia.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * 埋点工具：同步当前项目的 debug 属性（应用是否为可调试构建）。
 */
public class AgentUtil {

    private static boolean sIsDebug = false;

    public static void syncIsDebug(Context context) {
        if (context == null) {
            return;
        }
        ApplicationInfo info = context.getApplicationInfo();
        sIsDebug = info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebug() {
        return sIsDebug;
    }
}
