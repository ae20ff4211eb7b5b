/*
 * Small working replacement of the app's server: City/ListCity, the cities the service is open
 * in, from the seed's "cities" (province, city, and the city's initials when the seed gives them).
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;
import com.orange.stubserver.Reply;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CityListHandler implements Handler {

    @Override
    public Object handle(ApiRequest request) throws Exception {
        List<Map<String, Object>> cities = new ArrayList<>();
        for (Map<String, Object> row : request.store.table("cities")) {
            Map<String, Object> city = new LinkedHashMap<>();
            city.put("province", row.get("provinceName"));
            city.put("city", row.get("cityName"));
            city.put("initials", row.get("initials"));
            cities.add(city);
        }
        return Reply.list(cities);
    }
}
