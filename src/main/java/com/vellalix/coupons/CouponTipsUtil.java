/*
 * Builds tip strings for a shopping column, a brand or a product. It combines the coupon cache
 * read through CouponsLoadPresenter with the selected totals that YDatabase calculates.
 * getSpecialCouponTips narrows the cache to valid general coupons and coupons for the given
 * special area, keeps one coupon per threshold and sorts the result. getCouponTips then shows
 * either a shortfall message toward the minimum order amount or a discount hint that YDatabase
 * produces from that list. In both, the 自营商品 placeholder is swapped for the brand or column name.
 */
package com.vellalix.coupons;

import android.content.Context;

import com.vellalix.common.rsbean.CouponVO;
import com.vellalix.common.rsbean.PurchaseColumnListVO;
import com.vellalix.common.rsbean.SearchProductsDatas;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.main.presenter.GetAppSettingPresenter;
import com.alvovo.tools.utils.StringUtil;
import com.mirito.ydatabase.YDatabase;
import com.lantarix.util.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponTipsUtil {

    /**
     * 是否为有效的通用券或定向专区券
     */
    private static boolean isGeneralAndSpecialAreaCoupon(CouponVO couponVO) {
        // A coupon qualifies only when it is non-null, couponState is 1, it has a template, the
        // template state is 1, couponType matches 抵用券, and couponUseType is either 通用券 or 定向专区.
        if (couponVO != null
                && couponVO.couponState == 1
                && couponVO.couponTemplate != null
                && couponVO.couponTemplate.state == 1
                && couponVO.couponTemplate.couponType == ApiConstants.CouponType.抵用券.type) {
            boolean isGeneralCoupon = couponVO.couponTemplate.couponUseType == ApiConstants.CouponUseType.通用券.type;
            boolean isSpecialArea = couponVO.couponTemplate.couponUseType == ApiConstants.CouponUseType.定向专区.type;
            if (isGeneralCoupon || isSpecialArea) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否是当前定向专区券
     */
    private static boolean isCurrentSpecialArea(String areaPathId, CouponVO couponVO) {
        // Needs a non-empty areaPathId contained in the template's specialAreaIds. The method
        // reads couponTemplate without a null check, so it is called only after
        // isGeneralAndSpecialAreaCoupon has passed.
        return !StringUtil.isEmpty(areaPathId) &&
                (couponVO.couponTemplate.specialAreaIds != null) &&
                couponVO.couponTemplate.specialAreaIds.contains(areaPathId);
    }

    /**
     * 添加集合中 满减金额一样时,同类型满减金额最大的优惠券
     */
    private static boolean canPut(CouponVO couponVO, Map<Double, CouponVO> hashMap) {
        // True when the map has no coupon at this threshold, or when the new coupon's amount is
        // strictly larger. For example, if the map holds threshold 100 with amount 10, a coupon
        // for 100 with amount 15 replaces it, while another with amount 10 is skipped, so the
        // first of equal coupons stays.
        boolean result = hashMap.containsKey(couponVO.useOrderAmountFrom) &&
                hashMap.get(couponVO.useOrderAmountFrom).amount >= couponVO.amount;
        return !result;//满减金额一样,同类型优惠券金额小的不放入
    }

    /**
     * 得到所有通用券和定向专区券
     */
    private static Object[] getGeneralAndSpecialAreaCoupons(List<CouponVO> couponVOList, String areaPathId) {
        // Keyed by useOrderAmountFrom, so each map holds at most one coupon per threshold.
        Map<Double, CouponVO> generalCouponMap = new HashMap<>();
        Map<Double, CouponVO> specialAreaMap = new HashMap<>();
        for (CouponVO couponVO : couponVOList) {
            if (isGeneralAndSpecialAreaCoupon(couponVO)) {
                if (couponVO.couponTemplate.couponUseType == ApiConstants.CouponUseType.通用券.type) {
                    if (canPut(couponVO, generalCouponMap)) {
                        generalCouponMap.put(couponVO.useOrderAmountFrom, couponVO);
                    }
                } else {
                    if (isCurrentSpecialArea(areaPathId, couponVO) && canPut(couponVO, specialAreaMap)) {
                        specialAreaMap.put(couponVO.useOrderAmountFrom, couponVO);
                    }
                }
            }
        }
        // The third slot is null, and getCanUseCoupons does not read it.
        return new Object[]{generalCouponMap, specialAreaMap, null};
    }

    /**
     * The unchecked casts depend on slot 0 holding the general map and slot 1 the special-area
     * map.
     */
    private static List<CouponVO> getCanUseCoupons(Object[] objsCoupons) {
        Map<Double, CouponVO> generalCouponMap = (Map<Double, CouponVO>) objsCoupons[0];
        Map<Double, CouponVO> specialAreaMap = (Map<Double, CouponVO>) objsCoupons[1];
        List<CouponVO> canUseCoupons = new ArrayList<>();
        // When both maps have entries, a special-area coupon wins over a general one at the same
        // threshold. For example, area thresholds {100} and general thresholds {100, 200} give the
        // area 100 coupon and the general 200 coupon. If either map is empty, the result is simply
        // the other map's coupons.
        if (!specialAreaMap.isEmpty() && !generalCouponMap.isEmpty()) {
            canUseCoupons = addAllCoupons(specialAreaMap, canUseCoupons);
            for (Map.Entry<Double, CouponVO> entry : generalCouponMap.entrySet()) {
                if (!specialAreaMap.containsKey(entry.getValue().useOrderAmountFrom)) {
                    canUseCoupons.add(entry.getValue());
                }
            }
        } else {
            canUseCoupons = addAllCoupons(specialAreaMap, canUseCoupons);
            canUseCoupons = addAllCoupons(generalCouponMap, canUseCoupons);
        }
        // HashMap iteration order is unspecified, so the result is sorted to give a fixed
        // threshold, expiry and amount order.
        Collections.sort(canUseCoupons, new CouponCompareByMuityFilters());
        return canUseCoupons;
    }

    /**
     * Adds every value of the given map to the list passed in and returns that same list. It is
     * used for both kinds of map.
     */
    private static List<CouponVO> addAllCoupons(Map<Double, CouponVO> specialAreaMap, List<CouponVO> canUseCoupons) {
        for (Map.Entry<Double, CouponVO> entry : specialAreaMap.entrySet()) {
            canUseCoupons.add(entry.getValue());
        }
        return canUseCoupons;
    }

    /**
     * 通用券和优惠券的提示
     */
    public static List<CouponVO> getSpecialCouponTips(Context context, String areaPathId) {
        // Returns null, not an empty list, when the context is null or the cache is empty. Callers
        // check for both.
        if (context != null) {
            // loadAllCouponList has already dropped coupons outside their effective and expiry
            // dates.
            List<CouponVO> couponList = CouponsLoadPresenter.getInstance().loadAllCouponList(context);
            if (couponList != null && !couponList.isEmpty()) {
                Object[] objsCoupons = getGeneralAndSpecialAreaCoupons(couponList, areaPathId);
                return getCanUseCoupons(objsCoupons);
            }
        }
        return null;
    }

    private static List<CouponVO> sortCoupon(List<CouponVO> couponList) {
        int temp = 0;
        int k = 0;
        int length = couponList.size();
        CouponVO couponTemp;
        for (int i = 0; i < length; i++) {
            k = i;
            for (int j = i + 1; j < length; j++)
                if ((couponList.get(j).useOrderAmountFrom < couponList.get(k).useOrderAmountFrom) ||

                        (couponList.get(j).useOrderAmountFrom == couponList.get(k).useOrderAmountFrom &&
                                couponList.get(j).couponTemplate.couponUseType == couponList.get(k).couponTemplate.couponUseType &&
                                couponList.get(j).amount > couponList.get(k).amount) ||

                        (couponList.get(j).useOrderAmountFrom == couponList.get(k).useOrderAmountFrom
                                && couponList.get(j).couponTemplate.couponUseType == 3
                                && couponList.get(k).couponTemplate.couponUseType != 3)
                        ) {
                    k = j;
                }
            temp = k;
            if (i != temp) {
                couponTemp = couponList.get(i);
                couponList.remove(i);
                couponList.set(i, couponList.get(temp));
                couponList.remove(temp);
                couponList.set(temp, couponTemp);
            }
        }
        return couponList;
    }

    /**
     * Copies each coupon's threshold and amount into YDatabase's CouponVO as reachAmount and
     * reduceAmount, and lets YDatabase build the hint text for columnId. Returns null for a null
     * or empty list.
     */
    private static String loadCouponTipsStr(List<CouponVO> specialCouponList, String columnId) {
        List<com.mirito.ydatabase.entity.CouponVO> couponlist = null;
        String couponTips = null;
        if (specialCouponList != null && !specialCouponList.isEmpty()) {
            couponlist = new ArrayList<>();
            for (CouponVO couponvo : specialCouponList) {
                com.mirito.ydatabase.entity.CouponVO couponVO = new com.mirito.ydatabase.entity.CouponVO();
                couponVO.reachAmount = couponvo.useOrderAmountFrom;
                couponVO.reduceAmount = couponvo.amount;
                couponlist.add(couponVO);
            }
            couponTips = YDatabase.getInstance().getDiscountHintFiltered(couponlist, columnId, false);
        }
        return couponTips;
    }

    /**
     * Gives only the minimum-order text. Coupons are not read.
     */
    public static String getCouponTipsTimelimitPromotion(Context context, PurchaseColumnListVO columnVO, double minBuyAmount, boolean byBrand, String brandName, String brandId) {
        double selectedAmount = 0.00d;
        if (selectedAmount <= 0.00d) {
            String[] selected = null;
            if (byBrand) {
                // In brand mode the totals come from brandId. Otherwise they come from the column,
                // or from a null id when columnVO is null.
                selected = YDatabase.getInstance().calculateTotalsByBrand(brandId, null);
            } else {
                selected = YDatabase.getInstance().calculateSelectedTotals((columnVO != null ? columnVO.columnId : null), false);
            }

            // The first element is taken as the selected amount. Any failure, including a null
            // array or non-numeric text, leaves it at 0.
            try {
                selectedAmount = Double.parseDouble(selected[0]);
            } catch (Exception ex) {
            }
        }
        String couponTips = "";
        // A minimum of 0 or less means there is no threshold, so the tip stays empty and no name
        // replacement happens.
        if (minBuyAmount <= 0.00d) {
            couponTips = "";
        } else {
            if (selectedAmount >= minBuyAmount) {
                couponTips = "已享受起送条件";
            } else {
                // For example, a minimum of 50 with 30.5 selected gives a minimum of 50 and a
                // remaining 19.5, each formatted by Tools.formatDouble.
                couponTips = "自营商品满" + Tools.formatDouble(minBuyAmount) + "元起送,还差"
                        + Tools.formatDouble(minBuyAmount - selectedAmount) + "元";
            }
            // In brand mode the placeholder becomes brandName. Otherwise it becomes the column
            // name, but only when isReplaceTipsName allows it.
            if (byBrand) {
                couponTips = couponTips.replace("自营商品", brandName);
            } else if (isReplaceTipsName(couponTips, columnVO)) {
                couponTips = couponTips.replace("自营商品", columnVO.columnName);
            }
        }
        return couponTips;
    }

    /**
     * 按栏目的起送金额获取优惠券提示
     */
    public static String getCouponTips(Context context, PurchaseColumnListVO columnVO) {
        GetAppSettingPresenter presenter = new GetAppSettingPresenter(context);
        // The minimum order amount comes from the app settings for this column, and the call is
        // always in column mode.
        double minBuyAmount = presenter.loadShopCartBottomMinBuyAmount(columnVO);
        return getCouponTips(context, columnVO, minBuyAmount, false, null, null);
    }

    public static String getCouponTips(Context context, PurchaseColumnListVO columnVO, double minBuyAmount, boolean byBrand, String brandName, String brandId) {
        double selectedAmount = 0.00d;
        if (selectedAmount <= 0.00d) {
            String[] selected = null;
            if (byBrand) {
                selected = YDatabase.getInstance().calculateTotalsByBrand(brandId, null);
            } else {
                selected = YDatabase.getInstance().calculateSelectedTotals((columnVO != null ? columnVO.columnId : null), false);
            }
            try {
                selectedAmount = Double.parseDouble(selected[0]);
            } catch (Exception ex) {
            }
        }
        String couponTips = "";
        // The column id is passed only in column mode. In brand mode it is null, so
        // isCurrentSpecialArea rejects every area coupon and only general coupons count.
        String columnId = !byBrand && columnVO != null ? columnVO.columnId : null;
        List<CouponVO> specialCouponList = getSpecialCouponTips(context, columnId);
        if (specialCouponList != null && !specialCouponList.isEmpty()) {
            // When coupons exist, the YDatabase discount hint is shown if there is no minimum or
            // the minimum is reached. Otherwise the shortfall text is shown, using the 购满 wording.
            if (minBuyAmount <= 0.00d) {
                couponTips = loadCouponTipsStr(specialCouponList, columnId);
            } else {
                if (selectedAmount >= minBuyAmount) {
                    couponTips = loadCouponTipsStr(specialCouponList, columnId);
                } else {
                    couponTips = "自营商品购满" + Tools.formatDouble(minBuyAmount) + "元起送,还差"
                            + Tools.formatDouble(minBuyAmount - selectedAmount) + "元";
                }
            }
        } else {
            if (minBuyAmount <= 0.00d) {
                // With no coupons and no minimum, the method returns the empty string before any
                // name replacement.
                return couponTips;
            } else {
                if (selectedAmount >= minBuyAmount) {
                    couponTips = "已享受起送条件";
                } else {
                    couponTips = "自营商品满" + Tools.formatDouble(minBuyAmount) + "元起送,还差"
                            + Tools.formatDouble(minBuyAmount - selectedAmount) + "元";
                }
            }
        }
        // Applied to every remaining branch, including the YDatabase hint. String.replace changes
        // only the places where the placeholder occurs.
        if (byBrand) {
            couponTips = couponTips.replace("自营商品", brandName);
        } else if (isReplaceTipsName(couponTips, columnVO)) {
            couponTips = couponTips.replace("自营商品", columnVO.columnName);
        }
        return couponTips;
    }

    public static String getCouponUseableProductTips(SearchProductsDatas productVO, double selectedAmount) {
        String couponTips = "";
        // A null product gives an empty string.
        if (productVO != null) {
            double buyAmount = productVO.mMinOrderMoney;
            if (productVO.couponType == ApiConstants.CouponType.抵用券.type) {
                // For 抵用券 the product's mMinOrderMoney is the threshold. For example, with a
                // threshold of 100, an amount of 20 and 80 selected, the text shows 100 and 20
                // with 20 still missing.
                if (selectedAmount - buyAmount >= 0) {
                    couponTips = "已满足优惠条件，下单可使用该券立减" + Tools.formatDouble(productVO.amount) + "元";
                } else {
                    couponTips = "以上商品满" + Tools.formatDouble(buyAmount) + "减" + Tools.formatDouble(productVO.amount) + ",还差" + Tools.formatDouble(Math.abs(selectedAmount - buyAmount)) + "元";
                }
            } else {
                // Other coupon types use mMinOrderMoney when it is positive. Otherwise the
                // threshold is fixed at 1: 0.4 selected shows 0.6 missing, and 0 or less gives the
                // fixed text with 1 missing.
                if (buyAmount > 0) {
                    if (selectedAmount - buyAmount < 0) {
                        couponTips = "以上商品满" + Tools.formatDouble(buyAmount) + "元获取指定赠品,还差" + Tools.formatDouble(Math.abs(selectedAmount - buyAmount)) + "元";
                    } else {
                        couponTips = "已满足优惠条件，下单可获赠指定赠品";
                    }
                } else {
                    if (selectedAmount >= 1) {
                        couponTips = "已满足优惠条件，下单可获赠指定赠品";
                    } else if (selectedAmount > 0 && selectedAmount < 1) {
                        couponTips = "以上商品满1元获取指定赠品,还差" + Tools.formatDouble(Math.abs(selectedAmount - 1)) + "元";
                    } else {
                        couponTips = "以上商品满1元获取赠品,还差1元";
                    }
                }
            }
        }
        return couponTips;
    }

    /**
     * Name replacement needs a non-empty tip, a non-null column and a non-empty columnName.
     */
    private static boolean isReplaceTipsName(String couponTips, PurchaseColumnListVO columnVO) {
        return !StringUtil.isEmpty(couponTips) && columnVO != null && !StringUtil.isEmpty(columnVO.columnName);
    }
}
