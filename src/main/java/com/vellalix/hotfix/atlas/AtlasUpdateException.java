/*
 * Carries the message for an Atlas patch update outcome and, on report, sends it to up to two
 * channels chosen by a bit mask: a BI analytics event built here and the parent class's ELK
 * reporting. The CASE_ constants hold the message texts, some with %s placeholders for version
 * values. report runs the BI branch first, then either returns true or hands off to the parent
 * when the ELK bit is set; the same ELK bit is also passed to the parent constructor. The BI
 * branch registers user and city super properties, then fires one success or failure event.
 */
package com.vellalix.hotfix.atlas;

import android.content.Context;
import android.text.TextUtils;

import com.vellalix.common.agentbean.Arg;
import com.vellalix.common.elk.ElkReportException;
import com.vellalix.common.rsbean.UserDetailVO;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.commonbusiness.businessmodel.TouristsInfo;
import com.teldalia.analytics.EvenBaseArg;
import com.teldalia.analytics.YJPAgent;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Atlas 补丁升级终止异常
 */
public class AtlasUpdateException extends ElkReportException {

    public final static String TAG = "AtlasUpdateException";

    /**
     * Atlas Update: first step of a rollback update finished
     */
    public static final String CASE_UPDATE_SUCCESS_FIRST_STEP_ROLLBACK = "从当前版本%s回滚升级到%s,第一步回滚结束!";

    /**
     * Atlas Update finish: new version already updated
     * */
    public static final String CASE_UPDATE_FINISH_IS_UPDATED = "已完成新版本升级!";

    /**
     * Atlas Update finish: already the latest version
     * */
    public static final String CASE_UPDATE_FINISH_NO_NEW_TPATCH = "%s已是最新版本!";
    /**
     * Atlas Update fail
     * */
    public static final String CASE_UPDATE_FAIL_ROLLBACK_UPDATE_BASEAPUPDATEURL_IS_NULL = "升级策略为先回滚再升级，但补丁配置中 BaseApUpdateUrl ： null";
    /**
     * Atlas Update fail
     * */
    public static final String CASE_UPDATE_FAIL_GET_VERSIONNAME_FAIL = "获得版本号失败!";

    /**
     * Atlas Update success
     * */
    public static final String CASE_UPDATE_SUCCESS = "Update success!";

    /**
     * Atlas Update fail
     * */
    public static final String CASE_UPDATE_FAIL_UPDATE_XXX_JSON = "update-xxx.json 更新信息不存在!";

    /**
     * Atlas Update fail
     * */
    public static final String CASE_UPDATE_FAIL_UPDATE_XXX_JSON_ERROR = "update-xxx.json 格式错误!";

    /**
     * Atlas Update fail
     * */
    public static final String CASE_UPDATE_FAIL_DOWNLOAD_PATCH_ONNETWORKNOTVALIDE = "onNetworknotvalide 下载补丁包失败!";

    /**
     * Atlas Update fail
     * */
    public static final String CASE_UPDATE_FAIL_UPZIPFILE = "upZipFile 补丁包解压失败!";

    /**
     * Atlas Update fail
     * */
    public static final String CASE_UPDATE_FAIL_TEST = "Test atla update fail!";

    /**
     * Atlas Update success
     * */
    public static final String CASE_UPDATE_SUCCESS_TEST = "Test atla update success!";

    /**
     * Atlas Update fail
     * */
    public static final String CASE_UPDATE_FAIL_FILE_NOT_EXIST = "TPatch补丁包不存在!";

    /**
     * Atlas Update fail: rollback update but baseApVersion is null
     * */
    public static final String CASE_UPDATE_FAIL_FIRST_ROLLBACK = "update fail : is rollback update but baseApVersion is null!";

    /**
     * Atlas Update fail
     * */
    public static final String CASE_UPDATE_FAIL_BUNDLE_EXCEPTION = "AtlasUpdater.update throw BundleException!";

    /**
     * Atlas Update fail
     * */
    public static final String CASE_UPDATE_FAIL_MERGE_EXCEPTION = "AtlasUpdater.update throw MergeException!";

    /**
     * Atlas Update fail
     * */
    public static final String CASE_UPDATE_FAIL_EXCEPTION = "AtlasUpdater.update throw Exception!";

