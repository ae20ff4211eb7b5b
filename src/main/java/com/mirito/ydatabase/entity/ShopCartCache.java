/*
 * Plain row object for the cart cache: each field is private with one getter and one setter, none
 * of which checks, rounds or converts what it is given. The no-argument constructor leaves numbers
 * at zero, strings and boxed fields null, and checked and sellable true from their initialisers;
 * the full constructor takes every field in declaration order and overwrites those two flags with
 * its arguments.
 */
package com.mirito.ydatabase.entity;

/**
 * One cached cart line (table SHOP_CART_CACHE, see ShopCartCacheDao), kept per user and server
 * environment. New lines are checked and sellable until told otherwise.
 */
public class ShopCartCache {
    /**
     * Boxed so a row not yet stored can carry null.
     */
    private Long id;
    private String productSkuid;
    private String userId;
    /**
     * Unit price before discount; with a price of 10.0 and a discount of 2.0, the totals work from
     * 8.0 per unit.
     */
    private double price;
    /** count changed locally and not yet synced with the server cart (may be negative) */
    private int willInsertCount;
    /** count the server cart holds */
    private int shopCarCount;
    /** price reduction per unit, taken off price in the totals */
    private double discount;
    /** units in one sale spec; totals multiply by it */
    private int specQuantity;
    private String saleSpecId;
    private String shopCarId;
    private int productType;
    private String sellingPriceUnit;
    /**
     * Stored as given; nothing in this class recomputes totalCount or totalAmount when price,
     * counts or discount change.
     */
    private int totalCount;
    private double totalAmount;
    /** server environment the row belongs to */
    private int currentEnvirment;
    private String companyId;
    private String sourceId;
    /**
     * This field and the other Boolean and Integer fields are boxed, so null means not set, and
     * unboxing a null one, as in if (row.getDeleted()), throws NullPointerException.
     */
    private Boolean isUseCoupon;
    /** groups rows of one sku (special area); YDatabase defaults it to the sku */
    private String categoryId;
    /**
     * Boxed like the Boolean fields, so a row may carry no sale mode at all.
     */
    private Integer saleMode;
    private Boolean unpackSale;
    private Boolean leastAmount;
    /** marked for removal by YDatabase.markDeleted */
    private Boolean deleted;
    /**
     * Defaults to true only through this initialiser; the full constructor replaces both values.
     */
    private boolean checked = true;
    private boolean sellable = true;
    /**
     * Defaults to false, unlike checked and sellable.
     */
    private boolean combo;
    /**
     * Only stored; no setter here holds the counts at or above it.
     */
    private int minBuyCount;
    private String productInfo;
    /**
     * Kept apart from price; nothing here ties one to the other.
     */
    private double originalPrice;
    private String specInfo;
    private String brandWrapper;

    /**
     * Used for rows built field by field through the setters.
     */
    public ShopCartCache() {
    }

