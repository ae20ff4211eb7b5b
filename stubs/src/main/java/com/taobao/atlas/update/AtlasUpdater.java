/*
 * Plain stand-in for the Atlas updater: applies a patch file it is given by unpacking the entries
 * of the bundles the UpdateInfo names into the framework's storage, where the next start finds them
 * (Framework.rollback drops them again). No dex merging happens here.
 */
package com.taobao.atlas.update;

import android.content.Context;
import android.taobao.atlas.framework.Framework;

import com.taobao.atlas.update.exception.MergeException;
import com.taobao.atlas.update.model.UpdateInfo;

import org.osgi.framework.BundleException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AtlasUpdater {

    public interface IDexpatchMonitor {
        void merge(boolean dexmerge, String bundleName, long version, String errorMsg);

        void install(boolean dexmerge, String bundleName, long version, String errorMsg);
    }

    /** Applies patchFile as the update from info.baseVersion to info.updateVersion. */
    public static void update(UpdateInfo info, File patchFile) throws MergeException, BundleException {
        if (info == null || info.updateBundles == null || info.updateBundles.isEmpty()) {
            throw new MergeException("update info names no bundle");
        }
        File storage = Framework.getStorageDir();
        if (storage == null) {
            throw new BundleException("framework not started");
        }
        File target = new File(storage, info.updateVersion + "@" + info.baseVersion);
        for (UpdateInfo.Item item : info.updateBundles) {
            int count = unpack(patchFile, item.name, new File(target, item.name));
            if (count == 0) {
                throw new MergeException("patch holds nothing for bundle " + item.name);
            }
        }
    }

    /** Applies a dex patch of the base version, reporting each bundle to the monitor. */
    public static void dexpatchUpdate(Context context, UpdateInfo info, File patchFile, IDexpatchMonitor monitor) throws MergeException, BundleException {
        if (info == null || info.updateBundles == null || info.updateBundles.isEmpty()) {
            throw new MergeException("update info names no bundle");
        }
        File target = new File(new File(context.getFilesDir(), "storage"), "dexpatch@" + info.baseVersion);
        for (UpdateInfo.Item item : info.updateBundles) {
            int count = unpack(patchFile, item.name, new File(target, item.name));
            if (monitor != null) {
                monitor.merge(true, item.name, item.dexpatchVersion, count == 0 ? "patch holds nothing" : "");
                monitor.install(true, item.name, item.dexpatchVersion, count == 0 ? "patch holds nothing" : "");
            }
            if (count == 0) {
                throw new MergeException("patch holds nothing for bundle " + item.name);
            }
        }
    }

    /** Copies the zip entries under "bundle/" (or "lib" + bundle + ".so/") into dir; returns how many. */
    private static int unpack(File patchFile, String bundle, File dir) throws MergeException {
        if (patchFile == null || !patchFile.isFile()) {
            throw new MergeException("patch file not found: " + patchFile);
        }
        String soPrefix = "lib" + bundle.replace(".", "_") + ".so/";
        int count = 0;
        try (ZipFile zip = new ZipFile(patchFile)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                String rest = name.startsWith(bundle + "/") ? name.substring(bundle.length() + 1)
                        : name.startsWith(soPrefix) ? name.substring(soPrefix.length()) : null;
                if (rest == null || rest.isEmpty() || entry.isDirectory()) {
                    continue;
                }
                File out = new File(dir, rest);
                if (!out.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    throw new MergeException("patch entry outside its bundle: " + name);
                }
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        os.write(buf, 0, n);
                    }
                }
                count++;
            }
        } catch (IOException e) {
            throw new MergeException("patch file unreadable: " + patchFile, e);
        }
        return count;
    }
}
