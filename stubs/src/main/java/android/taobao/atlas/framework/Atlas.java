/*
 * Plain stand-in for the Atlas host framework's entry point (android.taobao.atlas), which no
 * registry serves: bundle look-up, class loaders and installs, over the bundle table in Framework.
 */
package android.taobao.atlas.framework;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleException;

import java.io.File;
import java.util.List;

public class Atlas {

    private static Atlas sInstance;

    private Atlas() {
    }

    /** The framework starts on first use: it learns the Application and starts following screens. */
    public static synchronized Atlas getInstance() {
        if (sInstance == null) {
            sInstance = new Atlas();
        }
        Framework.attach();
        return sInstance;
    }

    /** The class loader of an installed bundle, or null when the bundle is not installed. */
    public ClassLoader getBundleClassLoader(String location) {
        BundleImpl bundle = Framework.getBundle(location);
        return bundle == null ? null : bundle.getClassLoader();
    }

    public Bundle getBundle(String location) {
        return Framework.getBundle(location);
    }

    public List<Bundle> getBundles() {
        return Framework.getBundles();
    }

    /** Installs and starts the bundle held in file under the given location. */
    public Bundle installBundle(String location, File file) throws BundleException {
        return Framework.installNewBundle(location, file);
    }

    /** Installs the named bundles and what they depend on off the calling thread, then reports. */
    public void installBundleTransitivelyAsync(String[] locations, BundleInstaller.InstallListener listener) {
        BundleInstallerFetcher.obtainInstaller().installTransitivelyAsync(locations, listener);
    }
}
