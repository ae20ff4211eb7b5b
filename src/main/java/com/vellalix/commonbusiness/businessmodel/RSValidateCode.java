/*
 * Response whose only added field is a boolean data result.
 */
package com.vellalix.commonbusiness.businessmodel;

import com.vellalix.common.rsbean.base.RSBase;

public class RSValidateCode extends RSBase {
    public boolean data; //验证码校验结果
}
