/*
 * Applies Atlas hot-fix patches described by JSON files in the app's external cache directory,
 * with file names keyed on the installed version name. update() parses update-<version>.json with
 * fastjson and merges the named tpatch through AtlasUpdater.update. dexPatchUpdate() gets an
 * UpdateInfo from loadDexPatchInfo(), which builds it with org.json via parseDexPatchJson(), then
 * calls AtlasUpdater.dexpatchUpdate and returns a success flag.
 */
package com.vellalix;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.taobao.atlas.bundleInfo.AtlasBundleInfoManager;
import android.taobao.atlas.bundleInfo.BundleListing;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.vellalix.commonbusiness.common.tools.Util_V1_V2;
import com.vellalix.hotfix.atlas.AtlasManager;
import com.vellalix.hotfix.atlas.AtlasUpdateException;
import com.vellalix.hotfix.atlas.ScreenState;
import com.taobao.atlas.dex.util.FileUtils;
import com.taobao.atlas.update.AtlasUpdater;
import com.taobao.atlas.update.exception.MergeException;
import com.taobao.atlas.update.model.UpdateInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.osgi.framework.BundleException;

/**
 * 热修复
 */

public class Updater {
    // Atlas使用demo
    /**
     * 使用tpatch进行增量更新
     */
    public static boolean update(Context context) throws AtlasUpdateException {
        // The version name selects the record file, so any failure reading it aborts with
        // AtlasUpdateException.
        String version;
        try {
            version = Util_V1_V2.getAppVersionName(context);
        } catch (Exception e) {
            e.printStackTrace();
            throw new AtlasUpdateException("Test atla update fail!");
        }
        // 本地读取debug模式的 update记录信息
        File debugUpdateInfoFile = new File(context.getExternalCacheDir(), "update-" + version + ".json");
        // For version 1.2.0 the record is update-1.2.0.json; without it nothing describes the
        // patch, so the method aborts.
        if (!debugUpdateInfoFile.exists()) {
            Log.i("atlas", "update 更新信息不存在，请先 执行 buildTpatch.sh");
            throw new AtlasUpdateException("Test atla update fail!");
        }
        UpdateInfo updateInfo = JSON.parseObject(new String(FileUtils.readFile(debugUpdateInfoFile)), UpdateInfo.class);
        File patchFile = new File(context.getExternalCacheDir(), "patch-" + updateInfo.updateVersion + "@" + updateInfo.baseVersion + ".tpatch");
        try {
            AtlasUpdater.update(updateInfo, patchFile);
        } catch (MergeException e) {
            throw new AtlasUpdateException("Test atla update fail!");
        } catch (BundleException e) {
            e.printStackTrace();
            throw new AtlasUpdateException("Test atla update fail!");
        }

        // ScreenState is handed a callback that restarts the process through AtlasManager when it
        // fires, instead of restarting right after the merge.
        new ScreenState(context, new ScreenState.IOnScreenOn() {
            @Override
            public void onScreenOn() {
                Log.i("atlas", "onScreenOn update update success");
                AtlasManager.restartProcess(context);
            }
        });

        Log.i("atlas", "update update success");

        // Success is also signalled by throwing AtlasUpdateException, with a success message, so
        // this method has no normal return.
        throw new AtlasUpdateException("Test atla update success!");
    }

    /**
     * Copies each update item's srcUnitTag into the unique_tag field of the matching BundleInfo by
     * reflection; a null record, null list, null item or bundle unknown to AtlasBundleInfoManager
     * is skipped.
     */
    private static void rset(UpdateInfo updateInfo) {
        if (updateInfo != null && updateInfo.updateBundles != null) {
            for (UpdateInfo.Item item : updateInfo.updateBundles) {
                if (item != null) {
                    BundleListing.BundleInfo binfo = AtlasBundleInfoManager.instance().getBundleInfo(item.name);
                    if (binfo != null) {
                        setPrivateConst(BundleListing.BundleInfo.class, binfo, "unique_tag", item.srcUnitTag);
                    }
                }
            }
        }
    }

    /**
     * Sets a field declared directly on cls, even a private one; any failure, such as a missing
     * field or a value of the wrong type, is swallowed and leaves obj unchanged with no signal.
     */
    public static void setPrivateConst(Class<?> cls, Object obj, String fieldName, String value) {
        try {
            Field field = cls.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(obj, value);
        } catch (Exception e) {
            // Ignore field.
        }
    }

