/*
 * Shows an alert that there is no network, with buttons to open Wi-Fi settings or cancel. Cancel
 * and the back key also finish the host activity, closing the screen behind the alert. show
 * commits the fragment with state loss allowed, and the lifecycle overrides only pass events on to
 * Sensors Data tracking.
 */
package com.vellalix.common.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;

public class NetworkDialogFragment extends DialogFragment {
    public static NetworkDialogFragment newInstance() {

        // The bundle is empty because the dialog takes no parameters.
        Bundle args = new Bundle();
        NetworkDialogFragment fragment = new NetworkDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Sets the same private DialogFragment flags that super.show sets, then adds the
            // fragment with commitAllowingStateLoss. Unlike commit, that does not throw
            // IllegalStateException after the activity has saved its state. If looking up or
            // writing either field fails, it falls back to super.show.
            Field mShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            Field mDismissed = DialogFragment.class.getDeclaredField("mDismissed");
            mShownByMe.setAccessible(true);
            mShownByMe.set(this, true);
            mDismissed.setAccessible(true);
            mDismissed.set(this, false);
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            // 否则就走以前的方法
            super.show(manager, tag);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity()) {
        };
        alert.setTitle("提示");
        alert.setMessage("没有网络,请设置您的网络!");
        alert.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                if (getActivity() != null) {
                    // Opens the system Wi-Fi settings screen, then calls onDismiss directly with
                    // the dialog.
                    startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                }
                NetworkDialogFragment.this.onDismiss(dialog);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        alert.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                // Cancel closes the host activity as well as the dialog.
                NetworkDialogFragment.this.onDismiss(dialog);
                if (getActivity() != null) {
                    getActivity().finish();
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back finishes the host activity the same way Cancel does.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    NetworkDialogFragment.this.onDismiss(dialog);
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
                // Returning false leaves the key to default handling, so back also cancels the
                // dialog itself.
                return false;
            }
        });
        return alert.create();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
