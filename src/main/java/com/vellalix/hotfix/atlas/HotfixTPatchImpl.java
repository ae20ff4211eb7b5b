/*
 * Downloads and applies an Atlas tpatch hot fix in two stages. The first download is a JSON config
 * that is parsed and handed to AtlasManager; the installed version name then selects the patch zip
 * URL, or the base URL in rollback-then-update mode. The zip is reused from the cache folder if
 * present, otherwise downloaded, then unzipped and merged with AtlasUpdater on an IO thread. The
 * outcome comes back to the main thread as an AtlasUpdateException. A static flag blocks a second
 * run while one is in flight, and the failure and completion paths clear it.
 */
package com.vellalix.hotfix.atlas;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.vellalix.common.rsbean.RSPatchDown;
import com.vellalix.common.tools.ApiUtils;
import com.vellalix.commonbusiness.common.tools.Util_V1_V2;
import com.vellalix.hotfix.IHotfixProcessor;
import com.google.gson.Gson;
import com.alvovo.tools.okhttp.callback.FileCallBack;
import com.taobao.atlas.dex.util.FileUtils;
import com.taobao.atlas.update.AtlasUpdater;
import com.taobao.atlas.update.exception.MergeException;
import com.taobao.atlas.update.model.UpdateInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import okhttp3.Call;

import org.osgi.framework.BundleException;

public class HotfixTPatchImpl implements IHotfixProcessor {
    private static final String TAG = "atlas";
    /**
     * External cache path resolved once; both downloads are given it as their target folder and
     * the zip is unpacked into it, so the config, zip, update JSON and tpatch share one directory.
     */
    private String mExternalCacheDir;
    /**
     * Static and volatile, so every instance shares it. downloadPatch sets it before starting;
     * while it is true further calls return false and start nothing.
     */
    private static volatile boolean isTpatchUpdating = false;
    private static final String PATCH_SUFFIX = "zip";
    //最后检查升级的时间
    private static volatile long sLastCheckTime = 0;

    public static long getsLastCheckTime() {
        return sLastCheckTime;
    }

    public static void setsLastCheckTime(long sLastCheckTime) {

        HotfixTPatchImpl.sLastCheckTime = sLastCheckTime;
    }

    public HotfixTPatchImpl(Activity activity) {
        this.mExternalCacheDir = activity.getExternalCacheDir().getAbsolutePath();
    }

    @Override
    public boolean downloadPatch(final Activity activity, RSPatchDown rsPatchDown, AtlasHotfixUIListener atlasHotfixUIListener) {
        boolean result = false;

        if (rsPatchDown != null && rsPatchDown.data != null) {
            String tpatchUrl = rsPatchDown.data.downloadUrl;
            if (!TextUtils.isEmpty(tpatchUrl)) {
                Log.e("TAG", "isTpatchUpdating : " + isTpatchUpdating);
                if (!isTpatchUpdating) {
                    // Set before the asynchronous download starts, so a call arriving while it
                    // runs is rejected.
                    isTpatchUpdating = true;
                    Log.e(TAG, "downloadPatch ");
                    result = downloadPatchFile(activity, tpatchUrl, false, atlasHotfixUIListener);
                    return true;
                }
            }
        }
        return result;
    }

    @Override
    public boolean rollback() {
        AtlasManager.rollback();
        return true;
    }

    // 检测下载URL后缀名是否是zip
    private boolean verifyUrl(String downloadUrl){
        if(TextUtils.isEmpty(downloadUrl)){
            return false;
        }else{
            String suffix = downloadUrl.substring(downloadUrl.lastIndexOf(".")+1);
            if(PATCH_SUFFIX.equals(suffix)){
                return true;
            }
        }
        return  false;
    }
    // 检验文件是否有效
    private boolean verifyFile(File zipFile){
        if(zipFile!=null && zipFile.exists()){
            return true;
        }
        return false;
    }


