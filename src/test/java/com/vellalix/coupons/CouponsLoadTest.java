/*
 * Drives CouponsLoadPresenter against ScreensServer for a user stored in SPStorage. The first
 * getCouponsAtIntervals call fetches and caches the unused coupons, another call within ten
 * minutes leaves the last-fetch time alone, and a call after that time has been backdated fetches
 * again. The test also checks the lists the presenter and CouponTipsUtil build from the cache. A
 * second test checks the order produced by the two coupon comparators on hand-built coupons.
 */
package com.vellalix.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vellalix.common.base.ScreensServer;
import com.vellalix.common.rsbean.CouponVO;
import com.vellalix.common.rsbean.UserDetailVO;
import com.vellalix.common.tools.SPStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** J32: the user's coupons fetched at most every 10 minutes, cached, ordered, and the cart's coupon tips. */
@RunWith(RobolectricTestRunner.class)
public class CouponsLoadTest {

    private Activity activity;
    private ScreensServer server;

    /**
     * The server is started for user 10001 and the same user detail is stored before any presenter
     * call.
     */
    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        server = ScreensServer.start(activity, "10001");
        UserDetailVO user = new UserDetailVO();
        user.setUserId("10001");
        SPStorage.setUserDetail(activity, user);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void unusedVouchersAreCachedSortedAndOnlyRefetchedAfterTheInterval() throws Exception {
        final CouponsLoadPresenter presenter = CouponsLoadPresenter.getInstance();
        // The presenter is a singleton, so its cache is cleared to keep coupons from an earlier
        // test out.
        presenter.clearCache(activity);
        presenter.getCouponsAtIntervals(activity);
        // The fetch is asynchronous, so await polls until the cache holds coupons.
        ScreensServer.await(() -> !presenter.loadAllCouponList(activity).isEmpty());
        // unused vouchers of the user, by threshold; only the general ones in the usable list
        assertEquals(Arrays.asList("uc3", "uc1", "uc2"), ids(presenter.loadAllCouponList(activity)));
        assertEquals(Arrays.asList("uc1", "uc2"), ids(presenter.loadCouponList(activity)));
        // the cart's coupon tips: the active general vouchers
        assertEquals(Arrays.asList("uc1", "uc2"), ids(CouponTipsUtil.getSpecialCouponTips(activity, null)));

        // A second call inside the interval must not fetch again, so the stored time stays the
        // same.
        long fetched = SPStorage.getCouponsLastTime(activity);
        presenter.getCouponsAtIntervals(activity);
        assertEquals(fetched, SPStorage.getCouponsLastTime(activity));
        // Backdating by eleven minutes passes the ten-minute interval, so the new time has to be
        // later than the old time plus ten minutes, which means close to now.
        long elevenMinutesAgo = System.currentTimeMillis() - 11 * 60 * 1000;
        SPStorage.setCouponsLastTime(activity, elevenMinutesAgo);
        presenter.getCouponsAtIntervals(activity);
        assertTrue(SPStorage.getCouponsLastTime(activity) > elevenMinutesAgo + 10 * 60 * 1000);
    }

    @Test
    public void sameThresholdSortsByExpiryThenLargerAmount() {
        // late and small tie on threshold and amount and differ only by expiry; big and small tie
        // on threshold and expiry and differ only by amount.
        CouponVO late = coupon("late", 100, 10, "2030-01-02");
        CouponVO small = coupon("small", 100, 10, "2030-01-01");
        CouponVO big = coupon("big", 100, 30, "2030-01-01");
        CouponVO low = coupon("low", 50, 5, "2031-01-01");
        List<CouponVO> list = new ArrayList<>(Arrays.asList(late, small, big, low));
        Collections.sort(list, new CouponCompareByMuityFilters());
        // low comes first with the lower threshold of 50. Among the threshold-100 coupons, big
        // comes before small (30 > 10), and small comes before late because it expires earlier.
        assertEquals(Arrays.asList("low", "big", "small", "late"), ids(list));
        Collections.sort(list, new CouponCompareByUseOrderAmountFrom());
        // Only the first two positions are asserted for the threshold comparator.
        assertEquals(Arrays.asList("low", "big"), ids(list).subList(0, 2));
    }

    private static CouponVO coupon(String id, double from, double amount, String expired) {
        CouponVO vo = new CouponVO();
        vo.couponId = id;
        vo.useOrderAmountFrom = from;
        vo.amount = amount;
        vo.timeExpired = expired;
        return vo;
    }

    private static List<String> ids(List<CouponVO> list) {
        List<String> ids = new ArrayList<>();
        for (CouponVO vo : list) {
            ids.add(vo.couponId);
        }
        return ids;
    }
}
