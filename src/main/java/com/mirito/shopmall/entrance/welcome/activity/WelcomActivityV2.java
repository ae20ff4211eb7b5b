package com.mirito.shopmall.entrance.welcome.activity;

import android.os.Bundle;

import com.vellalix.common.AndroidUtil;
import com.vellalix.common.activity.CheckPermissionBaseActivity;
import com.vellalix.commonbusiness.tools.UpdateAppPresenter;

/**
 * 欢迎页: the splash. Walks the permission chain (storage, phone state, write settings), then checks
 * for a new version (UpdateType.启动; the download needs the storage permission) and hands on to
 * the main route.
 */
public class WelcomActivityV2 extends CheckPermissionBaseActivity {

    @Override
    protected void onSubCreate(Bundle savedInstanceState) {
        checkStoragePermission();
    }

    @Override
    public void enterApp() {
        new UpdateAppPresenter(this).update(UpdateAppPresenter.UpdateType.启动.type, new UpdateAppPresenter.OnUpdateEndListener() {
            @Override
            public void onUpdateEnd(boolean isCurrentVersion) {
                AndroidUtil.startMainActivity(WelcomActivityV2.this, true);
            }
        });
    }
}
