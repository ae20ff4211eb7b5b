/*
 * Turns a list of analytics rows into a zip file ready for upload, off the calling thread. execute
 * runs processAndSend on a one-off worker thread. That method checks the row count, writes the
 * rows as JSON to app-private storage, zips that file and deletes the JSON. The result goes back
 * only through the handler: MSG_NO_DATA when there is nothing to send or zipping fails, or
 * MSG_FILE_READY carrying the zip File. Instances are made through Builder, and the handler must
 * be set because every path of processAndSend uses it.
 */
package com.mirito.ufileupload;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class DataAnalysisUtils {

    /**
     * 非debug模式下上传所需的最少数据条数
     */
    private static final int MAX_COUNT = 100;

    private Context context;
    private Handler handler;
    private boolean debug;
    private List<Map> dataList;
    /**
     * json文件名与压缩包文件名
     */
    private static final String JSON_FILE_NAME = "yjp_shop_data_analysis.json";
    private static final String ZIP_FILE_NAME = "yjp_shop_data_analysis.zip";
    private Gson gson;

    public static final class Builder {
        private Context context;
        private Handler handler;
        private boolean debug;
        private List<Map> dataList;
        private Gson gson;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setHandler(Handler handler) {
            this.handler = handler;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setDataList(List<Map> dataList) {
            this.dataList = dataList;
            return this;
        }

        public Builder setGson(Gson gson) {
            this.gson = gson;
            return this;
        }

        public DataAnalysisUtils build() {
            return new DataAnalysisUtils(this);
        }
    }

    private DataAnalysisUtils(Builder builder) {
        context = builder.context;
        handler = builder.handler;
        debug = builder.debug;
        dataList = builder.dataList;
        gson = builder.gson;
    }

    public void execute() {
        // A fresh single-thread executor is made for each call. Calling shutdown right after
        // submit still lets the queued task run and then lets the thread end, so nothing needs
        // closing later.
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                processAndSend();
            }
        });
        executor.shutdown();
    }

    private void processAndSend() {
        // The upload is skipped when there is too little data: in debug an empty list, otherwise
        // fewer than MAX_COUNT rows.
        if (context == null || dataList == null || !canUpload(dataList.size(), debug)) {
            handler.sendEmptyMessage(UFileUploadPresenter.MSG_NO_DATA);
        } else {
            Log.d("upload", "data_count=" + dataList.size());
            // If writing fails, the JSON file is deleted. The zip step below then cannot open it,
            // and its IOException path reports MSG_NO_DATA.
            writeJson(context, dataList);
            try {
                zipJsonFile(context);
            } catch (IOException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(UFileUploadPresenter.MSG_NO_DATA);
                return;
            }
            // This path must match the one zipJsonFile writes to: the zip name inside
            // getFilesDir().
            final String fileName = context.getFilesDir().getPath() + File.separator + ZIP_FILE_NAME;
            final File file = new File(fileName);
            Message message = handler.obtainMessage();
            message.what = UFileUploadPresenter.MSG_FILE_READY;
            message.obj = file;
            handler.sendMessage(message);
        }
    }

    /**
     * True when there is enough data to upload.
     */
    private static boolean canUpload(int currentCount, boolean isDebug) {
        boolean result;
        if (isDebug) {
            // Debug mode needs at least one row and normal mode at least MAX_COUNT. With 99 rows,
            // debug gives true and normal gives false; with 100 rows both give true.
            result = currentCount != 0;
        } else {
            result = currentCount >= MAX_COUNT;
        }
        return result;
    }

    private void writeJson(Context context, List<Map> dataList) {
        FileOutputStream fos = null;
        try {
            fos = context.openFileOutput(JSON_FILE_NAME, Context.MODE_PRIVATE);
            // The whole list is serialized in memory at once, and getBytes uses the platform
            // default charset.
            String mapJson = gson.toJson(dataList);
            byte[] dataBytes = mapJson.getBytes();
            fos.write(dataBytes);
        } catch (Exception e) {
            e.printStackTrace();
            context.deleteFile(JSON_FILE_NAME);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void zipJsonFile(Context context) throws IOException {
        String outDirPath = context.getFilesDir().getPath();
        String inputFileName = outDirPath + File.separator + JSON_FILE_NAME;
        String outFileName = outDirPath + File.separator + ZIP_FILE_NAME;
        File fileOrDirectory = new File(inputFileName);
        long size = fileOrDirectory.length();
        // size / 1024 is integer division done before the float conversion, so 1536 bytes logs as
        // 1.0kb.
        float _KB = size / 1024;
        Log.d("upload", "json_file_size=" + _KB + "kb");
        ZipEntry entry = new ZipEntry(JSON_FILE_NAME);
        FileInputStream in = new FileInputStream(fileOrDirectory);
        try {
            ZipOutputStream out = new ZipOutputStream(new FileOutputStream(outFileName));
            try {
                out.putNextEntry(entry);
                int count;
                byte[] data = new byte[4096];
                // Copies the JSON into the single zip entry in 4096-byte chunks until read returns
                // -1 at end of file.
                while ((count = in.read(data)) != -1) {
                    out.write(data, 0, count);
                }
                out.closeEntry();
                out.finish();
            } finally {
                // The nested finally blocks close the zip stream and then the input stream, even
                // when copying throws.
                out.close();
            }
        } finally {
            in.close();
        }
        // Runs only after a successful zip, so only the zip is left on disk; if an exception
        // escapes earlier, the JSON file stays.
        fileOrDirectory.delete();
    }
}