    private static void toast(final String msg, final Context context) {
        // Posting to the main looper lets this be called from a background thread.
        android.os.Handler h = new android.os.Handler(Looper.getMainLooper());


        h.post(new Runnable() {

            @Override
            public void run() {

                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
        });

    }


    /**
     * Returns true only when AtlasUpdater.dexpatchUpdate completes without throwing; a missing or
     * unparsable record shows a toast and returns false.
     */
    public static boolean dexPatchUpdate(Context context) {
        boolean success = false;
        UpdateInfo updateInfo = loadDexPatchInfo(context);
        if (updateInfo == null) {
            toast("dexpatch 失败，请检查log，按照文档步骤操作",context);
            return success;
        }
        File patchFile = new File(context.getExternalCacheDir(), updateInfo.baseVersion+"@"+updateInfo.baseVersion+".tpatch");
        try {
            AtlasUpdater.dexpatchUpdate(context, updateInfo, patchFile, new AtlasUpdater.IDexpatchMonitor() {
                @Override
                public void merge(boolean dexmerge, String s, long l, String s1) {
                    Log.d("update", "merge: "+dexmerge + " " + s + " " + l + " " + s1);
                }

                @Override
                public void install(boolean dexmerge, String s, long l, String s1) {
                    Log.d("update", "install: "+dexmerge + " " + s + " " + l + " " + s1);
                }
            });
            Log.d("update", "update success");
            success = true;
        }catch (Exception e){
            // Every exception is caught, so failures surface only as the false return and this log
            // entry.
            Log.e("update", "更新失败", e);
        }
        return success;
    }
    /**
     * Returns null, rather than throwing, when the version name is unavailable or empty,
     * dexpatch-<version>.json is absent, or the JSON cannot be parsed.
     */
    private static UpdateInfo loadDexPatchInfo(Context context) {
        String versionName = null;
        try {
            versionName = Util_V1_V2.getAppVersionName(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(versionName)) {
            Log.e("update", "loadDexPatchInfo: versionName is empty !");
            return null;
        }
        Log.e("update","versionName : " + versionName);
        File debugUpdateInfoFile = new File(context.getExternalCacheDir(),"dexpatch-"+versionName+".json");
        if(!debugUpdateInfoFile.exists()){
            Log.e("update", "dexpatch更新信息不存在，将patchs.json push到目录中.");
            Log.e("update","dexpatch文档地址 :https://alibaba.github.io/atlas/update/dexpatch_use_guide.html");
            return null;
        }

        String updateInfoStr = new String(FileUtils.readFile(debugUpdateInfoFile));

        String updateInfoJson = updateInfoStr;
        UpdateInfo info = null;
        try {
            info =  parseDexPatchJson(new JSONObject(updateInfoJson));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Only the first entry of patches is read; baseVersion comes from the top-level object, while
     * dexPatch and bundles come from that entry.
     */
    private static UpdateInfo parseDexPatchJson(JSONObject object) throws JSONException {
        if (object == null) {
            return null;
        }
        JSONArray array = object.getJSONArray("patches");
        JSONObject pathJson = array.getJSONObject(0);

        JSONArray bundles = pathJson.getJSONArray("bundles");

        // A patch with no bundles yields null, treated as no usable patch.
        if (bundles == null || bundles.length() < 1) {
            return null;
        }

        UpdateInfo updateInfo = new UpdateInfo();
        updateInfo.dexPatch = pathJson.optBoolean("dexPatch", true);
        updateInfo.baseVersion = object.getString("baseVersion");
        updateInfo.updateBundles = new ArrayList<>(bundles.length());


        for (int i = 0; i < bundles.length(); i++) {
            JSONObject bundle = bundles.getJSONObject(i);
            // Each bundle needs a dependency array, even an empty one, since getJSONArray throws
            // when the key is absent; elements are cast to String.
            JSONArray dependencyArry = bundle.getJSONArray("dependency");
            List<String> dependencys = new ArrayList<>();
            if(dependencyArry != null && dependencyArry.length() > 0){
                for(int j=0;j<dependencyArry.length();j++) {
                    dependencys.add((String)dependencyArry.get(j));
                }
            }
            UpdateInfo.Item item = new UpdateInfo.Item();
            item.dependency = dependencys;
            // dexpatchVersion, isMainDex, name, unitTag and srcUnitTag are required and throw
            // JSONException when absent; only reset is optional, defaulting to false.
            item.dexpatchVersion = bundle.getLong("dexpatchVersion");
            item.isMainDex = bundle.getBoolean("isMainDex");
            item.reset = bundle.optBoolean("reset", false);
            item.name = bundle.getString("name");

            item.unitTag = bundle.getString("unitTag");
            item.srcUnitTag = bundle.getString("srcUnitTag");

            updateInfo.updateBundles.add(item);
        }
        return updateInfo;
    }
}
