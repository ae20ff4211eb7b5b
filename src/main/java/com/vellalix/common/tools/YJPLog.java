/*
 * Logs the milliseconds elapsed since the previous logTime call under the tag MethodTimeInterupt,
 * using one static timestamp shared by every caller. The Context overloads prefix the description
 * with the context's class name and skip a null context.
 */
package com.vellalix.common.tools;

import android.content.Context;
import android.util.Log;

public class YJPLog {

    private static long lastTime = System.currentTimeMillis();
    public static final String TAG = "MethodTimeInterupt";

    public static void logTime(String desc) {
        if (lastTime == 0) {
            lastTime = System.currentTimeMillis();
        }
        Log.i(TAG, desc + "--" + (System.currentTimeMillis() - lastTime) + "ms");
        lastTime = System.currentTimeMillis();
    }

    public static void logTime(Context context, String desc) {
        if(context != null){
            logTime(context.getClass().getName()+":"+desc);
        }
    }

    public static void logTime(Context context,String desc, long time) {
        if(context != null){
            logTime(context.getClass().getName()+":"+desc);
        }
    }
}
