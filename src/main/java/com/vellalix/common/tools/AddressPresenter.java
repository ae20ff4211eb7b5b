/*
 * Tracks, per activity class, the address id that was current when the activity last refreshed,
 * stored as a JSON map keyed by the class's simple name. Only BaseActivity subclasses whose
 * needSetNotRefreshAfterAddressChange() returns true take part. Checking and recording go
 * together: when the check finds a change it records the new id, so the next check returns false.
 */
package com.vellalix.common.tools;

import android.app.Activity;
import android.content.Context;

import com.vellalix.common.base.BaseActivity;
import com.vellalix.common.rsbean.UserAddressVO;
import com.alvovo.tools.utils.GsonTools;

import java.util.HashMap;
import java.util.Map;

public class AddressPresenter {

    private static boolean isSearchActivity = false;

    /**
     * 判断收货地址是否发生变化
     * */
    public static boolean isNotRefreshAfterAddressChange(Activity activity) {
        boolean isNeedRefresh = false;
        UserAddressVO userAddressNow = SPStorage.getUserAppDefaultAddress(activity);
        if (activity == null) return false;
        if (userAddressNow == null)return false;
        if (!setBool(activity))return false;
        Map<String, String> addressCacheMap = GsonTools.fromJsonToMap(SPStorage.getNotRefreshAfterAddressChange(activity));
        // With no stored map the check returns false and records nothing, so it reports a change
        // only after setNotRefreshAfterAddressChange has stored at least one entry.
        if (addressCacheMap == null || addressCacheMap.isEmpty()) return false;
        // If the map has entries but none for this activity, get returns null and the comparison
        // fails, so the call records the current id and returns true.
        if (!userAddressNow.addressId.equals(addressCacheMap.get(activity.getClass().getSimpleName()))) {
            setNotRefreshAfterAddressChange(activity);
            isNeedRefresh = true;
        }
        return isNeedRefresh;
    }

    //设置收货地址
    public static void setUserAppDefaultAddress(Context context, UserAddressVO userAddressVO) {
        SPStorage.setUserAppDefaultAddress(context, userAddressVO);
    }

    //将当前页面的记录改成新的收货地址
    public static void setNotRefreshAfterAddressChange(Activity activity) {
        UserAddressVO userAddressNow = SPStorage.getUserAppDefaultAddress(activity);
        if (activity == null) return;
        if (userAddressNow == null)return;
        if (!setBool(activity))return;
        Map<String, String> addressCacheMap = GsonTools.fromJsonToMap(SPStorage.getNotRefreshAfterAddressChange(activity));
        if(addressCacheMap == null) addressCacheMap =  new HashMap<>();
        // Overwrites only this activity's entry and writes the whole map back, keeping the entries
        // of other activities.
        addressCacheMap.put(activity.getClass().getSimpleName(), userAddressNow.addressId);
        SPStorage.setNotRefreshAfterAddressChange(activity, GsonTools.toJson(addressCacheMap));
    }



    public static boolean setBool(Activity activity){
        if(activity != null && activity instanceof BaseActivity){
            return ((BaseActivity)activity).needSetNotRefreshAfterAddressChange();
        }
        return false;
    }

}
