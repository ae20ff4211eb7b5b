/*
 * Plain stand-in for the pay SDK's bound-card check: every card needs a number and a bound mobile.
 */
package com.zenbevio.secure.util;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BasicInfo;

import java.util.List;

public final class BankCardUtil {

    private BankCardUtil() {
    }

    public static boolean checkBindCards(BasicInfo basicInfo, List cards) {
        if (basicInfo == null || cards == null || cards.isEmpty()) {
            return false;
        }
        for (Object o : cards) {
            if (!(o instanceof BankCard)) {
                return false;
            }
            BankCard card = (BankCard) o;
            if (TextUtil.isEmpty(card.cardno) || TextUtil.isEmpty(card.bind_mob)) {
                return false;
            }
        }
        return true;
    }
}
