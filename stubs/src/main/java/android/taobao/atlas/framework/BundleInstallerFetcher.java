/*
 * Plain stand-in for the Atlas framework's installer pool: hands out a bundle installer.
 */
package android.taobao.atlas.framework;

public class BundleInstallerFetcher {

    public static BundleInstaller obtainInstaller() {
        return new BundleInstaller();
    }
}
