/*
 * Carries the cart counts for large-cargo and ordinary items, a total amount and a notice count;
 * the class adds nothing beyond a toString that prints all four.
 */
package com.vellalix.common.rsbean;

/**
 * 购物车数量
 *
 */
public class ShopCartCountRO {
    //大宗商品购物车数量
    public int largeCargoShopCartCount;
    //普通商品购物车数量
    public int shopCartCount;
    //总金额
    public double totalAmount;
    //消息数量
    public int noticeCount;

    @Override
    public String toString() {
        return "ShopCartCountRO{" +
                "largeCargoShopCartCount=" + largeCargoShopCartCount +
                ", shopCartCount=" + shopCartCount +
                ", totalAmount=" + totalAmount +
                ", noticeCount=" + noticeCount +
                '}';
    }
}
