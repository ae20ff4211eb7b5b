/*
 * Request parameters holding the favorite product entries to remove; the constructor stores the
 * caller's list reference itself, not a copy.
 */
package com.vellalix.common.rqbean;

import android.content.Context;

import com.vellalix.common.rqbean.base.RQBase;

import java.util.ArrayList;

/**
 * 删除收藏的产品
 */
public class RQRemoveFavorite extends RQBase {
    public ArrayList<FavoriteProductDTO> products;

    public RQRemoveFavorite(Context context, ArrayList<FavoriteProductDTO> products) {
        super(context);
        this.products = products;
    }
}
