/*
 * Response whose data is a list of counties, each with its own map of streets.
 */
package com.vellalix.commonbusiness.businessmodel;

import com.vellalix.common.rsbean.base.RSBase;

import java.util.List;

public class RSQueryStreet extends RSBase {
    public List<CountyRegionVO> data;

    @Override
    public String toString() {
        return "RSQueryStreet{" +
                "data=" + data +
                "}";
    }
}
