/*
 * A singleton that picks a hotfix processor by type string and forwards patch download and
 * rollback to it. Whichever of the two methods is called first creates the processor lazily, and
 * it is then kept, so later calls reuse it whatever type they pass. If creation yields null, both
 * methods return false and the next call tries again.
 */
package com.vellalix.hotfix;

import android.app.Activity;

import com.vellalix.common.rsbean.RSPatchDown;
import com.vellalix.hotfix.atlas.AtlasHotfixUIListener;
import com.vellalix.hotfix.atlas.HotfixAPatchImpl;
import com.vellalix.hotfix.atlas.HotfixTPatchImpl;

public class HotfixManager {
    private static HotfixManager sHotfixManager;
    private IHotfixProcessor mHotfixProcessor;

    //use factory
    public static class HotfixProcessorFactory {

        static private IHotfixProcessor createProcessor(Activity activity, String type) {
            IHotfixProcessor processor = null;
            // The "atlas_tpatch" type needs a non-null activity that has an external cache dir,
            // otherwise the result is null. The "atlas_apatch" type is built even for a null
            // activity, and any other type gives null.
            if ("atlas_tpatch".equals(type)) {
                if (activity != null && activity.getExternalCacheDir() != null) {
                    processor = new HotfixTPatchImpl(activity);
                }
            } else if ("atlas_apatch".equals(type)) {
                processor = new HotfixAPatchImpl(activity);
            }
            return processor;
        }
    }


    static public HotfixManager getInstance() {
        if (sHotfixManager == null) {
            sHotfixManager = new HotfixManager();
        }
        return sHotfixManager;
    }

    private HotfixManager() {

    }

    public boolean solvePatch(Activity activity, String type, RSPatchDown patchDown, AtlasHotfixUIListener AtlasCustomUI) {
        if (mHotfixProcessor == null) {
            mHotfixProcessor = HotfixProcessorFactory.createProcessor(activity, type);
        }
        return mHotfixProcessor != null && mHotfixProcessor.downloadPatch(activity, patchDown, AtlasCustomUI);
    }

    public boolean rollbackPatch(Activity activity, String type) {
        if (mHotfixProcessor == null) {
            mHotfixProcessor = HotfixProcessorFactory.createProcessor(activity, type);
        }
        return mHotfixProcessor != null && mHotfixProcessor.rollback();
    }


}
