/*
 * Holds the result of preparing an order before submission: coupon and bonus lists, amounts and
 * reductions, and shop groups that carry item groups and full-gift products. Its getters flatten
 * orderShopGroups into combined lists, with getItemGroups feeding getProductItems, and they count
 * or total coupons and bonuses. Each collection getter returns a new empty list when its source is
 * null or empty, so callers can iterate without null checks. Otherwise getOrderShopGroups hands
 * back the stored list itself, so changes to it affect this object.
 */
package com.vellalix.common.rsbean;

import java.util.ArrayList;
import java.util.List;

public class PrepareOrderRO {
    /**
     * 订单号
     */
    public String orderNo;

    /**
     * 可用优惠券：按照专区的优惠券分组后的结果
     */
    public ArrayList<CouponGroupVO> usableCouponGroups;

    /**
     * 不可用优惠券
     */
    public ArrayList<CouponVO> unusableCoupons;

    /**
     * 使用的总优惠券面额
     */
    public double couponCodeReduceAmount;

    /**
     * 可用奖金
     */
    public ArrayList<BonusVO> bonusList;

    /**
     * 不可用奖金
     */
    public List<BonusVO> unusableBonusList;

    /**
     * 使用的总奖金面额
     */
    public double reduceAmount;

    /**
     *  下单总金额
     */
    public double orderAmount;

    /**
     * 优惠后应付
     */
    public double payableAmount;

    /**
     * 下单赠送酒积分
     */
    public int giveWineScore;

    /**
     * 下单减免金额：总的优惠
     */
    public double totalReduceAmount;

    /**
     * 商品优惠总金额
     */
    public double productReduceAmount;

    /**
     * 仓库自提优惠金额
     */
    public double selfPickUpReduceAmount;

    /**
     * 可抵扣的总奖金额度，需要和用户拥有的奖金进行对比
     */
    public double useableBonusAmount;

    /**
     * 赠送的赠券金额
     */
    public double giveCouponAmount;

    /**
     * 赠送的奖金金额：福利券、领取的奖金
     */
    public double giveBonusAmount;

    /**
     * 订单标签
     */
    public ArrayList<OrderTagVO> orderTags;

    /**
     * 支持的支付方式：1支付宝、2微信、3银联；
     */
    public List<Integer> payTypes;

    /**
     * 按店铺分类：店铺组
     * 单店铺数据就在这里
     * 因为多店铺的时候，有优惠券、优惠信息等归属于单店铺的概念。
     */
    public List<OrderShopGroups> orderShopGroups;

    /**
     * 无效商品：满足所有条件
     * 无量、下架、开关关闭、ban掉
     */
    public List<InvalidProduct> invalidItems;

    /**
     * 授权状态
     */
    public int authenState;

    public List<OrderShopGroups> getOrderShopGroups() {
        // An empty list is also replaced by a fresh one, so the caller never receives the stored
        // empty instance.
        if (orderShopGroups == null || orderShopGroups.isEmpty()) {
            return new ArrayList<OrderShopGroups>();
        }

        return orderShopGroups;
    }

    public int getAuthenState(){
        return authenState;
    }
    public void setAuthenState(int state){
        authenState = state;
    }

    /**
     * 满赠产品列表，涉及全场满赠和单品满赠。
     *
     * @return
     */
    public ArrayList<GiftProductVO> getFullGiftProducts() {
        // Concatenates each shop group's fullGiftProducts in group order; addAll needs every group
        // and its fullGiftProducts to be non-null, or a NullPointerException is thrown.
        ArrayList<GiftProductVO> result = null;
        if (orderShopGroups != null && !orderShopGroups.isEmpty()) {
            result = new ArrayList<>();
            for (OrderShopGroups orderShopGroup : orderShopGroups) {
                result.addAll(orderShopGroup.fullGiftProducts);
            }
        } else {
            result = new ArrayList<>();
        }
        return result;
    }

