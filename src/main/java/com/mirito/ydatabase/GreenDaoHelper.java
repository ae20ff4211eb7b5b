package com.mirito.ydatabase;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.galtator.greendao.gen.DaoMaster;
import com.galtator.greendao.gen.DaoSession;

/**
 * Opens the cart cache database. A failure to open it is logged and kept in the
 * "dao_master_error" preferences, which getError reads back (the error upload sends it and then
 * clears them); the session then stays null.
 */
public class GreenDaoHelper {

    private static final String TAG = "GreenDaoHelper";
    private static final String DB_NAME = "shop_cart_cache.db";
    private static final String ERROR_PREFS = "dao_master_error";
    private static final String KEY_ERROR = "error";

    private DaoSession daoSession;

    public GreenDaoHelper(Context context) {
    }

    public DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            try {
                // The cache is rebuilt from the server cart, so a schema upgrade may drop it.
                DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
                daoSession = new DaoMaster(helper.getWritableDb()).newSession();
            } catch (RuntimeException e) {
                Log.e(TAG, "open " + DB_NAME + " failed", e);
                context.getSharedPreferences(ERROR_PREFS, Context.MODE_PRIVATE).edit()
                        .putString(KEY_ERROR, e.getClass().getName() + ": " + e.getMessage()).apply();
            }
        }
        return daoSession;
    }

    /**
     * The last error met opening the database, or "" when there is none.
     */
    public String getError(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(ERROR_PREFS, Context.MODE_PRIVATE);
        return prefs.getString(KEY_ERROR, "");
    }
}
