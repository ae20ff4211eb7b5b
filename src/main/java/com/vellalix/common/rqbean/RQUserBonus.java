/*
 * Paged coupon query; page size and page number go to RQBasePage, and bonusState selects which
 * coupon state to list.
 */
package com.vellalix.common.rqbean;

import android.content.Context;

import com.vellalix.common.rqbean.base.RQBasePage;

/**
 * 优惠券查询参数
 */
public class RQUserBonus extends RQBasePage {
    public int bonusState; //优惠券状态

    public RQUserBonus(Context context, int pageSize, int currentPage,int bonusState) {
        super(context, pageSize, currentPage);
        this.bonusState = bonusState;
    }
}
