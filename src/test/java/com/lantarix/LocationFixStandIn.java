package com.lantarix;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Plain stand-in for the device's location fix: the served AMap client gets none on this machine,
 * so startLocation hands the fix set here to the client's listener (on the main thread).
 */
@Implements(AMapLocationClient.class)
public class LocationFixStandIn {

    static AMapLocation fix;
    private AMapLocationListener listener;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void startLocation() {
        final AMapLocationListener l = listener;
        final AMapLocation location = fix;
        if (l != null && location != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    l.onLocationChanged(location);
                }
            });
        }
    }
}
