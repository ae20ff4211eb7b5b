/*
 * Response carrying a BatchSettingVO. Its only constructor takes that value, so the class has no
 * no-argument constructor; toString appends the base text.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.commonbusiness.common.bean.resp.BatchSettingVO;

public class RSGetAppSetting extends RSBase {
    public BatchSettingVO data;

    public RSGetAppSetting(BatchSettingVO data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RSGetAppSetting{" +
                "data=" + data +
                "} " + super.toString();
    }
}
