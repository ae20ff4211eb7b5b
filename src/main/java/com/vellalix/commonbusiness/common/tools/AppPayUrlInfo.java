package com.vellalix.commonbusiness.common.tools;

import android.content.Context;

import com.alvovo.tools.storage.SharedPreferencesTools;
import com.alvovo.tools.utils.GsonTools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the pay app's base URLs that the auth centre hands out.
 */
public class AppPayUrlInfo {

    public static final String KEY_APP_PAY_URLS = "key_app_pay_urls";

    /**
     * Stores the list as JSON; a null list removes the stored one.
     */
    public static void setAppPayUrlInfo(Context context, List<String> urls) {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_APP_PAY_URLS, urls == null ? null : GsonTools.toJson(urls));
        SharedPreferencesTools.getInstance(context).saveAll(map);
    }
}
