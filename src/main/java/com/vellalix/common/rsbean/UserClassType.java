/*
 * Holds a user class as an id, a display name and an int type code, all public; toString labels
 * its output "UserPriceType".
 */
package com.vellalix.common.rsbean;

public class UserClassType {
    public String userClassId;
    public String userClassName;
    public int userClassType;

    @Override
    public String toString() {
        return "UserPriceType{" +
                "userClassId='" + userClassId + '\'' +
                ", userClassName='" + userClassName + '\'' +
                ", userClassType=" + userClassType +
                '}';
    }
}
