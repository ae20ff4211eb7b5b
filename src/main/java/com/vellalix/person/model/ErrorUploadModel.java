/*
 * Builds serializable error-report records from error strings, filling event, level and a
 * parameter line that describes the app version, the user and, for list input, the patch version.
 * The single-string init writes the parameter inline. The list init reads the config and the
 * stored user once, then builds each entry's parameter with getParameter. Other fields keep their
 * defaults: appType androidmallapp, success false and the remark fields null.
 */
package com.vellalix.person.model;

import android.content.Context;

import com.vellalix.common.rsbean.UserDetailVO;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.commonbusiness.common.tools.Util_V1_V2;
import com.alvovo.tools.utils.AppConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ErrorUploadModel implements Serializable {
    private static final long serialVersionUID = 7685262529237537284L;
    public String appType = "androidmallapp";
    public String event;
    public String level;
    public String parameter;
    public String reason;
    public String remark;
    public String response;
    public boolean success = false;
    public String time;
    public String remarka;
    public String remarkb;
    public String remarkc;
    public String remarkd;
    public String remarke;
    public String remarkf;
    public String remarkg;
    public String remarkh;


    @Override
    public String toString() {
        return "ErrorUploadModel{" +
                "appType='" + appType + '\'' +
                ", event='" + event + '\'' +
                ", level='" + level + '\'' +
                ", parameter='" + parameter + '\'' +
                ", reason='" + reason + '\'' +
                ", remark='" + remark + '\'' +
                ", response='" + response + '\'' +
                ", success=" + success +
                ", time='" + time + '\'' +
                ", remarka='" + remarka + '\'' +
                ", remarkb='" + remarkb + '\'' +
                ", remarkc='" + remarkc + '\'' +
                ", remarkd='" + remarkd + '\'' +
                ", remarke='" + remarke + '\'' +
                ", remarkf='" + remarkf + '\'' +
                ", remarkg='" + remarkg + '\'' +
                ", remarkh='" + remarkh + '\'' +
                '}';
    }

    /**
     * Single-report form. The parameter holds the version code, the version name and the stored
     * user's mobile number, or nothing after the mobile label when no user detail is stored.
     * Unlike getParameter, it adds no patch version and no guest marker.
     */
    public static ErrorUploadModel init(String errorStr, Context context) {
        String appCode = AppConfig.getInstance().getString("app_code");
        String appName = Util_V1_V2.getAppVersionName(context);

        ErrorUploadModel errorUploadModel = new ErrorUploadModel();
        errorUploadModel.event = "线上错误日志";
        errorUploadModel.level = "ERROR";
        UserDetailVO userDetailVO = SPStorage.getUserDetail(context);
        errorUploadModel.parameter = "APP版本号:" + appCode + "APP版本名称:" + appName + "用户手机号:" + (userDetailVO == null ? "" : userDetailVO.getMobileNo());
        errorUploadModel.reason = errorStr;

        return errorUploadModel;
    }

    public static List<ErrorUploadModel> init(List<String> errorStrList, Context context) {
        String appCode = AppConfig.getInstance().getString("app_code");
        String appName = Util_V1_V2.getAppVersionName(context);
        // The config key is built from the version name: name 1.2.0 gives key patch_version1.2.0.
        // The value is trimmed before use.
        String patchVersion = AppConfig.getInstance().getString("patch_version" + appName).toString().trim();
        UserDetailVO userDetailVO = SPStorage.getUserDetail(context);

        List<ErrorUploadModel> errorUploadModels = new ArrayList<>();

        // Makes one record per input string, in input order, and an empty list gives an empty
        // list. Every record shares the same parameter text, built from the values read above.
        for (String errorStr : errorStrList) {
            ErrorUploadModel errorUploadModel = new ErrorUploadModel();
            errorUploadModel.event = "线上错误日志";
            errorUploadModel.level = "ERROR";
            errorUploadModel.parameter = getParameter(appCode, appName, patchVersion, userDetailVO);
            errorUploadModel.reason = errorStr;
            errorUploadModels.add(errorUploadModel);
        }
        return errorUploadModels;
    }

    /**
     * Example: code 12, name 1.2.0, no stored user and patch 3 give APP版本号:12APP版本名称:1.2.0, then a
     * line 游客模式, then a line 补丁版本:3. With a stored user, the first line ends with 用户手机号: and the
     * mobile number instead of the guest line.
     */
    private static String getParameter(String appCode, String appName, String patchVersion, UserDetailVO userDetailVO) {
        StringBuilder parameter = new StringBuilder();
        parameter.append("APP版本号:");
        parameter.append(appCode);
        parameter.append("APP版本名称:");
        parameter.append(appName);
        if (userDetailVO != null) {
            parameter.append("用户手机号:");
            parameter.append(userDetailVO.getMobileNo());
        } else {
            parameter.append("\n");
            parameter.append("游客模式");
        }
        parameter.append("\n补丁版本:");
        parameter.append(patchVersion);
        return parameter.toString();
    }


}
