/*
 * Small working replacement of the app's server: the hot-fix files, built from the seed's
 * "hotfix" data. patch/atlas-config.json is the patch config the app caches (strategy, restart
 * rule, the tpatch URL per app version); patch/tpatch-<baseVersion>.zip holds
 * update-<baseVersion>.json (from, to and the changed bundles) and
 * patch-<updateVersion>@<baseVersion>.tpatch (a zip of each bundle's files under "<bundle>/").
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;
import com.orange.stubserver.Json;
import com.orange.stubserver.StubServer;
import com.orange.stubserver.Store;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class PatchFileHandler implements Handler {

    private static final String CONFIG = "patch/atlas-config.json";

    /** Adds the config and one tpatch route per patch of the seed. */
    public static void register(StubServer s) {
        s.route(CONFIG, new PatchFileHandler(null));
        for (Map<String, Object> patch : patches(s.store().object("hotfix"))) {
            String base = String.valueOf(patch.get("baseVersion"));
            s.route(tpatchPath(base), new PatchFileHandler(base));
        }
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> patches(Map<String, Object> hotfix) {
        Object v = hotfix.get("patches");
        return v instanceof List ? (List<Map<String, Object>>) v : new ArrayList<Map<String, Object>>();
    }

    static String configUrl(Store store) {
        return store.url(CONFIG);
    }

    private static String tpatchPath(String baseVersion) {
        return "patch/tpatch-" + baseVersion + ".zip";
    }

    /** null: the config; otherwise the base version of the tpatch. */
    private final String baseVersion;

    private PatchFileHandler(String baseVersion) {
        this.baseVersion = baseVersion;
    }

    @Override
    public Object handle(ApiRequest request) throws Exception {
        Map<String, Object> hotfix = request.store.object("hotfix");
        if (baseVersion == null) {
            return Json.write(config(hotfix, request.store)).getBytes(StandardCharsets.UTF_8);
        }
        for (Map<String, Object> patch : patches(hotfix)) {
            if (baseVersion.equals(String.valueOf(patch.get("baseVersion")))) {
                return tpatch(patch);
            }
        }
        throw new IllegalStateException("no patch " + baseVersion);
    }

    private static Map<String, Object> config(Map<String, Object> hotfix, Store store) {
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("strategy", hotfix.containsKey("strategy") ? hotfix.get("strategy") : 1);
        Object baseApVersion = hotfix.get("baseApVersion");
        if (baseApVersion != null) {
            config.put("baseApVersion", baseApVersion);
            config.put("baseApUpdateUrl", store.url(tpatchPath(String.valueOf(baseApVersion))));
        }
        config.put("interval", hotfix.get("interval"));
        config.put("restartConfig", hotfix.get("restartConfig"));
        List<Object> tPatch = new ArrayList<>();
        for (Map<String, Object> patch : patches(hotfix)) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("version", patch.get("baseVersion"));
            bean.put("url", store.url(tpatchPath(String.valueOf(patch.get("baseVersion")))));
            tPatch.add(bean);
        }
        config.put("tPatch", tPatch);
        config.put("aPatch", new ArrayList<>());
        config.put("remoteBundle", hotfix.containsKey("remoteBundles") ? hotfix.get("remoteBundles") : new ArrayList<>());
        return config;
    }

    @SuppressWarnings("unchecked")
    private static byte[] tpatch(Map<String, Object> patch) throws IOException {
        String base = String.valueOf(patch.get("baseVersion"));
        String update = String.valueOf(patch.get("updateVersion"));
        List<Object> items = new ArrayList<>();
        Map<String, byte[]> bundleFiles = new LinkedHashMap<>();
        Object bundles = patch.get("bundles");
        for (Object o : bundles instanceof List ? (List<Object>) bundles : new ArrayList<>()) {
            Map<String, Object> bundle = (Map<String, Object>) o;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", bundle.get("name"));
            item.put("srcUnitTag", bundle.get("srcUnitTag"));
            item.put("unitTag", bundle.get("unitTag"));
            items.add(item);
            Object files = bundle.get("files");
            if (files instanceof Map) {
                for (Map.Entry<String, Object> f : ((Map<String, Object>) files).entrySet()) {
                    bundleFiles.put(bundle.get("name") + "/" + f.getKey(), String.valueOf(f.getValue()).getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("baseVersion", base);
        info.put("updateVersion", update);
        info.put("updateBundles", items);

        Map<String, byte[]> outer = new LinkedHashMap<>();
        outer.put("update-" + base + ".json", Json.write(info).getBytes(StandardCharsets.UTF_8));
        outer.put("patch-" + update + "@" + base + ".tpatch", zip(bundleFiles));
        return zip(outer);
    }

    private static byte[] zip(Map<String, byte[]> entries) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(e.getKey()));
                zip.write(e.getValue());
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }
}
