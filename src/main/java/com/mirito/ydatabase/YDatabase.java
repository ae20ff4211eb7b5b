/*
 * Stores shopping cart items as ShopCartCache rows through a greenDAO DaoSession, and every read
 * and write is limited to the static userId and environment that init sets. Callers get the shared
 * object with getInstance and must call init with a Context before anything reaches the database;
 * until then the database methods return early, return empty lists or return zero totals. Count
 * changes go through saveCount, which finds the row by SKU, sale spec, category, user and
 * environment and then updates it or inserts a new one. Pending changes sit in willInsertCount
 * beside the confirmed shopCarCount until onAddToShopCartSuccess merges them. Methods that change
 * data report fresh totals to an optional listener, and the coupon and discount hints build their
 * text from the same price arithmetic.
 */
package com.mirito.ydatabase;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.galtator.greendao.gen.DaoSession;
import com.galtator.greendao.gen.ShopCartCacheDao;
import com.mirito.ydatabase.entity.CouponVO;
import com.mirito.ydatabase.entity.ShopCartCache;
import com.mirito.ydatabase.tools.SaleMode;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 用途:购物车数据库操作工具
 */
public class YDatabase {

    /**
     * Log tag used by every Log.d and Log.e call in this class.
     */
    public static final String TAG = "YDatabase";

    /**
     * Holds the object that getInstance creates on its first call and returns on every later call.
     */
    public static YDatabase instance;

    /**
     * Mode for saveCount. The pending count is set to the caller's willInsertCount minus the
     * stored shopCarCount; it is not reduced in place.
     */
    public static final int MODE_DECREASE = 1;
    /**
     * 数量增
     */
    public static final int MODE_INCREASE = 2;
    /**
     * 数量设置
     */
    public static final int MODE_SET = 3;

    /**
     * 环境标识
     */
    public static int environment;

    /**
     * 用户id
     */
    public static String userId;
    /**
     * 上下文
     */
    private Context context;
    /**
     * 数据库操作类
     */
    private DaoSession daoSession;

    /**
     * Kept beside daoSession so getDeviceId can call it with the stored context.
     */
    private GreenDaoHelper daoHelper;

    /**
     * 获得此类的实例
     */
    public static YDatabase getInstance() {
        // Creates the object only on the first call. Every later call returns the same object, so
        // all callers share one session and one user and environment scope.
        if (instance == null) {
            instance = new YDatabase();
        }
        return instance;
    }

    /**
     * 初始化数据库
     */
    public void init(Context context, String userId, int environment) {
        // userId and environment are static, so setting them here changes the scope of every
        // query, insert and SQL delete in this class.
        this.userId = userId;
        this.environment = environment;
        this.context = context;
        // The session is built only once, on the first call with a non-null context. Later calls
        // still switch the user and environment but keep the same session. A null context leaves
        // daoSession null, so the data methods return early.
        if (context != null && daoSession == null) {
            daoHelper = new GreenDaoHelper(context);
            daoSession = daoHelper.getDaoSession(context);
        }
    }

    /**
     * Inserts a new copy of cache instead of the object passed in. The checked, sellable and
     * deleted flags are not copied, so they keep the entity's defaults. Only insertCacheList calls
     * this, and it sets userId and environment on cache first so the copied values scope the row.
     */
    private void saveNewCache(ShopCartCache cache) {

        // A null or empty SKU is logged and nothing is written. Unlike validateCache, this path
        // does not require saleSpecId or categoryId.
        if (cache == null || cache.getProductSkuid() == null
                || TextUtils.isEmpty(cache.getProductSkuid())) {
            Log.e(TAG, "ShopCartCache不能为空");
            return;
        }

        if (daoSession == null) {
            return;
        }
        Log.d(TAG, "新增 productSkuid=" + cache.getProductSkuid());
        ShopCartCache sc = new ShopCartCache();
        sc.setWillInsertCount(cache.getWillInsertCount());
        sc.setShopCarCount(cache.getShopCarCount());
        sc.setPrice(cache.getPrice());

        sc.setProductSkuid(cache.getProductSkuid());
        sc.setDiscount(cache.getDiscount());
        sc.setSpecQuantity(cache.getSpecQuantity());
        sc.setUserId(cache.getUserId());
        sc.setCombo(cache.getCombo());
        sc.setMinBuyCount(cache.getMinBuyCount());
        sc.setShopCarId(cache.getShopCarId());
        sc.setSaleSpecId(cache.getSaleSpecId());
        sc.setProductInfo(cache.getProductInfo());
        sc.setOriginalPrice(cache.getOriginalPrice());
        sc.setSpecInfo(cache.getSpecInfo());
        sc.setCurrentEnvirment(cache.getCurrentEnvirment());
        sc.setCategoryId(cache.getCategoryId());
        sc.setSourceId(cache.getSourceId());
        sc.setSaleMode(cache.getSaleMode());
        // A null brandWrapper is stored as an empty string, which is what calculateTotalsByBrand
        // compares against.
        sc.setBrandWrapper(cache.getBrandWrapper() == null ? "" : cache.getBrandWrapper());
        if (daoSession != null) {
            daoSession.getShopCartCacheDao().insert(sc);
        }
    }

    /**
     * Returns false for a null cache or for an empty SKU or sale spec id. It also changes the
     * caller's object: an empty categoryId is filled with the SKU, so saveCount's lookup and any
     * insert use the SKU as the category.
     */
    private boolean validateCache(ShopCartCache cache) {
        if (cache == null) {
            Log.e(TAG, "ShopCartCache不能为空");
            return false;
        }
        if (TextUtils.isEmpty(cache.getProductSkuid()) || TextUtils.isEmpty(cache.getSaleSpecId())) {
            Log.e(TAG, "ShopCartCache.productSkuid和ShopCartCache.saleSpecId不能为空");
            return false;
        }
        if (TextUtils.isEmpty(cache.getCategoryId())) {
            cache.setCategoryId(cache.getProductSkuid());
        }
        return true;
    }

    public void decreaseCount(ShopCartCache cache, OnShopCartCountUpdateListener listener) {
        saveCount(cache, listener, MODE_DECREASE);
    }

    public void increaseCount(ShopCartCache cache, OnShopCartCountUpdateListener listener) {
        saveCount(cache, listener, MODE_INCREASE);
    }

