/*
 * Small working replacement of the app's server: log/collectSingle keeps one log entry (the
 * app's ErrorUploadModel) with the time it came.
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiError;
import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;
import com.orange.stubserver.Reply;

import java.util.LinkedHashMap;
import java.util.Map;

public class LogCollectSingleHandler implements Handler {

    @Override
    public Object handle(ApiRequest request) throws Exception {
        Map<String, Object> entry = request.params();
        if (entry.isEmpty()) {
            throw ApiError.badRequest("日志为空");
        }
        request.store.addLog(received(entry));
        return Reply.ok();
    }

    static Map<String, Object> received(Map<String, Object> entry) {
        Map<String, Object> kept = new LinkedHashMap<>(entry);
        kept.put("receivedAt", System.currentTimeMillis());
        return kept;
    }
}
