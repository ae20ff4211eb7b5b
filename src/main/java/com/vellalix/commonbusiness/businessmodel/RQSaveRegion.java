/*
 * Plain request holding one city region string, set by the constructor.
 */
package com.vellalix.commonbusiness.businessmodel;

public class RQSaveRegion {
    public String cityRegion;

    public RQSaveRegion(String cityRegion) {
        this.cityRegion = cityRegion;
    }
}
