/*
 * onCreate runs the start-up calls in a fixed order on the main thread. Alongside those calls it
 * installs four process-wide hooks: a crash-log writer in front of the previous exception handler,
 * a connectivity receiver that drives a no-network banner, activity lifecycle callbacks that start
 * the hot-fix check on the first created activity and track the resumed one for its dialog, and a
 * wait on InitVerifier that fetches settings once base HTTP is ready. Failures in analytics and
 * product-filter init are logged and do not stop the calls after them.
 */
package com.orange;

import android.app.Application;
import android.app.Activity;
import android.os.Bundle;
import com.vellalix.common.tools.RepairPresenterV2;
import com.vellalix.hotfix.atlas.AtlasHotfixUIListener;
import com.vellalix.hotfix.atlas.AtlasManager;
import com.vellalix.hotfix.atlas.AtlasTpatchDialog;
import com.vellalix.hotfix.atlas.HotfixType;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alvovo.tools.net.NetworkValidator;
import com.alvovo.tools.okhttp.utils.OkHttpNormalUtils;
import com.alvovo.tools.storage.FileUtils;
import com.alvovo.tools.utils.AppConfig;
import com.vellalix.hotfix.atlas.verify.InitVerifier;
import com.vellalix.main.presenter.FloatWindowManager;
import com.teldalia.analytics.ConfigBean;
import com.teldalia.analytics.ShenCeDataUtil;
import com.teldalia.analytics.YJPAgent;
import com.teldalia.webpimgloader.GlideLoadImpl;
import com.teldalia.webpimgloader.ImageLoader;
import com.teldalia.webpimgloader.LoaderOptions;
import com.vellalix.common.tools.SPStorage;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import com.quabevik.libmarsview.MarsConfig;
import com.mirito.ydatabase.YDatabase;
import com.vellalix.common.tools.ApiUrlChangePresenter;
import com.vellalix.common.tools.CallBackPresenter;
import com.vellalix.common.tools.ProductFilterPresenter;
import com.vellalix.common.tools.ToLoginPresenter;
import com.vellalix.common.tools.TokenVerifyPresenter;
import com.vellalix.common.tools.ApiUrls;
import com.mirito.push.manager.YJPPushManager;
import com.lantarix.location.YJPLocationModule;
import com.mirito.shopmall.entrance.welcome.bundle.Register;
import com.vellalix.RouterRules;
import com.vellalix.hotfix.atlas.RemoteBundleManager;
import com.vellalix.main.presenter.GetAppSettingPresenter;
import com.vellalix.main.presenter.GetSettingValuePresenter;

/**
 * The app's Application: runs the init calls that the tree has and nothing else calls.
 */
