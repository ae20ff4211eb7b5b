/*
 * Small working replacement of the app's server: analytics/setting?appId=..., the analytics switch
 * that YJPAgent.configFromSever reads as a ConfigBean ({"open_trace": true|false}). The switch of
 * an app is its row in the seed's "analyticsSettings" table ({"appId": ..., "open_trace": ...});
 * an app without a row is traced.
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiError;
import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnalyticsSettingHandler implements Handler {

    @Override
    public Object handle(ApiRequest request) throws Exception {
        String appId = request.query.get("appId");
        if (appId == null || appId.isEmpty()) {
            throw ApiError.badRequest("appId 不能为空");
        }
        Map<String, Object> row = request.store.find("analyticsSettings", "appId", appId);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("appId", appId);
        reply.put("open_trace", row == null || !Boolean.FALSE.equals(row.get("open_trace")));
        return reply;
    }
}