    public void setCount(ShopCartCache cache, OnShopCartCountUpdateListener listener) {
        saveCount(cache, listener, MODE_SET);
    }

    /**
     * 按mode更新数据库中对应缓存的数量，没有该记录时新增一条
     */
    private void saveCount(ShopCartCache cache, OnShopCartCountUpdateListener listener, int mode) {
        // Without a session nothing is written and the listener is not called.
        if (daoSession == null) {
            return;
        }

        if (!validateCache(cache)) {
            return;
        }

        ShopCartCache current = null;

        // Finds the row keyed by SKU, sale spec, category, current environment and user; unique()
        // expects at most one match. validateCache has already filled saleSpecId and categoryId,
        // so the empty-string fallbacks here do not apply to calls that reach this point.
        current = daoSession.getShopCartCacheDao().queryBuilder()
                .where(ShopCartCacheDao.Properties.ProductSkuid.eq(cache.getProductSkuid()),
                        ShopCartCacheDao.Properties.SaleSpecId
                                .eq(TextUtils.isEmpty(cache.getSaleSpecId()) ? "" : cache.getSaleSpecId()),
                        ShopCartCacheDao.Properties.CategoryId.eq(
                                TextUtils.isEmpty(cache.getCategoryId()) ? "" : cache.getCategoryId()),
                        ShopCartCacheDao.Properties.CurrentEnvirment.eq(environment),
                        ShopCartCacheDao.Properties.UserId.eq(userId))
                .build().unique();

        // isSaved records whether the row came from the database, which decides between update and
        // insert below.
        boolean isSaved = true;
        if (current == null) {
            current = new ShopCartCache();
            isSaved = false;
        }

        // Only the count fields depend on the mode. Everything after the switch is copied the same
        // way for all three modes.
        switch (mode) {
            case MODE_INCREASE:
                // Adds the caller's pending amount to the stored one. For example, a stored
                // willInsertCount of 2 plus the cache's 3 gives 5.
                current.setWillInsertCount(current.getWillInsertCount() + cache.getWillInsertCount());
                break;
            case MODE_DECREASE:
                // Replaces the pending amount with a difference. With a cache willInsertCount of 1
                // and a stored shopCarCount of 3, the result is -2.
                current.setWillInsertCount(cache.getWillInsertCount() - current.getShopCarCount());
                break;
            case MODE_SET:
                // Sets the confirmed count from the caller. The shopCarId changes only when the
                // caller gives a non-empty one, so an existing id is kept when none is supplied.
                current.setShopCarCount(cache.getShopCarCount());
                if (cache.getShopCarId() != null && !TextUtils.isEmpty(cache.getShopCarId())) {
                    current.setShopCarId(cache.getShopCarId());
                }
                break;
            default:
                break;
        }

        // In every mode the remaining attributes come from the caller, so an existing row takes on
        // the current price, discount, flags and descriptions.
        current.setChecked(cache.getChecked());
        current.setBrandWrapper(cache.getBrandWrapper() == null ? "" : cache.getBrandWrapper());
        current.setPrice(cache.getPrice());
        current.setProductSkuid(cache.getProductSkuid());
        current.setDiscount(cache.getDiscount());
        current.setSpecQuantity(cache.getSpecQuantity());
        current.setMinBuyCount(cache.getMinBuyCount());
        current.setSaleSpecId(cache.getSaleSpecId());
        current.setProductInfo(cache.getProductInfo());
        current.setCategoryId(cache.getCategoryId());
        current.setSourceId(cache.getSourceId());
        current.setSaleMode(cache.getSaleMode());
        current.setCombo(cache.getCombo());
        current.setSellable(cache.getSellable());
        current.setOriginalPrice(cache.getOriginalPrice());
        current.setSpecInfo(cache.getSpecInfo());

        // An existing row keeps its stored user and environment. Only a new row gets them from the
        // static fields.
        if (isSaved) {
            Log.d(TAG, "在数据库中修改一条数据 productSkuid=" + cache.getProductSkuid());
            daoSession.getShopCartCacheDao().update(current);
        } else {
            Log.d(TAG, "在数据库中新增一条数据 productSkuid=" + cache.getProductSkuid());
            current.setCurrentEnvirment(environment);
            current.setUserId(userId);
            daoSession.getShopCartCacheDao().insert(current);
        }

        // Totals are computed for the caller's sourceId after the write, so the listener sees the
        // saved state.
        if (listener != null) {
            listener.onCountUpdated(calculateTotals(cache.getSourceId()));
        }
    }

    /**
     * 重置ShopCartCache将要插入的数量
     */
    public void resetWillInsertCount(ShopCartCache cache,
                                     OnShopCartCountUpdateListener listener) {
        if (daoSession == null) {
            return;
        }

        // A SKU is required. When an id is also present, the lookup uses only the id.
        if (cache == null || cache.getProductSkuid() == null
                || TextUtils.isEmpty(cache.getProductSkuid())) {
            Log.e(TAG, "ShopCartCache和productSkuid都不能为空");
            return;
        }

        ShopCartCache current;
        // Without an id, the lookup uses SKU and category but not saleSpecId. unique() therefore
        // expects a single row per SKU and category for this user and environment.
        if (cache.getId() == null) {
            current = daoSession.getShopCartCacheDao().queryBuilder()
                    .where(ShopCartCacheDao.Properties.ProductSkuid.eq(cache.getProductSkuid()),
                            ShopCartCacheDao.Properties.CategoryId.eq(
                                    TextUtils.isEmpty(cache.getCategoryId()) ? ""
                                            : cache.getCategoryId()),
                            ShopCartCacheDao.Properties.CurrentEnvirment.eq(environment),
                            ShopCartCacheDao.Properties.UserId.eq(userId))
                    .build().unique();
        } else {
            current = daoSession.getShopCartCacheDao().queryBuilder()
                    .where(ShopCartCacheDao.Properties.Id.eq(cache.getId()))
                    .build().unique();
        }

        // When nothing matches, the database is left unchanged and the listener is not called.
        if (current == null) {
            Log.e(TAG, "数据库无此数据");
            return;
        }

        // Clears the pending amount and takes the caller's confirmed count.
        current.setWillInsertCount(0);
        current.setShopCarCount(cache.getShopCarCount());
        daoSession.getShopCartCacheDao().update(current);
        if (listener != null) {
            listener.onCountUpdated(calculateTotals(cache.getSourceId()));
        }
    }