public class OrangeApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Installed before any other init, so a crash during the calls below still gets logged.
        keepCrashLog();
        // AppConfig gets its context here, ahead of every AppConfig.getInstance call in this
        // class.
        AppConfig.setContext(this);
        // Screen width in pixels at start-up, stored once; nothing here updates it later.
        AppConfig.getInstance().saveInt(AppConfig.screenWidth, getResources().getDisplayMetrics().widthPixels);
        // One default drawable serves as the placeholder, error and fallback image.
        ImageLoader.getInstance().setProxy(new GlideLoadImpl()).init(new LoaderOptions.Builder(this)
                .placeholderResId(R.drawable.ic2_default).errorResId(R.drawable.ic2_default)
                .fallbackResId(R.drawable.ic2_default).build());
        initAnalytics();
        // Registering the lifecycle callbacks inside onCreate means they see the first activity
        // being created, which comes after Application.onCreate returns; that creation is what
        // starts the patch check.
        initHotfix();
        MarsConfig.initMarsView(this, BuildConfig.channel);
        // Passes the stored user id and the server environment, the two keys that cart rows are
        // kept under.
        YDatabase.getInstance().init(this, SPStorage.getUserIdVersion2(this), ApiUrls.Envirment);
        ApiUrlChangePresenter.init(this);
        TokenVerifyPresenter.init(this);
        CallBackPresenter.init(this);
        ToLoginPresenter.init(this);
        // This init may throw; catching it lets the rest of start-up run.
        try {
            ProductFilterPresenter.getInstance().init(this);
        } catch (Exception e) {
            Log.w("OrangeApplication", e);
        }
        watchNetwork();
        YJPPushManager.getInstance().init(this, new JpushReceiver());
        YJPLocationModule.getInstance().init(this);
        RemoteBundleManager.getInstance().init(this);
        // The welcome module's routes are registered only from this point on.
        new Register(RouterRules.CM_WELCOME).regist();
        InitVerifier.getInstance().initAtlas();
        InitVerifier.getInstance().initBaseHttp(this);
        fetchSettingsOnceBaseHttpIsUp();
    }

    /**
     * An uncaught exception appends one entry (version code, time, stack trace) to the crash log
     * that YJPErrorUploadPresenter uploads, then goes on to the handler that was there before.
     */
    private void keepCrashLog() {
        // Captured before it is replaced, so the handler that was in place before, if any, still
        // runs after the log entry is written.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                File dir = new File(FileUtils.getAppStoragePath());
                // The result of mkdirs is ignored: if the directory cannot be made, FileWriter
                // throws, the IOException is swallowed, and no entry is written, but the previous
                // handler still runs.
                dir.mkdirs();
                // Append mode keeps earlier crashes in the same file, and try-with-resources
                // closes the file before the previous handler runs.
                try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, "v2err.txt"), true))) {
                    out.println("versionCode " + BuildConfig.versionCode + " " + new Date());
                    e.printStackTrace(out);
                } catch (IOException ignored) {
                }
                // Null when nothing was installed before; then only the log entry is written.
                if (previous != null) {
                    previous.uncaughtException(thread, e);
                }
            }
        });
    }

    /**
     * The settings that screens read (setting values, app setting), fetched once initBaseHttp has
     * stored the business base URL that they post to.
     */
    private void fetchSettingsOnceBaseHttpIsUp() {
        // The presenters are started on the main thread through this handler, whichever thread
        // calls completed.
        final Handler main = new Handler(Looper.getMainLooper());
        InitVerifier.getInstance().checkBaseHttpInit(new InitVerifier.BaseHttpVerifyImpl() {
            @Override
            public void completed(boolean success) {
                // A failed base HTTP init skips both fetches; nothing here retries them.
                if (!success) {
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        new GetSettingValuePresenter(OrangeApplication.this).getSettingValue();
                        new GetAppSettingPresenter(OrangeApplication.this).startGetAppSetting();
                    }
                });
            }
        });
    }

    /**
     * The "turn on Wi-Fi" banner: shown while no network is available, removed when one comes.
     */
    private void watchNetwork() {
        // The banner manager is set up before the receiver that drives it.
        FloatWindowManager.init(this);
        // Registered on the application and never unregistered here, so it lives as long as the
        // process; each broadcast re-checks availability instead of reading the intent's extras.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (NetworkValidator.isNetworkAvailable(context)) {
                    FloatWindowManager.getInstance().remove();
                } else {
                    FloatWindowManager.getInstance().show();
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Hot fix: the tpatch processor, and the patch check on the first screen (it needs an Activity);
     * a patch that asks for it prompts over the current screen to restart.
     */
    private void initHotfix() {
        // Stores the hot-fix type before any patch check runs.
        AppConfig.getInstance().saveString(AppConfig.hothixType, HotfixType.HOTFIX_TYPE_ATLAS_TPATCH);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            // Makes the repair run once per process, on the first activity created, whatever kind
            // it is.
            private boolean repairStarted;
            // The last activity resumed, cleared when it is destroyed; the dialog goes over it
            // rather than over the activity that started the repair, which may be gone by then.
            private Activity resumed;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (!repairStarted) {
                    repairStarted = true;
                    new RepairPresenterV2(activity).repair(new AtlasHotfixUIListener() {
                        @Override
                        public void onHotfixSuccess(String describe, boolean alert, boolean force) {
                            // A patch result that asks for no alert shows nothing.
                            if (!alert) {
                                return;
                            }
                            // Copied to a final local, so the dialog's restart button acts on the
                            // screen it was shown over.
                            final Activity screen = resumed;
                            // With no resumed screen, or one that is closing, no prompt is shown
                            // and nothing here offers it again.
                            if (screen == null || screen.isFinishing()) {
                                return;
                            }
                            AtlasTpatchDialog dialog = new AtlasTpatchDialog(screen, force, describe, new AtlasTpatchDialog.OnTpatchDialogClickListener() {
                                @Override
                                public void positiveOnclick() {
                                    AtlasManager.restartProcess(screen);
                                }

                                @Override
                                public void negativeOnclick() {
                                }
                            });
                            AtlasTpatchDialog.setNeedShow(true);
                            dialog.show();
                        }

                        @Override
                        public void onHotfixFailed() {
                        }
                    });
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Each resume replaces the tracked screen, so it always follows the foreground
                // activity.
                resumed = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears only when the destroyed activity is the tracked one, so destroying an
                // older activity does not wipe a newer resumed one.
                if (resumed == activity) {
                    resumed = null;
                }
            }
        });
    }

    /**
     * Analytics: the default agent, then the on/off switch from the server that SPStorage names.
     */
    private void initAnalytics() {
        // A failed agent init ends analytics setup here; the server switch is not fetched without
        // an agent.
        try {
            YJPAgent.init(this, BuildConfig.applicationId, BuildConfig.debug, new ConfigBean(), null);
        } catch (Exception e) {
            Log.w("OrangeApplication", e);
            return;
        }
        String apiUrl = SPStorage.getApiUrl(this);
        // With no stored API URL (null or empty), no switch request is made and the agent keeps
        // its init config.
        if (apiUrl == null || apiUrl.length() == 0) {
            return;
        }
        ShenCeDataUtil.setSettingHost(apiUrl);
        YJPAgent.configFromSever(new YJPAgent.IRequest() {
            @Override
            public void get(String url, final YJPAgent.IResult result) {
                // The call is asynchronous; its callbacks, and so result.onSuccess, run on
                // OkHttp's thread, not on the main thread.
                OkHttpNormalUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A failed request only logs; result is never called, so the switch stays
                        // as it was.
                        Log.w("OrangeApplication", "analytics setting: " + e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Non-success responses and missing bodies are dropped without calling
                        // result.
                        if (response.isSuccessful() && response.body() != null) {
                            result.onSuccess(response.body().string());
                        }
                        // Closes the response whether or not result was called, releasing its
                        // connection.
                        response.close();
                    }
                });
            }
        });
    }
}
