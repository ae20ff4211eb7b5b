/*
 * Maps URLs to cache files under the app storage path, in the img, welcome and guid
 * subdirectories, and clears those directories. A file name is the decimal string of the URL's
 * hashCode, so equal URLs always map to the same file, and a name can begin with a minus sign.
 * Creating a FileCache makes sure the image directory exists.
 */
package com.alvovo.tools.storage;

import java.io.File;

public class FileCache {
    private String directory = "";

    public FileCache() {
        directory = getImageDirectory();
        FileUtils.ensureDirectoryExists(directory);
    }

    /**
     * Creates img under the app storage path if it is missing, then returns the path with a
     * trailing slash so a file name can be appended directly.
     */
    public static String getImageDirectory() {
        File filedir = new File(FileUtils.getAppStoragePath() + "/img/");
        if (!filedir.exists()) {
            filedir.mkdirs();
        }
        return FileUtils.getAppStoragePath() + "/img/";
    }

    public File getImageFile(String url) {
        String filename = String.valueOf(url.hashCode());
        File f = new File(getImageDirectory() + filename);
        return f;
    }


    public File getWelcomeFile(String url) {
        String filename = String.valueOf(url.hashCode());
        File f = new File(FileUtils.getAppStoragePath() + "/welcome/" + filename);
        return f;
    }

    public File getGuidFile(String url) {
        String filename = String.valueOf(url.hashCode());
        File f = new File(FileUtils.getAppStoragePath() + "/guid/" + filename);
        return f;
    }

    /**
     * Deleting and then recreating the directory leaves an empty image directory ready for new
     * files.
     */
    public void clearImages() {
        FileUtils.deleteDirectoryRecursively(getImageDirectory());
        FileUtils.ensureDirectoryExists(getImageDirectory());
    }

    public void clearWelcomeFiles() {
        String path = FileUtils.getAppStoragePath() + "/welcome/";
        FileUtils.deleteDirectoryRecursively(path);
        FileUtils.ensureDirectoryExists(path);
    }

    public void clearGuidFiles() {
        String path = FileUtils.getAppStoragePath() + "/guid/";
        FileUtils.deleteDirectoryRecursively(path);
        FileUtils.ensureDirectoryExists(path);
    }

}
