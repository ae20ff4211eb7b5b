/*
 * Tracks two startup conditions, Atlas bundle installation and base API URL loading, as volatile
 * flags on one shared instance, and lets callers wait for them. initAtlas and initBaseHttp start
 * the work, and their callbacks set the flags. The check methods start a VeriferThread that polls
 * an IAtlasVerifer until it passes or the timeout runs out. That verifier is typically one of the
 * nested abstract classes, which read those flags.
 */
package com.vellalix.hotfix.atlas.verify;

import android.app.Activity;
import android.content.Context;
import android.taobao.atlas.framework.BundleInstaller;

import com.vellalix.commonbusiness.tools.BaseApiUrlPresenter;
import com.vellalix.hotfix.atlas.AtlasManager;

/**
 * 阿塞如初始化校验类
 */

public class InitVerifier {
    /**
     * Ten seconds in milliseconds. At the thread's 100 ms poll interval, that is roughly a hundred
     * checks.
     */
    public static final long DEFAULT_TIMEOUT = 10 * 1000;
    /**
     * Declared volatile so that, with the double-checked lock in getInstance, other threads see a
     * fully constructed instance.
     */
    private volatile static InitVerifier sInstance;

    // 阿塞动态化是否初始化成功
    private volatile boolean isAtlasInitSuccess;

    public static InitVerifier getInstance() {
        if (sInstance == null) {
            synchronized (InitVerifier.class) {
                if (sInstance == null) {
                    sInstance = new InitVerifier();
                }
            }
        }
        return sInstance;
    }

    private InitVerifier() {

    }

    public void initAtlas() {
        AtlasManager.installBundles(new BundleInstaller.InstallListener() {
            @Override
            public void onFinished() {
                // This flag only ever becomes true and is never reset, so once it is set every
                // later Atlas check passes on its first poll.
                InitVerifier.getInstance().isAtlasInitSuccess = true;
            }
        });
    }

    // baseHttp是否初始化完成
    private volatile boolean isBaseHttpInitSuccess;

    public void initBaseHttp(Context context) {
        BaseApiUrlPresenter presenter = new BaseApiUrlPresenter(context);
        presenter.getApiUrl(new BaseApiUrlPresenter.OnBaseApiUrlListener() {
            @Override
            public void onEnd(boolean isSuccess) {
                // Stores the reported result. After a failed load the flag stays false, so base
                // HTTP checks keep failing until they time out.
                InitVerifier.getInstance().isBaseHttpInitSuccess = isSuccess;
            }
        });
    }


    /**
     * 检测阿塞如
     *
     * @param verifer
     */
    public void check(IAtlasVerifer verifer, long timeout) {
        VeriferThread veriferThread = new VeriferThread(verifer, timeout);
        veriferThread.start();
    }

    public void check(IAtlasVerifer verifer) {
        check(verifer, DEFAULT_TIMEOUT);
    }


    public void checkBaseHttpInit(BaseHttpVerifyImpl verify) {
        VeriferThread veriferThread = new VeriferThread(verify, DEFAULT_TIMEOUT);
        veriferThread.start();
    }

    /**
     * 在主线程中回调，针对必须得在主线中执行的操作。有利于减少异步回调造成的代码阅读量
     *
     * @param verifer
     * @param activity
     */
    public void checkMustInMainThread(IAtlasVerifer verifer, Activity activity) {
        checkMustInMainThread(verifer, activity, DEFAULT_TIMEOUT);
    }

    /**
     * 在主线程中回调
     *
     * @param verifer
     * @param activity
     * @param timeout
     */
    public void checkMustInMainThread(IAtlasVerifer verifer, Activity activity, long timeout) {
        // Passing the activity makes VeriferThread deliver completed on the UI thread through that
        // activity.
        VeriferThread veriferThread = new VeriferThread(verifer, timeout, activity);
        veriferThread.start();
    }

    /**
     * Subclasses supply only completed. verify reads the flag on the singleton, which initAtlas
     * sets.
     */
    public static abstract class AtlasVerifyImpl implements IAtlasVerifer {
        @Override
        public boolean verify() {
            return getInstance().isAtlasInitSuccess;
        }
    }

    public static abstract class BaseHttpVerifyImpl implements IAtlasVerifer {
        @Override
        public boolean verify() {
            return getInstance().isBaseHttpInitSuccess;
        }
    }
}
