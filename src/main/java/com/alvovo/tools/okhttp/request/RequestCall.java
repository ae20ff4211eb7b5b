/*
 * Wraps one OkHttpRequest. The timeout setters are stored until execute or getCall builds the
 * okhttp Call, using either the shared client or a copy of it with the changed timeouts. execute
 * enqueues the call and turns okhttp's answer into the Callback's steps: onBefore, then
 * parseNetworkResponse on okhttp's thread, then onResponse or onError and finally onAfter, posted
 * to the main thread. The request and call are kept so that getRequest, getCall and cancel reach
 * the most recently built call; each execute builds a new one.
 */
package com.alvovo.tools.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.alvovo.tools.okhttp.callback.Callback;
import com.alvovo.tools.okhttp.utils.OkHttpNormalUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.Timeout;

/**
 * One request built by a builder: set its timeouts, execute it with a Callback, cancel it.
 */
public class RequestCall {

    private final OkHttpRequest okHttpRequest;
    private Request request;
    private Call call;

    /**
     * Milliseconds. Zero or less keeps the shared client's own value for that timeout.
     */
    private long readTimeOut;
    private long writeTimeOut;
    private long connTimeOut;

    public RequestCall(OkHttpRequest request) {
        this.okHttpRequest = request;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    private Call buildCall(Callback callback) {
        request = okHttpRequest.generateRequest(callback);
        if (request == null) {
            // not an http(s) url: a call that never reaches the network
            call = new InvalidUrlCall(okHttpRequest.getUrl());
            return call;
        }
        OkHttpClient client = OkHttpNormalUtils.getInstance().getOkHttpClient();
        // A derived client shares the base client's connection pool and cookie jar, so only the
        // timeouts differ. For example, readTimeOut(5000) alone changes only the read timeout.
        if (readTimeOut > 0 || writeTimeOut > 0 || connTimeOut > 0) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (readTimeOut > 0) {
                builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            }
            if (writeTimeOut > 0) {
                builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            }
            if (connTimeOut > 0) {
                builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            }
            client = builder.build();
        }
        call = client.newCall(request);
        return call;
    }

    /**
     * Sends the request; the callback hears of the result on the main thread, followed by
     * onAfter. A cancelled call only gets onAfter.
     */
    @SuppressWarnings("unchecked")
    public void execute(Callback callback) {
        final Callback cb = callback != null ? callback : EMPTY;
        // Built before onBefore so the callback sees the Request, which is null for an unparsable
        // url.
        buildCall(cb);
        cb.onBefore(request);
        // For an invalid url, enqueue calls onFailure at once on this thread; the error still
        // reaches the callback on the main thread through deliverError.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(c, e, cb);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    // A call cancelled after its answer arrived goes to deliverError, which then
                    // skips onError, so only onAfter runs.
                    if (c.isCanceled()) {
                        deliverError(c, new IOException("Canceled"), cb);
                    } else if (!response.isSuccessful()) {
                        // Codes outside 2xx become an IOException without the body being parsed; a
                        // 404 ends the message with 404.
                        deliverError(c, new IOException("request failed, response's code is : " + response.code()), cb);
                    } else {
                        // Parsing runs on okhttp's thread so a slow parse or file write stays off
                        // the main thread, and any exception it throws becomes onError.
                        final Object result = cb.parseNetworkResponse(response);
                        onMain(new Runnable() {
                            @Override
                            public void run() {
                                cb.onResponse(result);
                                cb.onAfter();
                            }
                        });
                    }
                } catch (Exception e) {
                    deliverError(c, e, cb);
                } finally {
                    // The body is closed in every branch, so parseNetworkResponse must read all it
                    // needs before returning.
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private void deliverError(final Call c, final Exception e, final Callback cb) {
        onMain(new Runnable() {
            @Override
            public void run() {
                // Checked when the runnable runs, so a cancel between the failure and its delivery
                // also suppresses onError.
                if (!c.isCanceled()) {
                    cb.onError(c, e);
                }
                cb.onAfter();
            }
        });
    }

    static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Without a prior execute, builds the call with no callback, so PostFormRequest adds no
     * progress wrapper; the call is returned without being enqueued.
     */
    public Call getCall() {
        if (call == null) {
            buildCall(null);
        }
        return call;
    }

    public Request getRequest() {
        return request;
    }

    /**
     * Reaches only a call already built. Cancelling before execute does nothing, and a later
     * execute builds a fresh, uncancelled call.
     */
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Stands in for a null callback so execute needs no null checks; its parse returns null and
     * its other steps do nothing.
     */
    private static final Callback EMPTY = new Callback<Object>() {
        @Override
        public Object parseNetworkResponse(Response response) {
            return null;
        }

        @Override
        public void onError(Call call, Exception e) {
        }

        @Override
        public void onResponse(Object response) {
        }
    };

    /**
     * The call of a request whose url okhttp cannot take: it has no Request and fails at once.
     */
    private static class InvalidUrlCall implements Call {
        private final String url;
        private boolean executed;
        private boolean canceled;

        InvalidUrlCall(String url) {
            this.url = url;
        }

        @Override
        public Request request() {
            return null;
        }

        @Override
        public Response execute() throws IOException {
            executed = true;
            throw new IOException("invalid url: " + url);
        }

        @Override
        public void enqueue(okhttp3.Callback responseCallback) {
            executed = true;
            responseCallback.onFailure(this, new IOException("invalid url: " + url));
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isExecuted() {
            return executed;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Timeout timeout() {
            return Timeout.NONE;
        }

        /**
         * A clone is a fresh, uncancelled call for the same url that fails the same way.
         */
        @Override
        public Call clone() {
            return new InvalidUrlCall(url);
        }

        @Override
        public String toString() {
            return "Call{url=" + url + "}";
        }
    }
}
