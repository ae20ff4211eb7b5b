/*
 * Carries out the install route that RouterService maps to this class. It looks up an Atlas bundle
 * by name, waits until the bundle is active and then reports success to the callback; with a null
 * callback it does nothing.
 */
package com.zenderix.router;

import android.taobao.atlas.framework.Atlas;
import android.util.Log;

import org.osgi.framework.Bundle;

public class FrameworkServiceImpl {

    public void install(RouterCallback<RouterCallback.InstallData> callback, String bundleName){
        if(null != callback){
            Log.e("atlas", "install bundleName : " + bundleName);
            Bundle bundle = Atlas.getInstance().getBundle(bundleName);

            // Polls every 100 ms with no timeout, blocking the calling thread until the state is
            // ACTIVE.
            while(bundle.getState() != Bundle.ACTIVE){
                try {
                    Log.e("atlas", "FrameworkServiceImpl installing bundleName : " + bundleName + " , state : " + bundle.getState());
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Restores the interrupt flag and returns without calling back, so the caller
                    // never gets a result.
                    Thread.currentThread().interrupt();
                    return;
                }
            }

            RouterCallback.InstallData data = new RouterCallback.InstallData(bundleName, true);
            callback.callback(new RouterCallback.Result<RouterCallback.InstallData>(data));
        }
    }
}
