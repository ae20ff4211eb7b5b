/*
 * Turns the server's cart SKU list into display rows grouped under header rows. parse gives each
 * item a group key: cooperative-mode items use their company ID, and all other items use one of
 * two fixed labels, picked by isCollectDepositProduct. Each group gets a header row from the
 * two-argument constructor, followed by child rows from the four-argument constructor, which may
 * force a row to not-selectable. The static unchecked_product and unchecked_company lists are
 * shared by every call and set the starting selection of child and header rows. After grouping,
 * parse orders the groups, fills gather counts and restores per-group edit flags from the previous
 * local list.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.tools.ActiveStateUtil;
import com.vellalix.common.tools.ApiConstants;
import com.alvovo.tools.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 购物车商品
 * <p>
 * select：点击选中（选中/未选中/不可选）<br>
 * groupId：按照商家ID分类，一到多<br>
 * groupName：按照商家名称分类，一到多
 */
public class ShopCarSkuVO extends ShopCarProductSkuVO {

    /**
     * 未选中的商品（购物车ID）列表
     */
    public static List<String> unchecked_product = new ArrayList<String>();

    /**
     * 未选中的商家分组列表
     */
    public static List<String> unchecked_company = new ArrayList<String>();

    /**
     * The selectType field holds one of these codes: 0 selected, 1 unselected, 2 not selectable.
     * The four-argument constructor can replace the caller's code with 2.
     */
    public enum SelectType {
        选中(0), 未选中(1), 不可选(2);

        public int type;

        private SelectType(int type) {
            this.type = type;
        }
    }

    /**
     * parse compares editState with 编辑全部's name(); any other string, 完成 included, is treated as
     * the finished state.
     */
    public enum EditTextEnum {
        编辑全部, 完成;
    }

    /**
     * Holds a SelectType.type code, not the enum itself.
     */
    public int selectType;

    public String groupId;// 分组ID

    public String groupName; // 分组名字

    /**
     * parse copies this flag and showBuyCount from a previous local row with the same groupName,
     * otherwise sets both from editState.
     */
    public boolean hideGroupEdit; // 隐藏组编辑（编辑完成/编辑全部）

    public boolean showBuyCount; // 是否显示购买数量

    /**
     * Child row constructor. It copies the SKU through the superclass, then reads the purchase
     * limit from the first tag whose tagType equals the 限购 type; a null or empty tag value means
     * no limit (Integer.MAX_VALUE).
     */
    public ShopCarSkuVO(int selectType, String groupId, String groupName, ShopCarProductSkuVO productSku) {
        super(productSku);
        // Provisional value; every branch below assigns selectType again.
        this.selectType = selectType;
        int limitSales = Integer.MAX_VALUE;

        if (productSku.productTags != null && productSku.productTags.size() > 0) {
            for (ProductTagItemVO tt : productSku.productTags) {
                if (tt.tagType == ApiConstants.ProductTagType.限购.tagType) {
                    // The break keeps only the first limit tag. new Integer throws
                    // NumberFormatException for a value that is not an integer.
                    limitSales = StringUtil.isEmpty(tt.value) ? Integer.MAX_VALUE : new Integer(tt.value);
                    break;
                }
            }
        }
        // Example: a tag value of "0" or "-3" gives limitSales ≤ 0, so the row becomes 2 even if
        // the caller passed 0 (selected).
        if (limitSales <= 0) { // 限购数不大于0，不可选
            this.selectType = SelectType.不可选.type;
        } else {
            // Reached only when the limit is positive. A discarded sale spec also forces 2;
            // otherwise the caller's code is kept.
            if (saleSpecState == ApiConstants.SaleSpecStatus.废弃.status) { // 废弃状态不可选
                this.selectType = SelectType.不可选.type;
            } else {
                this.selectType = selectType;
            }
        }
        this.groupId = groupId;
        this.groupName = groupName;
    }

