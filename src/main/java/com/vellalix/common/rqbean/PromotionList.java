/*
 * Serializable filter for promotions, made of a promotion type, a shop id and a special area id.
 */
package com.vellalix.common.rqbean;

import java.io.Serializable;

public class PromotionList implements Serializable {

    /**
     * 营销模式
     */
    public int promotionType;

    /**
     * 商家id
     */
    public String shopId;

    /**
     * 专区id
     */
    public String specialAreaId;

    /**
     * The printed label is PromotionParams rather than the class name.
     */
    @Override
    public String toString() {
        return "PromotionParams{" +
                "promotionType=" + promotionType +
                ", shopId='" + shopId + '\'' +
                ", specialAreaId='" + specialAreaId + '\'' +
                '}';
    }
}
