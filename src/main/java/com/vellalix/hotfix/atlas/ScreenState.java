/*
 * Waits for a single screen-off or screen-on broadcast and forwards it to a callback. Each
 * constructor registers a receiver filtered to one action. That receiver unregisters itself after
 * its first broadcast, so listening ends after the first delivery unless unregistering fails. To
 * listen again, a new ScreenState must be created.
 */
package com.vellalix.hotfix.atlas;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

public class ScreenState {
    private static final String TAG = ScreenState.class.getSimpleName();

    public interface IOnScreenOff {
        void onScreenOff();
    }

    public interface IOnScreenOn {
        void onScreenOn();
    }

    public ScreenState(Context context, final IOnScreenOff onScreenOffInterface) {
        IntentFilter userFilter = new IntentFilter();
        userFilter.addAction(Intent.ACTION_SCREEN_OFF);
        // Registration here is not wrapped in a try, unlike the screen-on constructor, so a
        // registration failure propagates to the caller.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent == null ? "" : intent.getAction();
                if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    if (onScreenOffInterface != null) {
                        onScreenOffInterface.onScreenOff();
                    }
                }
                try {
                    // Unregisters through the context passed to onReceive. An
                    // IllegalArgumentException, thrown when the receiver is not registered with
                    // that context, is only printed, so onReceive still returns normally.
                    context.unregisterReceiver(this);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }, userFilter);
    }

    public ScreenState(Context context, final IOnScreenOn onScreenOnInterface) {
        IntentFilter userFilter = new IntentFilter();
        userFilter.addAction(Intent.ACTION_SCREEN_ON);
        try {
            // Exceptions and Errors from registration are printed and swallowed, so the
            // constructor completes even when nothing ends up listening.
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent == null ? "" : intent.getAction();
                    Log.i("atlas","ScreenState on");
                    if (Intent.ACTION_SCREEN_ON.equals(action)) {
                        Log.i("atlas","ScreenState on action ACTION_SCREEN_ON");
                        if (onScreenOnInterface != null) {
                            onScreenOnInterface.onScreenOn();
                        }
                    }else{
                        Log.i("atlas","ScreenState on action not ACTION_SCREEN_ON");
                    }
                    // The receiver removes itself whatever action arrived, including the logged
                    // non-matching case.
                    try {
                        context.unregisterReceiver(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (Error e) {
                        e.printStackTrace();
                    }
                }
            }, userFilter);
        } catch (Error e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
