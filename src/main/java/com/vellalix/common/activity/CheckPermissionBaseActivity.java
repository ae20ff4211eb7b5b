/*
 * Runs a startup permission chain for an activity: storage read and write first, then phone state,
 * then write settings, and finally enterApp, which subclasses implement. Each step either requests
 * its permission with its own request code (1, 3 or 5) and waits, or moves straight on when the
 * permission is already granted or the device is below Android 6.0. onRequestPermissionsResult
 * picks the chain up again by request code. Denied storage shows a PermissionDialog that offers to
 * leave the app or open settings, while the phone state and write settings results continue the
 * chain whatever the answer.
 */
package com.vellalix.common.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.vellalix.common.base.BaseActivity;
import com.vellalix.common.tools.Util_V2;
import com.vellalix.common.tools.crashcontrol.LogBean;
import com.vellalix.common.tools.crashcontrol.LogControlUtil;
import com.vellalix.commonbusiness.common.tools.PermissionDialog;
import com.alvovo.vellalix.R;

/**
 *
 * 开机页权限控制父类
 *
 */

public abstract class CheckPermissionBaseActivity extends BaseActivity {

    /**
     * Set to true only right before enterApp is called, and never reset here.
     */
    protected boolean hasPermissionSuccess;

    /**
     * 检查存储权限
     */
    public void checkStoragePermission() {
        // Entry point of the chain, called by subclasses; each step writes a log entry through
        // LogControlUtil before it checks anything.
        LogControlUtil.addLogBeanForWelcom(this, new LogBean("checkStoragePermission"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 6.0才用动态权限
            boolean permission1 = ContextCompat.checkSelfPermission(mContext, Manifest.permission
                    .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
            boolean permission2 = ContextCompat.checkSelfPermission(mContext, Manifest.permission
                    .READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
            // If either storage permission is missing, both are requested together under code 1,
            // which onRequestPermissionsResult maps back to this step.
            if (permission1 || permission2) {
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                ActivityCompat.requestPermissions(this, permissions, 1);
            } else {
                checkPhoneStatePermission();
            }
        } else {
            checkPhoneStatePermission();
        }
    }

    /**
     * 检查手机识别码权限
     */
    private void checkPhoneStatePermission() {
        LogControlUtil.addLogBeanForWelcom(this, new LogBean("checkPhoneStatePermission"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 6.0才用动态权限
            boolean permission1 = ContextCompat.checkSelfPermission(mContext, Manifest.permission
                    .READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED;
            if (permission1) {
                String[] permissions = {Manifest.permission.READ_PHONE_STATE};
                // Code 3: onRequestPermissionsResult moves on to the write settings step whether
                // or not this permission is granted.
                ActivityCompat.requestPermissions(this, permissions, 3);
            } else {
                checkWriteSettingPermission();
            }
        } else {
            checkWriteSettingPermission();
        }
    }

    /**
     * 检查修改系统设置权限
     */
    private void checkWriteSettingPermission() {
        LogControlUtil.addLogBeanForWelcom(this, new LogBean("checkWriteSettingPermission"));
        // Debug builds, as judged by Util_V2.isApkInDebug, skip this check and go straight to
        // enterApp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Util_V2.isApkInDebug(mContext)) {
            //6.0才用动态权限
            boolean permission1 = ContextCompat.checkSelfPermission(mContext, Manifest.permission
                    .WRITE_SETTINGS) != PackageManager.PERMISSION_GRANTED;
            if (permission1) {
                String[] permissions = {Manifest.permission.WRITE_SETTINGS};
                // Code 5: any result, granted or not, leads to enterApp.
                ActivityCompat.requestPermissions(this, permissions, 5);
            } else {
                hasPermissionSuccess = true;
                enterApp();
            }
        } else {
            hasPermissionSuccess = true;
            enterApp();
        }
    }

    /**
     * Shared by storagePermissionDialog: the left button finishes the activity, and the right
     * button opens this app's system details page so the user can grant storage there.
     */
    PermissionDialog.PermissionListener listener = new PermissionDialog.PermissionListener() {
        @Override
        public void onLeftBtn(PermissionDialog dialog) {
            dialog.dismiss();
            CheckPermissionBaseActivity.this.finish();
        }

        @Override
        public void onRightBtn(PermissionDialog dialog) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            CheckPermissionBaseActivity.this.startActivity(intent);
            dialog.dismiss();
        }
    };

    /**
     * 直接拒绝权限对话框
     */
    private void storagePermissionDialog() {
        PermissionDialog permissionDialog = new PermissionDialog(mContext);
        permissionDialog.setMessage(R.string.login_permission_storage);
        // Only the left label is set here; the right button's label comes from PermissionDialog,
        // and it still opens settings through listener.
        permissionDialog.setLeftBtn("退出应用");
        permissionDialog.setListener(listener);
        permissionDialog.show();
    }

    /**
     * 点击不再提醒的对话框
     */
    private void storagePermissionDialog1() {
        PermissionDialog permissionDialog = new PermissionDialog(mContext);
        permissionDialog.setMessage(R.string.login_permission_storage1);
        permissionDialog.setLeftBtn("去设置");
        permissionDialog.setRightBtn("确定");
        // In this dialog the left button opens settings, and the right button dismisses it and
        // requests storage again under code 1, which re-enters the storage result handling below.
        permissionDialog.setListener(new PermissionDialog.PermissionListener() {
            @Override
            public void onLeftBtn(PermissionDialog dialog) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                CheckPermissionBaseActivity.this.startActivity(intent);
                dialog.dismiss();
            }

            @Override
            public void onRightBtn(PermissionDialog dialog) {
                dialog.dismiss();
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                ActivityCompat.requestPermissions(CheckPermissionBaseActivity.this, permissions, 1);
            }
        });
        permissionDialog.show();
    }

    @Override
    public void reload() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted, so the log guards the index
        // before reading it.
        LogControlUtil.addLogBeanForWelcom(this, new LogBean("onRequestPermissionsResult", "requestCode=" + requestCode + "grantResults[0]=" + (grantResults.length > 0 ? grantResults[0] : "")));
        if (requestCode == 1) {
            int i;
            try {
                // Only the first result, for write storage, decides the outcome; the read storage
                // result is not checked.
                i = grantResults[0];
            } catch (Exception e) {
                e.printStackTrace();
                i = 0;
            }
            if (i == PackageManager.PERMISSION_GRANTED) {
                checkPhoneStatePermission();
            } else {
                // 判断是否需要弹出权限对话框
                boolean b1 = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                boolean b2 = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                // shouldShowRequestPermissionRationale returns false for both permissions when the
                // user has chosen not to be asked again, so that case gets the dialog that points
                // to settings; otherwise the plain denial dialog is shown.
                if (!b1 && !b2) {
                    storagePermissionDialog1();
                } else {
                    storagePermissionDialog();
                }
            }
        } else if (requestCode == 3) {
            checkWriteSettingPermission();
        } else if (requestCode == 5) {
            hasPermissionSuccess = true;
            enterApp();
        }

    }

    /**
     * Called once the chain completes; subclasses open the app from here.
     */
    public abstract void enterApp();

}
