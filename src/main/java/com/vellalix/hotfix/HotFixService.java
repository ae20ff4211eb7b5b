/*
 * A Service whose onBind returns null, so clients cannot bind, and which defines no start
 * handling.
 */
package com.vellalix.hotfix;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class HotFixService extends Service {
    public HotFixService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
