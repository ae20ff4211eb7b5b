/*
 * Small working replacement of the app's server: one endpoint. It reads the request and the
 * Store and returns the reply object (a Map or List that Json writes; Reply builds the usual
 * RSBase shapes). Throw ApiError for a failed reply.
 */
package com.orange.stubserver;

public interface Handler {
    Object handle(ApiRequest request) throws Exception;
}
