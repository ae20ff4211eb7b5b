package com.alvovo.tools.okhttp.request;

import com.alvovo.tools.okhttp.callback.Callback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * What a builder collected: url, headers, params. Subclasses add the body of their method.
 */
public abstract class OkHttpRequest {

    protected final String url;
    protected final Map<String, String> headers;
    protected final Map<String, String> params;

    protected OkHttpRequest(String url, Map<String, String> headers, Map<String, String> params) {
        this.url = url;
        this.headers = headers != null ? headers : new LinkedHashMap<String, String>();
        this.params = params != null ? params : new LinkedHashMap<String, String>();
    }

    public String getUrl() {
        return url;
    }

    /**
     * The url parsed, or null when it is missing or not http(s).
     */
    protected HttpUrl httpUrl() {
        return url == null ? null : HttpUrl.parse(url);
    }

    protected abstract RequestBody buildRequestBody();

    /**
     * Lets a subclass report upload progress; the plain body by default.
     */
    protected RequestBody wrapRequestBody(RequestBody body, Callback callback) {
        return body;
    }

    protected abstract Request buildRequest(Request.Builder builder, RequestBody body);

    /**
     * The okhttp Request, or null when the url cannot be parsed.
     */
    public Request generateRequest(Callback callback) {
        HttpUrl httpUrl = httpUrl();
        if (httpUrl == null) {
            return null;
        }
        Request.Builder builder = new Request.Builder().url(httpUrl);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // okhttp refuses null values; an unset header is left out
            if (header.getKey() != null && header.getValue() != null) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        RequestBody body = wrapRequestBody(buildRequestBody(), callback);
        return buildRequest(builder, body);
    }

    public RequestCall build() {
        return new RequestCall(this);
    }
}
