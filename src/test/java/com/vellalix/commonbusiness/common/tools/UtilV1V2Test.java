/*
 * Checks the static account and device helpers in Util_V1_V2 against the Robolectric application's
 * preferences. It covers token storage under key_token, the password encrypted with the user name,
 * the develop-mode version override, the flags that rewrite the price header and allow a city
 * switch, and the device id. The After hook resets the version override, because it is static and
 * would otherwise carry into other tests.
 */
package com.vellalix.commonbusiness.common.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alvovo.tools.storage.SharedPreferencesTools;
import com.alvovo.tools.utils.AppConfig;
import com.alvovo.tools.utils.Crypto;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UtilV1V2Test {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void resetVersion() {
        Util_V1_V2.setAppVersion(0);
    }

    @Test
    public void tokenIsTheOneStoredUnderKeyToken() {
        // TokenVerifyPresenter and SPStorage write the token straight into the store
        SharedPreferencesTools.getInstance(context).saveAll(Collections.singletonMap("key_token", "t-1"));
        // getToken reads the same key that the raw store write used, and setToken writes back to
        // that key.
        assertEquals("t-1", Util_V1_V2.getToken(context));
        Util_V1_V2.setToken(context, "t-2");
        assertEquals("t-2", SharedPreferencesTools.getInstance(context).getAll2().get("key_token"));
        // Passing null clears the token, so getToken then returns null.
        Util_V1_V2.setToken(context, null);
        assertNull(Util_V1_V2.getToken(context));
    }

    @Test
    public void passwordIsKeptEncryptedWithTheUserName() throws Exception {
        Util_V1_V2.setUserName(context, "13800000000");
        Util_V1_V2.setPwd(context, "secret");
        String encrypted = Util_V1_V2.getEncryptPwd(context);
        assertNotEquals("secret", encrypted);
        // The stored value decrypts with the user name as the key; an empty password is stored as
        // an empty string, not encrypted.
        assertEquals("secret", Crypto.decryptDes("13800000000", encrypted));
        Util_V1_V2.setPwd(context, "");
        assertEquals("", Util_V1_V2.getEncryptPwd(context));
    }

    @Test
    public void developModeVersionOverridesTheInstalledOne() {
        // With no override set, the installed version code and name are returned.
        assertEquals(92, Util_V1_V2.getAppVersion(context));
        assertEquals("3.21.0", Util_V1_V2.getAppVersionName(context));
        Util_V1_V2.setAppVersion(70);
        assertEquals(70, Util_V1_V2.getAppVersion(context));
        // the update check compares with what is installed
        assertEquals(92, Util_V1_V2.getApkVersion(context));
    }

    @Test
    public void userFlagsDecideHeaderAndCitySwitch() {
        Util_V1_V2.setFXUSer(context, false);
        // For a user without the flag the header is kept and null becomes an empty string; after
        // setFXUSer(true), 批价 becomes 分销价.
        assertEquals("批价 ", Util_V1_V2.replaceHeader(context, "批价 "));
        assertEquals("", Util_V1_V2.replaceHeader(context, null));
        Util_V1_V2.setFXUSer(context, true);
        assertTrue(Util_V1_V2.isFXUser(context));
        assertEquals("分销价 ", Util_V1_V2.replaceHeader(context, "批价 "));

        // getChangeCity stays false until a cityId is saved in AppConfig.
        assertFalse(Util_V1_V2.getChangeCity(context));
        AppConfig.getInstance().saveString(AppConfig.cityId, "701");
        assertTrue(Util_V1_V2.getChangeCity(context));
    }

    @Test
    public void deviceIdIsTheSameWithAndWithoutContext() {
        String id = Util_V1_V2.getDeviceId();
        assertFalse(id.isEmpty());
        // Both overloads have to return the same non-empty id.
        assertEquals(id, Util_V1_V2.getDeviceId(context));
    }
}
