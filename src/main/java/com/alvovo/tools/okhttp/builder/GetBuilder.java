/*
 * Holds the query params and passes them, with the inherited url and headers, to a GetRequest;
 * that request's build wraps it in a RequestCall.
 */
package com.alvovo.tools.okhttp.builder;

import com.alvovo.tools.okhttp.request.GetRequest;
import com.alvovo.tools.okhttp.request.RequestCall;

import java.util.Map;

/**
 * GET: url, query params, headers.
 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    private Map<String, String> params;

    public GetBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    public RequestCall build() {
        return new GetRequest(url, headers, params).build();
    }
}
