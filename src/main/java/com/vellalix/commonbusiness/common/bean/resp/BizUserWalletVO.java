/*
 * Wallet totals for one user, held as doubles, plus an int coupon count.
 */
package com.vellalix.commonbusiness.common.bean.resp;

import java.io.Serializable;

public class BizUserWalletVO implements Serializable {
    public double accountSurplusAmount;
    public double wineScoreAmount;
    public double bonusAmount;
    //优惠券数量
    public int couponCount;
    //钱包中支出的金币
    public double spendWineScoreAmount;
    public double gainWineScoreAmount;
    public double financeAmount;
    public double oddBalanceAmount;

    @Override
    public String toString() {
        // accountSurplusAmount and oddBalanceAmount are not printed, so log output does not show
        // either balance.
        return "BizUserWalletVO{" +
                "wineScoreAmount=" + wineScoreAmount +
                ", bonusAmount=" + bonusAmount +
                ", couponCount=" + couponCount +
                ", spendWineScoreAmount=" + spendWineScoreAmount +
                ", gainWineScoreAmount=" + gainWineScoreAmount +
                ", financeAmount=" + financeAmount +
                '}';
    }
}
