// Stands in for every server the app's code names, which can't be had here: member, console, ads, account,
// feedback, api, order, config and sdk .example, and Baidu's OCR at aip.baidubce.com (https, OCR by tesseract).
// JDK only: HttpServer on 127.0.0.1:80 and HttpsServer on 127.0.0.1:443, routing on the Host header and path.
// Run from the project root: java stubs/server/Server.java <stateDir>
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Server {
    static final Path DATA = Path.of("stubs/server/data");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final SecureRandom RANDOM = new SecureRandom();
    static Path state;
    static String langs = "eng";
    static int seq;

    static final Map<String, Map<String, String>> accounts = new LinkedHashMap<>();
    static final Map<String, String> lastLogin = new HashMap<>();
    static final Map<String, Integer> counts = new HashMap<>();
    static final Map<String, Map<String, String>> orders = new LinkedHashMap<>();
    static final Map<String, String> paidAt = new HashMap<>();
    static final Map<String, Map<String, String>> purchases = new LinkedHashMap<>();
    static final List<Map<String, String>> feedbacks = new ArrayList<>();
    static final List<Map<String, Object>> threads = new ArrayList<>();
    static final Map<String, Integer> downloads = new HashMap<>();
    static final Map<String, Long> tokens = new ConcurrentHashMap<>();

    public static void main(String[] args) throws Exception {
        state = Path.of(args[0]);
        Files.createDirectories(state);
        Path p12 = state.resolve("server.p12");
        if (!Files.exists(p12)) {
            Path tmp = state.resolve("server.p12.tmp");
            Files.deleteIfExists(tmp);
            // The certificate is self-signed, so the app connects only where this certificate is
            // trusted on the device, whereas the real aip.baidubce.com presents one issued by a
            // public authority.
            run("keytool", "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=aip.baidubce.com", "-ext", "san=dns:aip.baidubce.com,dns:api.example",
                    "-storetype", "PKCS12", "-keystore", tmp.toString(), "-storepass", "changeit", "-keypass", "changeit");
            Files.move(tmp, p12, StandardCopyOption.ATOMIC_MOVE);
        }
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        } catch (BindException e) {
            System.out.println("port 80 is already bound (an earlier instance serves): exiting");
            return;
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(p12.toFile())) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        if (run("tesseract", "--list-langs").contains("chi_sim")) {
            langs = "chi_sim+eng";
        }
        for (HttpServer s : new HttpServer[]{http, https}) {
            s.createContext("/", Server::handle);
            s.setExecutor(Executors.newCachedThreadPool());
            s.start();
        }
        System.out.println("serving on 127.0.0.1:80 and :443, state in " + state + ", OCR languages " + langs);
    }

    static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            throw new IllegalStateException(String.join(" ", cmd) + " failed");
        }
        return out;
    }

    static void handle(HttpExchange ex) {
        int status = 200;
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "").toLowerCase();
        String path = ex.getRequestURI().getPath();
        try {
            Map<String, String> p = new LinkedHashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                ((Map<?, ?>) new Json(body).value()).forEach((k, v) ->
                        p.put((String) k, v == null || v instanceof String ? (String) v : json(v)));
            } else {
                form(body, p);
            }
            byte[] out;
            String type = "application/json;charset=utf-8";
            Object answer;
            if (host.equals("api.example") && path.startsWith("/hair/")) {
                out = hairImage(path.substring(6));
                type = "image/png";
                answer = out;
            } else {
                answer = (host + path).equals("aip.baidubce.com/rest/2.0/ocr/v1/general_basic") ? ocr(p) : route(host + path, p);
                out = json(answer).getBytes(StandardCharsets.UTF_8);
            }
            if (answer == null) {
                status = 404;
                type = "application/json;charset=utf-8";
                out = json(map("msg", "无此接口")).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            // no kept-alive connections: a change of the phone's network (e.g. its proxy) applies to the next request
            ex.getResponseHeaders().set("Connection", "close");
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
        } catch (Exception e) {
            status = 500;
            e.printStackTrace();
            try {
                byte[] out = json(map("msg", e.toString())).getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(status, out.length);
                ex.getResponseBody().write(out);
            } catch (Exception ignored) {
            }
        }
        ex.close();
        System.out.println(ex.getRequestMethod() + " " + (ex instanceof com.sun.net.httpserver.HttpsExchange ? "https" : "http")
                + "://" + host + ex.getRequestURI() + " -> " + status);
    }

    @SuppressWarnings("unchecked")
    static synchronized Object route(String where, Map<String, String> p) throws Exception {
        switch (where) {
            case "member.example/home/GetVipPrice": {
                Object plans = data("vip_prices.json").get(p.get("AppName"));
                return plans == null ? map("code", 1, "msg", "未找到该应用的会员价格") : map("code", 0, "msg", "成功", "data", plans);
            }
            case "member.example/payAliPay/VipCreateOrder":
                return vipOrder(p, "alipay");
            case "member.example/payWeChet/VipPayCreateOrder":
                return vipOrder(p, "wechat");
            case "member.example/home/GetVIPInfo":
                return vipInfo(p.get("userPhone"), p.get("appName"));
            case "member.example/test/markPaid":
            case "order.example/test/markPaid":
                return markPaid(p);
            case "console.example/API/GetAPPCount.aspx":
                return count("GetAPPCount", p.get("appname"), p);
            case "console.example/API/Insert_Activation.aspx":
                return count("Insert_Activation", p.get("AppName"), p);
            case "console.example/API/DownLoad_Open.aspx":
                return count("DownLoad_Open", p.get("AppName"), p);
            case "ads.example/api/adv/GetAdvControll.aspx": {
                Map<?, ?> sw = (Map<?, ?>) data("ad_switch.json").get(p.get("appname"));
                record("GetAdvControll", p);
                return sw == null ? map("code", 0, "msg", "未配置该应用", "status", "0") : map("code", 1, "msg", "成功", "status", sw.get("status"));
            }
            case "account.example/UserCreate/Create.aspx": {
                String id = userId(p);
                if (id == null) {
                    return map("code", 0, "msg", "缺少用户ID", "CreateState", "FAIL");
                }
                if (accounts.containsKey(id)) {
                    return map("code", 1, "msg", "账号已存在", "CreateState", "Account Exist");
                }
                p.put("createtime", now());
                accounts.put(id, p);
                record("account", p);
                return map("code", 1, "msg", "注册成功", "CreateState", "SUCCESS");
            }
            case "account.example/UserLogin/lasttime.aspx": {
                String before = lastLogin.put(p.get("acount") + "|" + p.get("appname"), now());
                record("login", map("acount", p.get("acount"), "appname", p.get("appname"), "time", now()));
                return map("code", "1", "issucc", true, "msg", before == null ? "首次登录" : "上次登录时间", "data", before);
            }
            case "account.example/LogOffUser/LogOff.aspx": {
                String id = userId(p);
                if (id == null || accounts.remove(id) == null) {
                    return map("code", 0, "msg", "账号不存在", "resultState", "Account Not Exist");
                }
                record("logoff", p);
                return map("code", 1, "msg", "注销成功", "resultState", "SUCCESS");
            }
            case "feedback.example/Feedback.aspx": {
                if (p.get("FeedbackText") == null || p.get("FeedbackText").isBlank()) {
                    return map("code", 0, "msg", "反馈内容不能为空", "result", "FAIL");
                }
                p.put("time", now());
                feedbacks.add(p);
                record("feedback", p);
                return map("code", 1, "msg", "反馈成功", "result", "SUCCESS");
            }
            case "feedback.example/api/feedback.add": {
                if (blank(p.get("content")) || blank(p.get("title"))) {
                    return map("issucc", false, "msg", "请输入标题和内容", "data", null);
                }
                Map<String, Object> t = new LinkedHashMap<>(p);
                t.put("id", threads.size() + 1);
                t.put("time", now());
                t.put("replies", new ArrayList<Object>());
                threads.add(t);
                record("thread", t);
                return map("issucc", true, "msg", "提交成功", "data", thread(t));
            }
            case "feedback.example/api/feedback.reply": {
                int id = p.get("feedbackid") == null || !p.get("feedbackid").matches("\\d+") ? 0 : Integer.parseInt(p.get("feedbackid"));
                if (id < 1 || id > threads.size()) {
                    return map("issucc", false, "msg", "该反馈不存在", "data", null);
                }
                if (blank(p.get("content"))) {
                    return map("issucc", false, "msg", "请输入内容", "data", null);
                }
                Map<String, Object> r = map("content", p.get("content"), "time", now());
                ((List<Object>) threads.get(id - 1).get("replies")).add(r);
                record("reply", map("feedbackid", id, "reply", r));
                return map("issucc", true, "msg", "回复成功", "data", r);
            }
            case "feedback.example/api/feedback.list": {
                List<Object> mine = new ArrayList<>();
                for (int i = threads.size() - 1; i >= 0; i--) {
                    Map<String, Object> t = threads.get(i);
                    if (String.valueOf(t.get("userid")).equals(p.get("userid")) && String.valueOf(t.get("appname")).equals(p.get("appname"))) {
                        mine.add(thread(t));
                    }
                }
                return map("issucc", true, "msg", "成功", "data", mine);
            }
            case "aip.baidubce.com/oauth/2.0/token": {
                if (!"client_credentials".equals(p.get("grant_type"))) {
                    return map("error", "unsupported_grant_type", "error_description", "The authorization grant type is not supported");
                }
                // Any non-blank client_id and client_secret get a token here, where Baidu answers
                // invalid_client for credentials not registered with it.
                if (blank(p.get("client_id")) || blank(p.get("client_secret"))) {
                    return map("error", "invalid_client", "error_description", "unknown client id");
                }
                String token = "24." + hex(16) + "." + 2592000 + "." + System.currentTimeMillis() / 1000 + "-" + hex(4);
                tokens.put(token, System.currentTimeMillis() + 2592000_000L);
                return map("access_token", token, "expires_in", 2592000);
            }
            case "api.example/app/pub.resource.wbgetlist":
                return hairList(p);
            case "order.example/payNew/GetPrice": {
                Object price = data("hair/prices.json").get(p.get("appname"));
                return price == null ? map("code", 1, "msg", "未找到该应用的价格") : map("code", 0, "msg", "成功", "price", price);
            }
            case "order.example/payNew/CreateOrder": {
                if (blank(p.get("price"))) {
                    return map("code", 1, "msg", "缺少支付金额");
                }
                String id = newOrder("hair", p);
                boolean alipay = "1".equals(p.get("pay_type"));
                return map("code", 0, "msg", "下单成功", "orderno", id,
                        "body", alipay ? alipayString(id, p.get("price"), p.get("commodity")) : null, "prepay_id", alipay ? null : "wx" + id);
            }
            case "order.example/payNew/UpdateOrderState": {
                Map<String, String> o = orders.get(p.get("orderno"));
                if (o == null) {
                    return map("code", 1, "msg", "订单不存在");
                }
                o.put("state", paidAt.containsKey(p.get("orderno")) ? "1" : "0");
                o.put("updatetime", now());
                record("orderstate", o);
                return map("code", 0, "msg", "1".equals(o.get("state")) ? "已支付" : "未支付", "orderno", p.get("orderno"), "state", Integer.parseInt(o.get("state")));
            }
            case "config.example/test/IsDiscplay":
                return map("success", true, "msg", "成功", "data", data("pay_display.json").get("data"));
            case "api.example/app/google.goods": {
                Object goods = data("google_goods.json").get(p.get("appname"));
                return map("issucc", goods != null, "code", goods == null ? "0" : "1", "msg", goods == null ? "未配置商品" : "成功",
                        "data", goods == null ? new ArrayList<>() : goods);
            }
            case "api.example/app/google.products": {
                boolean ok = paidAt.containsKey(p.get("purchase_token"));
                p.put("time", now());
                purchases.put(p.get("purchase_token"), p);
                record("purchase", p);
                return map("issucc", ok, "code", ok ? "1" : "0", "msg", ok ? "购买成功" : "购买凭证未通过验证", "data", null);
            }
            default:
                return null;
        }
    }

    /** Baidu general_basic: the token must have been issued here; the image goes to tesseract. */
    static Object ocr(Map<String, String> p) throws Exception {
        // Only access_token and image are read, unlike Baidu, which also takes language_type,
        // detect_direction and url: an image given only by url is answered here as missing
        // (216101), and recognition always uses the languages probed at startup.
        Long until = p.get("access_token") == null ? null : tokens.get(p.get("access_token"));
        if (until == null || until < System.currentTimeMillis()) {
            return map("error_code", 110, "error_msg", "Access token invalid or no longer valid");
        }
        if (blank(p.get("image"))) {
            return map("error_code", 216101, "error_msg", "not enough param");
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(p.get("image"));
            if (ImageIO.read(new ByteArrayInputStream(bytes)) == null) {
                bytes = null;
            }
        } catch (Exception e) {
            bytes = null;
        }
        if (bytes == null) {
            return map("error_code", 216201, "error_msg", "image format error");
        }
        // No limit on the image's size or dimensions is checked here, whereas Baidu rejects images
        // beyond its limits with an error.
        Path f = Files.createTempFile("ocr", ".img");
        Files.write(f, bytes);
        String text;
        try {
            text = run("tesseract", f.toString(), "stdout", "-l", langs);
        } finally {
            Files.delete(f);
        }
        List<Object> words = new ArrayList<>();
        for (String line : text.split("\n")) {
            if (!line.replace("\f", "").isBlank()) {
                words.add(map("words", line.replace("\f", "").strip()));
            }
        }
        return map("log_id", RANDOM.nextLong() & Long.MAX_VALUE, "words_result_num", words.size(), "words_result", words);
    }

    static Object vipOrder(Map<String, String> p, String pay) throws Exception {
        List<?> plans = (List<?>) data("vip_prices.json").get(p.get("app_name"));
        Map<?, ?> plan = null;
        for (Object o : plans == null ? List.of() : plans) {
            if (!blank(p.get("price")) && p.get("price").matches("[0-9.]+") && new BigDecimal(p.get("price")).compareTo(new BigDecimal(String.valueOf(((Map<?, ?>) o).get("price")))) == 0) {
                plan = (Map<?, ?>) o;
            }
        }
        if (blank(p.get("user_phone"))) {
            return map("code", 0, "msg", "请先登录");
        }
        if (plan == null) {
            return map("code", 0, "msg", "价格与该应用的会员套餐不符");
        }
        p.put("days", String.valueOf(plan.get("days")));
        p.put("mark", String.valueOf(plan.get("mark")));
        p.put("pay", pay);
        String id = newOrder("vip", p);
        return map("code", 1, "msg", "下单成功", "order_no", id,
                "body", pay.equals("alipay") ? alipayString(id, p.get("price"), p.get("mark")) : null,
                "prepay_id", pay.equals("wechat") ? "wx" + id : null);
    }

    /** VIP time runs from each paid order (or verified Google purchase) for this user and app. */
    static Object vipInfo(String phone, String app) throws Exception {
        List<String[]> paid = new ArrayList<>();
        for (Map<String, String> o : orders.values()) {
            if ("vip".equals(o.get("kind")) && paidAt.containsKey(o.get("orderno"))
                    && String.valueOf(o.get("user_phone")).equals(phone) && String.valueOf(o.get("app_name")).equals(app)) {
                paid.add(new String[]{paidAt.get(o.get("orderno")), o.get("days"), o.get("mark")});
            }
        }
        for (Map<String, String> g : purchases.values()) {
            if (paidAt.containsKey(g.get("purchase_token")) && String.valueOf(g.get("account")).equals(phone) && String.valueOf(g.get("appname")).equals(app)) {
                for (Object o : (List<?>) data("google_goods.json").getOrDefault(app, List.of())) {
                    if (String.valueOf(((Map<?, ?>) o).get("product_id")).equals(g.get("product_id"))) {
                        paid.add(new String[]{paidAt.get(g.get("purchase_token")), String.valueOf(((Map<?, ?>) o).get("day")), g.get("product_id")});
                    }
                }
            }
        }
        paid.sort((a, b) -> a[0].compareTo(b[0]));
        LocalDateTime now = LocalDateTime.now(), start = null, end = null;
        String mark = "非会员";
        for (String[] o : paid) {
            LocalDateTime t = LocalDateTime.parse(o[0], TIME);
            start = start == null ? t : start;
            end = (end == null || end.isBefore(t) ? t : end).plusDays(Long.parseLong(o[1]));
            mark = o[2];
        }
        int day = end == null || !end.isAfter(now) ? 0 : (int) Math.ceil(Duration.between(now, end).getSeconds() / 86400.0);
        return map("UserPhone", phone, "CreateTime", start == null ? null : start.format(TIME), "NowTime", now.format(TIME),
                "EndTime", end == null ? null : end.format(TIME), "day", day, "mark", day == 0 ? "非会员" : mark);
    }

    /** What a payment provider's notification would do: marks an order (orderno, or the WeChat prepay_id made for it) or a Play purchase (purchase_token) paid. */
    static Object markPaid(Map<String, String> p) throws Exception {
        if (p.get("prepay_id") != null && p.get("prepay_id").startsWith("wx")) {
            p.put("orderno", p.get("prepay_id").substring(2));
        }
        String id = p.get("orderno") != null ? p.get("orderno") : p.get("purchase_token");
        if (id == null || (p.get("orderno") != null && !orders.containsKey(id))) {
            return map("code", 0, "msg", "订单不存在");
        }
        paidAt.put(id, now());
        record("paid", map("id", id, "time", paidAt.get(id)));
        return map("code", 1, "msg", "已支付", "orderno", id, "paytime", paidAt.get(id));
    }

    static Object count(String what, String app, Map<String, String> p) throws Exception {
        int n = counts.merge(what + "|" + app, 1, Integer::sum);
        p.put("time", now());
        record(what, p);
        return map("code", "1", "issucc", true, "msg", "成功", "count", String.valueOf(n), "data", null);
    }

    static Object hairList(Map<String, String> p) throws Exception {
        List<?> all = (List<?>) data("hair/catalogue.json").getOrDefault(p.get("group_id"), List.of());
        int page = Math.max(1, num(p.get("page"), 1)), limit = Math.max(1, num(p.get("limit"), 20));
        List<Object> items = new ArrayList<>();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) {
            Map<?, ?> h = (Map<?, ?>) all.get(i);
            String file = String.valueOf(h.get("file")), url = "http://api.example/hair/" + file;
            items.add(map("id", h.get("id"), "resource_name", h.get("resource_name"), "resource_introduce", h.get("resource_introduce"),
                    "resource_ext", "png", "resource_type", "image", "resource_size", String.valueOf(Files.size(DATA.resolve("hair").resolve(file))),
                    "resource_url", url, "resource_img", url, "downnum", String.valueOf(downloads.getOrDefault(file, 0)), "resource_duration", "0"));
        }
        return map("issucc", true, "code", "1", "msg", "成功", "page", page, "total", all.size(), "count", items.size(), "items", items);
    }

    /** Only files the catalogue names are served; each one served counts as a download. */
    static synchronized byte[] hairImage(String file) throws Exception {
        for (Object group : data("hair/catalogue.json").values()) {
            for (Object h : (List<?>) group) {
                if (file.equals(((Map<?, ?>) h).get("file"))) {
                    downloads.merge(file, 1, Integer::sum);
                    return Files.readAllBytes(DATA.resolve("hair").resolve(file));
                }
            }
        }
        return null;
    }

    static String newOrder(String kind, Map<String, String> p) throws Exception {
        String id = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", ++seq);
        p.put("kind", kind);
        p.put("orderno", id);
        p.put("createtime", now());
        orders.put(id, p);
        record("order", p);
        return id;
    }

    /** An Alipay app-pay order string; unsigned, since no merchant key exists here. */
    static String alipayString(String id, String price, String subject) {
        String biz = json(map("out_trade_no", id, "total_amount", price, "subject", subject, "product_code", "QUICK_MSECURITY_PAY"));
        return "app_id=&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8) + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&timestamp=" + URLEncoder.encode(now(), StandardCharsets.UTF_8) + "&version=1.0";
    }

    /** The account key: the first field named like a user id (userId, user_id, UserID, account, acount, openid). */
    static String userId(Map<String, String> p) {
        for (String want : new String[]{"userid", "account", "acount", "openid"}) {
            for (Map.Entry<String, String> e : p.entrySet()) {
                if (e.getKey().replace("_", "").toLowerCase().equals(want) && !blank(e.getValue())) {
                    return e.getValue();
                }
            }
        }
        return null;
    }

    static Map<String, Object> thread(Map<String, Object> t) {
        return map("id", t.get("id"), "title", t.get("title"), "content", t.get("content"), "time", t.get("time"), "replies", t.get("replies"));
    }

    static void record(String kind, Map<String, ?> m) throws Exception {
        Files.writeString(state.resolve("records.jsonl"), json(map("kind", kind, "time", now(), "data", m)) + "\n",
                StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> data(String name) throws Exception {
        return (Map<String, Object>) new Json(Files.readString(DATA.resolve(name))).value();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    static int num(String s, int dflt) {
        return s != null && s.matches("\\d{1,9}") ? Integer.parseInt(s) : dflt;
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            p.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), StandardCharsets.UTF_8),
                    e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
        }
    }

    static String json(Object o) {
        if (o == null) {
            return "null";
        }
        if (o instanceof String s) {
            StringBuilder sb = new StringBuilder("\"");
            for (char c : s.toCharArray()) {
                sb.append(c == '"' ? "\\\"" : c == '\\' ? "\\\\" : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            }
            return sb.append('"').toString();
        }
        StringBuilder sb = new StringBuilder();
        if (o instanceof Map<?, ?> m) {
            m.forEach((k, v) -> sb.append(sb.length() == 0 ? "{" : ",").append(json(String.valueOf(k))).append(':').append(json(v)));
            return sb.length() == 0 ? "{}" : sb.append('}').toString();
        }
        if (o instanceof List<?> l) {
            l.forEach(v -> sb.append(sb.length() == 0 ? "[" : ",").append(json(v)));
            return sb.length() == 0 ? "[]" : sb.append(']').toString();
        }
        return o instanceof BigDecimal b ? b.toPlainString() : String.valueOf(o);
    }

    /** A small JSON reader: objects become LinkedHashMaps, arrays Lists, numbers BigDecimals. */
    static class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{' || c == '[') {
                boolean obj = c == '{';
                Map<String, Object> m = new LinkedHashMap<>();
                List<Object> l = new ArrayList<>();
                i++;
                ws();
                if (s.charAt(i) == (obj ? '}' : ']')) {
                    i++;
                } else {
                    do {
                        if (obj) {
                            ws();
                            String k = str();
                            ws();
                            i++;
                            m.put(k, value());
                        } else {
                            l.add(value());
                        }
                        ws();
                    } while (s.charAt(i++) == ',');
                }
                return obj ? m : l;
            }
            if (c == '"') {
                return str();
            }
            int st = i;
            while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) {
                i++;
            }
            String w = s.substring(st, i);
            return w.equals("true") ? Boolean.TRUE : w.equals("false") ? Boolean.FALSE : w.equals("null") ? null : new BigDecimal(w);
        }

        String str() {
            StringBuilder sb = new StringBuilder();
            i++;
            for (char c = s.charAt(i++); c != '"'; c = s.charAt(i++)) {
                if (c == '\\') {
                    c = s.charAt(i++);
                    if (c == 'u') {
                        c = (char) Integer.parseInt(s.substring(i, i + 4), 16);
                        i += 4;
                    } else {
                        c = c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c;
                    }
                }
                sb.append(c);
            }
            return sb.toString();
        }

        void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }
    }
}