    /**
     * Assigns each argument to the field of the same name with no checks. Many neighbouring
     * parameters share a type (price and discount are both double, and the count ints sit
     * together), so a call with two swapped arguments still compiles and stores wrong values.
     */
    public ShopCartCache(Long id, String productSkuid, String userId, double price, int willInsertCount, int shopCarCount, double discount, int specQuantity, String saleSpecId, String shopCarId, int productType, String sellingPriceUnit, int totalCount, double totalAmount, int currentEnvirment, String companyId, String sourceId, Boolean isUseCoupon, String categoryId, Integer saleMode, Boolean unpackSale, Boolean leastAmount, Boolean deleted, boolean checked, boolean sellable, boolean combo, int minBuyCount, String productInfo, double originalPrice, String specInfo, String brandWrapper) {
        this.id = id;
        this.productSkuid = productSkuid;
        this.userId = userId;
        this.price = price;
        this.willInsertCount = willInsertCount;
        this.shopCarCount = shopCarCount;
        this.discount = discount;
        this.specQuantity = specQuantity;
        this.saleSpecId = saleSpecId;
        this.shopCarId = shopCarId;
        this.productType = productType;
        this.sellingPriceUnit = sellingPriceUnit;
        this.totalCount = totalCount;
        this.totalAmount = totalAmount;
        this.currentEnvirment = currentEnvirment;
        this.companyId = companyId;
        this.sourceId = sourceId;
        this.isUseCoupon = isUseCoupon;
        this.categoryId = categoryId;
        this.saleMode = saleMode;
        this.unpackSale = unpackSale;
        this.leastAmount = leastAmount;
        this.deleted = deleted;
        this.checked = checked;
        this.sellable = sellable;
        this.combo = combo;
        this.minBuyCount = minBuyCount;
        this.productInfo = productInfo;
        this.originalPrice = originalPrice;
        this.specInfo = specInfo;
        this.brandWrapper = brandWrapper;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProductSkuid() {
        return productSkuid;
    }

    public void setProductSkuid(String productSkuid) {
        this.productSkuid = productSkuid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getWillInsertCount() {
        return willInsertCount;
    }

    public void setWillInsertCount(int willInsertCount) {
        this.willInsertCount = willInsertCount;
    }

    public int getShopCarCount() {
        return shopCarCount;
    }

    public void setShopCarCount(int shopCarCount) {
        this.shopCarCount = shopCarCount;
    }

    public double getDiscount() {
        return discount;
    }

    /**
     * Takes any double, including one above price; nothing here rejects it.
     */
    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getSpecQuantity() {
        return specQuantity;
    }

    /**
     * Zero is accepted; since totals multiply by it, a row with 0 here totals 0.
     */
    public void setSpecQuantity(int specQuantity) {
        this.specQuantity = specQuantity;
    }

    public String getSaleSpecId() {
        return saleSpecId;
    }

    public void setSaleSpecId(String saleSpecId) {
        this.saleSpecId = saleSpecId;
    }

    public String getShopCarId() {
        return shopCarId;
    }

    public void setShopCarId(String shopCarId) {
        this.shopCarId = shopCarId;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getSellingPriceUnit() {
        return sellingPriceUnit;
    }

    public void setSellingPriceUnit(String sellingPriceUnit) {
        this.sellingPriceUnit = sellingPriceUnit;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getCurrentEnvirment() {
        return currentEnvirment;
    }

    /**
     * Changing it moves the row to another environment's set of rows.
     */
    public void setCurrentEnvirment(int currentEnvirment) {
        this.currentEnvirment = currentEnvirment;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * Returns the boxed value, which is null when never set.
     */
    public Boolean getIsUseCoupon() {
        return isUseCoupon;
    }

    public void setIsUseCoupon(Boolean isUseCoupon) {
        this.isUseCoupon = isUseCoupon;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getSaleMode() {
        return saleMode;
    }

    public void setSaleMode(Integer saleMode) {
        this.saleMode = saleMode;
    }

    public Boolean getUnpackSale() {
        return unpackSale;
    }

    public void setUnpackSale(Boolean unpackSale) {
        this.unpackSale = unpackSale;
    }

    public Boolean getLeastAmount() {
        return leastAmount;
    }

    public void setLeastAmount(Boolean leastAmount) {
        this.leastAmount = leastAmount;
    }

    /**
     * Returns null, not false, for a row that was never marked.
     */
    public Boolean getDeleted() {
        return deleted;
    }

    /**
     * Accepts null as well as true and false; null reads back as null.
     */
    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * A primitive getter, so unlike getDeleted it never returns null.
     */
    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean getSellable() {
        return sellable;
    }

    /**
     * Setting false does not touch checked; the two flags are independent here.
     */
    public void setSellable(boolean sellable) {
        this.sellable = sellable;
    }

    public boolean getCombo() {
        return combo;
    }

    public void setCombo(boolean combo) {
        this.combo = combo;
    }

    public int getMinBuyCount() {
        return minBuyCount;
    }

    public void setMinBuyCount(int minBuyCount) {
        this.minBuyCount = minBuyCount;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getSpecInfo() {
        return specInfo;
    }

    public void setSpecInfo(String specInfo) {
        this.specInfo = specInfo;
    }

    public String getBrandWrapper() {
        return brandWrapper;
    }

    /**
     * A new column needs a field, a getter and setter pair, and a parameter at the matching
     * position in the full constructor.
     */
    public void setBrandWrapper(String brandWrapper) {
        this.brandWrapper = brandWrapper;
    }
}
