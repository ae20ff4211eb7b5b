/*
 * Runs the scanned-products page end to end against ScreensServer, which is started before each
 * test and stopped after. Routes to a local cart class and a local detail activity are registered
 * before each test. The test looks up one SKU through the scanner presenter and puts it in
 * ProductsScanListDataHolder with a second SKU built from JSON. The page is then opened over them.
 * It checks the price shown, a refused and then an accepted add to cart, and that tapping the
 * limited-time card fetches its promotion before the detail page opens.
 */
package com.lantarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alvovo.tools.utils.GsonTools;
import com.alvovo.vellalix.R;
import com.lantarix.productscanner.ProductsScanListActivity;
import com.lantarix.productscanner.ProductsScanListCardFragment;
import com.lantarix.productscanner.ProductsScanListDataHolder;
import com.orange.v2.presenter.EJPZbarScanPresenter;
import com.orange.v2.viewmodel.EJPZbarScanView;
import com.vellalix.RouterRules;
import com.vellalix.common.base.ScreensServer;
import com.vellalix.common.pmodel.ProductDetail;
import com.vellalix.common.rqbean.AddShopCartDTO;
import com.vellalix.common.rsbean.ProductSkuVO;
import com.vellalix.common.rsbean.RSQueryProductList;
import com.vellalix.common.rsbean.UserDetailVO;
import com.vellalix.common.tools.SPStorage;
import com.zenderix.router.RouterCallback;
import com.zenderix.router.RouterService;
import com.zenderix.router.ServiceStub;
import com.zenderix.router.ZenderixRouter;
import com.zenderix.router.annotations.RouterImp;
import com.zenderix.router.annotations.RouterParam;
import com.zenderix.router.annotations.RouterType;
import com.zenderix.router.rule.RuleType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * J8: the cards over the scanned SKUs (as the scanner's lookup leaves them in the holder): the price
 * the server gives, add to cart through the cart bundle's route; a limited-time SKU fetches its
 * promotion before the detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductsScanListTest {

    /**
     * METHOD route: the router is expected to call Cart.addDTOShopCart with the callback and the
     * list passed here.
     */
    public interface CartRoutes extends RouterService {
        @RouterImp(impClass = Cart.class)
        @RouterType(RuleType.METHOD)
        void addDTOShopCart(RouterCallback callback, @RouterParam("datas") List<AddShopCartDTO> datas);
    }

    /**
     * ACTIVITY route to Detail; the fragment is the context, and the model and item go onto the
     * intent under their RouterParam names.
     */
    public interface DetailRoutes extends RouterService {
        @RouterImp(impClass = Detail.class)
        @RouterType(RuleType.ACTIVITY)
        void startProductDetailActivityByFragment(@RouterParam("context") Fragment fragment,
                @RouterParam("params_model") ProductDetail model, @RouterParam("item") String item);
    }

    /**
     * Empty activity; the test reads its class name and the intent's extras.
     */
    public static class Detail extends Activity {
    }

    /**
     * Its fields are static, so the test can set and read them without holding the Cart instance
     * the route call reaches.
     */
    public static class Cart {
        static final List<AddShopCartDTO> added = new ArrayList<>();
        static int code;

        /**
         * Records the items before answering, so awaiting a non-empty list also waits for the
         * callback; code 0 means success and 1 means refusal.
         */
        public void addDTOShopCart(RouterCallback callback, List<AddShopCartDTO> datas) {
            added.addAll(datas);
            callback.callback(new RouterCallback.Result<>(code, "", null));
        }
    }

    private ScreensServer env;

    @Before
    public void setUp() throws Exception {
        // The server must be up before the page or presenter sends any request.
        env = ScreensServer.start(RuntimeEnvironment.getApplication(), "10001");
        UserDetailVO user = new UserDetailVO();
        user.setState(1);
        // Stores a user detail with state 1 before the page is built.
        SPStorage.setUserDetail(RuntimeEnvironment.getApplication(), user);
        ZenderixRouter.regist(new ServiceStub<>(RouterRules.CM_SHOP_CART, CartRoutes.class));
        ZenderixRouter.regist(new ServiceStub<>(RouterRules.CM_PRODUCT_SEARCH, DetailRoutes.class));
        // Clears the static cart state so an earlier test's calls cannot satisfy this test's
        // waits.
        Cart.added.clear();
        Cart.code = 0;
    }

    @After
    public void tearDown() {
        env.stop();
    }

    private static ProductSkuVO sku(String json) {
        return GsonTools.fromJson(json, ProductSkuVO.class);
    }

    /**
     * Finds a card by the SKU it holds; throwing AssertionError fails the test with the missing
     * id.
     */
    private static ProductsScanListCardFragment card(ProductsScanListActivity page, String skuId) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProductsScanListCardFragment && skuId.equals(((ProductsScanListCardFragment) f).skuVO.productSkuId)) {
                return (ProductsScanListCardFragment) f;
            }
        }
        // Reached only when no card fragment holds that SKU.
        throw new AssertionError("no card " + skuId);
    }

    @Test
    public void cardsShowThePriceAddToCartAndOpenTheLimitedTimeDetail() throws Exception {
        // s2003 as the scanner's lookup of its printed EAN-13 code answers it
        final AtomicReference<RSQueryProductList> scanned = new AtomicReference<>();
        EJPZbarScanPresenter lookup = new EJPZbarScanPresenter();
        // A view that ignores everything but the product list, which it stores for the wait below.
        lookup.attach(new EJPZbarScanView() {
            @Override
            public void onShowLoding() {
            }

            @Override
            public void onHideLoding() {
            }

            @Override
            public void showScanMessage(String message) {
            }

            @Override
            public void showScanError(int error_type) {
            }

            @Override
            public void showProductList(String code, RSQueryProductList rs) {
                scanned.set(rs);
            }
        });
        // The lookup is asynchronous; the product list comes back later through showProductList.
        lookup.searchProducts(RuntimeEnvironment.getApplication(), 1, 1, "6909876543212");
        // Blocks until the presenter has delivered its reply.
        ScreensServer.await(() -> scanned.get() != null);
        // s2001's state 3 is a pending price application, which still sells (off-shelf is 0)
        ProductsScanListDataHolder.getInstance().setSkuVOs(Arrays.asList(
                sku("{\"productSkuId\":\"s2001\",\"productName\":\"清香白酒 500ml\",\"price\":56,\"productState\":3,"
                        + "\"saleSpecQuantity\":1,\"storeCount\":100,\"canSellStoreCount\":100,\"companyId\":\"shop1\"}"),
                scanned.get().data.get(0)));
        final ProductsScanListActivity page = Robolectric.buildActivity(ProductsScanListActivity.class).setup().get();
        // Runs queued main-thread work so the card fragments have views.
        shadowOf(Looper.getMainLooper()).idle();
        String price = ((TextView) card(page, "s2003").getView().findViewById(R.id.tv_price)).getText().toString();
        // Passing price as the message shows the actual text if the check fails.
        assertTrue(price, price.contains("48.00"));

        // a refused add shows no success and sets no result
        Cart.code = 1;
        card(page, "s2001").getView().findViewById(R.id.iv_add_shop_car).performClick();
        // Waits for the cart call itself; it does not depend on the code returned.
        ScreensServer.await(() -> !Cart.added.isEmpty());
        assertNotEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        // A refused add must not set an activity result.
        assertNull(shadowOf(page).getResultIntent());
        Cart.added.clear();
        // Resets the cart so the next add is checked on its own.
        Cart.code = 0;

        card(page, "s2001").getView().findViewById(R.id.iv_add_shop_car).performClick();
        ScreensServer.await(() -> !Cart.added.isEmpty());
        assertEquals("s2001", Cart.added.get(0).productSkuId);
        // One unit is added per tap.
        assertEquals(1, Cart.added.get(0).count);
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        // 56.0 matches s2001's price of 56 for the one unit added.
        assertEquals(56.0, shadowOf(page).getResultIntent().getDoubleExtra("gatherlesMoney", 0), 0.001);

        // a tap on the limited-time card: its promotion comes from the server, then the detail opens
        ProductsScanListCardFragment limited = card(page, "s2003");
        View cardView = limited.getCardView();
        // Vertical middle of view_card's top and bottom; with a top of 10 and a bottom of 110 the
        // tap lands at y = 60.
        float y = (limited.view_card.getTop() + limited.view_card.getBottom()) / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point make a tap rather than a swipe.
        cardView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, y, 0));
        cardView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, y, 0));
        // The page finishes after it starts the detail, so finishing marks the end of the server
        // round trip.
        ScreensServer.await(page::isFinishing);
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(Detail.class.getName(), detail.getComponent().getClassName());
        ProductDetail model = (ProductDetail) detail.getSerializableExtra("params_model");
        assertEquals("s2003", model.mSkuId);
        // "tl1" and the shown-sale-time flag come from the promotion reply, so they prove the
        // fetch happened before the detail opened.
        assertEquals("tl1", model.mSaleId);
        assertTrue(model.mSaleTimeShow);
    }
}
