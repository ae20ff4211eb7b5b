/*
 * A text button labelled 订单投诉 that setShow binds to an order. It is visible only when the order's
 * canComplain flag is set. A click opens the complaint-adding screen through the router, with the
 * order number formatted into the route rule. Each setShow call replaces the click listener with
 * one holding that call's order; before the first call there is no click action.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zenderix.router.ZenderixRouter;
import com.vellalix.RouterRules;
import com.vellalix.common.rsbean.OrderRO;

public class OrderComplainButton extends TextView {
    public OrderComplainButton(Context context) {
        super(context);
    }

    public OrderComplainButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderComplainButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setShow(final OrderRO order) {
        this.setText("订单投诉");
        if (order.canComplain) {
            this.setVisibility(VISIBLE);
        } else
            this.setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ZenderixRouter.getClient(getContext())
                        .build(String.format(RouterRules.CI_StartUserComplaintsAddActivity, order.orderNO))
                        .navigate();
            }
        });
    }
}
