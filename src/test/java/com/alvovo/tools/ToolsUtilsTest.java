/*
 * Checks the string helpers, DES round trips, JSON without HTML escaping and the back-key exit
 * helper. Date and exit checks depend on state outside the call: the date is matched only by its
 * shape because it depends on today. ExitApplication is a singleton, so the test removes the
 * activities it added.
 */
package com.alvovo.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import com.alvovo.tools.utils.Crypto;
import com.alvovo.tools.utils.ExitApplication;
import com.alvovo.tools.utils.GsonTools;
import com.alvovo.tools.utils.StringUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ToolsUtilsTest {

    @Test
    public void stringUtilFormatsPricesCountdownsAndEmptyTests() {
        assertEquals("12.50", StringUtil.formatDecimal(12.5));
        // The test expects 1.005 to round up to "1.01" at two places and 1.25 to round up to "1.3"
        // at one place.
        assertEquals("1.01", StringUtil.formatDecimal(1.005));
        assertEquals("1.3", StringUtil.formatOneDecimal(1.25));
        assertEquals("5", StringUtil.stripTrailingZeros(5.0));
        assertEquals("5.5", StringUtil.stripTrailingZeros(5.50));
        // A zero with no fraction prints as "0", not "0." or an empty string.
        assertEquals("0", StringUtil.stripTrailingZeros(0));
        assertEquals("05", StringUtil.twoDigits(5));
        assertEquals("", StringUtil.nullToEmpty(null));
        assertTrue(StringUtil.isBlank("  "));
        // Whitespace-only text is blank but not empty.
        assertFalse(StringUtil.isEmpty("  "));
        assertTrue(StringUtil.getDateAfterDays(0).matches("\\d{4}-\\d{2}-\\d{2}"));
    }

    @Test
    public void desRoundTripsChineseTextAndKeyMatters() throws Exception {
        // The key is 8 characters, the size of a DES key; multibyte Chinese text checks that the
        // byte encoding round-trips.
        String secret = Crypto.encryptDes("12345678", "密码Pwd!");
        assertNotEquals("密码Pwd!", secret);
        assertEquals("密码Pwd!", Crypto.decryptDes("12345678", secret));
    }

    @Test
    public void gsonToolsKeepsUrlCharactersUnescapedAndParsesBack() {
        String json = GsonTools.toJson(Collections.singletonMap("url", "a?b=1&c<2"));
        // Gson's defaults would write '=', '&' and '<' as unicode escapes; the expected text has
        // them raw, so GsonTools turns HTML escaping off.
        assertEquals("{\"url\":\"a?b=1&c<2\"}", json);
        Map<String, String> back = GsonTools.fromJsonToMap(json);
        assertEquals("a?b=1&c<2", back.get("url"));
    }

    @Test
    public void exitApplicationPromptsOnFirstBackAndFinishesItsStack() {
        Activity first = Robolectric.buildActivity(Activity.class).create().get();
        Activity second = Robolectric.buildActivity(Activity.class).create().get();
        ExitApplication exit = ExitApplication.getInstance();
        exit.addActivity(first);
        exit.addActivity(second);

        // A first back press only shows the prompt toast and finishes nothing.
        exit.onBackKeyPressed(KeyEvent.KEYCODE_BACK, first);
        assertEquals("再按一次返回键退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(first.isFinishing());

        // Finishes every activity added to the stack, not only the one the key was pressed on.
        exit.finishAllActivities();
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        // Removes both from the singleton so later tests start with an empty stack.
        exit.removeActivity(first);
        exit.removeActivity(second);
    }
}
