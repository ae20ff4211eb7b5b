/*
 * Distinct request codes, one per permission group, so permission results can be told apart;
 * PermissionUtils uses the location code.
 */
package com.vellalix.common.tools;

public class PermissionApply {

    public static final int MY_PERMISSIONS_REQUEST_STORAGE = 1;
    public static final int MY_PERMISSION_REQUEST_CAMERA = 2;
    public static final int MY_PERMISSION_REQUEST_READ_PHONE_STATE = 3;// 电话权限
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 4;// 定位
    public static final int MY_PERMISSIONS_REQUEST_WRITE_SETTINGS = 5;
    public static final int MY_PERMISSIONS_READ_CONTACT_SETTINGS = 6;

}
