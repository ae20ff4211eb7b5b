package com.orange;

import android.app.Application;
import android.util.Log;

import com.alvovo.tools.utils.AppConfig;
import com.teldalia.analytics.ConfigBean;
import com.teldalia.analytics.ShenCeDataUtil;
import com.teldalia.analytics.YJPAgent;
import com.teldalia.webpimgloader.GlideLoadImpl;
import com.teldalia.webpimgloader.ImageLoader;
import com.teldalia.webpimgloader.LoaderOptions;
import com.vellalix.common.tools.SPStorage;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import com.quabevik.libmarsview.MarsConfig;

/**
 * The app's Application: runs the init calls that the tree has and nothing else calls.
 */
public class OrangeApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.setContext(this);
        AppConfig.getInstance().saveInt(AppConfig.screenWidth, getResources().getDisplayMetrics().widthPixels);
        ImageLoader.getInstance().setProxy(new GlideLoadImpl()).init(new LoaderOptions.Builder(this)
                .placeholderResId(R.drawable.ic2_default).errorResId(R.drawable.ic2_default)
                .fallbackResId(R.drawable.ic2_default).build());
        initAnalytics();
        MarsConfig.initMarsView(this, BuildConfig.channel);
    }

    /**
     * Analytics: the default agent, then the on/off switch from the server that SPStorage names.
     */
    private void initAnalytics() {
        try {
            YJPAgent.init(this, BuildConfig.applicationId, BuildConfig.debug, new ConfigBean(), null);
        } catch (Exception e) {
            Log.w("OrangeApplication", e);
            return;
        }
        String apiUrl = SPStorage.getApiUrl(this);
        if (apiUrl == null || apiUrl.length() == 0) {
            return;
        }
        ShenCeDataUtil.setSettingHost(apiUrl);
        YJPAgent.configFromSever(new YJPAgent.IRequest() {
            @Override
            public void get(String url, final YJPAgent.IResult result) {
                new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.w("OrangeApplication", "analytics setting: " + e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful() && response.body() != null) {
                            result.onSuccess(response.body().string());
                        }
                        response.close();
                    }
                });
            }
        });
    }
}
