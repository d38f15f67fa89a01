/*
 * Stand-in for the store's backend (https://store-backend.example/api/hp_services/), which can't be
 * had. An okhttp3 MockWebServer whose Dispatcher answers every path of APIConstant under
 * /api/hp_services/ with the JSON that AppRootModel reads. It works on an in-memory state loaded
 * afresh from seed.json (class path) by each instance. The app reaches it through the system
 * property "lanlero.backend.url" (APIClient). Seed strings that start with "~/" are answered as
 * URLs below BASE on the host and port of the request; it serves the pictures that members upload
 * and plain pages (page.php?title=...) for the payment, video and "more" links, and answers 404 to
 * any other path.
 *
 * Run on its own: StoreBackend [port] (default 8080) serves on 127.0.0.1 until killed.
 *
 * Demo members (seed.json):
 * - demo / demo123 (register_id 1): empty cart, two orders, points, QR code LR100001, a bank,
 *   commissions, and 30 followers (member01..member30 / follow123, ids 101..130) invited with its
 *   code and placed below it as a full binary tree.
 * - jane / jane123 (register_id 2): no QR code, no commission, no bank, no orders, no inviter, two
 *   lines in the cart.
 */
package com.lanlero.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class StoreBackend extends Dispatcher {

    public static final String BASE = "/api/hp_services/";
    /** The member keys that the app's User reads; the password and the rest stay here. */
    private static final String[] USER_KEYS = {"register_id", "uname", "fname", "lname", "email", "bdate", "mobile",
            "address", "country", "state", "postcode", "bank_id", "bank_account", "branch", "your_id", "image", "last_update"};
    /** User keys that register and profile don't take from the request. */
    private static final Set<String> FIXED = Set.of("register_id", "image", "last_update");
    private static final DateTimeFormatter EVENT_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd hh:mm a", Locale.ENGLISH);
    private static final Pattern PART_NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");

    private final MockWebServer server = new MockWebServer();
    private final JsonObject db;
    private final JsonArray members;
    /** Uploaded member pictures by path below BASE. */
    private final Map<String, byte[]> images = new HashMap<>();
    private final Random random = new Random();

    public StoreBackend() {
        try (Reader in = new InputStreamReader(StoreBackend.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        members = db.getAsJsonArray("members");
        addFollowers(db.getAsJsonObject("followers"));
        server.setDispatcher(this);
    }

    /** Starts serving on host:port (port 0 picks a free one) and returns the API's base URL. */
    public String start(String host, int port) throws IOException {
        server.start(InetAddress.getByName(host), port);
        return "http://" + host + ":" + server.getPort() + BASE;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    public static void main(String[] args) throws IOException {
        String url = new StoreBackend().start("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Store backend stand-in serving at " + url);
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url == null ? "" : url.encodedPath();
        String name = path.startsWith(BASE) ? path.substring(BASE.length()) : "";
        try {
            if (images.containsKey(name)) {
                return new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(images.get(name)));
            }
            Map<String, byte[]> files = new HashMap<>();
            Map<String, String> p = params(request, files);
            if (name.equals("page.php")) {
                String title = p.getOrDefault("title", "").replace("&", "&amp;").replace("<", "&lt;");
                return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                        .setBody("<html><body><h2>" + title + "</h2><p>A page of the store backend stand-in.</p></body></html>");
            }
            JsonObject reply = answer(name, request.getMethod(), p, files);
            if (reply == null) return new MockResponse().setResponseCode(404);
            String host = request.getHeader("Host") != null ? request.getHeader("Host") : url.host() + ":" + url.port();
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody(reply.toString().replace("\"~/", "\"http://" + host + BASE));
        } catch (IOException | RuntimeException e) {
            return new MockResponse().setResponseCode(400).setBody(e.toString());
        }
    }

    private JsonObject answer(String name, String method, Map<String, String> p, Map<String, byte[]> files) {
        JsonObject m;
        JsonObject r;
        switch (name) {
            case "login.php":
                m = find("uname", p.get("uname"));
                return m != null && s(m, "password").equals(p.get("password"))
                        ? reply(true, "Login successful", user(m)) : reply(false, "Invalid user name or password", null);
            case "register.php":
                return register(p, files);
            case "register-gmail.php":
                m = find("email", p.get("email"));
                r = reply(true, m != null ? "Member found" : "Not registered yet", m != null ? user(m) : null);
                r.addProperty("is_registered", m != null ? 1 : 0);
                r.addProperty("user_id", m != null ? Integer.parseInt(s(m, "register_id")) : 0);
                return r;
            case "forgot-password.php":
                m = find("email", p.get("login_register_email"));
                return m != null ? reply(true, "Password reset instructions were sent to " + s(m, "email"), null)
                        : reply(false, "No member is registered with this email", null);
            case "profile.php":
                m = member(p.get("register_id"));
                if (m == null) return reply(false, "Member not found", null);
                if (method.equals("POST")) {
                    for (String key : USER_KEYS) {
                        if (p.containsKey(key) && !FIXED.contains(key) && !key.equals("uname")) m.addProperty(key, p.get(key));
                    }
                    saveImage(m, files);
                    m.addProperty("last_update", now("yyyy-MM-dd HH:mm:ss"));
                    return reply(true, "Profile updated", user(m));
                }
                return reply(true, "Success", user(m));
            case "change-password.php":
                m = member(p.get("user_id"));
                if (m == null) return reply(false, "Member not found", null);
                if (!s(m, "password").equals(p.get("old_password"))) return reply(false, "Old password is incorrect", null);
                m.addProperty("password", p.get("new_password"));
                return reply(true, "Password changed", null);
            case "country.php":
                return reply(true, "Success", db.get("countries"));
            case "state.php":
                JsonElement states = db.getAsJsonObject("states").get(p.getOrDefault("country_id", ""));
                return reply(true, "Success", states != null ? states : new JsonArray());
            case "bank.php":
                // The payment options come first: PaymentActivity takes index 0 and 1 as credit card and 7-11.
                JsonArray banks = db.getAsJsonArray("payment_options").deepCopy();
                banks.addAll(db.getAsJsonArray("banks"));
                r = reply(true, "Success", banks);
                r.addProperty("credit_card", "~/page.php?title=Credit+card+payment");
                r.addProperty("pay_7_11", "~/page.php?title=7-Eleven+payment");
                return r;
            case "mybank.php":
                m = member(p.get("register_id"));
                if (m == null) return reply(false, "Member not found", null);
                JsonObject bank = first(db.getAsJsonArray("banks"), "id", s(m, "bank_id"));
                // No data: BankInfoActivity then says there is no bank detail.
                if (bank == null) return reply(true, "No bank detail", null);
                JsonObject mine = pick(bank, "id", "heading");
                mine.addProperty("description", "Account no: " + s(m, "bank_account") + "<br>Branch: " + s(m, "branch"));
                JsonArray myBanks = new JsonArray();
                myBanks.add(mine);
                return reply(true, "Success", myBanks);
            case "category.php":
                return list(db.getAsJsonArray("categories"), "No category found");
            case "category-sub.php":
                return list(filter("subcategories", "categoryid", p.get("category_id")), "No sub category found");
            case "product.php":
                // ProductActivity sends its Category's id under this name, for categories and sub
                // categories alike, so products are matched by category.
                return list(filter("products", "categoryid", p.get("category_sub_id")), "No product found");
            case "cart-add.php":
            case "cart-plus.php":
            case "cart-minus.php":
            case "cart-delete.php":
                return changeCart(name, member(p.get("register_id")), p.get("product_id"));
            case "cart-item.php":
                m = member(p.get("register_id"));
                if (m == null) return reply(false, "Member not found", null);
                r = reply(true, "Success", null);
                r.addProperty("items", count(obj(m, "cart")));
                return r;
            case "cart-history.php":
                m = member(p.get("register_id"));
                if (m == null) return reply(false, "Member not found", null);
                r = list(lines(obj(m, "cart")), "Your cart is empty");
                r.addProperty("total", sum(obj(m, "cart"), "product_price"));
                r.addProperty("items", count(obj(m, "cart")));
                return r;
            case "cart-confirm.php":
                return confirm(member(p.get("register_id")), p.get("order_note"), files.get("payment_receipt_image"));
            case "order.php":
                m = member(p.get("register_id"));
                if (m == null) return reply(false, "Member not found", null);
                JsonArray orders = new JsonArray();
                List<JsonObject> own = objects(arr(m, "orders"));
                for (int i = own.size() - 1; i >= 0; i--) orders.add(order(own.get(i), false));
                return list(orders, "No order found");
            case "order-detail.php":
                for (JsonObject x : objects(members)) {
                    JsonObject o = first(arr(x, "orders"), "confirmid", p.get("confirmid"));
                    if (o != null) return reply(true, "Success", order(o, true));
                }
                return reply(false, "Order not found", null);
            case "slider.php":
                return list(db.getAsJsonArray("slider"), "No slider found");
            case "news-category.php":
                return list(db.getAsJsonArray("news_categories"), "No news category found");
            case "news-slider.php":
                return list(db.getAsJsonArray("news_slider"), "No news found");
            case "news.php":
                return list(filter("news", "newscategoryid", p.get("newscategoryid")), "No news found");
            case "about.php":
                return list(db.getAsJsonArray("about"), "No about found");
            case "video.php":
                return list(db.getAsJsonArray("videos"), "No video found");
            case "more.php":
                m = member(p.get("register_id"));
                if (m == null) return reply(false, "Member not found", null);
                JsonObject more = pick(m, "register_id");
                more.addProperty("url", "~/page.php?title=Online+shop&register_id=" + s(m, "register_id"));
                return reply(true, "Success", more);
            case "event-by-month.php":
                LocalDate today = LocalDate.now();
                int month = blank(p.get("month")) ? today.getMonthValue() : Integer.parseInt(p.get("month").trim());
                int year = blank(p.get("year")) ? today.getYear() : Integer.parseInt(p.get("year").trim());
                return list(events(String.format(Locale.ROOT, "%04d-%02d-", year, month)), "No event in this month");
            case "event-by-date.php":
                String day = blank(p.get("event_date")) ? LocalDate.now().toString() : p.get("event_date").trim();
                return list(events(day + " "), "No event on this day");
            case "commission.php":
                m = member(p.get("member_id"));
                if (m == null) return reply(false, "Member not found", null);
                JsonArray commissions = new JsonArray();
                for (JsonObject c : objects(arr(m, "commissions"))) {
                    JsonObject row = c.deepCopy();
                    row.addProperty("commission_id", String.valueOf(commissions.size() + 1));
                    row.addProperty("member_id", s(m, "register_id"));
                    commissions.add(row);
                }
                return list(commissions, "No commission found");
            case "transaction.php":
                m = member(p.get("user_id"));
                if (m == null) return reply(false, "Member not found", null);
                double credit = 0;
                double debit = 0;
                for (JsonObject t : objects(arr(m, "points"))) {
                    credit += d(t, "credit");
                    debit += d(t, "debit");
                }
                r = reply(true, "Success", arr(m, "points"));
                r.addProperty("totalcredit", credit);
                r.addProperty("totaldebit", debit);
                r.addProperty("total", credit - debit);
                r.addProperty("qrcode", s(m, "qrcode"));
                return r;
            case "add-qrcode.php":
                m = member(p.get("user_id"));
                if (m == null) return reply(false, "Member not found", null);
                if (!s(m, "qrcode").isEmpty()) return reply(false, "You already have a QR code", null);
                String code;
                do {
                    code = "LR" + (100000 + random.nextInt(900000));
                } while (find("qrcode", code) != null);
                m.addProperty("qrcode", code);
                r = reply(true, "QR code generated", pick(m, "register_id", "qrcode"));
                r.addProperty("qrcode", code);
                return r;
            case "myqrcode.php":
                m = member(p.get("register_id"));
                if (m == null) return reply(false, "Member not found", null);
                boolean hasCode = !s(m, "qrcode").isEmpty();
                r = reply(hasCode, hasCode ? "Success" : "You have no QR code yet: generate one on the points screen", pick(m, "register_id"));
                r.getAsJsonObject("data").addProperty("qrcode", s(m, "qrcode"));
                return r;
            case "update-invitercode.php":
                m = member(p.get("register_id"));
                if (m == null) return reply(false, "Member not found", null);
                JsonObject inviter = find("qrcode", p.get("invitercode"));
                if (inviter == null || inviter == m) return reply(false, "Unknown inviter code", null);
                m.addProperty("invitercode", s(inviter, "qrcode"));
                return reply(true, "Inviter code saved", pick(m, "invitercode", "register_id"));
            case "sponsor.php":
                m = member(p.get("register_id"));
                if (m == null) return reply(false, "Member not found", null);
                JsonArray followers = new JsonArray();
                for (JsonObject x : objects(members)) {
                    if (inviterOf(x) == m) followers.add(pick(x, "register_id", "uname", "fname", "lname", "email", "created"));
                }
                return list(followers, "No follower found");
            case "binary-tree.php":
                m = member(p.get("user_id"));
                if (m == null) return reply(false, "Member not found", null);
                JsonObject tree = new JsonObject();
                JsonArray root = new JsonArray();
                JsonArray child = new JsonArray();
                JsonArray subchild = new JsonArray();
                root.add(node(m));
                for (JsonObject c : placedUnder(m)) {
                    child.add(node(c));
                    for (JsonObject g : placedUnder(c)) subchild.add(node(g));
                }
                tree.add("root", root);
                tree.add("child", child);
                tree.add("subchild", subchild);
                return reply(true, "Success", tree);
            default:
                return null;
        }
    }

    private JsonObject register(Map<String, String> p, Map<String, byte[]> files) {
        if (blank(p.get("uname")) || blank(p.get("email")) || blank(p.get("password"))) {
            return reply(false, "User name, email and password are required", null);
        }
        if (find("uname", p.get("uname")) != null) return reply(false, "This user name is taken", null);
        if (find("email", p.get("email")) != null) return reply(false, "This email is already registered", null);
        int last = 0;
        for (JsonObject x : objects(members)) last = Math.max(last, Integer.parseInt(s(x, "register_id")));
        JsonObject m = new JsonObject();
        m.addProperty("register_id", String.valueOf(last + 1));
        for (String key : USER_KEYS) {
            if (p.containsKey(key) && !FIXED.contains(key)) m.addProperty(key, p.get(key));
        }
        m.addProperty("password", p.get("password"));
        m.addProperty("invitercode", p.getOrDefault("ref_code", ""));
        m.addProperty("created", LocalDate.now().toString());
        saveImage(m, files);
        members.add(m);
        return reply(true, "Registration successful", user(m));
    }

    private JsonObject changeCart(String op, JsonObject m, String productId) {
        if (m == null) return reply(false, "Member not found", null);
        JsonObject cart = obj(m, "cart");
        int qty = cart.has(productId) ? cart.get(productId).getAsInt() : 0;
        if (op.equals("cart-add.php")) {
            if (first(db.getAsJsonArray("products"), "product_id", productId) == null) return reply(false, "Product not found", null);
        } else if (qty == 0) {
            return reply(false, "This product is not in your cart", null);
        }
        qty = op.equals("cart-delete.php") ? 0 : op.equals("cart-minus.php") ? qty - 1 : qty + 1;
        if (qty > 0) cart.addProperty(productId, qty);
        else cart.remove(productId);
        JsonObject r = reply(true, op.equals("cart-add.php") ? "Added to cart" : qty > 0 ? "Cart updated" : "Removed from cart", null);
        r.addProperty("items", count(cart));
        return r;
    }

    /** Turns the cart into a new order, keeping the order note and the payment receipt picture sent with it. */
    private JsonObject confirm(JsonObject m, String note, byte[] receipt) {
        if (m == null) return reply(false, "Member not found", null);
        JsonObject cart = obj(m, "cart");
        if (cart.size() == 0) return reply(false, "Your cart is empty", null);
        int last = 1000;
        for (JsonObject x : objects(members)) {
            for (JsonObject o : objects(arr(x, "orders"))) last = Math.max(last, Integer.parseInt(s(o, "confirmid").substring(3)));
        }
        String confirmid = "ORD" + (last + 1);
        JsonObject order = new JsonObject();
        order.addProperty("confirmid", confirmid);
        order.addProperty("order_date", now("yyyy-MM-dd HH:mm"));
        order.addProperty("order_status", "Pending");
        order.add("items", cart.deepCopy());
        if (note != null) order.addProperty("order_note", note);
        if (receipt != null && receipt.length > 0) {
            images.put("img/receipt-" + confirmid + ".jpg", receipt);
            order.addProperty("payment_receipt_image", "~/img/receipt-" + confirmid + ".jpg");
        }
        arr(m, "orders").add(order);
        m.add("cart", new JsonObject());
        return reply(true, "Order " + confirmid + " confirmed", order(order, true));
    }

    private JsonObject order(JsonObject o, boolean detail) {
        JsonObject r = pick(o, "confirmid", "order_date", "order_status", "order_note", "payment_receipt_image");
        r.addProperty("order_total", num(sum(o.getAsJsonObject("items"), "product_price")));
        if (detail) r.add("items", lines(o.getAsJsonObject("items")));
        else r.addProperty("order_items", String.valueOf(count(o.getAsJsonObject("items"))));
        return r;
    }

    /** Cart rows (Cart keys) of a {product_id: quantity} object. */
    private JsonArray lines(JsonObject items) {
        JsonArray a = new JsonArray();
        for (Map.Entry<String, JsonElement> e : items.entrySet()) {
            JsonObject product = first(db.getAsJsonArray("products"), "product_id", e.getKey());
            if (product == null) continue;
            JsonObject line = pick(product, "product_id", "product_name", "product_code", "product_price", "product_pv", "product_image");
            line.addProperty("product_qty", e.getValue().getAsString());
            a.add(line);
        }
        return a;
    }

    private static int count(JsonObject items) {
        int n = 0;
        for (Map.Entry<String, JsonElement> e : items.entrySet()) n += e.getValue().getAsInt();
        return n;
    }

    /** The sum of a product field (price or PV) times the quantity over a {product_id: quantity} object. */
    private double sum(JsonObject items, String field) {
        double total = 0;
        for (Map.Entry<String, JsonElement> e : items.entrySet()) {
            total += d(first(db.getAsJsonArray("products"), "product_id", e.getKey()), field) * e.getValue().getAsInt();
        }
        return total;
    }

    /** Events on dates starting with the prefix, dated "yyyy-MM-dd hh:mm a"; seed "days" count from today. */
    private JsonArray events(String prefix) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject e : objects(db.getAsJsonArray("events"))) {
            String date = e.has("date") ? s(e, "date") : LocalDate.now().plusDays(e.get("days").getAsInt()) + " " + s(e, "time");
            if (!date.startsWith(prefix)) continue;
            JsonObject event = pick(e, "title", "description");
            event.addProperty("date", date);
            found.add(event);
        }
        found.sort(Comparator.comparing(e -> LocalDateTime.parse(s(e, "date"), EVENT_DATE)));
        JsonArray a = new JsonArray();
        found.forEach(a::add);
        return a;
    }

    /** The first two members placed directly below m in the binary tree. */
    private List<JsonObject> placedUnder(JsonObject m) {
        List<JsonObject> below = new ArrayList<>();
        for (JsonObject x : objects(members)) {
            if (below.size() < 2 && s(x, "parent").equals(s(m, "register_id"))) below.add(x);
        }
        return below;
    }

    private int teamSize(JsonObject m) {
        int n = 1;
        for (JsonObject x : placedUnder(m)) n += teamSize(x);
        return n;
    }

    /** A chart node: binary_left / binary_right count the members of the left and right legs. */
    private JsonObject node(JsonObject m) {
        List<JsonObject> below = placedUnder(m);
        JsonObject n = new JsonObject();
        n.addProperty("user_id", s(m, "register_id"));
        n.addProperty("user_name", s(m, "uname"));
        n.addProperty("user_image", s(m, "image"));
        n.addProperty("binary_left", String.valueOf(below.size() > 0 ? teamSize(below.get(0)) : 0));
        n.addProperty("binary_right", String.valueOf(below.size() > 1 ? teamSize(below.get(1)) : 0));
        n.addProperty("binary_tree_id", s(m, "binary_tree_id"));
        return n;
    }

    /** The member whose QR code or user name m gave as inviter (referral) code, or null. */
    private JsonObject inviterOf(JsonObject m) {
        String code = s(m, "invitercode");
        for (JsonObject x : objects(members)) {
            if (x != m && !code.isEmpty() && (code.equalsIgnoreCase(s(x, "qrcode")) || code.equalsIgnoreCase(s(x, "uname")))) return x;
        }
        return null;
    }

    /** Adds the generated followers of the seed rule: invited by one member, placed below it heap-wise. */
    private void addFollowers(JsonObject rule) {
        JsonObject of = member(s(rule, "of"));
        JsonArray names = rule.getAsJsonArray("names");
        int firstId = rule.get("first_id").getAsInt();
        for (int k = 1; k <= rule.get("count").getAsInt(); k++) {
            // Heap numbering: the inviter is node 1 and follower k node k + 1, so node n sits below node n / 2.
            int parentNode = (k + 1) / 2;
            JsonObject m = new JsonObject();
            m.addProperty("register_id", String.valueOf(firstId + k - 1));
            m.addProperty("uname", String.format(Locale.ROOT, "member%02d", k));
            m.addProperty("password", s(rule, "password"));
            m.addProperty("fname", names.get(k % names.size()).getAsString());
            m.addProperty("lname", "Member " + k);
            m.addProperty("email", s(m, "uname") + "@example.com");
            m.addProperty("created", LocalDate.parse(s(rule, "created")).plusDays(k).toString());
            m.addProperty("invitercode", s(of, "qrcode"));
            m.addProperty("parent", parentNode == 1 ? s(of, "register_id") : String.valueOf(firstId + parentNode - 2));
            m.addProperty("binary_tree_id", "1");
            members.add(m);
        }
    }

    private void saveImage(JsonObject m, Map<String, byte[]> files) {
        byte[] image = files.get("image");
        if (image == null || image.length == 0) return;
        String path = "img/member" + s(m, "register_id") + "-" + images.size() + ".jpg";
        images.put(path, image);
        m.addProperty("image", "~/" + path);
    }

    /** Query parameters plus the text fields of a multipart or url-encoded body; file parts go to files. */
    private static Map<String, String> params(RecordedRequest request, Map<String, byte[]> files) throws IOException {
        Map<String, String> p = new HashMap<>();
        HttpUrl url = request.getRequestUrl();
        if (url != null) {
            for (String n : url.queryParameterNames()) p.put(n, url.queryParameter(n));
        }
        String contentType = request.getHeader("Content-Type");
        MediaType type = contentType == null ? null : MediaType.parse(contentType);
        Buffer body = request.getBody().clone();
        if (type != null && type.type().equals("multipart")) {
            try (MultipartReader reader = new MultipartReader(body, type.parameter("boundary"))) {
                for (MultipartReader.Part part = reader.nextPart(); part != null; part = reader.nextPart()) {
                    String disposition = part.headers().get("Content-Disposition");
                    Matcher name = PART_NAME.matcher(disposition == null ? "" : disposition);
                    if (!name.find()) continue;
                    if (disposition.contains("filename=")) files.put(name.group(1), part.body().readByteArray());
                    else p.put(name.group(1), part.body().readUtf8());
                }
            }
        } else if (type != null && type.subtype().equals("x-www-form-urlencoded")) {
            for (String pair : body.readUtf8().split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                p.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    private static JsonObject reply(boolean ok, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("status", ok ? "1" : "0");
        r.addProperty("msg", msg);
        if (data != null) r.add("data", data);
        return r;
    }

    /** Status "1" with the list, or "0" with the message and an empty list. */
    private static JsonObject list(JsonArray a, String emptyMsg) {
        return reply(a.size() > 0, a.size() > 0 ? "Success" : emptyMsg, a);
    }

    private JsonObject member(String id) {
        return first(members, "register_id", id);
    }

    /** The member whose key holds the value, ignoring case; null for an empty value. */
    private JsonObject find(String key, String value) {
        for (JsonObject x : objects(members)) {
            if (!blank(value) && value.trim().equalsIgnoreCase(s(x, key))) return x;
        }
        return null;
    }

    private static JsonObject first(JsonArray a, String key, String value) {
        for (JsonObject x : objects(a)) {
            if (value != null && value.equals(s(x, key))) return x;
        }
        return null;
    }

    private JsonArray filter(String table, String key, String value) {
        JsonArray a = new JsonArray();
        for (JsonObject x : objects(db.getAsJsonArray(table))) {
            if (s(x, key).equals(value)) a.add(x);
        }
        return a;
    }

    /** Every user key, "" where the member has none, as a member row of the store's server. */
    private static JsonObject user(JsonObject m) {
        JsonObject r = pick(m, USER_KEYS);
        for (String key : USER_KEYS) {
            if (!r.has(key)) r.addProperty(key, "");
        }
        return r;
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String key : keys) {
            if (o.has(key)) r.add(key, o.get(key).deepCopy());
        }
        return r;
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    private static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static JsonObject obj(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double d(JsonObject o, String key) {
        return blank(s(o, key)) ? 0 : Double.parseDouble(s(o, key));
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String num(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.ROOT, "%.2f", value);
    }

    private static String now(String pattern) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH));
    }
}
