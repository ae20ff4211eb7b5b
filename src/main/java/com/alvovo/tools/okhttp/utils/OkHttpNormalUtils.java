/*
 * Holds one process-wide instance whose OkHttpClient every RequestCall reads when it builds a
 * call. The config methods swap that client for one with a persistent cookie jar and switch
 * LogUtils output on or off. A swap affects only calls built afterward. The static builder methods
 * return a fresh builder on each call.
 */
package com.alvovo.tools.okhttp.utils;

import android.content.Context;

import com.alvovo.tools.net.CookiesManager;
import com.alvovo.tools.okhttp.builder.GetBuilder;
import com.alvovo.tools.okhttp.builder.PostFormBuilder;
import com.alvovo.tools.okhttp.builder.PostStringBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Entry of the HTTP wrapper: the shared OkHttpClient and the request builders.
 */
public class OkHttpNormalUtils {

    public static final long DEFAULT_MILLISECONDS = 30_000L;

    /**
     * Double-checked locking: volatile makes the fully built instance visible to threads that skip
     * the lock.
     */
    private static volatile OkHttpNormalUtils instance;

    /**
     * Volatile so that a client set by a config method is seen by the threads that later build
     * calls.
     */
    private volatile OkHttpClient okHttpClient;

    private OkHttpNormalUtils() {
        okHttpClient = baseBuilder().build();
    }

    public static OkHttpNormalUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpNormalUtils.class) {
                if (instance == null) {
                    instance = new OkHttpNormalUtils();
                }
            }
        }
        return instance;
    }

    private static OkHttpClient.Builder baseBuilder() {
        return new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * Online servers: cookies kept across runs, no log output.
     */
    public void useOnlineConfig(Context context) {
        // Each config call builds a new CookiesManager and a new client. The online and test
        // configs differ only in whether logging is on.
        okHttpClient = baseBuilder().cookieJar(new CookiesManager(context)).build();
        LogUtils.setEnabled(false);
    }

    /**
     * Test servers: cookies kept across runs, requests and answers logged.
     */
    public void useTestConfig(Context context) {
        okHttpClient = baseBuilder().cookieJar(new CookiesManager(context)).build();
        LogUtils.setEnabled(true);
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static PostFormBuilder postForm() {
        return new PostFormBuilder();
    }
}
