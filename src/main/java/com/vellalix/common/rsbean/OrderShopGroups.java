/*
 * Serializable checkout group for one company: pickup warehouses, gift products, invalid items,
 * payment and delivery options, amounts and grouped product items. getProductItems flattens the
 * item groups into one list. getFullGiftProducts returns an empty list instead of null, and
 * getDefaultWarehouseVO picks the warehouse flagged as default or else the first one. The copy
 * constructor copies every field by reference.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderShopGroups implements Serializable {


    public ArrayList<WarehouseVO> selfPickWarehouses;//自提仓库信息
    public double selfPickUpReduceAmount;//自提优惠
    public List<InvalidProduct> invalidItems;//无效商品
    public double totalReduceAmount;
    public ArrayList<GiftProductVO> fullGiftProducts;//满送礼品

    public List<Integer> choiceDeliveryMode;
    public List<Integer> payTypes;
    public int giveWineScore;
    public double payableAmount;
    public double giveBonusAmount;
    public double orderAmount;
    public String reminderMessage;
    public int expectDeliveryDays;
    public double couponCodeReduceAmount;
    public ArrayList<OrderProductItemGroupVO> itemGroups;
    public String companyName;
    public ArrayList<OrderTagVO> orderTags;

    public String groupNo;
    public String companyId;

    /**
     * Returns a new list on each call, and an empty one when itemGroups is null or empty. Each
     * group's productItems must be non-null, because addAll throws on a null collection.
     */
    public List<OrderProductItemVO> getProductItems() {
        List<OrderProductItemVO> items = new ArrayList<>();
        if (null == itemGroups || itemGroups.isEmpty()) {
            return items;
        }
        for (OrderProductItemGroupVO itemGroupVO : itemGroups) {
            items.addAll(itemGroupVO.productItems);
        }

        return items;
    }

    public ArrayList<GiftProductVO> getFullGiftProducts() {
        // The empty list is not stored back in the field, so anything added to it does not change
        // this object.
        return null == fullGiftProducts ? new ArrayList<GiftProductVO>() : fullGiftProducts;//满赠礼品
    }

    public OrderShopGroups() {

    }

    /**
     * Every field is assigned by reference, so lists such as itemGroups and selfPickWarehouses are
     * shared with the source object.
     */
    public OrderShopGroups(OrderShopGroups orderShopGroups){
        this.choiceDeliveryMode = orderShopGroups.choiceDeliveryMode;
        this.fullGiftProducts = orderShopGroups.fullGiftProducts;
        this.giveWineScore = orderShopGroups.giveWineScore;
        this.selfPickUpReduceAmount = orderShopGroups.selfPickUpReduceAmount;
        this.payableAmount = orderShopGroups.payableAmount;
        this.orderTags = orderShopGroups.orderTags;
        this.giveBonusAmount = orderShopGroups.giveBonusAmount;
        this.totalReduceAmount = orderShopGroups.totalReduceAmount;
        this.orderAmount = orderShopGroups.orderAmount;
        this.reminderMessage = orderShopGroups.reminderMessage;
        this.companyId = orderShopGroups.companyId;
        this.expectDeliveryDays = orderShopGroups.expectDeliveryDays;
        this.couponCodeReduceAmount = orderShopGroups.couponCodeReduceAmount;
        this.invalidItems = orderShopGroups.invalidItems;
        this.itemGroups = orderShopGroups.itemGroups;
        this.companyName = orderShopGroups.companyName;
        this.groupNo = orderShopGroups.groupNo;
        this.payTypes = orderShopGroups.payTypes;
        this.selfPickWarehouses = orderShopGroups.selfPickWarehouses;
    }

    //获取默认的仓库信息
    public WarehouseVO getDefaultWarehouseVO() {
        // Returns null when no pickup warehouse exists; callers can check hasSelfPickWarehouses
        // first.
        if (null == selfPickWarehouses || selfPickWarehouses.isEmpty()) {
            return null;
        }
        WarehouseVO warehouseVO = null;
        for (WarehouseVO v : selfPickWarehouses) {
            // Null entries are skipped, and the first warehouse with defaultWarehouse set wins.
            if (null != v && v.defaultWarehouse) {
                warehouseVO = v;
                break;
            }
        }
        if (null == warehouseVO) {//有可能没有设置默认的仓库
            // Fallback when none is flagged: for [A, B] with B flagged the result is B, and with
            // neither flagged it is A. If the first entry is null, the result is null.
            warehouseVO = selfPickWarehouses.get(0);
        }
        return warehouseVO;
    }

    //是否有自提仓库
    public boolean hasSelfPickWarehouses() {
        return null != selfPickWarehouses && selfPickWarehouses.size() > 0;
    }

}
