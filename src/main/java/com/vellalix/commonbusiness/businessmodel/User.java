/*
 * Minimal pair of a user id and a city id; unlike the other models here, it does not implement
 * Serializable.
 */
package com.vellalix.commonbusiness.businessmodel;

public class User {
    public String userId;
    public String cityId;

    @Override
    public String toString() {
        return "User{" +
                "userId='" + userId + '\'' +
                ", cityId='" + cityId + '\'' +
                '}';
    }
}
