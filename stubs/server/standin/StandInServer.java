// Part of the stand-in server: the HTTP entry point. It replaces every outside host the app talks
// to (app backend, video site, music/photo sites, extract service) with one loopback server that
// routes by path only, since the app rewrites just host:port to the custom IP.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads site.json once and builds the four handlers that share it, then serves loopback requests
 * on a four-thread pool. Each request is offered to the backend, video site, media sites and app
 * pages in that order, under one lock on this server, and the first non-null response is sent. If
 * no handler answers, the reply is a 404; a runtime failure gives a 500 with the exception text.
 * Binary responses go out through byte-range handling; all other responses are sent whole.
 */
public final class StandInServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer server;
    private final ExecutorService pool;
    final JsonObject data;
    final Backend backend;
    final VideoSite site;
    final MediaSites media;
    final AppPages pages;

    private StandInServer(int port) throws IOException {
        data = new JsonParser().parse(new String(readData("site.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        backend = new Backend(this);
        site = new VideoSite(this);
        media = new MediaSites(this);
        pages = new AppPages(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4);
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        System.out.println("stand-in server on 127.0.0.1:" + s.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req req = new Req(ex);
            synchronized (this) {
                resp = backend.handle(req);
                if (resp == null) resp = site.handle(req);
                if (resp == null) resp = media.handle(req);
                if (resp == null) resp = pages.handle(req);
            }
            if (resp == null) resp = Resp.text(404, "not found: " + req.path);
            if (resp.binary) {
                sendRange(ex, req, resp);
                return;
            }
        } catch (RuntimeException e) {
            resp = Resp.text(500, "stand-in error: " + e);
        }
        send(ex, resp.status, resp.type, resp.body, resp.headers);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, Map<String, String> headers) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        for (Map.Entry<String, String> h : headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : (body.length == 0 ? -1 : body.length));
        if (!head && body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
        ex.close();
    }

    /** Media bodies honour "Range: bytes=from-[to]", which resumed downloads send. */
    private static void sendRange(HttpExchange ex, Req req, Resp resp) throws IOException {
        byte[] all = resp.body;
        String range = req.header("Range");
        resp.headers.put("Accept-Ranges", "bytes");
        if (range != null && range.startsWith("bytes=")) {
            String[] ft = range.substring(6).split("-", 2);
            // A suffix range such as bytes=-500 gets from 0 here, so it serves bytes 0-500 of the
            // body, unlike HTTP, where that range means the last 500 bytes.
            int from = ft[0].isEmpty() ? 0 : Integer.parseInt(ft[0].trim());
            int to = ft.length > 1 && !ft[1].trim().isEmpty() ? Math.min(Integer.parseInt(ft[1].trim()), all.length - 1) : all.length - 1;
            if (from >= all.length) {
                resp.headers.put("Content-Range", "bytes */" + all.length);
                send(ex, 416, resp.type, new byte[0], resp.headers);
                return;
            }
            byte[] part = new byte[to - from + 1];
            System.arraycopy(all, from, part, 0, part.length);
            resp.headers.put("Content-Range", "bytes " + from + "-" + to + "/" + all.length);
            send(ex, 206, resp.type, part, resp.headers);
            return;
        }
        send(ex, 200, resp.type, all, resp.headers);
    }

    /** Data files: on the class path under data/, else stubs/server/data from the working dir or -Dstandin.data. */
    static byte[] readData(String name) throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("/data/" + name);
        if (in != null) {
            try (InputStream i = in) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = i.read(buf)) > 0; ) out.write(buf, 0, n);
                return out.toByteArray();
            }
        }
        String[] dirs = {System.getProperty("standin.data", ""), "stubs/server/data", "../stubs/server/data", "data"};
        for (String d : dirs) {
            File f = new File(d, name);
            if (!d.isEmpty() && f.isFile()) return Files.readAllBytes(f.toPath());
        }
        throw new IOException("stand-in data file not found: " + name);
    }

    /** One request: path, merged query and form fields, headers, body, and the base URL it came in on. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final String rawQuery;
        final byte[] body;
        final String base;
        private final HttpExchange ex;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String p = ex.getRequestURI().getRawPath();
            path = decode(p == null ? "/" : p);
            rawQuery = ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery();
            parseForm(rawQuery, params);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            InputStream in = ex.getRequestBody();
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            body = out.toByteArray();
            String ct = header("Content-Type");
            if (ct != null && ct.contains("x-www-form-urlencoded")) parseForm(bodyText(), params);
            String host = header("Host");
            base = "http://" + (host == null ? "127.0.0.1:" + ex.getLocalAddress().getPort() : host);
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonObject bodyJson() {
            try {
                JsonElement e = new JsonParser().parse(bodyText());
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        static void parseForm(String s, Map<String, String> into) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i < 0) into.put(decode(kv), "");
                else into.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
            }
        }

        static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }
    }

    static final class Resp {
        final int status;
        final String type;
        final byte[] body;
        final boolean binary;
        final Map<String, String> headers = new LinkedHashMap<>();

        Resp(int status, String type, byte[] body, boolean binary) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.binary = binary;
        }

        static Resp text(int status, String text) {
            return new Resp(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8), false);
        }

        static Resp json(JsonElement e) {
            return new Resp(200, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8), false);
        }

        static Resp page(String text) {
            return new Resp(200, "text/html; charset=utf-8", text.getBytes(StandardCharsets.UTF_8), false);
        }

        static Resp bytes(String type, byte[] b) {
            return new Resp(200, type, b, true);
        }
    }
}
