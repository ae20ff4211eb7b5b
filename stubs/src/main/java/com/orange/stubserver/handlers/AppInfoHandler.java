/*
 * Small working replacement of the app's server: app/appInfo, the latest version of the app
 * (seed "appVersion": maxVersion, downloadUrl (a path on this server, or a full URL), mustUpgrade,
 * upgradePrompt).
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;
import com.orange.stubserver.Reply;

import java.util.LinkedHashMap;
import java.util.Map;

import static com.orange.stubserver.handlers.BusinessParams.str;

public class AppInfoHandler implements Handler {

    @Override
    public Object handle(ApiRequest request) throws Exception {
        Map<String, Object> version = new LinkedHashMap<>(request.store.object("appVersion"));
        version.computeIfPresent("downloadUrl", (key, url) -> request.store.url(str(url)));
        return Reply.data(version);
    }
}
