/*
 * Group-purchase order detail bean that holds order amounts, state flags, delivery and pick-up
 * data and the GroupPurchaseVO, and turns them into a general OrderRO through getOrderRO. Most
 * fields pass across unchanged. canCancelOrder, canReturnOrder, canConvertToJiupiDelivery and
 * canSwappable are always false on the result, so whatever reads that OrderRO never sees those
 * actions offered for a group order. The deposit helpers read depositAmount, and isSelfPick
 * compares choiceDeliveryModeValue with the warehouse pick-up mode in ApiConstants.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBaseData;
import com.vellalix.common.tools.ApiConstants;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Extends RSBaseData typed with this class itself, as RSBalancePay and RSIsSettingCode do, so the
 * order fields sit directly on the class instead of in a data wrapper field.
 */
public class RSGroupOrderDetail extends RSBaseData<RSGroupOrderDetail> {

    /**
     * 拼团实体
     */
    public GroupPurchaseVO groupPurchase;
    /**
     * 订单流水号
     */
    public String orderNO;
    /**
     * id
     */
    public String orderId;
    /**
     * 订单状态
     */
    public int state;
    /**
     * 订单类型
     */
    public int orderType;
    /**
     * 可用优惠，下单回赠优惠券
     */
    public double giveCouponAmount;
    /**
     * 可用优惠，下单回赠奖金金额
     */
    public double giveBonusAmount;
    /**
     * 用户订单备注
     */
    public String remark;
    /**
     * 经销售订单情况
     */
    public String serviceRemark;
    /**
     * 付款方式
     */
    public int payType;
    /**
     * 可用优惠，下单回赠搜币
     */
    public double giveWineScore;
    /**
     * 下单消耗搜币
     */
    public double costWineScore;
    /**
     * 订单原始总金额
     */
    public double orderAmount;
    /**
     * 订单总金额
     */
    public double payableAmount;
    /**
     * 优惠减免，总优惠，含优惠券、奖金
     */
    public double reduceAmount;
    /**
     * 商品优惠金额（包含会员价之类）
     */
    public double productReduceAmount;
    /**
     * 优惠券金额
     */
    public double useCouponAmount;
    /**
     * 奖金金额
     */
    public double useBonusAmount;
    /**
     * 是否已支付
     */
    public boolean hasPayment;
    /**
     * 是否MVP测试订单
     */
    public boolean IsTestOrder;
    /**
     * 是否需要发票
     */
    public boolean isNeedInvoice;
    /**
     * 发票类型
     */
    public int invoiceType;
    /**
     * 发票抬头
     */
    public String invoiceTitle;
    /**
     * 收货地址
     */
    public OrderAddressRO address;
    /**
     * 配送分类
     */
    public int classify;
    /**
     * 配送实体
     */
    public OrderTraceItemVO traceItem;
    /**
     * 订单商品
     */
    public ArrayList<OrderItemVO> itemList;
    /**
     * 下单时间
     */
    public String createTime;
    /**
     * 所属公司ID
     */
    public String companyId;
    /**
     * 所属公司名称
     */
    public String companyName;
    /**
     * 客服情况说明
     */
    public String serviceDesc;
    /**
     * 是否可取消订单
     */
    public boolean canCancelOrder;
    /**
     * 是否可申请退货
     */
    public boolean canReturnOrder;
    /**
     * 是否可删除
     */
    public boolean canDeleteOrder;
    /**
     * 支付状态
     */
    public int paymentState;
    /**
     * 是否可网上支付
     */
    public boolean canOnlinePay;
    /**
     * 定金支付类型 1 定金已支付 2尾款已支付 3全部支付
     */
    public int depositPayType;
    /**
     * 订金金额，为0时表示没有订金
     */
    public double depositAmount;
    /**
     * 定金是否已支付
     */
    public boolean depositIsPaid;
    /**
     * 预计到货天数
     */
    public int expectDeliveryDays;
    /**
     * 最终支付总额
     */
    public BigDecimal finalAmount;
    /**
     * 订单完成后，账户获得的零余额
     */
    public double lastOddBalanceAmount;
    /**
     * 本笔购物，获取的零头余额奖金
     */
    public double newOddBalanceAmount;
    /**
     * 活动获取的折扣
     */
    public BigDecimal discountAmount;
    /**
     * 付款时使用优惠券扣减的金额
     */
    public double useCouponCodeAmount;
    /**
     * 可否确认到货
     */
    public boolean canConfirmDelivery = false;
    /**
     * 订单备注信息
     */
    public String distributerOrderRemark;
    /**
     * 是否可修改评价
     */
    public boolean canEvaluate;
    /**
     * 是否评价
     */
    public boolean alreadyEvaluate;
    /**
     * 仓库自提
     */
    public WarehouseVO selfPickUpWarehouse;
    /**
     * 自提时间
     */
    public String selfPickUpTimeDesc;
    /**
     * 自提优惠
     */
    public BigDecimal selfPickUpReduceAmout;
    /**
     * 真实交易方式
     */
    public String deliveryMode;
    /**
     * 是否可转为配送
     */
    public boolean canConvertToJiupiDelivery;
    /**
     * 选择的配送方式
     */
    public int choiceDeliveryModeValue;
    /**
     * 是否可再次购买
     */
    public boolean canBuyAgain;
    /**
     * 当前二级经销商是启用概念商店 true 启用，false 关闭
     */
    public boolean openDealerShop;
    /**
     * 是否可以投诉
     */
    public boolean canComplain;

