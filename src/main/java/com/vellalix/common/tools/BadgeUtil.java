package com.vellalix.common.tools;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Launcher icon badge. Badges belong to each device's launcher; this plain stand-in part only
 * sends the common badge broadcast that launchers supporting it read.
 */
public class BadgeUtil {

    /**
     * @param count  number shown on the icon (0 clears it)
     * @param iconRes the app icon the badge sits on (launchers of this kind badge the launcher
     *                activity's own icon, so it is not sent)
     */
    public static void setBadgeCount(Context context, int count, int iconRes) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launchIntent == null ? null : launchIntent.getComponent();
        if (component == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
    }
}
