/*
 * Small working replacement of the app's server: user/QRlogin (auth centre), a signed-in user
 * confirms the login that a computer showed as a QR code ({"token", "qrCode"}). The code must be
 * one of the seed's "qrLoginCodes" and not confirmed yet; the confirmation is kept with the user.
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiError;
import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;
import com.orange.stubserver.Reply;
import com.orange.stubserver.Store;

import java.util.LinkedHashMap;
import java.util.Map;

public class QRLoginHandler implements Handler {

    @Override
    public Object handle(ApiRequest request) throws Exception {
        Store.Session session = request.session();
        String code = request.param("qrCode");
        if (code == null || code.isEmpty()) {
            throw ApiError.badRequest("缺少二维码");
        }
        if (request.store.find("qrLoginCodes", "code", code) == null) {
            throw ApiError.badRequest("二维码已失效，请刷新后重新扫描");
        }
        synchronized (request.store) {
            for (Map<String, Object> done : request.store.records("qrLogins")) {
                if (code.equals(done.get("code"))) {
                    throw ApiError.badRequest("二维码已使用，请刷新后重新扫描");
                }
            }
            Map<String, Object> kept = new LinkedHashMap<>();
            kept.put("code", code);
            kept.put("userId", session.userId);
            kept.put("confirmedAt", System.currentTimeMillis());
            request.store.addRecord("qrLogins", kept);
        }
        return Reply.data(code);
    }
}
