/*
 * Plain stand-in for the Atlas framework's bundle state checks: installs a bundle that is not
 * active yet, then runs the ready action, or the fallback task when the bundle stays absent.
 */
package android.taobao.atlas.runtime;

import android.os.Handler;
import android.os.Looper;
import android.taobao.atlas.framework.BundleImpl;
import android.taobao.atlas.framework.BundleInstallerFetcher;
import android.taobao.atlas.framework.Framework;

import org.osgi.framework.Bundle;

public class BundleUtil {

    public static class CancelableTask implements Runnable {
        private final Runnable task;
        private volatile boolean canceled;

        public CancelableTask(Runnable task) {
            this.task = task;
        }

        public void cancel() {
            canceled = true;
        }

        @Override
        public void run() {
            if (!canceled && task != null) {
                task.run();
            }
        }
    }

    /**
     * Installs the bundle off the main thread; back on the main thread runs onActive when the
     * bundle is active, otherwise onAbsent.
     */
    public static void checkBundleStateAsync(final String bundleName, final Runnable onActive, final CancelableTask onAbsent) {
        new Thread("atlas-check-" + bundleName) {
            @Override
            public void run() {
                final boolean active = installAndCheck(bundleName);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (active) {
                            if (onActive != null) {
                                onActive.run();
                            }
                        } else if (onAbsent != null) {
                            onAbsent.run();
                        }
                    }
                });
            }
        }.start();
    }

    /** Installs the bundle on the calling thread; true when it is active afterwards. */
    public static boolean checkBundleStateSyncOnUIThread(String bundleName) {
        return installAndCheck(bundleName);
    }

    private static boolean installAndCheck(String bundleName) {
        if (Framework.getBundle(bundleName) == null) {
            BundleInstallerFetcher.obtainInstaller().installTransitivelySync(new String[]{bundleName});
        }
        BundleImpl bundle = Framework.getBundle(bundleName);
        return bundle != null && bundle.getState() == Bundle.ACTIVE;
    }
}
