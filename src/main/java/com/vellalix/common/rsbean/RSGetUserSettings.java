/*
 * Response carrying a UserSettingVO from the commonbusiness package; toString prints only that
 * value, without the base class's text.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.commonbusiness.common.bean.resp.UserSettingVO;

public class RSGetUserSettings extends RSBase {

    public UserSettingVO data;

    @Override
    public String toString() {
        return "RSGetUserSettings{" +
                "data=" + data +
                '}';
    }
}
