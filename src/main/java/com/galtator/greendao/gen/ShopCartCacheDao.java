/*
 * Maps ShopCartCache objects to rows of the SQLite table SHOP_CART_CACHE for greenDAO's
 * AbstractDao, keyed by a Long row id. The Properties ordinals 0 to 30 fix one column order that
 * createTable, both bindValues overloads and both readEntity methods share: ordinal n is bound as
 * statement parameter n + 1 and read from cursor column offset + n. AbstractDao drives the flow,
 * calling bindValues before it runs an insert or update, updateKeyAfterInsert with the new row id,
 * and readKey or readEntity while walking query cursors. createTable has to run on a database
 * before any other call touches the table.
 */
package com.galtator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mirito.ydatabase.entity.ShopCartCache;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SHOP_CART_CACHE".
 */
public class ShopCartCacheDao extends AbstractDao<ShopCartCache, Long> {

    /**
     * createTable and dropTable repeat this name as their own quoted literal rather than reading
     * this constant, so a rename has to change all three places together.
     */
    public static final String TABLENAME = "SHOP_CART_CACHE";

    /**
     * Properties of entity ShopCartCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {

        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. QueryBuilder conditions use the column name, so Id matches "_id". The ordinal has
         * to equal the column's position in createTable and the offset used by the cursor reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * String properties such as this one map to TEXT columns without NOT NULL, so a null field
         * is stored and read back as NULL.
         */
        public final static Property ProductSkuid = new Property(1, String.class, "productSkuid", false, "PRODUCT_SKUID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        /**
         * Primitive types such as double here mark NOT NULL columns, so these fields always have a
         * stored value and read back as numbers, never null.
         */
        public final static Property Price = new Property(3, double.class, "price", false, "PRICE");
        public final static Property WillInsertCount = new Property(4, int.class, "willInsertCount", false, "WILL_INSERT_COUNT");
        public final static Property ShopCarCount = new Property(5, int.class, "shopCarCount", false, "SHOP_CAR_COUNT");
        /**
         * The field is discount but the column is REDUCE_PRICE, so raw SQL or a column lookup must
         * use REDUCE_PRICE.
         */
        public final static Property Discount = new Property(6, double.class, "discount", false, "REDUCE_PRICE");
        /**
         * The field specQuantity is stored in the column SALE_SPEC_QUANTITY.
         */
        public final static Property SpecQuantity = new Property(7, int.class, "specQuantity", false, "SALE_SPEC_QUANTITY");
        public final static Property SaleSpecId = new Property(8, String.class, "saleSpecId", false, "SALE_SPEC_ID");
        public final static Property ShopCarId = new Property(9, String.class, "shopCarId", false, "SHOP_CAR_ID");
        public final static Property ProductType = new Property(10, int.class, "productType", false, "PRODUCT_TYPE");
        public final static Property SellingPriceUnit = new Property(11, String.class, "sellingPriceUnit", false, "SELLING_PRICE_UNIT");
        public final static Property TotalCount = new Property(12, int.class, "totalCount", false, "TOTAL_COUNT");
        public final static Property TotalAmount = new Property(13, double.class, "totalAmount", false, "TOTAL_AMOUNT");
        public final static Property CurrentEnvirment = new Property(14, int.class, "currentEnvirment", false, "CURRENT_ENVIRMENT");
        public final static Property CompanyId = new Property(15, String.class, "companyId", false, "COMPANY_ID");
        public final static Property SourceId = new Property(16, String.class, "sourceId", false, "SOURCE_ID");
        /**
         * Boxed Boolean and Integer types at ordinals 17, 19, 20, 21 and 22 mark INTEGER columns
         * that accept NULL, giving these fields a third "unset" state besides their values.
         */
        public final static Property IsUseCoupon = new Property(17, Boolean.class, "isUseCoupon", false, "IS_USE_COUPON");
        /**
         * The field categoryId is stored in the column COLUMN_ID, which is the name a raw query
         * has to use.
         */
        public final static Property CategoryId = new Property(18, String.class, "categoryId", false, "COLUMN_ID");
        public final static Property SaleMode = new Property(19, Integer.class, "saleMode", false, "SALE_MODE");
        public final static Property UnpackSale = new Property(20, Boolean.class, "unpackSale", false, "UNPACK_SALE");
        public final static Property LeastAmount = new Property(21, Boolean.class, "leastAmount", false, "LEAST_AMOUNT");
        /**
         * The field deleted is stored in the column IS_DELETE, as a nullable 1/0 INTEGER.
         */
        public final static Property Deleted = new Property(22, Boolean.class, "deleted", false, "IS_DELETE");
        /**
         * checked, sellable and combo use primitive boolean, so their columns are NOT NULL and
         * hold only 1 or 0.
         */
        public final static Property Checked = new Property(23, boolean.class, "checked", false, "CHECKED");
        public final static Property Sellable = new Property(24, boolean.class, "sellable", false, "SELLABLE");
        public final static Property Combo = new Property(25, boolean.class, "combo", false, "COMBO");
        public final static Property MinBuyCount = new Property(26, int.class, "minBuyCount", false, "MIN_BUY_COUNT");
        public final static Property ProductInfo = new Property(27, String.class, "productInfo", false, "PRODUCT_INFO");
        public final static Property OriginalPrice = new Property(28, double.class, "originalPrice", false, "ORIGINAL_PRICE");
        public final static Property SpecInfo = new Property(29, String.class, "specInfo", false, "SPEC_INFO");
        public final static Property BrandWrapper = new Property(30, String.class, "brandWrapper", false, "BRAND_WRAPPER");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession handed to AbstractDao.
     */
    public ShopCartCacheDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the DaoSession on to AbstractDao along with the config.
     */
    public ShopCartCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "SHOP_CART_CACHE"
        // (, so a repeat call leaves an existing table and its rows alone. With false, SQLite
        // raises an error if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must follow the Properties ordinals. NOT NULL is set exactly on the
        // columns backed by primitive fields, while TEXT and boxed-type columns accept NULL.
        // AUTOINCREMENT on _id lets SQLite choose the key whenever an insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_CART_CACHE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PRODUCT_SKUID\" TEXT," + // 1: productSkuid
                "\"USER_ID\" TEXT," + // 2: userId
                "\"PRICE\" REAL NOT NULL ," + // 3: price
                "\"WILL_INSERT_COUNT\" INTEGER NOT NULL ," + // 4: willInsertCount
                "\"SHOP_CAR_COUNT\" INTEGER NOT NULL ," + // 5: shopCarCount
                "\"REDUCE_PRICE\" REAL NOT NULL ," + // 6: reducePrice
                "\"SALE_SPEC_QUANTITY\" INTEGER NOT NULL ," + // 7: saleSpecQuantity
                "\"SALE_SPEC_ID\" TEXT," + // 8: saleSpecId
                "\"SHOP_CAR_ID\" TEXT," + // 9: shopCarId
                "\"PRODUCT_TYPE\" INTEGER NOT NULL ," + // 10: productType
                "\"SELLING_PRICE_UNIT\" TEXT," + // 11: sellingPriceUnit
                "\"TOTAL_COUNT\" INTEGER NOT NULL ," + // 12: totalCount
                "\"TOTAL_AMOUNT\" REAL NOT NULL ," + // 13: totalAmount
                "\"CURRENT_ENVIRMENT\" INTEGER NOT NULL ," + // 14: currentEnvirment
                "\"COMPANY_ID\" TEXT," + // 15: companyId
                "\"SOURCE_ID\" TEXT," + // 16: sourceId
                "\"IS_USE_COUPON\" INTEGER," + // 17: isUseCoupon
                "\"COLUMN_ID\" TEXT," + // 18: columnId
                "\"SALE_MODE\" INTEGER," + // 19: saleMode
                "\"UNPACK_SALE\" INTEGER," + // 20: unpackSale
                "\"LEAST_AMOUNT\" INTEGER," + // 21: leastAmount
                "\"IS_DELETE\" INTEGER," + // 22: deleted
                "\"CHECKED\" INTEGER NOT NULL ," + // 23: checked
                "\"SELLABLE\" INTEGER NOT NULL ," + // 24: sellable
                "\"COMBO\" INTEGER NOT NULL ," + // 25: combo
                "\"MIN_BUY_COUNT\" INTEGER NOT NULL ," + // 26: minBuyCount
                "\"PRODUCT_INFO\" TEXT," + // 27: productInfo
                "\"ORIGINAL_PRICE\" REAL NOT NULL ," + // 28: originalPrice
                "\"SPEC_INFO\" TEXT," + // 29: specInfo
                "\"BRAND_WRAPPER\" TEXT);"); // 30: brandWrapper
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the SQL is DROP TABLE IF EXISTS "SHOP_CART_CACHE" and a missing table
        // is no error; with false a missing table makes execSQL fail. Every stored row goes with
        // the table, and createTable must run again before the DAO is used.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_CART_CACHE\"";
        db.execSQL(sql);
    }

    /**
     * This binds the entity's fields as parameters 1 to 31 in column order. It must stay identical
     * to the SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ShopCartCache entity) {
        // The statement is reused from entity to entity. A null field skips its bind, so without
        // this clear the previous entity's value would stay in that slot and be written instead of
        // NULL.
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, so an insert writes NULL into _id and SQLite
        // assigns the next row id. An id that is already set is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String productSkuid = entity.getProductSkuid();
        if (productSkuid != null) {
            stmt.bindString(2, productSkuid);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        // Primitive fields are bound unconditionally, matching their NOT NULL columns; a price of
        // zero is stored as 0.0, not NULL.
        stmt.bindDouble(4, entity.getPrice());
        stmt.bindLong(5, entity.getWillInsertCount());
        stmt.bindLong(6, entity.getShopCarCount());
        stmt.bindDouble(7, entity.getDiscount());
        stmt.bindLong(8, entity.getSpecQuantity());

        String saleSpecId = entity.getSaleSpecId();
        if (saleSpecId != null) {
            stmt.bindString(9, saleSpecId);
        }

        String shopCarId = entity.getShopCarId();
        if (shopCarId != null) {
            stmt.bindString(10, shopCarId);
        }
        stmt.bindLong(11, entity.getProductType());

        String sellingPriceUnit = entity.getSellingPriceUnit();
        if (sellingPriceUnit != null) {
            stmt.bindString(12, sellingPriceUnit);
        }
        stmt.bindLong(13, entity.getTotalCount());
        stmt.bindDouble(14, entity.getTotalAmount());
        stmt.bindLong(15, entity.getCurrentEnvirment());

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(16, companyId);
        }

        String sourceId = entity.getSourceId();
        if (sourceId != null) {
            stmt.bindString(17, sourceId);
        }

        // A nullable Boolean is stored as 1 or 0 in an INTEGER column, and null stays NULL.
        // readEntity restores all three states.
        Boolean isUseCoupon = entity.getIsUseCoupon();
        if (isUseCoupon != null) {
            stmt.bindLong(18, isUseCoupon ? 1L : 0L);
        }

        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(19, categoryId);
        }

        // saleMode is an Integer, so a null value leaves parameter 20 NULL rather than storing 0.
        Integer saleMode = entity.getSaleMode();
        if (saleMode != null) {
            stmt.bindLong(20, saleMode);
        }

        Boolean unpackSale = entity.getUnpackSale();
        if (unpackSale != null) {
            stmt.bindLong(21, unpackSale ? 1L : 0L);
        }

        Boolean leastAmount = entity.getLeastAmount();
        if (leastAmount != null) {
            stmt.bindLong(22, leastAmount ? 1L : 0L);
        }

        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(23, deleted ? 1L : 0L);
        }
        // These three are primitive booleans, so they always bind 1 or 0; false becomes 0, never
        // NULL.
        stmt.bindLong(24, entity.getChecked() ? 1L : 0L);
        stmt.bindLong(25, entity.getSellable() ? 1L : 0L);
        stmt.bindLong(26, entity.getCombo() ? 1L : 0L);
        stmt.bindLong(27, entity.getMinBuyCount());

        String productInfo = entity.getProductInfo();
        if (productInfo != null) {
            stmt.bindString(28, productInfo);
        }
        stmt.bindDouble(29, entity.getOriginalPrice());

        String specInfo = entity.getSpecInfo();
        if (specInfo != null) {
            stmt.bindString(30, specInfo);
        }

        String brandWrapper = entity.getBrandWrapper();
        if (brandWrapper != null) {
            // Parameter 31 is the last one. Adding a column means extending Properties,
            // createTable, both bindValues overloads and both readEntity methods together, at
            // parameter 32 here.
            stmt.bindString(31, brandWrapper);
        }
    }

    /**
     * Android's SQLiteStatement offers the same bindLong, bindDouble, bindString and clearBindings
     * calls, so this body is the DatabaseStatement version with only the parameter type changed.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ShopCartCache entity) {
        // Cleared for the same reason as above: skipped null fields must not keep the previous
        // entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String productSkuid = entity.getProductSkuid();
        if (productSkuid != null) {
            stmt.bindString(2, productSkuid);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        stmt.bindDouble(4, entity.getPrice());
        stmt.bindLong(5, entity.getWillInsertCount());
        stmt.bindLong(6, entity.getShopCarCount());
        stmt.bindDouble(7, entity.getDiscount());
        stmt.bindLong(8, entity.getSpecQuantity());

        String saleSpecId = entity.getSaleSpecId();
        if (saleSpecId != null) {
            stmt.bindString(9, saleSpecId);
        }

        String shopCarId = entity.getShopCarId();
        if (shopCarId != null) {
            stmt.bindString(10, shopCarId);
        }
        stmt.bindLong(11, entity.getProductType());

        String sellingPriceUnit = entity.getSellingPriceUnit();
        if (sellingPriceUnit != null) {
            stmt.bindString(12, sellingPriceUnit);
        }
        stmt.bindLong(13, entity.getTotalCount());
        stmt.bindDouble(14, entity.getTotalAmount());
        stmt.bindLong(15, entity.getCurrentEnvirment());

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(16, companyId);
        }

        String sourceId = entity.getSourceId();
        if (sourceId != null) {
            stmt.bindString(17, sourceId);
        }

        Boolean isUseCoupon = entity.getIsUseCoupon();
        if (isUseCoupon != null) {
            stmt.bindLong(18, isUseCoupon ? 1L : 0L);
        }

        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(19, categoryId);
        }

        Integer saleMode = entity.getSaleMode();
        if (saleMode != null) {
            stmt.bindLong(20, saleMode);
        }

        Boolean unpackSale = entity.getUnpackSale();
        if (unpackSale != null) {
            stmt.bindLong(21, unpackSale ? 1L : 0L);
        }

        Boolean leastAmount = entity.getLeastAmount();
        if (leastAmount != null) {
            stmt.bindLong(22, leastAmount ? 1L : 0L);
        }

        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(23, deleted ? 1L : 0L);
        }
        stmt.bindLong(24, entity.getChecked() ? 1L : 0L);
        stmt.bindLong(25, entity.getSellable() ? 1L : 0L);
        stmt.bindLong(26, entity.getCombo() ? 1L : 0L);
        stmt.bindLong(27, entity.getMinBuyCount());

        String productInfo = entity.getProductInfo();
        if (productInfo != null) {
            stmt.bindString(28, productInfo);
        }
        stmt.bindDouble(29, entity.getOriginalPrice());

        String specInfo = entity.getSpecInfo();
        if (specInfo != null) {
            stmt.bindString(30, specInfo);
        }

        String brandWrapper = entity.getBrandWrapper();
        if (brandWrapper != null) {
            stmt.bindString(31, brandWrapper);
        }
    }

    /**
     * Reads only the _id column at the given offset and returns null when it is NULL. The offset
     * lets the row start after other columns the query selected first.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ShopCartCache readEntity(Cursor cursor, int offset) {
        // Arguments go to the ShopCartCache constructor in ordinal order 0 to 30, so this list
        // must match both the constructor's parameter order and the table's column order. Nullable
        // columns are checked with isNull to give null, while primitive columns are read directly
        // and rely on their NOT NULL constraints. Booleans come back as getShort != 0: a stored 1
        // gives true, 0 gives false, and any other nonzero value also gives true.
        ShopCartCache entity = new ShopCartCache(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // productSkuid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
                cursor.getDouble(offset + 3), // price
                cursor.getInt(offset + 4), // willInsertCount
                cursor.getInt(offset + 5), // shopCarCount
                cursor.getDouble(offset + 6), // discount
                cursor.getInt(offset + 7), // specQuantity
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // saleSpecId
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // shopCarId
                cursor.getInt(offset + 10), // productType
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // sellingPriceUnit
                cursor.getInt(offset + 12), // totalCount
                cursor.getDouble(offset + 13), // totalAmount
                cursor.getInt(offset + 14), // currentEnvirment
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // companyId
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // sourceId
                cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // isUseCoupon
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // categoryId
                cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // saleMode
                cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0, // unpackSale
                cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0, // leastAmount
                cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0, // deleted
                cursor.getShort(offset + 23) != 0, // checked
                cursor.getShort(offset + 24) != 0, // sellable
                cursor.getShort(offset + 25) != 0, // combo
                cursor.getInt(offset + 26), // minBuyCount
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // productInfo
                cursor.getDouble(offset + 28), // originalPrice
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // specInfo
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30) // brandWrapper
        );
        // The entity is returned unattached here; AbstractDao decides whether to cache it under
        // the key readKey extracts.
        return entity;
    }

    /**
     * Refreshes an existing instance in place through its setters, using the same offsets as the
     * constructor form, so any reference already held to that object sees the reloaded values.
     */
    @Override
    public void readEntity(Cursor cursor, ShopCartCache entity, int offset) {
        // A NULL _id sets the id to null, which makes hasKey report false for this entity
        // afterwards.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductSkuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPrice(cursor.getDouble(offset + 3));
        entity.setWillInsertCount(cursor.getInt(offset + 4));
        entity.setShopCarCount(cursor.getInt(offset + 5));
        entity.setDiscount(cursor.getDouble(offset + 6));
        entity.setSpecQuantity(cursor.getInt(offset + 7));
        entity.setSaleSpecId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setShopCarId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setProductType(cursor.getInt(offset + 10));
        entity.setSellingPriceUnit(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTotalCount(cursor.getInt(offset + 12));
        entity.setTotalAmount(cursor.getDouble(offset + 13));
        entity.setCurrentEnvirment(cursor.getInt(offset + 14));
        entity.setCompanyId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSourceId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // A stored 1 sets Boolean.TRUE, 0 sets Boolean.FALSE and NULL sets null, reversing the
        // binding in bindValues; for example, IS_USE_COUPON = 1 yields true.
        entity.setIsUseCoupon(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setCategoryId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSaleMode(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setUnpackSale(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
        entity.setLeastAmount(cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0);
        entity.setDeleted(cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0);
        // No isNull check here, since CHECKED, SELLABLE and COMBO are NOT NULL columns.
        entity.setChecked(cursor.getShort(offset + 23) != 0);
        entity.setSellable(cursor.getShort(offset + 24) != 0);
        entity.setCombo(cursor.getShort(offset + 25) != 0);
        entity.setMinBuyCount(cursor.getInt(offset + 26));
        entity.setProductInfo(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setOriginalPrice(cursor.getDouble(offset + 28));
        entity.setSpecInfo(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        // Offset 30 is the last column; a new column would be read at offset + 31, both here and
        // in the constructor form.
        entity.setBrandWrapper(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
    }

    /**
     * AbstractDao passes in the row id SQLite assigned to the insert. Storing it in the entity
     * lets a later update or delete address the same row; for example, inserting into a freshly
     * created table with id null gives rowId 1, and getId() then returns 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(ShopCartCache entity, long rowId) {
        // setId receives the primitive rowId boxed into a Long, so after this the entity's id is
        // never null.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for one whose id was never set, so a null result
     * cannot tell those two cases apart.
     */
    @Override
    public Long getKey(ShopCartCache entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this calls getId on entity directly, so the entity passed in must not be
     * null. It returns false until an id is set, either by the caller or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(ShopCartCache entity) {
        return entity.getId() != null;
    }

    /**
     * Always returns true, with no per-entity condition, marking ShopCartCache to AbstractDao as
     * an updatable entity type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
