/*
 * Request body for adding or changing an award order: an address id, an order id, a remark and a
 * list of Award entries. The static parse turns those entries into AwardOrderItem objects by
 * copying itemId, awardName and awardNum from each one.
 */
package com.vellalix.common.rqbean;

import com.vellalix.common.rsbean.AwardOrderItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddOrChangeAwardOrder implements Serializable {

    public String addressId;

    public List<Award> items;

    public String orderId;

    public String remark;

    @Override
    public String toString() {
        return "AddOrChangeAwardOrder{" +
                "addressId='" + addressId + '\'' +
                ", items=" + items +
                ", orderId='" + orderId + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }

    /**
     * Returns null, not an empty list, when the order is null or its items list is null or empty.
     * Otherwise it returns one AwardOrderItem per Award, in the same order, so two Awards give a
     * list of two items. handleType is not carried over.
     */
    public static List<AwardOrderItem> parse(AddOrChangeAwardOrder order) {
        List<AwardOrderItem> items = null;
        if (order != null && order.items != null && !order.items.isEmpty()) {
            items = new ArrayList<>();
            for (Award item : order.items) {
                AwardOrderItem orderItem = new AwardOrderItem();
                orderItem.itemId = item.itemId;
                orderItem.awardName = item.awardName;
                orderItem.awardNum = item.awardNum;
                items.add(orderItem);
            }
        }
        return items;
    }

}
