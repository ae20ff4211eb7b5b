/*
 * Holds one warehouse's id, name, address text with province and city, and two public flags that
 * callers set directly.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;

public class WarehouseVO implements Serializable{
    public String warehouseId;
    public String warehouseName;
    public String detailAddress;
    public boolean defaultWarehouse;
    /**
     * Plain mutable flag; nothing here ties it to defaultWarehouse, so the two can differ.
     */
    public boolean isChecked;
    public String province;
    public String city;

    @Override
    public String toString() {
        return "WarehouseVO{" +
                "warehouseId='" + warehouseId + '\'' +
                ", warehouseName='" + warehouseName + '\'' +
                ", detailAddress='" + detailAddress + '\'' +
                ", defaultWarehouse=" + defaultWarehouse +
                ", isChecked=" + isChecked +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                '}';
    }
}
