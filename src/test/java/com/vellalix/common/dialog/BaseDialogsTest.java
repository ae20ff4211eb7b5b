/*
 * Exercises the dialogs built on BaseDialog, each shown over a WidgetsHost screen and inspected
 * through the decor view of the latest dialog. The helpers idle the main looper so that
 * RecyclerView rows are laid out before they are read or clicked. Each test then clicks a button
 * or row and checks three things: which listener ran, what was handed to it, and whether the
 * dialog closed. Two tests register a router stub for the product search bundle first.
 * ProductSearchRoutes maps the detail route onto WidgetsHost, so a product click shows up as a
 * started activity whose "params_model" extra can be read.
 */
package com.vellalix.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvovo.vellalix.R;
import com.vellalix.common.dialog.model.ChooseDialogModel;
import com.vellalix.common.dialog.model.UserLevelCallBack;
import com.vellalix.common.rsbean.ProductSkuGiftVO;
import com.vellalix.common.rsbean.ProductSkuVO;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.widgets.SelectDialog;
import com.vellalix.common.widgets.WidgetsHost;
import com.zenderix.router.RouterService;
import com.zenderix.router.ServiceStub;
import com.zenderix.router.ZenderixRouter;
import com.zenderix.router.annotations.RouterImp;
import com.zenderix.router.annotations.RouterParam;
import com.zenderix.router.annotations.RouterType;
import com.zenderix.router.rule.RuleType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The dialogs built on BaseDialog, run inside a screen with the app's theme. */
@RunWith(RobolectricTestRunner.class)
public class BaseDialogsTest {

    /** The product bundle's detail route, as the bundle registers it; here it opens a plain screen. */
    public interface ProductSearchRoutes extends RouterService {
        /**
         * The route opens WidgetsHost as an activity, so its router parameters are expected to
         * arrive as intent extras. The tests read "params_model" from them.
         */
        @RouterImp(impClass = WidgetsHost.class)
        @RouterType(RuleType.ACTIVITY)
        void startProductDetailActivity(@RouterParam("context") Context context,
                                        @RouterParam("params_model") String paramsModel, @RouterParam("item") String item);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * This returns whichever dialog was shown last, so each test reads it right after showing the
     * dialog it wants.
     */
    private static View root() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Idles first because RecyclerView children exist only after a layout pass. The index counts
     * attached children, not adapter positions.
     */
    private static View row(View root, int listId, int index) {
        idle();
        return ((RecyclerView) root.findViewById(listId)).getChildAt(index);
    }

    /**
     * Every SKU is made an ordinary product type, so nothing product-specific changes how the rows
     * are drawn.
     */
    private static ProductSkuVO sku(String id, String name) {
        ProductSkuVO sku = new ProductSkuVO();
        sku.productSkuId = id;
        sku.productName = name;
        sku.productType = ApiConstants.ProductType.普通商品.type;
        return sku;
    }

    @Test
    public void noticeShowsItsTextAndEachButtonClosesIt() {
        Activity activity = WidgetsHost.start();
        final List<String> calls = new ArrayList<>();
        DefaultNoticeDialog dialog = new DefaultNoticeDialog(activity);
        dialog.setTitle("提示");
        dialog.setContent("确定删除吗？");
        dialog.setSureClick("删除", v -> calls.add("sure"));
        dialog.show();
        View root = root();
        assertEquals("确定删除吗？", text(root, R.id.tv_content));
        assertEquals("删除", text(root, R.id.tv_sure));
        // The sure button runs its listener and closes the dialog. Cancel only closes it, which is
        // why just "sure" is recorded. The same root is used after the second show because the
        // dialog keeps its window.
        root.findViewById(R.id.tv_sure).performClick();
        assertFalse(dialog.isShowing());
        dialog.show();
        root.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Collections.singletonList("sure"), calls);
    }

