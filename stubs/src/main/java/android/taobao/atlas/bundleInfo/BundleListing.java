/*
 * Plain stand-in for the Atlas framework's bundle listing: one record per bundle of the app, as the
 * app's generated AtlasBundleInfoGenerator fills it.
 */
package android.taobao.atlas.bundleInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class BundleListing {

    public LinkedHashMap<String, BundleInfo> bundles;

    public static class BundleInfo {
        public String pkgName;
        public String unique_tag;
        public boolean isInternal;
        public HashMap<String, Boolean> activities;
        public HashMap<String, Boolean> services;
        public HashMap<String, Boolean> receivers;
        public HashMap<String, Boolean> contentProviders;
        public HashMap<String, String> remoteFragments;
        public HashMap<String, String> remoteViews;
        public HashMap<String, String> remoteTransactors;
        public List<String> dependency;

        /** Adds a dependency found at run time (kept once). */
        public void addRuntimeDependency(String location) {
            if (dependency == null) {
                dependency = new ArrayList<>();
            }
            if (!dependency.contains(location)) {
                dependency.add(location);
            }
        }
    }
}
