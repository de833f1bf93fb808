package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (accounts, cars, charging piles, wallet): a small HTTP server that
 * answers the app's JSON commands from state kept in memory, seeded from /backend/seed.json.
 * Third-party payments are never confirmed here; only wallet-balance payments settle.
 */
public class BackendServer {

    /** One command: returns the reply detail or throws a Refusal. */
    interface Cmd {
        JsonElement run(Req r);
    }

    /** A refused command: non-zero result code and a note for the user. */
    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String note) {
            super(note);
            this.code = code;
        }
    }

    /** One decoded request. */
    static final class Req {
        String cmd;
        String token;
        JsonObject p = new JsonObject();
        User user;
        String base;
        String note = "成功";

        String s(String key) {
            JsonElement e = p.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String need(String key, String what) {
            String v = s(key).trim();
            if (v.isEmpty()) {
                throw new Refusal(1, what + "不能为空");
            }
            return v;
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static final class User {
        String userId, mobile, pwd, nickName = "", realName = "", headImage = "", idCard = "";
        String myPic = "", idPic = "", drivingPic = "", drivingLastFour = "", drivingValidTime = "";
        String status = "1", noPassReason = "", invitationCode, canCorpPay = "0", canChargeCorpPay = "0";
        String isVirtualUser = "0", zhimaScore = "", depositStatus = "4", payPath = "3", payCount = "";
        BigDecimal balance = BigDecimal.ZERO, deposit = BigDecimal.ZERO;
        int credit, growth;
        String token = "", lastSign = "", lastAdReward = "", cancelDay = "", pushId = "";
        int cancels;
        long pwdResetUntil;
        boolean reviewOnLogin;
    }

    static final class Car {
        String vehicleId, lpno, cityId, brand, product, vehicleShort, color, picUrl, serviceLevelId, serviceLevelName;
        String passengerNumber, maxMileage, mileage, isCharging, insurance, macAddress, blueToothPassword, address;
        List<String> formulaIds = new ArrayList<>();
        JsonObject envelopes;
        double lon, lat, direction;
        boolean doorsOpen;
        String orderNo;
    }

    /** A rental order, also used for car delivery (pickupType "1"). */
    static final class Order {
        String orderNo, userId, vehicleId = "", formulaId, pickupType = "0", status, useTime, checkVehicle = "0";
        long createMs, retainUntil, startMs, endMs;
        String fromAddr = "", toAddr = "", sendcarLocation = "", productId = "", serviceLevelId = "";
        double fromLon, fromLat, toLon, toLat, sendLon, sendLat, km;
        BigDecimal timeCost = BigDecimal.ZERO, kmCost = BigDecimal.ZERO, insurance = BigDecimal.ZERO,
                sendCost = BigDecimal.ZERO, cost = BigDecimal.ZERO, couponMoney = BigDecimal.ZERO,
                discountCost = BigDecimal.ZERO, balancePaid = BigDecimal.ZERO;
        String sendCarCostPayStatus = "0", cancelOrderPay = "0", couponId = "", comment = "", commentTime = "";
        String invoiceStatus = "0", payId = "";
        long minutes;
    }

    static final class ChargeOrder {
        String orderNo, userId, stationId, chargerSn, gunId, status = "1", couponId = "", invoiceStatus = "0";
        long startMs, endMs;
        double kwh;
        BigDecimal electric = BigDecimal.ZERO, service = BigDecimal.ZERO, cost = BigDecimal.ZERO,
                couponMoney = BigDecimal.ZERO, discountCost = BigDecimal.ZERO, balancePaid = BigDecimal.ZERO;
    }

    /** A hand-over to WeChat or Alipay; nothing here ever marks it paid. */
    static final class Payment {
        String payId, userId, kind, ref;
        BigDecimal cash = BigDecimal.ZERO;
    }

    static final class Coupon {
        String couponId, userId, varietyId, typeId, classId, ticketType, money, startTime, expireTime, actDesc, name;
        String couponNum;
        boolean used;
    }

    static final class Bill {
        String chargeBillId, userId, type, status = "1", createTime, fromTime = "", finishTime = "", note = "";
        BigDecimal cost = BigDecimal.ZERO, balancePaid = BigDecimal.ZERO;
    }

    /** Tolerance for the app's float arithmetic. */
    static final BigDecimal CENT = new BigDecimal("0.01");

    final JsonObject seed;
    final JsonObject rules;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> oldTokens = new HashMap<>();
    final Map<String, String[]> authCodes = new HashMap<>();
    final Map<String, Car> cars = new LinkedHashMap<>();
    final Map<String, String> pileState = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, ChargeOrder> chargeOrders = new LinkedHashMap<>();
    final Map<String, Payment> payments = new LinkedHashMap<>();
    final Map<String, Coupon> coupons = new LinkedHashMap<>();
    final Map<String, Bill> bills = new LinkedHashMap<>();
    final List<JsonObject> flows = new ArrayList<>();
    final List<JsonObject> credits = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();
    final List<JsonObject> invoices = new ArrayList<>();
    final List<JsonObject> peccancies = new ArrayList<>();
    final List<JsonObject> reservations = new ArrayList<>();
    final Map<String, JsonObject> refunds = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Cmd> cmds = new HashMap<>();
    final Map<String, Boolean> needsUser = new HashMap<>();
    final Random random = new Random();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private long serial = 1000;
    private HttpServer http;
    private ExecutorService pool;

    BackendServer() {
        seed = loadSeed();
        rules = seed.getAsJsonObject("rules");
        Accounts.register(this);
        Rentals.register(this);
        Wallet.register(this);
        Charging.register(this);
        Services.register(this);
        Accounts.seedUsers(this);
        Rentals.seedCars(this);
        Charging.seedPiles(this);
        Services.seedRecords(this);
    }

    public static BackendServer start(int port) {
        BackendServer s = new BackendServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot listen on port " + port, e);
        }
        s.http.createContext("/app/", s::onApp);
        s.http.createContext("/files/", s::onFile);
        s.http.createContext("/pages/", ex -> s.page(ex, ex.getRequestURI().getPath().substring("/pages/".length())));
        s.http.createContext("/portal/", ex -> s.page(ex, "guide"));
        s.pool = Executors.newFixedThreadPool(4, job -> {
            Thread t = new Thread(job, "backend-http");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(Integer.getInteger("backend.port", 8080));
        System.out.println("backend listening on http://127.0.0.1:" + s.port() + "/app/");
        Thread.currentThread().join();
    }

    /** Registers a command; needs a logged-in user unless open. */
    void on(String cmd, boolean withUser, Cmd c) {
        cmds.put(cmd, c);
        needsUser.put(cmd, withUser);
    }

    // ---- HTTP ----

    private void onApp(HttpExchange ex) throws IOException {
        try {
            String cmd = ex.getRequestURI().getPath().substring("/app/".length());
            if ("GET".equals(ex.getRequestMethod())) {
                // The user guide that the service centre opens under /app/.
                page(ex, "guide");
                return;
            }
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            String base = "http://" + host(ex);
            JsonObject reply = "uploadfile".equals(cmd) ? upload(ex, body, base) : answer(cmd, body, base);
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String host(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Host");
        return h == null || h.isEmpty() ? "127.0.0.1:" + ex.getLocalAddress().getPort() : h;
    }

    JsonObject answer(String path, byte[] body, String base) {
        Req r = new Req();
        r.base = base;
        r.cmd = path;
        JsonObject env = new JsonObject();
        try {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("%7B") || text.startsWith("%7b") || !text.startsWith("{")) {
                try {
                    text = URLDecoder.decode(text, "UTF-8");
                } catch (IllegalArgumentException | java.io.UnsupportedEncodingException ignored) {
                    // not URL-encoded after all
                }
            }
            JsonObject req = text.isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
            if (req.has("cmd") && !req.get("cmd").isJsonNull() && cmds.containsKey(req.get("cmd").getAsString())) {
                r.cmd = req.get("cmd").getAsString();
            }
            if (req.has("params") && req.get("params").isJsonObject()) {
                r.p = req.getAsJsonObject("params");
            }
            if (req.has("token") && !req.get("token").isJsonNull()) {
                r.token = req.get("token").getAsString();
            }
        } catch (RuntimeException e) {
            return envelope(1, "请求格式错误", r.cmd, null);
        }
        Cmd c = cmds.get(r.cmd);
        if (c == null) {
            return envelope(1, "未知的命令: " + r.cmd, r.cmd, null);
        }
        synchronized (this) {
            try {
                sweep();
                String uid = r.token == null ? null : tokens.get(r.token);
                r.user = uid == null ? null : users.get(uid);
                if (needsUser.get(r.cmd) && r.user == null) {
                    if (r.token != null && oldTokens.containsKey(r.token)) {
                        throw new Refusal(32, "您的账号已在其他设备登录，请重新登录");
                    }
                    throw new Refusal(12, "登录已失效，请重新登录");
                }
                JsonElement detail = c.run(r);
                return envelope(0, r.note, r.cmd, detail == null ? new JsonObject() : detail);
            } catch (Refusal f) {
                return envelope(f.code, f.getMessage(), r.cmd, null);
            }
        }
    }

    private static JsonObject envelope(int result, String note, String cmd, JsonElement detail) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("resultNote", note);
        o.addProperty("cmd", cmd);
        o.add("detail", detail == null ? JsonNull.INSTANCE : detail);
        return o;
    }

    /** Multipart upload: keeps each file part and answers their URLs under /files/. */
    private JsonObject upload(HttpExchange ex, byte[] body, String base) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        JsonObject o = new JsonObject();
        o.addProperty("cmd", "uploadfile");
        if (b < 0) {
            o.addProperty("result", 1);
            o.addProperty("resultNote", "请选择要上传的文件");
            return o;
        }
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        JsonArray paths = new JsonArray();
        for (byte[][] part : parts(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1))) {
            String head = new String(part[0], StandardCharsets.UTF_8);
            String fileName = attr(head, "filename");
            if (fileName == null) {
                continue;
            }
            String ext = fileName.lastIndexOf('.') >= 0 ? fileName.substring(fileName.lastIndexOf('.')) : "";
            String name = UUID.randomUUID().toString().replace("-", "") + ext.replaceAll("[^.A-Za-z0-9]", "");
            synchronized (this) {
                files.put(name, part[1]);
            }
            paths.add(base + "/files/" + name);
        }
        if (paths.size() == 0) {
            o.addProperty("result", 1);
            o.addProperty("resultNote", "请选择要上传的文件");
        } else {
            o.addProperty("result", 0);
            o.addProperty("resultNote", "上传成功");
        }
        o.add("path", paths);
        return o;
    }

    private static List<byte[][]> parts(byte[] body, byte[] delim) {
        List<byte[][]> out = new ArrayList<>();
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                byte[] head = java.util.Arrays.copyOfRange(body, start, headEnd);
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                out.add(new byte[][]{head, data});
            }
            at = next;
        }
        return out;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String attr(String head, String name) {
        int i = head.indexOf(name + "=\"");
        if (i < 0) {
            return null;
        }
        int e = head.indexOf('"', i + name.length() + 2);
        return e < 0 ? null : head.substring(i + name.length() + 2, e);
    }

    private void onFile(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        byte[] data;
        synchronized (this) {
            data = files.get(name);
        }
        if (data == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = java.net.URLConnection.guessContentTypeFromName(name);
        send(ex, 200, type == null ? "application/octet-stream" : type, data);
    }

    /** Simple pages for the web links the app opens (agreements, ads, shop pages). */
    private void page(HttpExchange ex, String name) throws IOException {
        JsonObject pages = seed.getAsJsonObject("pages");
        JsonElement page = pages == null ? null : pages.get(name);
        String title = page == null ? name : page.getAsJsonObject().get("title").getAsString();
        StringBuilder body = new StringBuilder("<p>").append(page == null ? "" : page.getAsJsonObject().get("text").getAsString())
                .append("</p>");
        if (page != null && page.getAsJsonObject().has("links")) {
            for (JsonElement l : page.getAsJsonObject().getAsJsonArray("links")) {
                link(body, l.getAsJsonArray().get(0).getAsString(), l.getAsJsonArray().get(1).getAsString());
            }
        }
        // The car-shop page shows the goods the app names, and calls the bridge the app registers as ECheYiXing.
        JsonObject goods = "shop-detail".equals(name) ? seedItem("goods", "vehicleTypeId", query(ex, "vehicleGoodsId")) : null;
        if (goods != null) {
            body.append("<h4>").append(goods.get("vehicleTypeName").getAsString()).append("</h4><p>").append(goods.get("minPrice")
                    .getAsString()).append("-").append(goods.get("maxPrice").getAsString()).append("万</p>");
            link(body, "分享", "javascript:ECheYiXing.shareView(location.href)");
            link(body, "到店导航", "javascript:ECheYiXing.navToShop(" + goods.get("shopLat") + "," + goods.get("shopLon") + ",'"
                    + goods.get("corpName").getAsString() + "')");
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
        send(ex, page == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void link(StringBuilder body, String label, String href) {
        body.append("<p><a href=\"").append(href).append("\">").append(label).append("</a></p>");
    }

    /** A parameter of the request's query, or "". */
    private static String query(HttpExchange ex, String key) {
        String q = ex.getRequestURI().getRawQuery();
        for (String kv : q == null ? new String[0] : q.split("&")) {
            if (kv.startsWith(key + "=")) {
                return URLDecoder.decode(kv.substring(key.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static JsonObject loadSeed() {
        InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json");
        if (in == null) {
            throw new IllegalStateException("backend: /backend/seed.json not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- state shared by the areas ----

    /** Drops reservations kept past their time; called before each command. */
    void sweep() {
        long now = System.currentTimeMillis();
        for (Order o : orders.values()) {
            if ("3".equals(o.status) && o.retainUntil > 0 && now > o.retainUntil) {
                o.status = "0";
                o.endMs = now;
                freeCar(o);
                message(o.userId, "订单已自动取消", "您预订的车辆超过保留时间未取车，订单" + o.orderNo + "已自动取消。");
            }
        }
    }

    void freeCar(Order o) {
        Car c = cars.get(o.vehicleId);
        if (c != null && o.orderNo.equals(c.orderNo)) {
            c.orderNo = null;
            c.doorsOpen = false;
        }
    }

    String nextId(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++serial);
    }

    String rule(String key) {
        JsonElement e = rules.get(key);
        return e == null ? "" : e.getAsString();
    }

    JsonArray seedList(String key) {
        JsonArray a = seed.getAsJsonArray(key);
        return a == null ? new JsonArray() : a;
    }

    JsonObject seedItem(String list, String idKey, String id) {
        for (JsonElement e : seedList(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(idKey) && o.get(idKey).getAsString().equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** Seed text with {base} replaced by the address the request came to. */
    static String url(Req r, String text) {
        return text == null ? "" : text.replace("{base}", r.base);
    }

    void message(String userId, String title, String content) {
        messages.add(o("msgId", nextId("M"), "userId", userId, "title", title, "content", content,
                "createTime", now(), "msgType", "1"));
    }

    /** Adds a balance line; positive amounts are income. */
    void flow(User u, String name, BigDecimal amount) {
        flows.add(o("userId", u.userId, "tradeName", name, "transferFlag", amount.signum() >= 0 ? "1" : "0",
                "detailCost", m(amount.abs()), "createTime", now()));
    }

    void coins(User u, String note, int amount) {
        u.credit += amount;
        credits.add(o("userId", u.userId, "credit", String.valueOf(Math.abs(amount)), "creditTypeNote", note,
                "transferFlag", amount >= 0 ? "1" : "0", "createTime", now()));
    }

    JsonObject level(User u) {
        JsonObject best = null;
        for (JsonElement e : seedList("levels")) {
            JsonObject l = e.getAsJsonObject();
            if (u.growth >= l.get("minRange").getAsInt()) {
                best = l;
            }
        }
        return best;
    }

    BigDecimal discount(User u) {
        JsonObject l = level(u);
        return l == null || !l.has("discount") ? BigDecimal.ONE : new BigDecimal(l.get("discount").getAsString());
    }

    /** Coins and growth for money spent; answers the viptask the app shows. */
    JsonObject consume(User u, BigDecimal paid) {
        int coin = paid.setScale(0, RoundingMode.DOWN).intValue() * Integer.parseInt(rule("coinsPerYuan"));
        u.growth += paid.setScale(0, RoundingMode.DOWN).intValue();
        if (coin > 0) {
            coins(u, "订单消费奖励", coin);
        }
        return viptask("orderConsume", coin, "消费获得" + coin + "e行币");
    }

    /** The viptask a reply carries; the app shows taskResult as the reward dialog's title, so it is the task's name. */
    JsonObject viptask(String taskId, int coin, String tips) {
        return o("taskId", taskId, "coin", String.valueOf(coin), "tips", tips,
                "taskResult", seedItem("tasks", "taskId", taskId).get("taskName"));
    }

    Coupon usableCoupon(User u, String couponId, String ticketType) {
        if (couponId == null || couponId.isEmpty()) {
            return null;
        }
        Coupon c = coupons.get(couponId);
        if (c == null || !c.userId.equals(u.userId) || c.used || !valid(c) || !ticketType.equals(c.ticketType)) {
            throw new Refusal(1, "优惠券不可用");
        }
        return c;
    }

    Coupon bestCoupon(User u, String ticketType, BigDecimal cost) {
        Coupon best = null;
        for (Coupon c : coupons.values()) {
            if (c.userId.equals(u.userId) && !c.used && valid(c) && ticketType.equals(c.ticketType) && "1".equals(c.classId)
                    && (best == null || new BigDecimal(c.money).compareTo(new BigDecimal(best.money)) > 0)) {
                best = c;
            }
        }
        return best == null || cost.signum() <= 0 ? null : best;
    }

    static boolean valid(Coupon c) {
        return c.expireTime.compareTo(now()) >= 0;
    }

    /**
     * Settles a sum: with nothing to pay by card the balance covers it; otherwise a payment hand-over
     * is opened and stays unpaid. Returns the payment, or null when the balance paid.
     */
    Payment settle(User u, String kind, String ref, BigDecimal due, String cashText) {
        BigDecimal cash = num(cashText);
        if (due.signum() < 0) {
            due = BigDecimal.ZERO;
        }
        if (cash.signum() <= 0) {
            if (u.balance.add(CENT).compareTo(due) < 0) {
                throw new Refusal(18, "账户余额不足，请先充值");
            }
            u.balance = u.balance.subtract(due).max(BigDecimal.ZERO);
            return null;
        }
        BigDecimal advance = u.balance.min(due);
        if (advance.add(cash).add(CENT).add(CENT).compareTo(due) < 0) {
            throw new Refusal(1, "支付金额不正确");
        }
        return handOver(u, kind, ref, due.subtract(advance));
    }

    /** Opens a payment to be made through WeChat or Alipay, replacing an earlier one for the same thing. */
    Payment handOver(User u, String kind, String ref, BigDecimal cash) {
        payments.values().removeIf(old -> old.kind.equals(kind) && old.ref.equals(ref));
        Payment pay = new Payment();
        pay.payId = nextId("P");
        pay.userId = u.userId;
        pay.kind = kind;
        pay.ref = ref;
        pay.cash = cash;
        payments.put(pay.payId, pay);
        return pay;
    }

    static JsonObject payReply(Payment p) {
        return o("payId", p == null ? "" : p.payId, "status", "0");
    }

    // ---- JSON and value helpers ----

    /** Builds an object from key/value pairs; null values become "". */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], j(kv[i + 1]));
        }
        return o;
    }

    static JsonElement j(Object v) {
        if (v == null) {
            return new JsonPrimitive("");
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                a.add(j(x));
            }
            return a;
        } else if (v instanceof String[]) {
            JsonArray a = new JsonArray();
            for (String x : (String[]) v) {
                a.add(x == null ? "" : x);
            }
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    /** A page of items as the app's list beans expect it. */
    static JsonObject page(List<JsonObject> items, int pageNo, int size, String listKey) {
        int no = Math.max(1, pageNo);
        int per = size <= 0 ? 10 : size;
        int pages = Math.max(1, (items.size() + per - 1) / per);
        List<JsonObject> slice = new ArrayList<>();
        for (int i = (no - 1) * per; i < Math.min(items.size(), no * per); i++) {
            slice.add(items.get(i));
        }
        return o("pageNo", no, "pages", pages, "totalRecordNum", items.size(), listKey, slice);
    }

    static String m(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal num(String s) {
        if (s == null || s.trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            throw new Refusal(1, "金额格式不正确");
        }
    }

    static double coord(String s) {
        try {
            double d = Double.parseDouble(s.trim());
            return Double.isNaN(d) || Double.isInfinite(d) ? 0 : d;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static boolean usable(double lon, double lat) {
        return Math.abs(lon) > 0.01 && Math.abs(lat) > 0.01 && Math.abs(lon) <= 180 && Math.abs(lat) <= 90;
    }

    /** Distance in metres. */
    static double meters(double lon1, double lat1, double lon2, double lat2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    static String now() {
        return ts(System.currentTimeMillis());
    }

    static String ts(long ms) {
        return ms <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