    /**
     * Stage one: the file fetched here is the JSON config, not the patch. On response it is
     * checked, parsed, used to pick the patch URL and skipped if that URL is already marked;
     * otherwise it goes on to the zip stage. force is only passed through. Always returns true.
     */
    private boolean downloadPatchFile(final Activity context, String downloadUrl, final boolean force, final AtlasHotfixUIListener atlasHotfixUIListener) {
        ApiUtils.downLoadFile(context, downloadUrl, new FileCallBack(mExternalCacheDir, getFileName(downloadUrl)) {
            @Override
            public void onNetworknotvalide() {
                // No network: the flag is cleared without a UI callback.
                isTpatchUpdating = false;
            }

            @Override
            public void inProgress(float progress, long total) {
                Log.e(TAG, "download patch:" + NumberFormat.getPercentInstance().format(progress));
            }

            @Override
            public void onError(Call call, Exception e) {
                Log.e(TAG, "patch error:" + e.getMessage());
                isTpatchUpdating = false;
            }

            @Override
            public void onResponse(File file) {
                Log.e(TAG, "downloadPatchFile onResponse ");
                //文件损坏
                if (!verifyFile(file)) {
                    if (atlasHotfixUIListener != null) {
                        atlasHotfixUIListener.onHotfixFailed();
                    }
                    isTpatchUpdating = false;
                    return;
                }

                // Parsing must come before getVersionPatchDownUrl, which queries AtlasManager for
                // the patch map and rollback settings this call sets.
                if (!cacheAtlasConfig(file)) {
                    if (atlasHotfixUIListener != null) {
                        atlasHotfixUIListener.onHotfixFailed();
                    }
                    isTpatchUpdating = false;
                    return;
                }
                String tpatchUrl = getVersionPatchDownUrl(context);
                if (TextUtils.isEmpty(tpatchUrl)) {
                    if (atlasHotfixUIListener != null) {
                        atlasHotfixUIListener.onHotfixFailed();
                    }
                    isTpatchUpdating = false;
                    return;
                }
                //当前版本已升级
                if (isUpdated(tpatchUrl)) {
                    Log.e(TAG, "isUpdated tpatchUrl ： " + tpatchUrl);
                    isTpatchUpdating = false;
                    return;
                }
                syncUpzipExistFile(context, tpatchUrl, force, atlasHotfixUIListener);
            }
        });
        return true;
    }


    //syncUpzip前先判断有无补丁文件，没有则先下载
    private void syncUpzipExistFile(Context context, String tpatchUrl, boolean force, AtlasHotfixUIListener atlasHotfixUIListener) {
        String tpatchfileName = getFileName(tpatchUrl);
        // NOTE: 补丁包是否存在
        File tpatchFile = new File(mExternalCacheDir, tpatchfileName);
        if (!verifyFile(tpatchFile)) {
            Log.e(TAG, "syncUpzipExistFile patchFile not exist!");
            downVersionPatch(context, tpatchUrl, force, atlasHotfixUIListener);
        } else {
            Log.e(TAG, "syncUpzipExistFile patchFile exist!");
            syncUpzip(context, tpatchFile, force, atlasHotfixUIListener);
        }
    }

    /**
     * 处理重启或只弹窗逻辑
     */
    protected boolean procRestartConfig(Context context, AtlasHotfixUIListener atlasHotfixUIListener) {
        Boolean result = false;
        if (context == null) {
            Log.e(TAG, "procRestartConfig context is null");
            return result;
        }
        AtlasConfig.RestartConfig restartConfig = AtlasManager.getRestartConfig();
        if (restartConfig == null) {
            Log.e(TAG, "procRestartConfig restartConfig is null");
            return result;
        }
        boolean _force = restartConfig.isForce();
        boolean _alert = restartConfig.isAlert();
        String describe = restartConfig.getDescribe();
        if (_force) {
            if (_alert) {
                Log.e(TAG, "procRestartConfig isForce : true , isAlert : true");
                if (atlasHotfixUIListener != null) {
                    atlasHotfixUIListener.onHotfixSuccess(describe, _alert, _force);
                }
            } else {
                Log.e(TAG, "procRestartConfig isForce : true , isAlert : false");
                AtlasManager.restartProcess(context);
            }
            result = true;
            return result;
        } else {
            if (_alert) {
                Log.e(TAG, "procRestartConfig isForce : false , isAlert : true");
                if (atlasHotfixUIListener != null) {
                    atlasHotfixUIListener.onHotfixSuccess(describe, _alert, _force);
                }
            } else {
                Log.e(TAG, "procRestartConfig isForce : false , isAlert : false");
            }
        }
        return result;
    }