    /**
     * 填充缓存对象列表
     */
    public void insertCacheList(List<ShopCartCache> cacheList,
                                OnShopCartCountUpdateListener listener) {
        if (cacheList == null || cacheList.isEmpty()) {
            return;
        }
        if (daoSession == null) {
            return;
        }
        // Seeds rows only when the current user and environment have none. If any row exists, the
        // whole list is ignored and the listener is not called.
        List<ShopCartCache> list = daoSession.getShopCartCacheDao()
                .queryBuilder().where(
                        ShopCartCacheDao.Properties.UserId.eq(userId),
                        ShopCartCacheDao.Properties.CurrentEnvirment.eq(environment))
                .build().list();
        if (list != null && list.size() > 0) {
            return;
        }

        // Each item gets the current user and environment before saveNewCache copies those fields
        // into the new row.
        for (ShopCartCache c : cacheList) {
            c.setUserId(userId);
            c.setCurrentEnvirment(environment);
            saveNewCache(c);
        }
        if (listener != null) {
            listener.onCountUpdated(calculateTotals(null));
        }
    }

    /**
     * Returns the same array as calculateTotals for the given sourceId.
     */
    private String[] getSummary(String sourceId) {
        return calculateTotals(sourceId);
    }

    /**
     * 重填充缓存对象列表,传入的cacheList为空时只清理无效缓存
     */
    public void replaceCacheList(List<ShopCartCache> cacheList,
                                 OnShopCartCountUpdateListener listener) {
        // A null or empty list still clears invalid rows, so a replace with nothing drops rows
        // that have a shopCarId and rows whose counts are not positive.
        if (cacheList == null || cacheList.isEmpty()) {
            Log.e(TAG, "cacheList不能为空");
            clearInvalidCache();
            return;
        }
        // After the clear, no row has a shopCarId, so setCount inserts a new row unless a pending
        // row without one still matches. Items go through MODE_SET with no per-item listener, and
        // a single callback follows the loop.
        clearInvalidCache();
        for (ShopCartCache c : cacheList) {
            c.setUserId(userId);
            c.setCurrentEnvirment(environment);
            setCount(c, null);
        }
        if (listener != null) {
            listener.onCountUpdated(calculateTotals(null));
        }
    }

    /**
     * 添加购物车成功的接口调用
     */
    public void onAddToShopCartSuccess(OnShopCartCountUpdateListener listener) {
        if (daoSession == null) {
            return;
        }
        // A null sourceId selects every row of the current user and environment.
        List<ShopCartCache> cacheList = queryCacheList((String) null);
        if (cacheList == null || cacheList.isEmpty()) {
            Log.e(TAG, "cacheList为空");
            return;
        }
        // Merges pending into confirmed: shopCarCount 3 with willInsertCount 2 becomes 5 and 0.
        // The loaded entities are then written back in one transaction.
        for (ShopCartCache cache : cacheList) {
            cache.setShopCarCount(cache.getShopCarCount() + cache.getWillInsertCount());
            cache.setWillInsertCount(0);
        }
        daoSession.getShopCartCacheDao().updateInTx(cacheList);

        if (listener != null) {
            listener.onCountUpdated(calculateTotals(null));
        }
    }

    /**
     * 从数据库中删除ids对应的items，ids为null或者为空直接返回
     */
    public void removeByIds(List<Long> ids, String shopId, OnShopCartCountUpdateListener listener) {
        // Nothing happens, not even the listener call, when ids is null or empty or there is no
        // session. The delete is limited to the current user and environment, and shopId is passed
        // to calculateTotals as the sourceId.
        if (ids != null && !ids.isEmpty() && daoSession != null) {
            daoSession.getShopCartCacheDao().queryBuilder()
                    .where(ShopCartCacheDao.Properties.UserId.eq(userId), ShopCartCacheDao.Properties.CurrentEnvirment.eq(environment),
                            ShopCartCacheDao.Properties.Id.in(ids))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            if (listener != null) {
                listener.onCountUpdated(calculateTotals(shopId));
            }
        }
    }

    /**
     * 从数据库中删除productIds中id对应的item，productIds为null或者为空直接返回
     */
    public void removeByProductIds(List<String> productIds, String shopId, OnShopCartCountUpdateListener listener) {
        // Works like removeByIds but matches on SKU, so every spec and category row of each listed
        // SKU is deleted.
        if (productIds != null && !productIds.isEmpty() && daoSession != null) {
            daoSession.getShopCartCacheDao().queryBuilder()
                    .where(ShopCartCacheDao.Properties.UserId.eq(userId),
                            ShopCartCacheDao.Properties.CurrentEnvirment.eq(environment),
                            ShopCartCacheDao.Properties.ProductSkuid
                                    .in(productIds))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            if (listener != null) {
                listener.onCountUpdated(calculateTotals(shopId));
            }
        }
    }

    /**
     * 同步购物车对应类型
     */
    public enum ShopCartSyncType {
        /**
         * 新增购物车
         */
        新增购物车(1),
        /**
         * 更改数量
         */
        更改数量(2),
        /**
         * 删除购物车
         */
        删除购物车(3);

        /**
         * Numeric code of each sync category, set by the constructor.
         */
        public int type;

        private ShopCartSyncType(int type) {
            this.type = type;
        }

    }

