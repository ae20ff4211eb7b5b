/*
 * Checks that the coupon fragment inside DealerCouponsObtainsDialog lists a shop's coupons from
 * the ScreensServer and that claiming one updates it. ScreensServer.await polls conditions until
 * the loads finish. The flow runs in order: open, load, claim, reload. A claim marks the coupon
 * received and lowers its surplus count from 3 to 2. The reload shows the server kept the claim.
 */
package com.vellalix.common.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.app.AppCompatActivity;

import com.vellalix.common.base.ScreensServer;
import com.vellalix.common.dialog.DealerCouponsObtainsDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J18: the shop's coupons in the dialog's fragment; claiming one marks it and counts it down. */
@RunWith(RobolectricTestRunner.class)
public class DealerCouponsObtainTest {

    private ScreensServer env;

    @Before
    public void setUp() throws Exception {
        env = ScreensServer.start(RuntimeEnvironment.getApplication(), "10001");
    }

    @After
    public void tearDown() {
        env.stop();
    }

    @Test
    public void listsTheShopsCouponsAndClaimsOne() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final DealerCouponsObtainsDialog dialog = new DealerCouponsObtainsDialog(host);

        // Opening the dialog starts the fragment's request for shop1's coupons. The test waits for
        // the dialog to show and then for two models to arrive.
        dialog.setShow("shop1", null, "青岛啤酒");
        ScreensServer.await(dialog::isShowing);
        final DealerCouponsObtainFragment fragment = dialog.fragment;
        ScreensServer.await(() -> fragment.layout.modelList.size() == 2);
        DealerCouponsObtainModel first = fragment.layout.modelList.get(0);
        assertEquals("sp1", first.promotionId);
        assertFalse(first.alreadyReceived);
        assertEquals(3, first.surplusCount);
        assertEquals(2, fragment.layout.rv_dealer_coupons_obtain.getAdapter().getItemCount());

        // Claiming "sp1" flips alreadyReceived and counts the surplus down, 3 → 2.
        fragment.onGetClick("sp1");
        ScreensServer.await(() -> fragment.layout.modelList.get(0).alreadyReceived);
        assertEquals(2, fragment.layout.modelList.get(0).surplusCount);

        // the server keeps the claim: listed again, it stays claimed
        fragment.reload();
        // The identity check makes sure the reload has replaced the list before the claim is
        // checked again. Otherwise the old, already-updated model would pass by itself.
        ScreensServer.await(() -> fragment.layout.modelList.get(0) != first && fragment.layout.modelList.get(0).alreadyReceived);
        assertEquals(2, fragment.layout.modelList.get(0).surplusCount);
    }
}
