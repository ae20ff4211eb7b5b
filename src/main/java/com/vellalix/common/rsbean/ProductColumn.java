/*
 * Models one product zone with its products and builds position ranges for a sectioned product
 * list. getProducts refreshes each product's price and display state on every call, and
 * getProductColumns keeps only the zones that have products. getColumnNames turns zones into
 * GroupName ranges by padding odd product counts to even and adding a fixed number of extra rows
 * per zone. Each zone's range starts right after the previous one ends.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.model.GroupName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductColumn implements Serializable {
    private static final long serialVersionUID = -6008892414514527065L;

    public String columnId;
    /**
     * 专区名称
     */
    public String columnName;

    /**
     * 专区所属HomeExtension的类型
     * @see ApiConstants.HomeExtensionType
     */
    public int columnType;

    /**
     * 专区图标地址,空表示没有图标
     */
    public String columnIconUrl;

    /**
     * 跳转方式:0专区，1产品
     */
    public int skipMethod;

    /**
     * 跳转分类ID,产品专区默认全产品 ApiConstants.PRODUCT_ALL_ID
     */
    public String skipCategoryId;


    /**
     * 专区id
     */
    public String specialAreaId;

    /**
     * 专区产品
     */
    public List<ProductSkuVO> products;

    /**
     * 获取该专区下的产品列表
     *
     */
    public List<ProductSkuVO> getProducts() {
        // Returns null rather than an empty list when there are no products; getProductColumns
        // uses that null to drop empty zones.
        if (products == null || products.isEmpty()) {
            return null;
        }

        // Each call mutates every product through updatePriceData and updateShow(true, false), so
        // repeated calls repeat that work.
        for (ProductSkuVO skuVO : products) {
            skuVO.updatePriceData();
            skuVO.updateShow(true, false);
        }

        return products;
    }

    /**
     * 获取有数据的专区：默认专区需要数据
     *
     * @param productColumns
     * @return
     */
    public static List<ProductColumn> getProductColumns(List<ProductColumn> productColumns) {
        // A null or empty input gives null, while a non-empty input with no stocked zone gives an
        // empty list.
        if (productColumns == null || productColumns.isEmpty()) {
            return null;
        }

        List<ProductColumn> result = new ArrayList<>();
        for (ProductColumn column : productColumns) {
            // Also refreshes the price and display state of each checked zone's products as a side
            // effect of getProducts.
            if (column.getProducts() != null) {
                result.add(column);
            }
        }
        return result;
    }

    /**
     * 生成专区名称
     *
     * @param productColumns
     * @return
     */
    public static List<GroupName> getColumnNames(List<ProductColumn> productColumns) {
        // Numbering starts at position 1 with no extra rows per zone.
        return getColumnNames(productColumns, 0, 0);
    }

    /**
     * 生成专区开始结束位置信息
     *
     * @param productColumns
     * @param startIndex
     * @return
     */
    public static List<GroupName> getColumnNames(List<ProductColumn> productColumns, int startIndex, int extras) {
        // Positions are 1-based and contiguous. For example, startIndex 0, extras 1 and zones of 3
        // and 4 products give 1..5 for the first zone (3 padded to 4, plus 1) and 6..10 for the
        // second.
        List<GroupName> result = null;
        if (productColumns == null || productColumns.isEmpty()) {
            return result;
        }

        result = new ArrayList<>();
        int position = startIndex;
        for (ProductColumn column : productColumns) {
            GroupName groupName = new GroupName();
            groupName.name = column.columnName;
            groupName.columnType = column.columnType;
            groupName.startPosition = position + 1;
            // Reads the raw products field, not getProducts, so a zone whose products is null
            // throws NullPointerException in getProductAndMoreCount.
            int productCount = getProductAndMoreCount(column.products);
            // With an empty product list and extras 0, the end comes out one below the start.
            groupName.endPosition = groupName.startPosition + productCount + extras - 1;
            groupName.categoryId = column.skipCategoryId;
            result.add(groupName);

            position = groupName.endPosition;
        }

        return result;
    }

    private static int getProductAndMoreCount(List<ProductSkuVO> productSkuVOs) {
        // Rounds an odd count up to the next even number, e.g. 3 gives 4 and 4 stays 4.
        int result = productSkuVOs.size();
        return result % 2 == 1 ? result + 1 : result;
    }

    /**
     * 所有产品专区
     * @param name
     * @return
     */
    public static PurchaseColumnListVO varyToPurchaseColumn(String name) {
        return new PurchaseColumnListVO(name);
    }

    @Override
    public String toString() {
        // Leaves out skipCategoryId and specialAreaId.
        return "ProductColumn{" +
                "columnIconUrl='" + columnIconUrl + '\'' +
                ", columnId='" + columnId + '\'' +
                ", columnName='" + columnName + '\'' +
                ", columnType=" + columnType +
                ", products=" + products +
                ", skipMethod=" + skipMethod +
                '}';
    }

    /**
     * The method values 0 and 1 match the codes listed on skipMethod.
     */
    public enum SkipMethod {
        /**
         * 跳转类型
         */
        跳转专区(0),
        跳转产品详情(1);

        public int method;

        SkipMethod(int method) {
            this.method = method;
        }
    }


}
