/*
 * Covers three product-detail widgets, each in its own activity. The blacklist popup fills its
 * list from ScreensServer, a local server, and the test waits until its data arrives. The address
 * dialog reads and writes addresses through SPStorage. The supply row is built from an
 * AttributeSet to check how its attributes set its text and visibility.
 */
package com.vellalix.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.alvovo.vellalix.R;
import com.vellalix.common.base.ScreensServer;
import com.vellalix.common.rsbean.UserAddressVO;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.person.widget.ProductSupplyExposureBlankView;
import com.vellalix.products.viewmodel.GatherBlacklistPop;
import com.vellalix.products.viewmodel.ProductDetailAddresssDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/** J28: the product detail popups and the supply form row. */
@RunWith(RobolectricTestRunner.class)
public class ProductPopupsTest {

    @Test
    public void gatherBlacklistListsTheProductsLeftOutOfThePromotion() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The server is started before the popup is created, because the popup gets no call after
        // its constructor and must request its data from there. The finally block stops the server
        // even when an assertion fails.
        ScreensServer server = ScreensServer.start(activity, "10001");
        try {
            final GatherBlacklistPop pop = new GatherBlacklistPop(activity, "g1");
            // await returns once the condition holds, which covers the popup filling data after
            // the server replies.
            ScreensServer.await(() -> !pop.data.isEmpty());
            assertEquals(2, pop.data.size());
            assertEquals("s1001", pop.data.get(0).productSkuId);
            assertEquals("果味饮料 1L", pop.data.get(1).productName);
            // The adapter reports the same two rows as data, so the two are bound together.
            assertEquals(2, pop.adapter.getItemCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void pickedAddressBecomesTheDefault() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Two stored addresses with a1 as the default, so picking a2 counts as a change.
        SPStorage.setUserUseableAddress(activity, Arrays.asList(address("a1"), address("a2")));
        SPStorage.setUserAppDefaultAddress(activity, address("a1"));
        final AtomicReference<UserAddressVO> picked = new AtomicReference<>();
        final AtomicReference<Boolean> changed = new AtomicReference<>();
        ProductDetailAddresssDialog dialog = new ProductDetailAddresssDialog(activity, (address, isChanged) -> {
            picked.set(address);
            changed.set(isChanged);
        });
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.lv_data);
        assertEquals(2, list.getAdapter().getCount());
        // Clicking position 1 selects the second stored address, a2.
        list.performItemClick(null, 1, 1);
        assertEquals("a2", picked.get().addressId);
        assertTrue(changed.get());
        // The choice is saved as the new app default, the callback reports isChanged as true, and
        // the dialog closes itself.
        assertEquals("a2", SPStorage.getUserAppDefaultAddress(activity).addressId);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void supplyRowTakesItsAttributes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Attribute values are given as strings and parsed by the view. must_input false makes the
        // required tag INVISIBLE, so it keeps its space, and hide_divider true makes the divider
        // GONE.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.left_text, "商品名称")
                .addAttribute(R.attr.must_input, "false")
                .addAttribute(R.attr.hide_divider, "true")
                .build();
        ProductSupplyExposureBlankView row = new ProductSupplyExposureBlankView(activity, attrs);
        assertEquals("商品名称", row.tv_left.getText().toString());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.tag).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.divider).getVisibility());
        // No attribute names the right arrow image, yet it is GONE, so hidden is its default.
        assertEquals(View.GONE, row.findViewById(R.id.img_right).getVisibility());
    }

    /**
     * Builds a minimal address with state 1 and fixed place names. Only addressId differs between
     * calls, and the detail line includes it so the rows stay distinct.
     */
    private static UserAddressVO address(String id) {
        UserAddressVO vo = new UserAddressVO();
        vo.addressId = id;
        vo.state = 1;
        vo.province = "一号省";
        vo.city = "一号城";
        vo.detailAddress = "一号路" + id;
        return vo;
    }
}
