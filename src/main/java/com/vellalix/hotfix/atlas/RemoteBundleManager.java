/*
 * Downloads, caches and installs Atlas bundles delivered at runtime, and reports results through
 * RemoteInstallListener. startRemoteBundle is the entry point. It reports success at once when the
 * bundle is already active or its file is already in the external cache. Otherwise it calls
 * downloadRemoteSO, which fetches the URL listed in AtlasManager's remote bundle map into that
 * cache and then hands off to installBundle, which parses and installs the file on a background
 * task. init must run first on the shared instance, because the install, existence and download
 * paths all read mContext.
 */
package com.vellalix.hotfix.atlas;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.taobao.atlas.framework.Atlas;
import android.text.TextUtils;
import android.util.Log;

import com.vellalix.common.tools.ApiUtils;
import com.alvovo.tools.controls.MyProgersssDialog_car;
import com.alvovo.tools.okhttp.callback.FileCallBack;

import java.io.File;
import java.text.NumberFormat;

import okhttp3.Call;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleException;

/**
 * 远程bundle 安装类
 */

public class RemoteBundleManager {
    private static final String TAG = "RemoteBundleManager";
    private Context mContext;
    /**
     * Absolute path of the external cache directory, captured in init. It stays null when that
     * directory is unavailable, and downloadRemoteSO then refuses to start.
     */
    private String mExternalCacheDir;

    /**
     * 初始化
     *
     * @param context
     */
    public void init(Context context) {
        // The context is kept for later calls. isRemoteExist and installBundle look up the cache
        // directory from it each time, while downloads use the path stored below.
        this.mContext = context;
        if (mContext.getExternalCacheDir() != null) {
            mExternalCacheDir = mContext.getExternalCacheDir().getAbsolutePath();
        }
    }

    private static RemoteBundleManager sRemoteBundleManager;

    private RemoteBundleManager() {
    }

    /**
     * Creates the single shared instance on the first call. The init state lives on that instance,
     * so callers must use the same instance they initialized.
     */
    public static RemoteBundleManager getInstance() {
        if (sRemoteBundleManager == null) {
            sRemoteBundleManager = new RemoteBundleManager();
        }
        return sRemoteBundleManager;
    }

