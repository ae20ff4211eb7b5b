/*
 * Robolectric tests that drive several helpers from the tools package against a real activity, its
 * shared preferences, shown dialogs and started activities. Some tests touch static or singleton
 * state, such as LogControlUtil's cached setting and ProductFilterPresenter's cached rules. Those
 * tests write that state by reflection through setField before acting and null it again at the
 * end, so the values saved to preferences are what the helpers read. No server is involved here.
 * Results are read back from views, preference storage, ShadowDialog and the activity's queue of
 * started intents.
 */
package com.vellalix.common.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.lantarix.util.Tools;
import com.vellalix.common.base.EvaluationSinglePageWebViewActivity;
import com.vellalix.common.model.WebModel;
import com.vellalix.common.rsbean.BlackProductRule;
import com.vellalix.common.rsbean.HiddenProductPriceRule;
import com.vellalix.common.rsbean.ProductPriceModel;
import com.vellalix.common.rsbean.ProductSkuVO;
import com.vellalix.common.rsbean.RSQueryProductList;
import com.vellalix.common.tools.crashcontrol.LogBean;
import com.vellalix.common.tools.crashcontrol.LogControlSPStorage;
import com.vellalix.common.tools.crashcontrol.LogControlUtil;
import com.vellalix.commonbusiness.common.bean.resp.BatchSettingVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

