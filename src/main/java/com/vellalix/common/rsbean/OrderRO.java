/*
 * Serializable order record that holds identifiers, state, payment and deposit data, amounts,
 * delivery choice and capability flags, plus the items and trace data. It has two copy paths: a
 * shallow copy from another OrderRO, and a partial copy from OrderVO. Its helper predicates read
 * only these fields. The item-type checks look only at the sourceType of the first entry in
 * itemList, and canConvertToCash combines them with the order state to decide whether the order
 * can switch to cash on delivery.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.tools.ApiConstants;
import com.alvovo.tools.utils.StringUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

public class OrderRO implements Serializable {

    /**
     * A fixed serialVersionUID lets instances serialized by an earlier build still deserialize, as
     * long as later field changes are compatible.
     */
    private static final long serialVersionUID = -3751758331274756596L;
    public String orderNO;//订单号
    public String orderId;//订单编号
    public int state;//订单状态
    public int orderType;//订单类型
    public double giveCouponAmount;//赠送优惠
    public double giveBonusAmount;//赠送优享币

    public String remark;//备注
    public String serviceRemark;//商家备注信息
    public int payType;//支付方式(1,'微信支付'),(2,'线下支付'),(3,'货到付款'),(4,'支付宝'),(5,'银联'),(6,'招行一网通'),(7,'组合支付');
    public double giveWineScore;//赠送积分
    public double costWineScore;//消费积分
    public double orderAmount;//订单金额（实际支付）
    public double payableAmount;//订单应付金额
    public double reduceAmount;//促销活动优惠金额
    public double productReduceAmount;//商品优惠金额
    public double useCouponAmount;//优惠券优惠金额
    public double useBonusAmount;//优享币优惠金额
    public boolean hasPayment;//付款状态
    public boolean IsTestOrder;//是否测试订单
    public boolean isNeedInvoice;//是否需要发票
    public int invoiceType;//发票类型
    public String invoiceTitle;//发票抬头
    public OrderAddressRO address;//订单收货地址信息
    public int classify;
    public OrderTraceItemVO traceItem;//订单最新追踪信息
    public ArrayList<OrderItemVO> itemList;
    public String createTime;//订单创建时间
    public String companyId;//订单所属公司
    public String companyName;//订单所属公司名称

    public String serviceDesc;//购买服务说明

    public boolean canCancelOrder;//能否取消订单
    public boolean canReturnOrder;//能否申请退货
    public boolean canDeleteOrder;//能否删除订单

    public int paymentState;//定金支付状态（1,"线上已支付"),(2,"线下已支付"),(3,"未支付")
    public boolean canOnlinePay;//定金是否可以在线支付

    public int depositPayType;//定金支付方式(0,无定金支付),(1,'微信支付'),(2,'线下支付'),(3,'货到付款'),(4,'支付宝'),(5,'银联'),(6,'招行一网通'),(7,'组合支付');
    public double depositAmount;//预购定金金额
    public boolean depositIsPaid;//是否已支付定金
    public int expectDeliveryDays;//定金支付成功后的预计发货天数
    /**
     * BigDecimal reference that may be null; both copy constructors share the same instance
     * instead of creating a new one.
     */
    public BigDecimal finalAmount;
    public double lastOddBalanceAmount;
    public double newOddBalanceAmount;
    /**
     * May be null; getLesAmount reads it as 0 in that case.
     */
    public BigDecimal discountAmount;//订单优惠金额
    public double useCouponCodeAmount;//优惠码优惠金额

    public boolean canConfirmDelivery = false;//是否可以操作确认收货
    public String distributerOrderRemark;//经销商确认备注

    public boolean canEvaluate;//是否可以评价
    public boolean alreadyEvaluate;//true:已评价，false:未评价

    public WarehouseVO selfPickUpWarehouse;//自提仓库信息
    public String selfPickUpTimeDesc;//自提时间
    public BigDecimal selfPickUpReduceAmout;//自提优惠金额
    public String deliveryMode;//选择的交货方式
    public boolean canConvertToJiupiDelivery;
    public boolean canBuyAgain;//是否可以再次购买
    //选择的交货方式的值
    public int choiceDeliveryModeValue;
    public boolean openDealerShop;//经销商自提点还是聚劈仓库 true:经销商；false:聚劈仓库
    public boolean canComplain;//临期订单投诉参数
    public boolean canSwappable;
    public GroupPurchaseVO groupPurchase;//团购订单 相关团
    public boolean canCashPay;

    public boolean containReturnWorryFree;       // 包含放心退货商品
    public double totalReduceAmount;

    public OrderRO() {
    }

    /**
     * Shallow copy: address, traceItem, itemList, selfPickUpWarehouse and the BigDecimal fields
     * stay shared with the source. groupPurchase, canCashPay and cannotReturnReason are not
     * assigned here and keep their defaults of null or false. A null argument throws
     * NullPointerException.
     */
    public OrderRO(OrderRO orderRO){
        this.orderNO = orderRO.orderNO;
        this.orderId = orderRO.orderId;
        this.state = orderRO.state;
        this.orderType = orderRO.orderType;
        this.giveCouponAmount = orderRO.giveCouponAmount;
        this.giveBonusAmount = orderRO.giveBonusAmount;
        this.remark = orderRO.remark;
        this.serviceRemark = orderRO.serviceRemark;
        this.payType = orderRO.payType;
        this.giveWineScore = orderRO.giveWineScore;
        this.costWineScore = orderRO.costWineScore;
        this.orderAmount = orderRO.orderAmount;
        this.payableAmount = orderRO.payableAmount;
        this.reduceAmount = orderRO.reduceAmount;
        this.productReduceAmount = orderRO.productReduceAmount;
        this.useCouponAmount = orderRO.useCouponAmount;
        this.useBonusAmount = orderRO.useBonusAmount;
        this.hasPayment = orderRO.hasPayment;
        this.IsTestOrder = orderRO.IsTestOrder;
        this.isNeedInvoice = orderRO.isNeedInvoice;
        this.invoiceType = orderRO.invoiceType;
        this.invoiceTitle = orderRO.invoiceTitle;
        this.address = orderRO.address;
        this.classify = orderRO.classify;
        this.traceItem = orderRO.traceItem;
        // The list itself is shared, so adding or removing items through either object is visible
        // through the other.
        this.itemList = orderRO.itemList;
        this.createTime = orderRO.createTime;
        this.companyId = orderRO.companyId;
        this.companyName = orderRO.companyName;
        this.serviceDesc = orderRO.serviceDesc;
        this.canCancelOrder = orderRO.canCancelOrder;
        this.canReturnOrder = orderRO.canReturnOrder;
        this.canDeleteOrder = orderRO.canDeleteOrder;
        this.paymentState = orderRO.paymentState;
        this.canOnlinePay = orderRO.canOnlinePay;
        this.depositPayType = orderRO.depositPayType;
        this.depositAmount = orderRO.depositAmount;
        this.depositIsPaid = orderRO.depositIsPaid;
        this.expectDeliveryDays = orderRO.expectDeliveryDays;
        this.finalAmount = orderRO.finalAmount;
        this.lastOddBalanceAmount = orderRO.lastOddBalanceAmount;
        this.newOddBalanceAmount = orderRO.newOddBalanceAmount;
        this.discountAmount = orderRO.discountAmount;
        this.useCouponCodeAmount = orderRO.useCouponCodeAmount;
        this.canConfirmDelivery = orderRO.canConfirmDelivery;
        this.distributerOrderRemark = orderRO.distributerOrderRemark;
        this.canEvaluate = orderRO.canEvaluate;
        this.alreadyEvaluate = orderRO.alreadyEvaluate;
        this.selfPickUpWarehouse = orderRO.selfPickUpWarehouse;
        this.selfPickUpTimeDesc = orderRO.selfPickUpTimeDesc;
        this.selfPickUpReduceAmout = orderRO.selfPickUpReduceAmout;
        this.deliveryMode = orderRO.deliveryMode;
        this.canConvertToJiupiDelivery = orderRO.canConvertToJiupiDelivery;
        this.canBuyAgain = orderRO.canBuyAgain;
        this.choiceDeliveryModeValue = orderRO.choiceDeliveryModeValue;
        this.openDealerShop = orderRO.openDealerShop;
        this.canComplain = orderRO.canComplain;
        this.canSwappable = orderRO.canSwappable;
        this.containReturnWorryFree = orderRO.containReturnWorryFree;
        this.totalReduceAmount = orderRO.totalReduceAmount;

    }

    /**
     * Only the deposit, state, payment-state, pay-type, finalAmount, delivery-mode and
     * confirm-delivery fields are taken from OrderVO. itemList stays null, so isLargeOrder,
     * isLinqiOrder and the other item checks return false on the result.
     */
    public OrderRO(OrderVO orderVO){
        this.depositPayType = orderVO.depositPayType;
        this.state = orderVO.state;
        this.depositIsPaid = orderVO.depositIsPaid;
        this.depositAmount = orderVO.depositAmount;
        this.paymentState = orderVO.paymentState;
        this.payType = orderVO.payType;
        this.canOnlinePay = orderVO.canOnlinePay;
        this.finalAmount = orderVO.finalAmount;
        this.canConfirmDelivery = orderVO.canConfirmDelivery;
        this.choiceDeliveryModeValue = orderVO.choiceDeliveryModeValue;
        this.openDealerShop = orderVO.openDealerShop;
    }

    @Override
    public String toString() {
        return "OrderRO{" +
                "orderNO='" + orderNO + '\'' +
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
                ", groupPurchase=" + groupPurchase +
                ", canCashPay=" + canCashPay +
                ", containReturnWorryFree=" + containReturnWorryFree +
                ", totalReduceAmount=" + totalReduceAmount +
                '}';
    }

    /**
     * True only when depositAmount is above zero: 0 gives false and 50.0 gives true.
     * isDepositProduct applies the same test.
     */
    public boolean isCDProduct() {
        return this.depositAmount > 0;
    }

    // 获取实际优惠金额(用于显示)
    public double getLesAmount(){
        // A null discountAmount yields 0, and otherwise the BigDecimal is converted with
        // doubleValue, so 12.50 becomes 12.5.
        return null == discountAmount ? 0 : discountAmount.doubleValue();
    }

    // 判断是否是仓库自提
    public boolean isSelfPick(){
        // Compares the stored int with the mode constant, so a value that was never set (0)
        // matches only if that constant is 0.
        return choiceDeliveryModeValue == ApiConstants.DeliveryMode.仓库自提.mode;
    }

    /**
     * 是否是经销商订单
     *
     * @return
     */
    public boolean isDealerOrder() {
        // Compares orderType with the type value of the ApiConstants.OrderType.经销商订单 constant.
        return this.orderType == ApiConstants.OrderType.经销商订单.type;
    }

    // 是否是大宗订单
    public boolean isLargeOrder() {
        // The first item alone decides; a null or empty itemList returns false, which is the case
        // for any OrderRO built from an OrderVO.
        if (itemList != null && itemList.size() > 0) {
            return itemList.get(0).sourceType == ApiConstants.OrderItemSourceType.大宗商品.type;
        } else {
            return false;
        }
    }

    /**
     * 订单是否可以互换
     *
     * @return
     */
    public boolean canSwappable() {
        // The method and the field share one name, which Java allows; the method just returns the
        // field.
        return canSwappable;
    }

    /**
     * 订单是否可以转货到付款
     *
     * @return
     */
    public boolean canConvertToCash() {
        // True only when state equals the 待付款 state constant and the first item's sourceType is
        // none of the large, 临期, 包销预售 or group-purchase types. For example, a 待付款 order with an
        // empty itemList passes all four item checks and returns true.
        return state == ApiConstants.OrderUserState.待付款.state
                && !isLargeOrder() && !isLinqiOrder()
                && !isBaoxiaoYushou() && !isGroupPurchase();
    }

    //是否是包销预售
    private boolean isBaoxiaoYushou() {
        // Follows the same pattern as isLargeOrder: only the first item's sourceType is compared,
        // and a null or empty list gives false.
        if (itemList != null && itemList.size() > 0) {
            return itemList.get(0).sourceType == ApiConstants.OrderItemSourceType.独家包销预售购买.type;
        } else {
            return false;
        }
    }

    //是否是团购
    private boolean isGroupPurchase() {
        // Same first-item rule, checked against the 团购商品 source type.
        if (itemList != null && itemList.size() > 0) {
            return itemList.get(0).sourceType == ApiConstants.OrderItemSourceType.团购商品.type;
        } else {
            return false;
        }
    }

    // 是否是临期订单
    public boolean isLinqiOrder() {
        // Same first-item rule, checked against the 临期商品 source type; canConvertToCash also calls
        // this.
        if (itemList != null && itemList.size() > 0) {
            return itemList.get(0).sourceType == ApiConstants.OrderItemSourceType.临期商品.type;
        } else {
            return false;
        }
    }

    public boolean isDepositProduct(){
        // Uses the same depositAmount > 0 test as isCDProduct, so both methods always agree.
        return depositAmount > 0;
    }

    public String getCannotReturnReason(){
        // Whenever StringUtil.isEmpty(cannotReturnReason) is true, the fixed default text is returned in
        // place of the stored reason.
        return StringUtil.isEmpty(this.cannotReturnReason) ? "该订单不支持退货" : this.cannotReturnReason;
    }

    /**
     * Declared after its getter, which Java permits; neither copy constructor assigns it, so a
     * copied order gets the default text from getCannotReturnReason.
     */
    public String cannotReturnReason;

}
