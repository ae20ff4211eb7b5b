/*
 * Handles camera and location runtime permissions for an Activity. For the camera,
 * requestPermission starts the scan activity at once when access is granted. Otherwise it shows a
 * settings dialog when a rationale is due, or asks for the permission. The matching
 * onRequestPermissionsResult overload starts the scanner on grant or shows the dialog. For
 * location, requestLocationPermission stores the listener in mListener and either reports success
 * at once or requests both location permissions; the later result callback reports ok or reject to
 * that stored listener, and onDestroyed clears it.
 */
package com.vellalix.common.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.vellalix.commonbusiness.common.tools.PermissionDialog;
import com.alvovo.vellalix.R;

public class PermissionUtils {

    public interface OnScanListener {
        void onScan(Intent intent);
    }

    /**
     * Same value as PermissionApply.MY_PERMISSION_REQUEST_CAMERA; the camera branch of both result
     * handlers tests this constant.
     */
    public static final int MY_PERMISSION_REQUEST_CAMERA = 2;

    public static PermissionUtils instance;

    /**
     * Synchronized lazy creation. mListener lives on this instance, so a location request and its
     * result must go through the same object.
     */
    public static synchronized PermissionUtils getInstance() {
        if (instance == null)
            instance = new PermissionUtils();

        return instance;
    }

    public void requestPermission(final Activity context, boolean isForwardScan) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // True after an earlier plain denial, where the app shows its own settings dialog. It
            // is false on the first request or after "don't ask again", and those cases go to
            // requestPermissions.
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.CAMERA)) {
                permissionDialog(context);
            } else {
                ActivityCompat.requestPermissions(context,
                        new String[]{Manifest.permission.CAMERA},
                        MY_PERMISSION_REQUEST_CAMERA);
            }
        } else {
            // Already granted: starts the scan activity by class name within this app. CLEAR_TOP
            // reuses a scan activity already in the task by clearing those above it.
            Intent intent = new Intent();
            intent.setClassName(context, "com.orange.v2.activity.EJPZbarScanActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    public void requestPermission(final Activity context, OnScanListener listener) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.CAMERA)) {
                permissionDialog(context);
            } else {
                ActivityCompat.requestPermissions(context,
                        new String[]{Manifest.permission.CAMERA},
                        MY_PERMISSION_REQUEST_CAMERA);
            }
        } else {
            Intent intent = new Intent();
            intent.setClassName(context, "com.orange.v2.activity.EJPZbarScanActivity");
            // Adds the order-number scan extra; a non-null listener receives the intent and
            // decides how to start it.
            intent.putExtra("params_scan_orderno",true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (listener != null) {
                listener.onScan(intent);
            } else
                context.startActivity(intent);
        }
    }

    /**
     * Shared by requestLocationPermission and both result handlers; a new location request
     * replaces any earlier listener.
     */
    private OnPermissionListener mListener;


    public void requestLocationPermission(Activity context, OnPermissionListener listener) {
        mListener = listener;
        // Below API 23 permissions are granted at install time, so success is reported straight
        // away.
        if (Build.VERSION.SDK_INT >= 23) {
            // hasFine and hasCoase are true when that permission is missing, so both false means
            // both are granted.
            boolean hasFine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED;//精确
            boolean hasCoase = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;//粗略

            //没有一个不允许的
            if (!hasFine && !hasCoase) {
                if (mListener != null)
                    mListener.onPermissionOk(PermissionApply.MY_PERMISSIONS_REQUEST_LOCATION);
            } else {
                // Asks for both permissions at once; the result handlers count any single grant as
                // success.
                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, PermissionApply.MY_PERMISSIONS_REQUEST_LOCATION);
            }
        } else {
            if (mListener != null)
                mListener.onPermissionOk(PermissionApply.MY_PERMISSIONS_REQUEST_LOCATION);
        }
    }


    private void permissionDialog(final Context context, int messageId) {
        PermissionDialog dialog = new PermissionDialog(context);
        // A messageId of 0 or less selects the default camera message.
        if (messageId > 0) {
            dialog.setMessage(messageId);
        } else {
            dialog.setMessage(R.string.permission_camera_v1);
        }

        // Fallback used only if reading the app's own package name throws.
        String packageName = "com.orange";
        try {
            packageName = context.getApplicationContext().getPackageName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalPackageName = packageName;
        dialog.setListener(new PermissionDialog.PermissionListener() {
            @Override
            public void onLeftBtn(PermissionDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightBtn(PermissionDialog dialog) {
                // Right button opens this app's details settings page, where the permission can be
                // granted by hand.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", finalPackageName, null);
                intent.setData(uri);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void permissionDialog(final Context context) {
        permissionDialog(context, 0);
    }

    /**
     * True if at least one entry is granted; null or empty gives false, and {DENIED, GRANTED}
     * gives true.
     */
    private static boolean anyGranted(int[] grantResults) {
        if (grantResults == null)
            return false;
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED)
                return true;
        }
        return false;
    }

    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults, Context context, boolean isForwardScan) {
        // The camera branch needs a non-null context; the location branch does not use context.
        if (context != null && requestCode == MY_PERMISSION_REQUEST_CAMERA) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults != null && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission was granted, open the scanner.
                Intent intent = new Intent();
                // Unlike requestPermission, this start sets no CLEAR_TOP flag and no extra.
                intent.setClassName(context, "com.orange.v2.activity.EJPZbarScanActivity");
                context.startActivity(intent);

            } else {
                permissionDialog(context);
            }
        } else if (requestCode == PermissionApply.MY_PERMISSIONS_REQUEST_LOCATION) {
            // An empty array from a cancelled request has no granted entry, so it is reported as a
            // rejection.
            if (anyGranted(grantResults)) {// TODO..申请获取位置权限，只要授予一个就可以
                if (mListener != null)
                    mListener.onPermissionOk(PermissionApply.MY_PERMISSIONS_REQUEST_LOCATION);
            } else {
                if (mListener != null) {
                    mListener.onPermissionReject(PermissionApply.MY_PERMISSIONS_REQUEST_LOCATION);
                }
            }
        }
    }

    /**
     * Same flow as the overload above, but without the permissions array; the scan intent carries
     * the order-number extra and CLEAR_TOP and goes to the optional listener.
     */
    public void onRequestPermissionsResult(int requestCode, int[] grantResults, Context context,OnScanListener listener) {
        if (context != null && requestCode == MY_PERMISSION_REQUEST_CAMERA) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults != null && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission was granted, open the scanner.
                Intent intent = new Intent();
                intent.setClassName(context, "com.orange.v2.activity.EJPZbarScanActivity");
                intent.putExtra("params_scan_orderno",true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (listener != null) {
                    listener.onScan(intent);
                } else
                    context.startActivity(intent);

            } else {
                permissionDialog(context);
            }
        } else if (requestCode == PermissionApply.MY_PERMISSIONS_REQUEST_LOCATION) {
            if (anyGranted(grantResults)) {// TODO..申请获取位置权限，只要授予一个就可以
                if (mListener != null)
                    mListener.onPermissionOk(PermissionApply.MY_PERMISSIONS_REQUEST_LOCATION);
            } else {
                if (mListener != null) {
                    mListener.onPermissionReject(PermissionApply.MY_PERMISSIONS_REQUEST_LOCATION);
                }
            }
        }
    }

    /**
     * Drops the stored location listener, so a later location result reaches no callback and the
     * shared instance stops holding the caller's listener.
     */
    public void onDestroyed() {
        mListener = null;
    }

    public interface OnPermissionListener {
        void onPermissionOk(int requestCode);

        void onPermissionReject(int requestCode);
    }
}
