/*
 * Small working replacement of the app's server: a failed reply ({"success":false,"message":
 * code,"desc":text}) thrown by a handler.
 */
package com.orange.stubserver;

public class ApiError extends Exception {

    /** The codes the app reacts to (its ApiErrCode). */
    public static final String TOKEN_EXPIRED = "100102009";
    public static final String AUTH_FAILED = "-9999";

    public final String code;

    public ApiError(String code, String desc) {
        super(desc);
        this.code = code;
    }

    public static ApiError tokenExpired() {
        return new ApiError(TOKEN_EXPIRED, "登录已过期");
    }

    public static ApiError badRequest(String desc) {
        return new ApiError("", desc);
    }
}
