/*
 * A county with id, name, selection flag and street map; the constructor sets only id and name,
 * leaving isSelected false and streets null.
 */
package com.vellalix.commonbusiness.businessmodel;

import java.io.Serializable;
import java.util.Map;

public class CountyRegionVO implements Serializable{
    public String countyId;
    public String countyName;

    public boolean isSelected;
    public Map<String,String> streets;

    public CountyRegionVO(String countyId, String countyName) {
        this.countyId = countyId;
        this.countyName = countyName;
    }
}
