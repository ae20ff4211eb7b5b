package com.quabevik.libmarsview.utils;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks and asks for runtime permissions. Only permissions not yet held are asked for; when all
 * are held nothing is asked and nothing is called back. When the user grants them, the host's
 * PermissionsResult hears the request code.
 */
public class PermissionCheck {

    private static final String FRAGMENT_TAG = "mars_permission_request";
    private static final PermissionCheck INSTANCE = new PermissionCheck();

    public static PermissionCheck getInstance() {
        return INSTANCE;
    }

    public boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * For an Activity host; the answer reaches it through a view-less fragment, so the activity
     * needs no permission hook of its own. It is told only if it is a PermissionsResult.
     */
    public void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        String[] missing = missing(activity, permissions);
        if (missing.length == 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing;
        fragment.requestCode = requestCode;
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * For a support Fragment host; BaseFragment passes the answer on.
     */
    public void requestPermissions(Fragment fragment, String[] permissions, int requestCode) {
        if (fragment.getContext() == null) {
            return;
        }
        String[] missing = missing(fragment.getContext(), permissions);
        if (missing.length > 0) {
            fragment.requestPermissions(missing, requestCode);
        }
    }

    /**
     * Tells the host when every asked permission was granted.
     */
    public void onRequestPermissionsResult(Object host, int requestCode, int[] grantResults) {
        if (!(host instanceof PermissionsResult) || grantResults == null || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        ((PermissionsResult) host).onUIRequestPermissionsGrantedResult(requestCode);
    }

    private String[] missing(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!checkPermission(context, permission)) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    /**
     * Asks once it is attached, passes the answer to its activity and removes itself.
     */
    public static class RequestFragment extends android.app.Fragment {
        String[] permissions;
        int requestCode;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // recreated without its request
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int code, String[] perms, int[] grantResults) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            INSTANCE.onRequestPermissionsResult(activity, code, grantResults);
        }
    }
}
