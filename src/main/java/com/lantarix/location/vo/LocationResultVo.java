package com.lantarix.location.vo;

import java.io.Serializable;

/**
 * A located address as the location module hands it on; the address popup checks its street
 * against the streets of the picked county.
 */
public class LocationResultVo implements Serializable {
    /** 街道/乡镇 */
    public String street;

    public String getStreet() {
        return street;
    }
}
