/*
 * Tests the shopping-cart store YDatabase under Robolectric. open() clears the static singleton
 * before init, so each call builds a new instance over whatever is already stored. That lets a
 * test check persistence by opening the same user twice. The After method clears the singleton
 * again so the next test cannot reuse an instance. The tests cover count and total math,
 * classifying lines for a server sync, removal after an order is confirmed, and coupon and
 * discount hint texts.
 */
package com.mirito.ydatabase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.mirito.ydatabase.entity.CouponVO;
import com.mirito.ydatabase.entity.ShopCartCache;
import com.mirito.ydatabase.tools.SaleMode;
import com.vellalix.main.presenter.YDatabaseManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YDatabaseTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forgetInstance() {
        YDatabase.instance = null;
    }

    /**
     * Builds a cart line with a fixed discount of 0.5 and the 自营 sale mode; count is the amount
     * the call adds or targets, and specQuantity is the per-spec unit multiplier seen in the
     * totals below.
     */
    private static ShopCartCache item(String sku, double price, int count, int specQuantity, boolean combo) {
        ShopCartCache cache = new ShopCartCache();
        cache.setProductSkuid(sku);
        cache.setSaleSpecId(sku + "-spec");
        cache.setPrice(price);
        cache.setDiscount(0.5);
        cache.setWillInsertCount(count);
        cache.setSpecQuantity(specQuantity);
        cache.setCombo(combo);
        cache.setSaleMode(SaleMode.自营.model);
        return cache;
    }

    private static YDatabase open(Application app, String user) {
        YDatabase.instance = null;
        YDatabase database = YDatabase.getInstance();
        // Each call gets a new instance, because the singleton was cleared just above.
        database.init(app, user, 3);
        return database;
    }

    @Test
    public void cartCountsAndTotalsSurviveAReopen() {
        YDatabase database = open(app, "u1");
        final String[][] reported = new String[1][];
        YDatabase.OnShopCartCountUpdateListener listener = new YDatabase.OnShopCartCountUpdateListener() {
            @Override
            public void onCountUpdated(String[] array) {
                // Keeps the last reported pair, total then count, for the assertion after the
                // calls.
                reported[0] = array;
            }
        };
        database.increaseCount(item("sku1", 10.5, 2, 6, false), listener);
        // A second increase for sku1 adds to the first, giving 3: (10.5 - 0.5) x 3 x 6 = 180, and
        // with sku2's (3 - 0.5) x 2 x 4 = 20 the total is 200.0. Here sku1 counts 3 while sku2,
        // the combo line, counts 2 x 4 = 8.
        database.increaseCount(item("sku1", 10.5, 1, 6, false), listener);
        database.increaseCount(item("sku2", 3, 2, 4, true), listener);
        // (10.5 - 0.5) x 3 x 6 + (3 - 0.5) x 2 x 4; count 3 + 2 x 4
        assertArrayEquals(new String[]{"200.0", "11"}, reported[0]);
        // setting the target count of sku1 to 1
        database.decreaseCount(item("sku1", 10.5, 1, 6, false), null);

        YDatabase reopened = open(app, "u1");
        assertEquals(2, reopened.countCache(null));
        // After the decrease sku1 gives (10.5 - 0.5) x 1 x 6 = 60, and with sku2's 20 the total is
        // 80.0; the count is 1 + 8 = 9, read back from storage by the reopened instance.
        assertArrayEquals(new String[]{"80.0", "9"}, reopened.calculateTotals(null));
        assertEquals(9, reopened.countItems(null));
        // other users and environments see their own carts
        assertArrayEquals(new String[]{"0.0", "0"}, open(app, "u2").calculateTotals(null));
        // This empty device id is only what the test environment returns here.
        assertEquals("", reopened.getDeviceId());
    }

    @Test
    public void syncClassifiesNewChangedAndDeletedLines() {
        YDatabase database = open(app, "u3");
        database.increaseCount(item("new", 1, 2, 1, false), null);
        ShopCartCache synced = item("changed", 1, 0, 1, false);
        synced.setShopCarCount(4);
        synced.setShopCarId("cart-1");
        // A cart count and cart id mark this line as one already known to the server, with 4
        // units.
        database.setCount(synced, null);
        // Raising the synced line by 2 gives 6, which is reported as a quantity change carrying
        // the new total.
        database.increaseCount(item("changed", 1, 2, 1, false), null);
        ShopCartCache removed = item("removed", 1, 0, 1, false);
        removed.setShopCarCount(3);
        removed.setShopCarId("cart-2");
        database.setCount(removed, null);
        // Decreasing the synced "removed" line to 0 classifies it for deletion, while "new" has no
        // cart id and is classified as an addition.
        database.decreaseCount(item("removed", 1, 0, 1, false), null);

        HashMap<YDatabase.ShopCartSyncType, List<ShopCartCache>> items = database.classifySyncItems(null, 1, 20);
        assertEquals("new", items.get(YDatabase.ShopCartSyncType.新增购物车).get(0).getProductSkuid());
        ShopCartCache changed = items.get(YDatabase.ShopCartSyncType.更改数量).get(0);
        assertEquals("changed", changed.getProductSkuid());
        assertEquals(6, changed.getWillInsertCount());
        assertEquals("removed", items.get(YDatabase.ShopCartSyncType.删除购物车).get(0).getProductSkuid());

        // after a sync only unsynced lines stay
        database.clearInvalidCache();
        assertEquals(1, database.countCache(null));
    }

    @Test
    public void confirmedOrderTakesItsSkusOutOfTheCart() {
        YDatabase database = open(app, "u5");
        database.increaseCount(item("ordered", 1, 2, 1, false), null);
        database.increaseCount(item("kept", 1, 1, 1, false), null);
        // The manager is not given the database, so this check relies on it reaching the same
        // current instance opened above.
        new YDatabaseManager(app).syncServiceShopCartByOrderConfirm(Arrays.asList("ordered"));
        assertEquals(1, database.countItems(null));
    }

    @Test
    public void couponHintsStackTiersAndDiscountHintsPickOne() {
        YDatabase database = open(app, "u4");
        // (25.5 - 0.5) x 6 = 150, the amount the hints measure against the tiers.
        ShopCartCache line = item("a", 25.5, 6, 1, false); // 150
        line.setSourceId("shop");
        database.increaseCount(line, null);
        CouponVO first = new CouponVO();
        first.reachAmount = 100;
        first.reduceAmount = 10;
        CouponVO second = new CouponVO();
        second.reachAmount = 200;
        second.reduceAmount = 30;
        List<CouponVO> tiers = Arrays.asList(first, second);
        // Coupon tiers stack: 150 meets the 100 tier for 10 off, and the next step combines both
        // tiers, 100 + 200 = 300 for 10 + 30 = 40 off, which is 300 - 150 = 150 more.
        assertEquals("已享满100减10，再购150元，立享满300减40", database.getCouponHint(tiers, null));
        // Discount hints use one tier at a time: 10 already off, then the 200 tier needs 200 - 150
        // = 50 more for 30 off.
        assertEquals("已减10元，再购50元，可减30元", database.getDiscountHint(tiers, null));
        // Passing the line's source id "shop" changes only the wording of the hint, not its
        // amounts.
        assertEquals("已减10元，再购50元，立减30元", database.getDiscountHint(tiers, "shop"));
    }
}
