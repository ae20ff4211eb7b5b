/*
 * Small working replacement of the app's server: File/Authorization takes a file the app's file
 * store client PUTs (key name in the query "keyName", Content-MD5 and Content-Type, fileType and
 * appVersion headers), checks its MD5 and keeps it under the key. The reply's data.fileUrl names
 * where it is kept.
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiError;
import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;
import com.orange.stubserver.Reply;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class FileUploadHandler implements Handler {

    @Override
    public Object handle(ApiRequest request) throws Exception {
        if (!"PUT".equalsIgnoreCase(request.method)) {
            throw ApiError.badRequest("只接受PUT上传");
        }
        String key = request.query.get("keyName");
        if (key == null || key.isEmpty()) {
            throw ApiError.badRequest("缺少keyName");
        }
        String md5 = request.header("Content-MD5");
        if (md5 != null && !md5.isEmpty() && !md5.equalsIgnoreCase(md5(request.raw))) {
            throw ApiError.badRequest("文件MD5不符");
        }
        Map<String, String> info = new HashMap<>();
        info.put("contentType", request.header("Content-Type"));
        info.put("md5", md5(request.raw));
        info.put("fileType", request.header("fileType"));
        info.put("appVersion", request.header("appVersion"));
        request.store.putFile(key, request.raw, info);
        Map<String, Object> data = new HashMap<>();
        data.put("keyName", key);
        data.put("fileUrl", request.store.baseUrl(request.base.isEmpty() ? "files" : request.base + "/files")
                + URLEncoder.encode(key, "UTF-8"));
        return Reply.data(data);
    }

    private static String md5(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
