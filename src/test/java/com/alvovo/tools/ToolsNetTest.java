/*
 * Checks that CookiesManager persists cookies outside any one instance. The test saves through one
 * manager, saves again through a second and reads through a third. It expects each flag to survive
 * the round trip, expects a later expired cookie to drop the earlier one of the same name, and
 * expects a host-only cookie to stay off other hosts.
 */
package com.alvovo.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alvovo.tools.net.CookiesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class ToolsNetTest {

    @Test
    public void cookiesOutliveTheJarWithAllTheirFlagsAndExpiredOnesAreDropped() {
        Context context = RuntimeEnvironment.getApplication();
        HttpUrl url = HttpUrl.parse("http://127.0.0.1:8080/api/login");
        long expires = System.currentTimeMillis() + 3600_000L;
        Cookie session = new Cookie.Builder().name("SESSION").value("abc").expiresAt(expires)
                .hostOnlyDomain("127.0.0.1").path("/api").secure().httpOnly().build();
        Cookie old = new Cookie.Builder().name("OLD").value("x").expiresAt(expires)
                .domain("127.0.0.1").path("/").build();
        // Each new CookiesManager shares nothing in memory with the others, so the cookies must
        // come back from storage.
        new CookiesManager(context).saveFromResponse(url, Arrays.asList(session, old));
        // expiresAt(1L) is long past, and domain and default path "/" match OLD, so this save
        // should remove OLD instead of adding a cookie.
        Cookie gone = new Cookie.Builder().name("OLD").value("x").expiresAt(1L).domain("127.0.0.1").build();
        new CookiesManager(context).saveFromResponse(url, Arrays.asList(gone));

        List<Cookie> loaded = new CookiesManager(context).loadForRequest(url);
        assertEquals(1, loaded.size());
        Cookie back = loaded.get(0);
        assertEquals(session, back);
        assertTrue(back.hostOnly() && back.secure() && back.httpOnly());
        assertTrue(new CookiesManager(context).loadForRequest(HttpUrl.parse("http://localhost/")).isEmpty());
    }
}