    public boolean isDepositProduct() {
        // True only when depositAmount is above zero. Zero gives false, and so does any negative
        // value; isCDProduct runs the same test.
        return depositAmount > 0;
    }

    /**
     * 判断订单是否为仓库自提单
     *
     * @return true 订单为仓库自提订单 false 订单为送货订单
     */
    public boolean isSelfPick() {
        // Compares the chosen delivery mode number with the mode value of the warehouse pick-up
        // constant in ApiConstants.DeliveryMode. Any other value counts as a delivered order.
        return choiceDeliveryModeValue == ApiConstants.DeliveryMode.仓库自提.mode;
    }

    /**
     * 判断订单内商品是否含定金商品
     */
    public boolean isCDProduct() {
        // Uses exactly the test in isDepositProduct, so the two always agree: a depositAmount of
        // 50.0 makes both true and 0.0 makes both false.
        return depositAmount > 0;
    }

    public OrderRO getOrderRO() {
        // Builds a fresh OrderRO field by field. Object fields are handed over as the same
        // references; itemList, for one, is the same ArrayList, so adding to it through the result
        // also changes this bean.
        OrderRO orderRO = new OrderRO();
        orderRO.orderNO = orderNO;
        orderRO.orderId = orderId;
        orderRO.state = state;
        orderRO.orderType = orderType;
        orderRO.giveCouponAmount = giveCouponAmount;
        orderRO.giveBonusAmount = giveBonusAmount;
        orderRO.remark = remark;
        orderRO.serviceRemark = serviceRemark;
        orderRO.payType = payType;
        orderRO.giveWineScore = giveWineScore;
        orderRO.costWineScore = costWineScore;
        // orderAmount, payableAmount and reduceAmount are plain doubles copied as they are.
        // Nothing here recomputes one from the others, so any relation between them comes from
        // whoever filled this bean.
        orderRO.orderAmount = orderAmount;
        orderRO.payableAmount = payableAmount;
        orderRO.reduceAmount = reduceAmount;
        orderRO.productReduceAmount = productReduceAmount;
        orderRO.useCouponAmount = useCouponAmount;
        orderRO.useBonusAmount = useBonusAmount;
        orderRO.hasPayment = hasPayment;
        orderRO.IsTestOrder = IsTestOrder;
        orderRO.isNeedInvoice = isNeedInvoice;
        orderRO.invoiceType = invoiceType;
        orderRO.invoiceTitle = invoiceTitle;
        orderRO.address = address;
        orderRO.classify = classify;
        orderRO.traceItem = traceItem;
        orderRO.itemList = itemList;
        orderRO.createTime = createTime;
        orderRO.companyId = companyId;
        orderRO.companyName = companyName;
        orderRO.serviceDesc = serviceDesc;
        // Cancel and return are forced off on the result whatever this bean holds; a
        // canCancelOrder of true here still yields false there.
        orderRO.canCancelOrder = false;
        orderRO.canReturnOrder = false;
        // Delete permission, unlike cancel and return, is copied as received.
        orderRO.canDeleteOrder = canDeleteOrder;
        orderRO.paymentState = paymentState;
        orderRO.canOnlinePay = canOnlinePay;
        orderRO.depositPayType = depositPayType;
        orderRO.depositAmount = depositAmount;
        orderRO.depositIsPaid = depositIsPaid;
        orderRO.expectDeliveryDays = expectDeliveryDays;
        // finalAmount and discountAmount stay BigDecimal and are passed as references, so they are
        // still null on the result if they were never set here.
        orderRO.finalAmount = finalAmount;
        orderRO.lastOddBalanceAmount = lastOddBalanceAmount;
        orderRO.newOddBalanceAmount = newOddBalanceAmount;
        orderRO.discountAmount = discountAmount;
        orderRO.useCouponCodeAmount = useCouponCodeAmount;
        // canConfirmDelivery starts false through its initializer, so the result carries false
        // unless the field was set on this bean.
        orderRO.canConfirmDelivery = canConfirmDelivery;
        orderRO.distributerOrderRemark = distributerOrderRemark;
        orderRO.canEvaluate = canEvaluate;
        orderRO.alreadyEvaluate = alreadyEvaluate;
        orderRO.selfPickUpWarehouse = selfPickUpWarehouse;
        orderRO.selfPickUpTimeDesc = selfPickUpTimeDesc;
        orderRO.selfPickUpReduceAmout = selfPickUpReduceAmout;
        orderRO.deliveryMode = deliveryMode;
        // Conversion to delivery is always disabled on the result, ignoring this bean's
        // canConvertToJiupiDelivery.
        orderRO.canConvertToJiupiDelivery = false;
        orderRO.canBuyAgain = canBuyAgain;
        // The result carries the same mode number that isSelfPick tests on this bean.
        orderRO.choiceDeliveryModeValue = choiceDeliveryModeValue;
        orderRO.openDealerShop = openDealerShop;
        orderRO.canComplain = canComplain;
        // This bean's canSwappable is never read here; the result always gets false.
        orderRO.canSwappable = false;
        // Attaches the group-purchase entity to the result alongside the ordinary order fields.
        orderRO.groupPurchase = groupPurchase;
        return orderRO;
    }

