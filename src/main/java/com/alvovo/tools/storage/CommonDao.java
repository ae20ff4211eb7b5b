/*
 * Maps plain objects to SQLite tables by reflection. The table name is the object's class simple
 * name, and the columns are its declared field names plus an autoincrement _id. Every operation
 * uses the writable database of the DBHelper singleton, and field values are written as strings
 * built from field.get(obj) + "". Most methods catch any exception and report it only through
 * their return value, while dropAllTables and getDatabase let exceptions pass to the caller.
 * release closes the shared helper and clears this DAO's reference, after which the other methods
 * here fail.
 */
package com.alvovo.tools.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Database Dao
 *
 */
public class CommonDao {
    /**
     * The same helper instance for every CommonDao, since DBHelper.getInstance caches it.
     */
    private DBHelper dbHelper;

    public CommonDao(Context context) {
        this.dbHelper = DBHelper.getInstance(context);
    }

    public SQLiteDatabase getDatabase() {
        return dbHelper.getWritableDatabase();
    }

    /*
     * Release resource.
     */
    public void release() {
        // Closing here affects the helper shared with other CommonDao instances; nulling the field
        // makes later calls on this DAO hit a NullPointerException, which most methods turn into
        // false or 0.
        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
        }
    }

    /*
    * Returns number of rows a table contains.
    */
    public int countRows(Object obj) {
        int size = 0;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Counts the table named after the class, e.g. table Person for a Person object; any
            // failure, such as a missing table, leaves size at 0.
            Cursor cursor = db.rawQuery("select count(*) from " + obj.getClass().getSimpleName(), null);
            cursor.moveToNext();
            size = cursor.getInt(0);
            cursor.close();
        } catch (Exception e) {

        }
        return size;
    }

    /*
    * Create table according to the given object class.
    */
    public boolean createTable(Object obj) {
        boolean result = false;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            Class<?> clasz = obj.getClass();
            Field[] declaredFields = clasz.getDeclaredFields();
            StringBuffer buffer = new StringBuffer();
            // Columns are declared without types, one per field from getDeclaredFields; e.g. a
            // class Person with fields name and age yields "create table if not exists Person (
            // _id integer primary key autoincrement , name, age );".
            buffer.append("create table if not exists " + clasz.getSimpleName() + " ( _id integer primary key autoincrement ");
            for (Field field : declaredFields) {
                buffer.append(", " + field.getName());
            }
            buffer.append(" );");
            db.execSQL("" + buffer);
            result = true;
        } catch (Exception e) {

        }
        return result;
    }

    /*
     * Store an object in the database.
     */
    public boolean insert(Object obj) throws IllegalAccessException,
            IllegalArgumentException {
        boolean result = true;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            Class<?> clasz = obj.getClass();
            // Every table other than this class's one triggers a "create table if not exists"
            Cursor cursor = db.rawQuery("select name from sqlite_master where type='table'", null);
            while (cursor.moveToNext()) {
                String tableName = cursor.getString(0);
                // createTable uses create if not exists, so running it repeatedly in this loop
                // leaves an existing table as it is.
                if (!clasz.getSimpleName().equals(tableName)) {
                    createTable(obj);
                }
            }
            cursor.close();
            // Get all fields
            Field[] declaredFields = clasz.getDeclaredFields();
            ContentValues cv = new ContentValues();
            for (Field field : declaredFields) {
                field.setAccessible(true);
                // Every value is stored in its string form, e.g. age 30 becomes "30" and a null
                // field becomes "null".
                cv.put(field.getName(), field.get(obj) + "");
            }
            // _id is not among the values, so SQLite assigns it; result stays true unless an
            // exception is thrown.
            db.insert(clasz.getSimpleName(), null, cv);

        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    /*
     * Batch storage
     */
    public boolean insertAll(List<Object> objList) throws IllegalAccessException, IllegalArgumentException {
        boolean result = false;
        try {
            // insert reports its own failures through its return value, which this loop does not
            // read, so true means only that no exception reached here.
            for (Object obj : objList) {
                insert(obj);
            }
            result = true;
        } catch (Exception e) {

        }
        return result;
    }

    /*
     * Delete data according to the given field's value.
     */
    public boolean deleteWhere(String fieldValue, Object obj) throws IllegalAccessException, IllegalArgumentException {
        boolean result = false;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            Class<?> clasz = obj.getClass();
            Field[] declaredFields = clasz.getDeclaredFields();
            StringBuffer sb = new StringBuffer();
            String whereClause = null;
            String[] whereArgs = null;
            // The column is chosen by matching values: the last field in getDeclaredFields order
            // whose string value equals fieldValue; e.g. fieldValue "Ann" with name "Ann" gives
            // "name = ?" with argument "Ann", deleting every row with that name.
            for (Field field : declaredFields) {
                field.setAccessible(true);
                if (fieldValue.equals(field.get(obj) + "")) {
                    whereClause = field.getName() + " = ?";
                    whereArgs = new String[]{fieldValue};
                }
            }
            // When no field matches, nothing is deleted and result is still true.
            if (whereClause != null) {
                db.delete(clasz.getSimpleName(), whereClause, whereArgs);
            }
            result = true;
        } catch (Exception e) {

        }
        return result;
    }

    /*
     * Drop all tables except sqlite_sequence.
     */
    public void dropAllTables() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select name from sqlite_master where type='table'", null);
        while (cursor.moveToNext()) {
            String tableName = cursor.getString(0);
            // sqlite_sequence is SQLite's internal table of autoincrement counters and is kept out
            // of the drop.
            if (tableName.equals("sqlite_sequence")) {
               continue;
            }
            db.execSQL("drop table " + tableName);
        }
        cursor.close();
    }

    /*
     * Delete table
     */
    public boolean dropTable(Object obj) {
        boolean result = false;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            Class<?> clasz = obj.getClass();
            Cursor cursor = db.rawQuery("select name from sqlite_master where type='table'", null);
            while (cursor.moveToNext()) {
                String tableName = cursor.getString(0);
                // Only the table named after the class is dropped; result is true whether or not
                // it existed.
                if (clasz.getSimpleName().equals(tableName)) {
                    db.execSQL("drop table " + tableName);
                    break;
                }
            }
            cursor.close();
            result = true;
        } catch (Exception e) {

        }
        return result;
    }

    /*
     * Update object according to given field's value.
     */
    public boolean updateWhere(String fieldValue, Object obj) throws IllegalAccessException, IllegalArgumentException {
        boolean result = false;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            Class<?> clasz = obj.getClass();
            Field[] declaredFields = clasz.getDeclaredFields();
            String whereClause = null;
            String[] whereArgs = null;
            ContentValues cv = new ContentValues();
            for (Field field : declaredFields) {
                field.setAccessible(true);
                // Every field goes into the update values, so matching rows take all of obj's
                // current field values while _id stays unchanged.
                cv.put(field.getName(), field.get(obj)+"");
                if (fieldValue.equals(field.get(obj) + "")) {
                    whereClause = field.getName() + " = ?";
                    whereArgs = new String[]{fieldValue};
                }
            }
            // The column is chosen as in deleteWhere; when no field matches, nothing is updated
            // and result is still true.
            if (whereClause != null) {
                db.update(clasz.getSimpleName(), cv, whereClause, whereArgs);
            }
            result = true;
        } catch (Exception e) {

        }
        return result;
    }
}
