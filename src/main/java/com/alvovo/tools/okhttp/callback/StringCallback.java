package com.alvovo.tools.okhttp.callback;

import com.alvovo.tools.okhttp.utils.LogUtils;

import okhttp3.Response;

/**
 * Hands the response body over as a String.
 */
public abstract class StringCallback extends Callback<String> {

    /**
     * The app's release type (ApiUrls.ReleaseVersionType), copied here because this library cannot
     * see the app. 0 is the market build, whose bodies are not logged.
     */
    public static int versionType = 0;

    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        String body = response.body().string();
        if (versionType != 0) {
            LogUtils.debug("StringCallback", response.request().url() + " -> " + body);
        }
        return body;
    }
}
