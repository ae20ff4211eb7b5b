/*
 * Request parameters for submitting a complaint with its content, contact name, mobile number and
 * complaint type, all set by the constructor after RQBase's set-up.
 */
package com.vellalix.common.rqbean;

import android.content.Context;

import com.vellalix.common.rqbean.base.RQBase;

public class RQComplain extends RQBase {
    public String content; //内容
    public String userName; //联系人
    public String mobileNO;   //手机号
    public int complainType; //投诉类型

    public RQComplain(Context context,String content, String userName, String mobileNO,int complainType) {
        super(context);
        this.content = content;
        this.userName = userName;
        this.mobileNO = mobileNO;
        this.complainType = complainType;
    }

    /**
     * Prints content, contact and mobile only; complainType and the inherited fields are left out.
     */
    @Override
    public String toString() {
        return "RQComplain{" +
                "content='" + content + '\'' +
                ", userName='" + userName + '\'' +
                ", mobileNO='" + mobileNO + '\'' +
                '}';
    }
}
