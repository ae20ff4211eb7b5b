/*
 * Declares two routes to the same screen: the ACTIVITY route lets the router start
 * WelcomActivityV2 itself, while the METHOD route runs Impl and hands the caller an Intent through
 * a callback, leaving the caller to decide how and when to start it.
 */
package com.mirito.shopmall.entrance.welcome.bundle;

import android.content.Context;
import android.content.Intent;

import com.mirito.shopmall.entrance.welcome.activity.WelcomActivityV2;
import com.zenderix.router.RouterCallback;
import com.zenderix.router.RouterService;
import com.zenderix.router.annotations.RouterImp;
import com.zenderix.router.annotations.RouterParam;
import com.zenderix.router.annotations.RouterType;
import com.zenderix.router.rule.RuleType;

/**
 * The welcome module's routes (RouterRules.CI_WELCOME_START_WELCOMACTIVITYV2 and
 * CI_WELCOME_START_GET_WELCOMACTIVITYV2_INTENT).
 */
public interface WelcomeService extends RouterService {

    @RouterImp(impClass = WelcomActivityV2.class)
    @RouterType(RuleType.ACTIVITY)
    void startWelcomActivityV2(@RouterParam("context") Context context);

    @RouterImp(impClass = Impl.class)
    @RouterType(RuleType.METHOD)
    void getWelcomActivityV2Intent(RouterCallback<Intent> callback, @RouterParam("context") Context context);

    /**
     * Holds the method the METHOD route runs; its parameters match the interface method, with the
     * callback first.
     */
    class Impl {
        public void getWelcomActivityV2Intent(RouterCallback<Intent> callback, Context context) {
            // The callback receives the Intent at once; nothing is started here.
            callback.callback(new RouterCallback.Result<>(new Intent(context, WelcomActivityV2.class)));
        }
    }
}
