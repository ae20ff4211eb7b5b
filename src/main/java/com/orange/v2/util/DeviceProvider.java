/*
 * Exposes one SQLite table of device ids through a ContentProvider under a fixed authority. The
 * database file sits at the external storage root and is opened only if that storage is mounted
 * when onCreate runs, so the data methods depend on onCreate having built dbHelper. Match code 1
 * addresses the table; code 2 is handled only by update. Each data method catches any exception,
 * logs it and returns its default: null for query and insert, -1 for delete and update.
 */
package com.orange.v2.util;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.io.File;

public class DeviceProvider extends ContentProvider {
    private final  String dbFileName = "/deviceinfo.db3";
    UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private String tableName = "device";
    String authority = "";
    private final  String deviceIdColumn = "deviceId";
    /**
     * Registers the authority plus "device" as code 1 and "device/2" as code 2. Any unregistered
     * URI matches NO_MATCH and falls through every switch without action.
     */
    public DeviceProvider() {
        authority = "com.orange.device.providers";
        uriMatcher.addURI(authority, tableName, 1);//这里每新加一个方法就需要加  调用授权ContentProvider方法也需要在下面的urlMatch中增加一个case
        uriMatcher.addURI(authority, tableName + "/2", 2);//更新（AndroidUtil.update）
    }

     File storageDir;
     DbHelper dbHelper = null;
    @Override
    public boolean onCreate() {
        boolean mounted = false;
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            mounted = true;
            //SD卡根目录
            storageDir = Environment.getExternalStorageDirectory();
            //数据库名字-和sql创建table语句
            dbHelper = new DbHelper(getContext(),storageDir +dbFileName, null, 1);
        }
        return mounted;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection,
                           @Nullable String selection, @Nullable String[] selectionArgs,
                           @Nullable String sortOrder) {
        Cursor cursor = null;
        try {
            int matchCode = uriMatcher.match(uri);
            SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

            // Only code 1 sets the table on the builder before the query runs.
            switch (matchCode) {
                case 1:
                    qb.setTables(tableName);
                    break;

            }

            SQLiteDatabase db = dbHelper.getReadableDatabase();
            cursor = qb.query(db, projection, selection, selectionArgs, null,null, sortOrder);
        } catch (Exception e) {
            Log.e("DeviceProvider", "query failed: " + uri, e);
        }
        return cursor;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        String returnType = null;
        switch (uriMatcher.match(uri)) {
            case 1:
                // A type is reported only for code 1; other URIs, code 2 included, get null.
                returnType = "vnd.android.cursor.item/" + tableName;
                break;

        }
        return returnType;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        Uri resultUri = null;
        try {
            switch (uriMatcher.match(uri)) {
                case 1:
                    SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
                    // The new row id is appended to the request URI, so ".../device" with id 5
                    // becomes ".../device/5". SQLiteDatabase.insert gives -1 when the row is not
                    // stored, and that value is appended the same way.
                    long filmId = sqLiteDatabase.insert(tableName, null, values);
                    resultUri = ContentUris.withAppendedId(uri,filmId);
                    break;

            }
        } catch (Exception e) {
            Log.e("DeviceProvider", "insert failed: " + uri, e);
        }
        return resultUri;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection,
                         @Nullable String[] selectionArgs) {
        int result = -1;
        try {
            int matchCode = uriMatcher.match(uri);

            // The database is opened before matching, so an unmatched URI still opens it and then
            // returns -1.
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            switch (matchCode) {

                case 1:
                    result = db.delete(tableName, selection, selectionArgs);
                    break;
            }


        } catch (Exception e) {
            Log.e("DeviceProvider", "delete failed: " + uri, e);
        }
        return result;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                         @Nullable String[] selectionArgs) {
        int result = -1;
        try {

            SQLiteDatabase db = dbHelper.getWritableDatabase();

            int matchCode = uriMatcher.match(uri);

            switch (matchCode) {

                case 1:
                // Both codes run the same update over the whole table, limited only by selection.
                case 2:
                    result = db.update(tableName, values, selection, selectionArgs);
                    break;

            }

        } catch (Exception e) {
            Log.e("DeviceProvider", "update failed: " + uri, e);
        }

        return result;
    }



     class DbHelper extends SQLiteOpenHelper {
        /**
         * Schema: an integer primary key _id and a deviceId column declared varchar(100).
         */
        String createTableSql = "create table " + tableName + "(_id integer  primary key," + deviceIdColumn + " varchar(100))";

        public DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(createTableSql);

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }
}
