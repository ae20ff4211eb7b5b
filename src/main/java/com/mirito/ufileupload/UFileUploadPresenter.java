/*
 * Drives analytics upload to UCloud UFile. uploadAnalysisData asks DataAnalysisUtils to build the
 * zip on a worker thread. The main-thread handler receives MSG_FILE_READY and calls upload with
 * deletion turned on. upload builds a PUT request keyed by the file's MD5 and extension, sends it
 * with UFileSDK, and reports the outcome to the optional listener. When deleteAfter is true, the
 * zip is deleted on another worker thread after success or failure, and that thread posts
 * MSG_FILE_DELETED back to the same handler. All settings come from Builder and cannot be changed
 * after build.
 */
package com.mirito.ufileupload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.ucloud.ufilesdk.Callback;
import cn.ucloud.ufilesdk.UFileRequest;
import cn.ucloud.ufilesdk.UFileSDK;
import cn.ucloud.ufilesdk.UFileUtils;

import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONObject;

public class UFileUploadPresenter {
    /**
     * These message codes are shared with DataAnalysisUtils. The handler below acts only on
     * MSG_FILE_READY, so MSG_NO_DATA and MSG_FILE_DELETED arrive and are dropped.
     */
    public static final int MSG_NO_DATA = 1;
    public static final int MSG_FILE_READY = 2;
    public static final int MSG_FILE_DELETED = 3;

    private Context context;
    private Gson gson;
    private String token;
    private String appVersion;
    private String updateUrl;
    private int fileType;
    private OnUFileUploadCompleteListener listener;
    private SimpleDateFormat dateFormat;
    private SSLSocketFactory socketFactory;

    public static final class Builder {
        private Context context;
        private Gson gson;
        private String token;
        private String appVersion;
        private String updateUrl;
        private int fileType;
        private OnUFileUploadCompleteListener listener;
        private SSLSocketFactory socketFactory;

        public Builder setSocketFactory(SSLSocketFactory socketFactory) {
            this.socketFactory = socketFactory;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setGson(Gson gson) {
            this.gson = gson;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setFileType(int fileType) {
            this.fileType = fileType;
            return this;
        }

        public Builder setListener(OnUFileUploadCompleteListener listener) {
            this.listener = listener;
            return this;
        }

        public UFileUploadPresenter build() {
            return new UFileUploadPresenter(this);
        }
    }

    private UFileUploadPresenter(Builder builder) {
        // This timestamp format is used only for the start and end times in the upload log.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.CHINA);
        context = builder.context;
        gson = builder.gson;
        token = builder.token;
        appVersion = builder.appVersion;
        updateUrl = builder.updateUrl;
        fileType = builder.fileType;
        listener = builder.listener;
        socketFactory = builder.socketFactory;
    }

    public void uploadAnalysisData(final List<Map> dataList, boolean debug) {
        // The handler field is initialized before any constructor body runs, so it is never null
        // here; the finished zip comes back to it as MSG_FILE_READY.
        new DataAnalysisUtils.Builder().setContext(context)
                .setHandler(handler)
                .setDebug(debug)
                .setDataList(dataList)
                .setGson(gson)
                .build()
                .execute();
    }

    public void upload(final File zipFile, final boolean deleteAfter) {
        if (zipFile == null) {
            return;
        }
        long size = zipFile.length();
        // This is integer division again: a 2047-byte zip logs as 1.0kb.
        float _KB = size / 1024;
        Log.d("upload", "zip_file_size=" + _KB + "kb");
        // A null request means the file's MD5 could not be computed; the listener then gets a
        // failure with no request.
        final UFileRequest request = buildRequest(zipFile);
        if (request == null) {
            if (listener != null) {
                listener.onUFileUploadComplete(false, null, "请求参数异常");
            }
            return;
        }
        request.setSocketFactory(socketFactory);
        final String updateUrl = this.updateUrl;
        Log.d("upload", "update_url=" + updateUrl);
        final UFileSDK ufile = new UFileSDK(updateUrl);
        Log.d("upload", "start_upload_time=" + dateFormat.format(new Date()));
        ufile.putFile(request, zipFile, request.getKeyName(), new Callback() {
            @Override
            public void onSuccess(JSONObject result) {
                // Deletion runs on its own thread, so the listener may be called before the file
                // is gone.
                if (deleteAfter) {
                    deleteFile(zipFile);
                }
                Log.d("upload", "success");
                Log.d("upload", "end_upload_time=" + dateFormat.format(new Date()));
                Log.d("upload", "file_url=" + request.getFileUrl());
                if (listener != null) {
                    listener.onUFileUploadComplete(true, request, null);
                }
            }

            @Override
            public void onProcess(long l) {
                // Progress is bytes sent divided by file length: 512 of 2048 gives 0.25, logged as
                // 25.0%. An empty file is reported as 1, which logs as 100%.
                float _p = zipFile.length() != 0 ? (float) l / zipFile.length() : 1;
                Log.d("upload", "progress=" + _p * 100 + "%");
            }

            @Override
            public void onFail(JSONObject result) {
                if (deleteAfter) {
                    deleteFile(zipFile);
                }
                // Copies the service's message field onto the request before the listener sees it;
                // any exception from that step is ignored.
                try {
                    request.setError(result.optString("message"));
                } catch (Exception e) {
                }
                Log.d("upload", "fail");
                if (listener != null) {
                    listener.onUFileUploadComplete(false, request, result.toString());
                }
            }
        });
    }

    private void deleteFile(final File zipFile) {
        //开启子线程删除
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The delete result, true or false, goes back to the main-thread handler as
        // MSG_FILE_DELETED, which does not act on it.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                boolean b = zipFile.delete();
                Message message = handler.obtainMessage();
                message.what = MSG_FILE_DELETED;
                message.obj = b;
                handler.sendMessage(message);
            }
        });
        executor.shutdown();
    }

    private UFileRequest buildRequest(File zipFile) {
        String fileName = "";
        //构建UFileRequest
        try {
            fileName = UFileUtils.getFileMD5(zipFile);
        } catch (Exception e) {
            e.printStackTrace();
            //请求参数异常
            return null;
        }
        // The key is the MD5 plus the text after the last dot, so yjp_shop_data_analysis.zip gives
        // the suffix zip. A name with no dot makes lastIndexOf return -1, so the whole name
        // becomes the suffix.
        String substring = zipFile.getName().substring(zipFile.getName().lastIndexOf(".") + 1);
        String keyName = fileName + "." + substring;
        Log.d("upload", "fileName=" + fileName);
        final UFileRequest request = new UFileRequest();
        request.setHttpMethod("PUT");
        request.setContentMD5(fileName);
        request.setContentType("text/plain");
        request.setDate("");
        request.setKeyName(keyName);
        request.setFileType(fileType);
        request.setAppversion(appVersion);
        // The token is set only when it is non-empty, so an empty or null token leaves the request
        // without one.
        if (!TextUtils.isEmpty(token)) {
            request.setToken(token);
        }
        return request;
    }

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main thread; with deleteAfter true, the zip is removed whether the
            // upload succeeds or fails.
            if (msg.what == MSG_FILE_READY) {
                final File zipFile = (File) msg.obj;
                upload(zipFile, true);
            }
        }
    };

    public interface OnUFileUploadCompleteListener {
        /**
         * success is true only from onSuccess. On failure, ufr is null when the request could not
         * be built, and msg is either the fixed parameter-error text or the service's JSON
         * response.
         */
        void onUFileUploadComplete(boolean success, UFileRequest ufr, String msg);
    }
}
