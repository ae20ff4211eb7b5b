/*
 * Prompts the user, at most once per 24-hour window, to turn on notifications for the app.
 * checkNotificationPremiss reads the last check time from shared preferences. When at least
 * CHECK_TIME_GAP has passed, it first stores the current time and then asks AppOpsManager, through
 * reflection, whether posting notifications is allowed. If it is not allowed, it shows
 * SettingNotificationDialog: the start button closes the dialog and opens this app's system
 * details settings screen, and the close button only dismisses it.
 */
package com.vellalix.common.tools;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.Window;

import com.vellalix.common.widgets.BaseDialog;
import com.alvovo.vellalix.R;
import com.alvovo.tools.storage.SharedPreferencesTools;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class NotificationUtils {

    /**
     * Field name read by reflection in isNotificationEnable; its int value is the op code handed
     * to the method named by CHECK_OP_NO_THROW.
     */
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static NotificationUtils instance;
    private static final String SP_KEY_CHECK_TIME = "check_time";
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, one day; the final 1000L makes the last multiplication
     * a long.
     */
    private static final long CHECK_TIME_GAP = 24 * 60 * 60 * 1000L;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static NotificationUtils getInstance() {
        if (instance == null)
            instance = new NotificationUtils();
        return instance;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private static boolean isNotificationEnable(Context context) {
        AppOpsManager mAppOps;
        int result = -1;
        // Starts as true, so any failure in the reflective lookup or call below reports
        // notifications as enabled and no dialog is shown.
        boolean isEnable = true;

        try {
            mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String packageName = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass = null;
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // The field is static, so the argument to get is ignored and the call just yields the
            // op code.
            int value = (int) opPostNotificationValue.get(Integer.class);
            // checkOpNoThrow(op, uid, package) returns a mode. Only MODE_ALLOWED counts as
            // enabled, so MODE_IGNORED, for example, gives false.
            result = (int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, packageName);
            isEnable = (result == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }


        return isEnable;
    }


    /**
     * The check time is saved before the permission test, so the 24-hour window restarts even when
     * notifications are already enabled or the dialog is simply closed.
     */
    public void checkNotificationPremiss(final Context context) {
        if (isNeedCheck(context)) {
            setCheckTime(context);
            if (!isNotificationEnable(context)) {
                final SettingNotificationDialog dialog = new SettingNotificationDialog(context);
                dialog.setOptionClick(new View.OnClickListener() {

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Closes the dialog before leaving for the settings screen, then reports
                        // the click to the analytics SDK.
                        dialog.dissMiss();
                        gotoNotificationSetting(context);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                dialog.show();
            }
        }
    }

    private void gotoNotificationSetting(Context context) {

        // The package: URI points the details settings screen at this app's own entry.
        Uri packageURI = Uri.parse("package:" + context.getApplicationContext().getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        context.startActivity(intent);
    }

    /**
     * @return true 超过24小时，需要检查通知权限
     */
    private boolean isNeedCheck(Context context) {
        // With no stored time, getCheckTime gives 0 and a check is due at once. A time stored 23
        // hours ago gives 82,800,000, which is less than 86,400,000, so the result is false.
        return (System.currentTimeMillis() - getCheckTime(context)) >= CHECK_TIME_GAP;
    }

    private long getCheckTime(Context context) {
        SharedPreferencesTools sharedPreferencesTools = SharedPreferencesTools.getInstance(context);
        Map<String, String> map = sharedPreferencesTools.getAll2();
        // The key may be absent; Long.valueOf(null) then throws NumberFormatException, which is
        // swallowed below so the result stays 0.
        String checkTime = map.get(SP_KEY_CHECK_TIME);
        Long result = 0L;
        try {
            result = Long.valueOf(checkTime);
        } catch (Exception e) {
        }
        return result;
    }

    private void setCheckTime(Context context) {
        Map<String, String> map = new HashMap<String, String>();
        // Stored as a decimal string, matching how getCheckTime parses it back.
        map.put(SP_KEY_CHECK_TIME, String.valueOf(System.currentTimeMillis()));
        SharedPreferencesTools.getInstance(context).saveAll(map);
    }

    /**
     * Inner dialog with two actions. tv_start gets whatever listener the caller passes to
     * setOptionClick, and iv_close only dismisses.
     */
    final class SettingNotificationDialog extends BaseDialog {
        private View gotoStart;
        private Context context;

        public SettingNotificationDialog(Context context) {
            super(context);
            this.context = context;
            // Touches outside the dialog do not close it.
            setCanceledOnTouchOutside(false);
        }

        @Override
        protected int setContentView() {
            return R.layout.dialog_check_notification;
        }

        @Override
        protected void initViews(Window window) {
            gotoStart = window.findViewById(R.id.tv_start);
            window.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dissMiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        /**
         * Uses gotoStart, which is looked up in initViews, so initViews must have run before this
         * call.
         */
        public void setOptionClick(View.OnClickListener optionClick) {
            gotoStart.setOnClickListener(optionClick);
        }
    }


}
