/*
 * A named IntentService that handles each intent by doing nothing, so starting it has no effect
 * here.
 */
package com.vellalix.hotfix;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

public class HotFixIntentService extends IntentService {

    public HotFixIntentService() {
        super("HotFixIntentService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        //do nothing
    }
}
