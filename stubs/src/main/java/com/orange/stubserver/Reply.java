/*
 * Small working replacement of the app's server: the reply shapes that the app's RSBase beans
 * parse (RSBase, RSBaseData with "data", RSBaseDataList with "data", "totalCount", "totalPages").
 */
package com.orange.stubserver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Reply {

    private Reply() {
    }

    public static Map<String, Object> ok() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", true);
        m.put("message", "");
        m.put("desc", "");
        m.put("serviceTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return m;
    }

    public static Map<String, Object> data(Object data) {
        Map<String, Object> m = ok();
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> list(List<?> data) {
        return page(data, data.size(), 1);
    }

    public static Map<String, Object> page(List<?> data, int totalCount, int totalPages) {
        Map<String, Object> m = ok();
        m.put("data", data);
        m.put("totalCount", totalCount);
        m.put("totalPages", totalPages);
        return m;
    }

    public static Map<String, Object> fail(String code, String desc) {
        Map<String, Object> m = ok();
        m.put("success", false);
        m.put("message", code);
        m.put("desc", desc);
        return m;
    }
}
