/*
 * Saves the response body to a file on okhttp's thread and posts a progress update to the main
 * thread after each chunk read. The saved File becomes the result that RequestCall hands to
 * onResponse.
 */
package com.alvovo.tools.okhttp.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the response body into destFileDir/destFileName and hands over the file.
 */
public abstract class FileCallBack extends Callback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /**
     * Download progress (0..1) of total bytes (-1 when the server sends no length), main thread.
     */
    public void inProgress(float progress, long total) {
    }

    @Override
    public File parseNetworkResponse(Response response) throws Exception {
        return saveFile(response);
    }

    private File saveFile(Response response) throws IOException {
        ResponseBody body = response.body();
        File dir = new File(destFileDir);
        // A folder that cannot be made ends the download with an IOException, which RequestCall
        // passes to onError.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // FileOutputStream overwrites any existing file of this name.
        File file = new File(dir, destFileName);
        final long total = body.contentLength();
        Handler main = new Handler(Looper.getMainLooper());
        byte[] buf = new byte[8192];
        long sum = 0;
        int len;
        InputStream is = body.byteStream();
        FileOutputStream fos = new FileOutputStream(file);
        try {
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // With no known length (total -1 or 0) progress stays 0. Otherwise 16384 of 65536
                // bytes gives 0.25.
                final float progress = total > 0 ? sum * 1.0f / total : 0f;
                // progress and total are final copies taken per chunk, so each posted runnable
                // reports the count from its own read.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        inProgress(progress, total);
                    }
                });
            }
            fos.flush();
        } finally {
            // Both streams are closed even when a read or write fails; the partly written file is
            // left in place.
            fos.close();
            is.close();
        }
        return file;
    }
}