    @Test
    public void chooseDialogAddsItemsAndReportsThePickedOne() {
        Activity activity = WidgetsHost.start();
        final List<String> chosen = new ArrayList<>();
        YJPChooseDialog dialog = new YJPChooseDialog(activity);
        dialog.addItems(ChooseDialogModel.initSexChoose("男"));
        ChooseDialogModel other = new ChooseDialogModel();
        other.text = "其他";
        dialog.addItems(Collections.singletonList(other));
        dialog.setOnActionChooseListener(model -> chosen.add(model.text));
        dialog.show();
        View root = root();
        RecyclerView list = (RecyclerView) root.findViewById(R.id.rv_action_choose);
        idle();
        // Four rows are expected in total: initSexChoose("男") supplies 4 − 1 = 3, and the extra
        // item makes the fourth.
        assertEquals(4, list.getAdapter().getItemCount());

        // Tapping the fourth row reports its text and marks that model checked. The dialog is only
        // expected to be gone after the main looper has been advanced by 300 ms.
        list.getChildAt(3).performClick();
        assertEquals(Collections.singletonList("其他"), chosen);
        assertTrue(other.checked);
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void selectDialogRunsTheTappedActionAndCloses() {
        Activity activity = WidgetsHost.start();
        final List<String> calls = new ArrayList<>();
        SelectDialog dialog = new SelectDialog(activity);
        View camera = dialog.createItem("拍照", v -> calls.add("camera"));
        View album = dialog.createItem("相册", v -> calls.add("album"));
        // createGroup returns the dialog, so groups chain. Here camera and album form one group
        // and a cancel item with no listener forms another. The test expects the divider on the
        // first item of the two-item group to be visible.
        dialog.createGroup(camera, album).createGroup(dialog.createItem("取消", null));
        dialog.show();
        assertEquals(View.VISIBLE, camera.findViewById(R.id.line).getVisibility());
        album.findViewById(R.id.tv_action1).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Collections.singletonList("album"), calls);
    }

    @Test
    public void buyAgainHandsOverTheProductsAndOpensAProduct() {
        // Registers the stub under the product search bundle's name, so the dialog's product click
        // goes through ProductSearchRoutes to WidgetsHost.
        ZenderixRouter.regist(new ServiceStub<>("com.mirito.shopmall.product.search", ProductSearchRoutes.class));
        Activity activity = WidgetsHost.start();
        final List<ProductSkuVO> added = new ArrayList<>();
        OrderBuyAgainDialog dialog = new OrderBuyAgainDialog(activity);
        dialog.setContent(Arrays.asList(sku("s1", "白酒"), sku("s2", "啤酒")), Collections.singletonList(sku("s3", "红酒")))
                .setOnAddShopCartListener(added::addAll);
        dialog.show();
        View root = root();
        // Row 1 shows "啤酒", the second SKU of the first list, so rows follow that list's order.
        assertEquals("啤酒", text(row(root, R.id.recyclerview, 1), R.id.tv_productName));

        row(root, R.id.recyclerview, 1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // The extra is passed as the assertion message, so a failure prints what the dialog
        // actually sent.
        assertTrue(detail.getStringExtra("params_model"), detail.getStringExtra("params_model").contains("s2"));

        // Confirm hands the listener two SKUs, the size of the first list, and closes the dialog.
        root.findViewById(R.id.btn_confirm).performClick();
        assertEquals(2, added.size());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void salesPromotionGiftOpensTheGiftProduct() {
        ZenderixRouter.regist(new ServiceStub<>("com.mirito.shopmall.product.search", ProductSearchRoutes.class));
        Activity activity = WidgetsHost.start();
        ProductSkuGiftVO gift = new ProductSkuGiftVO();
        gift.giftSkuId = "g7";
        gift.giftDescrption = "赠 开瓶器 1个";
        SalesPromotionDialog dialog = new SalesPromotionDialog(activity).setGiftVOs(Collections.singletonList(gift));
        dialog.show();
        // The single gift fills row 0 with its description. Clicking the row is expected to open
        // the detail route with the gift's SKU id, "g7", in "params_model".
        View gifts = row(root(), R.id.recyclerview, 0);
        assertEquals("赠 开瓶器 1个", text(gifts, R.id.tv_sales_promotion_msg));
        gifts.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertTrue(detail.getStringExtra("params_model"), detail.getStringExtra("params_model").contains("g7"));
    }

    @Test
    public void userLevelDialogShowsItsContentAndContinuesTheBuy() {
        Activity activity = WidgetsHost.start();
        final List<String> calls = new ArrayList<>();
        // A builder with nothing set gives a default callback. The click listener receives that
        // callback when the continue button is pressed.
        UserLevelCallBack callBack = new UserLevelCallBack.Builder().build();
        UserlevelDialog dialog = new UserlevelDialog(activity).setContent("会员专享价").setLeftBtn("继续购买")
                .setCallBack(callBack).setOnUserLevelClickListener(cb -> calls.add("continue"));
        dialog.show();
        View root = root();
        assertEquals("会员专享价", text(root, R.id.tv_content));
        root.findViewById(R.id.tv_continue).performClick();
        // Idled before the check so that anything the click posted to the main thread, including
        // the dismissal, has run.
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(Collections.singletonList("continue"), calls);
    }
}
