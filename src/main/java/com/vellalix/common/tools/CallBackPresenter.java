package com.vellalix.common.tools;

import android.content.Context;

import com.vellalix.commonbusiness.common.tools.Util_V1_V2;
import com.vellalix.person.model.ErrorUploadModel;
import com.vellalix.person.presenter.YJPErrorUploadPresenter;

import java.io.IOException;
import java.net.SocketException;

/**
 * Process-wide reporter for failed server calls. init creates the single instance from the
 * application context, and getInstance returns null until init has run. reportErr skips
 * known-harmless cancellations. It then packages the app version, user name, device id and token
 * with the request and response, and hands them to an error-upload presenter.
 */
public class CallBackPresenter {
    private Context mContext;
    private static CallBackPresenter instance;
    private YJPErrorUploadPresenter yjpErrorUploadPresenter;


    private CallBackPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * Together with the null check, synchronized makes repeated or concurrent init calls keep the
     * first instance. Storing the application context keeps the static field from holding an
     * Activity.
     */
    public static synchronized void init(Context context) {
        if (instance == null)
            instance = new CallBackPresenter(context.getApplicationContext());
    }

    public static CallBackPresenter getInstance() {
        return instance;
    }

    /**
     * 上送异常给服务端
     *
     * @param errType json返回 jsonParse ; 服务器错误 为 serviceErr ; 服务器异常 serviceExp
     * @param postUrl   请求接口
     * @param reqJson   请求参数
     * @param responseJson 返回结果
     * @param rse       返回的异常
     */
    public void reportErr(CallBackErrTypeEm errType, String postUrl, String reqJson, String responseJson, Exception rse) {
        if (filter(postUrl, rse)) return;
        // The upload presenter is created on the first report that passes the filter and is reused
        // after that.
        if (yjpErrorUploadPresenter == null) {
            yjpErrorUploadPresenter = new YJPErrorUploadPresenter(mContext);
        }
        ErrorUploadModel errorModle = new ErrorUploadModel();
        String errTypeString = null;
        switch (errType) {
            case jsonParse:
                errTypeString = "Json解析失败";
                break;
            case serviceErr:
                errTypeString = "服务器错误";
                break;
            case serviceExp:
                errTypeString = "服务器异常";
                break;
        }
        String appVersionName = Util_V1_V2.getAppVersionName(mContext);
        int appVersionCode = Util_V1_V2.getAppVersion(mContext);
        String userPhone = Util_V1_V2.getUserName(mContext);
        String deviceSerial = Util_V1_V2.getDeviceId(mContext);
        String token = Util_V1_V2.getToken(mContext);
        // The summary puts a space after the label, then joins version name, version code, user
        // name, device id and token with underscores.
        String explan = errTypeString + " " + appVersionName + "_" + appVersionCode + "_" + userPhone + "_" + deviceSerial + "_" + token;
        errorModle.remarka = appVersionCode + "_" + appVersionName;
        errorModle.remarkb = postUrl;
        // A null exception is sent as an empty string, both here and in the upload call.
        errorModle.remarkc = rse != null ? rse.toString() : "";
        errorModle.remarkd = userPhone;
        errorModle.remarke = token;

        yjpErrorUploadPresenter.uploadInterfaceError(explan, postUrl, reqJson, responseJson, rse != null ? rse.toString() : "",errorModle);
    }


    public enum CallBackErrTypeEm {
        jsonParse, serviceErr, serviceExp
    }


    /**
     * 过滤，返回true时该错误不上送
     *
     * @param postUrl
     * @param rse
     * @return
     */
    private boolean filter(String postUrl, Exception rse) {

        // Nothing is filtered when either the URL or the exception is null, so such reports are
        // always uploaded.
        if (postUrl == null || rse == null) {
            return false;
        }
        // Only one case is suppressed. The URL must contain the search-keyword endpoint's apiName,
        // and the exception must be an IOException whose text contains Canceled or a
        // SocketException whose text contains Socket closed. Every other pairing is reported.
        boolean ret = false;
        //搜索关键字接口被取消或连接被关闭的错误不上送
        if ((postUrl.contains(ApiUrls.获取推荐搜索关键字.apiName))
                && ((rse instanceof IOException && rse.toString() != null && rse.toString().contains("Canceled"))
                || (rse instanceof SocketException && rse.toString() != null && rse.toString().contains("Socket closed")))) {
            //接口提前终止的情况，高频搜索接口接口cancel会报错，此处不在上送
            ret = true;
        }
        return ret;
    }
}
