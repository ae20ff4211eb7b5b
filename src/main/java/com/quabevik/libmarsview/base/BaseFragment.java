package com.quabevik.libmarsview.base;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.quabevik.libmarsview.utils.PermissionCheck;
import com.quabevik.libmarsview.utils.PermissionsResult;

/**
 * A support Fragment that hears granted permissions through onUIRequestPermissionsGrantedResult.
 */
public abstract class BaseFragment extends Fragment implements PermissionsResult {

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionCheck.getInstance().onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
