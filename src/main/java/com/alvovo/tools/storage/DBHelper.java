/*
 * Singleton SQLiteOpenHelper for sampleapp.db at schema version 1, which CommonDao uses. CommonDao
 * creates tables on demand, so onCreate does nothing. A version increase makes onUpgrade drop
 * every table except sqlite_sequence, and CommonDao recreates them on later inserts.
 */
package com.alvovo.tools.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    //static fields
    private final static int version = 1;
    private final static String databaseName = "sampleapp" + ".db";
    /**
     * Cached helper that getInstance returns on every call after the first.
     */
    private static DBHelper instance = null;

    public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                    int version) {
        super(context, name, factory, version);
    }

    public static DBHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is stored, so the helper does not keep the caller's activity
            // or service context alive.
            instance = new DBHelper(context.getApplicationContext(), databaseName, null, version);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        Cursor cursor = db.rawQuery("select name from sqlite_master where type='table'", null);
        try {
        while (cursor.moveToNext()) {
            String tableName = cursor.getString(0);
            if (tableName.equals("sqlite_sequence")) {
                continue;
            }
            db.execSQL("drop table " + tableName);
        }
        } finally {
            // The cursor is closed even if a drop throws.
            cursor.close();
        }
    }
}