    /**
     * 按类别分类缓存对象 同步的时候调用，不需要监听返回值
     *
     * @return HashMap
     */
    public HashMap<ShopCartSyncType, List<ShopCartCache>> classifySyncItems(String sourceId, int page,
                                                                            int previewPageSize) {

        // The map is empty when the page has no rows. Otherwise all three keys are present, and
        // some lists may be empty.
        HashMap<ShopCartSyncType, List<ShopCartCache>> items = new HashMap<ShopCartSyncType, List<ShopCartCache>>();

        // page starts at 1, because queryCachePage computes the offset from page - 1.
        List<ShopCartCache> originalList = queryCachePage(sourceId, page, previewPageSize);

        if (originalList == null || originalList.isEmpty()) {
            return items;
        }
        List<ShopCartCache> deleteItems = new ArrayList<ShopCartCache>();
        List<ShopCartCache> updateItems = new ArrayList<ShopCartCache>();
        List<ShopCartCache> insertItems = new ArrayList<ShopCartCache>();

        // Rows with a willInsertCount of 0 go into no list. So do rows with a negative pending
        // amount and no positive confirmed count.
        for (ShopCartCache item : originalList) {
            if (item.getWillInsertCount() > 0) {
                // A positive pending amount goes to insert, unchanged, when there is no confirmed
                // count, or when there is one but no shopCarId.
                if (item.getShopCarCount() <= 0) {
                    insertItems.add(item);
                } else {
                    if (TextUtils.isEmpty(item.getShopCarId())) {
                        insertItems.add(item);
                    } else {
                        // For update, the pending field is overwritten in memory with the full
                        // target quantity: pending 2 plus confirmed 3 gives 5. This change is not
                        // written to the database.
                        item.setWillInsertCount(item.getWillInsertCount() + item.getShopCarCount());
                        updateItems.add(item);
                    }
                }
            } else if (item.getWillInsertCount() < 0) {
                if (item.getShopCarCount() > 0) {
                    // For a negative pending amount: if the sum stays positive, the row gets the
                    // new total (pending -1 plus confirmed 3 gives 2). If the sum is zero or below
                    // (-3 plus 3), the row is marked for deletion.
                    if (item.getWillInsertCount() + item.getShopCarCount() > 0) {
                        item.setWillInsertCount(item.getWillInsertCount() + item.getShopCarCount());
                        if (TextUtils.isEmpty(item.getShopCarId())) {
                            insertItems.add(item);
                        } else {
                            updateItems.add(item);
                        }
                    } else {
                        deleteItems.add(item);
                    }
                }
            }
        }
        items.put(ShopCartSyncType.更改数量, updateItems);
        items.put(ShopCartSyncType.新增购物车, insertItems);
        items.put(ShopCartSyncType.删除购物车, deleteItems);
        return items;
    }

    /**
     * 删除所有无效的缓存
     */
    public void clearInvalidCache() {
        if (daoSession != null) {
            try {
                // Deletes the current user's rows in this environment that either carry a
                // non-empty shopCarId or whose pending plus confirmed count is zero or less. For
                // example, pending -2 with confirmed 2 gives 0, so the row is removed. The
                // environment is written into the SQL as a number, and the user id is bound as a
                // parameter.
                String sql = "delete from SHOP_CART_CACHE where USER_ID = ? and CURRENT_ENVIRMENT = " + this.environment
                        + " and ((SHOP_CAR_ID is not null and SHOP_CAR_ID is not '') or (WILL_INSERT_COUNT + SHOP_CAR_COUNT) <= 0);";
                // Any exception from the statement is caught and ignored, so callers are not told
                // when the delete fails.
                daoSession.getDatabase().execSQL(sql, new Object[]{this.userId});
            } catch (Exception e) {
            }
        }
    }

    /**
     * 清空购物车
     */
    public void removeCart(OnShopCartCountUpdateListener listener, String sourceId) {
        if (daoSession != null) {
            // An empty sourceId clears all rows of the user and environment; otherwise only that
            // source's rows are removed. The listener then gets totals for the same scope, which
            // are zero after the delete.
            if (TextUtils.isEmpty(sourceId)) {
                daoSession.getShopCartCacheDao()
                        .queryBuilder()
                        .where(ShopCartCacheDao.Properties.UserId.eq(userId),
                                ShopCartCacheDao.Properties.CurrentEnvirment.eq(environment))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
            } else {
                daoSession.getShopCartCacheDao()
                        .queryBuilder()
                        .where(ShopCartCacheDao.Properties.SourceId.eq(sourceId), ShopCartCacheDao.Properties.UserId.eq(userId),
                                ShopCartCacheDao.Properties.CurrentEnvirment.eq(environment))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
            }
            if (listener != null) {
                listener.onCountUpdated(calculateTotals(sourceId));
            }
        }
    }

    /**
     * 查询所有的缓存对象
     *
     * @param sourceId sourceId
     * @return 缓存列表
     */
    public List<ShopCartCache> queryCacheList(String sourceId) {
        // Without a session an empty list is returned instead of null, so callers can iterate over
        // the result directly.
        if (daoSession == null) {
            return new ArrayList<ShopCartCache>();
        }
        // An empty or null sourceId means all sources.
        if (TextUtils.isEmpty(sourceId)) {
            return daoSession
                    .getShopCartCacheDao()
                    .queryBuilder()
                    .where(ShopCartCacheDao.Properties.UserId.eq(userId),
                            ShopCartCacheDao.Properties.CurrentEnvirment.eq(environment))
                    .build().list();
        }

        return daoSession
                .getShopCartCacheDao()
                .queryBuilder()
                .where(ShopCartCacheDao.Properties.UserId.eq(userId), ShopCartCacheDao.Properties.SourceId.eq(sourceId),
                        ShopCartCacheDao.Properties.CurrentEnvirment.eq(environment))
                .build().list();

    }

    /**
     * 查询拥有的购物车数量
     *
     * @return 缓存数量
     */
    public int countCache(String sourceId) {
        int totalCount = 0;
        if (daoSession != null) {
            if (TextUtils.isEmpty(sourceId)) {
                // Counts rows, not quantities, by loading the list and taking its size; countItems
                // sums quantities instead.
                totalCount = daoSession.getShopCartCacheDao().queryBuilder().where(ShopCartCacheDao.Properties.UserId.eq(userId), ShopCartCacheDao.Properties.CurrentEnvirment.eq(environment)).build().list().size();
            } else {
                totalCount = daoSession.getShopCartCacheDao().queryBuilder().where(ShopCartCacheDao.Properties.UserId.eq(userId), ShopCartCacheDao.Properties.SourceId.eq(sourceId), ShopCartCacheDao.Properties.CurrentEnvirment.eq(environment)).build().list().size();
            }
        }
        return totalCount;
    }

