package com.mirito.himalaya.trading.mallprotocol.customer.core.service;

import com.mirito.himalaya.base.search.PageList;
import com.mirito.himalaya.base.search.PagerCondition;
import com.mirito.himalaya.trading.mallprotocol.customer.core.model.bonus.vo.BonusListVO;
import com.mirito.himalaya.trading.userauth.core.dto.bizuser.MallUserIdentity;

/**
 * 红包相关接口
 */
public interface UserBonusService {

    /**
     * 获取用户的红包列表
     * 
     * @param redbagType
     * @param userIdentity 用户信息
     * @param pagerCondition 分页条件
     * @return
     */
    PageList<BonusListVO> listUserBonuses(Integer redbagType, MallUserIdentity userIdentity,
            PagerCondition pagerCondition);

}
