/*
 * Serializable holder for a visitor's city and user-class data. Every field is public and stays
 * null or 0 until something outside sets it.
 */
package com.vellalix.commonbusiness.businessmodel;

import java.io.Serializable;

public class TouristsInfo implements Serializable {
    public String city;
    public String cityId;
    public String userClassId;
    /**
     * Held as an int, while userClassId is a String; no code here keeps the two consistent.
     */
    public int userDisplayClass;
    public String cityName;

    @Override
    public String toString() {
        return "TouristsInfo{" +
                "city='" + city + '\'' +
                ", cityId='" + cityId + '\'' +
                ", userClassId='" + userClassId + '\'' +
                ", userDisplayClass=" + userDisplayClass +
                ", cityName='" + cityName + '\'' +
                '}';
    }
}
