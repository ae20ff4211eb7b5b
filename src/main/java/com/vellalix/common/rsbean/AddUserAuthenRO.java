/*
 * Result of a user authentication submission: the constructor sets only authenSuccess, leaving
 * failReason null until it is assigned.
 */
package com.vellalix.common.rsbean;

public class AddUserAuthenRO {

    public boolean authenSuccess;
    public String failReason;

    public AddUserAuthenRO(boolean authenSuccess) {
        this.authenSuccess = authenSuccess;
    }

    @Override
    public String toString() {
        return "AddUserAuthenRO{" +
                "authenSuccess=" + authenSuccess +
                ", failReason='" + failReason + '\'' +
                '}';
    }
}
