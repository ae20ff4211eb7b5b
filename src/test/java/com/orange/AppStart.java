package com.orange;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orange.v2.util.DeviceProvider;
import com.vellalix.common.AndroidUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The start as a device runs it: the launcher that the manifest names, the screen it hands on to,
 * and the host's permission dialogs, answered as a user who allows everything answers them (the
 * host offers only what the manifest declares and what it can grant at the app's target SDK).
 * Each step is noted in {@link #log}.
 */
final class AppStart {

    /** The host's permission screen (PackageManager.buildRequestPermissionsIntent) and its answer. */
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    /** How far the device clock moves in one step of a wait. */
    private static final Duration STEP = Duration.ofMillis(10);

    final Application app = RuntimeEnvironment.getApplication();
    final List<String> log = new ArrayList<>();
    /** The screen the launcher handed on to. */
    Activity welcome;

    AppStart() {
        // a device's shared storage is mounted, and the device id provider keeps its file there
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(DeviceProvider.class, AndroidUtil.getDeviceAuthority(app));
    }

    /** Starts the launcher and walks the screen it hands on to until that one closes. */
    AppStart run() throws Exception {
        // what an earlier start or test started is not this start's hand-off
        while (shadowOf(app).getNextStartedActivity() != null) {
            continue;
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = start(launch);
        Intent next = shadowOf(app).getNextStartedActivity();
        log.add("launcher " + launch.getComponent().getShortClassName() + (launcher.isFinishing() ? " closed" : " stays")
                + ", handed on to " + (next == null ? "nothing" : next.getComponent().getClassName()));
        if (next == null) {
            return this;
        }
        // each dialog shown over the start is noted once (the start goes on behind it); one that
        // an earlier start left is not this start's
        final Dialog[] noted = {ShadowDialog.getLatestDialog()};
        final Activity welcome = this.welcome = start(next);
        log.add("screen " + welcome.getLocalClassName() + " texts: " + texts(welcome.getWindow().getDecorView()));
        final ShadowActivity shadow = shadowOf(welcome);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
                if (asked != null && REQUEST_PERMISSIONS.equals(asked.intent.getAction())) {
                    String[] permissions = asked.intent.getStringArrayExtra(PERMISSION_NAMES);
                    int[] results = userAnswers(permissions);
                    log.add("asks " + Arrays.toString(permissions) + " -> " + (results[0] == PackageManager.PERMISSION_GRANTED ? "allowed" : "denied"));
                    // the host's permission screen returns the user's answers
                    shadow.receiveResult(asked.intent, Activity.RESULT_OK,
                            new Intent().putExtra(PERMISSION_NAMES, permissions).putExtra(PERMISSION_RESULTS, results));
                }
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog != noted[0] && dialog.isShowing()) {
                    noted[0] = dialog;
                    log.add("dialog: " + texts(dialog.getWindow().getDecorView()));
                }
                return welcome.isFinishing();
            }
        });
        log.add("screen " + welcome.getLocalClassName() + (welcome.isFinishing() ? " closed" : " stays"));
        return this;
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** What the host's dialog lets a user allow: declared, and grantable at the target SDK. */
    private int[] userAnswers(String[] permissions) throws Exception {
        List<String> declared = Arrays.asList(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        int target = app.getApplicationInfo().targetSdkVersion;
        int[] results = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            String p = permissions[i];
            boolean storage = Manifest.permission.READ_EXTERNAL_STORAGE.equals(p) || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(p);
            // WRITE_SETTINGS is special access (a settings page), never granted from this dialog
            boolean grantable = declared.contains(p) && !Manifest.permission.WRITE_SETTINGS.equals(p)
                    && !(storage && target >= Build.VERSION_CODES.TIRAMISU);
            if (grantable) {
                shadowOf(app).grantPermissions(p);
            }
            results[i] = grantable ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        return results;
    }

    /**
     * Runs the main looper's tasks (network answers come on it) and moves the device clock on in
     * fixed steps, running each delayed task at its time, until done holds, 20 s of device time at
     * most; before each step the other threads (the network's, the image loader's) get that step's
     * time to answer. What the app queues after that is left unrun.
     */
    static boolean idleUntil(Callable<Boolean> done) throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle();
        for (long waited = 0; !done.call(); waited += STEP.toMillis()) {
            if (waited >= 20_000) {
                return false;
            }
            Thread.sleep(STEP.toMillis());
            looper.idleFor(STEP);
        }
        return true;
    }

    static String texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out.isEmpty() ? "(none)" : out.toString();
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
