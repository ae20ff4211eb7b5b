/*
 * Static logging entry points from verbose to error, each with and without a Throwable, all under
 * the tag "NewbieGuide"; a private helper formats the calling site as class, method and line.
 */
package com.app.hubert.guide.util;

import android.text.TextUtils;

import java.util.Locale;

public class LogUtil {
    public static final int LOG_LEVEL = 8;
    private static final String TAG = "NewbieGuide";

    private static final int DEFAULT_LOG_LEVEL = 8;

    public static void logVerbose(String msg) {
    }

    public static void logVerbose(String msg, Throwable t) {
    }

    public static void logDebug(String msg) {
    }

    public static void logDebug(String msg, Throwable t) {
    }

    public static void logInfo(String msg) {
    }

    public static void logInfo(String msg, Throwable t) {
    }

    public static void logWarning(String msg) {
    }

    public static void logWarning(String msg, Throwable t) {
    }

    public static void logError(String msg) {
    }

    public static void logError(String msg, Throwable t) {
    }


    /**
     * 获得调用者的类名、方法名、所在代码行
     */
    private static String getCallerLocation() {
        // The fixed index assumes exactly one log method sits between the caller and this helper;
        // an extra wrapper layer would report the wrong frame.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
        String clazzName = caller.getClassName();
        // lastIndexOf gives -1 for a class with no package, so +1 keeps the whole name;
        // "com.app.Foo" becomes "Foo".
        clazzName = clazzName.substring(clazzName.lastIndexOf(".") + 1);
        String callerLocation = String.format(Locale.CHINA, "%s.%s(L:%d)", clazzName, caller.getMethodName(), caller.getLineNumber());
        // TAG is a non-empty constant, so the result is always prefixed, e.g.
        // "NewbieGuide:Foo.bar(L:42)".
        return TextUtils.isEmpty(TAG) ? callerLocation : TAG + ":" + callerLocation;
    }
}
