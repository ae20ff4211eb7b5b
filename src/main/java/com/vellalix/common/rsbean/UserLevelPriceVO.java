/*
 * Holds one user level's price together with its unit, level id and level name.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;
import java.math.BigDecimal;

public class UserLevelPriceVO implements Serializable {

    public String priceUnit;
    public String userLevelId;
    public String userLevelName;
    public BigDecimal userLevelPrice;

    @Override
    public String toString() {
        return "UserLevelPriceVO{" +
                "priceUnit='" + priceUnit + '\'' +
                ", userLevelId='" + userLevelId + '\'' +
                ", userLevelName='" + userLevelName + '\'' +
                ", userLevelPrice=" + userLevelPrice +
                '}';
    }

    /**
     * Returns 0 when no price is set; otherwise converts to double, which keeps the nearest binary
     * value, so 0.1 is not held exactly.
     */
    public double getUserLevelPrice(){
        return null==userLevelPrice? 0 : userLevelPrice.doubleValue();
    }
}