    /**
     * 下载预期版本补丁包
     *
     * @return true
     */
    protected boolean downVersionPatch(final Context context, String tpatchUrl, final boolean forceStart, final AtlasHotfixUIListener atlasHotfixUIListener) {
        ApiUtils.downLoadFile(context, tpatchUrl, new FileCallBack(mExternalCacheDir, getFileName(tpatchUrl)) {
            @Override
            public void onNetworknotvalide() {
                isTpatchUpdating = false;
                new AtlasUpdateException("onNetworknotvalide 下载补丁包失败!").report(context);
            }

            @Override
            public void inProgress(float progress, long total) {
                Log.e(TAG, "download patch:" + NumberFormat.getPercentInstance().format(progress));
            }

            @Override
            public void onError(Call call, Exception e) {
                isTpatchUpdating = false;
                Log.e(TAG, "patch error:" + e.getMessage());
                if (e != null) {
                    new AtlasUpdateException(e.getMessage()).report(context);
                }
            }

            @Override
            public void onResponse(File file) {
                Log.e(TAG, "downVersionPatch onResponse ");
                if (!verifyFile(file)) {//检测文件是否合法
                    if (atlasHotfixUIListener != null) {
                        atlasHotfixUIListener.onHotfixFailed();
                    }
                    isTpatchUpdating = false;
                    return;
                }
                syncUpzip(context, file, forceStart, atlasHotfixUIListener);
            }
        });
        return true;
    }

