/*
 * Collects what a user's personal page shows: a wallet snapshot, order counts, various counters
 * and links, the real-name verification state and user-level settings. getReturnCount forwards to
 * OrderCountRO, so callers don't have to null-check orderCount themselves.
 */
package com.vellalix.commonbusiness.common.bean.resp;

import java.io.Serializable;

public class UserInfoCountRO implements Serializable {

    /**
     * A fixed serialVersionUID lets serialized copies load as long as the value stays the same;
     * changing it makes existing serialized copies fail to deserialize.
     */
    private static final long serialVersionUID = 9136560384428059952L;

    /**
     * May be null; toString then prints null, and otherwise uses BizUserWalletVO.toString, which
     * leaves out some balances.
     */
    public BizUserWalletVO userWallet;
    public OrderCountRO orderCount;
    public int favoriteProductCount;	//关注商品数量
    public int integralCount; 			//用户积分
    public int feedbackCount; 			//反馈数量
    public int visitProductCount; 			//最近浏览的商品数量

    public String lotteryUrl; 			//顶部右上角抽奖地址
    public String userClubUrl; 			//好友有好酒链接
    public String oddBalanceDescUrl; //零钱链接说明

    //已绑定的银行卡数量
	public int bindBankCardCount;

    //1：待实名认证 2:实名认证中 3:实名认证通过 4:实名认证拒绝
    public int authenState;

    //处理中投诉数量
    public int priceComplaintCount;

    //微商城、意见反馈处理进度
    public int productSupplyCount;

    //用户的当前等级
    public String currentUserLevel;

    //是否开启用户等级功能
    public boolean openUserLevel;


    //关注商家数量
    public int favoriteShopCount;
    //进货指南url
    public String purchaseGuideUrl;


    public int getReturnCount() {
        // Returns 0 when orderCount is null; otherwise returns returnCount minus swapCount, so 4
        // and 1 give 3.
        return orderCount == null ? 0 : orderCount.getReturnCount();
    }

    @Override
    public String toString() {
        // Prints every instance field; nested objects print through their own toString, or as
        // null.
        return "UserInfoCountRO{" +
                "userWallet=" + userWallet +
                ", orderCount=" + orderCount +
                ", favoriteProductCount=" + favoriteProductCount +
                ", integralCount=" + integralCount +
                ", feedbackCount=" + feedbackCount +
                ", visitProductCount=" + visitProductCount +
                ", lotteryUrl='" + lotteryUrl + '\'' +
                ", userClubUrl='" + userClubUrl + '\'' +
                ", oddBalanceDescUrl='" + oddBalanceDescUrl + '\'' +
                ", bindBankCardCount=" + bindBankCardCount +
                ", authenState=" + authenState +
                ", priceComplaintCount=" + priceComplaintCount +
                ", productSupplyCount=" + productSupplyCount +
                ", currentUserLevel='" + currentUserLevel + '\'' +
                ", openUserLevel=" + openUserLevel +
                ", favoriteShopCount=" + favoriteShopCount +
                ", purchaseGuideUrl='" + purchaseGuideUrl + '\'' +
                '}';
    }
}
