/*
 * Stands in for the shop's API server (http://www.shop-api.example/index.php/Api/<Module>/<method>) and
 * for the app's upgrade check (http://www.app-server.example/index.php/Api/Upgrade/upgrade), neither of
 * which can be had here. It runs on the JDK's HttpServer with fastjson; the app keeps its URLs and
 * reaches it as its HTTP proxy (http.proxyHost=127.0.0.1, http.proxyPort=port()), so requests come in
 * proxy form and are routed by path alone. The state lives in memory, seeded from /shop/seed.json on the
 * class path, and every endpoint does its work on it. Every answer is HTTP 200 with
 * {"flag":"success"|"error","message":"...","data":...}; any path under /Uploads/ gets a placeholder PNG
 * of one colour worked out from its name (.html there a small page), and the upgrade's .apk a few
 * placeholder bytes.
 * Endpoints: shop.ShopApi.
 */
package shop;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class ShopServer {
    /** Where pictures live; a seed string "@x.png" becomes UPLOADS + "x.png". */
    public static final String UPLOADS = "http://www.shop-api.example/Uploads/";
    private static final Pattern TIME = Pattern.compile("(now|day)([+-]\\d+)?([dhm]?)");
    private static final byte[] HTML = ("<html><head><meta charset=\"utf-8\"><title>活动</title></head>"
            + "<body><h3>限时活动</h3><p>活动期间下单满50元减10元。</p></body></html>").getBytes(StandardCharsets.UTF_8);

    /**
     * The whole state, tables by name as in seed.json (members, addresses, orders, upgrade, ...).
     * Requests are served while holding its lock; a test changing it while the app runs should
     * hold it too: synchronized (server.db) { ... }.
     */
    public final JSONObject db;
    /** Logs every request and answer to stdout (also -Dshop.verbose=true). */
    public volatile boolean verbose = Boolean.getBoolean("shop.verbose");
    final Map<String, String> codes = new HashMap<>();
    private final ShopApi api;
    private final HttpServer http;
    private final ExecutorService pool;

    private ShopServer(int port) throws IOException {
        db = loadSeed();
        api = new ShopApi(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server with fresh seeded state on 127.0.0.1:port (0 = any free port). */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last verification code sendVerify issued for this phone (no SMS here), or null. */
    public String codeFor(String mobile) {
        synchronized (db) {
            return codes.get(mobile);
        }
    }

    /** The member with this m_id, or null (a live row of db.members). */
    public JSONObject member(String mId) {
        synchronized (db) {
            return api.find("members", "m_id", mId);
        }
    }

    /** The member with this login phone, or null (a live row of db.members). */
    public JSONObject account(String mobile) {
        synchronized (db) {
            return api.find("members", "account", mobile);
        }
    }

    /** The order with this order_id, or null (a live row of db.orders). */
    public JSONObject order(String orderId) {
        synchronized (db) {
            return api.find("orders", "order_id", orderId);
        }
    }

    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.verbose = true;
        JSONObject m = s.db.getJSONArray("members").getJSONObject(0);
        System.out.println("shop server on 127.0.0.1:" + s.port()
                + " (set it as the HTTP proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port() + ")");
        System.out.println("seeded account: " + m.getString("account") + " / password " + m.getString("password")
                + " (m_id " + m.getString("m_id") + ")");
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (ex.getRequestMethod().equals("CONNECT") || path == null) {
                ex.sendResponseHeaders(502, -1);   // no https tunnels: the outside services aren't here
                return;
            }
            if (path.endsWith(".apk")) {
                send(ex, "application/vnd.android.package-archive", "not a real package".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/Uploads/")) {
                boolean html = path.endsWith(".html");
                send(ex, html ? "text/html;charset=utf-8" : "image/png", html ? HTML : png(96, 96, path));
                return;
            }
            Map<String, String> form = form(ex);
            int i = path.indexOf("/Api/");
            String name = i < 0 ? path.substring(1) : path.substring(i + 5);
            String body;
            synchronized (db) {
                body = api.answer(name, form);
            }
            if (verbose) {
                System.out.println("[shop] " + name + " " + form + " -> "
                        + (body.length() > 400 ? body.substring(0, 400) + "..." : body));
            }
            send(ex, "application/json;charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException | Error e) {
            e.printStackTrace();
            send(ex, "application/json;charset=utf-8",
                    "{\"flag\":\"error\",\"message\":\"服务器错误\",\"data\":\"\"}".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    /** Query and body fields: url-encoded, or the text parts of multipart (file parts listed in "_files"). */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> f = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            urlencoded(query, f);
        }
        byte[] bytes = readAll(ex.getRequestBody());
        String body = new String(bytes, StandardCharsets.ISO_8859_1);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/") && b.find()) {
            for (String part : body.split(Pattern.quote("--" + b.group(1)))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
                if (!n.find()) {
                    continue;
                }
                String value = part.substring(h + 4);
                value = value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value;
                if (part.substring(0, h).contains("filename=")) {
                    String files = f.get("_files");
                    f.put("_files", files == null ? n.group(1) : files + "," + n.group(1));
                } else {
                    f.put(n.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else {
            urlencoded(new String(bytes, StandardCharsets.UTF_8), f);
        }
        return f;
    }

    private static void urlencoded(String s, Map<String, String> f) throws UnsupportedEncodingException {
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) {
                f.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- seed

    private static JSONObject loadSeed() throws IOException {
        InputStream in = ShopServer.class.getResourceAsStream("/shop/seed.json");
        if (in == null) {
            throw new IOException("/shop/seed.json is not on the class path");
        }
        String text = new String(readAll(in), StandardCharsets.UTF_8);
        return (JSONObject) expand(JSON.parseObject(text, Feature.OrderedField));
    }

    /** Turns "@x.png" into a picture URL, "now-3d" into unix seconds and "day+1" into yyyy-MM-dd. */
    private static Object expand(Object v) {
        if (v instanceof JSONObject) {
            for (Map.Entry<String, Object> e : ((JSONObject) v).entrySet()) {
                e.setValue(expand(e.getValue()));
            }
        } else if (v instanceof JSONArray) {
            JSONArray a = (JSONArray) v;
            for (int i = 0; i < a.size(); i++) {
                a.set(i, expand(a.get(i)));
            }
        } else if (v instanceof String) {
            String s = (String) v;
            Matcher m = TIME.matcher(s);
            if (s.startsWith("@")) {
                return UPLOADS + s.substring(1);
            } else if (m.matches()) {
                long n = m.group(2) == null ? 0 : Long.parseLong(m.group(2));
                if (m.group(1).equals("day")) {
                    return LocalDate.now().plusDays(n).toString();
                }
                String u = m.group(3);
                long unit = u.equals("d") ? 86400 : u.equals("h") ? 3600 : u.equals("m") ? 60 : 1;
                return String.valueOf(System.currentTimeMillis() / 1000 + n * unit);
            }
        }
        return v;
    }

    static String json(Object o) {
        return JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect);
    }

    /**
     * A plain solid RGB PNG of w x h pixels in a colour worked out from the name: each channel 0x30 to
     * 0xAF, a mid tone that shows on white and on the image views' grey.
     */
    private static byte[] png(int w, int h, String name) {
        int hash = name.hashCode();
        byte[] raw = new byte[(w * 3 + 1) * h];
        for (int i = 0; i < raw.length; i++) {
            int k = i % (w * 3 + 1);
            raw[i] = k == 0 ? 0 : (byte) (0x30 + (hash >> (8 * ((k - 1) % 3)) & 0x7F));
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) {
            z.write(buf, 0, d.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int[] ints = {data.length, (int) crc.getValue()};
        out.write(new byte[]{(byte) (ints[0] >>> 24), (byte) (ints[0] >>> 16), (byte) (ints[0] >>> 8), (byte) ints[0]}, 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        out.write(new byte[]{(byte) (ints[1] >>> 24), (byte) (ints[1] >>> 16), (byte) (ints[1] >>> 8), (byte) ints[1]}, 0, 4);
    }
}