    /**
     * Reads the whole file as UTF-8 and parses it with Gson into AtlasConfig. Empty text, JSON
     * null or any exception gives false and leaves AtlasManager unchanged.
     */
    protected boolean cacheAtlasConfig(File newFile) {
        //从文件中读出字符串
        AtlasConfig atlasConfig = null;
        try {
            String infos = "";
            if (!TextUtils.isEmpty(readToString(newFile))) {
                infos = readToString(newFile);
                atlasConfig = new Gson().fromJson(infos, AtlasConfig.class);
            }
            if (atlasConfig == null) {
                return false;
            }
            AtlasManager.setAtlasConfig(atlasConfig);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * In rollback mode returns the base URL, reporting when it is empty. Otherwise looks up the
     * TPatch map by installed version name, e.g. installed "2.3.0" returns the URL of the "2.3.0"
     * entry. Returns null when there is no map or entry.
     */
    protected String getVersionPatchDownUrl(Context context) {
        String downloadUrl = null;
        String versionName = null;
        try {
            versionName = Util_V1_V2.getAppVersionName(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (AtlasManager.isRollbackUpdate()) {
            downloadUrl = AtlasManager.getBaseApUrl();
            if (TextUtils.isEmpty(downloadUrl)) {
                Log.e("Atlas", "update fail : is rollback update but BaseApUpdateUrl is null");
                new AtlasUpdateException("升级策略为先回滚再升级，但补丁配置中 BaseApUpdateUrl ： null").report(context);
            }
        } else {
            Map<String, AtlasConfig.TPatchBean> tPatchBeanMap = AtlasManager.getTPatchMap();
            if (tPatchBeanMap != null) {
                AtlasConfig.TPatchBean currentPatchBean = tPatchBeanMap.get(versionName);
                if (currentPatchBean != null) {
                    downloadUrl = currentPatchBean.getUrl();
                }
            }
        }
        return downloadUrl;
    }

    //从文件中读取数据
    public static String readToString(File file) {
        Long filelength = file.length();
        byte[] filecontent = new byte[filelength.intValue()];
        try {
            FileInputStream in = new FileInputStream(file);
            try {
                in.read(filecontent);
            } finally {
                in.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            return new String(filecontent, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            System.err.println("The OS does not support " + "UTF-8");
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Never returns normally: every outcome is thrown as AtlasUpdateException. The second argument
     * is 0 for "already latest" and "rollback step done", and 1 for success, whose message begins
     * "Update success!"; syncUpzip's observer detects success from that text.
     */
    protected boolean update(Context context) throws AtlasUpdateException {
        String versionName = "";
        try {
            versionName = Util_V1_V2.getAppVersionName(context);
            Log.e(TAG, "update getAppVersionName versionName : " + versionName);
        } catch (Exception e) {
            throw new AtlasUpdateException("获得版本号失败!");
        }
        if (TextUtils.isEmpty(versionName)) {
            throw new AtlasUpdateException("获得版本号失败!");
        }
        UpdateInfo info = null;
        try {
            info = getUpdateInfo(context, versionName);
            Log.e(TAG, "update getUpdateInfo complete");
        } catch (AtlasUpdateException e) {
            throw new AtlasUpdateException(e.getMessage());
        }
        if (info == null) {
            isTpatchUpdating = false;
            Log.e(TAG, "update getUpdateInfo info is null");
            throw new AtlasUpdateException("update-xxx.json 格式错误!");
        }
        File patchFile = new File(context.getExternalCacheDir(), "patch-" +
                info.updateVersion + "@" + info.baseVersion + ".tpatch");
        Log.e(TAG, "patchFile exist : " + patchFile.exists());
        Log.e(TAG, "versionName ： " + versionName + " ， info.updateVersion ： " + info.updateVersion);
        // Already at the target version: both files are removed and nothing is merged.
        if (versionName.equals(info.updateVersion)) {
            isTpatchUpdating = false;
            Log.e(TAG, "update currentVersion is new");
            deleteTPatchFile(getTpatchDesUpdateFile(context, versionName), patchFile);
            throw new AtlasUpdateException(String.format("%s已是最新版本!", versionName), 0);
        } else if (AtlasManager.isRollbackUpdate()) {
            // In rollback mode only the rollback runs unless the installed version equals
            // baseVersion; the merge below is reached only from the base version.
            if (!versionName.equals(info.baseVersion)) {
                Log.e(TAG, "AtlasManager.isRollbackUpdate() rollback ");
                AtlasManager.rollback();
                isTpatchUpdating = false;
                throw new AtlasUpdateException(String.format("从当前版本%s回滚升级到%s,第一步回滚结束!", versionName, info.updateVersion), 0);
            }
        }
        try {
            AtlasUpdater.update(info, patchFile);
            // Recomputes the same URL that downloadPatchFile checked with isUpdated, so the marked
            // key matches that lookup.
            markUpdated(getVersionPatchDownUrl(context));
            Log.e(TAG, "update complete");
        } catch (MergeException e) {
            e.printStackTrace();
            Log.e(TAG, "update update fail by MergeException");
            throw new AtlasUpdateException("AtlasUpdater.update throw MergeException!");
        } catch (BundleException e) {
            e.printStackTrace();
            Log.d(TAG, "update update fail by BundleException");
            throw new AtlasUpdateException("AtlasUpdater.update throw BundleException!");
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "update update fail by Exception");
            throw new AtlasUpdateException(e.getMessage());
        } finally {
            Log.e(TAG, "update finally delete file");
            // Runs after success and after failure, so the update JSON and tpatch never outlive
            // one attempt.
            deleteTPatchFile(getTpatchDesUpdateFile(context, versionName), patchFile);
        }
        Log.e(TAG, "update update AtlasUpdateException success");
        // Reached only when the merge did not throw.
        throw new AtlasUpdateException("Update success! " + versionName + "_to_" + info.updateVersion, 1);
    }


    private boolean isUpdated(String tpatchUrl) {
        // A missing entry counts as not updated.
        return null == AtlasManager.getsUpdatedTable().get(tpatchUrl) ? false : ((Boolean) AtlasManager.getsUpdatedTable().get(tpatchUrl)).booleanValue();
    }

    private void markUpdated(String tpatchUrl) {
        AtlasManager.getsUpdatedTable().put(tpatchUrl, true);
    }

    private void deleteTPatchFile(File desUpdateFile, File patchFile) {
        if (desUpdateFile != null && desUpdateFile.exists()) {
            desUpdateFile.delete();
        }
        if (patchFile != null && patchFile.exists()) {
            patchFile.delete();
        }
    }

    /**
     * Normally "update-<installed>.json"; in rollback mode the base AP version is used instead,
     * e.g. base "2.3.0" gives "update-2.3.0.json". Throws when rollback mode has no base version.
     */
    private File getTpatchDesUpdateFile(Context context, String versionName) throws AtlasUpdateException {
        String deseireVersion = versionName;
        if (AtlasManager.isRollbackUpdate()) {
            deseireVersion = AtlasManager.getBaseApVersion();
            if (TextUtils.isEmpty(deseireVersion)) {
                Log.e("Atlas", "update fail : is rollback update but baseApVersion is null");
                throw new AtlasUpdateException("update fail : is rollback update but baseApVersion is null!");
            }
            Log.e("Atlas", "当前版本不是基线版本  currentVersionName ： " + versionName + " , baseVersionName : " + deseireVersion);
        }
        return new File(context.getExternalCacheDir(), "update-" + deseireVersion + ".json");
    }

    /**
     * Parsed with fastjson. A missing file or a parse failure throws; a null result is handled by
     * update.
     */
    private UpdateInfo getUpdateInfo(Context context, String versionName) throws AtlasUpdateException {
        File updateFile = getTpatchDesUpdateFile(context, versionName);
        if (updateFile != null && updateFile.exists()) {
            try {
                UpdateInfo updateInfo = JSON.parseObject(new String(FileUtils.readFile(updateFile)), UpdateInfo.class);
                return updateInfo;
            } catch (Exception e) {
                e.printStackTrace();
                throw new AtlasUpdateException("update-xxx.json 格式错误!");
            }
        } else {
            Log.e(TAG, "update 更新信息不存在，请先 执行 buildTpatch.sh");
            throw new AtlasUpdateException("update-xxx.json 更新信息不存在!");
        }
    }

    /**
     * Returns false when the installed version name cannot be read or is empty.
     */
    private boolean isLatestVersion(Context context, String versionName) {
        String currentVersionName = null;
        try {
            currentVersionName = Util_V1_V2.getAppVersionName(context);
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(currentVersionName)) {
            return false;
        }
        if (currentVersionName.equals(versionName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Unzip and update run on the IO scheduler and their single result arrives on the main thread.
     * There the flag is cleared, the zip deleted and the result reported; on success the restart
     * config decides, with a restart on screen-on as fallback.
     */
    private void syncUpzip(final Context context, final File zipFile,
                           final boolean force, final AtlasHotfixUIListener atlasHotfixUIListener) {
        Observer observer = new Observer<AtlasUpdateException>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull AtlasUpdateException callBackObj) {
                isTpatchUpdating = false;
                if (verifyFile(zipFile)) {
                    //压缩已结束或升级已结束，删除压缩包
                    Log.e(TAG, "zipFile zipFile.delete()");
                    zipFile.delete();
                } else {
                    Log.e(TAG, "zipFile verifyFile() false");
                }
                if (callBackObj != null) {
                    callBackObj.report(context);
                }
                // Relies on the message text of update's final throw to tell success from the
                // other outcomes.
                if (callBackObj != null && callBackObj.getMessage() != null
                        && callBackObj.getMessage().contains("Update success!")) {
                    Log.e(TAG, "update success");
                    if (!procRestartConfig(context, atlasHotfixUIListener)) {
                        // Not forced: the restart waits for ScreenState's onScreenOn callback
                        // instead of interrupting the user.
                        new ScreenState(context, new ScreenState.IOnScreenOn() {
                            @Override
                            public void onScreenOn() {
                                AtlasManager.restartProcess(context);
                            }
                        });
                    }
                } else {
                    Log.e(TAG, "update fail");
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Reached only for throwables not caught in subscribe, such as runtime exceptions,
                // so the flag is cleared here too.
                isTpatchUpdating = false;
                e.printStackTrace();

            }

            @Override
            public void onComplete() {

            }
        };
        Observable.create(new ObservableOnSubscribe<AtlasUpdateException>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<AtlasUpdateException> emitter) throws Exception {
                try {
                    upZipFile(zipFile, mExternalCacheDir);
                    Log.e(TAG, "upZipFile complete");
                } catch (IOException e) {
                    e.printStackTrace();
                    emitter.onNext(new AtlasUpdateException("upZipFile 补丁包解压失败!"));
                    // Returning here keeps update from running on a partial extraction.
                    return;
                }
                try {
                    // update ends by throwing, so the catch below emits its result in every case
                    // it covers.
                    HotfixTPatchImpl.this.update(context);
                } catch (AtlasUpdateException e) {
                    isTpatchUpdating = false;
                    e.printStackTrace();
                    emitter.onNext(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Entries are written under folderPath with a 1 KiB buffer. Each target path is checked with
     * ensureInsideFolder before anything is created, and missing parent folders are made first. A
     * failure to open streams is rethrown naming the entry. The zip is closed in finally.
     */
    private void upZipFile(File zipFile, String folderPath) throws IOException {
        ZipFile zfile = new ZipFile(zipFile);
        try {
            Enumeration zList = zfile.entries();
            ZipEntry ze = null;
            byte[] buf = new byte[1024];
            while (zList.hasMoreElements()) {
                ze = (ZipEntry) zList.nextElement();
                if (ze.isDirectory()) {
                    Log.d(TAG, "ze.getName() = " + ze.getName());
                    String dirstr = folderPath + File.separator + ze.getName();
                    dirstr = new String(dirstr.getBytes("8859_1"), "GB2312");
                    Log.d(TAG, "str = " + dirstr);
                    File f = new File(dirstr);
                    // A directory entry is checked before mkdir, so an escaping directory is never
                    // created.
                    ensureInsideFolder(zfile, folderPath, f);
                    f.mkdir();
                    continue;
                }
                Log.d(TAG, "ze.getName() = " + ze.getName());
                File outFile = new File(folderPath, ze.getName());
                // E.g. an entry named "../x" resolves outside the cache folder and throws before
                // any file is opened.
                ensureInsideFolder(zfile, folderPath, outFile);
                OutputStream os = null;
                InputStream is = null;
                try {
                    File parentDir = outFile.getParentFile();
                    if (parentDir != null && !parentDir.exists()) {
                        parentDir.mkdirs();
                    }
                    os = new BufferedOutputStream(new FileOutputStream(outFile));
                    is = new BufferedInputStream(zfile.getInputStream(ze));
                } catch (Exception e) {
                    // The input stream is opened last, so only the output stream can be open when
                    // this runs.
                    closeQuietly(os);
                    throw new IOException("upZipFile entry " + ze.getName(), e);
                }
                try {
                    int readLen = 0;
                    while ((readLen = is.read(buf, 0, 1024)) != -1) {
                        os.write(buf, 0, readLen);
                    }
                } finally {
                    closeQuietly(is);
                    os.close();
                }
            }
        } finally {
            zfile.close();
        }
    }

    private void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first. The
     * separator suffix stops a sibling such as "/cache2/x" passing for base "/cache". The zip is
     * closed before the throw; upZipFile's finally closes it again, which ZipFile allows.
     */
    private void ensureInsideFolder(ZipFile zfile, String folderPath, File target) throws IOException {
        String basePath = new File(folderPath).getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
            zfile.close();
            throw new IOException("zip entry outside of target folder: " + target.getPath());
        }
    }

    private String getFileName(String urlString) {
        String fileName = urlString;
        try {
            int index = urlString.lastIndexOf("/");
            if (index >= 0) {
                fileName = urlString.substring(index + 1, urlString.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
            fileName = "";
        }
        return fileName;
    }

}
