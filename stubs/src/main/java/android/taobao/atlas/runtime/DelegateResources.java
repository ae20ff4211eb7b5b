/*
 * Plain stand-in for the Atlas framework's resources: the host's resources over an asset set that
 * bundles add to; a replaceable processor builds a new one when the assets change.
 */
package android.taobao.atlas.runtime;

import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;

public class DelegateResources extends Resources {

    /** Colour the support library's action menu text falls back to. */
    private static ColorStateList walkroundStateList;

    private static ResourcesProcessor sResourcesProcessor = new ResourcesProcessor();

    public DelegateResources(AssetManager assets, Resources base) {
        super(assets, (base != null ? base : Resources.getSystem()).getDisplayMetrics(),
                (base != null ? base : Resources.getSystem()).getConfiguration());
    }

    public static class ResourcesProcessor {

        public void updateResources(AssetManager asset) throws Exception {
            if (RuntimeVariables.delegateResources == null || RuntimeVariables.delegateResources.getAssets() != asset) {
                RuntimeVariables.delegateResources = createNewResources(asset);
            }
        }

        protected Resources createNewResources(AssetManager asset) throws Exception {
            return new DelegateResources(asset, RuntimeVariables.delegateResources);
        }
    }
}
