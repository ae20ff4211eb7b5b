/*
 * Small working replacement of the app's server: log/collectList keeps each log entry of the
 * array it gets.
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiError;
import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;
import com.orange.stubserver.Reply;

import java.util.List;
import java.util.Map;

public class LogCollectListHandler implements Handler {

    @Override
    @SuppressWarnings("unchecked")
    public Object handle(ApiRequest request) throws Exception {
        List<Object> entries = request.list();
        if (entries.isEmpty()) {
            throw ApiError.badRequest("日志为空");
        }
        for (Object entry : entries) {
            if (entry instanceof Map) {
                request.store.addLog(LogCollectSingleHandler.received((Map<String, Object>) entry));
            }
        }
        return Reply.ok();
    }
}
