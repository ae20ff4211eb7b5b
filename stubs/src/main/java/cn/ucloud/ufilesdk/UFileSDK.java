/*
 * Plain stand-in for the file store client SDK (served by no registry here): a small working
 * replacement. putFile sends the file with an HTTP PUT to <upload url>?keyName=<key name>
 * (headers Content-Type, Content-MD5, Date, token, fileType, appVersion) on a background thread,
 * and reports progress and the outcome on the main thread. An answer other than 2xx, or a JSON
 * answer with "success": false, fails. The file's address is the "fileUrl" of the server's JSON
 * answer (its "data" object or the top level), else the PUT address.
 */
package cn.ucloud.ufilesdk;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import javax.net.ssl.HttpsURLConnection;

public class UFileSDK {
    private final String uploadUrl;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UFileSDK(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public void putFile(final UFileRequest request, final File file, final String keyName, final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                put(request, file, keyName, callback);
            }
        }, "ufile-put").start();
    }

    private void put(final UFileRequest request, File file, String keyName, final Callback callback) {
        HttpURLConnection connection = null;
        try {
            String address = uploadUrl + (uploadUrl.contains("?") ? "&" : "?") + "keyName=" + URLEncoder.encode(keyName, "UTF-8");
            connection = (HttpURLConnection) new URL(address).openConnection();
            if (connection instanceof HttpsURLConnection && request.getSocketFactory() != null) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(request.getSocketFactory());
            }
            connection.setRequestMethod(request.getHttpMethod() == null ? "PUT" : request.getHttpMethod());
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode((int) file.length());
            setHeader(connection, "Content-Type", request.getContentType());
            setHeader(connection, "Content-MD5", request.getContentMD5());
            setHeader(connection, "Date", request.getDate());
            setHeader(connection, "token", request.getToken());
            setHeader(connection, "fileType", String.valueOf(request.getFileType()));
            setHeader(connection, "appVersion", request.getAppversion());
            OutputStream out = connection.getOutputStream();
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long sent = 0;
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    sent += count;
                    final long progress = sent;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onProcess(progress);
                        }
                    });
                }
            } finally {
                in.close();
                out.close();
            }
            int code = connection.getResponseCode();
            String body = read(code < 400 ? connection.getInputStream() : connection.getErrorStream());
            final JSONObject result = body.trim().startsWith("{") ? new JSONObject(body) : new JSONObject();
            if (code >= 200 && code < 300 && result.optBoolean("success", true)) {
                JSONObject data = result.optJSONObject("data");
                String fileUrl = data != null ? data.optString("fileUrl", null) : null;
                request.setFileUrl(fileUrl != null ? fileUrl : result.optString("fileUrl", address));
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(result);
                    }
                });
            } else if (code >= 200 && code < 300) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFail(result);
                    }
                });
            } else {
                fail(callback, code, body.isEmpty() ? connection.getResponseMessage() : body);
            }
        } catch (IOException | JSONException e) {
            fail(callback, 0, String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void fail(final Callback callback, int code, String message) {
        final JSONObject result = new JSONObject();
        try {
            result.put("message", message);
            if (code != 0) {
                result.put("code", code);
            }
        } catch (JSONException ignored) {
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(result);
            }
        });
    }

    private static void setHeader(HttpURLConnection connection, String name, String value) {
        if (value != null && !value.isEmpty()) {
            connection.setRequestProperty(name, value);
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            in.close();
        }
        return out.toString("UTF-8");
    }
}
