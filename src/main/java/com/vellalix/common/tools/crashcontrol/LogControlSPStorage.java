/*
 * Keeps lists of LogBean as JSON strings in the log-control preferences, one list per key.
 * addLogBean reads the list for a key, appends the new bean and writes the whole list back in one
 * commit. It returns the updated list so callers can inspect it. The clear methods drop one key or
 * the whole file.
 */
package com.vellalix.common.tools.crashcontrol;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.alvovo.tools.utils.GsonTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 存储日志控制的类
 */
public class LogControlSPStorage {

    private static final Map<String, List<LogBean>> temp = new HashMap<>();

    /**
     * 欢迎页日志的存储key
     */
    public static final String SP_LOG_CONTROL_WELCOM = "sp_log_control_welcom";

    /**
     * 加入这个名字的日志
     *
     * @param context
     * @param logBean
     * @param spName
     * @return
     */
    public static List<LogBean> addLogBean(Context context, LogBean logBean, String spName) {
        List<LogBean> listSP = getLogBeanList(context, spName);
        // When no list comes back for the key, a new one is started, so the first add stores a
        // single bean.
        if (listSP == null) {
            listSP = new ArrayList<>();
        }
        listSP.add(logBean);
        Map<String, String> param = new HashMap<>();
        param.put(spName, GsonTools.toJson(listSP));
        LogControlSharedPreferencesTools.getSPInstance(context)
                .setSharedPreferences(param);
        return listSP;
    }

    public static List<LogBean> getLogBeanList(Context context, String spName) {
        return (List<LogBean>) GsonTools.fromJson((String) LogControlSharedPreferencesTools
                .getSPInstance(context).getSharedPreferences().get(spName), new TypeToken<List<LogBean>>() {
        }.getType());
    }

    public static void clear(Context context, String spName) {
        LogControlSharedPreferencesTools.getSPInstance(context)
                .clear(spName);
    }

    public static void clear(Context context) {
        LogControlSharedPreferencesTools.getSPInstance(context).clear();
    }

}
