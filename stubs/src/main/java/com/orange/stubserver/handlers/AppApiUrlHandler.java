/*
 * Small working replacement of the app's server: app/apiUrl, the business base URLs of the
 * app that the request's appCode names (seed "apps": appCode -> {"bases": [...]}).
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiError;
import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;
import com.orange.stubserver.Reply;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppApiUrlHandler implements Handler {

    @Override
    @SuppressWarnings("unchecked")
    public Object handle(ApiRequest request) throws Exception {
        Object app = request.store.object("apps").get(request.param("appCode"));
        if (!(app instanceof Map)) {
            throw ApiError.badRequest("未知的应用");
        }
        List<String> urls = new ArrayList<>();
        for (Object base : (List<Object>) ((Map<String, Object>) app).get("bases")) {
            urls.add(request.store.baseUrl(String.valueOf(base)));
        }
        return Reply.list(urls);
    }
}
