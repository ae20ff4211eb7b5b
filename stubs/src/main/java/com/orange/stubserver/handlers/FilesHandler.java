/*
 * Small working replacement of the app's server: files/<name>, any file kept in this jar's folder
 * com/orange/stubserver/files/ (e.g. app.apk, the download that app/appInfo offers), sent as it is;
 * a name not there answers 404.
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class FilesHandler implements Handler {

    public static final String PREFIX = "files/";

    @Override
    public Object handle(ApiRequest request) throws Exception {
        String name = request.api.substring(PREFIX.length());
        InputStream in = name.contains("..") ? null : FilesHandler.class.getResourceAsStream("/com/orange/stubserver/files/" + name);
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
