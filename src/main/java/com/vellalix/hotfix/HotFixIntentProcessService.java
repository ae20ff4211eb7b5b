/*
 * A named IntentService whose onHandleIntent ignores every intent, so starting it runs nothing on
 * its worker thread.
 */
package com.vellalix.hotfix;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

public class HotFixIntentProcessService extends IntentService {

    public HotFixIntentProcessService() {
        super("HotFixIntentProcessService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
    }
}
