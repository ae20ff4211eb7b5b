/*
 * A text button shown only when the order allows online payment. A pending-payment order gets 去支付,
 * and a cash-on-delivery order awaiting shipment gets 线上支付. The OrderVO overload wraps its order
 * in an OrderRO and reuses the same rule.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.vellalix.common.rsbean.OrderRO;
import com.vellalix.common.rsbean.OrderVO;
import com.vellalix.common.tools.ApiConstants;

//去支付   或者   线上支付
public class PayButtonView extends TextView {
    public PayButtonView(Context context) {
        super(context);
    }

    public PayButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PayButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setShow(OrderRO order) {
        if (order.canOnlinePay) {
            this.setVisibility(VISIBLE);
            // For any other state the button stays visible and its text is left as it was.
            if (order.state == ApiConstants.OrderUserState.待付款.state) {
                setText("去支付");
            } else if (order.state == ApiConstants.OrderUserState.待发货.state && order.payType == ApiConstants.PayType.货到付款.type) {
                setText("线上支付");
            }
        } else {
            this.setVisibility(GONE);
        }
    }


    public void setShow(OrderVO order) {
        OrderRO getOE = new OrderRO(order);
        setShow(getOE);
    }
}
