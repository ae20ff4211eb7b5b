/*
 * Carries one order as a serializable bean whose public fields hold amounts, timestamps, state
 * codes from ApiConstants, the item list and a set of permission flags. The few methods derive
 * answers only by reading those fields, so they reflect whatever was last assigned, and none of
 * them changes state. isLargeOrder depends on items being filled before it is called, and
 * getLesAmount turns a missing discount into zero.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.tools.ApiConstants;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

public class OrderVO implements Serializable {

    /**
     * 订单类型
     */
    public int orderType;

    /**
     * 订单ID
     */
    public String orderId;

    /**
     * 订单号
     */
    public String orderNO;

    /**
     * 订单金额（等同于实际支付的金额）
     */
    public double orderAmount;

    /**
     * 下单时间
     */
    public String createTime;

    /**
     * 最后状态变更的时间
     */
    public String lastUpdateTime;

    /**
     * 订单状态：ApiConstants.OrderState
     */
    public int state;

    /**
     * 应支付金额
     */
    public double payableAmount;

    /**
     * 门店名称
     */
    public String companyName;
    /**
     * 门店ID
     */
    public String companyId;

    /**
     * 商品明细
     */
    public ArrayList<OrderItemVO> items;

    /**
     * 是否可以取消订单
     */
    public boolean canCancelOrder;

    /**
     * 是否可以退货
     */
    public boolean canReturnOrder;


    /**
     * 是否可以删除订单
     */
    public boolean canDeleteOrder;


    /**
     * 订单类型：ApiConstants.OrderClassType 普通、大宗
     */
    public int classify;

    /**
     * 支付状态: ApiConstants.OrderPaymentState
     */
    public int paymentState;


    /**
     * 是否在线支付
     */
    public boolean canOnlinePay;

    /**
     * 	  定金支付方式: ApiConstants.DepositPayType 不需要付定金 、在线支付、购买时不在线支付
     */
    public int depositPayType;

    /**
     * 定金金额
     */
    public double depositAmount;

    /**
     * 定金是否已支付：供前端判断未支付定金的预售商品不显示“支付”按钮
     */
    public boolean depositIsPaid;

    /**
     * 大宗预计送货天数（从已付款开始算），空表示无此限制
     */
    public int expectDeliveryDays;

    /**
     * paymentState == 支付中 ApiConstants.OrderPaymentState 才有值：
     * 2:在线支付
     * 3:线下支付
     * 10:市场添柜金额支付
     * 11:修改红酒柜支付方式
     */
    public int payType;


    /**
     * 最终应该支付的金额。在1->2和2->4时使用
     */
    public BigDecimal finalAmount;

    /**
     * 优惠金额
     */
    public BigDecimal discountAmount;

    /**
     * 是否可以确认收货
     */
    public boolean canConfirmDelivery;

    /**
     * 是否可评价
     */
    public boolean canEvaluate;

    /**
     * 是否可再次购买
     */
    public boolean canBuyAgain;
    
  /**
   *   是否已开通经销店 true 展示我的经销店入口
   */
    public boolean openDealerShop;

  /**
    * 配送方式：ApiConstants.DeliveryMode
    * */
    public int choiceDeliveryModeValue;

    /**
     * 是否选中（前端使用）
     */
    public boolean checked;

    @Override
    public String toString() {
        // Leaves out orderId, companyId, openDealerShop and checked.
        return "OrderVO{" +
                "orderNO='" + orderNO + '\'' +
                ", orderAmount=" + orderAmount +
                ", createTime='" + createTime + '\'' +
                ", lastUpdateTime='" + lastUpdateTime + '\'' +
                ", state=" + state +
                ", payableAmount=" + payableAmount +
                ", companyName='" + companyName + '\'' +
                ", items=" + items +
                ", canCancelOrder=" + canCancelOrder +
                ", canReturnOrder=" + canReturnOrder +
                ", canDeleteOrder=" + canDeleteOrder +
                ", classify=" + classify +
                ", paymentState=" + paymentState +
                ", canOnlinePay=" + canOnlinePay +
                ", depositPayType=" + depositPayType +
                ", depositAmount=" + depositAmount +
                ", depositIsPaid=" + depositIsPaid +
                ", expectDeliveryDays=" + expectDeliveryDays +
                ", payType=" + payType +
                ", finalAmount=" + finalAmount +
                ", discountAmount=" + discountAmount +
                ", canConfirmDelivery=" + canConfirmDelivery +
                ", canEvaluate=" + canEvaluate +
                ", canBuyAgain=" + canBuyAgain +
                ", choiceDeliveryModeValue=" + choiceDeliveryModeValue +
                ", orderType=" + orderType +
                '}';
    }

    /**
     * 是否支持退货
     * @return
     */
    public boolean canExchange() {
        // Returns false for every order, independent of canReturnOrder and every other field.
        return false;
    }

    /**
     * 是否是定金预售商品
     * @return
     */
    public boolean isDepositProduct() {
        // Any positive depositAmount marks a deposit presale item; zero, which is the default for
        // an unset double, and negative amounts give false.
        return depositAmount > 0;
    }

    /**
     * 节省费用
     * @return
     */
    public double getLesAmount() {
        // A null discountAmount yields 0; otherwise the BigDecimal is narrowed to double, e.g.
        // 12.50 gives 12.5, and values with many digits may lose precision.
        return discountAmount == null ? 0d: discountAmount.doubleValue();
    }

    /**
     * 是否是仓库自提
     * @return
     */
    public boolean isSelfPick(){
        // True only when choiceDeliveryModeValue equals the mode value stored on
        // ApiConstants.DeliveryMode.仓库自提.
        return this.choiceDeliveryModeValue == ApiConstants.DeliveryMode.仓库自提.mode;
    }
    
   /**
    *   首个商品来源为大宗商品时为大宗订单
    * */
    public boolean isLargeOrder(){
        // Looks at the first item only: a null or empty list gives false, otherwise the order
        // counts as bulk when item 0's sourceType equals the 大宗商品 type, whatever later items hold.
        return items != null && items.size() > 0 ? items.get(0).sourceType == ApiConstants.OrderItemSourceType.大宗商品.type: false;
    }


}
