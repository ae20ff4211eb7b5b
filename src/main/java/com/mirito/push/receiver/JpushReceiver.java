/*
 * Receives push broadcasts and hands each intent, with its context, straight to the YJPPushManager
 * singleton.
 */
package com.mirito.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mirito.push.manager.YJPPushManager;

public class JpushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        YJPPushManager.getInstance().handleIntent(context, intent);
    }
}
