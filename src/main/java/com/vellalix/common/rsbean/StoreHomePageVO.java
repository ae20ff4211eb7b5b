package com.vellalix.common.rsbean;

import com.vellalix.common.fragment.DealerCouponsObtainModel;

import java.io.Serializable;
import java.util.List;

/**
 * 商家店铺首页
 *
 */
public class StoreHomePageVO implements Serializable {
    /**
     * 商家店铺VO对象
     */
    public SupplierShopDetailVO shopDetailVO;

    /**
     * 首页banner
     */
    public List<BannerVO> banners;

    /**
     * 优惠券列表
     */
    public List<DealerCouponsObtainModel> couponReceiveList;
}
