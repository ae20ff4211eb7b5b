/*
 * Holds one street as an id and a display name, plus a selection flag. The constructor sets the
 * flag to false, and only setCurrent or a direct write to the public field changes it.
 */
package com.vellalix.commonbusiness.businessmodel;

import java.io.Serializable;

public class StreetOrg implements Serializable{
    public String streetId;
    public String streetName;
    public boolean isCurrent;

    public StreetOrg(String streetId, String streetName) {
        this.streetId = streetId;
        this.streetName = streetName;
        this.isCurrent = false;
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    @Override
    public String toString() {
        // isCurrent is not printed, so a selected street and an unselected one with the same id
        // and name give the same text.
        return "StreetOrg{" +
                "streetId='" + streetId + '\'' +
                ", streetName='" + streetName + '\'' +
                '}';
    }
}
