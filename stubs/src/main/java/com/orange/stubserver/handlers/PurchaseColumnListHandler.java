/*
 * Small working replacement of the app's server: PurchaseColumn/List, the purchase columns of
 * the request's city (seed "purchaseColumns"; a column without cityId is shown in every city).
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;
import com.orange.stubserver.Reply;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PurchaseColumnListHandler implements Handler {

    @Override
    public Object handle(ApiRequest request) throws Exception {
        request.sessionOrGuest();
        String cityId = request.param("cityId");
        List<Map<String, Object>> columns = new ArrayList<>();
        for (Map<String, Object> column : request.store.table("purchaseColumns")) {
            Object columnCity = column.get("cityId");
            if (columnCity == null || String.valueOf(columnCity).equals(cityId)) {
                Map<String, Object> out = new LinkedHashMap<>(column);
                out.remove("cityId");
                columns.add(out);
            }
        }
        return Reply.list(columns);
    }
}
