/*
 * Base of the fluent builders. The self type T lets url, headers and addHeader return the concrete
 * builder, so a chain can still reach that builder's own setters.
 */
package com.alvovo.tools.okhttp.builder;

import com.alvovo.tools.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects url and headers of a request; build() gives the RequestCall.
 */
@SuppressWarnings("unchecked")
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {

    protected String url;
    protected Map<String, String> headers;

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    /**
     * Replaces the whole map and drops headers added earlier; a later addHeader writes into the
     * map passed here.
     */
    public T headers(Map<String, String> headers) {
        this.headers = headers;
        return (T) this;
    }

    public T addHeader(String key, String val) {
        if (headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put(key, val);
        return (T) this;
    }

    public abstract RequestCall build();
}
