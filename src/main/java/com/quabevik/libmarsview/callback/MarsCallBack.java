package com.quabevik.libmarsview.callback;

import android.content.Context;

/**
 * What the app does for its pages (MarsConfig.setCallBack).
 */
public interface MarsCallBack {

    /**
     * A page asks the user to sign in; the app opens its login and then calls MarsConfig.login.
     */
    void onLogin(Context context);

    /**
     * A page asks for one of the app's own screens.
     */
    void onJump(Context context, String target);
}
