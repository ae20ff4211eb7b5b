package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;

import java.util.List;

/**
 * 描述：起动页广告
 */
public class RSAppStartAdvertisement extends RSBase {
    //数据
    public List<AppStartAdvertisement> data;

}
