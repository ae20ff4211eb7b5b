package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;

import java.util.List;

/**
 * 四自酿首页 描述：
 */
public class RSGoodsExposure extends RSBase {

    //分组首页数据
    public List<GoodsExposureVO> data;
}