    public ArrayList<OrderProductItemGroupVO> getItemGroups() {
        // Concatenates each shop group's itemGroups in group order; as above, a null group or null
        // itemGroups throws NullPointerException.
        ArrayList<OrderProductItemGroupVO> result = null;
        if (orderShopGroups != null && !orderShopGroups.isEmpty()) {
            result = new ArrayList<>();
            for (OrderShopGroups orderShopGroup : orderShopGroups) {
                result.addAll(orderShopGroup.itemGroups);
            }
        } else {
            result = new ArrayList<>();
        }
        return result;
    }

    /**
     * 获取所有商品
     *
     * @return
     */
    public List<OrderProductItemVO> getProductItems() {
        // Flattens two levels, first shop groups to item groups through getItemGroups and then
        // each item group's productItems; here null item groups and null productItems are skipped
        // rather than thrown on.
        List<OrderProductItemVO> productItems = new ArrayList<>();
        ArrayList<OrderProductItemGroupVO> itemGroups = getItemGroups();
        if (itemGroups != null && !itemGroups.isEmpty()) {
            for (OrderProductItemGroupVO itemGroupVO : itemGroups) {
                if (itemGroupVO != null && itemGroupVO.productItems != null) {
                    productItems.addAll(itemGroupVO.productItems);
                }
            }
        } else {
            productItems = new ArrayList<>();
        }
        return productItems;
    }

    /**
     * 是否可用选择优惠券
     *
     * @return
     */
    public boolean canCouponSelection() {
        // True as soon as there is one group, even if every group's coupons is null or empty, so
        // it can be true while getUsableCouponCount returns 0.
        return usableCouponGroups != null && !usableCouponGroups.isEmpty();
    }

    /**
     * 获取可用的优惠券数量
     *
     * @return
     */
    public int getUsableCouponCount() {
        // Sums coupon counts across groups and skips groups whose coupons is null, e.g. groups of
        // 2 and 3 coupons give 5; a null group element throws.
        int result = 0;
        if (usableCouponGroups != null && !usableCouponGroups.isEmpty()) {
            for (CouponGroupVO group : usableCouponGroups) {
                if (group.coupons != null) {
                    result += group.coupons.size();
                }
            }
        }
        return result;
    }

    /**
     * 获取不可用优惠券数量
     *
     * @return
     */
    public int getUnusableCouponCount() {
        int result = 0;
        if (unusableCoupons != null) {
            result = unusableCoupons.size();
        }
        return result;
    }

    /**
     * 下单优惠总金额
     *
     * @return
     */
    public double getTotalReduceAmount() {
        return totalReduceAmount;

    }

    /**
     * 获取可用优惠券
     *
     * @return
     */
    public int getTotalUserableCouponSize() {
        // Gives the same count as getUsableCouponCount: groups with null coupons add nothing, and
        // a null or empty list gives 0.
        int result = 0;
        if (usableCouponGroups != null) {
            for (CouponGroupVO couponGroupVO : usableCouponGroups) {
                if (couponGroupVO.coupons != null) {
                    result += couponGroupVO.coupons.size();
                }
            }
        }
        return result;
    }

    /**
     * 还可以使用多少奖金
     *
     * @param amount
     * @return
     */
    public double getTotalusableBonusAmout(double amount) {
        // An empty or null bonusList gives 0 whatever amount and useableBonusAmount hold;
        // otherwise every bonus amount is summed first.
        double result = 0;
        if (bonusList != null && !bonusList.isEmpty()) {
            double total = 0;
            for (BonusVO bonus : bonusList) {
                total += bonus.amount;
            }
            // 取奖金合计、可抵扣额度与传入金额中的最小值
            if (total > useableBonusAmount) {
                // Example: bonuses 30 and 50 total 80, above a useableBonusAmount of 60, so an
                // amount of 100 gives 60 and an amount of 40 gives 40.
                result = (useableBonusAmount > amount) ? amount : useableBonusAmount;
            } else {
                result = (total > amount) ? amount : total;
            }
        }
        return result;
    }

    public boolean hasBonus() {
        // Matches the check getTotalusableBonusAmout makes before summing; when this is false that
        // method returns 0.
        return bonusList != null && bonusList.size() > 0;
    }

}
