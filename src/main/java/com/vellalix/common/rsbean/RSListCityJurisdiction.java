/*
 * Response holding Jurisdiction entries imported from the rqbean package; toString prints only the
 * list and leaves out the base class's text.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rqbean.Jurisdiction;
import com.vellalix.common.rsbean.base.RSBase;

import java.util.List;

/**
 * 获取城市配送权限列表
 */
public class RSListCityJurisdiction extends RSBase {
    public List<Jurisdiction> data;

    @Override
    public String toString() {
        return "RSListCityJurisdiction{" +
                "data=" + data +
                '}';
    }
}
