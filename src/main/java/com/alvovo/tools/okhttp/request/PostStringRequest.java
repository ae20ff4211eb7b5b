/*
 * Sends one text body as a POST. The constructor passes no params, so the body is built only from
 * the content and its media type.
 */
package com.alvovo.tools.okhttp.request;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST of one string body (JSON by default).
 */
public class PostStringRequest extends OkHttpRequest {

    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    private final String content;
    private final MediaType mediaType;

    public PostStringRequest(String url, Map<String, String> headers, String content, MediaType mediaType) {
        super(url, headers, null);
        // A null content becomes an empty body and a null type becomes JSON in UTF-8, so
        // buildRequestBody never receives null.
        this.content = content != null ? content : "";
        this.mediaType = mediaType != null ? mediaType : MEDIA_TYPE_JSON;
    }

    @Override
    protected RequestBody buildRequestBody() {
        return RequestBody.create(mediaType, content);
    }

    @Override
    protected Request buildRequest(Request.Builder builder, RequestBody body) {
        return builder.post(body).build();
    }
}
