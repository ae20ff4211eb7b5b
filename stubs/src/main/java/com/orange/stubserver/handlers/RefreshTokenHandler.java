/*
 * Small working replacement of the app's server: user/refreshToken. A known refresh token gets a
 * new token (RSRefreshToken: data.token); the token it replaces stops working.
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiError;
import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;
import com.orange.stubserver.Reply;
import com.orange.stubserver.Store;

import java.util.LinkedHashMap;
import java.util.Map;

public class RefreshTokenHandler implements Handler {

    @Override
    public Object handle(ApiRequest request) throws Exception {
        Store.Session session = request.store.refresh(request.param("refreshToken"));
        if (session == null) {
            throw new ApiError(ApiError.AUTH_FAILED, "登录已失效，请重新登录");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", session.token);
        return Reply.data(data);
    }
}
