/*
 * Serializable pair of a city id and city name, with toString listing both for logs.
 */
package com.vellalix.commonbusiness.businessmodel;

import java.io.Serializable;

public class CityOrg implements Serializable {
    public String cityId;
    public String cityName;

    @Override
    public String toString() {
        return "CityOrg{" +
                "cityId='" + cityId + '\'' +
                ", cityName='" + cityName + '\'' +
                '}';
    }
}
