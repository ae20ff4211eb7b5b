/*
 * Small working replacement of the app's server: app/patch (auth host), the hot-fix offer for the
 * asking app's version (seed "hotfix": "patches" by baseVersion, the global "strategy" unless a
 * patch names its own). The offer's downloadUrl is the patch config that PatchFileHandler
 * serves; a version without a patch gets a reply without data.
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;
import com.orange.stubserver.Reply;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PatchHandler implements Handler {

    @Override
    @SuppressWarnings("unchecked")
    public Object handle(ApiRequest request) throws Exception {
        Map<String, Object> params = request.params();
        Object extra = params.get("extraAtrrs");
        Object version = extra instanceof Map ? ((Map<String, Object>) extra).get("versionName") : null;
        if (version == null) {
            version = params.get("appVersionName");
        }
        Map<String, Object> hotfix = request.store.object("hotfix");
        List<Map<String, Object>> patches = PatchFileHandler.patches(hotfix);
        for (int i = 0; i < patches.size(); i++) {
            Map<String, Object> patch = patches.get(i);
            if (String.valueOf(patch.get("baseVersion")).equals(String.valueOf(version))) {
                Map<String, Object> restart = (Map<String, Object>) hotfix.get("restartConfig");
                Object strategy = patch.containsKey("strategy") ? patch.get("strategy") : hotfix.get("strategy");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("downloadUrl", PatchFileHandler.configUrl(request.store));
                data.put("patchVersion", i + 1);
                data.put("hotUpdateVersion", i + 1);
                data.put("prompt", restart == null ? "" : restart.get("describe"));
                data.put("strategy", strategy == null ? 1 : strategy);
                return Reply.data(data);
            }
        }
        return Reply.ok();
    }
}
