/*
 * Small working replacement of the app's server: verification codes. code/identifyingCode (SMS)
 * and code/voiceIdentifyingCode (voice call) make a 6-digit code for the "mobileNo" asked and
 * answer its id ({"data": {"identifyingCodeId"}}, "expireTime" in seconds); what would be sent is
 * kept as a record of kind SENT (mobileNo, code, codeId, channel). Validatecode/Validate checks
 * {"data": {code, codeId[, mobileNo]}} against a code sent and not yet expired ({"data": true or
 * false}). User/AccountIsExist tells whether a seed user has the mobile number in "data".
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiError;
import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;
import com.orange.stubserver.Reply;
import com.orange.stubserver.StubServer;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static com.orange.stubserver.handlers.BusinessParams.map;
import static com.orange.stubserver.handlers.BusinessParams.str;

public final class ValidateCodeHandlers {

    public static final String SENT = "validateCodes";
    private static final int EXPIRE_SECONDS = 300;
    private static final SecureRandom RANDOM = new SecureRandom();

    private ValidateCodeHandlers() {
    }

    public static void register(StubServer s) {
        s.route("code/identifyingCode", new Handler() {
            @Override
            public Object handle(ApiRequest request) throws Exception {
                return send(request, "sms");
            }
        });
        s.route("code/voiceIdentifyingCode", new Handler() {
            @Override
            public Object handle(ApiRequest request) throws Exception {
                return send(request, "voice");
            }
        });
        s.route("Validatecode/Validate", new Handler() {
            @Override
            public Object handle(ApiRequest request) throws Exception {
                return validate(request);
            }
        });
        s.route("User/AccountIsExist", new Handler() {
            @Override
            public Object handle(ApiRequest request) throws Exception {
                String mobile = str(request.params().get("data"));
                if (mobile == null || mobile.isEmpty()) {
                    throw ApiError.badRequest("请输入手机号");
                }
                return Reply.data(request.store.find("users", "mobile", mobile) != null);
            }
        });
    }

    private static Object send(ApiRequest request, String channel) throws ApiError {
        String mobile = str(request.params().get("mobileNo"));
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return Reply.fail("MOBILE_INVALID", "手机号格式不正确");
        }
        Map<String, Object> sent = new LinkedHashMap<>();
        sent.put("mobileNo", mobile);
        sent.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
        sent.put("codeId", UUID.randomUUID().toString().replace("-", ""));
        sent.put("channel", channel);
        sent.put("expiresAt", System.currentTimeMillis() + EXPIRE_SECONDS * 1000L);
        request.store.addRecord(SENT, sent);
        Map<String, Object> codeId = new LinkedHashMap<>();
        codeId.put("identifyingCodeId", sent.get("codeId"));
        Map<String, Object> reply = Reply.data(codeId);
        reply.put("expireTime", EXPIRE_SECONDS);
        return reply;
    }

    private static Object validate(ApiRequest request) throws ApiError {
        Map<String, Object> data = map(request.params().get("data"));
        String code = data == null ? null : str(data.get("code"));
        String codeId = data == null ? null : str(data.get("codeId"));
        String mobile = data == null ? null : str(data.get("mobileNo"));
        if (code == null || codeId == null) {
            throw ApiError.badRequest("请输入验证码");
        }
        for (Map<String, Object> sent : request.store.records(SENT)) {
            if (codeId.equals(sent.get("codeId"))) {
                boolean ok = code.equals(sent.get("code"))
                        && (mobile == null || mobile.equals(sent.get("mobileNo")))
                        && ((Number) sent.get("expiresAt")).longValue() > System.currentTimeMillis();
                return Reply.data(ok);
            }
        }
        return Reply.data(false);
    }
}
