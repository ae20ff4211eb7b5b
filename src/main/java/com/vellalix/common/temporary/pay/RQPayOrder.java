/*
 * Turns order records from several sources into lists of payable orders, each with an order
 * number, id, amount and a pay mode of 0 for full payment, 1 for deposit or 2 for the final
 * balance. The getPayOrders overloads are instance methods, but they never read the receiver's
 * fields and always build new objects. For deposit products, the mode and amount depend on whether
 * the deposit is paid and on the payment state.
 */
package com.vellalix.common.temporary.pay;

import com.vellalix.common.rsbean.OrderBackInfoRO;
import com.vellalix.common.rsbean.OrderRO;
import com.vellalix.common.rsbean.OrderVO;
import com.vellalix.common.tools.ApiConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 支付订单
 */

public class RQPayOrder implements Serializable{
    public String orderNo;//订单号
    public double Amount;//支付金额，订金支付时用的是订金金额，尾款支付时使用的是尾款金额，普通产品是支付金额
    /**
     * Pay mode code of 0 for full, 1 for deposit or 2 for final balance, the same numbers as
     * PayEnums.PayMode.
     */
    public int PayMode;
    public String createTime;
    public String orderId;

    /**
     * 将购物车确认订单页面的数据体转换成pay数据体
     * @param datas 购物车状态下的订单数据
     * @return 支付订单数据实体
     */
    public ArrayList<RQPayOrder> getPayOrders(List<OrderBackInfoRO> datas){
        ArrayList<RQPayOrder> payOrders = new ArrayList<>();
        // Only entries with hasSuccess set become pay orders, so an empty or all-failed input
        // gives an empty list; createTime is left null here.
        for (OrderBackInfoRO data : datas) {
            if (data.hasSuccess) {
                RQPayOrder payOrder = new RQPayOrder();
                payOrder.orderNo = data.orderNo;
                payOrder.orderId = data.orderId;
                payOrder.Amount = data.payableAmount;
                payOrder.PayMode = data.presaleDepositOrder ? 1 : 0;
                payOrders.add(payOrder);
            }
        }
        return payOrders;
    }

    @Override
    public String toString() {
        // Prints orderNo under the label OrderId and leaves out orderId and createTime.
        return "PayOrder{" +
                "OrderId='" + orderNo + '\'' +
                ", Amount=" + Amount +
                ", PayMode=" + PayMode +
                '}';
    }

    public ArrayList<RQPayOrder> getPayOrders(OrderVO orderVO){
        //因为这边的尾款是依据尾款是否 支付来判断的  目前  订单详情界面 待支付列表界面 预售订单（禁止前和开启前）预订金 未支付   尾款和全款获取的payableAmount字段里面值是相同的  就不用判断了
        ArrayList<RQPayOrder> payOrders = new ArrayList<>();
        // Always returns a one-element list.
        RQPayOrder payOrder = new RQPayOrder();
        payOrder.orderNo = orderVO.orderNO;
        payOrder.orderId = orderVO.orderId;
        payOrder.createTime = orderVO.createTime;
        // For a deposit product whose deposit is paid and whose paymentState equals the success
        // state, neither branch runs, so PayMode and Amount keep their default of 0. Example: an
        // unpaid deposit gives mode 1 with depositAmount, while a paid deposit with a non-success
        // state gives mode 2 with finalAmount.
        if (orderVO.isDepositProduct()){//如果是预定产品
            if (orderVO.depositIsPaid && orderVO.paymentState != ApiConstants.OrderPaymentState.支付成功.state){//如果预定产品已经支付了预订金并且未支付完成则显示尾款付款，判断paymentState是为了区分禁止前和开启前的订单
                payOrder.PayMode = 2;
                payOrder.Amount = orderVO.finalAmount.doubleValue();
            } else if (!orderVO.depositIsPaid){//未支付预订金
                payOrder.PayMode = 1;
                payOrder.Amount = orderVO.depositAmount;
            }
        } else {//普通商品 或者预定商品已经支付尾款都视为普通支付
            payOrder.PayMode = 0;
            payOrder.Amount = orderVO.payableAmount;
        }
        payOrders.add(payOrder);
        return payOrders;
    }

    public ArrayList<RQPayOrder> getPayOrders(OrderRO order) {
        //因为这边的尾款是依据尾款是否 支付来判断的  目前  订单详情界面 待支付列表界面 预售订单（禁止前和开启前）预订金 未支付   尾款和全款获取的payableAmount字段里面值是相同的  就不用判断了
        ArrayList<RQPayOrder> payOrders = new ArrayList<>();
        RQPayOrder payOrder = new RQPayOrder();
        payOrder.orderNo = order.orderNO;
        payOrder.orderId = order.orderId;
        payOrder.createTime = order.createTime;
        // Makes the same decision as the OrderVO overload, with isCDProduct() choosing the deposit
        // path.
        if (order.isCDProduct()){//如果是预定产品
            if (order.depositIsPaid && order.paymentState != ApiConstants.OrderPaymentState.支付成功.state){//如果预定产品已经支付了预订金并且未支付完成则显示尾款付款，判断paymentState是为了区分禁止前和开启前的订单
                payOrder.PayMode = 2;
                payOrder.Amount = order.finalAmount.doubleValue();
            } else if (!order.depositIsPaid){//未支付预订金
                payOrder.PayMode = 1;
                payOrder.Amount = order.depositAmount;
            }
        } else {//普通商品 或者预定商品已经支付尾款都视为普通支付
            payOrder.PayMode = 0;
            payOrder.Amount = order.payableAmount;
        }
        payOrders.add(payOrder);
        return payOrders;
    }

}
