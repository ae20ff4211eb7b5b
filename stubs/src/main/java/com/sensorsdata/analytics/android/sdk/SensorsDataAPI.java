/*
 * Plain stand-in for the Sensors Analytics SDK's API object, an analytics service that no registry
 * serves: it keeps the super properties and queues each tracked event with them merged in; flush
 * only empties the queue (there is no collector to send it to).
 */
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SensorsDataAPI {
    private static final String TAG = "SensorsDataStandIn";
    private static SensorsDataAPI sInstance;

    private final String serverUrl;
    private final JSONObject superProperties = new JSONObject();
    private final List<JSONObject> queue = new ArrayList<>();

    private SensorsDataAPI(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public static synchronized SensorsDataAPI sharedInstance(Context context, String serverUrl) {
        if (sInstance == null) {
            sInstance = new SensorsDataAPI(serverUrl);
        }
        return sInstance;
    }

    /** The instance made by sharedInstance(context, url), or null before that. */
    public static synchronized SensorsDataAPI sharedInstance() {
        return sInstance;
    }

    public synchronized void track(String eventName, JSONObject properties) {
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventName);
            JSONObject merged = new JSONObject(superProperties.toString());
            if (properties != null) {
                for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
                    String key = it.next();
                    merged.put(key, properties.get(key));
                }
            }
            event.put("properties", merged);
        } catch (JSONException e) {
            Log.w(TAG, e);
        }
        queue.add(event);
        Log.d(TAG, "track " + event);
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        if (properties == null) {
            return;
        }
        try {
            for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
                String key = it.next();
                superProperties.put(key, properties.get(key));
            }
        } catch (JSONException e) {
            Log.w(TAG, e);
        }
    }

    public synchronized void unregisterSuperProperty(String key) {
        superProperties.remove(key);
    }

    public synchronized void flush() {
        Log.d(TAG, "flush " + queue.size() + " events (no collector at " + serverUrl + ")");
        queue.clear();
    }
}