    /**
     * Header row constructor. It uses the superclass no-argument constructor and copies only the
     * fields that grouping and isSelfShop read. It does not assign shopCartId, which is the field
     * isParent tests.
     */
    public ShopCarSkuVO(int selectType, ShopCarProductSkuVO productSku) {
        this.selectType = selectType;
        this.groupId = productSku.companyId;
        this.groupName = productSku.companyName;
        this.saleMode = productSku.saleMode;
        this.stockState = productSku.stockState;
        this.depositAmount = productSku.depositAmount;

        // Uses the same key choice as parse, so a header's groupId equals the map key it is stored
        // under. Example: a non-cooperative deposit item gets the deposit-presale label, while a
        // cooperative item keeps its company ID and name.
        if (ApiConstants.ProductSaleMode.合作.model != productSku.saleMode) { // 非合作商品归入易久批分组
            if (productSku.isCollectDepositProduct()) {
                groupId = "易久批预售(需付订金)";
                groupName = "易久批预售(需付订金)";
            } else {
                groupId = "易久批";
                groupName = "易久批";
            }
        }
    }

    /**
     * 没有购物车ID的为分组父级
     *
     * @return
     */
    public boolean isParent() {
        return shopCartId == null;
    }

    /**
     * 父级、非合作商品，且不是需付订金的预售商品时为易久批自营
     *
     * @return
     */
    public boolean isSelfShop() {

        // Example: a header whose stockState is 预售 but whose depositAmount is 0 still counts as
        // self-operated; with depositAmount 50 it does not.
        return isParent()
                && saleMode != ApiConstants.ProductSaleMode.合作.model
                && (stockState != ApiConstants.StockState.预售.state || !(depositAmount > 0));
    }

