/*
 * Lists the popup template styles that PopupInfoRO.templateType refers to, each with an int code
 * read through getState.
 */
package com.vellalix.common.rsbean;

public  enum PopupTemplateType {

    /** 优惠券领用提示（1）*/
    COUPON_ISSUE_1(0),
    /** 奖金领用提示*/
    BONUS_ISSUE(1),
    /** 活动提示*/
    PROMOTION_NOTICE(2),
    /** 消息提醒*/
    MESSAGE_NOTICE(3),
    /** 激励金额金额提示*/
    INCENTICE_PROMOTION(4),
    /** 是否购买关联商品提示*/
    ASSOCIATED_PRODUCT(5),
    /** 是否加入关联促销活动提示*/
    ASSOCIATED_PROMOTION(6),
    /** 优惠券领用提示（2）*/
    COUPON_ISSUE_2(7),
    /** 京东配送提示*/
    DELIVERY(8),
    /** 附近搜索全球酒*/
    SEARCH_PRODUCT(9);


    /**
     * Codes run 0 to 9 in declaration order, so COUPON_ISSUE_1 is 0 and SEARCH_PRODUCT is 9.
     */
    PopupTemplateType(int state) {
        this.state = state;
    }

    private int state;

    public int getState() {
        return state;
    }
}
