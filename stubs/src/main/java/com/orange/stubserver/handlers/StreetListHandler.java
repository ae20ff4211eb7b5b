/*
 * Small working replacement of the app's server: City/ListStreet, the counties of one province
 * and city ({"data": {"province", "city"}}), each with its streets (streetId -> streetName), from
 * the seed's "streets" rows.
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiError;
import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;
import com.orange.stubserver.Reply;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class StreetListHandler implements Handler {

    @Override
    @SuppressWarnings("unchecked")
    public Object handle(ApiRequest request) throws Exception {
        Object data = request.params().get("data");
        if (!(data instanceof Map)) {
            throw ApiError.badRequest("缺少省市");
        }
        Object province = ((Map<String, Object>) data).get("province");
        Object city = ((Map<String, Object>) data).get("city");
        if (province == null || city == null) {
            throw ApiError.badRequest("缺少省市");
        }
        Map<Object, Map<String, Object>> counties = new LinkedHashMap<>();
        for (Map<String, Object> row : request.store.table("streets")) {
            if (!province.equals(row.get("provinceName")) || !city.equals(row.get("cityName"))) {
                continue;
            }
            Map<String, Object> county = counties.get(row.get("countyId"));
            if (county == null) {
                county = new LinkedHashMap<>();
                county.put("countyId", row.get("countyId"));
                county.put("countyName", row.get("countyName"));
                county.put("streets", new LinkedHashMap<String, Object>());
                counties.put(row.get("countyId"), county);
            }
            if (row.get("streetId") != null) {
                ((Map<String, Object>) county.get("streets")).put(String.valueOf(row.get("streetId")), row.get("streetName"));
            }
        }
        return Reply.list(new ArrayList<>(counties.values()));
    }
}
