/*
 * Small working replacement of the app's server, on this machine only (loopback). It serves
 * the endpoints listed in Routes on its root and under any base name:
 * http://127.0.0.1:PORT/[<base>/]<api path>, e.g. /app/apiUrl, /auth/app/apiUrl,
 * /api1/SignIn/GetSignInDetail, /log/collectSingle. The base names that app/apiUrl hands out come
 * from the seed.
 *
 * Settings (system properties): stubserver.port (default 18080; 0 picks a free port),
 * stubserver.seed (a seed JSON file instead of the one in this jar), stubserver.tokenTtlSeconds.
 * Start: java -cp stubs/target/classes com.orange.stubserver.StubServer
 */
package com.orange.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class StubServer {

    public static final int DEFAULT_PORT = 18080;

    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    public StubServer(Store store) {
        this.store = store;
        Routes.register(this);
    }

    /**
     * Adds an endpoint (api path as the app writes it, e.g. "user/refreshToken"); a path ending in
     * "/" (e.g. "files/") takes every api path that starts with it.
     */
    public void route(String api, Handler handler) {
        routes.put(api.toLowerCase(Locale.ROOT), handler);
    }

    public Store store() {
        return store;
    }

    /** Starts on 127.0.0.1:port (0 = a free port); returns the address, e.g. http://127.0.0.1:18080. */
    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            }
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
        store.setAddress("http://127.0.0.1:" + server.getAddress().getPort());
        return store.getAddress();
    }

    public synchronized int getPort() {
        return server.getAddress().getPort();
    }

    /** Base URL of a base name on this server, e.g. baseUrl("auth") = http://127.0.0.1:PORT/auth/. */
    public String baseUrl(String name) {
        return store.baseUrl(name);
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Object reply;
        int status = 200;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
            // "/<api path>" on the server's root, or "/<base>/<api path>" where the first segment
            // names the base
            String api = path.startsWith("/") ? path.substring(1) : path;
            String base = "";
            Handler handler = find(api);
            int slash = api.indexOf('/');
            if (handler == null && slash > 0) {
                base = api.substring(0, slash);
                api = api.substring(slash + 1);
                handler = find(api);
            }
            if (handler == null) {
                status = 404;
                reply = Reply.fail("404", "no such api: " + api);
            } else {
                Map<String, String> headers = new HashMap<>();
                for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
                    headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().isEmpty() ? "" : h.getValue().get(0));
                }
                byte[] raw = read(exchange.getRequestBody());
                ApiRequest request = new ApiRequest(base, api, exchange.getRequestMethod(), headers,
                        query(exchange.getRequestURI().getRawQuery()), new String(raw, StandardCharsets.UTF_8), raw, store);
                try {
                    reply = handler.handle(request);
                } catch (ApiError e) {
                    reply = Reply.fail(e.code, e.getMessage());
                }
                // a null reply: the file asked for is not there
                if (reply == null) {
                    status = 404;
                    reply = Reply.fail("404", "no such file: " + api);
                }
            }
        } catch (Exception e) {
            status = 500;
            reply = Reply.fail("500", String.valueOf(e));
        }
        // a byte[] reply is a file (e.g. a patch zip) and goes out as it is
        byte[] out = reply instanceof byte[] ? (byte[]) reply : Json.write(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    /** The endpoint of an api path: its own, or else the one of its first segment's prefix ("files/"). */
    private Handler find(String api) {
        String key = api.toLowerCase(Locale.ROOT);
        Handler handler = routes.get(key);
        int slash = key.indexOf('/');
        return handler != null || slash < 0 ? handler : routes.get(key.substring(0, slash + 1));
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                m.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return m;
    }

    /** Starts the server from the settings and keeps running. */
    public static void main(String[] args) throws Exception {
        Store store = Store.load(System.getProperty("stubserver.seed"));
        String ttl = System.getProperty("stubserver.tokenTtlSeconds");
        if (ttl != null) {
            store.setTokenTtlMillis(Long.parseLong(ttl) * 1000L);
        }
        StubServer server = new StubServer(store);
        String address = server.start(Integer.getInteger("stubserver.port", DEFAULT_PORT));
        System.out.println("stub server on " + address + " (auth: " + server.baseUrl("auth") + ")");
    }
}
