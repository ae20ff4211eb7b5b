/*
 * Caches the real-name authentication detail in SharedPreferences as JSON, together with its save
 * time in milliseconds. The cached detail is returned only while it is less than six hours old.
 * Writing null stores empty strings for both keys, which the reader treats as expired. The
 * state-aware clear drops the cache only when a still-valid entry disagrees with the given state.
 */
package com.vellalix.common.tools;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.vellalix.common.rsbean.RSGetUserAuthenDetail;
import com.alvovo.tools.storage.SharedPreferencesTools;
import com.alvovo.tools.utils.GsonTools;
import com.alvovo.tools.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 本地存储 实名认证结果  有效期6小时
 */

public class CertfAndCreditStorage {

    public static final String RSGET_USER_AUTHEN_DETAIL = "RSGetUserAuthenDetail";
    public static final String RSGET_USER_AUTHEN_DETAIL_SAVE_TIME = "RSGetUserAuthenDetailSaveTime";

    /**
     * 1000 * 60 * 60 * 6 = 21,600,000 ms, which is six hours.
     */
    public static final long INTERVAL_TIME = 1000 * 60 * 60 * 6;
    private static final String TAG = "CertfAndCreditStorage";

    /**
     * @param context 上下文
     * @return 获取本地实名认证结果
     */
    public static RSGetUserAuthenDetail getRSGetUserAuthenDetail(Context context) {
        if (context != null) {
            // The timestamp is checked before the JSON is read, so a missing or stale timestamp
            // yields null even when JSON is stored.
            if (checkTimeOut((String) (SharedPreferencesTools.getInstance(context).getAll2().get(RSGET_USER_AUTHEN_DETAIL_SAVE_TIME)))) {
                return null;
            }
            String json = (String) (SharedPreferencesTools.getInstance(context).getAll2().get(RSGET_USER_AUTHEN_DETAIL));
            return !TextUtils.isEmpty(json) ? GsonTools.fromJson(json, RSGetUserAuthenDetail.class) : null;
        } else {
            Log.d(TAG, "获取本地实名认证 context is null");
            return null;
        }
    }

    /**
     * @param currentTime 时间
     * @return 校验 本地存储 实名认证结果  有效期6小时
     */
    private static boolean checkTimeOut(String currentTime) {
        // A missing or empty timestamp counts as expired. A non-numeric one makes Long.valueOf
        // throw NumberFormatException.
        if (StringUtil.isEmpty(currentTime)) {
            return true;
        } else {
            long t = (long) Long.valueOf(currentTime);
            // The test uses >=, so an entry saved at 1,000 ms is already expired at exactly
            // 21,601,000 ms.
            return System.currentTimeMillis() - t >= INTERVAL_TIME;
        }
    }

    /**
     * 设置本地实名认证结果
     *
     * @param context 上下文
     */
    public static void setRSGetUserAuthenDetail(Context context, RSGetUserAuthenDetail rsGetUserAuthenDetail) {
        if (context != null) {
            Map<String, String> dataMap = new HashMap<>();
            if (rsGetUserAuthenDetail != null) {
                // The timestamp is the time of writing, so each save restarts the six-hour window.
                dataMap.put(RSGET_USER_AUTHEN_DETAIL_SAVE_TIME, String.valueOf(System.currentTimeMillis()));
                dataMap.put(RSGET_USER_AUTHEN_DETAIL, GsonTools.toJson(rsGetUserAuthenDetail));

            } else {
                dataMap.put(RSGET_USER_AUTHEN_DETAIL_SAVE_TIME, "");
                dataMap.put(RSGET_USER_AUTHEN_DETAIL, "");
            }
            SharedPreferencesTools.getInstance(context).saveAll(dataMap);
        } else {
            Log.d(TAG, "设置本地实名认证 context is null");
        }
    }


    /**
     * @param context 上下文
     * @desc 清除证信保存
     */
    public static void clearRSGetUserAuthenDetail(Context context) {
        setRSGetUserAuthenDetail(context, null);
    }

    /**
     * If the cache is missing or expired, getRSGetUserAuthenDetail returns null and nothing is
     * written. A valid entry with the same authenState is kept.
     */
    public static void clearRSGetUserAuthenDetail(Context context, int authenState) {
        // 认证状态与本地保存的不一致时清除本地保存
        RSGetUserAuthenDetail rsGetUserAuthenDetail = getRSGetUserAuthenDetail(context);
        if (rsGetUserAuthenDetail != null
                && rsGetUserAuthenDetail.data != null
                && rsGetUserAuthenDetail.data.authenState != authenState) {
            setRSGetUserAuthenDetail(context, null);
        }
    }
}
