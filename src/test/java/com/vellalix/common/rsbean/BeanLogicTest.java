/*
 * Checks logic held in the request and response beans. RQBase fills userId, cityId and addressId
 * from stored login data, and clears the address once a different city is switched in through
 * AppConfig. UserAddressVO prefixes only a default address with a round tag span. The city setting
 * is cleared before and after each test.
 */
package com.vellalix.common.rsbean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spanned;

import com.alvovo.tools.utils.AppConfig;
import com.vellalix.common.rqbean.base.RQBase;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.productnew.view.RoundBackgroundColorSpan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BeanLogicTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs both before and after each test, so no test starts or ends with a switched city.
     */
    @Before
    @After
    public void noCitySwitched() {
        // AppConfig keeps the first Application's preferences for the whole run, so a city switched
        // in another test would still be switched here
        AppConfig.getInstance().saveString(AppConfig.cityId, "");
    }

    @Test
    public void requestTakesUserCityAndDefaultAddressFromStorageUntilTheCityIsSwitched() {
        UserDetailVO user = new UserDetailVO();
        user.setUserId("u1");
        user.setCityId("c1");
        user.setAddressId("a1");
        SPStorage.setLoginType(context, ApiConstants.LoginType.密码.loginType);
        SPStorage.setUserDetail(context, user);

        // RQBase reads the stored user when constructed, so the storage calls above must come
        // first.
        RQBase request = new RQBase(context);
        assertEquals("u1", request.userId);
        assertEquals("c1", request.cityId);
        assertEquals("a1", request.addressId);

        // Switching to "c2", which differs from the user's "c1", makes refreshAddressId set the
        // address to "". A request built afterwards gets null instead.
        AppConfig.getInstance().saveString(AppConfig.cityId, "c2");
        request.refreshAddressId(context);
        assertEquals("", request.addressId);
        assertEquals(null, new RQBase(context).addressId);
    }

    @Test
    public void onlyTheDefaultAddressGetsARoundTagOverItsPrefix() {
        UserAddressVO address = new UserAddressVO();
        address.province = "湖北省";
        address.city = "武汉市";
        address.detailAddress = "湖北省武汉市光谷大道1号";
        address.defaultAddress = true;

        // The tag "默认" is two characters, so the span covers 0 to 2 and the rest is the detail
        // address unchanged.
        CharSequence text = address.getAndDefaultTagAddress(context, "默认");
        assertEquals("默认湖北省武汉市光谷大道1号", text.toString());
        Spanned spanned = (Spanned) text;
        RoundBackgroundColorSpan[] spans = spanned.getSpans(0, text.length(), RoundBackgroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, spanned.getSpanStart(spans[0]));
        assertEquals(2, spanned.getSpanEnd(spans[0]));
        Paint paint = new Paint();
        paint.setTextSize(40);
        // With a 40 px paint the span reports a positive width for the tag.
        assertTrue(spans[0].getSize(paint, text, 0, 2, null) > 0);

        address.defaultAddress = false;
        // A non-default address is returned as text without spans.
        assertFalse(address.getAndDefaultTagAddress(context, "默认") instanceof Spanned);
    }
}
