/*
 * Lazily created singleton around one private preferences file, yjpmall_module_log_control. Each
 * method opens the file from the stored context, and writes go through an editor committed
 * synchronously, so a written value is visible to the next read.
 */
package com.vellalix.common.tools.crashcontrol;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.Map;

class LogControlSharedPreferencesTools {

    private String spName = "yjpmall_module_log_control";
    private Context context;
    private static LogControlSharedPreferencesTools spTools = null;

    private LogControlSharedPreferencesTools(Context context) {
        this.context = context;
    }

    public static LogControlSharedPreferencesTools getSPInstance(Context context) {
        if (spTools == null) {
            // The application context of the first caller is kept, and later calls reuse that
            // instance whatever context they pass.
            spTools = new LogControlSharedPreferencesTools(context.getApplicationContext());
        }
        return spTools;
    }

    /**
     * Every entry of the map is written as a string in one commit, replacing earlier values under
     * the same keys.
     */
    public void setSharedPreferences(Map<String, String> params) {
        SharedPreferences.Editor editor = context.getSharedPreferences(spName,
                Context.MODE_PRIVATE).edit();
        for (Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator(); iterator
                .hasNext(); ) {
            Map.Entry<String, String> next = iterator.next();
            editor.putString(next.getKey(), next.getValue());
        }
        editor.commit();
    }

    public Map<String, String> getSharedPreferences() {
        SharedPreferences sp = context.getSharedPreferences(spName,
                Context.MODE_PRIVATE);
        // getAll returns every stored entry; values are treated as strings, which holds for
        // entries written by setSharedPreferences.
        return (Map<String, String>) sp
                .getAll();
    }

    public void clear() {
        SharedPreferences.Editor editor = context.getSharedPreferences(spName,
                Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }

    public void clear(String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(spName,
                Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.commit();
    }
}
