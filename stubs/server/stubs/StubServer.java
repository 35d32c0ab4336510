package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the two servers the SDK talks to, on 127.0.0.1 ports 80 (http) and 443 (https, with
 * the self-signed certificate in the javax.net.ssl.trustStore file): the partner server
 * (/sdk/partner/verify.php, /sdk/partner/init_pay.php, /sdk/ext/apply_gift.php) and the ZenraVex SDK
 * server (/platform_info.php, /verify_login.php, /create_order.php, /pay_result.php, /role_info.php).
 * Each answer is built from the request: the uid or credential sent, an order id made here, the
 * amount sent, a card number made for the gift asked. Tests read what was sent, and over which scheme
 * ("_scheme"), with requests(path), and make a path fail (HTTP 500) or refuse (code 0) for their
 * error paths.
 */
public class StubServer {

    static final List<Map<String, String>> LOG = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    static final Set<String> FAILING = Collections.synchronizedSet(new HashSet<String>());
    static final Set<String> REFUSING = Collections.synchronizedSet(new HashSet<String>());
    static final AtomicInteger ORDERS = new AtomicInteger();
    private static boolean started;

    /** Starts both listeners once per JVM. */
    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer server : new HttpServer[] {http, https}) {
            server.createContext("/", new Handler());
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
        started = true;
    }

    /** Forgets what was sent and clears the failing and refusing paths. */
    public static void reset() {
        LOG.clear();
        FAILING.clear();
        REFUSING.clear();
    }

    /** The next requests to this path get HTTP 500. */
    public static void fail(String path) {
        FAILING.add(path);
    }

    /** The next requests to this path get code 0 with a message. */
    public static void refuse(String path) {
        REFUSING.add(path);
    }

    /** The parameters of every request sent to this path, oldest first. */
    public static List<Map<String, String>> requests(String path) {
        List<Map<String, String>> found = new ArrayList<Map<String, String>>();
        synchronized (LOG) {
            for (Map<String, String> request : LOG) {
                if (path.equals(request.get("_path"))) {
                    found.add(request);
                }
            }
        }
        return found;
    }

    static Map<String, String> parse(String body) throws Exception {
        Map<String, String> params = new LinkedHashMap<String, String>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    static boolean empty(String value) {
        return value == null || value.isEmpty() || "null".equals(value);
    }

    /** The partner server's game account for a channel credential: a numeric uid sent, else one made from it. */
    static JSONObject verify(Map<String, String> p) throws Exception {
        String credential = null;
        for (String key : new String[] {"uid", "code", "sid", "mid", "access_token", "token"}) {
            if (!empty(p.get(key))) {
                credential = p.get(key);
                break;
            }
        }
        if (credential == null) {
            return null;
        }
        int uid = credential.matches("\\d{1,9}") ? Integer.parseInt(credential)
                : 100000 + Math.abs(credential.hashCode() % 900000);
        String passport = !empty(p.get("username")) ? p.get("username")
                : !empty(p.get("passport")) ? p.get("passport") : "player" + uid;
        long time = System.currentTimeMillis() / 1000;
        return new JSONObject().put("uid", uid).put("passport", passport).put("sessionid", "s" + uid + "_" + time)
                .put("time", time).put("refresh_token", "rt_" + credential);
    }

    /** The partner server's order for the amount sent. */
    static JSONObject order(Map<String, String> p) throws Exception {
        int money = (int) Float.parseFloat(p.get("money"));
        String goods = empty(p.get("goods_name")) ? "元宝" : p.get("goods_name");
        return new JSONObject().put("orderid", "P" + System.currentTimeMillis() + ORDERS.incrementAndGet())
                .put("money", money).put("desc", money + "元" + goods).put("subject", goods).put("productName", goods)
                .put("productId", "1").put("productDescription", money + "元" + goods).put("rate", "10")
                .put("notifyUrl", "http://api.sdkhost.example/sdk/partner/notify.php").put("gameName", "game" + p.get("game_id"))
                .put("userName", "player" + p.get("uid")).put("userid", p.get("uid")).put("access_token", p.get("refresh_token"));
    }

    static JSONObject answer(String path, Map<String, String> p) throws Exception {
        switch (path) {
            case "/sdk/partner/verify.php":
                return verify(p);
            case "/sdk/partner/init_pay.php":
                return empty(p.get("money")) ? null : order(p);
            case "/sdk/ext/apply_gift.php":
                return empty(p.get("gift_id")) || empty(p.get("uid")) || empty(p.get("sign")) ? null
                        : new JSONObject().put("card_info", new JSONObject().put("card_number",
                                "G" + p.get("gift_id") + "-" + p.get("uid") + "-" + ORDERS.incrementAndGet()));
            case "/platform_info.php":
                return empty(p.get("game_id")) ? null : new JSONObject().put("app_key", "key" + p.get("game_id") + "_" + p.get("channel_id"))
                        .put("user_center_url", "http://sdk.zenravex.example/user_center.php?game_id=" + p.get("game_id"))
                        .put("refresh_interval", 600);
            case "/verify_login.php":
                return empty(p.get("user_id")) ? null : new JSONObject().put("user_id", p.get("user_id"))
                        .put("token", "t" + p.get("user_id") + "_" + System.currentTimeMillis());
            case "/create_order.php":
                return empty(p.get("amount")) ? null : new JSONObject().put("order_id", "Z" + System.currentTimeMillis() + ORDERS.incrementAndGet())
                        .put("amount", Integer.parseInt(p.get("amount")));
            case "/pay_result.php":
            case "/role_info.php":
                return new JSONObject();
            default:
                return null;
        }
    }

    static class Handler implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) {
            try {
                String path = exchange.getRequestURI().getPath();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                exchange.getRequestBody().transferTo(body);
                Map<String, String> params = parse(body.toString("UTF-8"));
                params.put("_path", path);
                params.put("_scheme", exchange instanceof HttpsExchange ? "https" : "http");
                LOG.add(params);
                if (FAILING.contains(path)) {
                    exchange.sendResponseHeaders(500, -1);
                    return;
                }
                JSONObject data = REFUSING.contains(path) ? null : answer(path, params);
                JSONObject json = data == null ? new JSONObject().put("code", 0).put("msg", "请求被拒绝")
                        : new JSONObject().put("code", 1).put("msg", "ok").put("data", data);
                byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                exchange.close();
            }
        }
    }
}
