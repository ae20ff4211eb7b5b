package com.mirito.himalaya.trading.mallprotocol.customer.core.service;

import com.mirito.himalaya.trading.mallprotocol.customer.core.model.favorite.dto.FavoriteProductDTO;
import com.mirito.himalaya.trading.userauth.core.dto.bizuser.MallUserIdentity;

import java.util.List;

/**
 * 用户商品收藏夹（喜欢）服务
 */
public interface UserFavoriteService {

    /**
     * 清空所有收藏记录
     * 
     * @param userIdentity
     */
    void clearFavorites(MallUserIdentity userIdentity);

    /**
     * 添加收藏
     * 
     * @param products
     * @param userIdentity
     */
    void addFavorites(List<FavoriteProductDTO> products, MallUserIdentity userIdentity);

    /**
     * 删除收藏
     * 
     * @param productIds
     * @param userIdentity
     */
    void removeFavorites(List<Long> productIds, MallUserIdentity userIdentity);
}
