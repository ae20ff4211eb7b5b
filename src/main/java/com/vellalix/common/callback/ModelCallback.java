/*
 * Base okhttp callback that receives each response as a String and routes it. onBefore and onAfter
 * call the subclass hooks before and after. onError logs and reports the failure, calls
 * onSericeExp and switches server on a timeout. onResponse parses the body into an RSBase through
 * getModelType or getModleClass, then dispatches success, token refresh, forced login or a server
 * error. The caller sets url, paramsJson and token, which are used for logging, reporting, the
 * refresh-token check and token retry.
 */
package com.vellalix.common.callback;

import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.tools.ApiErrCode;
import com.vellalix.common.tools.ApiUrlChangePresenter;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.CallBackPresenter;
import com.vellalix.common.tools.ToLoginPresenter;
import com.vellalix.common.tools.TokenVerifyPresenter;
import com.google.gson.JsonSyntaxException;
import com.alvovo.tools.okhttp.callback.Callback;
import com.alvovo.tools.okhttp.utils.LogUtils;
import com.alvovo.tools.utils.GsonTools;
import com.alvovo.tools.utils.StringUtil;
import com.mirito.component.developmodel.DevelopModel;

import java.lang.reflect.Type;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @ClassName: ModelCallback
 */
public abstract class ModelCallback extends Callback<String> {
    private static final String LOG = "ModelCallback";
    /**
     * Empty-string defaults keep logging and the contains check in onResponse working when setUrl
     * is never called.
     */
    private String url = "";
    private String paramsJson = "";
    private String token = "";
    /**
     * Selects which server list a timeout rotates in onError. It defaults to the business server,
     * and constructors take the raw int from UrlType.type.
     */
    private int urlType = UrlType.酒批业务url.type;

    //用于服务错误切换服务区间
    public enum UrlType {
        认证中心url(0),
        酒批业务url(1);

        public int type;

        UrlType(int type) {
            this.type = type;
        }
    }

    public ModelCallback() {

    }

    public ModelCallback(int urlType) {
        this.urlType = urlType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getParamsJson() {
        return paramsJson;
    }

    public void setParamsJson(String paramsJson) {
        this.paramsJson = paramsJson;
    }

    /**
     * @return
     * @父类onResponse使用此类序列化Gson，无返回就使用
     */
    protected Class<?> getModleClass() {
        return null;
    }

    /**
     * @return
     * @父类onResponse使用此类序列化Gson，无返回再使用getModleClass()
     */
    protected Type getModelType() {
        return null;
    }


    @Override
    public void onBefore(Request request) {
        // Library bookkeeping runs first and then before; onAfter mirrors this, so after is the
        // last step.
        super.onBefore(request);

        //before前执行
        before(request);


    }

    @Override
    public void onAfter() {
        super.onAfter();
        //after后执行
        after();


    }

    @Override
    public void inProgress(float progress) {
        super.inProgress(progress);
        LogUtils.log(LOG, "inProgress progress " + progress);
    }

    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        // Reads the whole body into one String. An okhttp body can be read only once, so
        // onResponse parses this String rather than the Response.
        return response.body().string();
    }


    @Override
    public void onError(Call call, Exception e) {
        String errorInfo = call.toString() + " e " + e.getMessage();
        LogUtils.log(LOG, "url: " + url);
        LogUtils.log(LOG, "params: " + paramsJson);
        LogUtils.log(LOG, "onError call " + errorInfo);
        // token不写入日志，只记录是否存在
        LogUtils.log(LOG, "token: " + (getToken() == null || getToken().isEmpty() ? "" : "***"));

        // 开发者模式
        DevelopModel.record(url, paramsJson, errorInfo);

        // Headers are appended after DevelopModel.record, so only the error report carries them.
        if (call.request() != null && call.request().headers() != null) {
            errorInfo = errorInfo + "\n" + "headers=" + call.request().headers().toString();
        }
        CallBackPresenter.getInstance().reportErr(CallBackPresenter.CallBackErrTypeEm.serviceExp, url, paramsJson, errorInfo, e);

        // The subclass hears of the failure for every exception type, and before any server
        // switch.
        onSericeExp(e);

        //切换服务区间
        if (e instanceof SocketTimeoutException) {
            if (urlType == UrlType.认证中心url.type) {
                ApiUrls.changeAuthorUrl();
            } else {
                ApiUrlChangePresenter.getInstance().changeUrl();
            }
        }
    }

