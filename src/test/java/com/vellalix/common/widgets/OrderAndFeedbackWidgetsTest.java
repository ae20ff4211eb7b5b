/*
 * Robolectric tests for three widgets, each hosted in a WidgetsHost activity: the text of
 * PayButtonView for an order, the page count of MultiImageShowView after rebinding, and the
 * checked reasons of YJPFeedbackView. Each test builds its widget directly, drives it through
 * setters or clicks, and reads the result back from the widget's own views.
 */
package com.vellalix.common.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvovo.vellalix.R;
import com.vellalix.common.rsbean.OrderVO;
import com.vellalix.common.tools.ApiConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J23: the order's pay button and the detail image pager; J24: the feedback reasons. */
@RunWith(RobolectricTestRunner.class)
public class OrderAndFeedbackWidgetsTest {

    /**
     * A field initializer, so with JUnit's new instance per test each test gets its own started
     * host activity.
     */
    private final Activity activity = WidgetsHost.start();

    @Test
    public void onlyACashOnDeliveryOrderAwaitingShipmentOffersOnlinePay() {
        OrderVO order = new OrderVO();
        order.canOnlinePay = true;
        order.state = ApiConstants.OrderUserState.待发货.state;
        order.payType = ApiConstants.PayType.微信支付.type;
        PayButtonView button = new PayButtonView(activity);
        button.setShow(order);
        // For an order in state 待发货 paid by 微信支付 the button text is empty; switching only payType
        // to 货到付款 makes it 线上支付.
        assertEquals("", button.getText().toString());
        order.payType = ApiConstants.PayType.货到付款.type;
        button.setShow(order);
        assertEquals("线上支付", button.getText().toString());
    }

    @Test
    public void imagesCanBeReboundWithFewerPages() {
        MultiImageShowView images = new MultiImageShowView(activity);
        activity.setContentView(images);
        images.setImages(activity, Arrays.asList("a.png", "b.png", "c.png"), null);
        // Idling the main looper runs the pager's posted work before the next step; after
        // rebinding from three images to one, the pager must hold exactly one child.
        shadowOf(Looper.getMainLooper()).idle();
        images.setImages(activity, Arrays.asList("d.png"), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, images.getViewPager().getChildCount());
    }

    @Test
    public void feedbackReportsTheReasonsAsLabelled() {
        YJPFeedbackView feedback = new YJPFeedbackView(activity);
        List<String> labels = new ArrayList<>();
        // Each row is clicked and its first child's text recorded, so the expected list is the row
        // labels in click order.
        for (int id : new int[]{R.id.ll_no_resolve, R.id.ll_no_timely, R.id.ll_not_good}) {
            ViewGroup row = feedback.findViewById(id);
            row.performClick();
            labels.add(((TextView) row.getChildAt(0)).getText().toString());
        }
        assertEquals(labels, feedback.getCheckedList());
    }
}
