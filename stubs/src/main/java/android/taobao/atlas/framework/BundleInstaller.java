/*
 * Plain stand-in for the Atlas framework's bundle installer: installs listed bundles (and the
 * bundles they depend on) from the files the app ships or has downloaded.
 */
package android.taobao.atlas.framework;

import android.os.Handler;
import android.os.Looper;
import android.taobao.atlas.bundleInfo.AtlasBundleInfoManager;
import android.taobao.atlas.bundleInfo.BundleListing;
import android.taobao.atlas.runtime.RuntimeVariables;
import android.util.Log;

import java.io.File;

public class BundleInstaller {

    public interface InstallListener {
        void onFinished();
    }

    /**
     * Installs each bundle that is not installed yet, its dependencies first. A bundle is installed
     * when the listing names it and its file is found; the others stay absent (logged).
     */
    public void installTransitivelySync(String[] locations) {
        if (locations == null) {
            return;
        }
        for (String location : locations) {
            install(location, 0);
        }
    }

    public void installTransitivelyAsync(final String[] locations, final InstallListener listener) {
        new Thread("atlas-install") {
            @Override
            public void run() {
                installTransitivelySync(locations);
                if (listener != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFinished();
                        }
                    });
                }
            }
        }.start();
    }

    private void install(String location, int depth) {
        if (location == null || location.isEmpty() || depth > 16 || Framework.getBundle(location) != null) {
            return;
        }
        BundleListing.BundleInfo info = AtlasBundleInfoManager.instance().getBundleInfo(location);
        if (info == null) {
            Log.w("Atlas", "not a bundle of this app: " + location);
            return;
        }
        if (info.dependency != null) {
            for (String dependency : info.dependency) {
                install(dependency, depth + 1);
            }
        }
        File file = findBundleFile(location, info.isInternal);
        if (file == null) {
            Log.w("Atlas", "bundle file absent: " + location);
            return;
        }
        try {
            Framework.installNewBundle(location, file);
        } catch (Exception e) {
            Log.w("Atlas", "bundle install failed: " + location, e);
        }
    }

    /** Internal bundles ship in the native library folder, remote ones are downloaded to the external cache. */
    static File findBundleFile(String location, boolean internal) {
        if (RuntimeVariables.androidApplication == null) {
            return null;
        }
        String name = "lib" + location.replace(".", "_") + ".so";
        File dir = internal ? new File(RuntimeVariables.androidApplication.getApplicationInfo().nativeLibraryDir == null ? "" : RuntimeVariables.androidApplication.getApplicationInfo().nativeLibraryDir)
                : RuntimeVariables.androidApplication.getExternalCacheDir();
        File file = dir == null ? null : new File(dir, name);
        return file != null && file.isFile() ? file : null;
    }
}