    @Override
    public void onResponse(String body) {
        LogUtils.log(LOG, "url: " + url);
        LogUtils.log(LOG, "params: " + paramsJson);
        LogUtils.log(LOG, "onResponse " + body);
        // token不写入日志，只记录是否存在
        LogUtils.log(LOG, "token: " + (getToken() == null || getToken().isEmpty() ? "" : "***"));

        // 开发者模式
        DevelopModel.record(url, paramsJson, body);

        // Stays null when parsing throws JsonSyntaxException (reported as jsonParse) or yields
        // null, and both cases end in the generic error at the bottom.
        RSBase model = null;
        try {
            Type type = getModelType();
            if (type != null) {
                model = (RSBase) GsonTools.fromJson(body, type);
            } else {
                model = (RSBase) GsonTools.fromJson(body, getModleClass());
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            CallBackPresenter.getInstance().reportErr(CallBackPresenter.CallBackErrTypeEm.jsonParse, url, paramsJson, body, e);
        }

        if (model != null) {
            // Branch order matters: the refresh-token URL check comes before the message checks.
            // Any failed refresh-token call therefore clears the token and goes to login whatever
            // its message, and only other URLs reach the token-expiry retry.
            if (model.success) {
                //成功
                onSuccess(model);
            } else if (!StringUtil.isEmpty(url) && url.contains(ApiUrls.刷新Token.apiName)) {
                //刷新Token的接口
                TokenVerifyPresenter.getInstance().clearToLogin();
            } else if (ApiErrCode.token失效.errCode.equals(model.getMessage())) {
                //TOKEN失效:
                TokenVerifyPresenter.getInstance().requestToken(url, paramsJson, this);

            } else if (ApiErrCode.安全风险重新登录.errCode.equals(model.getMessage())) {
                //安全风险需要重新登陆:
                TokenVerifyPresenter.getInstance().clearData();
                ToLoginPresenter.getInstance().toLogin(false, model);
            } else if (ApiErrCode.清密码重新登录.errCode.equals(model.getMessage())) {
                //需要重置密码和重新登录:
                ToLoginPresenter.getInstance().toLogin(true, model);
            } else {
                //返回错误
                onSericeErr(model);
                // A non-empty message is only delivered to onSericeErr; an empty one is also
                // reported.
                if (StringUtil.isEmpty(model.getMessage())) {
                    CallBackPresenter.getInstance().reportErr(CallBackPresenter.CallBackErrTypeEm.serviceErr, url, paramsJson, body, null);
                }
            }
        } else {
            // For an unparseable body, the subclass gets the generic 数据异常 message and the raw body
            // is reported.
            onSericeErr(getErrorMessage());
            CallBackPresenter.getInstance().reportErr(CallBackPresenter.CallBackErrTypeEm.serviceErr, url, paramsJson, body, null);
        }


    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }


    //http前执行
    public abstract void before(Request request);

    //http后执行：无论http成功与否,执行完毕后回调
    public abstract void after();

    //网络不可用,没有连接
    public abstract void onNetworknotvalide();

    //成功回调
    public abstract void onSuccess(RSBase model);

    //server 非成功回调
    public abstract void onSericeErr(RSBase errorMessage);

    //请求异常的回调
    public abstract void onSericeExp(Exception e);


    //返回数据无法解析时使用的错误信息
    public RSBase getErrorMessage() {
        RSBase errorMessage = new RSBase(false, "数据异常", "数据异常");
        return errorMessage;
    }
}
