/*
 * Two static lookups on a context's resources; the colour goes through ContextCompat, which uses
 * the theme-aware call on newer systems.
 */
package com.vellalix.commonbusiness.common.tools;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * Reads string and colour resources.
 */
public class ResourceManger {

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
