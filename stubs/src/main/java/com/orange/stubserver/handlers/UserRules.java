/*
 * Small working replacement of the app's server: the product rules kept on each seed user.
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiError;
import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Store;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

final class UserRules {

    private UserRules() {
    }

    /** {blackProductCategoryIds, blackProductSkuIds} from the user's fields categoryField, skuField. */
    static Map<String, Object> rule(ApiRequest request, String categoryField, String skuField) throws ApiError {
        Store.Session session = request.session();
        Map<String, Object> user = request.store.find("users", "userId", session.userId);
        if (user == null) {
            throw ApiError.badRequest("用户不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("blackProductCategoryIds", orEmpty(user.get(categoryField)));
        data.put("blackProductSkuIds", orEmpty(user.get(skuField)));
        return data;
    }

    private static Object orEmpty(Object v) {
        return v != null ? v : new ArrayList<Object>();
    }
}
