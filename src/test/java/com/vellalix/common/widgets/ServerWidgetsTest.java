/*
 * Robolectric tests for widgets and a dialog that call the server. Each test runs against a
 * StubServer started through ScreensServer for a fresh host activity and stopped after the test.
 * Replies arrive asynchronously, so tests wait with ScreensServer.await on a condition before
 * asserting. Results are checked on the widgets and in the records kept by the server's store. The
 * rows and pick helpers work through a ListView's adapter rather than its laid-out children, so
 * they need no drawn list.
 */
package com.vellalix.common.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alvovo.vellalix.R;
import com.orange.stubserver.StubServer;
import com.vellalix.common.base.ScreensServer;
import com.vellalix.common.dialog.ApplyPriceDialog;
import com.vellalix.common.rsbean.ProductSkuVO;
import com.vellalix.common.tools.ApiConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The widgets that talk to the server, against its replacement on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public class ServerWidgetsTest {

    private ScreensServer screens;
    private StubServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        activity = WidgetsHost.start();
        screens = ScreensServer.start(activity, "10001");
        // The StubServer inside ScreensServer; its store holds the records the tests check.
        server = screens.server;
    }

    @After
    public void tearDown() {
        // Runs after every test, failing or not, so the server is always stopped.
        screens.stop();
    }

    /**
     * Reads every adapter item as a String, so it relies on the list's adapter holding plain
     * names.
     */
    private static List<String> rows(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add((String) list.getAdapter().getItem(i));
        }
        return names;
    }

    private static void pick(ListView list, String name) {
        int pos = rows(list).indexOf(name);
        // The failure message lists the current rows, which shows what the list held when a name
        // was missing.
        assertTrue(name + " in " + rows(list), pos >= 0);
        // Builds the row through the adapter and fires the item click at that position, as a tap
        // would, with no layout pass needed.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
    }

    @Test
    public void addressPopupWalksDownToAStreet() throws Exception {
        final List<String> picked = new ArrayList<>();
        NewSwitchAddressPopupWindow popup = new NewSwitchAddressPopupWindow.Builder(activity)
                .onSwitchAddressClickListener(new NewSwitchAddressPopupWindow.OnSwitchAddressClickListener() {
                    @Override
                    public boolean isEnableBtn() {
                        return true;
                    }

                    @Override
                    public void onSwitchAddressClick(String[] region, String street) {
                        picked.add(Arrays.toString(region) + street);
                    }
                }).build();
        final ListView list = (ListView) popup.getContentView().findViewById(R.id.list_view);
        // The popup loads provinces from the server once built, so the test waits for the first
        // province before showing it.
        ScreensServer.await(() -> rows(list).contains("一号省"));
        View anchor = activity.getWindow().getDecorView();
        popup.show(false, anchor);

        pick(list, "一号省");
        // The cities are listed right after the pick with no wait, in the order the server gives
        // them.
        assertEquals(Arrays.asList("二号城", "一号城"), rows(list));
        pick(list, "一号城");
        // Districts need another reply, so this step waits for them.
        ScreensServer.await(() -> rows(list).contains("甲区"));
        assertEquals(Arrays.asList("甲区", "乙区"), rows(list));
        pick(list, "甲区");
        // The outer brackets come from the list, and nothing follows the region array, so picking
        // a district passed an empty street.
        assertEquals("[[一号省, 一号城, 甲区]]", picked.toString());

        // Showing with true reopens at the street level of the chosen district: street names
        // listed, the street tab visible and reading 请选择, the province tab hidden.
        popup.show(true, anchor);
        assertEquals(Arrays.asList("甲二街道", "甲一街道"), rows(list));
        TextView streetTab = (TextView) popup.getContentView().findViewById(R.id.tv_street);
        assertEquals(View.VISIBLE, streetTab.getVisibility());
        assertEquals("请选择", streetTab.getText().toString());
        assertEquals(View.GONE, popup.getContentView().findViewById(R.id.tv_province).getVisibility());
        pick(list, "甲二街道");
        assertEquals("[一号省, 一号城, 甲区]甲二街道", picked.get(1));
        // Picking a street reports region and street together and closes the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void applyPriceKeepsTheStockLimitAndPostsTheApplication() throws Exception {
        ProductSkuVO sku = new ProductSkuVO();
        sku.productSkuId = "s1001";
        sku.productName = "示例白酒";
        sku.specName = "500ml*6";
        sku.saleUnit = "箱";
        sku.minPurchaseNum = 2;
        // minPurchaseNum 2 is the stepper's start and canSellStoreCount 5 its cap: five presses
        // from 2 stop at 5.
        sku.canSellStoreCount = 5;
        final List<Boolean> applied = new ArrayList<>();
        ApplyPriceDialog dialog = new ApplyPriceDialog(activity).mSkuVO(sku).setOnApplyListener(applied::add);
        dialog.show();
        NumberChooseViewForPop stepper = (NumberChooseViewForPop) dialog.findViewById(R.id.numChooseView);
        assertEquals(2, stepper.getCurrentNumber());
        for (int i = 0; i < 5; i++) {
            stepper.findViewById(R.id.add_number_iv).performClick();
        }
        assertEquals(5, stepper.getCurrentNumber());
        ((EditText) dialog.findViewById(R.id.et_remark)).setText(" 批量进货 ");

        // off the shelf is refused; a pending price application is not
        sku.productState = ApiConstants.ProductState.下架.state;
        dialog.findViewById(R.id.btn_apply).performClick();
        // The refusal is a toast only; nothing is posted for an off-the-shelf product.
        assertEquals("该商品已下架，不能申请", ShadowToast.getTextOfLatestToast());
        sku.productState = ApiConstants.ProductState.价格申请待审核.state;
        dialog.findViewById(R.id.btn_apply).performClick();
        // The apply call is asynchronous; the listener's first value marks the reply.
        ScreensServer.await(() -> !applied.isEmpty());
        List<Map<String, Object>> kept = server.store().records("priceApplications");
        assertEquals(1, kept.size());
        assertEquals("s1001", kept.get(0).get("productSkuId"));
        assertEquals(5, ((Number) kept.get(0).get("buyCount")).intValue());
        // The remark typed with surrounding spaces reaches the server trimmed.
        assertEquals("批量进货", kept.get(0).get("remark"));
        // The listener received exactly true and then false, and the dialog closed afterwards.
        assertEquals(Arrays.asList(true, false), applied);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void arrivalNoticeSubscribesOnce() throws Exception {
        ProductNotifyButtonView button = new ProductNotifyButtonView(activity);
        final List<Boolean> notified = new ArrayList<>();
        button.setStateChangeListener(new ProductNotifyButtonView.StateChangeListener() {
            @Override
            public boolean showIcon() {
                return false;
            }

            @Override
            public int iconRes() {
                return 0;
            }

            @Override
            public String getText() {
                // The text switches once a true has been recorded, so the button shows 已订阅 right
                // after a subscription succeeds.
                return notified.contains(true) ? "已订阅" : "到货通知";
            }

            @Override
            public void onNotify(boolean notify) {
                notified.add(notify);
            }
        });
        button.setSkuId("s1002");
        button.performClick();
        // Subscribing is asynchronous; the listener's first value marks the reply.
        ScreensServer.await(() -> !notified.isEmpty());
        assertEquals(Arrays.asList(true), notified);
        assertEquals("已订阅", button.getText().toString());
        assertEquals(1, server.store().records("arrivalNotices").size());

        // A second click is refused with a toast and adds no server record, so one subscription is
        // sent in all.
        button.performClick();
        assertEquals("您已订阅该商品到货通知!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store().records("arrivalNotices").size());
    }
}
