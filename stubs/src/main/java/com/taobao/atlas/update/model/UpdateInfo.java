/*
 * Plain stand-in for the Atlas updater's patch description (the update-<version>.json a patch
 * comes with): from which version to which, and the bundles it changes.
 */
package com.taobao.atlas.update.model;

import java.util.List;

public class UpdateInfo {

    public String baseVersion;

    public String updateVersion;

    public boolean dexPatch;

    public List<Item> updateBundles;

    public static class Item {
        public String name;
        public String unitTag;
        public String srcUnitTag;
        public boolean isMainDex;
        public boolean reset;
        public long dexpatchVersion;
        public List<String> dependency;
    }
}
