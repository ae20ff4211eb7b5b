/*
 * Fills TextViews with the device's address from a single AMap location client kept in the one
 * shared instance, and opens the map screen through the router. Both startLocation variants write
 * the same mLocationClient field. The first keeps an existing client and makes the title open the
 * map page. The second first tears down any previous client through onDestroy, then builds a
 * one-shot high-accuracy client and reports each successful fix to a callback.
 */
package com.lantarix.location;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zenderix.router.ZenderixRouter;
import com.vellalix.RouterRules;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Lazy singleton. init must run first (the Application does), because startLocation and toMapPage
 * both use context.
 */
public class YJPLocationModule {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static YJPLocationModule locationModule;
    /**
     * Null until a startLocation call creates it, and null again after onDestroy.
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Used only by the second startLocation, and called only for fixes with error code 0.
     */
    public interface OnGetLocationListener {
        public void onGetLocationSuccess(AMapLocation aMapLocation);
    }
    public Context context;


    /**
     * Keeps the application context, so the long-lived instance holds no reference to an Activity
     * that was passed in.
     */
    public void init(Context context){
        this.context = context.getApplicationContext();
    }
    public  static YJPLocationModule getInstance() {
        if (locationModule == null)
            locationModule = new YJPLocationModule();
        return locationModule;
    }

    /**
     * Any existing client is reused with its current options, and each call replaces its listener.
     * tvTitle must be non-null because the click listener is set on it outside the null check. A
     * fix for city A, district B and street C shows as "A.B.C".
     */
    public void startLocation(final TextView tvTitle, final TextView tvSubTitle) {
        if(mLocationClient==null) {
            mLocationClient = new AMapLocationClient(context);
        }
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation2) {
                if (amapLocation2 != null) {
                    // A non-zero error code is only logged, and both views keep their previous
                    // text.
                    if (amapLocation2.getErrorCode() == 0) {
                        if (tvTitle != null) {
                            tvTitle.setText(amapLocation2.getCity() + "." + amapLocation2.getDistrict() + "." + amapLocation2.getStreet());
                        }
                        if(tvSubTitle!=null) {
                            tvSubTitle.setText(amapLocation2.getPoiName());
                        }
                    } else {
                        Log.e("wj call", "wj call amapLocation2=" + amapLocation2.getErrorCode());
                    }
                }
            }
        });
        mLocationClient.startLocation();
        // Tapping the title opens the map page.
        tvTitle.setOnClickListener( new View.OnClickListener(){
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                toMapPage();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * onDestroy runs first, so the earlier client is stopped and released before the field is
     * replaced.
     */
    public void startLocation(final TextView tvTitle, final OnGetLocationListener listener) {
        onDestroy();
        mLocationClient = new AMapLocationClient(context);
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setInterval(2000);
        // Once-location mode requests a single fix instead of repeated updates every 2000 ms.
        locationOption.setOnceLocation(true);
        locationOption.setOnceLocationLatest(true);
        mLocationClient.setLocationOption(locationOption);

        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation2) {
                if (aMapLocation2 != null) {
                    if (aMapLocation2.getErrorCode() == 0) {
                        if (tvTitle != null) {
                            // The title shows province, city, district and street separated by
                            // spaces, with the place name on a second line. The listener is still
                            // called when tvTitle is null.
                            tvTitle.setText(aMapLocation2.getProvince() + " " +
                                            aMapLocation2.getCity() + " " +
                                            aMapLocation2.getDistrict() + " " +
                                            aMapLocation2.getStreet() + " " + "\n" +
                                            aMapLocation2.getPoiName()
                            );
                        }
                        if (listener != null){
                            listener.onGetLocationSuccess(aMapLocation2);
                        }
                    } else {
                        Log.e("wj call", "wj call amapLocation2=" + aMapLocation2.getErrorCode());
                    }
                }
            }
        });
        mLocationClient.startLocation();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is passed under the "flags" key because the stored context is the
     * application context. Starting an activity from it needs a new task.
     */
    public void toMapPage(){
        ZenderixRouter.getClient(context)
                .build(String.format(RouterRules.CI_START_YJP_MAP_ACTIVITY, "flags", Intent.FLAG_ACTIVITY_NEW_TASK))
                .navigate();
    }

    /**
     * Stops and releases the current client only. The field is cleared afterwards.
     */
    public void onDestroy(){
        // The assistant location is stopped, then location, and the client is destroyed last. A
        // later call does nothing until a new client exists.
        if(mLocationClient!=null) {
            mLocationClient.stopAssistantLocation();
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }
}
