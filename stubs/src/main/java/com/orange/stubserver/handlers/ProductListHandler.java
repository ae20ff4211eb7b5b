/*
 * Small working replacement of the app's server: Product/ListProduct, the product search
 * ({"currentPage", "pageSize", "data": {"searchKey", "sort", "isAscending"}}). A key matches a
 * product of the seed's "listProducts" whose bar codes hold it or whose name contains it; sort 2
 * orders by price. A token, when sent, must be live.
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;
import com.orange.stubserver.Reply;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProductListHandler implements Handler {

    private static final int SORT_BY_PRICE = 2;

    @Override
    @SuppressWarnings("unchecked")
    public Object handle(ApiRequest request) throws Exception {
        request.sessionOrGuest();
        Map<String, Object> params = request.params();
        Object data = params.get("data");
        Map<String, Object> search = data instanceof Map ? (Map<String, Object>) data : new LinkedHashMap<String, Object>();
        String key = search.get("searchKey") == null ? "" : String.valueOf(search.get("searchKey")).trim();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : request.store.table("listProducts")) {
            Object codes = row.get("barCodes");
            boolean byCode = codes instanceof List && ((List<Object>) codes).contains(key);
            boolean byName = !key.isEmpty() && String.valueOf(row.get("productName")).contains(key);
            if (byCode || byName) {
                Map<String, Object> product = new LinkedHashMap<>(row);
                product.remove("barCodes");
                found.add(product);
            }
        }
        if (number(search.get("sort"), 0) == SORT_BY_PRICE) {
            final boolean ascending = Boolean.TRUE.equals(search.get("isAscending"));
            Collections.sort(found, new Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> a, Map<String, Object> b) {
                    int c = Double.compare(price(a), price(b));
                    return ascending ? c : -c;
                }
            });
        }
        int pageSize = Math.max(1, number(params.get("pageSize"), 20));
        int page = Math.max(1, number(params.get("currentPage"), 1));
        int from = Math.min(found.size(), (page - 1) * pageSize);
        int to = Math.min(found.size(), from + pageSize);
        int pages = (found.size() + pageSize - 1) / pageSize;
        return Reply.page(new ArrayList<>(found.subList(from, to)), found.size(), pages);
    }

    private static double price(Map<String, Object> row) {
        Object p = row.get("price");
        return p instanceof Number ? ((Number) p).doubleValue() : 0;
    }

    private static int number(Object v, int otherwise) {
        return v instanceof Number ? ((Number) v).intValue() : otherwise;
    }
}
