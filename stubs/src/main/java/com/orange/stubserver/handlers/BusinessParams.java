/*
 * Small working replacement of the app's server: reading the business requests' fields (numbers
 * and texts as the app's JSON writes them).
 */
package com.orange.stubserver.handlers;

import java.util.Collections;
import java.util.List;
import java.util.Map;

final class BusinessParams {

    private BusinessParams() {
    }

    static String str(Object v) {
        return v == null ? null : String.valueOf(v);
    }

    static int num(Object v, int def) {
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        try {
            return v == null ? def : (int) Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object v) {
        return v instanceof List ? (List<Object>) v : Collections.emptyList();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object v) {
        return v instanceof Map ? (Map<String, Object>) v : null;
    }
}
