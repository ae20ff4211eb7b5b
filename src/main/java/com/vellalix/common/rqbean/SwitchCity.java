/*
 * Serializable request value carrying a city ID plus either the two tier fields or a sale area ID,
 * depending on which constructor is used. Fields the chosen constructor does not set stay null and
 * print as null in toString.
 */
package com.vellalix.common.rqbean;

import java.io.Serializable;

public class SwitchCity implements Serializable {

    private String cityId;
    public String userClassId;
    public String userDisplayClass;
    private String saleAreaId;

    public SwitchCity(String cityId, String userClassId, String userDisplayClass) {
        this.cityId = cityId;
        this.userClassId = userClassId;
        this.userDisplayClass = userDisplayClass;
    }

    public SwitchCity(String cityId, String saleAreaId) {
        this.cityId = cityId;
        this.saleAreaId = saleAreaId;
    }

    @Override
    public String toString() {
        return "SwitchCity{" +
                "cityId='" + cityId + '\'' +
                ", userClassId='" + userClassId + '\'' +
                ", userDisplayClass='" + userDisplayClass + '\'' +
                ", saleAreaId='" + saleAreaId + '\'' +
                '}';
    }
}
