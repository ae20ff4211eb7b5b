/*
 * Callback that receives the intents an IPush passes on through handleIntent.
 */
package com.mirito.push;

import android.content.Context;
import android.content.Intent;

public interface IPushReceiver {
    /**
     * Push SDK EventHandler
     */
    void handleIntent(Context context, Intent intent);
}
