/*
 * Version-upgrade request that adds an optional map of string attributes to the app and device
 * fields from RQAppInfo.
 */
package com.vellalix.commonbusiness.common.bean.req;

import android.content.Context;

import java.util.Map;

/**
 * 版本升级请求
 */
public class RQVersionUpdate extends RQAppInfo {
    /**
     * Stays null unless a caller assigns a map; the constructor does not create one.
     */
    public Map<String,String> extraAtrrs;

    public RQVersionUpdate(Context context) {
        super(context);
    }

    @Override
    public String toString() {
        return "RQVersionUpdate{" +
                "extraAtrrs=" + extraAtrrs +
                "} " + super.toString();
    }
}
