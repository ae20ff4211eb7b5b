package com.alvovo.tools.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Callback of a RequestCall. parseNetworkResponse runs on the network thread; onBefore on the
 * caller's thread; inProgress, onResponse, onError and onAfter on the main thread.
 */
public abstract class Callback<T> {

    public void onBefore(Request request) {
    }

    public void onAfter() {
    }

    /**
     * Upload progress, 0..1.
     */
    public void inProgress(float progress) {
    }

    /**
     * No network: nothing was sent.
     */
    public void onNetworknotvalide() {
    }

    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);
}
