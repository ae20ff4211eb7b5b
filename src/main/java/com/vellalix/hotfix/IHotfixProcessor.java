/*
 * The contract HotfixManager calls: downloadPatch takes an RSPatchDown and a UI listener, and
 * rollback takes nothing; both return booleans.
 */
package com.vellalix.hotfix;

import android.app.Activity;

import com.vellalix.common.rsbean.RSPatchDown;
import com.vellalix.hotfix.atlas.AtlasHotfixUIListener;

public interface IHotfixProcessor {


    boolean downloadPatch(Activity activity, RSPatchDown patchDown, AtlasHotfixUIListener AtlasCustomUI);

    boolean rollback();
}
