/*
 * Lets the user download and install a newer APK from a dialog. The constructor reads the static
 * isForced once to label the cancel button, so callers must set it before building the dialog.
 * Tapping the update button calls download(), which saves the file through ApiUtils into
 * getApkDir(). The FileCallBack then drives the progress views. On failure it restores the
 * buttons; on success it tells OnUpdateListener, calls install(), and then dismisses unless the
 * update is forced. removeOldApk() later finds the saved files by the same prefix and suffix.
 */
package com.vellalix.commonbusiness.common.tools;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvovo.tools.okhttp.callback.FileCallBack;
import com.alvovo.tools.okhttp.request.RequestCall;
import com.alvovo.tools.utils.ToastUtils;
import com.alvovo.vellalix.R;
import com.vellalix.common.tools.ApiUtils;

import java.io.File;

import okhttp3.Call;

/**
 * Offers a new version: "立即更新" downloads the APK (with progress) into the public download
 * folder and hands it to the system installer. The other button cancels; in a forced update it
 * quits instead. The back key goes only to the {@link OnBackKeyClickListener}.
 */
public class UpdateDialog extends Dialog implements View.OnClickListener {

    /**
     * Whether the update on offer must be installed; set before the dialog is built.
     */
    public static boolean isForced = false;

    /**
     * The download name and removeOldApk() share these parts: versionCode 57 is saved as
     * "update_57.apk", which removeOldApk() parses back to 57.
     */
    private static final String APK_PREFIX = "update_";
    private static final String APK_SUFFIX = ".apk";

    private final Context context;
    private final String downloadUrl;
    private final int versionCode;
    private final OnUpdateListener onUpdateListener;
    private OnBackKeyClickListener onBackKeyClickListener;

    private TextView tvInfo;
    private ProgressBar progressBar;
    private TextView tvProgress;
    private TextView btnCancel;
    private TextView btnUpdate;
    /**
     * Stays null until the first download starts; it is kept so the cancel button can stop a
     * running download.
     */
    private RequestCall downloadCall;

    public interface OnUpdateListener {
        /**
         * @param status true: a forced update was refused, the app must quit; false: the user
         *               chose to update later
         */
        void onCancleUpdate(boolean status);

        /**
         * The APK is downloaded and goes to the installer.
         */
        void onDownLoadOver();
    }

    public interface OnBackKeyClickListener {
        void onBackKeyCLick();
    }

    /**
     * isForced is read only here for the button label; onClick and onResponse read its current
     * value each time.
     */
    public UpdateDialog(Context context, String downloadUrl, String updateInfo, int versionCode, OnUpdateListener onUpdateListener) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.downloadUrl = downloadUrl;
        this.versionCode = versionCode;
        this.onUpdateListener = onUpdateListener;
        setContentView(R.layout.dialog_common_update);
        // Touching outside the dialog does not close it; the back key is handled separately in
        // onKeyDown.
        setCancelable(false);
        tvInfo = (TextView) findViewById(R.id.tv_update_info);
        progressBar = (ProgressBar) findViewById(R.id.pb_update);
        tvProgress = (TextView) findViewById(R.id.tv_update_progress);
        btnCancel = (TextView) findViewById(R.id.btn_update_cancel);
        btnUpdate = (TextView) findViewById(R.id.btn_update_ok);
        tvInfo.setText(updateInfo);
        btnCancel.setText(isForced ? R.string.common_update_quit : R.string.common_update_later);
        btnCancel.setOnClickListener(this);
        btnUpdate.setOnClickListener(this);
    }

    public void setOnBackKeyClickListener(OnBackKeyClickListener onBackKeyClickListener) {
        this.onBackKeyClickListener = onBackKeyClickListener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (onBackKeyClickListener != null) {
                onBackKeyClickListener.onBackKeyCLick();
            }
            // The back key is consumed even when no listener is set, so it never closes the
            // dialog.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_update_cancel) {
            // A running download is stopped before the dialog goes.
            if (downloadCall != null) {
                downloadCall.cancel();
            }
            dismiss();
            if (onUpdateListener != null) {
                // The listener gets true only in a forced update, its signal that the app must
                // quit.
                onUpdateListener.onCancleUpdate(isForced);
            }
        } else if (v.getId() == R.id.btn_update_ok) {
            download();
        }
    }

    private void download() {
        File dir = getApkDir();
        // The mkdirs() result is not checked: it returns false when the folder already exists,
        // which is fine.
        dir.mkdirs();
        // Disabling the button stops a second tap from starting a second download of the same
        // file; onDownloadFailed() and a forced success enable it again.
        btnUpdate.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        tvProgress.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        tvProgress.setText("0%");
        downloadCall = ApiUtils.downLoadFile(context, downloadUrl, new FileCallBack(dir.getAbsolutePath(), APK_PREFIX + versionCode + APK_SUFFIX) {
            @Override
            public void onNetworknotvalide() {
                ToastUtils.show(context, R.string.common_network_unavailable);
                onDownloadFailed();
            }

            @Override
            public void inProgress(float progress, long total) {
                // progress is taken as a fraction and the cast truncates it: 0.456 becomes 45 and
                // shows "45%".
                int percent = (int) (progress * 100);
                progressBar.setProgress(percent);
                tvProgress.setText(percent + "%");
            }

            @Override
            public void onError(Call call, Exception e) {
                ToastUtils.show(context, R.string.common_update_failed);
                onDownloadFailed();
            }

            @Override
            public void onResponse(File file) {
                if (onUpdateListener != null) {
                    // The listener is told before the installer is started.
                    onUpdateListener.onDownLoadOver();
                }
                install(file);
                // a forced update stays on screen until the new version replaces this one
                if (isForced) {
                    btnUpdate.setEnabled(true);
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * Puts the dialog back in its state before download() so the user can retry.
     */
    private void onDownloadFailed() {
        btnUpdate.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        tvProgress.setVisibility(View.GONE);
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the stored context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".updatefileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    static File getApkDir() {
        // The public Download folder on external storage, shared by download() and removeOldApk().
        return new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * Deletes the downloaded APKs of this version and older ones: they are installed already.
     */
    public static void removeOldApk(int version) {
        // listFiles() returns null when the folder is missing or cannot be read.
        File[] files = getApkDir().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (name.startsWith(APK_PREFIX) && name.endsWith(APK_SUFFIX)) {
                try {
                    // "update_57.apk" yields "57". A name whose middle is not a number throws and
                    // is skipped, so other files with the same prefix are left alone.
                    int apkVersion = Integer.parseInt(name.substring(APK_PREFIX.length(), name.length() - APK_SUFFIX.length()));
                    // The comparison is <=, so the APK of the installed version is deleted as
                    // well.
                    if (apkVersion <= version) {
                        file.delete();
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
    }
}
