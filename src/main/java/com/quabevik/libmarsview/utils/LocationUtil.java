/*
 * Keeps the shared MarsConfig coordinates current in two steps. First, updateLocation takes the
 * newest last-known fix among the enabled providers and saves it at once. Then it registers the
 * shared LISTENER for one update per provider on the main looper, so later fixes overwrite the
 * coordinates as they arrive. save is the only writer and is called from both paths.
 */
package com.quabevik.libmarsview.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.quabevik.libmarsview.MarsConfig;

/**
 * Keeps MarsConfig's latitude and longitude up to date. Callers hold the location permissions.
 */
public class LocationUtil {

    /**
     * Stores the newest last-known fix at once and asks each enabled provider for one fresh fix.
     */
    @SuppressLint("MissingPermission")
    public static void updateLocation(Context context) {
        LocationManager manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        Location best = null;
        // getProviders(true) lists only enabled providers; when there are none, nothing is saved
        // and nothing is requested.
        for (String provider : manager.getProviders(true)) {
            // A SecurityException or IllegalArgumentException from one provider is printed and
            // skipped, so the remaining providers are still read and asked.
            try {
                Location last = manager.getLastKnownLocation(provider);
                // The newest by getTime wins: given fixes stamped 1000 and 5000, the 5000 one is
                // kept, whatever order the providers come in.
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
                manager.requestSingleUpdate(provider, LISTENER, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        if (best != null) {
            save(best);
        }
    }

    private static void save(Location location) {
        MarsConfig.getInstance().setLat(location.getLatitude());
        MarsConfig.getInstance().setLng(location.getLongitude());
    }

    /**
     * Every requestSingleUpdate call registers this one static listener, so a fix from any
     * provider lands in MarsConfig; it ignores provider status changes.
     */
    private static final LocationListener LISTENER = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                save(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };
}
