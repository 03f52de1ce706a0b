/*
 * Stand-in for the app's backend: a small HTTP server on 127.0.0.1 answering the paths the app's Retrofit
 * interfaces call for its main jobs (phone + SMS-code login, user info, remote config, publish / list / detail /
 * modify / collect jobs, my recruitments, bean rights and pay status) from in-memory data, in the app's envelope
 * {"code":0,"msg":"","data":...} (RespRoot). Nothing is canned: what one call stores another returns; config values
 * come from posts to debug/config[/raw], jobs from the publish endpoint.
 *
 * Joining the app: ApiManager.setBaseUrlOverride(backend.getBaseUrl()) (or -Djz.api.base_url=http://127.0.0.1:PORT/)
 * sends every host (api., mapi., napi., ...) here with the path kept. The token comes back from v2/signup/login and
 * is taken from the Authorization header ("A <token>", "Bearer <token>" or bare), a "token" header or a token param.
 * Bean rights start at 0 and orders unpaid; only a test's own call (setBeans / markPaid) changes that.
 * Start: java -cp ... stubs.backend.Backend [port]   (or -Dbackend.port=PORT; 0 = any free port).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class Backend {
    /** Business codes: 0 success; 10006 is one of the token codes RespSystemErrorInterceptor sends to login. */
    public static final int OK = 0, TOKEN_INVALID = 10006, BAD_PARAM = 10001, BAD_CODE = 10010,
            NOT_FOUND = 404, NOT_OWNER = 10403;

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> users = new HashMap<>();      // phone -> profile (UserProfileExtraDto)
    private final Map<String, String> tokens = new HashMap<>();         // token -> phone
    private final Map<String, String> codes = new HashMap<>();          // phone -> SMS code issued
    private final Map<Long, JsonObject> jobs = new TreeMap<>();         // pid -> project (WorkDetailProject)
    private final Map<Long, JsonObject> contacts = new HashMap<>();     // pid -> telphone, linkman_name, ...
    private final Map<String, Set<Long>> favorites = new HashMap<>();   // uid -> collected pids
    private final Map<String, Set<Long>> viewed = new HashMap<>();      // uid -> viewed pids
    private final Map<String, Integer> beans = new HashMap<>();         // uid -> work beans
    private final Map<String, JsonObject> orders = new HashMap<>();     // order_id -> order
    private final JsonObject setupConfig = new JsonObject();
    private final JsonObject rawConfig = new JsonObject();
    private long nextUid = 100001, nextPid = 50001, nextOrder = 1;

    public Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 0);
        Backend b = new Backend(port).start();
        System.out.println("backend listening on " + b.getBaseUrl());
    }

    public Backend start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The SMS code last issued for this phone and not yet used, or null. */
    public synchronized String issuedCode(String phone) {
        return codes.get(phone);
    }

    /** Test hook: marks an order paid. */
    public synchronized void markPaid(String orderId) {
        JsonObject o = orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        o.addProperty("pay_status", 1);
    }

    /** Test hook: sets the work beans of the user with this phone. */
    public synchronized void setBeans(String phone, int n) {
        JsonObject u = users.get(phone);
        if (u == null) throw new IllegalArgumentException("no user " + phone);
        beans.put(u.get("uid").getAsString(), n);
    }

    // ---------------------------------------------------------------- plumbing

    private void handle(HttpExchange ex) throws IOException {
        JsonObject resp;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            JsonObject p = new JsonObject();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (body.startsWith("{")) {
                JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
            } else if (!body.isEmpty() && !type.contains("multipart")) {
                parseForm(body, p);
            }
            String token = ex.getRequestHeaders().getFirst("Authorization");
            if (token == null) token = ex.getRequestHeaders().getFirst("token");
            if (token == null) token = str(p, "token");
            if (token != null) token = token.replaceFirst("^(A|Bearer) ", "").trim();
            synchronized (this) {
                resp = route(ex.getRequestMethod(), path, p, token == null ? null : users.get(tokens.get(token)));
            }
        } catch (RuntimeException e) {
            resp = err(BAD_PARAM, String.valueOf(e));
        }
        byte[] out = resp.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String s, JsonObject into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            into.addProperty(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", OK);
        r.addProperty("msg", "success");
        r.add("data", data == null ? JsonNull.INSTANCE : data);
        return r;
    }

    private static JsonObject err(int code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        r.add("data", JsonNull.INSTANCE);
        return r;
    }

    /** First non-empty of the given params as a string (JSON numbers/strings; objects/arrays as JSON text). */
    private static String str(JsonObject p, String... keys) {
        for (String k : keys) {
            JsonElement e = p.get(k);
            if (e == null || e.isJsonNull()) continue;
            String v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            if (!v.isEmpty()) return v;
        }
        return null;
    }

    private static int num(JsonObject p, int def, String... keys) {
        String v = str(p, keys);
        if (v == null) return def;
        if (v.equals("true")) return 1;
        if (v.equals("false")) return 0;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number
                    ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : v == null ? JsonNull.INSTANCE : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static <T> List<T> page(List<T> all, JsonObject p) {
        int size = Math.max(1, num(p, 20, "pagesize", "pageSize", "page_size"));
        int pg = Math.max(1, num(p, 1, "pg", "page"));
        int from = Math.min(all.size(), (pg - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    // ---------------------------------------------------------------- routes

    private JsonObject route(String method, String path, JsonObject p, JsonObject me) {
        switch (path) {
            case "service/auth/findaccount/signup/vcode":
            case "v2/signup/getvcode":
            case "service/auth/vcode":
            case "service/auth/account/get/code":
                return sendCode(p);
            case "service/auth/vcode/verify": {
                String code = codes.get(str(p, "telph", "telephone", "phone"));
                return code != null && code.equals(str(p, "vcode", "code")) ? ok(new JsonObject()) : err(BAD_CODE, "验证码错误");
            }
            case "v2/signup/login":
                return login(p);
            case "debug/vcode":
                return ok(obj("code", codes.get(str(p, "telph", "telephone", "phone"))));
            case "debug/config":
                p.entrySet().forEach(e -> setupConfig.add(e.getKey(), e.getValue()));
                return ok(setupConfig);
            case "debug/config/raw":
                p.entrySet().forEach(e -> rawConfig.add(e.getKey(), e.getValue().isJsonObject() ? e.getValue()
                        : obj("sys_key", e.getKey(), "sys_value", e.getValue().isJsonPrimitive()
                        ? e.getValue().getAsString() : e.getValue().toString(), "status", 1)));
                return ok(rawConfig);
            case "service/system/config":
                // the app reads fields it did not name (change_job_bean, refresh_job_bean, custom_tel), so all are sent
                return ok(setupConfig);
            case "service/system/config/raw":
                return ok(obj("configs", select(rawConfig, str(p, "keys", "key", "field", "fields"))));
            case "service/jobs/mix":
            case "service/jobs/newest":
            case "service/jobs/nearby/jobs":
            case "service/jobs/search":
            case "service/jobs/v2/search":
                return ok(obj("list", listItems(page(find(p), p), me), "sess_data", ""));
            case "service/jobs/mix/count":
            case "service/jobs/newest/count": {
                long after = num(p, -1, "time_gt");
                return ok(obj("count", after < 0 ? 0 : find(p).stream()
                        .filter(j -> j.get("create_time").getAsLong() > after).count(), "sess_data", ""));
            }
            case "service/jobs/detail":
                return detail(p, me);
            default:
        }
        if (me == null) {
            return authPath(path) ? err(TOKEN_INVALID, "登录已失效，请重新登录") : err(NOT_FOUND, "not found: " + path);
        }
        String uid = me.get("uid").getAsString();
        Set<Long> favs = favorites.computeIfAbsent(uid, k -> new LinkedHashSet<>());
        switch (path) {
            case "service/auth/account/logout":
                tokens.values().removeIf(me.get("telephone").getAsString()::equals);
                return ok(new JsonObject());
            case "service/user/self/info":
                return ok(userInfo(me));
            case "service/user/info":
                if (method.equals("GET")) return ok(me);
                p.entrySet().forEach(e -> {
                    if (!Arrays.asList("uid", "telephone", "token").contains(e.getKey())) me.add(e.getKey(), e.getValue());
                });
                return ok(obj("avatar", me.get("head_pic")));
            case "service/user/rights-info":
                return ok(obj("beans_total", beans.getOrDefault(uid, 0), "freeze_beans_num", 0, "integral_total", 0,
                        "first_package", false, "this_month_expired_bean_num", 0));
            case "service/jobs/publish":
                return publish(p, me);
            case "service/jobs/v2/self-list":
                return myRecruit(p, uid);
            case "service/jobs/favorites":
                return ok(obj("list", listItems(page(present(favs), p), me)));
            case "service/jobs/collects":
                favs.clear();
                return ok(new JsonObject());
            case "service/jobs/view/records":
                if (method.equals("DELETE")) {
                    viewed.remove(uid);
                    return ok(new JsonObject());
                }
                return ok(obj("list", listItems(page(present(viewed.getOrDefault(uid, Set.of())), p), me)));
            case "service/jobs/stop": {
                JsonObject job = own(num(p, 0, "pid", "id", "project_id"), uid);
                if (job == null) return err(NOT_OWNER, "职位不存在");
                job.addProperty("is_closed", 1);
                job.addProperty("is_full_tag", 1);
                return ok(new JsonObject());
            }
            case "service/jobs/sticks":
            case "service/jobs/v2/sticks":
                return spend(uid, num(p, 0, "pid", "id", "project_id"), "stick_job_bean");
            case "service/payment/unified-pay": {
                String id = String.valueOf(nextOrder++);
                JsonObject o = obj("order_id", id, "order_sn", "SN" + id, "uid", uid, "pay_status", 0,
                        "pay_type", str(p, "pay_type"), "business_id", str(p, "business_id"));
                orders.put(id, o);
                return ok(o);
            }
            case "service/payment/check-order": {
                String id = str(p, "order_id", "order_sn");
                JsonObject o = id == null ? null : orders.get(id.replaceFirst("^SN", ""));
                return o == null || !uid.equals(o.get("uid").getAsString()) ? err(NOT_FOUND, "订单不存在")
                        : ok(obj("order_id", o.get("order_id"), "pay_status", o.get("pay_status")));
            }
            default:
        }
        String[] seg = path.split("/");
        long pid = seg.length > 0 && seg[seg.length - 1].matches("\\d+") ? Long.parseLong(seg[seg.length - 1]) : -1;
        String base = pid < 0 ? path : path.substring(0, path.lastIndexOf('/'));
        JsonObject job = pid < 0 ? null : jobs.get(pid);
        switch (pid < 0 ? "" : base) {
            case "service/jobs/collect": {
                if (job == null) return err(NOT_FOUND, "职位不存在");
                boolean on = num(p, 1, "operator", "action", "is_collect", "type", "status") == 1;
                if (on) favs.add(pid); else favs.remove(pid);
                return ok(obj("is_collect", on ? 1 : 0));
            }
            case "service/jobs/view/record":
                viewed.getOrDefault(uid, new LinkedHashSet<>()).remove(pid);
                return ok(new JsonObject());
            case "service/jobs/my-job":
                if (own(pid, uid) == null) return err(NOT_OWNER, "职位不存在");
                jobs.remove(pid);
                contacts.remove(pid);
                return ok(new JsonObject());
            case "service/jobs/refresh":
                return spend(uid, pid, "refresh_job_bean");
            default:
                return err(NOT_FOUND, "not found: " + path);
        }
    }

    /** Known paths that need a signed-in user; any other path answers not-found. */
    private static final Set<String> AUTH = Set.of("service/auth/account/logout", "service/user/self/info",
            "service/user/info", "service/user/rights-info", "service/jobs/publish", "service/jobs/v2/self-list",
            "service/jobs/favorites", "service/jobs/collects", "service/jobs/view/records", "service/jobs/stop",
            "service/jobs/sticks", "service/jobs/v2/sticks", "service/payment/unified-pay", "service/payment/check-order",
            "service/jobs/collect", "service/jobs/view/record", "service/jobs/my-job", "service/jobs/refresh");

    private static boolean authPath(String path) {
        return AUTH.contains(path) || AUTH.contains(path.replaceFirst("/\\d+$", ""));
    }

    private static JsonObject select(JsonObject all, String keys) {
        if (keys == null) return all;
        JsonObject r = new JsonObject();
        for (String k : keys.split(",")) {
            if (all.has(k.trim())) r.add(k.trim(), all.get(k.trim()));
        }
        return r;
    }

    // ---------------------------------------------------------------- login / user

    private JsonObject sendCode(JsonObject p) {
        String phone = str(p, "telph", "telephone", "phone", "tel");
        if (phone == null || !phone.matches("1\\d{10}")) return err(BAD_PARAM, "请输入正确的手机号");
        codes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
        return ok(new JsonObject());
    }

    private boolean takeCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone))) return false;
        codes.remove(phone);
        return true;
    }

    private JsonObject login(JsonObject p) {
        String phone = str(p, "telph", "telephone", "phone");
        if (!takeCode(phone, str(p, "vcode", "code"))) return err(BAD_CODE, "验证码错误");
        JsonObject u = users.get(phone);
        boolean isNew = u == null;
        if (isNew) {
            u = obj("uid", String.valueOf(nextUid++), "telephone", phone, "real_name", "",
                    "show_name", phone.substring(0, 3) + "****" + phone.substring(7), "head_pic", "", "gender", 0,
                    "profile_setting", 0, "is_vip", 0, "user_role_type", num(p, 0, "role"), "create_time", now());
            users.put(phone, u);
        }
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, phone);
        return ok(obj("uid", u.get("uid"), "token", token, "telph", phone, "username", u.get("show_name"),
                "head_pic", u.get("head_pic"), "role", u.get("user_role_type"), "is_new", isNew ? 1 : 0,
                "newUserFlag", isNew ? 1 : 0, "is_bind", 1, "present_bean", 0, "apiGaryKVS", new JsonArray()));
    }

    private JsonObject userInfo(JsonObject me) {
        String uid = me.get("uid").getAsString();
        long online = jobs.values().stream().filter(j -> uid.equals(j.get("uid").getAsString()) && open(j)).count();
        return obj("user_info", me, "favorite_count", present(favorites.getOrDefault(uid, Set.of())).size(),
                "bean_count", beans.getOrDefault(uid, 0), "online_job_count", online,
                "identity_labels", obj("personal", false, "labourer", false, "company", false));
    }

    // ---------------------------------------------------------------- jobs

    private JsonObject publish(JsonObject p, JsonObject me) {
        String uid = me.get("uid").getAsString();
        long id = num(p, 0, "id", "pid");
        JsonObject job = id > 0 ? own(id, uid) : null;
        if (id > 0 && job == null) return err(NOT_OWNER, "职位不存在");
        String desc = str(p, "pro_description");
        String types = str(p, "work_type");
        if (job == null && (desc == null || types == null)) return err(BAD_PARAM, "请填写招工详情和工种");
        if (types != null && !types.matches("[\\d,\\s]*\\d[\\d,\\s]*")) return err(BAD_PARAM, "工种错误");
        String tel = str(p, "telphone", "telph", "telephone");
        if (tel != null && !tel.equals(me.get("telephone").getAsString())
                && !takeCode(tel, str(p, "vcode", "code"))) return err(BAD_CODE, "验证码错误");
        String props = str(p, "work_type_properties");
        if (props != null) JsonParser.parseString(props); // malformed JSON fails here, before anything changes
        JsonObject c;
        if (job == null) {
            id = nextPid++;
            long t = now();
            job = obj("pid", id, "uid", uid, "pro_title", "", "pro_description", "", "pro_address", "", "address", "",
                    "pro_city_code", "", "is_collect", 0, "is_full_tag", 0, "is_closed", 0, "is_expired", 0, "is_call", 1,
                    "is_invalid", false, "pub_type", "0", "is_online", 1, "create_time", t, "origin_create_time", t,
                    "is_accurate_job", 0, "status", 1, "stick_status", -1, "is_contact", 0, "is_active", 1, "deadline", 0);
            c = obj("telphone", me.get("telephone"), "linkman_name", me.get("show_name"), "change_day", "",
                    "change_count_today", 0);
            jobs.put(id, job);
            contacts.put(id, c);
        } else {
            c = contacts.get(id);
            String today = LocalDate.now().toString();
            int n = today.equals(c.get("change_day").getAsString()) ? c.get("change_count_today").getAsInt() : 0;
            c.addProperty("change_day", today);
            c.addProperty("change_count_today", n + 1);
        }
        if (desc != null) job.addProperty("pro_description", desc);
        String title = str(p, "pro_title");
        if (title != null || desc != null) {
            job.addProperty("pro_title", title != null ? title : desc.substring(0, Math.min(20, desc.length())));
        }
        String addr = str(p, "address", "pro_address", "detail_address");
        if (addr != null) {
            job.addProperty("address", addr);
            job.addProperty("pro_address", addr);
        }
        String city = str(p, "address_code", "pro_city_code", "lbs_city_code", "city_code");
        if (city != null) {
            job.addProperty("pro_city_code", city);
            job.add("city", obj("city_no", city, "detail_address", addr));
        }
        String loc = str(p, "pro_location");
        if (loc != null && loc.matches("[-\\d.]+,[-\\d.]+")) {
            JsonArray a = new JsonArray();
            for (String v : loc.split(",")) a.add(Double.parseDouble(v));
            job.add("pro_location", a);
        }
        if (types != null) {
            JsonArray a = new JsonArray();
            for (String code : types.split(",")) {
                if (!code.trim().isEmpty()) a.add(obj("code", Long.parseLong(code.trim()), "name", "", "level", 0, "pid", 0));
            }
            job.add("work_types", a);
        }
        if (tel != null) c.addProperty("telphone", tel);
        String name = str(p, "linkman_name", "link_name", "true_name", "username");
        if (name != null) c.addProperty("linkman_name", name);
        if (props != null) c.add("work_type_properties", JsonParser.parseString(props));
        JsonArray wt = new JsonArray();
        job.getAsJsonArray("work_types").forEach(e -> wt.add(obj("id", e.getAsJsonObject().get("code"), "name", "", "level", 0)));
        return ok(obj("work_info", obj("id", id, "pro_title", job.get("pro_title"), "pro_description", job.get("pro_description"),
                "telphone", c.get("telphone"), "linkman_name", c.get("linkman_name"), "status", job.get("status"),
                "pub_type", job.get("pub_type"), "create_time", job.get("create_time"), "work_type", wt,
                "work_type_properties", c.has("work_type_properties") ? c.get("work_type_properties").toString() : null)));
    }

    private JsonObject detail(JsonObject p, JsonObject me) {
        long pid = num(p, 0, "pid", "id");
        JsonObject job = jobs.get(pid);
        if (job == null) return err(NOT_FOUND, "职位不存在");
        String uid = me == null ? null : me.get("uid").getAsString();
        JsonObject c = contacts.get(pid);
        boolean self = job.get("uid").getAsString().equals(uid);
        if (uid != null && !self) viewed.computeIfAbsent(uid, k -> new LinkedHashSet<>()).add(pid);
        String tel = c.get("telphone").getAsString();
        return ok(obj("project", view(job, uid),
                "publish_user", obj("uid", job.get("uid"), "linkman_name", c.get("linkman_name"),
                        "complete_telephone", self ? tel : tel.substring(0, 3) + "****" + tel.substring(7), "head_pic", ""),
                "my_info", obj("change_count_today", self && LocalDate.now().toString().equals(c.get("change_day").getAsString())
                        ? c.get("change_count_today").getAsInt() : 0),
                "work_type_properties", c.get("work_type_properties")));
    }

    private JsonObject myRecruit(JsonObject p, String uid) {
        int status = num(p, 0, "status");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject j : newestFirst(jobs.values())) {
            if (uid.equals(j.get("uid").getAsString()) && (status == 0 || j.get("status").getAsInt() == status)) mine.add(j);
        }
        int size = Math.max(1, num(p, 20, "pagesize"));
        int from = status == 0 ? Math.min(mine.size(), Math.max(0, num(p, 0, "next_state"))) : (Math.max(1, num(p, 1, "pg")) - 1) * size;
        from = Math.min(from, mine.size());
        int to = Math.min(mine.size(), from + size);
        JsonArray list = new JsonArray();
        for (JsonObject j : mine.subList(from, to)) {
            list.add(obj("pid", j.get("pid"), "pro_title", j.get("pro_title"), "pro_description", j.get("pro_description"),
                    "status", j.get("status"), "pub_type", 0, "is_expired", false, "is_full", j.get("is_closed").getAsInt() == 1,
                    "deadline", j.get("deadline"), "create_time", j.get("create_time"), "operate_stick_status", 0,
                    "enterprise_id", 0, "stick_status", j.get("stick_status"), "work_types", j.get("work_types")));
        }
        return ok(obj("project_list", list, "next_state", to < mine.size() ? String.valueOf(to) : ""));
    }

    /** Deducts the bean price set in config (key), or answers need_buy=1 when the user's beans don't cover it. */
    private JsonObject spend(String uid, long pid, String priceKey) {
        JsonObject job = own(pid, uid);
        if (job == null) return err(NOT_OWNER, "职位不存在");
        int price = setupConfig.has(priceKey) ? setupConfig.get(priceKey).getAsInt() : 1;
        int have = beans.getOrDefault(uid, 0);
        if (have < price) return ok(obj("need_buy", 1, "surplus_bean", have, "consume_bean", price));
        beans.put(uid, have - price);
        if (priceKey.equals("refresh_job_bean")) job.addProperty("create_time", now());
        else job.addProperty("stick_status", 1);
        return ok(obj("need_buy", 0, "surplus_bean", have - price, "consume_bean", price));
    }

    private JsonObject own(long pid, String uid) {
        JsonObject j = jobs.get(pid);
        return j != null && j.get("uid").getAsString().equals(uid) ? j : null;
    }

    private static boolean open(JsonObject j) {
        return j.get("status").getAsInt() == 1 && j.get("is_closed").getAsInt() == 0;
    }

    private static List<JsonObject> newestFirst(Iterable<JsonObject> js) {
        List<JsonObject> l = new ArrayList<>();
        js.forEach(l::add);
        l.sort(Comparator.comparingLong((JsonObject j) -> j.get("create_time").getAsLong())
                .thenComparingLong(j -> j.get("pid").getAsLong()).reversed());
        return l;
    }

    /** Open jobs matching the city / work type / keyword filters, newest first. */
    private List<JsonObject> find(JsonObject p) {
        String city = str(p, "city_code", "location_city", "cities");
        String types = str(p, "work_type", "worktypes");
        String text = str(p, "search_text", "keywords", "keyword");
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject j : newestFirst(jobs.values())) {
            if (open(j) && cityMatch(j.get("pro_city_code").getAsString(), city) && typeMatch(j, types)
                    && (text == null || (j.get("pro_title").getAsString() + j.get("pro_description").getAsString()).contains(text))) {
                r.add(j);
            }
        }
        return r;
    }

    /** Region codes: 110000 province, 110100 city, 110101 county; a code matches the regions it lies in. */
    private static boolean cityMatch(String jobCode, String filter) {
        if (filter == null || filter.equals("0") || filter.equals("1")) return true;
        for (String f : filter.split(",")) {
            String n = f.trim().replaceAll("(00)+$", "");
            if (n.isEmpty() || jobCode.startsWith(n)) return true;
        }
        return false;
    }

    private static boolean typeMatch(JsonObject j, String filter) {
        if (filter == null || filter.equals("0")) return true;
        List<String> want = Arrays.asList(filter.split(","));
        for (JsonElement e : j.getAsJsonArray("work_types")) {
            if (want.contains(e.getAsJsonObject().get("code").getAsString())) return true;
        }
        return false;
    }

    private List<JsonObject> present(Set<Long> pids) {
        List<JsonObject> r = new ArrayList<>();
        new ArrayList<>(pids).forEach(pid -> {
            if (jobs.containsKey(pid)) r.add(jobs.get(pid));
        });
        java.util.Collections.reverse(r);
        return r;
    }

    private JsonObject view(JsonObject job, String uid) {
        JsonObject v = job.deepCopy();
        v.addProperty("is_collect", uid != null && favorites.getOrDefault(uid, Set.of()).contains(job.get("pid").getAsLong()) ? 1 : 0);
        return v;
    }

    /** WorkListEntity items: layout_type 0 (job card), work_info, user_info. */
    private JsonArray listItems(List<JsonObject> js, JsonObject me) {
        String uid = me == null ? null : me.get("uid").getAsString();
        JsonArray a = new JsonArray();
        for (JsonObject j : js) {
            a.add(obj("layout_type", 0, "work_info", view(j, uid), "user_info", obj("uid", j.get("uid"))));
        }
        return a;
    }
}
