/*
 * Copies a bundled region SQLite database from the raw resources into the app's data directory the
 * first time it is needed, then opens it there. Callers construct the manager, call
 * openDatabase(), read the handle with getDatabase() and release it with closeDatabase().
 * clearDatabase() deletes the copied file, so the next openDatabase() copies it again.
 * PACKAGE_NAME and DB_PATH are static, so every constructor call rewrites them for all instances.
 */
package com.vellalix.person.presenter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.alvovo.vellalix.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SpinnerDBManager {
    /**
     * Fallback package name, used until a constructor resolves the real one.
     */
    private static String PACKAGE_NAME = "com.orange";
    private static String DB_PATH = "/data"
            + Environment.getDataDirectory().getAbsolutePath() + "/"
            + PACKAGE_NAME;
    private static final String DB_NAME = "regionarea.db";
    private final int BUFFER_SIZE = 1024;
    private SQLiteDatabase database;
    private Context context;
    private File file = null;

    public SpinnerDBManager(Context context) {
        Log.e("cc","DBManager");

        this.context = context;
        // Rebuilds the static path from the real package name; openDatabase depends on this having
        // run.
        PACKAGE_NAME=getApkPackageName(context);
        DB_PATH = "/data"
                + Environment.getDataDirectory().getAbsolutePath() + "/"
                + PACKAGE_NAME;
    }

    /**
     * Returns the fallback name if the package lookup throws.
     */
    private static String getApkPackageName(Context context) {
        String packageName = "com.orange";
        try {
            packageName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (Exception e) {
        }
        return packageName;
    }

    public void openDatabase() {
        Log.e("cc","openDatabase()");

        // Stores the handle for getDatabase; it is null if opening failed.
        this.database = this.openDatabase(DB_PATH + "/"
                + DB_NAME);
    }

    public SQLiteDatabase getDatabase() {
        Log.e("cc","getDatabase()");

        return this.database;
    }

    private SQLiteDatabase openDatabase(String dbfile) {
        SQLiteDatabase db = null;
        try {
            Log.e("cc","open and return");

            file = new File(dbfile);

            // The copy runs only when the file is absent; an existing file is opened as it is.
            if (!file.exists()) {
                Log.e("cc","file");
                InputStream is = this.context.getResources().openRawResource(R.raw.regionarea); //获取数据库
                if(is != null){
                    Log.e("cc","is null");
                }
                FileOutputStream fos = new FileOutputStream(dbfile);
                if(is != null){
                    Log.e("cc","fosnull");
                }
                // Streams the resource in 1024-byte chunks until read returns no more bytes.
                byte[] buffer = new byte[BUFFER_SIZE];
                int count = 0;
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                    Log.e("cc","while");
                    fos.flush();
                }
                fos.close();
                is.close();
            }
            db = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
            this.database = db;
            return db;
        } catch (FileNotFoundException e) {
            Log.e("cc","File not found");
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("cc","IO exception");
            e.printStackTrace();
        }catch (Exception e){
            Log.e("cc","exception "+ e.toString());
        }
        // Reached only after a caught exception, so the result is null.
        return db;
    }

    public void closeDatabase() {
        Log.e("cc","closeDatabase()");

        // The field still refers to the closed database afterwards.
        if (this.database != null) {
            this.database.close();
        }
    }

    /**
     * Deletes the copied file without closing any open handle.
     */
    public void clearDatabase() {
        File file = new File(DB_PATH + "/" + DB_NAME);
        if (file != null && file.exists()) {
            file.delete();
        }
    }
}