    private static final String PATCH_SUCCESS = "onAtlasPatchSuccess";
    private static final String PATCH_FAILURE = "onAtlasPatchFailure";
    /**
     * Bit masks: ELK is bit 0 and BI is bit 1, so ALL, with every bit set, enables both and CLOSE
     * enables neither; combine them with |.
     */
    public static final int REPORT_SWITCH_ALL    = 0xFFFF;
    public static final int REPORT_SWITCH_CLOSE  = 0x0000;
    public static final int REPORT_SWITCH_ELK  = 0x0001;
    public static final int REPORT_SWITCH_BI = 0x0002;

    /**
     * True only when the BI bit is set; for example 0x0003 & 0x0002 gives 0x0002, so true, while
     * 0x0001 & 0x0002 gives 0, so false.
     */
    public static boolean needReportBI(int reprotSwitch){
        return (reprotSwitch & REPORT_SWITCH_BI) == REPORT_SWITCH_BI;
    }

    public static boolean needReportELK(int reprotSwitch){
        return (reprotSwitch & REPORT_SWITCH_ELK) == REPORT_SWITCH_ELK;
    }
    private int mReportSwitch = REPORT_SWITCH_ELK | REPORT_SWITCH_BI;

    public AtlasUpdateException(String message,int reportSwitch) {
        super(message,needReportELK(reportSwitch));
        this.mReportSwitch = reportSwitch;
    }
    /**
     * Defaults to REPORT_SWITCH_ALL, so both channels are used.
     */
    public AtlasUpdateException(String message) {
        this(message,REPORT_SWITCH_ALL);
    }

    @Override
    public boolean report(Context context) {
        // The BI result is ignored; report's return value depends only on the ELK bit and the
        // parent call.
        if(needReportBI(mReportSwitch)){
            tpatchReport(context, this);
        }
        // With the ELK bit clear nothing is sent to ELK, yet true is returned, so callers see it as
        // reported.
        if(!needReportELK(mReportSwitch)){
            return true;
        } else {
            return super.report(context);
        }
    }

    private boolean tpatchReport(Context context, Exception e) {
        String describeResult = "";
        if (e != null) {
            describeResult = e.getMessage();
        }
        String eventId =  AtlasUpdateException.PATCH_FAILURE;
        // A case-sensitive substring test against the CASE_UPDATE_SUCCESS text; any other message,
        // including an empty or null one, yields the failure event.
        if(!TextUtils.isEmpty(describeResult)&&describeResult.contains("Update success!")){
            eventId = AtlasUpdateException.PATCH_SUCCESS;
        }

        // 获取userId
        String userId = "";
        // 获取cityId
        int cityId = 0;
        int loginType = SPStorage.getLoginType(context);
        // Logged-out and tourist sessions take the city from the stored tourist info and leave
        // userId empty; any other login type takes both values from the stored user detail. A
        // missing record leaves userId empty and cityId 0.
        if (loginType == ApiConstants.LoginType.未登录.loginType || loginType == ApiConstants.LoginType.游客.loginType) {
            TouristsInfo touristsInfo = SPStorage.getTouristsInfo(context);
            if (touristsInfo != null) {
                try {
                    cityId = Integer.valueOf(touristsInfo.cityId);
                } catch (Exception e4) {
                    e4.printStackTrace();
                    // Parsing threw before cityId was assigned, so it is still 0 here and the
                    // method returns false without registering properties or sending an event.
                    return cityId != 0;
                }
            }
        } else {
            UserDetailVO userDetailInfo = SPStorage.getUserDetail(context);
            if (userDetailInfo != null) {
                userId = userDetailInfo.getUserId();
                try {
                    cityId = Integer.valueOf(userDetailInfo.getCityId());
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return cityId != 0;
                }
            }
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("user_cityid", cityId);
            // Super properties are registered before the event so that it carries the userId and
            // user_cityid set here; a JSON failure only skips the registration, and the event is
            // still sent.
            YJPAgent.registerSuperProperties(jsonObject);
        } catch (JSONException e5) {
            e5.printStackTrace();
        }
        // cityname is always sent empty; reason carries the full exception message.
        Map args = new Arg.Builder().put("cityname", "").put("reason", describeResult).build().getArgs();
        EvenBaseArg eventBaseArg = new EvenBaseArg<>(
                eventId,
                PATCH_SUCCESS.equals(eventId)?"Atlas 补丁升级成功": "Atlas 补丁升级失败" ,
                args);
        eventBaseArg.setPageID("Index");
        YJPAgent.onEvent(eventBaseArg);
        return true;
    }



}
