/*
 * Static Android helpers that save one serialized object to external storage, read a file back as
 * UTF-8 text, keep device ids in a content provider, and open the main screen. insert, query,
 * delete and update all build their URI from getDeviceAuthority, so setApplicationId must run
 * before them if the package name is not the wanted prefix. startMainActivity records the current
 * device id, requests purchase column data and then routes to the main screen. Almost every
 * failure is caught and printed rather than thrown, so callers see an empty or unchanged result
 * instead of an exception.
 */
package com.vellalix.common;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;

import com.zenderix.router.ZenderixRouter;
import com.vellalix.RouterRules;
import com.vellalix.common.tools.PurchaseColumnListPresenter;
import com.vellalix.commonbusiness.common.tools.Util_V1_V2;
import com.alvovo.tools.utils.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.Set;

/**
 *
 * Android 平台常用功能工具类
 *
 */
public class AndroidUtil {

    /**
     * Read by getApplicationId on every provider call, so changing it later sends later inserts
     * and queries to a different authority.
     */
    private static String APPLICATION_ID;

    public static void setApplicationId(String applicationIdValue) {
      APPLICATION_ID = applicationIdValue;
    }

    /**
     * sd存 对象保存实现
     *
     * @param object
     * @param root
     */
    public static void saveFile(Object object, String root) {
        // When external storage is not mounted, the method returns without writing anything.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File sdCardDir = Environment.getExternalStorageDirectory();//获取sd卡目录
            File file = new File(sdCardDir, root);
            FileOutputStream outStream = null;
            ObjectOutputStream out = null;
            try {
                // An existing file is never overwritten: the first object saved under a given root
                // wins, and later calls return here with both streams still null.
                if (file.exists()) return;
                file.createNewFile();
                outStream = new FileOutputStream(file);
                // Java serialization is used, so the object must be Serializable; if it is not,
                // writeObject throws an IOException that is caught below, and the file created
                // above remains, so later calls for the same root stop at the exists check.
                out = new ObjectOutputStream(outStream);
                out.writeObject(object);
                out.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (null != outStream)
                        outStream.close();
                    if (null != out)
                        out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * sd存 文件是否存在实现
     *
     * @param filePath
     * @return 是否存在
     */
    public static boolean fileIsExists(String filePath) {
        // Returns true when the path exists, whether it names a file or a directory; a null path
        // makes the File constructor throw, and that yields false.
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 读取文件内容
     *
     * @param path
     * @return 文件内容
     */
    public static String getFileData(String path) {
        // The file is read one char at a time into sb; on a missing file or read error the
        // exception is printed and whatever was read so far is returned, so an unreadable path
        // gives an empty string, never null.
        StringBuffer sb = new StringBuffer();
        BufferedReader br = null;
        try{
            FileInputStream fis = new FileInputStream(path);
            // Bytes are decoded as UTF-8 whatever the platform default charset is.
            InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
            br = new BufferedReader(isr);
            int ch = 0;
            while ((ch = br.read()) > -1) {
                sb.append((char)ch);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    public static void insert(Context context, String deviceId) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("deviceId", deviceId);
        String uriString = "content://" + getDeviceAuthority(context) + "/device";
        Set<String> deviceSet = query(context);
        // query never returns null and returns an empty set when it fails, so a failed query also
        // leads to an insert attempt; deviceId is added only while the provider holds no rows.
        if (deviceSet == null || deviceSet.size() <=0) {
            try {
                resolver.insert(Uri.parse(uriString), values);//在相应的uri中插入数据
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Duplicate rows collapse into one set entry; a missing provider, a null cursor or a thrown
     * exception all give an empty set.
     */
    public static Set<String> query(Context context) {
        ContentResolver resolver = context.getContentResolver();
        String uriString = "content://" + getDeviceAuthority(context) + "/device";
        Uri uri = Uri.parse(uriString);
        Set<String> deviceSet = new HashSet<>();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // If the cursor has no deviceId column, getColumnIndex returns -1 and
                    // getString throws on the first row; that is caught below and the set comes
                    // back empty.
                    String deviceId1 = cursor.getString(cursor.getColumnIndex("deviceId"));
                    deviceSet.add(deviceId1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return deviceSet;
    }

    /**
     * 删除数据
     * @param context
     * @param deviceId
     */
    public static void delete(Context context, String deviceId) {
        ContentResolver resolver = context.getContentResolver();
        String uriString = "content://" + getDeviceAuthority(context) + "/device";
        Uri uri = Uri.parse(uriString);
        try {
            // No selection is passed, so no row filter is sent with the delete; the deviceId
            // parameter plays no part.
            resolver.delete(uri, null, null);//删除用户记录
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other provider helpers this is an instance method, and it targets the fixed row
     * path /device/2 rather than the row holding a given id.
     */
    public void update(Context context, String deviceId) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = Uri.parse("content://" + getDeviceAuthority(context) + "/device/2");
        ContentValues values = new ContentValues();
        values.put("deviceId", deviceId);
        try {
            resolver.update(uri, values, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startMainActivity(Context context, boolean isFinish) {
        // Steps run in this order: record the device id, request purchase column data with a null
        // argument, then navigate.
        insert(context, Util_V1_V2.getDeviceId());
        new PurchaseColumnListPresenter(context).getData(null);
        startAct(context, isFinish);
    }

    private static void startAct(Context context, boolean isFinish) {
        ZenderixRouter.getClient(context).build(RouterRules.CI_MAIN_START_MAIN_ACTIVITY_CLEAR_LIST).navigate();
        if (isFinish) {
            // With isFinish true, context must be an Activity, otherwise this cast throws
            // ClassCastException.
            Activity activity = ((Activity) context);
            activity.finish();
        }
    }

    /**
     * The device provider's authority, "<applicationId>.device.providers": the one place that
     * insert, query, delete and update take it from (DeviceProvider declares it for com.orange).
     */
    public static String getDeviceAuthority(Context context) {
        return getApplicationId(context) + ".device.providers";
    }

    private static String getApplicationId(Context context) {
        // Uses context.getPackageName() when StringUtil.isEmpty(APPLICATION_ID) is true.
        return !StringUtil.isEmpty(APPLICATION_ID) ? APPLICATION_ID : context.getPackageName();
    }

    /**
     * 验证SD卡权限
     */
    public static void verifyStoragePermissions(Activity activity) {
        try {
            //检测是否有写的权限
            int permission = ActivityCompat.checkSelfPermission(activity,
                    "android.permission.WRITE_EXTERNAL_STORAGE");
            // Only the write permission is checked, but both read and write are requested; the
            // result reaches the activity's onRequestPermissionsResult with request code 1.
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，这样就会弹出对话框
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code used by verifyStoragePermissions.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };

}
