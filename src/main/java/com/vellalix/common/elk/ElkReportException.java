/*
 * Checked exception that also reports errors: it turns an exception or a message into an
 * ErrorUploadModel and posts it to the ApiUrls log-collection URL through ApiUtils.post. For
 * exceptions, getFailInfo joins the key=value lines from getDeviceInfo with the stack traces of
 * the exception and its cause chain. The static exception overload queues the whole upload on the
 * main looper, so it can be called from any thread. The message overload sends only when it is
 * already called on the main thread. The instance report checks mNeedReport and then passes this
 * to the exception overload.
 */
package com.vellalix.common.elk;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vellalix.common.callback.ModelCallBackTest;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;
import com.vellalix.commonbusiness.common.tools.Util_V1_V2;
import com.vellalix.person.model.ErrorUploadModel;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ElkReportException extends Exception {

    public static final String TAG = "ElkReportException";

    /**
     * Defaults to true; only the two-argument constructor can turn reporting off.
     */
    private boolean mNeedReport = true;

    public ElkReportException(String detailMessage) {
        super(detailMessage);
    }

    public ElkReportException(String detailMessage, boolean needReport) {
        super(detailMessage);
        mNeedReport = needReport;
    }

    /**
     * Returns true in both branches, so the result does not show whether anything was sent.
     */
    public boolean report(final Context context) {
        if (!mNeedReport) {
            return true;
        } else {
            return report(context, this);
        }
    }

    /**
     * 通过异常上报日志到elk服务器
     */
    public static boolean report(final Context context, final Exception e) {
        Log.e(TAG, "ElkReport report ");
        // Building the report and posting it run later on the main thread, whatever thread calls
        // this. The reflection in getDeviceInfo therefore also runs on the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                final ErrorUploadModel log = ErrorUploadModel.init(getFailInfo(context, e), context);
                ApiUtils.post(context, ApiUrls.上传单条日志.getLogCollectUrl(), log, new ModelCallBackTest(context, false, false, false) {
                    @Override
                    public void onSuccess(RSBase rsBase) {
                        Log.e(TAG, "ElkReport 上传成功 \n log: " + log.toString());
                    }
                });
            }
        });

        // Returns as soon as the work is queued, before any upload is attempted. Success is only
        // logged in onSuccess.
        return true;
    }


    /**
     * 通过msg上报日志到elk服务器，仅在主线程上报
     */
    public static boolean report(final Context context, final String msg) {
        Log.e(TAG, "ElkReport report ");
        // Checks the main thread by comparing thread ids. From any other thread nothing is built
        // or sent and the method returns false, so background callers must post to the main thread
        // themselves.
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            final ErrorUploadModel log = ErrorUploadModel.init(msg, context);
            ApiUtils.post(context, ApiUrls.上传单条日志.getLogCollectUrl(), log, new ModelCallBackTest(context, false, false, false) {
                @Override
                public void onSuccess(RSBase rsBase) {
                    Log.e(TAG, "ElkReport 上传成功 \n log: " + log.toString());
                }
            });
            return true;
        } else
            return false;

    }

    /**
     * 读取错误信息
     */
    private static String getFailInfo(Context context, Exception e) {
        // Device lines come first in HashMap iteration order, which is not fixed, and the stack
        // traces follow.
        StringBuffer sb = new StringBuffer();
        Map<String, String> infos = getDeviceInfo(context);
        for (Map.Entry<String, String> entry : infos.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\n");
        }

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        e.printStackTrace(printWriter);
        Throwable cause = e.getCause();
        // Follows getCause until null and prints each cause's trace into the same writer.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        // Closing flushes the PrintWriter into the StringWriter before its text is read.
        printWriter.close();
        String result = writer.toString();
        sb.append(result);

        return sb.toString();
    }


    /**
     * 获取手机信息
     */
    private static Map<String, String> getDeviceInfo(Context context) {
        // Each value ends with the marker -----, so a versionCode of 12 is stored as 12-----.
        // errTime is the current local time, formatted year-month-day-hour-minute-second with
        // dashes between the parts.
        Map<String, String> infos = new HashMap<String, String>();
        String versionName = Util_V1_V2.getAppVersionName(context);
        int deviceSDKVersion = android.os.Build.VERSION.SDK_INT;
        int appSDKVersion = Util_V1_V2.getAppVersion(context);
        String versionCode = appSDKVersion + "";// 版本号
        infos.put("versionName", versionName + "-----");
        infos.put("versionCode", versionCode + "-----");
        infos.put("currentapiVersion", deviceSDKVersion + "-----");// 当前使用的版本及版本号
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        String aa = formatter.format(new Date());
        infos.put("errTime", aa + "-----");
        // Reads every declared field of android.os.Build through field.get(null). If a read fails
        // or a value is null, the exception is caught and logged, that key is left out, and the
        // loop goes on to the next field.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                infos.put(field.getName(), field.get(null).toString() + "-----");
                Log.d(TAG, field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                Log.e(TAG, "an error occured when collect crash info", e);
            }
        }
        return infos;
    }
}
