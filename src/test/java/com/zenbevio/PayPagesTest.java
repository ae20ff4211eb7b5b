/*
 * Opens the pay SDK's pages inside BaseActivity, which chooses the page from the "activity_proxy"
 * extra, and checks the SMS verification page and the result page. Before each test, setUp stores
 * through PayInfoStore a PayInfo with a bound first card, its mobile and a service phone, and the
 * pages read that data. open builds the intent, merges any extras into it and runs the activity
 * through setup.
 */
package com.zenbevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.util.PayInfoStore;
import com.zenbevio.secure.view.ResConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J11: the pay SDK's pages in its host activity (named by "activity_proxy"). The pay service is a
 * stand-in here, so a payment never gets further than unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayPagesTest {

    /**
     * Kept so each test can read the pay result after a page has acted.
     */
    private PayInfo payInfo;

    @Before
    public void setUp() {
        BankCard card = new BankCard();
        card.cardno = "6222020200001234";
        card.bind_mob = "13800000001";
        BasicInfo basic = new BasicInfo();
        basic.firstcard_bind = card;
        basic.service_phone = "4000000000";
        PayRequest request = new PayRequest();
        request.pay_product = "1";
        payInfo = new PayInfo(request, basic);
        PayInfoStore.setPayInfo(RuntimeEnvironment.getApplication(), payInfo);
    }

    private static BaseActivity open(String proxy, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("activity_proxy", proxy);
        if (extras != null) {
            // putExtras copies every extra of the given intent, so callers use an Intent only as a
            // bag of extras.
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    @Test
    public void smsPageMasksTheMobileAndTakesSixDigits() {
        BaseActivity page = open("SmsVerify", null);
        // Idling the main looper lets the page finish work it posted during start-up before the
        // hint is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView hint = (TextView) page.findViewById(ResConstants.Ids.smsHint);
        // The bound mobile 13800000001 is shown with its middle four digits masked, as
        // 138****0001.
        assertTrue(hint.getText().toString(), hint.getText().toString().contains("138****0001"));
        // the code went out on opening, so resend waits for the countdown
        assertFalse(page.findViewById(ResConstants.Ids.smsResend).isEnabled());

        EditText code = (EditText) page.findViewById(ResConstants.Ids.smsInput);
        View confirm = page.findViewById(ResConstants.Ids.smsConfirm);
        // Spaces are not counted: "12 345" has five digits and leaves confirm disabled, while "12
        // 34 56" has six and enables it.
        code.setText("12 345");
        assertFalse(confirm.isEnabled());
        code.setText("12 34 56");
        assertTrue(confirm.isEnabled());

        confirm.performClick();
        // Confirming finishes the page, and the payment result stays UNPAID.
        assertTrue(page.isFinishing());
        assertEquals(PayResult.UNPAID, payInfo.getPayResult().result_pay);
    }

    @Test
    public void resultPageShowsTheButtonsItsCodeNamesAndKeepsTheFailure() {
        // The page receives the failure object together with a separate retcode and retmsg.
        PayResult failure = new PayResult("032008", "处理中", "PROCESSING");
        Intent extras = new Intent().putExtra("PAY_RESULT_FAILURE", failure)
                .putExtra("PAY_RESULT_RETCODE", "032008").putExtra("PAY_RESULT_RETMSG", "支付处理中");
        BaseActivity page = open("PayResult", extras);
        // "032008": "03" is 0011, so no confirm, call service and cancel
        assertEquals(View.GONE, page.findViewById(ResConstants.Ids.resultConfirm).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(ResConstants.Ids.resultCall).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(ResConstants.Ids.resultCancel).getVisibility());
        assertEquals(ResConstants.Strings.resultMessageProcessing,
                ((TextView) page.findViewById(ResConstants.Ids.resultMessage)).getText().toString());

        // back stays on the page and leaves the failure on the payment
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(page.isFinishing());
        // The stored pay result still carries ret_code 032008, so back did not clear the failure.
        assertEquals("032008", payInfo.getPayResult().ret_code);
    }
}
