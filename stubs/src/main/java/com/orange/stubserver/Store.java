/*
 * Small working replacement of the app's server: the data it keeps. The seed file gives the
 * starting data (apps and their base URLs, users, cities, products, ...); sessions, collected
 * logs and sign-ins are kept as the requests come. Everything is in memory: a restart starts
 * again from the seed.
 */
package com.orange.stubserver;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {

    public static final String SEED_RESOURCE = "/com/orange/stubserver/seed.json";

    private final Map<String, Object> seed;
    private String address = "http://127.0.0.1";
    private long tokenTtlMillis = 2 * 60 * 60 * 1000L;

    private final Map<String, Session> byToken = new HashMap<>();
    private final Map<String, Session> byRefreshToken = new HashMap<>();
    private final List<Map<String, Object>> logs = new ArrayList<>();
    private final Set<String> signIns = new HashSet<>();

    public Store(Map<String, Object> seed) {
        this.seed = seed;
    }

    /** The seed from a file path, or the one in this jar when path is null. */
    @SuppressWarnings("unchecked")
    public static Store load(String path) throws IOException {
        InputStream in = path != null ? new FileInputStream(path) : Store.class.getResourceAsStream(SEED_RESOURCE);
        if (in == null) {
            throw new IOException("no seed " + SEED_RESOURCE);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new Store((Map<String, Object>) Json.parse(new String(out.toByteArray(), StandardCharsets.UTF_8)));
        } finally {
            in.close();
        }
    }

    /** Where the server listens, e.g. http://127.0.0.1:18080; base URLs are built on it. */
    public synchronized void setAddress(String address) {
        this.address = address;
    }

    public synchronized String getAddress() {
        return address;
    }

    public synchronized void setTokenTtlMillis(long ttl) {
        tokenTtlMillis = ttl;
    }

    /** The base URL of a base name ("api1" -> http://127.0.0.1:18080/api1/); full URLs stay. */
    public synchronized String baseUrl(String name) {
        return name.startsWith("http") ? name : address + "/" + name + "/";
    }

    /** A path's URL on this server ("files/app.apk" -> http://127.0.0.1:18080/files/app.apk); full URLs stay. */
    public synchronized String url(String path) {
        return path.startsWith("http") ? path : address + "/" + path;
    }

    /** A list or object of the seed, by key (empty list when absent). */
    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> table(String key) {
        Object v = seed.get(key);
        return v instanceof List ? (List<Map<String, Object>>) v : new ArrayList<Map<String, Object>>();
    }

    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> object(String key) {
        Object v = seed.get(key);
        return v instanceof Map ? (Map<String, Object>) v : new HashMap<String, Object>();
    }

    /** The row of table whose field equals value, or null. */
    public synchronized Map<String, Object> find(String table, String field, Object value) {
        for (Map<String, Object> row : table(table)) {
            Object v = row.get(field);
            if (v != null && value != null && String.valueOf(v).equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    // ---- sessions -------------------------------------------------------------------------

    public static class Session {
        public final String userId;
        public final String token;
        public final String refreshToken;
        public final String securityToken;
        public final long expiresAt;

        Session(String userId, String token, String refreshToken, String securityToken, long expiresAt) {
            this.userId = userId;
            this.token = token;
            this.refreshToken = refreshToken;
            this.securityToken = securityToken;
            this.expiresAt = expiresAt;
        }
    }

    /** A new session of the user (what a login gives). */
    public synchronized Session openSession(String userId) {
        Session s = new Session(userId, newId("t"), newId("r"), newId("s"), System.currentTimeMillis() + tokenTtlMillis);
        byToken.put(s.token, s);
        byRefreshToken.put(s.refreshToken, s);
        return s;
    }

    /** The live session of a token, or null when unknown, replaced or expired. */
    public synchronized Session sessionByToken(String token) {
        Session s = byToken.get(token);
        return s != null && s.expiresAt > System.currentTimeMillis() ? s : null;
    }

    /**
     * A new token for a refresh token; the old token stops working, the refresh token stays (the
     * app keeps the one its login gave). Null when the refresh token is unknown.
     */
    public synchronized Session refresh(String refreshToken) {
        Session old = refreshToken == null ? null : byRefreshToken.get(refreshToken);
        if (old == null) {
            return null;
        }
        byToken.remove(old.token);
        Session s = new Session(old.userId, newId("t"), old.refreshToken, old.securityToken, System.currentTimeMillis() + tokenTtlMillis);
        byToken.put(s.token, s);
        byRefreshToken.put(s.refreshToken, s);
        return s;
    }

    /** Lets a token run out now (as its time would). */
    public synchronized void expire(String token) {
        Session s = byToken.get(token);
        if (s != null) {
            Session dead = new Session(s.userId, s.token, s.refreshToken, s.securityToken, 0);
            byToken.put(s.token, dead);
            byRefreshToken.put(s.refreshToken, dead);
        }
    }

    public synchronized void closeSession(String token) {
        Session s = byToken.remove(token);
        if (s != null) {
            byRefreshToken.remove(s.refreshToken);
        }
    }

    private static String newId(String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "");
    }

    // ---- records kept as requests come (price applications, arrival notices) ----------------

    private final Map<String, List<Map<String, Object>>> records = new HashMap<>();

    public synchronized void addRecord(String kind, Map<String, Object> record) {
        List<Map<String, Object>> list = records.get(kind);
        if (list == null) {
            list = new ArrayList<>();
            records.put(kind, list);
        }
        list.add(record);
    }

    public synchronized List<Map<String, Object>> records(String kind) {
        List<Map<String, Object>> list = records.get(kind);
        return list == null ? Collections.<Map<String, Object>>emptyList() : Collections.unmodifiableList(new ArrayList<>(list));
    }

    // ---- logs -----------------------------------------------------------------------------

    public synchronized void addLog(Map<String, Object> entry) {
        logs.add(entry);
    }

    public synchronized List<Map<String, Object>> logs() {
        return Collections.unmodifiableList(new ArrayList<>(logs));
    }

    // ---- uploaded files ---------------------------------------------------------------------

    /** An uploaded file: its bytes and what the upload said of it (type, app version, md5). */
    public static class StoredFile {
        public final byte[] bytes;
        public final Map<String, String> info;

        StoredFile(byte[] bytes, Map<String, String> info) {
            this.bytes = bytes;
            this.info = info;
        }
    }

    private final Map<String, StoredFile> files = new HashMap<>();

    public synchronized void putFile(String key, byte[] bytes, Map<String, String> info) {
        files.put(key, new StoredFile(bytes.clone(), new HashMap<>(info)));
    }

    /** The file kept under key, or null. */
    public synchronized StoredFile file(String key) {
        return files.get(key);
    }

    // ---- sign in --------------------------------------------------------------------------

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public synchronized boolean signedIn(String userId, String day) {
        return signIns.contains(userId + "@" + day);
    }

    public synchronized void signIn(String userId, String day) {
        signIns.add(userId + "@" + day);
    }
}