    /**
     * Always returns a new list. A null or empty serverList returns an empty list before the
     * static lists are read. editState and localList affect only the showBuyCount and
     * hideGroupEdit flags at the end; gatherOrderItems may be null.
     */
    public static List<ShopCarSkuVO> parse(final String editState, final List<ShopCarSkuVO> localList,
                                           final List<ShopCarProductSkuVO> serverList, List<GatherOrderItemVO> gatherOrderItems) {
        List<ShopCarSkuVO> results;
        if (serverList == null || serverList.size() == 0) {
            results = new ArrayList<>();
            return results;
        }
        results = new ArrayList<>();
        // Group key to rows: the header at index 0, then children in serverList order.
        Map<String, List<ShopCarSkuVO>> parentMap = new HashMap<>();

        //分类目录 begin
        for (ShopCarProductSkuVO p : serverList) { //分类

            ShopCarSkuVO carSku;
            //父级分组的key
            String pid;

            // These key rules must match the header constructor and the label checks in the
            // ordering loop below, or groups would not be placed first or second.
            if (ApiConstants.ProductSaleMode.合作.model != p.saleMode) { //易久批 和 易久批（预售，需付订金）
                if (p.isCollectDepositProduct()) {//需要付订金
                    pid = "易久批预售(需付订金)";
                } else {
                    pid = "易久批";
                }
            } else { //商家
                pid = p.companyId;
            }

            List<ShopCarSkuVO> parentList = parentMap.get(pid);
            // The first item of a group creates its header. The header starts selected unless its
            // key is in unchecked_company.
            if (parentList == null) {
                parentList = new ArrayList<>();
                if (unchecked_company.contains(pid)) {
                    parentList.add(new ShopCarSkuVO(SelectType.未选中.type, p)); //父级.
                } else {
                    parentList.add(new ShopCarSkuVO(SelectType.选中.type, p)); //父级.
                }
            }

            // 合作商家
            if (ApiConstants.ProductSaleMode.合作.model == p.saleMode) {
                // A child starts selected unless its cart ID is in unchecked_product; the
                // constructor may still force code 2.
                if (unchecked_product.contains(p.shopCartId)) {
                    carSku = new ShopCarSkuVO(SelectType.未选中.type, p.companyId, p.companyName, p); //子级.
                } else {
                    carSku = new ShopCarSkuVO(SelectType.选中.type, p.companyId, p.companyName, p); //子级.
                }
                // 易久批
            } else {
                if (p.isCollectDepositProduct()) {//需要付订金


                    if (unchecked_product.contains(p.shopCartId)) {
                        carSku = new ShopCarSkuVO(SelectType.未选中.type, "易久批预售(需付订金)", "易久批预售(需付订金)", p); //子级.
                    } else {
                        carSku = new ShopCarSkuVO(SelectType.选中.type, "易久批预售(需付订金)", "易久批预售(需付订金)", p); //子级.
                    }

                } else {
                    if (unchecked_product.contains(p.shopCartId)) {
                        carSku = new ShopCarSkuVO(SelectType.未选中.type, "易久批", "易久批", p); //子级.
                    } else {
                        carSku = new ShopCarSkuVO(SelectType.选中.type, "易久批", "易久批", p); //子级.
                    }
                }
            }
            // Example: buyCount 2 with a minimum count of 6 becomes 6; a buyCount of 10 stays 10.
            final int limitSales = carSku.getMinCount();
            if (carSku.buyCount < limitSales) {
                carSku.buyCount = limitSales; // 购买数量小于起购数时，强制改为起购数。
            }
            parentList.add(carSku);

            // Needed only for a group's first item, whose new list is not in the map yet; later
            // puts store the same list again.
            parentMap.put(pid, parentList);
        }

        Iterator<String> it = parentMap.keySet().iterator();


        List<ShopCarSkuVO> others = new ArrayList<>();//易久批
        List<ShopCarSkuVO> mars = new ArrayList<>();//易久批 预售商品
        List<ShopCarSkuVO> carSkus = new ArrayList<>();//其他 常规商家

        // HashMap iteration order is unspecified. Only the two fixed labels get fixed places;
        // merchant groups follow in hash order, not in serverList order.
        while (it.hasNext()) { //易久批在前，预售其次，商家最后。
            String pName = it.next().toString();
            if (pName.equals("易久批")) {
                others.addAll(parentMap.get(pName));
            } else if (pName.equals("易久批预售(需付订金)")) {
                mars.addAll(parentMap.get(pName));
            } else {
                carSkus.addAll(parentMap.get(pName));
            }
        }
        results.addAll(others);
        results.addAll(mars);
        results.addAll(carSkus);

        // Compares every row's productSkuId with every gather item. When several gather items
        // share a SKU, the last one in gatherOrderItems sets gatherCount.
        if (gatherOrderItems != null) {
            for (ShopCarSkuVO skuVO : results) {
                for (GatherOrderItemVO gatherOrderItem : gatherOrderItems) {
                    if (skuVO.productSkuId != null && skuVO.productSkuId.equals(gatherOrderItem.productSkuId)) {
                        // 更新我的凑单数量
                        skuVO.gatherCount = gatherOrderItem.count;
                    }
                }
            }

        }
        //数据重新加载时，加载本地数据
        for (ShopCarSkuVO sku : results) {
            // The first same-groupName entry of localList decides each row, else the last entry. A
            // same-groupName entry copies its flags; any other entry applies the editState
            // default. An empty localList leaves the flags untouched.
            for (ShopCarSkuVO sku1 : localList) {
                if (sku.groupName.equals(sku1.groupName)) {
                    sku.showBuyCount = sku1.showBuyCount;
                    sku.hideGroupEdit = sku1.hideGroupEdit;
                    break;
                } else {
                    // Example: editState "完成" sets both flags to true, which shows buy counts and
                    // hides the group edit control.
                    if (editState.equals(EditTextEnum.编辑全部.name())) {
                        sku.showBuyCount = false;
                        sku.hideGroupEdit = false;
                    } else {
                        sku.showBuyCount = true;
                        sku.hideGroupEdit = true;
                    }
                }
            }
        }

        return results;
    }

    @Override
    public String toString() {
        return "ShopCarSkuVO{" +
                "selectType=" + selectType +
                ", groupId='" + groupId + '\'' +
                ", zoneName='" + groupName + '\'' +
                "} " + super.toString();
    }

    /**
     * True only when every check passes: stock not out, product not taken down, the activity for
     * date between beginDate and endDate neither not started nor ended, composite state not 已下架,
     * and sale spec not discarded. getActiveState is called twice with the same arguments.
     */
    public boolean canBuy(String date) {
        return stockState != ApiConstants.StockState.缺货.state //缺货
                && state != ApiConstants.ProductState.下架.state //商品下架
                && (ActiveStateUtil.getActiveState(date, beginDate, endDate) != ActiveStateUtil.ActiveState.未开始.state)//商品未开始活动
                && (ActiveStateUtil.getActiveState(date, beginDate, endDate) != ActiveStateUtil.ActiveState.已结束.state) //商品结束活动
                && (compositeState != ApiConstants.PublishState.已下架.type) //已下架
                && (saleSpecState != ApiConstants.SaleSpecStatus.废弃.status);//废弃
    }


}
