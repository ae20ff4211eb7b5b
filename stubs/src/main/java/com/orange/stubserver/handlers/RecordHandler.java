/*
 * Small working replacement of the app's server: an endpoint that only takes note of what it is
 * told (a street name the app could not match, the notice of an uploaded analysis file): the
 * request's fields are kept as a record of the given kind.
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;
import com.orange.stubserver.Reply;

import java.util.LinkedHashMap;
import java.util.Map;

public class RecordHandler implements Handler {

    private final String kind;

    public RecordHandler(String kind) {
        this.kind = kind;
    }

    @Override
    public Object handle(ApiRequest request) throws Exception {
        Map<String, Object> kept = new LinkedHashMap<>(request.params());
        kept.put("receivedAt", System.currentTimeMillis());
        request.store.addRecord(kind, kept);
        return Reply.ok();
    }
}
