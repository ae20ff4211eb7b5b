/*
 * Small working replacement of the app's server: files/<name>, any file kept in this jar's folder
 * com/orange/stubserver/files/ (e.g. app.apk, the download that app/appInfo offers), sent as it is;
 * a name not there answers 404.
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;

import java.io.InputStream;

public class FilesHandler implements Handler {

    public static final String PREFIX = "files/";

    @Override
    public Object handle(ApiRequest request) throws Exception {
        InputStream in = FilesHandler.class.getResourceAsStream("/com/orange/stubserver/files/" + request.api.substring(PREFIX.length()));
        if (in == null) {
            return null;
        }
        try {
            return in.readAllBytes();
        } finally {
            in.close();
        }
    }
}