    /**
     * 缓存对象分页查询
     *
     * @return 缓存列表
     */
    public List<ShopCartCache> queryCachePage(String sourceId, int page, int pageSize) {
        if (daoSession == null) {
            return new ArrayList<ShopCartCache>();
        }

        if (TextUtils.isEmpty(sourceId)) {
            // The offset is (page - 1) * pageSize, so page 1 starts at row 0 and page 3 with size
            // 20 starts at row 40. No sort order is set, so pages follow the database's default
            // row order.
            return daoSession
                    .getShopCartCacheDao()
                    .queryBuilder()
                    .where(ShopCartCacheDao.Properties.UserId.eq(userId),
                            ShopCartCacheDao.Properties.CurrentEnvirment.eq(environment))
                    .offset((page - 1) * pageSize).limit(pageSize).build()
                    .list();
        } else {
            return daoSession
                    .getShopCartCacheDao()
                    .queryBuilder()
                    .where(ShopCartCacheDao.Properties.UserId.eq(userId), ShopCartCacheDao.Properties.SourceId.eq(sourceId),
                            ShopCartCacheDao.Properties.CurrentEnvirment.eq(environment))
                    .offset((page - 1) * pageSize).limit(pageSize).build()
                    .list();
        }
    }

    /**
     * 将ID列表对应的缓存对象标记为已删除
     *
     * @param ids 缓存对象ID列表
     */
    public void markDeleted(List<Long> ids) {
        if (ids == null || ids.isEmpty()) {
            return;
        }

        if (daoSession == null) {
            return;
        }

        // Only rows of the current user and environment are flagged; ids that belong to other
        // users are ignored.
        List<ShopCartCache> cacheList = daoSession.getShopCartCacheDao()
                .queryBuilder().where(ShopCartCacheDao.Properties.UserId.eq(userId), ShopCartCacheDao.Properties.CurrentEnvirment.eq(environment), ShopCartCacheDao.Properties.Id.in(ids))
                .build().list();

        if (cacheList != null) {
            int size = cacheList.size();
            for (int i = 0; i < size; i++) {
                ShopCartCache cache = cacheList.get(i);
                if (cache != null) {
                    // Flags the row in memory. The flag reaches the database in the single
                    // transaction below, and removeSelected later deletes the flagged rows.
                    cache.setDeleted(true);
                }
            }
            daoSession.getShopCartCacheDao().updateInTx(cacheList);
        }
    }

