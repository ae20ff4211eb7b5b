/*
 * Callback variant that hands the raw JSON body to success instead of a parsed model. onResponse
 * replaces ModelCallback's handling: it reads the boolean "success" field and passes the body on
 * when it is true. Otherwise it parses an RSBase to route token expiry, forced re-login or
 * ordinary server errors. All ModelCallback hooks here are empty, so a subclass overrides
 * onSericeErr or onSericeExp to observe failures.
 */
package com.vellalix.common.callback;

import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.tools.ApiErrCode;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.CallBackPresenter;
import com.vellalix.common.tools.ToLoginPresenter;
import com.vellalix.common.tools.TokenVerifyPresenter;
import com.alvovo.tools.okhttp.utils.LogUtils;
import com.alvovo.tools.utils.GsonTools;
import com.alvovo.tools.utils.StringUtil;
import com.mirito.component.developmodel.DevelopModel;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: JsonCallback
 * @Description: 内部的成功统一返回String
 */
public abstract class JsonCallback extends ModelCallback {

    /**
     * Same log tag as ModelCallback, so output from both classes appears under one tag.
     */
    private static final String LOG = "ModelCallback";

    public JsonCallback() {

    }

    public JsonCallback(int urlType) {
        super(urlType);
    }

    //http前执行
    @Override
    public void before(Request request) {


    }

    //http后执行
    @Override
    public void after() {

    }

    // 请求被底层网络丢弃(网络不通)错误回调
    @Override
    public void onNetworknotvalide() {
    }

    @Override
    public void onSuccess(RSBase errorMessage) {
    }

    @Override
    public void onSericeErr(RSBase errorMessage) {
    }

    @Override
    public void onSericeExp(Exception e) {
    }


    public abstract void success(String body);


    @Override
    public void onResponse(String body) {
        LogUtils.log(LOG, "url: " + getUrl());
        LogUtils.log(LOG, "params: " + getParamsJson());
        LogUtils.log(LOG, "onResponse " + body);
        // token不写入日志，只记录是否存在
        LogUtils.log(LOG, "token: " + (getToken() == null || getToken().isEmpty() ? "" : "***"));
        // 开发者模式
        DevelopModel.record(getUrl(), getParamsJson(), body);
        try {
            JSONObject jsonObject = new JSONObject(body);
            // A missing or non-boolean "success" field throws JSONException. That case is reported
            // as a parse error, and onSericeErr gets the generic "数据异常" message.
            boolean success = jsonObject.getBoolean("success");
            if (success) {
                success(body);
            } else {
                // A null result from GsonTools leads to the generic error message and a serviceErr
                // report below.
                RSBase errorMessage = GsonTools.fromJson(body, RSBase.class);
                if (errorMessage != null) {
                    if (ApiErrCode.token失效.errCode.equals(errorMessage.getMessage())) {
                        // The refresh-token URL is checked only inside the token-expiry branch. A
                        // refresh call that fails with any other message therefore follows the
                        // branches below, unlike in ModelCallback.
                        if (!StringUtil.isEmpty(getUrl()) && getUrl().contains(ApiUrls.刷新Token.apiName)) {
                            TokenVerifyPresenter.getInstance().clearToLogin();
                        } else {
                            // Passes this callback with its URL and parameters to
                            // TokenVerifyPresenter, and onSericeErr is not called on this path.
                            TokenVerifyPresenter.getInstance().requestToken(getUrl(), getParamsJson(), this);
                        }
                    } else if (ApiErrCode.安全风险重新登录.errCode.equals(errorMessage.getMessage())) {
                        // Clears stored data before sending the user to login with false. The
                        // password-reset branch below passes true and clears nothing.
                        TokenVerifyPresenter.getInstance().clearData();
                        ToLoginPresenter.getInstance().toLogin(false, errorMessage);
                    } else if (ApiErrCode.清密码重新登录.errCode.equals(errorMessage.getMessage())) {
                        ToLoginPresenter.getInstance().toLogin(true, errorMessage);
                    } else {
                        onSericeErr(errorMessage);
                        // The error is reported only when the message is empty, e.g.
                        // {"success":false} with no message; a non-empty message is only passed to
                        // onSericeErr.
                        if (StringUtil.isEmpty(errorMessage.getMessage())) {
                            CallBackPresenter.getInstance().reportErr(CallBackPresenter.CallBackErrTypeEm.serviceErr, getUrl(), getParamsJson(), body, null);
                        }
                    }
                } else {
                    onSericeErr(getErrorMessage());
                    CallBackPresenter.getInstance().reportErr(CallBackPresenter.CallBackErrTypeEm.serviceErr, getUrl(), getParamsJson(), body, null);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onSericeErr(getErrorMessage());
            CallBackPresenter.getInstance().reportErr(CallBackPresenter.CallBackErrTypeEm.jsonParse, getUrl(), getParamsJson(), body, e);
        }
    }


}
