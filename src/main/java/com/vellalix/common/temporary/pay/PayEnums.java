/*
 * Groups the integer codes for payment mode, payment state and client type, each enum exposing its
 * code through a public field, plus a lookup of the app's version name with a fallback.
 */
package com.vellalix.common.temporary.pay;

import android.content.Context;

import com.vellalix.commonbusiness.common.tools.Util_V1_V2;

public class PayEnums {

    /** 全额支付(预千订单有) 订金支付(预千订单有) 尾款支付(预千订单有)*/
    public enum PayMode{
        全额支付(0),
        订金支付(1),
        尾款支付(2);
        public int mode;

        PayMode(int mode){
            this.mode = mode;
        }
    }

    /**未支付 支付等待 支付中 支付失败 支付成功*/
    public enum PayState{
        未支付(0),
        支付等待(1),
        支付中(2),
        支付失败(3),
        /**
         * The success state uses code 10, not 4, so callers must compare against the state field
         * rather than the ordinal.
         */
        支付成功(10);
        public int state;

        PayState(int state) {
            this.state = state;
        }
    }

    /**
     * 安卓客户端=1
     苹果客户端=2
     微信=3
     商城=4
     电话下单=5
     定制酒=6
     微信（附近终端）=7
     */
    public enum ClientType{
        安卓客户端(1),
        苹果客户端(2),
        微信(3),
        商城(4),
        电话下单(5),
        定制酒(6),
        微信_附近终端(7);
        public int type;

        ClientType(int type) {
            this.type = type;
        }
    }

    /**
     * Returns the fallback string when the context is null, because getPackageName throws and the
     * catch keeps the default, or when the version lookup throws.
     */
    public static String getVersionName(Context context){
        String appVersionName = "2.2.3";//默认值
        try{
            context.getPackageName();
            appVersionName = Util_V1_V2.getAppVersionName(context);
        }catch (Exception e){
            e.printStackTrace();
        }
        return appVersionName;
    }
}