    @Override
    public String toString() {
        // Prints every field, including canSwappable, and labels groupPurchase as groupPurchaseVO;
        // unlike most beans here it does not append the base class's text.
        return "RSGroupOrderDetail{" +
                "groupPurchaseVO=" + groupPurchase +
                ", orderNO='" + orderNO + '\'' +
                ", orderId='" + orderId + '\'' +
                ", state=" + state +
                ", orderType=" + orderType +
                ", giveCouponAmount=" + giveCouponAmount +
                ", giveBonusAmount=" + giveBonusAmount +
                ", remark='" + remark + '\'' +
                ", serviceRemark='" + serviceRemark + '\'' +
                ", payType=" + payType +
                ", giveWineScore=" + giveWineScore +
                ", costWineScore=" + costWineScore +
                ", orderAmount=" + orderAmount +
                ", payableAmount=" + payableAmount +
                ", reduceAmount=" + reduceAmount +
                ", productReduceAmount=" + productReduceAmount +
                ", useCouponAmount=" + useCouponAmount +
                ", useBonusAmount=" + useBonusAmount +
                ", hasPayment=" + hasPayment +
                ", IsTestOrder=" + IsTestOrder +
                ", isNeedInvoice=" + isNeedInvoice +
                ", invoiceType=" + invoiceType +
                ", invoiceTitle='" + invoiceTitle + '\'' +
                ", address=" + address +
                ", classify=" + classify +
                ", traceItem=" + traceItem +
                ", itemList=" + itemList +
                ", createTime='" + createTime + '\'' +
                ", companyId='" + companyId + '\'' +
                ", companyName='" + companyName + '\'' +
                ", serviceDesc='" + serviceDesc + '\'' +
                ", canCancelOrder=" + canCancelOrder +
                ", canReturnOrder=" + canReturnOrder +
                ", canDeleteOrder=" + canDeleteOrder +
                ", paymentState=" + paymentState +
                ", canOnlinePay=" + canOnlinePay +
                ", depositPayType=" + depositPayType +
                ", depositAmount=" + depositAmount +
                ", depositIsPaid=" + depositIsPaid +
                ", expectDeliveryDays=" + expectDeliveryDays +
                ", finalAmount=" + finalAmount +
                ", lastOddBalanceAmount=" + lastOddBalanceAmount +
                ", newOddBalanceAmount=" + newOddBalanceAmount +
                ", discountAmount=" + discountAmount +
                ", useCouponCodeAmount=" + useCouponCodeAmount +
                ", canConfirmDelivery=" + canConfirmDelivery +
                ", distributerOrderRemark='" + distributerOrderRemark + '\'' +
                ", canEvaluate=" + canEvaluate +
                ", alreadyEvaluate=" + alreadyEvaluate +
                ", selfPickUpWarehouse=" + selfPickUpWarehouse +
                ", selfPickUpTimeDesc='" + selfPickUpTimeDesc + '\'' +
                ", selfPickUpReduceAmout=" + selfPickUpReduceAmout +
                ", deliveryMode='" + deliveryMode + '\'' +
                ", canConvertToJiupiDelivery=" + canConvertToJiupiDelivery +
                ", canBuyAgain=" + canBuyAgain +
                ", choiceDeliveryModeValue=" + choiceDeliveryModeValue +
                ", openDealerShop=" + openDealerShop +
                ", canComplain=" + canComplain +
                ", canSwappable=" + canSwappable +
                '}';
    }

    /**
     * 是否可调换型号
     */
    public boolean canSwappable;

}
