/*
 * Implements IHotfixProcessor without doing any patch work: downloadPatch and rollback each return
 * false straight away, whatever arguments are passed.
 */
package com.vellalix.hotfix.atlas;

import android.app.Activity;
import android.content.Context;

import com.vellalix.common.rsbean.RSPatchDown;
import com.vellalix.hotfix.IHotfixProcessor;

public class HotfixAPatchImpl implements IHotfixProcessor {

    private Context mContext;

    public HotfixAPatchImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean downloadPatch(Activity activity, RSPatchDown rs, AtlasHotfixUIListener atlasHotfixListener) {
        return false;
    }

    @Override
    public boolean rollback() {
        return false;
    }
}
