/*
 * Keeps cookies per host in a map that mirrors SharedPreferences. The constructor rebuilds the map
 * from the stored host entries, add changes the map and the stored entries through one editor, and
 * get reads only the map. Host entries and cookie entries share one preferences file and are told
 * apart by the cookie_ prefix.
 */
package com.alvovo.tools.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies per host, kept in memory and in SharedPreferences so that they outlive the process.
 * A host's entry holds the names of its cookies (comma separated); each cookie is stored under
 * "cookie_" + name@domain as a Base64 text of its {@link SerializableOkHttpCookies} form.
 */
public class PersistentCookieStore {

    private static final String COOKIE_PREFS = "Cookies_Prefs";
    private static final String COOKIE_NAME_PREFIX = "cookie_";

    /**
     * The outer map is keyed by host and the inner map by the name@domain token, so a host holds
     * at most one cookie per name and domain.
     */
    private final Map<String, ConcurrentHashMap<String, Cookie>> cookies = new HashMap<>();
    private final SharedPreferences cookiePrefs;

    public PersistentCookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            // Skips the per-cookie entries and any non-string values, leaving only host entries
            // whose values list cookie tokens.
            if (entry.getKey().startsWith(COOKIE_NAME_PREFIX) || !(entry.getValue() instanceof String)) {
                continue;
            }
            for (String name : ((String) entry.getValue()).split(",")) {
                String encoded = cookiePrefs.getString(COOKIE_NAME_PREFIX + name, null);
                Cookie cookie = encoded == null ? null : decodeCookie(encoded);
                // A token whose entry is missing or fails to decode is left out, and a host gets a
                // map only once one of its cookies loads.
                if (cookie != null) {
                    if (!cookies.containsKey(entry.getKey())) {
                        cookies.put(entry.getKey(), new ConcurrentHashMap<String, Cookie>());
                    }
                    cookies.get(entry.getKey()).put(name, cookie);
                }
            }
        }
    }

    private String getCookieToken(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain();
    }

    /**
     * Keeps the cookie for the url's host, replacing one of the same name and domain; an expired
     * cookie removes the stored one instead.
     */
    public synchronized void add(HttpUrl url, Cookie cookie) {
        String host = url.host();
        String name = getCookieToken(cookie);
        if (!cookies.containsKey(host)) {
            cookies.put(host, new ConcurrentHashMap<String, Cookie>());
        }
        SharedPreferences.Editor editor = cookiePrefs.edit();
        // expiresAt is in epoch milliseconds, so a cookie sent with a past expiry takes this
        // branch and deletes the earlier copy.
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            cookies.get(host).remove(name);
            editor.remove(COOKIE_NAME_PREFIX + name);
        } else {
            cookies.get(host).put(name, cookie);
            editor.putString(COOKIE_NAME_PREFIX + name, encodeCookie(new SerializableOkHttpCookies(cookie)));
        }
        // The host's list is rewritten from the inner map after the change, so after this call the
        // stored names match the names in memory.
        editor.putString(host, joinNames(cookies.get(host).keySet()));
        editor.apply();
    }

    /**
     * The unexpired cookies kept for the url's host; never null.
     */
    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies != null) {
            long now = System.currentTimeMillis();
            for (Cookie cookie : hostCookies.values()) {
                // Cookies that expired after being added stay in memory and in storage; they are
                // only filtered out here.
                if (cookie.expiresAt() >= now) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    private static String joinNames(Iterable<String> names) {
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(name);
        }
        return sb.toString();
    }

    /**
     * Java serialization of the wrapper followed by Base64 without line breaks, so each cookie
     * fits in one preferences string; decodeCookie reverses both steps.
     */
    private static String encodeCookie(SerializableOkHttpCookies cookie) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(os);
            out.writeObject(cookie);
            out.close();
        } catch (IOException e) {
            return null;
        }
        return Base64.encodeToString(os.toByteArray(), Base64.NO_WRAP);
    }

    private static Cookie decodeCookie(String encoded) {
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(encoded, Base64.NO_WRAP)));
            return ((SerializableOkHttpCookies) in.readObject()).getCookies();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
