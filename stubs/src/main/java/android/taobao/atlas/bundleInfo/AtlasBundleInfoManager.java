/*
 * Plain stand-in for the Atlas framework's bundle listing holder: reads the listing the app's
 * build generates (AtlasBundleInfoGenerator) once and answers per bundle.
 */
package android.taobao.atlas.bundleInfo;

import java.util.LinkedHashMap;

public class AtlasBundleInfoManager {

    private static AtlasBundleInfoManager sInstance;

    private BundleListing listing;

    private AtlasBundleInfoManager() {
        try {
            Class<?> generator = Class.forName("android.taobao.atlas.bundleInfo.AtlasBundleInfoGenerator");
            listing = (BundleListing) generator.getMethod("generateBundleInfo").invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (listing == null) {
            listing = new BundleListing();
        }
        if (listing.bundles == null) {
            listing.bundles = new LinkedHashMap<>();
        }
    }

    public static synchronized AtlasBundleInfoManager instance() {
        if (sInstance == null) {
            sInstance = new AtlasBundleInfoManager();
        }
        return sInstance;
    }

    public BundleListing.BundleInfo getBundleInfo(String location) {
        return location == null ? null : listing.bundles.get(location);
    }
}
