/*
 * Result bean holding a flag for whether a pay password exists, plus an amount kept as BigDecimal.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBaseData;

import java.math.BigDecimal;

public class RSIsSettingCode extends RSBaseData<RSIsSettingCode> {

    public boolean hadPayPassword;
    /**
     * 钱包余额
     */
    public BigDecimal surplusAmount;

}
