/*
 * Plain stand-in for the Sensors Analytics SDK's auto-track helper, an analytics service that no
 * registry serves: the instrumented listeners call it; here it only logs what would be tracked.
 */
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

public class SensorsDataAutoTrackHelper {
    private static final String TAG = "SensorsDataStandIn";

    public static void trackViewOnClick(View view) {
        Log.d(TAG, "click " + view);
    }

    public static void trackListView(AdapterView<?> parent, View view, int position) {
        Log.d(TAG, "list item " + position);
    }

    public static void trackDialog(DialogInterface dialog, int which) {
        Log.d(TAG, "dialog button " + which);
    }

    public static void trackTabLayoutSelected(Object listener, Object tab) {
        Log.d(TAG, "tab " + tab);
    }

    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle savedInstanceState) {
        Log.d(TAG, "fragment view " + fragment);
    }

    public static void trackFragmentResume(Object fragment) {
        Log.d(TAG, "fragment resume " + fragment);
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        Log.d(TAG, "fragment visible " + isVisibleToUser);
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
        Log.d(TAG, "fragment hidden " + hidden);
    }
}
