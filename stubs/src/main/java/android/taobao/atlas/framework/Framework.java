/*
 * Plain stand-in for the Atlas framework core: the table of installed bundles, the app's storage
 * folder for applied patches, debug mode and rollback of an applied patch.
 */
package android.taobao.atlas.framework;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.taobao.atlas.runtime.ActivityTaskMgr;
import android.taobao.atlas.runtime.RuntimeVariables;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleException;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Framework {

    private static final Map<String, BundleImpl> sBundles = new LinkedHashMap<>();

    /**
     * Learns the running Application (the host starts the framework before the app's own code) and
     * follows its screens; a new Application (a new process) replaces the old one.
     */
    static void attach() {
        Application app = null;
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            app = (Application) activityThread.getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (app != null && app != RuntimeVariables.androidApplication) {
            RuntimeVariables.androidApplication = app;
            RuntimeVariables.delegateClassLoader = app.getClassLoader();
            ActivityTaskMgr.getInstance().watch(app);
        }
    }

    public static BundleImpl getBundle(String location) {
        if (location == null) {
            return null;
        }
        synchronized (sBundles) {
            return sBundles.get(location);
        }
    }

    public static List<Bundle> getBundles() {
        synchronized (sBundles) {
            return new ArrayList<Bundle>(sBundles.values());
        }
    }

    static BundleImpl installNewBundle(String location, File file) throws BundleException {
        if (location == null || location.isEmpty()) {
            throw new BundleException("bundle location is empty");
        }
        if (file == null || !file.isFile() || !file.canRead()) {
            throw new BundleException("bundle file not found: " + file);
        }
        BundleImpl bundle = new BundleImpl(location, file);
        synchronized (sBundles) {
            sBundles.put(location, bundle);
        }
        bundle.start();
        return bundle;
    }

    static void removeBundle(String location) {
        synchronized (sBundles) {
            sBundles.remove(location);
        }
    }

    public static boolean isDeubgMode() {
        Application app = RuntimeVariables.androidApplication;
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Where applied patches are kept until the next start; null before the framework knows the app. */
    public static File getStorageDir() {
        attach();
        Application app = RuntimeVariables.androidApplication;
        return app == null ? null : new File(app.getFilesDir(), "storage");
    }

    /** Drops every applied patch, so the next start runs the shipped version again. */
    public static void rollback() {
        File dir = getStorageDir();
        if (dir != null) {
            delete(dir);
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
