/*
 * Background thread that polls an IAtlasVerifer every 100 ms until verify passes or the timeout
 * elapses, then reports the outcome through completed. Depending on the constructor used, the
 * result is delivered on this worker thread or posted to the given activity's UI thread.
 */
package com.vellalix.hotfix.atlas.verify;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;

/**
 * 校验线程
 */

public class VeriferThread extends Thread {

    /**
     * 超时时间
     */
    private long timeout;
    /**
     * 起始时间
     */
    private long startTime;
    private IAtlasVerifer atlasVeriferImpl;

    /**
     * True means completed is delivered on the main thread through activity. Only the activity
     * constructor sets it.
     */
    boolean aysnc = false;

    Activity activity;

    /**
     * 此构造函数用于异步回调
     *
     * @param atlasVeriferImpl
     * @param timeout
     */
    public VeriferThread(IAtlasVerifer atlasVeriferImpl, long timeout) {
        this(atlasVeriferImpl, timeout, false, null);
    }

    /**
     * 此构造函数会在主线程中回调
     *
     * @param atlasVeriferImpl
     * @param timeout
     * @param activity
     */
    public VeriferThread(IAtlasVerifer atlasVeriferImpl, long timeout, Activity activity) {
        this(atlasVeriferImpl, timeout, true, activity);
    }

    private VeriferThread(IAtlasVerifer atlasVeriferImpl, long timeout, boolean aysnc, Activity activity) {
        this.atlasVeriferImpl = atlasVeriferImpl;
        this.timeout = timeout;
        this.aysnc = aysnc;
        this.activity = activity;
    }

    void loop() throws InterruptedException {
        // Elapsed time is measured from the startTime set in run. With a 10000 ms timeout, the
        // loop keeps polling until more than 10000 ms have passed.
        while ((System.currentTimeMillis() - startTime) <= this.timeout) {// 判定循环是否超时
            boolean isSuccess = atlasVeriferImpl.verify();
            if (isSuccess) {// 校验成功
                Log.e("AtlasInitializer", "verify true");
                completed(true);
                return;
            } else {// 未校验成功，休眠100ms在进行下次校验
                sleep(100);
            }
        }
        Log.e("AtlasInitializer", "timeout");
        // After the timeout, one final verify decides the result, so a condition that became true
        // during the last sleep still reports success.
        completed(atlasVeriferImpl.verify());// 超时则按照校验器最终的结果进行回调

    }

    @Override
    public void run() {
        // startTime is taken here rather than in the constructor, so time spent before start() is
        // not counted against the timeout.
        startTime = System.currentTimeMillis();// 获取起始时间戳
        if (atlasVeriferImpl == null) {
            Log.e("AtlasInitializer", "mAtlasVeriferImpl is null");
            return;
        }
        try {
            loop();
        } catch (InterruptedException e) {
            Log.e("AtlasInitializer", "Exception");
            // An interrupt during sleep ends polling and reports failure.
            completed(false);
            e.printStackTrace();
        }
    }

    private void completed(final boolean completed) {
        if (atlasVeriferImpl == null) {
            Log.e("AtlasInitializer", "mAtlasVeriferImpl is null");
            activity = null;
            return;
        }

        if (aysnc) {
            // When called off the main thread, the callback is posted to the activity's UI thread.
            // The reference is cleared after delivery, so any later completed call only logs and
            // returns.
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        atlasVeriferImpl.completed(completed);
                        atlasVeriferImpl = null;
                    }
                });
            } else {
                atlasVeriferImpl.completed(completed);
                atlasVeriferImpl = null;
            }
        } else {
            atlasVeriferImpl.completed(completed);
            atlasVeriferImpl = null;
        }


    }
}
