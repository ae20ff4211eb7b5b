/*
 * Builds the POST body from the params and file parts. When a callback is given, it wraps that
 * body so each write to the network sink counts bytes and posts the fraction sent to the callback
 * on the main thread. generateRequest calls buildRequestBody, then wrapRequestBody, then
 * buildRequest, so the counting wrapper sees the final form or multipart body.
 */
package com.alvovo.tools.okhttp.request;

import com.alvovo.tools.okhttp.callback.Callback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * POST of a form: url-encoded without files, multipart with files. Uploads report their progress
 * through Callback.inProgress on the main thread.
 */
public class PostFormRequest extends OkHttpRequest {

    /**
     * Either null or empty makes the body url-encoded instead of multipart.
     */
    private final List<FileInput> files;

    public PostFormRequest(String url, Map<String, String> headers, Map<String, String> params, List<FileInput> files) {
        super(url, headers, params);
        this.files = files;
    }

    @Override
    protected RequestBody buildRequestBody() {
        if (files == null || files.isEmpty()) {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Params with null values are left out of the body in both branches.
                if (param.getValue() != null) {
                    builder.add(param.getKey(), param.getValue());
                }
            }
            return builder.build();
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) {
                builder.addFormDataPart(param.getKey(), param.getValue());
            }
        }
        for (FileInput input : files) {
            // The part's type comes from the file name sent, not from the file on disk. An
            // extension known to the platform's file name map gives its type; anything else gives
            // application/octet-stream.
            RequestBody fileBody = RequestBody.create(MediaType.parse(guessMimeType(input.filename)), input.file);
            // The file is read only when the body is written, so it must still exist and be
            // readable when the call runs.
            builder.addFormDataPart(input.key, input.filename, fileBody);
        }
        return builder.build();
    }

    private static String guessMimeType(String name) {
        String type = name == null ? null : URLConnection.getFileNameMap().getContentTypeFor(name);
        return type != null ? type : "application/octet-stream";
    }

    @Override
    protected RequestBody wrapRequestBody(final RequestBody body, final Callback callback) {
        if (callback == null) {
            return body;
        }
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                // Delegating keeps the wrapped body's exact length and type, so the request
                // headers stay as they would be without progress.
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // The total is read once per write pass. When contentLength is -1 (unknown) or 0,
                // no progress is posted at all.
                final long total = contentLength();
                Sink counting = new ForwardingSink(sink) {
                    private long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        // For example, 10,000 of 40,000 bytes posts 0.25. The counter belongs to
                        // this sink, so a second write pass counts again from zero.
                        if (total > 0) {
                            RequestCall.onMain(new ProgressRunnable(callback, written * 1.0f / total));
                        }
                    }
                };
                // The Okio buffer groups the body's small writes before they reach the counting
                // sink. The flush pushes out the remaining bytes; without it the tail would be
                // neither sent nor counted.
                BufferedSink buffered = Okio.buffer(counting);
                body.writeTo(buffered);
                buffered.flush();
            }
        };
    }

    @Override
    protected Request buildRequest(Request.Builder builder, RequestBody body) {
        return builder.post(body).build();
    }

    /**
     * Holds one fraction per post, so each update reports the value from its own write rather than
     * a later counter value.
     */
    private static class ProgressRunnable implements Runnable {
        private final Callback callback;
        private final float progress;

        ProgressRunnable(Callback callback, float progress) {
            this.callback = callback;
            this.progress = progress;
        }

        @Override
        public void run() {
            callback.inProgress(progress);
        }
    }

    /**
     * One file part: form field name, file name sent, the file.
     */
    public static class FileInput {
        public final String key;
        public final String filename;
        public final File file;

        public FileInput(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }
}
