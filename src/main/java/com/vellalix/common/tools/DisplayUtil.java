package com.vellalix.common.tools;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen sizes and dp to px conversion.
 */
public class DisplayUtil {

    /**
     * dp to px with the system density, for callers without a context.
     */
    public static float dp2px(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * dp to px with the context's density, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Drops trailing zeros after the decimal point, then a trailing point: "2.50" gives "2.5",
     * "3.0" gives "3"; text without a point stays as it is ("100").
     */
    public static String subZeroAndDot(String s) {
        if (s != null && s.indexOf('.') > 0) {
            s = s.replaceAll("0+$", "");
            s = s.replaceAll("\\.$", "");
        }
        return s;
    }
}
