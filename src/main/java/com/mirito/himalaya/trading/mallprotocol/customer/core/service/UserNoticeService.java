package com.mirito.himalaya.trading.mallprotocol.customer.core.service;

import com.mirito.himalaya.base.search.PageList;
import com.mirito.himalaya.base.search.PagerCondition;
import com.mirito.himalaya.trading.mallprotocol.customer.core.model.notice.vo.UserNoticeListVO;
import com.mirito.himalaya.trading.userauth.core.dto.bizuser.MallUserIdentity;

/**
 * 通知消息相关接口
 */
public interface UserNoticeService {

    /**
     * 获取用户通知消息列表
     * 
     * @param pagerCondition 分页条件
     * @param userIdentity 用户信息
     * @return
     */
    PageList<UserNoticeListVO> listUserNotices(PagerCondition pagerCondition, MallUserIdentity userIdentity);
}
