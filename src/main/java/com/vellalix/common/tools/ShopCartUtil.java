/*
 * Opens the shopping-cart screen through ZenderixRouter, passing the purchase column as JSON, or
 * sends a guest user to login instead.
 */
package com.vellalix.common.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenderix.router.ZenderixRouter;
import com.vellalix.RouterRules;
import com.vellalix.common.rsbean.PurchaseColumnListVO;
import com.alvovo.tools.utils.GsonTools;

public class ShopCartUtil {
    /**
     * When isFinishMyCollection is set, the for-result route is used with URL-encoded JSON and
     * request code 153. Otherwise the plain route gets raw Gson JSON. Both routes carry
     * FLAG_ACTIVITY_SINGLE_TOP. When isFinish is true, context must be an Activity, or the cast
     * throws.
     */
    public static void jumpShopCar(Context context, PurchaseColumnListVO purchaseColumnListVO, boolean isFinishMyCollection, boolean isMix,boolean isFinish){
        if (SPStorage.getLoginType(context) == ApiConstants.LoginType.游客.loginType) {
            Util_V2.touristsBackLogin(context);
            return;
        } else {
            if (isFinishMyCollection) {
                ZenderixRouter.getClient(context)
                        .build(String.format(RouterRules.CI_START_HOT_FIX_ACTIVITY_FOR_RESULT_HAS_BACK, true, isMix ,ShopCartStringUtil.getUTF8Json(purchaseColumnListVO),"requestCode",153,"flags", Intent.FLAG_ACTIVITY_SINGLE_TOP))
                        .navigate();
                if (isFinish){
                    ((Activity) context).finish();
                }
            } else {
                ZenderixRouter.getClient(context)
                        .build(String.format(RouterRules.CI_START_HOT_FIX_ACTIVITY_HAS_BACK, false, isMix , GsonTools.toJson(purchaseColumnListVO),"flags", Intent.FLAG_ACTIVITY_SINGLE_TOP))
                        .navigate();
                if (isFinish) {
                    ((Activity) context).finish();
                }
            }
        }
    }
}
