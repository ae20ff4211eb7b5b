/*
 * Paged search for award products. The page index and size go to RQBasePage, and the caller sets
 * searchKey after construction.
 */
package com.vellalix.common.rqbean;

import android.content.Context;

import com.vellalix.common.rqbean.base.RQBasePage;

public class RQAwardProductList extends RQBasePage {

    /**
     * 搜索Key
     */
    public String searchKey;

    public RQAwardProductList(Context context, int pageIndex, int pageSize) {
        super(context, pageIndex, pageSize);
    }

    /**
     * Appends the base class's text after a space.
     */
    @Override
    public String toString() {
        return "RQAwardProductList{" +
                "searchKey='" + searchKey + '\'' +
                "} " + super.toString();
    }
}
