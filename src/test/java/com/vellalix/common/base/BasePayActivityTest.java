/*
 * Exercises BasePayActivity's pay flow with the pay dialog and the status query served by
 * UnpaidPay, which setUp registers as the CM_ORDER_PAY service along with the stub server.
 * createPayDialog gets the pay types from the server and hands a PayDialogBean to the
 * showPayTypeDialog route, where UnpaidPay keeps it in the static field shown. A payment id and
 * pay type are then put into the shared OrderConfirmDataHolder, and a pause and resume makes the
 * page query the status; the unpaid answer reaches onPaymentFailed. Because shown is static, setUp
 * clears it before each test.
 */
package com.vellalix.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.vellalix.RouterRules;
import com.vellalix.common.temporary.pay.OnPayDialogListener;
import com.vellalix.common.temporary.pay.PayDialogBean;
import com.vellalix.common.temporary.pay.RQPayOrder;
import com.vellalix.common.temporary.shopcart.OrderConfirmDataHolder;
import com.vellalix.common.tools.ApiConstants;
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
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * J16: the pay types of the orders come from the server and go to the pay dialog's route; back on
 * the page the pay status is queried. The pay bundle is absent here: this test's stand-in for it
 * keeps the dialog's input and answers every status query unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePayActivityTest {

    public interface PayRoutes extends RouterService {
        /**
         * Each route names UnpaidPay as the class serving it, and UnpaidPay's methods match these
         * signatures.
         */
        @RouterImp(impClass = UnpaidPay.class)
        @RouterType(RuleType.METHOD)
        void showPayTypeDialog(RouterCallback callback, @RouterParam("PayDialogBean") PayDialogBean bean);

        @RouterImp(impClass = UnpaidPay.class)
        @RouterType(RuleType.METHOD)
        void queryPayStatus(RouterCallback callback);
    }

    public static class UnpaidPay {
        /**
         * Static so the test can read what the route received without holding the instance the
         * router makes.
         */
        static PayDialogBean shown;

        public void showPayTypeDialog(RouterCallback callback, PayDialogBean bean) {
            shown = bean;
        }

        public void queryPayStatus(RouterCallback callback) {
            // Answers every query with code 1 and the unpaid text; the page treats this as a
            // failure and calls onPaymentFailed.
            callback.callback(new RouterCallback.Result<>(1, "未支付", null));
        }
    }

    public static class OrderPayActivity extends BasePayActivity implements OnPayDialogListener {
        String failed;

        @Override
        public void reload() {
        }

        @Override
        public void onPaymentSuccess(int payType, String paymentId) {
        }

        @Override
        public void onPaymentFailed(int payType, String paymentId) {
            // Joins pay type and payment id as "type:id", so one equality check covers both.
            failed = payType + ":" + paymentId;
        }

        @Override
        public void onShowDialogPaySuccess(int payType, String orderNo) {
        }

        @Override
        public void onShowDialogPayFailed(int payType, String orderNo) {
        }
    }

    private ScreensServer env;

    @Before
    public void setUp() throws Exception {
        env = ScreensServer.start(RuntimeEnvironment.getApplication(), "10001");
        ZenderixRouter.regist(new ServiceStub<>(RouterRules.CM_ORDER_PAY, PayRoutes.class));
        // Cleared so a bean left over from an earlier test cannot satisfy the wait below.
        UnpaidPay.shown = null;
    }

    @After
    public void tearDown() {
        env.stop();
    }

    @Test
    public void payTypesReachThePayDialogAndAnUnpaidStatusFails() throws Exception {
        ActivityController<OrderPayActivity> controller = Robolectric.buildActivity(OrderPayActivity.class).setup();
        OrderPayActivity page = controller.get();
        RQPayOrder order = new RQPayOrder();
        order.orderNo = "O1001&2";
        // The order's own amount differs from the 344.5 total passed below, so the check at the
        // end shows the bean takes the passed total, not the orders' sum.
        order.Amount = 256.5;
        ArrayList<RQPayOrder> orders = new ArrayList<>(Arrays.asList(order));

        page.createPayDialog(Arrays.asList("O1001", "O1002"), 344.5, orders, page);
        // Waits on the looper because the bean is only sent after the server's answer about pay
        // types arrives.
        ScreensServer.await(() -> UnpaidPay.shown != null);
        // only the types both orders allow, and the orders as sent
        assertEquals(Arrays.asList(1, 13), UnpaidPay.shown.getPayTypeIndexs());
        assertEquals(Arrays.asList("O1001", "O1002"), UnpaidPay.shown.getOrderIdList());
        assertEquals("O1001&2", UnpaidPay.shown.getPayOrderList().get(0).orderNo);
        // Delta 0: the total must come through exactly as passed.
        assertEquals(344.5, UnpaidPay.shown.getmOrderAmount(), 0);

        // paid through the bank-card channel, back on the page: the status is queried
        OrderConfirmDataHolder.getInstance().setPaymentId("P9");
        OrderConfirmDataHolder.getInstance().setPayType(ApiConstants.PayType.快钱支付.type);
        // The pause and resume drive the page through onResume, where it finds the stored payment
        // id and queries the pay status.
        controller.pause().resume();
        ScreensServer.await(() -> page.failed != null);
        assertEquals(ApiConstants.PayType.快钱支付.type + ":P9", page.failed);
        // After the failure is reported, the holder's payment id is left empty.
        assertNull(OrderConfirmDataHolder.getInstance().getPaymentId());
    }
}
