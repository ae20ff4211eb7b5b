/*
 * Small working replacement of the app's server: app/apiUrl, the business base URLs of the
 * asking app (seed "apps": name -> {"bases": [...]}). The app is named by a request field whose
 * value is a configured app name.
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
        Map<String, Object> apps = request.store.object("apps");
        for (Object value : request.params().values()) {
            Object app = value == null ? null : apps.get(String.valueOf(value));
            if (app instanceof Map) {
                List<String> urls = new ArrayList<>();
                for (Object base : (List<Object>) ((Map<String, Object>) app).get("bases")) {
                    urls.add(request.store.baseUrl(String.valueOf(base)));
                }
                return Reply.list(urls);
            }
        }
        throw ApiError.badRequest("未知的应用");
    }
}
