/*
 * Asks the server for a hot-fix patch instruction and passes it to HotfixManager. The strategy in
 * the response decides whether the installed patch is rolled back or the patch in the response is
 * applied. Server errors and exceptions report onHotfixFailed to the listener when one is given.
 */
package com.vellalix.common.tools;

import android.app.Activity;

import com.vellalix.common.callback.ModelCallback;
import com.vellalix.common.rqbean.RQBatchDown;
import com.vellalix.common.rsbean.RSPatchDown;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.hotfix.HotfixManager;
import com.vellalix.hotfix.atlas.AtlasConfig;
import com.vellalix.hotfix.atlas.AtlasHotfixUIListener;
import com.alvovo.tools.utils.AppConfig;

import okhttp3.Request;

public class RepairPresenterV2 {

    private Activity mContext;

    public RepairPresenterV2(Activity context) {
        this.mContext = context;
    }

    /**
     * Both HotfixManager calls use the hot-fix type read from AppConfig under the key
     * "hothix_type".
     */
    private void getHotRepairInfo(final Activity mActivity, final AtlasHotfixUIListener listener) {
        String url = ApiUrls.下发补丁.getAuthorUrl();
        RQBatchDown rq = new RQBatchDown(mActivity);
        ApiUtils.post(mActivity, url, rq, new ModelCallback() {

            @Override
            public void onSuccess(RSBase data) {
                // The cast relies on getModleClass, which has the response parsed as RSPatchDown.
                RSPatchDown patchDown = (RSPatchDown) data;
                if (patchDown != null && patchDown.data != null) {
                    // A response that is null, has no data, or is not successful ends here without
                    // the listener being told.
                    if (patchDown.success) {
                        // The rollback call does not receive the listener; only solvePatch is
                        // given it.
                        if (patchDown.data.strategy == AtlasConfig.RepairStrategy.撤销热修复.strategy) {
                            HotfixManager.getInstance().rollbackPatch(mActivity, AppConfig.getInstance().getString("hothix_type"));
                        } else {
                            HotfixManager.getInstance().solvePatch(mActivity, AppConfig.getInstance().getString("hothix_type"), patchDown, listener);
                        }
                    }
                }
            }

            @Override
            protected Class<?> getModleClass() {
                return RSPatchDown.class;
            }

            @Override
            public void before(Request request) {

            }

            @Override
            public void after() {

            }

            @Override
            public void onNetworknotvalide() {

            }

            @Override
            public void onSericeErr(RSBase data) {
                //执行失败代码
                if (listener != null) {
                    listener.onHotfixFailed();
                }

            }

            @Override
            public void onSericeExp(Exception ex) {
                //执行失败代码
                if (listener != null) {
                    listener.onHotfixFailed();
                }
            }
        });
    }

    public void repair(final AtlasHotfixUIListener listener) {
        getHotRepairInfo(mContext,listener);
    }

    /**
     * Passes a null listener, so failures are not reported.
     */
    public void repair() {
        repair(null);
    }
}
