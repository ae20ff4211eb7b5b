/*
 * Common request header filled from locally stored session data: each constructor checks the login
 * type and copies user, city and tier fields from either the stored tourist info or a user detail.
 * The one-argument constructor reads everything from SPStorage itself, while the four-argument one
 * takes the login type, user detail and change-city flag from the caller. refreshAddressId can be
 * called later to redo only the address choice. Fields a path does not set keep their null or zero
 * defaults.
 */
package com.vellalix.common.rqbean.base;

import android.content.Context;

import com.vellalix.common.rsbean.UserDetailVO;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.commonbusiness.businessmodel.TouristsInfo;
import com.vellalix.commonbusiness.common.bean.resp.UserSettingVO;
import com.vellalix.commonbusiness.common.tools.Util_V1_V2;

public class RQBase {
    /**
     * Starts at 1 for every request; no constructor changes it.
     */
    public int deviceType = 1;
    public String userId;
    public String cityId;
    public int categoryClass;   //用户分层
    public int userDisplayClass;
    public String addressId;  //选择的收货地址ID
    public String userClassId;

    public RQBase(Context context) {
        // 查用户ID，用户所在城市，用户分层
        int loginType = SPStorage.getLoginType(context);
        // Both the 未登录 and 游客 login types take the tourist path; any other value is treated as a
        // logged-in user.
        if (loginType == ApiConstants.LoginType.未登录.loginType || loginType == ApiConstants.LoginType.游客.loginType) {
            // 游客分层数据
            TouristsInfo vo = SPStorage.getTouristsInfo(context);
            // With no stored tourist info, every field except deviceType keeps its default.
            if (vo != null) {
                cityId = vo.cityId;
                userClassId = vo.userClassId;
                userDisplayClass = vo.userDisplayClass;
            }
        } else {
            // 登陆用户分层数据
            UserDetailVO vo = SPStorage.getUserDetail(context);
            boolean changeCity = Util_V1_V2.getChangeCity(context);
            // If no user detail is stored, userId, cityId, addressId and the tier fields all stay
            // at their defaults.
            if (vo != null) {
                userId = vo.getUserId();
                cityId = vo.getCityId();
                // After a city change the stored address is not sent, so addressId stays null, and
                // the tier values come from the stored user settings instead of the user detail.
                if (changeCity) {
                    // 切换过城市,收货地址传空,取分层参数
                    UserSettingVO userSetting = SPStorage.getUserSettingVo(context);
                    if (userSetting != null) {
                        userDisplayClass = userSetting.displayClass;
                        // The int categoryClass is sent as its decimal string, so 3 becomes "3".
                        userClassId = Integer.toString(userSetting.categoryClass);
                    }
                } else {
                    // 分层数据
                    addressId = SPStorage.getDefaultAddressId();
                    // userClassId is not set on this path and stays null.
                    userDisplayClass = vo.getUserDisplayClassId();
                }
            }
        }
    }

    /**
     * Unlike the one-argument constructor, this takes the address from the given user detail
     * rather than SPStorage. On a city change it only clears addressId and does not load user
     * settings for the tier values.
     */
    public RQBase(Context context, int loginType, UserDetailVO vo, boolean isChangeCity) {
        if (loginType == ApiConstants.LoginType.未登录.loginType || loginType == ApiConstants.LoginType.游客.loginType) {
            // 游客分层数据
            TouristsInfo touristsInfo = SPStorage.getTouristsInfo(context);
            if (touristsInfo != null) {
                cityId = touristsInfo.cityId;
                userClassId = touristsInfo.userClassId;
                userDisplayClass = touristsInfo.userDisplayClass;
            }
        } else if (vo != null) {
            userId = vo.getUserId();
            cityId = vo.getCityId();
            // A city change leaves addressId null; otherwise the detail's own address is used.
            addressId = isChangeCity ? null : vo.getAddressId();
            userDisplayClass = vo.getUserDisplayClassId();
        }
    }

    /**
     * Re-reads the change-city flag at call time, so a request built earlier picks up a later
     * switch. The switched case sets an empty string here, whereas the constructors leave
     * addressId null.
     */
    public void refreshAddressId(Context context) {
        //切换城市就传空
        if (Util_V1_V2.getChangeCity(context)) {
            addressId = "";
        } else {
            addressId = SPStorage.getDefaultAddressId();
        }
    }
    
    @Override
    public String toString() {
        return "RQBase{" +
                "deviceType=" + deviceType +
                ", userId='" + userId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", addressId='" + addressId + '\'' +
                ", categoryClass=" + categoryClass +
                ", userDisplayClass=" + userDisplayClass +
                '}';
    }
}
