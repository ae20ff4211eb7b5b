/*
 * Splits a route string into module, patten, method and a list of name/value pairs, all in the
 * constructor. The getters only read the fields, and setNParam can replace the pairs later. Every
 * field starts as an empty string or an empty array, so a null, empty or partial address leaves
 * the missing parts empty rather than null. hasParamEncoded is a separate static check on a single
 * value.
 */
package com.zenderix.router.uri;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 路由地址: module://patten/method?k=v&k2=v2. The module is the scheme, the patten (a RuleType
 * value) the host, the method the path up to "?". Values stay as written; ServiceProxyManager
 * URL-decodes those that hasParamEncoded reports.
 */
public class ZenderixUri {

    private static final String SCHEME_SEPARATOR = "://";

    /**
     * Matches a percent sign followed by exactly two hex digits anywhere in the value.
     */
    private static final Pattern ENCODED = Pattern.compile("%[0-9a-fA-F]{2}");

    private String module = "";

    private String patten = "";

    private String method = "";

    private Param[] mParam = new Param[0];

    public ZenderixUri(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The first "://" splits the address; if there is none, module stays "" and the whole
        // string is parsed as host, path and query.
        int schemeEnd = url.indexOf(SCHEME_SEPARATOR);
        String rest = url;
        if (schemeEnd >= 0) {
            module = url.substring(0, schemeEnd);
            rest = url.substring(schemeEnd + SCHEME_SEPARATOR.length());
        }
        String query = null;
        // Everything after the first UriTools.PARAM_SEPARATOR becomes the query; the part before
        // it holds the host and the path.
        int queryStart = rest.indexOf(UriTools.PARAM_SEPARATOR);
        if (queryStart >= 0) {
            query = rest.substring(queryStart + 1);
            rest = rest.substring(0, queryStart);
        }
        int pathStart = rest.indexOf('/');
        if (pathStart >= 0) {
            patten = rest.substring(0, pathStart);
            method = rest.substring(pathStart + 1);
        } else {
            patten = rest;
        }
        if (!TextUtils.isEmpty(query)) {
            List<Param> params = new ArrayList<>();
            for (String pair : query.split("&")) {
                // Skips the empty pieces that "&&" or a trailing "&" produce.
                if (TextUtils.isEmpty(pair)) {
                    continue;
                }
                // Splits at the first '=', so "k=a=b" keeps the value "a=b"; duplicate names are
                // kept in order.
                int eq = pair.indexOf('=');
                params.add(eq < 0 ? new Param(pair, null) : new Param(pair.substring(0, eq), pair.substring(eq + 1)));
            }
            mParam = params.toArray(new Param[params.size()]);
        }
    }

    public String getModule() {
        return module;
    }

    public String getPatten() {
        return patten;
    }

    public String getMethod() {
        return method;
    }

    /**
     * Returns the field itself, not a copy, so a caller that changes an element changes this
     * object.
     */
    public Param[] getmParam() {
        return mParam;
    }

    /** Replaces the parameters. */
    public void setNParam(Param... params) {
        // A null array becomes an empty one, which keeps getmParam from ever returning null; a
        // call with no arguments also stores an empty array.
        mParam = params == null ? new Param[0] : params;
    }

    /** True when the value holds a %XX escape, i.e. was URL-encoded. */
    public static boolean hasParamEncoded(String value) {
        // "a%20b" matches; "50%" and "%zz" do not; null gives false.
        return value != null && ENCODED.matcher(value).find();
    }

    public static class Param {

        private String name;

        private String value;

        public Param(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        /**
         * Null when the pair in the query had no '='.
         */
        public String getValue() {
            return value;
        }
    }
}
