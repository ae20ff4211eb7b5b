/*
 * Builds a bodyless GET and appends the params to the parsed url's query string, in the params
 * map's iteration order.
 */
package com.alvovo.tools.okhttp.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * GET: the params go into the query string.
 */
public class GetRequest extends OkHttpRequest {

    public GetRequest(String url, Map<String, String> headers, Map<String, String> params) {
        super(url, headers, params);
    }

    @Override
    protected HttpUrl httpUrl() {
        HttpUrl httpUrl = super.httpUrl();
        // A null url passes through so that generateRequest can report it; with no params the url
        // is used unchanged.
        if (httpUrl == null || params.isEmpty()) {
            return httpUrl;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build();
    }

    @Override
    protected RequestBody buildRequestBody() {
        return null;
    }

    @Override
    protected Request buildRequest(Request.Builder builder, RequestBody body) {
        return builder.get().build();
    }
}
