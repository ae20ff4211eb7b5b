/*
 * Request body for QR-code login: the RQAppInfo fields plus the scanned code and the token that
 * Util_V1_V2 reads from the context.
 */
package com.orange.v2.model;

import android.content.Context;

import com.vellalix.commonbusiness.common.bean.req.RQAppInfo;
import com.vellalix.commonbusiness.common.tools.Util_V1_V2;

/**
 * 用于扫码登录的请求的DTO对象
 */
public class RQQRLoginDTO extends RQAppInfo {

    /**
     * token
     */
    public String token;

    /**
     * 二维码字符串
     */
    public String qrCode;

    public RQQRLoginDTO(Context context, String qrCode) {
        super(context);
        this.qrCode = qrCode;
        this.token = Util_V1_V2.getToken(context);
    }
}
