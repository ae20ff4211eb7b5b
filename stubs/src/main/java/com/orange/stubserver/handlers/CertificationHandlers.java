/*
 * Small working replacement of the app's server: real-name certification of the user of the
 * token. UserAuthen/RealNameAuth takes {"data": {trueName, idCardNO, idCardFrontUrl,
 * idCardBackUrl}}: a name and an 18-character ID number whose check digit holds are taken and the
 * certification waits for review (authenState 2); otherwise it answers authenSuccess false with
 * the reason. UserAuthen/GetUserAuthenDetail answers the user's certification (authenState 1, to
 * be certified, when none was sent). Kept in memory.
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiError;
import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;
import com.orange.stubserver.Reply;
import com.orange.stubserver.StubServer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static com.orange.stubserver.handlers.BusinessParams.map;
import static com.orange.stubserver.handlers.BusinessParams.str;

public final class CertificationHandlers {

    public static final int TO_CERTIFY = 1;
    public static final int IN_REVIEW = 2;

    private final Map<String, Map<String, Object>> byUser = new HashMap<>();

    private CertificationHandlers() {
    }

    public static void register(StubServer s) {
        final CertificationHandlers h = new CertificationHandlers();
        s.route("UserAuthen/RealNameAuth", new Handler() {
            @Override
            public Object handle(ApiRequest request) throws Exception {
                return h.add(request);
            }
        });
        s.route("UserAuthen/GetUserAuthenDetail", new Handler() {
            @Override
            public Object handle(ApiRequest request) throws Exception {
                return h.detail(request);
            }
        });
    }

    private synchronized Object add(ApiRequest request) throws ApiError {
        String userId = request.session().userId;
        Map<String, Object> data = map(request.params().get("data"));
        String name = data == null ? null : str(data.get("trueName"));
        String idCard = data == null ? null : str(data.get("idCardNO"));
        Map<String, Object> result = new LinkedHashMap<>();
        String reason = null;
        if (name == null || name.trim().isEmpty()) {
            reason = "请输入真实姓名";
        } else if (!validIdCard(idCard)) {
            reason = "身份证号码不正确";
        }
        result.put("authenSuccess", reason == null);
        result.put("failReason", reason);
        if (reason == null) {
            Map<String, Object> authen = new LinkedHashMap<>();
            authen.put("authenId", UUID.randomUUID().toString().replace("-", ""));
            authen.put("authenState", IN_REVIEW);
            authen.put("trueName", name.trim());
            authen.put("idCardNo", idCard.substring(0, 6) + "********" + idCard.substring(14));
            authen.put("auditTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            byUser.put(userId, authen);
        }
        return Reply.data(result);
    }

    private synchronized Object detail(ApiRequest request) throws ApiError {
        Map<String, Object> authen = byUser.get(request.session().userId);
        if (authen == null) {
            authen = new LinkedHashMap<>();
            authen.put("authenState", TO_CERTIFY);
        }
        return Reply.data(authen);
    }

    /** 17 digits and a check character (GB 11643 weights, mod 11). */
    static boolean validIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checks = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return Character.toUpperCase(id.charAt(17)) == checks.charAt(sum % 11);
    }
}
