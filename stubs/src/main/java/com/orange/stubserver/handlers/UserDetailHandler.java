/*
 * Small working replacement of the app's server: UserInfo/GetUserDetail, the detail of the user
 * of the token from its seed "users" row (mobile as mobileNo, name as userName; userId, cityId,
 * addressId, userDisplayClassId, state, companyName, province, city, county, street and
 * detailAddress as they are).
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiError;
import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;
import com.orange.stubserver.Reply;

import java.util.LinkedHashMap;
import java.util.Map;

public class UserDetailHandler implements Handler {

    private static final String[] KEPT = {"userId", "cityId", "addressId", "userDisplayClassId", "state", "companyName",
            "province", "city", "county", "street", "detailAddress"};

    @Override
    public Object handle(ApiRequest request) throws Exception {
        String userId = request.session().userId;
        Map<String, Object> user = request.store.find("users", "userId", userId);
        if (user == null) {
            throw new ApiError(ApiError.AUTH_FAILED, "用户不存在");
        }
        Map<String, Object> detail = new LinkedHashMap<>();
        for (String key : KEPT) {
            if (user.containsKey(key)) {
                detail.put(key, user.get(key));
            }
        }
        detail.put("mobileNo", user.get("mobile"));
        detail.put("userName", user.get("name"));
        return Reply.data(detail);
    }
}
