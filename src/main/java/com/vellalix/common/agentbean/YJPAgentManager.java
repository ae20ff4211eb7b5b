/*
 * Static helpers that feed the analytics agent. One registers the user id, the city id and the
 * login type as super properties, one triggers a report, and one closes the agent for users who
 * are not test users.
 */
package com.vellalix.common.agentbean;

import android.app.Activity;
import android.content.Context;

import com.vellalix.common.rsbean.UserDetailVO;
import com.vellalix.common.tools.SPStorage;
import com.teldalia.analytics.YJPAgent;

import org.json.JSONObject;

public class YJPAgentManager {

    /**
     * If userDetailVO is null, only loginType is registered. Any exception, such as a failed city
     * id conversion, is caught and skips the whole registration, because registerSuperProperties
     * comes last in the try block.
     */
    public static void setYJPAgentUserIdAndCityId(Activity activity , UserDetailVO userDetailVO) {
        try {
            JSONObject super_arg = new JSONObject();
            if (userDetailVO != null) {
                int cityId = Integer.valueOf(userDetailVO.getCityId());
                super_arg.put("userid", userDetailVO.getUserId()); // 用户id
                super_arg.put("user_cityid", cityId); // 用户cityId
            }
            super_arg.put("loginType", SPStorage.getLoginType(activity.getApplicationContext())); // 登录方式
            YJPAgent.registerSuperProperties(super_arg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The context argument is not used; the call goes straight to the agent.
     */
    public static void setYJPAgentReport(Context context) {
        YJPAgent.report();
    }

    /**
     * Closes the agent only when a stored user exists and is not a test user; with no stored user,
     * the agent stays open.
     */
    public static void closeYJPAgent(Context context){
        UserDetailVO userDetailVO = SPStorage.getUserDetail(context);
        if (userDetailVO != null && !userDetailVO.isTestUser()){
            YJPAgent.close();
        }
    }
}
