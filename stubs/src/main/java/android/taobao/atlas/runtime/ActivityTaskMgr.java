/*
 * Plain stand-in for the Atlas framework's activity stack: follows the app's screens through the
 * Application's lifecycle callbacks and names the top one.
 */
package android.taobao.atlas.runtime;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityTaskMgr {

    private static ActivityTaskMgr sInstance;

    private List<WeakReference<Activity>> activityList = new ArrayList<>();

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            synchronized (activityList) {
                activityList.add(new WeakReference<>(activity));
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (activityList) {
                for (int i = activityList.size() - 1; i >= 0; i--) {
                    Activity item = activityList.get(i).get();
                    if (item == null || item == activity) {
                        activityList.remove(i);
                    }
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    };

    private ActivityTaskMgr() {
    }

    /** Follows the screens of this Application from now on (the framework calls it as it starts). */
    public void watch(Application app) {
        synchronized (activityList) {
            activityList.clear();
        }
        app.registerActivityLifecycleCallbacks(callbacks);
    }

    public static synchronized ActivityTaskMgr getInstance() {
        if (sInstance == null) {
            sInstance = new ActivityTaskMgr();
        }
        return sInstance;
    }

    /** The most recently created screen not yet destroyed (it may be finishing), or null. */
    public Activity peekTopActivity() {
        synchronized (activityList) {
            for (int i = activityList.size() - 1; i >= 0; i--) {
                Activity activity = activityList.get(i).get();
                if (activity != null) {
                    return activity;
                }
            }
        }
        return null;
    }

    /** Hands the framework's resources to every live screen after a bundle added its own. */
    public void updateBundleActivityResource(String bundleName) {
        Resources resources = RuntimeVariables.delegateResources;
        if (resources == null) {
            return;
        }
        synchronized (activityList) {
            for (WeakReference<Activity> reference : activityList) {
                Activity activity = reference.get();
                if (activity != null) {
                    activity.getResources().updateConfiguration(resources.getConfiguration(), resources.getDisplayMetrics());
                }
            }
        }
    }
}
