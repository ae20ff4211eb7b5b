package com.quabevik.libmarsview.utils;

/**
 * Told when the permissions of a PermissionCheck request were granted.
 */
public interface PermissionsResult {

    void onUIRequestPermissionsGrantedResult(int requestCode);
}
