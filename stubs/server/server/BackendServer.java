/*
 * Stand-in for the app's backend servers (Configs.Url, Configs.StandardBodyUrl and the upload hosts):
 * a small HTTP server on 127.0.0.1 (com.sun.net.httpserver) that answers every endpoint the app calls
 * from one in-memory store (see Handlers), loads catalogue content from seed.json and serves the
 * images, uploads and H5 pages it names. Tests and the start command run it; nothing else does.
 */
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class BackendServer {
    private static HttpServer http;
    private static String base;
    private static java.util.concurrent.ExecutorService pool;

    /** Starts the server on a free port, points the app's clients at it and returns the base URL. */
    public static synchronized String start() {
        if (http != null) return base;
        try {
            // Listens only on loopback at a port the system picks, so the app reaches it just
            // through the aiyue URL properties set below rather than at the hosts it normally
            // calls.
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        Handlers.reset(base);
        http.createContext("/", BackendServer::serve);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
        System.setProperty("aiyue.url", base + "API/");
        System.setProperty("aiyue.standardBodyUrl", base + "quick-app/api/");
        return base;
    }

    public static synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        pool.shutdownNow();
        http = null;
        System.clearProperty("aiyue.url");
        System.clearProperty("aiyue.standardBodyUrl");
    }

    /** One request: its endpoint name, its fields (query, form, JSON or multipart) and uploaded files. */
    static class Req {
        String name;
        Map<String, String> p = new HashMap<>();
        Map<String, String> fileNames = new LinkedHashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        boolean multipart;
        JsonObject user;

        String p(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                // Any /img/ path gets a generated 16x16 PNG of one colour taken from the path's
                // hash, in place of real picture content, so two different paths can still get the
                // same colour.
                send(ex, 200, "image/png", png(path));
                return;
            }
            if (path.startsWith("/h5/")) {
                // An /h5/ page is a bare HTML shell whose title and text are only the path after
                // /h5/, with none of the content a real H5 page carries.
                String page = "<html><head><meta charset=\"utf-8\"><title>" + path.substring(4)
                        + "</title></head><body><p>" + path.substring(4) + "</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/files/")) {
                byte[] b = Handlers.file(path.substring(7));
                send(ex, b == null ? 404 : 200, "application/octet-stream", b == null ? new byte[0] : b);
                return;
            }
            Req r = new Req();
            r.name = path.substring(path.lastIndexOf('/') + 1).replace("?", "");
            form(ex.getRequestURI().getRawQuery(), r.p);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (type != null && type.startsWith("multipart/form-data")) {
                r.multipart = true;
                multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
            } else if (type != null && type.contains("json") && body.length > 0) {
                com.google.gson.JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject()
                        .entrySet().forEach(e -> r.p.put(e.getKey(),
                                e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            } else {
                form(new String(body, StandardCharsets.UTF_8), r.p);
            }
            JsonObject reply = Handlers.handle(r);
            if (reply == null) {
                send(ex, 404, "text/plain", new byte[0]);
            } else if (r.multipart) {
                // uploads answer the message text alone, which the screens compare
                send(ex, 200, "text/plain; charset=utf-8", reply.get("msg").getAsString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            try {
                into.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            } catch (Exception ignored) {
            }
        }
    }

    /** Splits a multipart/form-data body into fields and files. */
    private static void multipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String sep = "--" + boundary;
        int at = all.indexOf(sep);
        while (at >= 0) {
            int start = at + sep.length();
            if (all.startsWith("--", start)) break;
            int next = all.indexOf("\r\n" + sep, start);
            if (next < 0) break;
            int head = all.indexOf("\r\n\r\n", start);
            String headers = all.substring(start, head);
            String name = attr(headers, "name");
            String fileName = attr(headers, "filename");
            byte[] content = new byte[next - head - 4];
            System.arraycopy(body, head + 4, content, 0, content.length);
            if (fileName != null) {
                r.files.put(name, content);
                r.fileNames.put(name, fileName);
            } else if (name != null) {
                r.p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next + 2;
        }
    }

    private static String attr(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) i = headers.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        String v = headers.substring(s, headers.indexOf('"', s));
        return new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    /** A small solid PNG whose colour follows the path, so each image path gets its own picture. */
    private static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
