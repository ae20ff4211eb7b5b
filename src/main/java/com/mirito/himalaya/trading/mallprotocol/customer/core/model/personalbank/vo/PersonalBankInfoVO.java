/*
 * Returns a user's personal account summary from PersonalBankService.getPersonalBankInfo: the
 * remaining balance and whether a pay password exists. The field defaults make a fresh instance
 * read as a zero balance with no password, though setSurplusAmount can still store null.
 */
package com.mirito.himalaya.trading.mallprotocol.customer.core.model.personalbank.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 个人账户信息视图对象
 */
public class PersonalBankInfoVO implements Serializable {

    /**
     * 剩余金额
     */
    private BigDecimal surplusAmount = BigDecimal.ZERO;

    /**
     * 是否已有支付密码
     */
    private boolean hadPayPassword = false;

    public BigDecimal getSurplusAmount() {
        return surplusAmount;
    }

    public void setSurplusAmount(BigDecimal surplusAmount) {
        this.surplusAmount = surplusAmount;
    }

    public boolean isHadPayPassword() {
        return hadPayPassword;
    }

    public void setHadPayPassword(boolean hadPayPassword) {
        this.hadPayPassword = hadPayPassword;
    }

}
