// Replacement for the app's API server, which can't be had here: a plain JDK HTTP server on a free
// loopback port that serves the paths the app's Retrofit interfaces (SCFService, SCFServiceV2,
// SCFOrgServiceV2, OAuthService, SCFServiceV3) declare, from in-memory state (StubState) seeded from
// seed.json beside this file. Sign-in is not rebuilt: /oauth/authorize redirects at once with a
// token for the seeded user.
package com.obmenix.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@link #start()} (or {@code main}), read {@link #getBaseUrl()}, end with {@link #stop()}.
 * The seed file is taken from the system property "stubserver.seed" when set, else from the class
 * path (com/obmenix/stubserver/seed.json), else from stubs/com/obmenix/stubserver/seed.json below the
 * working directory.
 */
public final class StubServer {

    static final String SEED_RESOURCE = "com/obmenix/stubserver/seed.json";

    private final String seedJson;
    private HttpServer server;
    private ExecutorService executor;
    private StubState state;
    private String baseUrl;

    public StubServer() {
        this(readSeed());
    }

    public StubServer(String seedJson) {
        this.seedJson = seedJson;
    }

    /**
     * Binds 127.0.0.1 on a free port and loads the seed; the base url ends with "/".
     */
    public synchronized StubServer start() throws IOException {
        if (server != null) {
            return this;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        state = new StubState(seedJson, baseUrl);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * The in-memory state, for tests that want to look behind the API.
     */
    public StubState getState() {
        return state;
    }

    public static void main(String[] args) throws Exception {
        StubServer stub = new StubServer().start();
        System.out.println(stub.getBaseUrl());
        System.out.flush();
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        Thread.currentThread().join();
    }

    static String readSeed() {
        try {
            String path = System.getProperty("stubserver.seed");
            if (path != null && !path.isEmpty()) {
                return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
            }
            InputStream in = StubServer.class.getClassLoader().getResourceAsStream(SEED_RESOURCE);
            if (in != null) {
                try (InputStream stream = in) {
                    return new String(readAll(stream), StandardCharsets.UTF_8);
                }
            }
            File file = new File("stubs/" + SEED_RESOURCE);
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("seed data not found: " + e.getMessage(), e);
        }
    }

    // ---- one request

    /**
     * A parsed request: method, path segments, query and body fields (each possibly repeated),
     * uploaded files and the signed-in user the Bearer token names.
     */
    static final class Req {
        String method;
        List<String> seg;
        String rawQuery;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, List<String>> form = new LinkedHashMap<>();
        final List<FilePart> files = new ArrayList<>();
        Integer userId;
        String token;

        String q(String key) {
            List<String> v = query.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String f(String key) {
            List<String> v = form.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /** A query or body field, query first. */
        String p(String key) {
            String v = q(key);
            return v != null ? v : f(key);
        }
    }

    static final class FilePart {
        final String name;
        final String filename;
        final String contentType;
        final byte[] bytes;

        FilePart(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** An answer: status, content type, body and extra headers. */
    static final class Res {
        final int code;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Res(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }

        static Res json(int code, JsonElement json) {
            return new Res(code, "application/json; charset=utf-8", new Gson().toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        static Res noContent() {
            return new Res(204, null, new byte[0]);
        }

        static Res html(String html) {
            return new Res(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Ends a request with a status and an {"errors": {key: [message]}} body. */
    static final class HttpError extends RuntimeException {
        final int code;
        final String key;

        HttpError(int code, String key, String message) {
            super(message);
            this.code = code;
            this.key = key;
        }

        JsonObject body() {
            JsonObject errors = new JsonObject();
            com.google.gson.JsonArray messages = new com.google.gson.JsonArray();
            messages.add(getMessage());
            errors.add(key, messages);
            JsonObject body = new JsonObject();
            body.add("errors", errors);
            return body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Res res;
        try {
            Req req = parse(exchange);
            res = state.route(req);
        } catch (StubState.Unprocessable e) {
            res = Res.json(422, e.body);
        } catch (HttpError e) {
            res = Res.json(e.code, e.body());
        } catch (RuntimeException e) {
            res = Res.json(500, new HttpError(500, "server", String.valueOf(e)).body());
        }
        for (Map.Entry<String, String> h : res.headers.entrySet()) {
            exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        if (res.contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", res.contentType);
        }
        boolean noBody = res.code == 204 || res.code == 304 || "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(res.code, noBody ? -1 : res.body.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(res.body);
            }
        }
        exchange.close();
    }

    private Req parse(HttpExchange exchange) throws IOException {
        Req req = new Req();
        req.method = exchange.getRequestMethod().toUpperCase();
        String path = exchange.getRequestURI().getRawPath();
        req.seg = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                req.seg.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
            }
        }
        req.rawQuery = exchange.getRequestURI().getRawQuery();
        parseUrlEncoded(req.rawQuery, req.query);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            req.token = auth.substring(7).trim();
            req.userId = state.userForToken(req.token);
        }
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = readAll(in);
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && body.length > 0) {
            String lower = type.toLowerCase();
            if (lower.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), req.form);
            } else if (lower.startsWith("multipart/")) {
                parseMultipart(type, body, req);
            }
        }
        return req;
    }

    static void parseUrlEncoded(String text, Map<String, List<String>> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    /**
     * Splits a multipart body at its boundary: parts with a filename become files, the others
     * fields.
     */
    private static void parseMultipart(String contentType, byte[] body, Req req) {
        String boundary = null;
        for (String param : contentType.split(";")) {
            String p = param.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            throw new HttpError(400, "body", "multipart body without boundary");
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next - 2; // CRLF before the next delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, end));
            String name = null;
            String filename = null;
            String partType = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = headerParam(line, "name");
                    filename = headerParam(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    partType = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (filename != null) {
                    req.files.add(new FilePart(name, filename, partType, content));
                } else {
                    req.form.computeIfAbsent(name, k -> new ArrayList<>()).add(new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String line, String param) {
        for (String piece : line.split(";")) {
            String p = piece.trim();
            if (p.startsWith(param + "=")) {
                String v = p.substring(param.length() + 1);
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