    /**
     * 移除被标记为已删除的对象
     */
    public void removeSelected() {
        if (daoSession != null) {
            // Second step of the two-step delete that markDeleted starts.
            daoSession.getShopCartCacheDao().queryBuilder()
                    .where(ShopCartCacheDao.Properties.UserId.eq(userId),
                            ShopCartCacheDao.Properties.CurrentEnvirment.eq(environment),
                            ShopCartCacheDao.Properties.Deleted.eq(true))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * 查询被勾选的缓存对象
     */
    public List<ShopCartCache> queryCheckedList(String sourceId) {
        if (daoSession == null) {
            return new ArrayList<ShopCartCache>();
        }
        if (TextUtils.isEmpty(sourceId)) {
            // Returns only rows whose checked flag is true. An empty sourceId covers all sources.
            return daoSession.getShopCartCacheDao().queryBuilder()
                    .where(
                            ShopCartCacheDao.Properties.UserId.eq(userId), ShopCartCacheDao.Properties.CurrentEnvirment.eq(environment),
                            ShopCartCacheDao.Properties.Checked.eq(true))
                    .build().list();
        }
        return daoSession.getShopCartCacheDao().queryBuilder()
                .where(ShopCartCacheDao.Properties.UserId.eq(userId), ShopCartCacheDao.Properties.SourceId.eq(sourceId),
                        ShopCartCacheDao.Properties.CurrentEnvirment.eq(environment),
                        ShopCartCacheDao.Properties.Checked.eq(true))
                .build().list();
    }

    /**
     * 查找指定id的缓存
     *
     * @param productSkuid productSkuid
     * @param categoryId   categoryId
     * @return 缓存对象
     */
    public ShopCartCache findCache(String productSkuid, String categoryId) {
        if (daoSession == null) {
            return null;
        }
        // Several rows can share a SKU and category when their saleSpecId differs; in that case
        // the first row returned is used.
        List<ShopCartCache> list = daoSession
                .getShopCartCacheDao()
                .queryBuilder()
                .where(ShopCartCacheDao.Properties.ProductSkuid.eq(productSkuid),
                        ShopCartCacheDao.Properties.CategoryId
                                .eq(TextUtils.isEmpty(categoryId) ? ""
                                        : categoryId),
                        ShopCartCacheDao.Properties.UserId.eq(userId), ShopCartCacheDao.Properties.CurrentEnvirment.eq(environment))
                .build().list();
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * 计算金额和数量 规定返回数组是一个大小为2的字符串数组，索引0的结果是金额的计算，索引1是商品数量
     */
    public String[] calculateTotals(String sourceId) {
        String[] array;
        if (daoSession == null) {
            // Without a session the result is {"0", "0"}, so callers can always read both indices.
            array = new String[2];
            array[0] = "0";
            array[1] = "0";
            return array;
        }
        array = new String[2];

        List<ShopCartCache> list = queryCacheList(sourceId);

        if (list == null) {
            list = new ArrayList<ShopCartCache>();
        }

        double total = 0d;
        int totalCount = 0;
        // Each row adds (price - discount) * itemCount * specQuantity, summed with BigDecimal and
        // stored back in a double. Example: price 10, discount 2, itemCount 3 and specQuantity 2
        // add 48.
        for (ShopCartCache cache : list) {
            total = BigDecimal.valueOf(total)
                    .add(BigDecimal.valueOf(cache.getPrice())
                            .subtract(BigDecimal.valueOf(cache.getDiscount())).multiply(BigDecimal.valueOf(getItemCount(cache))).multiply(BigDecimal.valueOf(cache.getSpecQuantity())))
                    .doubleValue();

            // 组合商品要计算组合商品的具体数量
            if (cache.getCombo()) {
                // A combo row counts units per bundle, so itemCount 3 with specQuantity 2 adds 6.
                // A non-combo row adds 3, although its amount above still uses specQuantity.
                totalCount += getItemCount(cache) * cache.getSpecQuantity();
            } else {
                totalCount += getItemCount(cache);
            }
        }

        // String.valueOf(double) gives text such as "48.0"; formatPrice below produces the shorter
        // display form.
        array[0] = String.valueOf(total);
        array[1] = String.valueOf(totalCount);

        return array;
    }

    /**
     * 根据分类id计算总价
     *
     * @param categoryId
     * @return
     */
    public String[] calculateTotalsByCategory(String categoryId) {
        String[] array;
        if (daoSession == null) {
            array = new String[2];
            array[0] = "0";
            array[1] = "0";
            return array;
        }

        // A null or empty category returns zeros without running a query.
        if (categoryId == null || TextUtils.isEmpty(categoryId)) {
            array = new String[2];
            array[0] = "0";
            array[1] = "0";
            return array;
        }

        array = new String[2];

        List<ShopCartCache> list = queryByCategory(categoryId);
        if (list == null) {

            list = new ArrayList<ShopCartCache>();
        }

        double total = 0d;
        int totalCount = 0;

        for (ShopCartCache cache : list) {
            // Uses the same arithmetic as calculateTotals, applied only to the rows of this
            // category.
            total = BigDecimal.valueOf(total)
                    .add(BigDecimal.valueOf(cache.getPrice())
                            .subtract(BigDecimal.valueOf(cache.getDiscount())).multiply(BigDecimal.valueOf(getItemCount(cache))).multiply(BigDecimal.valueOf(cache.getSpecQuantity())))
                    .doubleValue();

            // 组合商品要计算组合商品的具体数量
            if (cache.getCombo()) {
                totalCount += getItemCount(cache) * cache.getSpecQuantity();
            } else {
                totalCount += getItemCount(cache);
            }
        }

        array[0] = String.valueOf(total);
        array[1] = String.valueOf(totalCount);

        return array;
    }

    /**
     * 根据分类 查询
     *
     * @param categoryId
     * @return
     */
    public List<ShopCartCache> queryByCategory(String categoryId) {
        if (daoSession == null) {
            return new ArrayList<ShopCartCache>();
        }
        List<ShopCartCache> list = daoSession.getShopCartCacheDao()
                .queryBuilder()
                .where(ShopCartCacheDao.Properties.UserId.eq(userId), ShopCartCacheDao.Properties.CurrentEnvirment.eq(environment), ShopCartCacheDao.Properties.CategoryId.eq(categoryId))
                .build().list();
        return list;
    }

    /**
     * 批次总数
     *
     * @param sourceId sourceId
     * @return count
     */
    public int countItems(String sourceId) {
        int totalCount = 0;
        if (daoSession != null) {
            List<ShopCartCache> list = queryCacheList(sourceId);

            if (list == null) {
                list = new ArrayList<ShopCartCache>();
            }

            // Sums quantities with the same combo rule as calculateTotals and ignores prices.
            for (ShopCartCache cache : list) {
                // 组合商品要计算组合商品的具体数量
                if (cache.getCombo()) {
                    totalCount += getItemCount(cache) * cache.getSpecQuantity();
                } else {
                    totalCount += getItemCount(cache);
                }
            }
        }
        return totalCount;
    }

    /**
     * 计算被选中项的总价
     * 计算金额和数量 规定返回数组是一个大小为2的字符串数组，索引0的结果是金额的计算，索引1是商品数量
     */
    public String[] calculateSelectedTotals(String sourceId, boolean handallowance) {
        String[] array;
        if (daoSession == null) {
            array = new String[2];
            array[0] = "0";
            array[1] = "0";
            return array;
        }
        array = new String[2];

        List<ShopCartCache> list = queryCacheList(sourceId);

        if (list == null) {
            list = new ArrayList<ShopCartCache>();
        }

        double total = 0d;
        int totalCount = 0;
        for (ShopCartCache cache : list) {

            // A row counts only if isSelectedForSale accepts it. The checked flag is not used
            // here, unlike in the coupon hints.
            if (isSelectedForSale(cache, handallowance)) {
                total = BigDecimal.valueOf(total)
                        .add(BigDecimal.valueOf(cache.getPrice())
                                .subtract(BigDecimal.valueOf(cache.getDiscount()))
                                .multiply(BigDecimal.valueOf(getItemCount(cache))).multiply(BigDecimal.valueOf(cache.getSpecQuantity())))
                        .doubleValue();

                if (cache.getCombo()) {
                    totalCount += getItemCount(cache) * cache.getSpecQuantity();
                } else {
                    totalCount += getItemCount(cache);
                }
            }

        }

        array[0] = String.valueOf(total);
        array[1] = String.valueOf(totalCount);
        return array;
    }

    /**
     * 用于判断某个saleSpec是否计入，合作模式时由参数决定
     */
    private boolean isSelectedForSale(ShopCartCache cache,
                                      boolean frompromotionActivity) {
        // A row in the 合作 sale mode counts only when the caller passes true; a row in any other
        // mode uses its own sellable flag. getSaleMode is unboxed, so every row must hold a sale
        // mode.
        if (cache.getSaleMode().intValue() != SaleMode.合作.model) {
            return cache.getSellable();
        } else {
            return frompromotionActivity;
        }
    }

    /**
     * 计算某一商家品牌下的商品的总价
     */
    public String[] calculateTotalsByBrand(String brandWrapper, String sourceId) {
        String[] array;
        if (daoSession == null) {
            array = new String[2];
            array[0] = "0";
            array[1] = "0";
            return array;
        }
        array = new String[2];

        List<ShopCartCache> list = queryCacheList(sourceId);

        if (list == null) {
            list = new ArrayList<ShopCartCache>();
        }

        double total = 0d;
        int totalCount = 0;
        for (ShopCartCache cache : list) {
            // An empty brandWrapper turns the filter off and every row counts. Otherwise the match
            // must be exact, so rows stored with an empty brand never match a non-empty filter.
            if (!TextUtils.isEmpty(brandWrapper)
                    && !brandWrapper.equals(cache.getBrandWrapper())) {
                continue;
            }

            total = BigDecimal.valueOf(total)
                    .add(BigDecimal.valueOf(cache.getPrice())
                            .subtract(BigDecimal.valueOf(cache.getDiscount())).multiply(BigDecimal.valueOf(getItemCount(cache))).multiply(BigDecimal.valueOf(cache.getSpecQuantity())))
                    .doubleValue();

            // 组合商品要计算组合商品的具体数量
            if (cache.getCombo()) {
                totalCount += getItemCount(cache) * cache.getSpecQuantity();
            } else {
                totalCount += getItemCount(cache);
            }

        }

        array[0] = String.valueOf(total);
        array[1] = String.valueOf(totalCount);
        return array;
    }

    /**
     * ShopCartCache 返回 数量判断
     *
     * @return int
     */
    private int getItemCount(ShopCartCache item) {
        int itemCount;
        // Both branches give willInsertCount + shopCarCount. Confirmed 3 with pending -1 gives 2,
        // and confirmed 0 with pending 4 gives 4. A negative sum is returned as it is.
        if (item.getShopCarCount() == 0) {
            itemCount = item.getWillInsertCount();
        } else {
            itemCount = item.getWillInsertCount() + item.getShopCarCount();
        }
        return itemCount;
    }

    /**
     * 关于优惠券的提示语句
     */
    public String getCouponHint(List<CouponVO> couponVONodes, String sourceId) {

        // Passes true, so 合作 rows always count.
        return getCouponHintFiltered(couponVONodes, sourceId, true);
    }

    /**
     * @param couponVONodes 优惠券的集合
     * @param sourceId      sourceId
     * @param handallowance 合作模式的商品是否计入
     * @return 提示语句，没有优惠券时返回null
     */
    public String getCouponHintFiltered(List<CouponVO> couponVONodes, String sourceId, boolean handallowance) {

        String content = null;

        // calculateTotals is used here only as a guard; its amount is not used in the hint.
        if (calculateTotals(sourceId) == null || calculateTotals(sourceId)[0] == null || calculateTotals(sourceId)[0].isEmpty()) {
            return content;
        }

        // Without coupons the result is null.
        if (null == couponVONodes || couponVONodes.isEmpty()) {
            return content;
        }

        // Unlike calculateTotals, the amount here covers only checked rows that isSelectedForSale
        // accepts.
        List<ShopCartCache> caches = queryCheckedList(sourceId);
        if (caches == null) {
            caches = new ArrayList<ShopCartCache>();
        }
        double total = 0f;
        for (ShopCartCache cache : caches) {
            if (isSelectedForSale(cache, handallowance)) {
                total = BigDecimal.valueOf(total)
                        .add(BigDecimal.valueOf(cache.getPrice())
                                .subtract(BigDecimal.valueOf(cache.getDiscount()))
                                .multiply(BigDecimal.valueOf(getItemCount(cache))).multiply(BigDecimal.valueOf(cache.getSpecQuantity())))
                        .doubleValue();
            }
        }

        // Coupons stack: each step's threshold and reduction are added to the previous ones. Below
        // the first threshold the hint asks for the missing amount. With coupons (reach 100,
        // reduce 10) and (50, 5), a total of 80 asks for 20 more to get 10 off 100.
        CouponVO couponStart = couponVONodes.get(0);
        if (total < couponStart.reachAmount) {
            BigDecimal first = BigDecimal.valueOf(couponStart.reachAmount);
            BigDecimal second = BigDecimal.valueOf(total);
            content = "再购" + formatPrice(first.subtract(second).doubleValue()) + "元，立享满" + formatPrice(couponStart.reachAmount) + "减"
                    + formatPrice(couponStart.reduceAmount);
            return content;
        } else {
            double thresholdTotal = 0f;
            double couponTotal = 0f;
            for (CouponVO coupon : couponVONodes) {
                thresholdTotal = BigDecimal.valueOf(thresholdTotal).add(BigDecimal.valueOf(coupon.reachAmount)).doubleValue();
                couponTotal = BigDecimal.valueOf(couponTotal).add(BigDecimal.valueOf(coupon.reduceAmount)).doubleValue();
            }

            // Reaching the sum of all thresholds reports the combined offer. With the example
            // coupons, a total of 160 meets 150 and reports 15 off 150.
            if (total >= thresholdTotal) {
                content = "已享满" + formatPrice(thresholdTotal) + "减" + formatPrice(couponTotal);
                return content;
            }

            double tmpThresholdTotal = 0f;
            double tmpCouponTotal = 0f;
            CouponVO tmpCoupon;
            // Finds the first cumulative threshold not yet reached and reports the tier before it
            // as earned. With the example coupons, a total of 120 reports 10 off 100 and asks for
            // 30 more to reach 15 off 150.
            for (CouponVO coupon : couponVONodes) {
                tmpCoupon = coupon;
                tmpThresholdTotal = BigDecimal.valueOf(tmpThresholdTotal).add(BigDecimal.valueOf(tmpCoupon.reachAmount)).doubleValue();
                tmpCouponTotal = BigDecimal.valueOf(tmpCouponTotal).add(BigDecimal.valueOf(tmpCoupon.reduceAmount)).doubleValue();
                if (total < tmpThresholdTotal) {
                    double dTresholdTotal = BigDecimal.valueOf(tmpThresholdTotal).subtract(BigDecimal.valueOf(tmpCoupon.reachAmount)).doubleValue();
                    double dCouponTotal = BigDecimal.valueOf(tmpCouponTotal).subtract(BigDecimal.valueOf(tmpCoupon.reduceAmount)).doubleValue();
                    content = "已享满" + formatPrice(dTresholdTotal) + "减" + formatPrice(dCouponTotal) + "，再购" + formatPrice(BigDecimal.valueOf(tmpThresholdTotal).subtract(BigDecimal.valueOf(total)).doubleValue()) + "元，立享满"
                            + formatPrice(tmpThresholdTotal) + "减" + formatPrice(tmpCouponTotal);
                    return content;
                }
            }

        }

        return content;
    }

    /**
     * 关于组合商品优惠的提示语句
     */
    public String getDiscountHint(List<CouponVO> couponVONodes, String sourceId) {
        return getDiscountHintFiltered(couponVONodes, sourceId, true);
    }

    /**
     * Builds a tiered hint in which each coupon is a separate step and only the highest step
     * reached applies, unlike the stacking in getCouponHintFiltered. Returns null when there are
     * no coupons. The amount covers checked rows that isSelectedForSale accepts.
     */
    public String getDiscountHintFiltered(List<CouponVO> couponVONodes, String sourceId, boolean handallowance) {
        String content = null;
        // The totals array is used only as a guard; the hint uses its own amount computed below.
        String totalStrArr[] = calculateTotals(sourceId);
        if (totalStrArr == null || totalStrArr.length <= 0 || totalStrArr[0] == null || totalStrArr[0].isEmpty()) {
            return content;
        }

        if (null == couponVONodes || couponVONodes.isEmpty()) {
            return content;
        }

        // total type is double
        List<ShopCartCache> caches = queryCheckedList(sourceId);
        if (caches == null) {
            caches = new ArrayList<ShopCartCache>();
        }
        double total = 0d;
        for (ShopCartCache cache : caches) {
            if (isSelectedForSale(cache, handallowance)) {
                total = BigDecimal.valueOf(total)
                        .add(BigDecimal.valueOf(cache.getPrice())
                                .subtract(BigDecimal.valueOf(cache.getDiscount()))
                                .multiply(BigDecimal.valueOf(getItemCount(cache))).multiply(BigDecimal.valueOf(cache.getSpecQuantity())))
                        .doubleValue();
            }
        }

        // A non-empty sourceId and an empty one follow the same steps and differ only in the
        // wording of the offer.
        if (!TextUtils.isEmpty(sourceId)) {
            if (couponVONodes == null || couponVONodes.size() == 0) {
                return null;
            }
            CouponVO couponStart = couponVONodes.get(0);
            // With tiers (reach 100, reduce 10) and (200, 25), a total of 50 asks for 50 more to
            // save 10.
            if (total < couponStart.reachAmount) {
                BigDecimal first = BigDecimal.valueOf(couponStart.reachAmount);
                BigDecimal second = BigDecimal.valueOf(total);
                content = "再购自营商品" + formatPrice(first.subtract(second).doubleValue()) + "元，立减"
                        + formatPrice(couponStart.reduceAmount) + "元";
                return content;
            } else {
                // The last list entry is treated as the top tier. Reaching it reports that tier's
                // reduction alone; with the example tiers, a total of 250 reports 25 off.
                double couponEndReach = couponVONodes.get(couponVONodes.size() - 1).reachAmount; // 最高阶梯阈值
                double couponEndReduce = couponVONodes.get(couponVONodes.size() - 1).reduceAmount; // 最高阶梯阈值优惠
                if (total >= couponEndReach) {
                    content = "已减" + formatPrice(couponEndReduce) + "元";
                    return content;
                }
                // This branch runs only when total is at least the first reach, so the first match
                // has i >= 1 and i - 1 is valid. With the example tiers, a total of 150 reports 10
                // saved and 50 more needed for 25.
                for (int i = 0; i < couponVONodes.size(); i++) {
                    double reach = couponVONodes.get(i).reachAmount; // 阶梯阈值
                    double reduce = couponVONodes.get(i).reduceAmount;
                    if (total < reach) {
                        double lastReduce = couponVONodes.get(i - 1).reduceAmount;
                        double need = BigDecimal.valueOf(reach).subtract(BigDecimal.valueOf(total)).doubleValue();
                        content = "已减" + formatPrice(lastReduce) + "元，再购" + formatPrice(need) + "元，立减"
                                + formatPrice(reduce) + "元";
                        return content;
                    }
                }
            }
        } else {
            CouponVO couponStart = couponVONodes.get(0);
            if (total < couponStart.reachAmount) {
                BigDecimal first = BigDecimal.valueOf(couponStart.reachAmount);
                BigDecimal second = BigDecimal.valueOf(total);
                content = "再购自营商品" + formatPrice(first.subtract(second).doubleValue()) + "元，可减"
                        + formatPrice(couponStart.reduceAmount) + "元";
                return content;
            } else {
                double couponEndReach = couponVONodes.get(couponVONodes.size() - 1).reachAmount; // 最高阶梯阈值
                double couponEndReduce = couponVONodes.get(couponVONodes.size() - 1).reduceAmount; // 最高阶梯阈值优惠
                if (total >= couponEndReach) {
                    content = "已减" + formatPrice(couponEndReduce) + "元";
                    return content;
                }
                // Same tier search as the sourceId branch, using the alternative wording.
                for (int i = 0; i < couponVONodes.size(); i++) {
                    CouponVO coupon = couponVONodes.get(i);
                    double reach = coupon.reachAmount; // 阶梯阈值
                    double reduce = coupon.reduceAmount;
                    if (total < reach) {
                        CouponVO lastCoupon = couponVONodes.get(i - 1);
                        double lastReach = lastCoupon.reachAmount;
                        double lastReduce = lastCoupon.reduceAmount;
                        double need = BigDecimal.valueOf(reach).subtract(BigDecimal.valueOf(total)).doubleValue();
                        content = "已减" + formatPrice(lastReduce) + "元，再购" + formatPrice(need) + "元，可减"
                                + formatPrice(reduce) + "元";
                        return content;
                    }
                }
            }
        }
        return content;
    }

    /**
     * Rounds to two decimals, drops trailing zeros and prints whole values without a fraction:
     * 12.0 gives "12", 12.5 gives "12.5", 7.129 gives "7.13".
     */
    public static String formatPrice(double dprice) {
        double price = roundPrice(dprice);
        BigDecimal b = new BigDecimal(price);
        price = b.stripTrailingZeros().doubleValue();
        // back is zero only for whole numbers, which are printed through a long cast so no ".0"
        // appears.
        double back = Math.round(price) - price;
        if (back == 0) {
            return String.valueOf((long) price);
        }

        return String.valueOf(price);
    }

    public static double roundPrice(double price) {
        // Locale.US fixes '.' as the decimal separator, so Double.valueOf can parse the text
        // whatever the device locale. DecimalFormat rounds half-even by default.
        String str = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(price);

        return Double.valueOf(str);
    }

    /**
     * 监听购物车数量变化
     */
    public interface OnShopCartCountUpdateListener {
        /**
         * Receives the two-element totals array: index 0 holds the amount and index 1 the item
         * count.
         */
        public void onCountUpdated(String[] array);
    }

    public String getDeviceId(){

        // Returns the helper's getError result for the stored context, or an empty string before
        // init has supplied a context and created the helper.
        if (context != null && daoHelper != null) {
          return daoHelper.getError(context);
        }

        return "";

    }

}
