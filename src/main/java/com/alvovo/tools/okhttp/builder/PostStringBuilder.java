/*
 * Collects the body text and the media type. build passes both to PostStringRequest, which turns a
 * null content into an empty body and a null type into JSON.
 */
package com.alvovo.tools.okhttp.builder;

import com.alvovo.tools.okhttp.request.PostStringRequest;
import com.alvovo.tools.okhttp.request.RequestCall;

import okhttp3.MediaType;

/**
 * POST of a string body (JSON unless another media type is set).
 */
public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {

    private String content;
    private MediaType mediaType;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    /**
     * Left unset, this stays null until PostStringRequest applies its JSON default.
     */
    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        return new PostStringRequest(url, headers, content, mediaType).build();
    }
}
