/*
 * A label for an order's status, shown in red, or in gray once cancelled. Each setShow overload
 * takes a different order type but follows one rule. A deposit order that is not cancelled shows
 * its deposit stage. Every other order falls through to showText, which picks the color from the
 * state and the text from the state-name lookup.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.vellalix.common.rsbean.OrderRO;
import com.vellalix.common.rsbean.OrderVO;
import com.vellalix.common.rsbean.RSGroupOrderDetail;
import com.vellalix.common.tools.ApiConstants;
import com.alvovo.vellalix.R;

public class OrderStateTextView extends TextView {
    public OrderStateTextView(Context context) {
        super(context);
    }

    public OrderStateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderStateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OrderStateTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Uncancelled deposit orders show the deposit stage. This path sets the text color to red, like
     * every other uncancelled state.
     */
    public void setShow(OrderRO order) {
        if (order.isCDProduct() && order.state != ApiConstants.OrderUserState.已取消.state) {
            setTextColor(ContextCompat.getColor(getContext(), R.color.red0_v2));
            // Stages are tested in order: deposit unpaid gives 待付订金, then deposit paid but payment
            // not yet 支付成功 gives 待付尾款, else 已付尾款. So a paid deposit with a successful payment
            // shows 已付尾款.
            if (order.depositIsPaid == false) {
                setText("待付订金");
            } else if (order.depositIsPaid == true && order.paymentState != ApiConstants.OrderPaymentState.支付成功.state) {
                setText("待付尾款");
            } else {
                setText("已付尾款");
            }
        } else
            showText(order.state);
    }

    /**
     * Only the cancelled state is gray; any other state value is red.
     */
    private void showText(int state) {
        if (state == ApiConstants.OrderUserState.已取消.state) {
            setTextColor(ContextCompat.getColor(getContext(), R.color.textgray5_v2));
        } else {
            setTextColor(ContextCompat.getColor(getContext(), R.color.red0_v2));
        }
        setText(ApiConstants.OrderUserState.getStateName(getContext(), state));
    }

    /**
     * Same rule as the OrderRO overload, but the deposit test is isDepositProduct.
     */
    public void setShow(OrderVO order) {
        if (order.isDepositProduct() && order.state != ApiConstants.OrderUserState.已取消.state) {
            setTextColor(ContextCompat.getColor(getContext(), R.color.red0_v2));
            if (order.depositIsPaid == false) {
                setText("待付订金");
            } else if (order.depositIsPaid == true && order.paymentState != ApiConstants.OrderPaymentState.支付成功.state) {
                setText("待付尾款");
            } else {
                setText("已付尾款");
            }
        } else
            showText(order.state);
    }

    /**
     * Same logic for group order details; a change to the stage rules has to be made in all three
     * overloads.
     */
    public void setShow(RSGroupOrderDetail order) {
        if (order.isDepositProduct() && order.state != ApiConstants.OrderUserState.已取消.state) {
            setTextColor(ContextCompat.getColor(getContext(), R.color.red0_v2));
            if (order.depositIsPaid == false) {
                setText("待付订金");
            } else if (order.depositIsPaid == true && order.paymentState != ApiConstants.OrderPaymentState.支付成功.state) {
                setText("待付尾款");
            } else {
                setText("已付尾款");
            }
        } else
            showText(order.state);
    }
}
