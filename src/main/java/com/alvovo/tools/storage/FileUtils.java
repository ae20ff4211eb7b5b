/*
 * Static helpers for finding a storage root and for basic file housekeeping on Android.
 * getAppStoragePath builds on getExternalStoragePath, which calls isExternalStorageMounted, so the
 * mount state is checked on every path request and not cached. The other methods each wrap
 * java.io.File for one task. They report failure through a false or empty result rather than by
 * throwing.
 */
package com.alvovo.tools.storage;

import android.os.Environment;
import android.text.TextUtils;

import com.alvovo.tools.utils.Constants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtils {

    /**
     * 判断外部存储是否可用
     *
     * @return 如果外部存储可用 为true 其他为false
     */
    public static boolean isExternalStorageMounted() {
        // Any state other than exactly MEDIA_MOUNTED, including a read-only mount, yields false.
        String status = Environment.getExternalStorageState();
        if (!TextUtils.isEmpty(status)) {
            if (status.equals(Environment.MEDIA_MOUNTED)) return true;
        }
        return false;
    }

    /**
     * 取得外部存储路径地址
     *
     * @return 取得外部存储路径地址 String
     */
    public static String getExternalStoragePath() {
        // Both branches end in a separator, so callers can append a relative name directly.
        // Without external storage, the fallback is the data directory followed by "/data/".
        String strPath = "";
        // 外部存储可用
        if (isExternalStorageMounted()) {
            strPath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/";
        } else {
            strPath = Environment.getDataDirectory() + "/data/";
        }
        return strPath;
    }

    /**
     * 取得application存储目录
     */
    public static String getAppStoragePath() {
        // 外部存储可用
        String strPath = Constants.filesPath;
        // Either branch yields getExternalStoragePath() followed by Constants.filesPath, so the
        // choice of storage root is made only inside getExternalStoragePath.
        if (isExternalStorageMounted()) {
            strPath = getExternalStoragePath() + strPath;

        } else {
            strPath = getExternalStoragePath() + strPath;
        }
        return strPath;
    }

    /**
     * 创建文件夹
     *
     * @param filePath 文件夹路径
     * @return true成功, false失败
     */
    public static boolean ensureDirectoryExists(String filePath) {
        boolean ret = false;
        if (null == filePath) {
            ret = false;
        } else {
            File dir = new File(filePath);
            // An existing path counts as success even if it is a plain file. Otherwise mkdirs also
            // creates any missing parents, and its result is returned.
            if (dir.exists()) {
                ret = true;
            } else {
                ret = dir.mkdirs();
            }
        }
        return ret;
    }

    /**
     * 递规删除文件夹的文件
     *
     * @param folderFullPath 文件夹全名
     * @return 成功true, 失败false
     */
    public static boolean deleteDirectoryRecursively(String folderFullPath) {
        boolean ret = false;
        if (folderFullPath != null) {
            File folder = new File(folderFullPath);
            if (null != folder && folder.exists()) {
                if (folder.isDirectory()) {
                    File[] listFiles = folder.listFiles();
                    // listFiles gives null when the directory cannot be listed; then nothing is
                    // deleted and false is returned.
                    if (null == listFiles) {
                        ret = false;
                        return ret;
                    }
                    for (int i = 0; i < listFiles.length; i++) {
                        // Subdirectories are emptied by recursion before this folder is deleted,
                        // because File.delete removes only empty directories. The results of the
                        // nested calls are not collected.
                        if (listFiles[i].isDirectory()) {
                            deleteDirectoryRecursively(listFiles[i].getAbsolutePath());
                        } else {
                            listFiles[i].delete();
                        }
                    }
                }
                // A path that exists but is a plain file skips the loop and is deleted here, so
                // this method also removes single files.
                folder.delete();
                ret = true;
            }
        }
        return ret;
    }

    /**
     * 删除文件
     *
     * @param strFullName 文件全名
     * @return 成功true, 失败false
     */
    public static boolean deleteFile(String strFullName) {
        boolean ret = false;
        if (strFullName != null) {
            File file = new File(strFullName);
            // The result reports only that the path existed; the boolean returned by delete is not
            // consulted.
            if (null != file && file.exists()) {
                file.delete();
                ret = true;
            }
        }
        return ret;
    }

    /**
     * 判断文件是否存在
     *
     * @param strFullName 文件全名
     * @return 存在true, 否则false
     */
    public static boolean fileExists(String strFullName) {
        boolean ret = false;
        if (strFullName != null) {
            File file = new File(strFullName);
            if (null == file) {
                ret = false;
            } else {
                ret = file.exists();
            }
        }
        return ret;
    }

    public static String readFileToString(String filePath) {
        File file = new File(filePath);
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            // A missing file raises FileNotFoundException, which is caught below, so the method
            // then returns an empty string.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            String strLine = "";
            while ((strLine = reader.readLine()) != null) {
                // readLine strips the line terminator, so every line, including the last, gets a
                // single \n. For example, "a\r\nb" becomes "a\nb\n".
                sb.append(strLine + "\n");
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return sb.toString();
    }


}
