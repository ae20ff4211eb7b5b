/*
 * Logs the user out app-wide: it unbinds push tags and the push alias, clears the token and stored
 * login data, then opens the login screen. init must run before getInstance, which returns null
 * until then.
 */
package com.vellalix.common.tools;

import android.content.Context;

import com.vellalix.common.rsbean.UserDetailVO;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.commonbusiness.common.tools.Util_V1_V2;
import com.mirito.push.manager.YJPPushManager;

import java.util.HashSet;
import java.util.Set;

public class ToLoginPresenter {
    private Context mContext;
    private static ToLoginPresenter instance;

    private ToLoginPresenter(Context context){
        mContext=context;
    }

    /**
     * Keeps the application context, so the singleton holds no Activity; later init calls are
     * ignored.
     */
    public static synchronized void init(Context context){
        if(instance==null){
            instance=new ToLoginPresenter(context.getApplicationContext());
        }
    }

    public static ToLoginPresenter getInstance(){
        return instance;
    }

    /**
     * isChangePassword selects loginOffClearPwd over loginOff. failedData is passed on to the
     * login screen.
     */
    public void toLogin(boolean isChangePassword, RSBase failedData) {


        /**
         * 移除推送tag
         */
        UserDetailVO userDetail = SPStorage.getUserDetail(mContext);
        if (userDetail != null) {

            Set tagSet = new HashSet<>();
            // The tag set holds "<displayClassId>_<cityId>" plus each stored push tag, and the
            // HashSet drops duplicates.
            tagSet.add(userDetail.getUserDisplayClassId() + "_" + userDetail.getCityId());
            if (userDetail.getPushTags() != null && !userDetail.getPushTags().isEmpty()) {
                for (int i = 0; i < userDetail.getPushTags().size(); i++) {
                    tagSet.add(userDetail.getPushTags().get(i));
                }
            }
            //删除介质到推送的绑定
            YJPPushManager.getInstance().removeTag(mContext, tagSet);
            YJPPushManager.getInstance().removeAlias(mContext, userDetail.getPushId());
        }

        Util_V1_V2.setToken(mContext, null);

        if (isChangePassword) {
            SPStorage.loginOffClearPwd(mContext);
        } else {
            SPStorage.loginOff(mContext);
        }
        Util_V2.toApplicationLogin(mContext, failedData);
    }
}
