/*
 * Small working replacement of the app's server: one request as a handler sees it (api path,
 * headers, body as JSON or form fields, the session of its token).
 */
package com.orange.stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ApiRequest {

    public final String base;
    public final String api;
    public final String method;
    public final Map<String, String> headers;
    public final Map<String, String> query;
    public final String body;
    /** The body's bytes as sent (an uploaded file). */
    public final byte[] raw;
    public final Store store;
    private Object json;
    private boolean parsed;

    public ApiRequest(String base, String api, String method, Map<String, String> headers, Map<String, String> query,
                      String body, Store store) {
        this(base, api, method, headers, query, body, body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8), store);
    }

    public ApiRequest(String base, String api, String method, Map<String, String> headers, Map<String, String> query,
                      String body, byte[] raw, Store store) {
        this.base = base;
        this.api = api;
        this.method = method;
        this.headers = headers;
        this.query = query;
        this.body = body;
        this.raw = raw;
        this.store = store;
    }

    /** Header by name, case-insensitive (headers are kept lower-case). */
    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** The body parsed as JSON (null when empty). */
    public Object json() throws ApiError {
        if (!parsed) {
            parsed = true;
            try {
                json = Json.parse(body);
            } catch (RuntimeException e) {
                throw ApiError.badRequest("请求格式错误");
            }
        }
        return json;
    }

    /** The body's JSON object, or the query parameters of a GET. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> params() throws ApiError {
        Object j = json();
        if (j instanceof Map) {
            return (Map<String, Object>) j;
        }
        if (j == null) {
            return (Map<String, Object>) (Map<String, ?>) query;
        }
        throw ApiError.badRequest("请求参数应为对象");
    }

    /** The body's JSON array (empty when the body is no array). */
    @SuppressWarnings("unchecked")
    public List<Object> list() throws ApiError {
        Object j = json();
        return j instanceof List ? (List<Object>) j : Collections.emptyList();
    }

    public String param(String name) throws ApiError {
        Object v = params().get(name);
        return v == null ? null : String.valueOf(v);
    }

    /** The session of the token header; a missing, unknown or expired token fails. */
    public Store.Session session() throws ApiError {
        String token = header("token");
        if (token == null || token.isEmpty()) {
            throw new ApiError(ApiError.AUTH_FAILED, "请先登录");
        }
        Store.Session session = store.sessionByToken(token);
        if (session == null) {
            throw ApiError.tokenExpired();
        }
        return session;
    }

    /** Like session(), but null for a request sent without a token (a guest). */
    public Store.Session sessionOrGuest() throws ApiError {
        String token = header("token");
        return token == null || token.isEmpty() ? null : session();
    }
}
