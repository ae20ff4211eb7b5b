package com.vellalix.hotfix;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;

/**
 * 重启应用: runs in its own process (see the manifest), so it outlives the app process that asks
 * for the restart; after the delay it starts the app's launcher screen in a new task.
 */
public class RestartIntentService extends IntentService {

    private static final String TAG = "RestartIntentService";
    private static final String EXTRA_DELAY = "restart_delay";
    private static final String EXTRA_PACKAGE = "restart_package";
    private static final String PREFS = "hotfix_restart";
    private static final String KEY_ALREADY_RESTART = "already_restart";
    /** Long enough for the asking process to have exited. */
    private static final long DEFAULT_DELAY = 1000;

    public RestartIntentService() {
        super("RestartIntentService");
    }

    public static void restartAPP(Context context) {
        restartAPP(context, DEFAULT_DELAY);
    }

    public static void restartAPP(Context context, long delay) {
        Intent intent = new Intent(context, RestartIntentService.class);
        intent.putExtra(EXTRA_PACKAGE, context.getPackageName());
        intent.putExtra(EXTRA_DELAY, delay);
        context.startService(intent);
    }

    /** Remembered across processes, so a recycled page restarts the app only once. */
    public static void setAlreadyRestart(Context context, boolean alreadyRestart) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_ALREADY_RESTART, alreadyRestart).apply();
    }

    public static boolean isAlreadyRestart(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_ALREADY_RESTART, false);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            Thread.sleep(intent.getLongExtra(EXTRA_DELAY, DEFAULT_DELAY));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        String packageName = intent.getStringExtra(EXTRA_PACKAGE);
        Intent launch = getPackageManager().getLaunchIntentForPackage(packageName == null ? getPackageName() : packageName);
        if (launch == null) {
            Log.e(TAG, "no launcher screen in " + packageName);
            return;
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(launch);
    }
}