/**
 * J45's tool helpers: the welcome screen's restart-loop control, the product filter, cart price
 * strings, refund instructions' link and the notification prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolHelpersTest {

    /**
     * Writes a declared field by reflection with access checks turned off; as in the reflection
     * API, a null target is only valid for a static field, which is how LogControlUtil's
     * sSettingVO is set and reset.
     */
    private static void setField(Class<?> cls, Object target, String name, Object value) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    @Test
    public void restartLoopTripsOnTwentiethInterruptingBeanOfOneNameOnly() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // no upload of the report: the util's cached settings close the ELK log
        BatchSettingVO setting = new BatchSettingVO();
        setting.closeLogElk = true;
        // The setting is placed straight into the util's static field so the closed ELK log
        // applies for this test; it is put back to null at the end so later tests do not inherit
        // it.
        setField(LogControlUtil.class, null, "sSettingVO", setting);
        // Empties the stored welcome log first, so beans left by an earlier run cannot trip the
        // limit early.
        LogControlUtil.clear(activity);

        // the permission checks log plain beans: however many, they never stop the start
        for (int i = 0; i < 25; i++) {
            assertTrue(LogControlUtil.addLogBeanForWelcom(activity, new LogBean("checkStoragePermission")));
        }
        // BaseActivity's restart bean: beans of other names do not count towards the limit
        for (int i = 1; i < 20; i++) {
            assertTrue(LogControlUtil.addLogBeanForWelcom(activity, new LogBean(true, "RestartIntentService.restartAPP")));
        }
        // The loop above ran for i = 1..19, so this is the twentieth restart bean: it returns
        // false and shows a dialog, while the 25 permission beans logged before never counted
        // towards the 20.
        assertFalse(LogControlUtil.addLogBeanForWelcom(activity, new LogBean(true, "RestartIntentService.restartAPP")));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // tripping clears the log, so counting starts over
        assertNull(LogControlSPStorage.getLogBeanList(activity, LogControlSPStorage.SP_LOG_CONTROL_WELCOM));
        // A fresh restart bean is accepted again, so the count after tripping begins again at one.
        assertTrue(LogControlUtil.addLogBeanForWelcom(activity, new LogBean(true, "RestartIntentService.restartAPP")));
        // Clears the stored log and the injected setting so no state reaches the next test.
        LogControlUtil.clear(activity);
        setField(LogControlUtil.class, null, "sSettingVO", null);
    }

    /**
     * Every sku gets the same displayed price of 12.50, so any "?" seen later can only have been
     * written by the filter.
     */
    private static ProductSkuVO sku(String skuId, String categoryId, int stockState) {
        ProductSkuVO vo = new ProductSkuVO();
        vo.productSkuId = skuId;
        vo.productFirstCategoryId = categoryId;
        vo.stockState = stockState;
        vo.productPrice = new ProductPriceModel();
        vo.productPrice.displayPrice = "12.50";
        return vo;
    }

    @Test
    public void productFilterBlacklistsAndHidesOutOfStockPrices() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The presenter is a singleton, so its cached rules outlive a single test; they are nulled
        // before filtering so it reads the rules just saved to SPStorage, and again afterwards.
        ProductFilterPresenter presenter = ProductFilterPresenter.getInstance();
        presenter.init(activity);
        BlackProductRule black = new BlackProductRule();
        black.blackProductSkuIds = Arrays.asList("B1");
        HiddenProductPriceRule hidden = new HiddenProductPriceRule();
        hidden.blackProductCategoryIds = Arrays.asList("C9");
        SPStorage.setBlackProductRule(activity, black);
        SPStorage.setHiddenProductPriceRule(activity, hidden);
        setField(ProductFilterPresenter.class, presenter, "sBlackProductRule", null);
        setField(ProductFilterPresenter.class, presenter, "sHiddenProductPriceRule", null);

        int inStock = ApiConstants.StockState.充足.state;
        int outOfStock = ApiConstants.StockState.缺货.state;
        RSQueryProductList list = new RSQueryProductList();
        // B1 is blacklisted by sku id, S2 and S3 are in the hidden-price category C9 (one in
        // stock, one out of stock), S4 matches no rule, and the trailing null entry checks that
        // filter skips it without throwing.
        list.data = new ArrayList<>(Arrays.asList(sku("B1", "C1", inStock), sku("S2", "C9", inStock),
                sku("S3", "C9", outOfStock), sku("S4", "C1", inStock), null));

        // an api outside the filtered list is passed through untouched
        presenter.filter(list, "https://host/api/Order/ListOrder");
        assertEquals("12.50", list.data.get(0).productPrice.displayPrice);

        // With the product-list api name in the url, both saved rules are applied to the same list
        // in place.
        presenter.filter(list, "https://host/api/" + ApiUrls.获取产品列表.apiName);
        // black-listed sku: price hidden and forced out of stock
        assertEquals("?", list.data.get(0).productPrice.displayPrice);
        assertEquals(outOfStock, list.data.get(0).stockState);
        // hidden-price category: only out-of-stock items lose their price, stock stays as it was
        assertEquals("12.50", list.data.get(1).productPrice.displayPrice);
        assertEquals(inStock, list.data.get(1).stockState);
        assertEquals("?", list.data.get(2).productPrice.displayPrice);
        // S4 matches neither rule and keeps its price.
        assertEquals("12.50", list.data.get(3).productPrice.displayPrice);
        setField(ProductFilterPresenter.class, presenter, "sBlackProductRule", null);
        setField(ProductFilterPresenter.class, presenter, "sHiddenProductPriceRule", null);
    }

    @Test
    public void cartPriceStrings() {
        // getDoubleNumber prints zero as "0" and rounds 0.125 up to "0.13";
        // getDoubleNumberTwoPoint keeps two places even for zero; getDoubleInt prints 12.0 without
        // decimals but 12.5 with two places.
        assertEquals("0", ShopCartStringUtil.getDoubleNumber(0));
        assertEquals("0.13", ShopCartStringUtil.getDoubleNumber(0.125));
        assertEquals("0.00", ShopCartStringUtil.getDoubleNumberTwoPoint(0));
        assertEquals("12", ShopCartStringUtil.getDoubleInt(12.0));
        assertEquals("12.50", ShopCartStringUtil.getDoubleInt(12.5));
    }

    @Test
    public void priceHelpersKeepTheirDotOnACommaDecimalDevice() {
        // The default locale is saved and put back in finally, so the German setting cannot leak
        // into later tests even when an assertion fails.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // Locale.GERMANY uses a comma as decimal separator; the helpers must still work with a
            // dot, so 3.14159 becomes 3.14 and 1.5 prints as "1.5".
            assertEquals(3.14, Tools.getTwoDecimal(3.14159), 0);
            assertEquals("1.5", Tools.formatDouble(1.5));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void refundInstructionsShowLinkOnlyWithConfiguredUrl() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RefundInstructionsUtils utils = new RefundInstructionsUtils(activity);
        TextView tv = new TextView(activity);
        // An empty settings map leaves no refund url, so the view is GONE yet still receives the
        // given text.
        SPStorage.saveValueSettings(activity, Collections.<String, String>emptyMap());
        utils.showRefundInstructionsAndSetText(tv, "abc");
        assertEquals(View.GONE, tv.getVisibility());
        assertEquals("abc", tv.getText().toString());

        // Once the RefundInstructionsUrl key is saved, the same call makes the view visible.
        SPStorage.saveValueSettings(activity, Collections.singletonMap("RefundInstructionsUrl", "http://127.0.0.1/refund"));
        utils.showRefundInstructionsAndSetText(tv, "abc");
        assertEquals(View.VISIBLE, tv.getVisibility());
        SpannableString text = utils.getRefundInstructionsContent("abc");
        // Only the first ClickableSpan is checked; its covered range must be exactly the label
        // 退款须知>>.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("退款须知>>", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // Clicking the span starts EvaluationSinglePageWebViewActivity with a WebModel under the
        // web_data extra that carries the configured url.
        links[0].onClick(tv);
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(EvaluationSinglePageWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/refund", ((WebModel) started.getSerializableExtra("web_data")).getUrl());
    }

    @Test
    public void notificationPromptAtMostOncePerDayWhenDisabled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppOpsManager ops = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        // 11 is AppOpsManager.OP_POST_NOTIFICATION, the op the util checks
        Shadows.shadowOf(ops).setMode(11, activity.getApplicationInfo().uid, activity.getPackageName(), AppOpsManager.MODE_IGNORED);
        // The count is taken before the call, so the assertion depends only on dialogs this call
        // adds.
        int before = ShadowDialog.getShownDialogs().size();
        NotificationUtils.getInstance().checkNotificationPremiss(activity);
        assertEquals(before + 1, ShadowDialog.getShownDialogs().size());
        ShadowDialog.getLatestDialog().dismiss();
        // checked just now: no second prompt within 24 hours
        NotificationUtils.getInstance().checkNotificationPremiss(activity);
        // The count is still one more than before, so the second check on the same day showed no
        // new dialog.
        assertEquals(before + 1, ShadowDialog.getShownDialogs().size());
    }
}