    /**
     * 安装远程bundle
     *
     * @param bundleName
     * @return
     */
    public boolean installBundle(final String bundleName, final RemoteInstallListener remoteInstallListener) {
        // Returns false without scheduling anything when the name is empty or no listener is
        // given. Otherwise true means only that the task was queued, and the real outcome arrives
        // later through onSuccess or onFail.
        if (TextUtils.isEmpty(bundleName) || remoteInstallListener == null) {
            return false;
        }
        AsyncTask<Void, Void, Boolean> asyncTask = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                boolean result = true;
                // The file name is derived from the bundle name, so it matches the name that
                // downloadRemoteSO saves under.
                File soFile = new File(mContext.getExternalCacheDir(), getRemoteBundleName(bundleName));
                if (soFile.exists()) {// 本地已经存在bundle则直接安装
                    String localPath = soFile.getAbsolutePath();
                    // Parses the cached file as a package archive. Null means it could not be read
                    // as one, and the install is abandoned with a false result.
                    PackageInfo pinfo = mContext.getPackageManager().getPackageArchiveInfo(localPath, 0);
                    if (pinfo == null) {
                        Log.e("atlas", " 远程bundle 文件无法解析 : " + localPath);
                        return false;
                    }
                    try {
                        // Atlas registers the bundle under the package name read from the archive,
                        // not under the requested bundle name.
                        Atlas.getInstance().installBundle(pinfo.packageName, new File(localPath));
                    } catch (BundleException e) {
                        Log.e("atlas", " 远程bundle 安装失败" + e.getMessage());
                        e.printStackTrace();
                        result = false;
                    }
                } else {
                    Log.e("atlas", " 远程bundle不存在，请确定 : " + soFile.getAbsolutePath());
                    result = false;
                }
                return result;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                if (!result) {
                    if (remoteInstallListener != null) {
                        remoteInstallListener.onFail();
                    }
                } else {
                    remoteInstallListener.onSuccess();
                }
            }
        };
        asyncTask.execute();
        return true;
    }

    /**
     * 判定本地是否已经存在该远程bundle
     *
     * @param bundleName
     * @return
     */
    public boolean isRemoteExist(String bundleName) {
        if (TextUtils.isEmpty(bundleName)) {
            return false;
        }
        File soFile = new File(mContext.getExternalCacheDir(), getRemoteBundleName(bundleName));
        return soFile.exists();
    }

    /**
     * 启动远程bundle
     *
     * @param bundleName
     * @param remoteInstallListener
     * @return
     */
    public boolean startRemoteBundle(String bundleName, RemoteInstallListener remoteInstallListener) {
        // Passes no dialog, so loading runs without any progress UI.
        return this.startRemoteBundle(bundleName, null, remoteInstallListener);
    }

    /**
     * 启动远程bundle
     *
     * @param bundleName
     * @param progersssDialog
     * @param remoteInstallListener
     * @return
     */
    public boolean startRemoteBundle(String bundleName, final MyProgersssDialog_car progersssDialog, final RemoteInstallListener remoteInstallListener) {
        if (TextUtils.isEmpty(bundleName) || remoteInstallListener == null) {
            return false;
        }
        Bundle bundle = Atlas.getInstance().getBundle(bundleName);
        boolean isLoadSuccess = false;
        boolean isBundleExist = isRemoteExist(bundleName);
        // A bundle that is installed and ACTIVE, or a bundle file already in the cache, counts as
        // loaded. Success is then reported synchronously, before this method returns.
        if ((bundle != null && bundle.getState() == Bundle.ACTIVE) || isBundleExist) {// 本地已经完成bundle的加载
            remoteInstallListener.onSuccess();
            isLoadSuccess = true;
        } else {// 开始加载bundle
            if (progersssDialog != null) {
                progersssDialog.setMessage("正在加载新模块...");
            }
            if (progersssDialog != null && !progersssDialog.isShowing()) {
                progersssDialog.show();
            }
            // The wrapping listener keeps the dialog message updated with the percentage text. It
            // closes the dialog before forwarding either final result.
            isLoadSuccess = downloadRemoteSO(bundleName, new RemoteInstallListener() {

                @Override
                public void onFail() {
                    if (progersssDialog != null && progersssDialog.isShowing()) {
                        progersssDialog.dismiss();
                    }
                    remoteInstallListener.onFail();
                }

                @Override
                public void onSuccess() {
                    if (progersssDialog != null && progersssDialog.isShowing()) {
                        progersssDialog.dismiss();
                    }
                    remoteInstallListener.onSuccess();
                }

                @Override
                public void onProgress(String progress) {
                    if (progersssDialog != null) {
                        progersssDialog.setMessage("正在加载新模块" + progress);
                    }
                    if (progersssDialog != null && !progersssDialog.isShowing()) {
                        progersssDialog.show();
                    }
                    remoteInstallListener.onProgress(progress);
                }
            });
            // False here means the download never started, for example because no URL is
            // configured. No callback will follow, so the dialog shown above must be closed now.
            if (!isLoadSuccess) {// 加载失败，取消进度条提示
                if (progersssDialog != null && progersssDialog.isShowing()) {
                    progersssDialog.dismiss();
                }
            }
        }
        return isLoadSuccess;
    }

    /**
     * 下载塞key定义的url到本地
     *
     * @param bundleName
     * @return
     */
    public boolean downloadRemoteSO(final String bundleName, final RemoteInstallListener remoteInstallListener) {
        // Each false return below happens before any request is made and fires no listener
        // callback. True means the request was handed to ApiUtils, and the result arrives through
        // the callbacks.
        if (TextUtils.isEmpty(bundleName)) {
            return false;
        }
        if (TextUtils.isEmpty(mExternalCacheDir)) {
            return false;
        }
        AtlasConfig.RemoteBundleBean remoteBundleBean = (AtlasConfig.RemoteBundleBean) AtlasManager.getRemoteBundleMap().get(bundleName);
        if (remoteBundleBean == null) {
            return false;
        }
        String url = remoteBundleBean.getUrl();
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // The file is written into the cached external directory under the derived library name,
        // the same place that installBundle and isRemoteExist look.
        ApiUtils.downLoadFile(mContext, url, new FileCallBack(mExternalCacheDir, getRemoteBundleName(bundleName)) {
            @Override
            public void onNetworknotvalide() {
                if (remoteInstallListener != null) {
                    remoteInstallListener.onFail();
                }
            }

            @Override
            public void inProgress(float progress, long total) {
                // The progress fraction is formatted as a percentage string, for example 0.25
                // becomes "25%" in a typical locale. Listeners receive that string.
                Log.e(TAG, "download patch:" + NumberFormat.getPercentInstance().format(progress));
                if (remoteInstallListener != null) {
                    remoteInstallListener.onProgress(NumberFormat.getPercentInstance().format(progress));
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                Log.e(TAG, "patch error:" + e.getMessage());
                if (remoteInstallListener != null) {
                    remoteInstallListener.onFail();
                }
            }

            @Override
            public void onResponse(File file) {
                if (!file.exists()) {
                    if (remoteInstallListener != null) {
                        remoteInstallListener.onFail();
                    }
                } else {
                    // A finished download continues into installBundle, so the final onSuccess or
                    // onFail comes from the install task, not from this callback.
                    installBundle(bundleName, remoteInstallListener);
                }
            }
        });
        return true;
    }

    /**
     * 判定某个bundle的状态
     *
     * @param bundleName
     * @return true bundle存在且处于ACTIVE状态，否则false
     */
    public boolean isBundleActive(String bundleName) {
        Bundle bundle = Atlas.getInstance().getBundle(bundleName);
        // True only when Atlas knows the bundle and its state is exactly ACTIVE. Any other OSGi
        // state counts as inactive.
        if (bundle == null || Bundle.ACTIVE != bundle.getState()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 获取远程bundle的信息
     *
     * @param bundleName
     * @return
     */
    public AtlasConfig.RemoteBundleBean getRemoteBundleInfo(String bundleName) {
        // Returns null for an empty name, a missing or empty remote map, or a name that has no
        // entry.
        if (TextUtils.isEmpty(bundleName) || AtlasManager.getRemoteBundleMap() == null || AtlasManager.getRemoteBundleMap().isEmpty()) {
            return null;
        }
        return (AtlasConfig.RemoteBundleBean) AtlasManager.getRemoteBundleMap().get(bundleName);
    }

    /**
     * Maps a bundle name to its cache file name by replacing dots with underscores and wrapping it
     * as a native library name. For example, "com.demo.home" becomes "libcom_demo_home.so", and an
     * empty name gives an empty string.
     */
    private String getRemoteBundleName(String bundleName) {
        if (TextUtils.isEmpty(bundleName)) {
            return "";
        }
        return "lib" + bundleName.replace(".", "_") + ".so";
    }
}
