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
 * Bean rights start at 0 and orders unpaid; only a test's own call (setBeans / markPaid) changes that. The bean recharge
 * packages and group mass-invite tiers on sale are a plain set of the stand-in's own until a test posts others.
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
    private final Map<String, Map<Long, Long>> viewed = new HashMap<>(); // uid -> viewed pid -> time, last viewed last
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
        closeMessageSocket(); // --- user ---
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
        if (ex.getRequestURI().getPath().equals("/ws")) { // --- user --- message socket, served on its own port
            ex.getResponseHeaders().set("Location", messageSocketUrl() + "?" + ex.getRequestURI().getRawQuery());
            ex.sendResponseHeaders(307, -1);
            ex.close();
            return;
        }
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
            String ticket = ex.getRequestHeaders().getFirst("ticket"); // --- common --- a passed captcha's ticket
            if (ticket != null) p.addProperty("captcha_ticket", ticket);
            String version = ex.getRequestHeaders().getFirst("version"); // --- lead --- the app's version header
            if (version != null) p.addProperty("app_version", version);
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
        // --- common --- security check: a path a test guards answers 1500001 until a call brings a captcha ticket
        JsonObject captcha = captchaGate(path, p);
        if (captcha != null) return captcha;
        // --- common --- the complete-your-resume reminder: a test posts it (debug/improve-info-rule), the app asks for it
        if (path.equals("debug/improve-info-rule")) {
            improveInfoRule = p;
            return ok(p);
        }
        if (path.equals("service/msgfeed/user-improve-info-rule")) {
            if (me == null) return err(TOKEN_INVALID, "登录已失效，请重新登录");
            return ok(improveInfoRule == null ? new JsonObject() : improveInfoRule);
        }
        // --- auditwork --- sign-ups (a worker's apply to a job, its employer's pending list and their handling), full tag,
        // the user's saved list filters
        JsonObject audit = path.equals("project/update-full-tag") ? fullTag(p, me)
                : path.equals("service/user/filter/log") ? filterLog(method, p, me) : signUpArea(path, p, me);
        if (audit != null) return audit;
        // --- worker --- the find-worker home's prompts and banners: own jobs about to expire or past their deadline,
        // today's sign-ups, whether a job was refreshed today, today's viewed / contacted workers
        JsonObject workerTips = workerTipsArea(path, p, me);
        if (workerTips != null) return workerTips;
        // --- jmain --- system messages of a group (class_type other than singleChat): a test posts them, roam-list reads them
        JsonObject systemMsgs = jmainMessages(path, p, me);
        if (systemMsgs != null) return systemMsgs;
        // --- labels --- the work-type tree with its labels, a job's labels set after publishing, today's viewed jobs
        JsonObject labels = labelsArea(path, p, me);
        if (labels != null) return labels;
        // --- backend --- answers with the fields the app reads: detail call state, publish address, job lists (labels,
        // distance), sticky price, contact records, group info
        JsonObject readsAs = appReadsArea(path, p, me);
        if (readsAs != null) return readsAs;
        // --- publish2 --- the detail page's next job and a company's open jobs
        JsonObject pub2 = publish2Area(path, p, me);
        if (pub2 != null) return pub2;
        // --- backend --- job renewal, annual refresh rights, publish check, worker favourites / views / detail,
        // work status, banners, popups and place tips
        JsonObject more = backendArea(method, path, p, me);
        if (more != null) return more;
        // --- backend2 --- the real phone of a contact (the encrypted call, served plain like the app's interceptors)
        // and the contact records that offer it
        JsonObject privacy = backend2Area(path, p, me);
        if (privacy != null) return privacy;
        // --- boost --- group mass invites of a job (its settings, template check, creation) and enterprise VIP rights
        JsonObject boost = boostArea(path, p, me);
        if (boost != null) return boost;
        // --- popups --- the chat's recommended workers
        JsonObject popupsData = popupsArea(path, p, me);
        if (popupsData != null) return popupsData;
        // --- misc --- company special zones' guide text, and the sign-in guide text
        JsonObject misc = miscArea(path, p);
        if (misc != null) return misc;
        // --- pages-work --- a company zone's home
        JsonObject zoneHome = zoneHomeArea(path, p, me);
        if (zoneHome != null) return zoneHome;
        // --- pages-app --- a signed-in user's phone change, the user's orders, add-friend requests
        JsonObject pagesApp = pagesAppArea(path, p, me);
        if (pagesApp != null) return pagesApp;
        // --- bookkeeping --- records saved, changed and deleted from the record pages, the month's flow, per-project totals, the personal ledger and the notebook
        JsonObject books = bookkeepingArea(path, p, me);
        if (books != null) return books;
        // --- findwork --- the search page's hot words and typing tips, the work-type selector's remote search
        JsonObject searchWords = searchArea(path, p);
        if (searchWords != null) return searchWords;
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
            case "share/get-share-info":
                return shareInfo(p);
            // --- jmain --- the user's WeChat link: wx-online-login stores it, getwechatbindInfo answers it
            case "v2/signup/wx-online-login":
            case "v2/user/getwechatbindInfo":
            case "service/record/group/setting":
            case "debug/invite-share":
            case "v2/user/invite-share-info":
                return jmainArea(path, p, me);
            // --- jlongg_main ---
            case "v2/common-phrase/list":
            case "v2/common-phrase/save":
            case "v2/message/send":
            case "v2/message/roam-list":
            case "v2/message/chat-list":
            case "service/user/exchange/phone":
            case "service/jobs/mass-bomb/list":
            case "v2/user/query-verifier":
                return mainArea(path, p, me);
            case "service/user/guide/publish":
                return guidePublish(method, me);
            // --- user ---
            case "user/get-user-info-config":
            case "user/edit-user-info-config":
            case "service/util/shielding-and-filtering":
            case "service/auth/account/cancel-reason-list":
            case "service/auth/account/cancellation":
            case "service/user/self/user-type-change-record":
            case "service/user/tel-content-reason":
                return userArea(method, path, p, me);
            case "service/user/facesign/init":
            case "service/user/facesign/verify":
                return faceSign(path, p, me);
            case "service/auth/findaccount/getquestion":
            case "service/auth/findaccount/refresh/ques":
            case "service/auth/findaccount/check":
            case "service/auth/findaccount/change-telephone":
                return findAccount(path, p);
            // --- common ---
            case "debug/payment/packages":
            case "debug/payment/pay-types":
            case "service/payment/charge-package":
            case "service/payment/pay-type":
            case "service/payment/charge-info":
                return commonArea(path, p);
            case "service/vno/contact/pre":
            case "service/vno/contact":
                return contactArea(path, p, me);
            // --- common2 --- the dial prompt of a job (a test posts it) and evaluations after a call
            case "debug/contact/privacy":
            case "debug/evaluate/words":
            case "service/jobs/evaluate/words":
            case "service/jobs/evaluate":
                return common2Area(path, p, me);
            // --- jlongg_other ---
            case "service/jobs/call":
            case "service/jobs/connect_record":
            case "service/jobs/connect_record/job":
                return otherArea(path, p, me);
            case "service/jobs/subscribe/update":
            case "service/jobs/subscribe/detail":
            case "service/jobs/subscribe/job_list":
            case "service/jobs/subscribe/push":
                return subscribeArea(path, p, me);
            case "service/record/month":
            case "service/record/last-bill":
            case "service/record/alert-switch":
            case "service/record/history-date":
            case "service/record/user-status":
            case "service/record/pro/list":
            case "service/record/group-project/create":
            case "service/record/pro/update":
            case "service/record/pro/delete":
            case "service/record/day":
            case "service/record/sub-pro/add":
            case "service/record/sub-pro/update":
            case "service/record/sub-pro/delete":
            case "debug/record/add":
            case "debug/record/member":
            case "service/record/group/members":
            case "service/record/common-member/list":
            case "service/record/common-member/delete":
            case "group/del-members":
            case "v2/group/group-info":
            case "v2/common/server-time":
            case "v2/integral/task-config":
                return bookArea(path, p, me);
            // --- start --- store-channel activation reports, the user's located position and push id, and the pay/OAID/ad config the main screen reads
            case "index/ads-active":
            case "v2/user/upload-location":
            case "service/user/location":
            case "service/user/mob-push-register-id/report":
            case "service/payment/pay-info":
            case "service/util/app/sdk-info":
            case "ad/get-ad-config":
                return startArea(path, p, me);
            // --- publish ---
            case "service/jobs/publish/describe":
            case "service/jobs/self-list/count":
            case "service/jobs/user/job_on":
            case "service/jobs/operation/pub/to-top":
            case "service/jobs/stick/config_info":
            case "foreman/get-stick-beans":
            case "service/worker/stick":
                return publishArea(path, p, me);
            // --- find ---
            case "service/jobs/recommend/natural":
            case "service/jobs/recommend/natural/list":
            case "service/jobs/expect-addrs":
                return findArea(method, path, p, me);
            // --- finder --- job-seeker cards, and the workers they offer to employers
            case "service/worker/info/worker":
            case "service/worker/about/me":
            case "service/worker/list":
            case "service/worker/accurate/top/users":
                return finderArea(method, path, p, me);
            case "debug/filter-tags":
                filterTags.put(str(p, "page_entry"), p.has("tags") ? p.getAsJsonArray("tags") : new JsonArray());
                return ok(new JsonObject());
            case "service/util/filter-tags":
                return ok(obj("tags", filterTags.getOrDefault(str(p, "page_entry"), new JsonArray())));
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
            case "service/user/self/info": {
                JsonObject info = userInfo(me);
                // --- backend --- a non-member, with the membership page's address
                info.add("membership_info", obj("is_member", 0, "expire_time", 0, "membershipStatus", 0,
                        "membershipExist", 1, "membershipUrl", MEMBERSHIP_URL));
                return ok(info);
            }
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
            case "service/jobs/self-list": // --- common --- recruit browse record: the user's own jobs
            case "service/jobs/v2/self-list":
                return myRecruit(p, uid);
            case "service/jobs/favorites":
                return ok(obj("list", listItems(page(present(favs), p), me)));
            case "service/jobs/collects":
                favs.clear();
                return ok(new JsonObject());
            case "service/jobs/view/records": {
                if (method.equals("DELETE")) {
                    viewed.remove(uid);
                    return ok(new JsonObject());
                }
                Map<Long, Long> seen = viewed.getOrDefault(uid, Map.of());
                JsonArray items = listItems(page(present(seen.keySet()), p), me);
                items.forEach(e -> e.getAsJsonObject().addProperty("view_time", // epoch seconds, as the rows read it
                        seen.get(e.getAsJsonObject().getAsJsonObject("work_info").get("pid").getAsLong())));
                return ok(obj("list", items));
            }
            case "service/jobs/stop": {
                JsonObject job = own(num(p, 0, "pid", "id", "project_id"), uid);
                if (job == null) return err(NOT_OWNER, "职位不存在");
                job.addProperty("is_closed", 1);
                job.addProperty("is_full_tag", 0); // --- backend --- the app reads is_full_tag 1 as still hiring
                return ok(new JsonObject());
            }
            case "service/jobs/sticks":
            case "service/jobs/v2/sticks":
                return spend(uid, num(p, 0, "pid", "id", "project_id"), "stick_job_bean");
            case "service/payment/unified-pay": {
                String id = String.valueOf(nextOrder++);
                JsonObject o = obj("order_id", id, "order_sn", "SN" + id, "uid", uid, "pay_status", 0,
                        "pay_type", str(p, "pay_type"), "business_id", str(p, "business_id"));
                o.addProperty("order_info", "SN" + id); // --- boost --- what the app hands its pay channel: the order number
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
                viewed.getOrDefault(uid, new HashMap<>()).remove(pid);
                return ok(new JsonObject());
            case "service/jobs/my-job":
                if (own(pid, uid) == null) return err(NOT_OWNER, "职位不存在");
                jobs.remove(pid);
                contacts.remove(pid);
                return ok(new JsonObject());
            case "service/jobs/refresh":
                return spend(uid, pid, "refresh_job_bean");
            // --- detail --- republish a closed job of one's own: recruiting again, listed as new
            case "service/jobs/republish": {
                if (job == null || own(pid, uid) == null) return err(NOT_OWNER, "职位不存在");
                job.addProperty("is_closed", 0);
                job.addProperty("is_full_tag", 1);
                job.addProperty("create_time", now());
                return ok(obj("status", job.get("status")));
            }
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
                "identity_labels", obj("personal", false, "labourer", false, "company", false),
                // --- jlongg_main --- the user's own real-name state (3: verified)
                "verified_info", obj("verified", me.has("verified") ? me.get("verified") : new JsonPrimitive(0)));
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
        // --- publish --- only_check_params=1: the form's first submit, checked here and sent again with labels
        if (num(p, 0, "only_check_params") == 1) {
            return ok(obj("work_info", obj("id", job == null ? 0 : id, "pro_description", desc, "status", 0)));
        }
        JsonObject zone = zonePublish(p, uid, job); // --- misc --- a company zone's job: VIP job, 4027, 9201 or beans
        if (zone != null && zone.get("code").getAsInt() != OK) return zone;
        JsonObject unpaid = publishPay(p, uid, job); // --- backend2 --- beyond the day's free publishes a publish costs beans
        if (unpaid != null) return unpaid;
        JsonObject c;
        if (job == null) {
            id = nextPid++;
            long t = now();
            job = obj("pid", id, "uid", uid, "pro_title", "", "pro_description", "", "pro_address", "", "address", "",
                    "pro_city_code", "", "is_collect", 0, "is_full_tag", 1, "is_closed", 0, "is_expired", 0, "is_call", 1,
                    "is_invalid", false, "pub_type", "0", "is_online", 1, "create_time", t, "origin_create_time", t,
                    "is_accurate_job", 0, "status", 1, "stick_status", -1, "is_contact", 0, "is_active", 1, "deadline", 0);
            c = obj("telphone", me.get("telephone"), "linkman_name", me.get("show_name"), "change_day", "",
                    "change_count_today", 0);
            jobs.put(id, job);
            contacts.put(id, c);
            if (zone != null) job.addProperty("pub_type", zone.get("data").getAsString()); // --- misc ---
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
            job.add("city", cityInfo(city, addr)); // --- backend --- province, city and county of the code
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
                if (!code.trim().isEmpty()) a.add(workTypeEntry(Long.parseLong(code.trim()))); // --- labels --- from the tree
            }
            job.add("work_types", a);
        }
        if (tel != null) c.addProperty("telphone", tel);
        String name = str(p, "linkman_name", "link_name", "true_name", "username");
        if (name != null) c.addProperty("linkman_name", name);
        if (props != null) c.add("work_type_properties", JsonParser.parseString(props));
        JsonArray wt = new JsonArray();
        job.getAsJsonArray("work_types").forEach(e -> wt.add(obj("id", e.getAsJsonObject().get("code"), "name", e.getAsJsonObject().get("name"),
                "level", e.getAsJsonObject().get("level"), "pid", e.getAsJsonObject().get("pid")))); // as the tree holds them
        return ok(obj("work_info", obj("id", id, "pro_title", job.get("pro_title"), "pro_description", job.get("pro_description"),
                "telphone", c.get("telphone"), "linkman_name", c.get("linkman_name"), "status", job.get("status"),
                "pub_type", job.get("pub_type"), "create_time", job.get("create_time"), "work_type", wt,
                "work_type_properties", c.has("work_type_properties") ? c.get("work_type_properties").toString() : null)));
    }

    // --- misc --- company special zones: a test posts a zone's work types (any level) and its guide
    // (debug/company/special/guide {work_types, single_job_expend_bean_num, single_job_contact_worker_num,
    // vip_can_pub_job_num_min, vip_can_pub_job_num_max, vip_can_contact_worker_num, job_validity}), which
    // service/jobs/company/special/guide/field?work_type= answers. A new job of a zone's work type: an enterprise VIP
    // (setVip) publishes it as a VIP job (pub_type 2) while its open VIP jobs are fewer than its quota, else 4027;
    // anyone else is answered 9201 (beans or enterprise VIP) until the form sends use_bean, which spends the zone's
    // single_job_expend_bean_num beans (short of them: 4007). The sign-in guide text (service/activity/jifen/tips) is
    // what a test posts to debug/jifen/tips.
    public static final int VIP_JOBS_USED_UP = 4027, ZONE_BEANS_OR_VIP = 9201;
    private final List<JsonObject> companyZones = new ArrayList<>();
    private JsonObject signGuide = new JsonObject();
    private JsonObject latestVersion;

    private JsonObject miscArea(String path, JsonObject p) {
        switch (path) {
            case "debug/company/special/guide":
                companyZones.add(p);
                return ok(p);
            case "service/jobs/company/special/guide/field": {
                JsonObject zone = companyZone(str(p, "work_type"));
                if (zone == null) return ok(null);
                JsonObject guide = zone.deepCopy();
                guide.remove("work_types");
                return ok(guide);
            }
            case "debug/jifen/tips":
                signGuide = p;
                return ok(p);
            case "service/activity/jifen/tips":
                return ok(signGuide);
            // --- lead --- the latest app version: the asking app's own unless a test posts a newer one
            case "debug/app-version":
                latestVersion = p;
                return ok(p);
            case "service/system/app-version":
                return ok(latestVersion != null ? latestVersion : obj("version", str(p, "app_version")));
            default:
                return null;
        }
    }

    // --- pages-work --- a company zone's home (企业专区, special_id): the zone a test posts to debug/company/special/guide
    // with its id and name beside its work types; its config (name), the open jobs of its work types and the
    // job-seeker cards of its work types
    private JsonObject zoneHomeArea(String path, JsonObject p, JsonObject me) {
        if (!path.startsWith("service/jobs/company/special/jobs") && !path.equals("service/worker/company/special/list")) return null;
        if (me == null) return err(TOKEN_INVALID, "登录已失效，请重新登录");
        String id = str(p, "special_id");
        JsonObject zone = companyZones.stream().filter(z -> z.has("id") && z.get("id").getAsString().equals(id)).findFirst().orElse(null);
        if (zone == null) return err(NOT_FOUND, "企业专区不存在");
        StringBuilder types = new StringBuilder();
        zone.getAsJsonArray("work_types").forEach(e -> types.append(types.length() == 0 ? "" : ",").append(e.getAsString()));
        switch (path) {
            case "service/jobs/company/special/jobs/config":
                return ok(obj("id", zone.get("id"), "name", zone.get("name"), "logo", "", "banner", ""));
            case "service/jobs/company/special/jobs":
                return ok(obj("list", listItems(page(find(obj("work_type", types.toString())), p), me), "sess_data", ""));
            case "service/worker/company/special/list":
                return ok(obj("list", workerItems(page(workers(me.get("uid").getAsString(), types.toString(), null, 0), p)), "session_id", ""));
            default:
                return err(NOT_FOUND, "not found: " + path);
        }
    }

    /** The zone holding any of these work types (comma separated), or null. */
    private JsonObject companyZone(String types) {
        if (types == null) return null;
        List<String> codes = Arrays.asList(types.split("\\s*,\\s*"));
        for (JsonObject z : companyZones) {
            for (JsonElement e : z.getAsJsonArray("work_types")) {
                if (codes.contains(e.getAsString())) return z;
            }
        }
        return null;
    }

    /** A new job in a company zone: ok("2") for a VIP job, null to publish as usual (beans spent), else the refusal. */
    private JsonObject zonePublish(JsonObject p, String uid, JsonObject job) {
        JsonObject zone = job != null || num(p, 0, "pending_stage") == 1 ? null : companyZone(str(p, "work_type"));
        if (zone == null) return null;
        if (num(p, 0, "use_bean") == 1) {
            int price = num(zone, 0, "single_job_expend_bean_num"), have = beans.getOrDefault(uid, 0);
            if (have < price) return errData(BEANS_SHORT, "开工豆不足，请购买开工豆", obj("bean_num", price));
            beans.put(uid, have - price);
            return null;
        }
        JsonObject v = vips.get(uid);
        if (v == null || v.get("vip_expire_at").getAsLong() <= now()) {
            return err(ZONE_BEANS_OR_VIP, "发布该工种的职位需消耗开工豆或使用企业VIP");
        }
        if (vipJobs(uid, true) >= v.get("vip_conf_job_num").getAsInt()) return err(VIP_JOBS_USED_UP, "您的VIP职位发布数已用尽");
        return ok(new JsonPrimitive("2"));
    }

    private JsonObject detail(JsonObject p, JsonObject me) {
        long pid = num(p, 0, "pid", "id");
        JsonObject job = jobs.get(pid);
        if (job == null) return err(NOT_FOUND, "职位不存在");
        String uid = me == null ? null : me.get("uid").getAsString();
        JsonObject c = contacts.get(pid);
        boolean self = job.get("uid").getAsString().equals(uid);
        if (uid != null && !self) {
            Map<Long, Long> seen = viewed.computeIfAbsent(uid, k -> new java.util.LinkedHashMap<>());
            seen.remove(pid);
            seen.put(pid, now());
        }
        String tel = c.get("telphone").getAsString();
        return ok(obj("project", view(job, uid),
                "publish_user", obj("uid", job.get("uid"), "linkman_name", c.get("linkman_name"), "show_name", c.get("linkman_name"),
                        "complete_telephone", self ? tel : tel.substring(0, 3) + "****" + tel.substring(7), "head_pic", ""),
                "my_info", obj("change_count_today", self && LocalDate.now().toString().equals(c.get("change_day").getAsString())
                        ? c.get("change_count_today").getAsInt() : 0, "is_evaluate", uid != null // --- common2 ---
                        && evaluations.getOrDefault(uid, Map.of()).containsKey(pid) ? 1 : 0),
                "work_type_properties", c.get("work_type_properties")));
    }

    // --- misc --- a job's share (key job-detail, pid): what a WeChat friend and Moments get, from the job; the job's page
    // is /recruit/info/detail on the app's H5 host. No QR picture is made here (qrcode stays out).
    private JsonObject shareInfo(JsonObject p) {
        String key = str(p, "key");
        if (!"job-detail".equals(key)) return err(NOT_FOUND, "暂无分享信息");
        JsonObject job = jobs.get((long) num(p, 0, "pid"));
        if (job == null) return err(NOT_FOUND, "职位不存在");
        JsonObject content = obj("title", job.get("pro_title"), "describe", job.get("pro_description"),
                "redirect_url", "https://h5.app.example/recruit/info/detail?pid=" + job.get("pid").getAsLong());
        return ok(obj("key", key, "wechat_users", content, "wechat_moments", content.deepCopy()));
    }

    // --- publish2 --- a test posts debug/company {uid, company_id, name}: the owner's job details name the company
    // (publish_user.company_info) and service/jobs/search with company_id lists its open jobs; service/jobs/rec/next/detail
    // answers the detail of the newest open job, not the user's own, that the user has not viewed yet (51028 when none)
    private final Map<String, JsonObject> companies = new HashMap<>();

    private JsonObject publish2Area(String path, JsonObject p, JsonObject me) {
        if (path.equals("debug/company")) {
            companies.put(str(p, "uid"), obj("id", num(p, 0, "company_id"), "name", str(p, "name")));
            return ok(new JsonObject());
        }
        if (path.equals("service/jobs/rec/next/detail")) {
            String uid = me == null ? null : me.get("uid").getAsString();
            long current = num(p, 0, "current_pid");
            Set<Long> seen = uid == null ? Set.of() : viewed.getOrDefault(uid, Map.of()).keySet();
            for (JsonObject j : find(new JsonObject())) {
                long pid = j.get("pid").getAsLong();
                if (pid != current && !seen.contains(pid) && !j.get("uid").getAsString().equals(uid)) return detail(obj("pid", pid), me);
            }
            return err(51028, "暂无更多招工信息");
        }
        long company = num(p, 0, "company_id");
        if (path.equals("service/jobs/search") && company > 0) {
            return ok(obj("list", listItems(companyJobs(company), me), "sess_data", ""));
        }
        if (!path.equals("service/jobs/detail")) return null;
        JsonObject r = detail(p, me);
        JsonObject job = jobs.get((long) num(p, 0, "pid", "id")); // (long): jobs is keyed by Long (common2)
        JsonObject c = job == null ? null : companies.get(job.get("uid").getAsString());
        if (c != null) {
            JsonObject info = c.deepCopy();
            info.addProperty("job_count", companyJobs(c.get("id").getAsLong()).size());
            r.getAsJsonObject("data").getAsJsonObject("publish_user").add("company_info", info);
        }
        return r;
    }

    private List<JsonObject> companyJobs(long company) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject j : find(new JsonObject())) {
            JsonObject c = companies.get(j.get("uid").getAsString());
            if (c != null && c.get("id").getAsLong() == company) r.add(j);
        }
        return r;
    }

    // --- backend --- answers as the app reads them, computed from what earlier calls stored:
    // - service/jobs/detail: my_info.call_phone_num.is_contact and project.call_success once the user called about the
    //   job (through the contact gate or service/jobs/call);
    // - service/jobs/publish: work_info.address_info, the job's province / city / county codes (GB/T 2260: the first two
    //   digits the province, four the city) with the names a test posts (debug/regions {list:[{code, name}]});
    // - service/jobs/mix, newest, nearby/jobs: tag_options [{property_id, option_id}] keeps the jobs whose labels
    //   (work_type_properties: type_id, property_ids) hold an option of every property asked; nearby/jobs lists the
    //   jobs of location_city nearest to latitude / longitude first (those without a location last);
    // - service/jobs/stick/beans: the price the sticky charges (config stick_job_bean, else 1);
    // - group mass invite tiers (service/jobs/mass-bomb/user-config num_to_beans, service/activity/custom/configs type 7):
    //   the stand-in's plain tiers unless a test posted its own; bean recharge packages likewise (paying stays unpaid);
    // - service/jobs/subscribe/detail: an empty subscription (id 0) when there is none, else its id;
    // - service/jobs/connect_record: the employer rows carry is_evaluate and evaluate (the job can still be evaluated);
    // - service/user/self/info: membership_info of a non-member (nothing here sells a membership) and its page address;
    // - v2/group/group-info: group_info (project and group names), is_sticked and is_no_disturbed as the user set them.
    public static final String MEMBERSHIP_URL = "https://h5.app.example/user/membership";
    private final Map<String, String> regionNames = new HashMap<>();   // region code -> name

    /** A region code's province, city and county (codes and known names), the detail address and nothing else. */
    private JsonObject cityInfo(String code, String addr) {
        JsonObject c = obj("detail_address", addr);
        if (code == null || !code.matches("\\d{6}")) {
            c.addProperty("city_no", code);
            return c;
        }
        String province = code.substring(0, 2) + "0000", city = code.substring(0, 4) + "00";
        c.addProperty("province_no", province);
        c.addProperty("province_name", regionNames.get(province));
        if (!code.equals(province)) {
            c.addProperty("city_no", city);
            c.addProperty("city_name", regionNames.get(city));
        }
        if (!code.endsWith("00")) {
            c.addProperty("county_no", code);
            c.addProperty("county_name", regionNames.get(code));
        }
        return c;
    }

    /** The posted work-type tree, each node with the fields the app reads (no redirect, no zone, no filter unless given). */
    private JsonArray servedTree() {
        JsonArray a = new JsonArray();
        for (JsonElement e : workTypeTree) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            if (!t.has("jump_to")) t.addProperty("jump_to", 0);
            if (!t.has("precinct_type")) t.addProperty("precinct_type", 0);
            if (!t.has("precinct_cate")) t.addProperty("precinct_cate", "");
            if (!t.has("filter_switch_opened")) t.addProperty("filter_switch_opened", false);
            a.add(t);
        }
        return a;
    }

    /** The stand-in's own group mass invite tiers: invites, price in fen. */
    private static JsonArray inviteTiers() {
        JsonArray a = new JsonArray();
        int[][] tiers = {{20, 990}, {50, 1990}, {100, 3990}};
        for (int[] t : tiers) a.add(obj("num", t[0], "beans", t[1], "packageShowName", t[0] + "人"));
        return a;
    }

    /** The stand-in's own work-bean recharge packages (package_num_validity in minutes: 30 days). */
    private static JsonArray beanPackages() {
        JsonArray a = new JsonArray();
        int[][] packs = {{1, 6}, {2, 30}, {3, 98}};
        for (int[] k : packs) {
            String price = k[1] + ".00";
            a.add(obj("id", k[0], "name", k[1] + "开工豆", "price", price, "price_origin", price, "package_num", k[1],
                    "is_rec", k[0] == 2 ? 1 : 0, "package_num_validity", 43200, "label", "", "discount_type", 0));
        }
        return a;
    }

    private boolean called(String uid, long pid) {
        return contactedJobs.getOrDefault(uid, Set.of()).contains(pid)
                || calls.stream().anyMatch(c -> uid.equals(c.get("caller").getAsString()) && c.get("pid").getAsLong() == pid);
    }

    /** The job's labels hold an option of every property asked in tagOptions (JSON [{property_id, option_id}]). */
    private boolean hasLabels(JsonObject job, String tagOptions) {
        Map<String, Set<String>> asked = new HashMap<>();
        JsonElement options = JsonParser.parseString(tagOptions);
        if (!options.isJsonArray()) return true; // "0": no labels picked
        for (JsonElement e : options.getAsJsonArray()) {
            asked.computeIfAbsent(str(e.getAsJsonObject(), "property_id"), k -> new java.util.HashSet<>())
                    .add(str(e.getAsJsonObject(), "option_id"));
        }
        JsonElement props = contacts.get(job.get("pid").getAsLong()).get("work_type_properties");
        Map<String, Set<String>> has = new HashMap<>();
        if (props != null && props.isJsonArray()) {
            for (JsonElement w : props.getAsJsonArray()) {
                JsonElement list = w.getAsJsonObject().get("properties");
                if (list == null || !list.isJsonArray()) continue;
                for (JsonElement q : list.getAsJsonArray()) {
                    Set<String> ids = has.computeIfAbsent(str(q.getAsJsonObject(), "type_id"), k -> new java.util.HashSet<>());
                    JsonElement v = q.getAsJsonObject().get("property_ids");
                    if (v != null && v.isJsonArray()) v.getAsJsonArray().forEach(i -> ids.add(i.getAsString()));
                }
            }
        }
        return asked.entrySet().stream().allMatch(a -> !java.util.Collections.disjoint(a.getValue(), has.getOrDefault(a.getKey(), Set.of())));
    }

    /** Metres between two points given in degrees. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private JsonObject appReadsArea(String path, JsonObject p, JsonObject me) {
        String uid = me == null ? null : me.get("uid").getAsString();
        switch (path) {
            case "debug/regions":
                p.getAsJsonArray("list").forEach(e -> regionNames.put(str(e.getAsJsonObject(), "code"), str(e.getAsJsonObject(), "name")));
                return ok(new JsonObject());
            case "service/jobs/detail": {
                JsonObject r = publish2Area(path, p, me);
                long pid = num(p, 0, "pid", "id");
                if (uid == null || !r.get("data").isJsonObject()) return r;
                boolean called = called(uid, pid);
                JsonObject d = r.getAsJsonObject("data");
                d.getAsJsonObject("my_info").add("call_phone_num", obj("is_contact", called ? 1 : 0));
                d.getAsJsonObject("project").addProperty("call_success", called);
                return r;
            }
            case "service/jobs/publish": {
                if (me == null) return null;
                JsonObject r = publish(p, me);
                if (r.get("code").getAsInt() != OK) return r;
                JsonObject info = r.getAsJsonObject("data").getAsJsonObject("work_info");
                JsonObject job = jobs.get(info.get("id").getAsLong());
                if (job == null || !job.has("city")) return r;
                JsonObject address = job.getAsJsonObject("city").deepCopy();
                if (job.has("pro_location")) {
                    address.add("longitude", job.getAsJsonArray("pro_location").get(0));
                    address.add("latitude", job.getAsJsonArray("pro_location").get(1));
                }
                info.add("address_info", address);
                return r;
            }
            case "service/jobs/mix":
            case "service/jobs/newest":
            case "service/jobs/nearby/jobs": {
                String tags = str(p, "tag_options");
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject j : find(p)) if (tags == null || hasLabels(j, tags)) found.add(j);
                String lat = str(p, "latitude"), lng = str(p, "longitude");
                if (path.endsWith("nearby/jobs") && lat != null && lng != null) {
                    double la = Double.parseDouble(lat), lo = Double.parseDouble(lng);
                    found.sort(Comparator.comparingDouble(j -> j.has("pro_location") ? metres(la, lo,
                            j.getAsJsonArray("pro_location").get(1).getAsDouble(), j.getAsJsonArray("pro_location").get(0).getAsDouble())
                            : Double.MAX_VALUE));
                }
                return ok(obj("list", listItems(page(found, p), me), "sess_data", ""));
            }
            case "service/jobs/stick/beans": {
                if (me == null) return err(TOKEN_INVALID, "登录已失效，请重新登录");
                if (own(num(p, 0, "pid"), uid) == null) return err(NOT_OWNER, "职位不存在");
                int price = setupConfig.has("stick_job_bean") ? setupConfig.get("stick_job_bean").getAsInt() : 1; // as spend() charges
                return ok(obj("pay_num", 0, "pay_bean", price, "pay_free", 0, "annual_consume_num", 0));
            }
            case "service/jobs/connect_record": {
                JsonObject r = backend2Area(path, p, me);
                if (!r.get("data").isJsonObject()) return r;
                Map<Long, JsonObject> mine = evaluations.getOrDefault(uid, Map.of());
                for (JsonElement e : r.getAsJsonObject("data").getAsJsonArray("list")) {
                    JsonObject row = e.getAsJsonObject();
                    if (row.get("identity").getAsInt() != 1) continue;
                    long pid = row.get("pid").getAsLong();
                    row.addProperty("is_evaluate", mine.containsKey(pid) ? 1 : 0);
                    row.addProperty("evaluate", !mine.containsKey(pid) && jobs.containsKey(pid));
                }
                return r;
            }
            case "v2/group/group-info": {
                JsonObject r = bookArea(path, p, me);
                if (!r.get("data").isJsonObject()) return r;
                String gid = str(p, "group_id");
                JsonObject pro = pros.stream().filter(x -> !x.get("group_id").isJsonNull() && x.get("group_id").getAsString().equals(gid))
                        .findFirst().orElse(null);
                JsonObject setting = groupSettings.getOrDefault(uid + "/" + gid, new JsonObject());
                JsonObject d = r.getAsJsonObject("data");
                d.add("group_info", obj("group_id", gid, "group_name", pro.get("group_name"), "pro_id", pro.get("pro_id"),
                        "pro_name", pro.get("pro_name")));
                d.addProperty("is_sticked", num(setting, 0, "is_sticked"));
                d.addProperty("is_no_disturbed", num(setting, 0, "is_no_disturb"));
                d.addProperty("members_num", d.getAsJsonArray("member_list").size());
                return r;
            }
            default:
                return null;
        }
    }

    private JsonObject myRecruit(JsonObject p, String uid) {
        int status = num(p, 0, "status");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject j : newestFirst(jobs.values())) {
            // --- finder --- status 5: the jobs still recruiting
            // --- find --- "pids": only the jobs named there (comma separated)
            if (p.has("pids") && !java.util.Arrays.asList(p.get("pids").getAsString().split(",")).contains(j.get("pid").getAsString())) continue;
            // --- publish --- the tabs' codes: 1 正在招 (hiring), 4 已招满 (full or stopped), else the job's status
            boolean listed = status == 0 || (status == 5 || status == 1 ? open(j) : status == 4 ? j.get("is_full_tag").getAsInt() == 0
                    : j.get("status").getAsInt() == status);
            if (uid.equals(j.get("uid").getAsString()) && listed) mine.add(j);
        }
        int size = Math.max(1, num(p, 20, "pagesize"));
        int from = status == 0 ? Math.min(mine.size(), Math.max(0, num(p, 0, "next_state"))) : (Math.max(1, num(p, 1, "pg")) - 1) * size;
        from = Math.min(from, mine.size());
        int to = Math.min(mine.size(), from + size);
        JsonArray list = new JsonArray();
        for (JsonObject j : mine.subList(from, to)) {
            list.add(obj("pid", j.get("pid"), "pro_title", j.get("pro_title"), "pro_description", j.get("pro_description"),
                    "status", j.get("status"), "pub_type", 0, "is_expired", false, "is_full", j.get("is_full_tag").getAsInt() == 0,
                    "deadline", j.get("deadline"), "create_time", j.get("create_time"), "operate_stick_status", 0,
                    "enterprise_id", 0, "stick_status", j.get("stick_status"), "work_types", j.get("work_types"),
                    // --- finder --- what the find-worker tab of this job filters by
                    "approval_status", 1, "city_code", j.get("pro_city_code"), "lv3_work_type_tags", lv3Tags(j)));
        }
        return ok(obj("project_list", list, "next_state", to < mine.size() ? String.valueOf(to) : "",
                "enterprise_job_num", vipJobs(uid, false), "vip_deadline", vipDeadline(uid))); // --- boost ---
    }

    // --- boost --- group mass invites (群发炸弹): a test posts the invite settings (debug/mass-bomb/config
    // {communication_template, num_to_beans, age_enums}), the tiers on sale (debug/activity/custom-configs {type, list},
    // answered by service/activity/custom/configs?type=) and the words the template check flags (debug/sensitive-words
    // {words}); service/jobs/mass-bomb/{pid} with is_annual=1 spends an annual package use when the user has one, else
    // answers 810624: to be paid, which the page orders through service/payment/unified-pay (unpaid until a test's
    // markPaid). Enterprise VIP rights (service/activity/enterprise/equity): none unless a test's setVip gives some;
    // vip_job_num counts the user's open VIP (pub_type 2) jobs; notified turns 1 once the app posts
    // service/jobs/enterprise/feedback/vip-job-num-notify.
    public static final int MASS_BOMB_TO_PAY = 810624;
    private JsonObject massBombConfig = new JsonObject();                            // communication_template, num_to_beans, age_enums
    private final Map<String, JsonArray> customConfigs = new HashMap<>();            // activity type -> privileges
    private final List<String> sensitiveWords = new ArrayList<>();
    private final Map<Long, JsonObject> massBombs = new HashMap<>();                 // pid -> bomb created
    private final Map<String, String> lastExchangeWx = new HashMap<>();              // uid -> WeChat id of the last bomb
    private final Map<String, JsonObject> vips = new HashMap<>();                    // uid -> vip_conf_job_num, vip_expire_at
    private final Set<String> vipNotified = new java.util.HashSet<>();              // uids told their VIP jobs ran out

    /** Test hook: sets a job's pub_type ("2": published as an enterprise VIP job) and the enterprise it was published for. */
    public synchronized void setPubType(long pid, String pubType, int enterpriseId) {
        JsonObject j = jobs.get(pid);
        if (j == null) throw new IllegalArgumentException("no job " + pid);
        j.addProperty("pub_type", pubType);
        j.addProperty("enterprise_id", enterpriseId);
    }

    /** Test hook: makes the user with this phone an enterprise VIP (a paid right) with jobs VIP jobs until expireAt (epoch seconds). */
    public synchronized void setVip(String phone, int jobs, long expireAt) {
        JsonObject u = users.get(phone);
        if (u == null) throw new IllegalArgumentException("no user " + phone);
        vips.put(u.get("uid").getAsString(), obj("vip_conf_job_num", jobs, "vip_expire_at", expireAt));
    }

    /** The user's VIP (pub_type 2) jobs, only the open ones when openOnly. */
    private int vipJobs(String uid, boolean openOnly) {
        return (int) jobs.values().stream().filter(j -> uid.equals(j.get("uid").getAsString())
                && "2".equals(j.get("pub_type").getAsString()) && (!openOnly || open(j))).count();
    }

    private long vipDeadline(String uid) {
        JsonObject v = vips.get(uid);
        return v == null ? 0 : v.get("vip_expire_at").getAsLong();
    }

    private JsonObject boostArea(String path, JsonObject p, JsonObject me) {
        switch (path) {
            case "debug/mass-bomb/config":
                massBombConfig = p.deepCopy();
                massBombConfig.remove("token");
                return ok(massBombConfig);
            case "debug/activity/custom-configs":
                customConfigs.put(str(p, "type"), p.has("list") ? p.getAsJsonArray("list") : new JsonArray());
                return ok(new JsonObject());
            case "debug/sensitive-words":
                if (p.has("words")) p.getAsJsonArray("words").forEach(w -> sensitiveWords.add(w.getAsString()));
                return ok(new JsonObject());
            default:
        }
        boolean mine = Set.of("service/jobs/mass-bomb/user-config", "service/activity/custom/configs",
                "service/util/v2/sensitive-word/check", "service/activity/enterprise/equity",
                "service/jobs/enterprise/feedback/vip-job-num-notify").contains(path)
                || path.matches("service/jobs/mass-bomb/\\d+");
        if (!mine) return null;
        if (me == null) return err(TOKEN_INVALID, "登录已失效，请重新登录");
        String uid = me.get("uid").getAsString();
        switch (path) {
            case "service/jobs/mass-bomb/user-config": {
                JsonObject c = obj("communication_template", str(massBombConfig, "communication_template"),
                        "exchange_wx", lastExchangeWx.get(uid),
                        "num_to_beans", massBombConfig.has("num_to_beans") && massBombConfig.getAsJsonArray("num_to_beans").size() > 0
                                ? massBombConfig.get("num_to_beans") : inviteTiers()); // --- backend --- plain tiers unless posted
                if (massBombConfig.has("age_enums")) c.add("age_enums", massBombConfig.get("age_enums"));
                return ok(c);
            }
            case "service/activity/custom/configs": {
                JsonArray list = customConfigs.getOrDefault(str(p, "type"), new JsonArray());
                if (list.size() == 0 && "7".equals(str(p, "type"))) { // --- backend --- type 7: the plain invite tiers
                    list = new JsonArray();
                    for (JsonElement e : inviteTiers()) {
                        JsonObject t = e.getAsJsonObject();
                        list.add(obj("id", list.size() + 1, "equity_call_times", t.get("num"), "actual_price", t.get("beans"),
                                "show_name", t.get("packageShowName"), "annual_consume_num", 0));
                    }
                }
                return ok(obj("privilege_desc", "", "buy_notes", "", "package_type_enum", "", "list", list));
            }
            case "service/util/v2/sensitive-word/check": {
                String words = String.valueOf(str(p, "words"));
                return ok(obj("has_sensitive_words", sensitiveWords.stream().anyMatch(words::contains)));
            }
            case "service/activity/enterprise/equity": {
                JsonObject v = vips.get(uid);
                boolean vip = v != null && v.get("vip_expire_at").getAsLong() > now();
                return ok(obj("is_vip", vip ? 1 : 0, "vip_expire_at", v == null ? 0 : v.get("vip_expire_at"),
                        "vip_job_num", vipJobs(uid, true), "vip_conf_job_num", vip ? v.get("vip_conf_job_num").getAsInt() : 0,
                        "notified", vipNotified.contains(uid) ? 1 : 0));
            }
            case "service/jobs/enterprise/feedback/vip-job-num-notify":
                vipNotified.add(uid);
                return ok(new JsonObject());
            default:
        }
        long pid = Long.parseLong(path.substring(path.lastIndexOf('/') + 1));
        JsonObject job = own(pid, uid);
        if (job == null) return err(NOT_OWNER, "职位不存在");
        int rights = annualRights.getOrDefault(uid, 0);
        if (num(p, 0, "is_annual") != 1 || rights <= 0) return err(MASS_BOMB_TO_PAY, "请支付后群发");
        annualRights.put(uid, rights - 1);
        JsonObject bomb = obj("bomb_num", num(p, 0, "bomb_num"), "invite_mode", p.get("invite_mode"),
                "exchange_wx", str(p, "exchange_wx"), "communication_template", str(p, "communication_template"), "status", 1);
        massBombs.put(pid, bomb);
        if (str(p, "exchange_wx") != null) lastExchangeWx.put(uid, str(p, "exchange_wx"));
        return ok(bomb);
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
        return j.get("status").getAsInt() == 1 && j.get("is_full_tag").getAsInt() == 1;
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

    // --- findwork --- words of the search page and the work-type selector, from what earlier calls stored: every
    // keyword a job search sent is counted; the hot words are the most searched ones; the typing tips of a typed
    // beginning are the searched words and the open jobs' work-type names that start with it; the trend words of a
    // keyword are the tree's deepest work types whose name or label values hold it, or whose open jobs' text does.
    private final Map<String, Integer> searchCounts = new java.util.LinkedHashMap<>();  // keyword -> searches, first searched first

    private JsonObject searchArea(String path, JsonObject p) {
        switch (path) {
            case "service/jobs/search":
            case "service/jobs/v2/search": {
                String text = str(p, "search_text", "keywords", "keyword");
                if (text != null && !text.trim().isEmpty()) searchCounts.merge(text.trim(), 1, Integer::sum);
                return null; // the jobs themselves are listed with the other job lists
            }
            case "foreman/get-recruit-search-list": {
                List<String> words = new ArrayList<>(searchCounts.keySet());
                words.sort(Comparator.comparingInt(w -> -searchCounts.get(w)));
                List<String> firstSearched = new ArrayList<>(searchCounts.keySet());
                JsonArray a = new JsonArray();
                for (int i = 0; i < words.size(); i++) {
                    String w = words.get(i);
                    a.add(obj("id", firstSearched.indexOf(w) + 1, "keyword", w, "num", searchCounts.get(w), "is_hot", i < 10 ? 1 : 0));
                }
                return ok(obj("list", a));
            }
            case "service/util/app/search-tips": {
                List<String> phrases = new ArrayList<>(searchCounts.keySet());
                phrases.sort(Comparator.comparingInt(w -> -searchCounts.get(w)));
                for (JsonObject j : newestFirst(jobs.values())) {
                    if (!open(j)) continue;
                    for (JsonElement e : j.getAsJsonArray("work_types")) {
                        String name = str(e.getAsJsonObject(), "name");
                        if (name != null && !phrases.contains(name)) phrases.add(name);
                    }
                }
                Map<String, List<String>> tips = new java.util.LinkedHashMap<>();
                for (String w : phrases) {
                    for (int n = 1; n < w.length(); n++) {
                        List<String> t = tips.computeIfAbsent(w.substring(0, n), k -> new ArrayList<>());
                        if (t.size() < 10) t.add(w);
                    }
                }
                JsonArray a = new JsonArray();
                tips.forEach((k, t) -> a.add(obj("key_word", k, "tips", String.join(",", t))));
                return ok(a);
            }
            case "service/util/trendwords": {
                String key = str(p, "keyword");
                if (key == null) return err(BAD_PARAM, "请输入关键词");
                String ppids = str(p, "ppids");
                List<String> roots = ppids == null ? null : Arrays.asList(ppids.split(","));
                Map<Long, JsonObject> nodes = new HashMap<>();
                Set<Long> parents = new java.util.HashSet<>();
                for (JsonElement e : workTypeTree) {
                    nodes.put((long) num(e.getAsJsonObject(), 0, "id"), e.getAsJsonObject());
                    parents.add((long) num(e.getAsJsonObject(), 0, "pid"));
                }
                JsonArray rows = new JsonArray();
                List<JsonObject> ordered = new ArrayList<>(nodes.values());
                ordered.sort(Comparator.comparingInt((JsonObject t) -> num(t, 0, "sort")).thenComparingInt(t -> num(t, 0, "id")));
                for (JsonObject t : ordered) {
                    long id = num(t, 0, "id");
                    if (parents.contains(id) || !trendMatch(t, key)) continue;
                    JsonArray index = new JsonArray();
                    JsonObject n = t, root = t;
                    while (n != null) {
                        index.add(str(n, "name") == null ? "" : str(n, "name"));
                        root = n;
                        n = num(n, 0, "level") > 1 ? nodes.get((long) num(n, 0, "pid")) : null;
                    }
                    if (roots != null && !roots.contains(String.valueOf(num(root, 0, "id")))) continue;
                    JsonObject type = t.deepCopy();
                    if (!type.has("jump_to")) type.addProperty("jump_to", 0);
                    rows.add(obj("id", id, "name", str(t, "name"), "work_type", type, "work_type_index", index));
                }
                List<JsonElement> all = new ArrayList<>();
                rows.forEach(all::add);
                JsonArray a = new JsonArray();
                page(all, p).forEach(a::add);
                int size = Math.max(1, num(p, 20, "pagesize", "pageSize", "page_size"));
                return ok(obj("tendencys", a, "totalPage", (all.size() + size - 1) / size));
            }
            default:
                return null;
        }
    }

    /** A work type answers a keyword when its name or a value of its labels holds it, or an open job of it does. */
    private boolean trendMatch(JsonObject type, String key) {
        if (String.valueOf(str(type, "name")).contains(key)) return true;
        if (type.has("tags") && type.get("tags").isJsonArray()) {
            for (JsonElement tag : type.getAsJsonArray("tags")) {
                JsonElement values = tag.getAsJsonObject().get("value");
                if (values == null || !values.isJsonArray()) continue;
                for (JsonElement v : values.getAsJsonArray()) {
                    if (String.valueOf(str(v.getAsJsonObject(), "name")).contains(key)) return true;
                }
            }
        }
        String code = String.valueOf(num(type, 0, "id"));
        for (JsonObject j : jobs.values()) {
            if (open(j) && typeMatch(j, code)
                    && (j.get("pro_title").getAsString() + j.get("pro_description").getAsString()).contains(key)) return true;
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
            a.add(obj("layout_type", 0, "work_info", workTypeTags(view(j, uid)), "user_info", obj("uid", j.get("uid")))); // --- worker ---
        }
        return a;
    }

    // --- start --- activations reported per install channel (oaid, channel), positions per uid (address, lat, lng)
    private final Map<String, JsonObject> adActivations = new HashMap<>();
    private final Map<String, JsonObject> locations = new HashMap<>();

    private final Map<String, String> pushRegisterIds = new HashMap<>();

    private JsonObject startArea(String path, JsonObject p, JsonObject me) {
        // server config a test set through debug/config: pay parameters by field, the OAID cert, the ad slots
        if (path.equals("service/payment/pay-info")) return ok(select(setupConfig, str(p, "fields")));
        if (path.equals("service/util/app/sdk-info")) return ok(obj("content", setupConfig.has("oaid_cert") ? setupConfig.get("oaid_cert") : null));
        if (path.equals("ad/get-ad-config")) return ok(obj("ad_config_list", setupConfig.has("ad_config_list") ? setupConfig.get("ad_config_list") : new JsonArray()));
        if (path.equals("index/ads-active")) {
            String channel = str(p, "channel");
            if (channel == null || channel.isEmpty()) return err(BAD_PARAM, "channel required");
            adActivations.put(channel, obj("oaid", str(p, "oaid"), "channel", channel));
            return ok(new JsonObject());
        }
        // LocationUtils uploads each fix, signed out too (the main screen locates before it sends a new user to login)
        if (me == null && path.equals("v2/user/upload-location")) return ok(new JsonObject());
        if (me == null) return err(BAD_PARAM, "login required");
        String uid = me.get("uid").getAsString();
        if (path.equals("service/user/mob-push-register-id/report")) {
            pushRegisterIds.put(uid, str(p, "register_id", "client_id"));
            return ok(new JsonObject());
        }
        if (path.equals("service/user/location")) {
            locations.put(uid, obj("city_code", str(p, "city_code"), "city_name", str(p, "city_name"),
                    "lat", str(p, "lat"), "lng", str(p, "long")));
            return ok(new JsonObject());
        }
        locations.put(uid, obj("address", str(p, "address"), "lat", str(p, "lat"), "lng", str(p, "lng")));
        return ok(new JsonObject());
    }

    /** The activation reported for an install channel, or null. */
    public synchronized JsonObject adActivation(String channel) {
        return adActivations.get(channel);
    }

    /** The last position uploaded by a user, or null. */
    public synchronized JsonObject uploadedLocation(String uid) {
        return locations.get(uid);
    }

    // --- jmain --- system messages per receiving uid, group_id and class_type, oldest first; what roam-list hands out is read
    private final List<JsonObject> systemMessages = new ArrayList<>();
    private long nextSystemMsgId = 1;

    private JsonObject jmainMessages(String path, JsonObject p, JsonObject me) {
        boolean post = path.equals("debug/system-message");
        boolean read = path.equals("v2/message/roam-list") && str(p, "class_type") != null && !"singleChat".equals(str(p, "class_type"));
        if (!post && !read) return null;
        if (me == null) return err(TOKEN_INVALID, "登录已失效，请重新登录");
        String uid = me.get("uid").getAsString();
        String group = str(p, "group_id");
        String classType = str(p, "class_type");
        if (post) {
            JsonObject m = p.deepCopy();
            m.remove("token");
            m.addProperty("msg_id", nextSystemMsgId++);
            m.addProperty("to_uid", uid);
            m.addProperty("send_time", now());
            systemMessages.add(m);
            return ok(obj("msg_id", m.get("msg_id")));
        }
        long before = num(p, 0, "msg_id");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject m : systemMessages) {
            if (uid.equals(m.get("to_uid").getAsString()) && String.valueOf(group).equals(str(m, "group_id"))
                    && classType.equals(str(m, "class_type")) && (before <= 0 || m.get("msg_id").getAsLong() < before)) all.add(m);
        }
        JsonArray a = new JsonArray();
        for (JsonObject m : all.subList(Math.max(0, all.size() - 20), all.size())) {
            m.addProperty("read", true);
            JsonObject v = m.deepCopy();
            v.remove("to_uid");
            v.remove("read");
            a.add(v);
        }
        return ok(a);
    }

    // --- msgtab --- the message boxes of the 消息 tab (group_id, class_type, name as the box pages give them): a box
    // that holds messages for the user is a chat-list row with its last message and the messages roam-list has not
    // handed out yet as unread
    private static final String[][] BOXES = {{"-100", "jgjSystem", "系统消息"}, {"-12", "partner", "合伙人消息"}, {"-7", "news", "资讯消息"}};

    private List<JsonObject> boxRows(String uid, String classType) {
        List<JsonObject> rows = new ArrayList<>();
        for (String[] box : BOXES) {
            if (classType != null && !classType.equals(box[1])) continue;
            JsonObject row = null;
            for (JsonObject m : systemMessages) {
                if (!uid.equals(m.get("to_uid").getAsString()) || !box[0].equals(str(m, "group_id")) || !box[1].equals(str(m, "class_type"))) continue;
                if (row == null) row = obj("group_id", box[0], "class_type", box[1], "group_name", box[2], "unread_msg_count", 0);
                row.addProperty("msg_text", str(m, "msg_text", "title"));
                row.addProperty("send_time", m.get("send_time").getAsLong());
                row.addProperty("sort_time", m.get("send_time").getAsLong());
                if (!m.has("read")) row.addProperty("unread_msg_count", row.get("unread_msg_count").getAsInt() + 1);
            }
            if (row != null) rows.add(row);
        }
        return rows;
    }

    // --- jmain --- group chat settings (is_sticked, is_no_disturb) per uid/group_id
    private final Map<String, JsonObject> groupSettings = new HashMap<>();

    // --- jmain --- the user's invite share per channel (message, wechat, friends, qq), as a test posts it
    private final Map<String, JsonObject> inviteShares = new HashMap<>();

    // --- jmain --- WeChat unionid linked per uid
    private final Map<String, String> wxLinks = new HashMap<>();

    private JsonObject jmainArea(String path, JsonObject p, JsonObject me) {
        if (me == null) return err(TOKEN_INVALID, "登录已失效，请重新登录");
        String uid = me.get("uid").getAsString();
        if (path.equals("service/record/group/setting")) {
            String gid = str(p, "group_id");
            boolean member = pros.stream().anyMatch(x -> !x.get("group_id").isJsonNull() && x.get("group_id").getAsString().equals(gid)
                    && x.get("uid").getAsString().equals(uid));
            if (!member) return err(NOT_FOUND, "班组不存在");
            JsonObject setting = groupSettings.computeIfAbsent(uid + "/" + gid, k -> new JsonObject());
            for (String key : new String[]{"is_sticked", "is_no_disturb"}) {
                if (p.has(key)) setting.add(key, p.get(key));
            }
            return ok(setting);
        }
        if (path.equals("debug/invite-share")) {
            JsonObject share = p.deepCopy();
            share.remove("token");
            inviteShares.put(uid, share);
            return ok(share);
        }
        if (path.equals("v2/user/invite-share-info")) {
            JsonObject share = inviteShares.get(uid);
            return share == null ? err(NOT_FOUND, "暂无邀请信息") : ok(share);
        }
        if (path.equals("v2/signup/wx-online-login")) {
            String unionid = str(p, "unionid");
            if (unionid == null || unionid.isEmpty()) return err(BAD_PARAM, "unionid 不能为空");
            wxLinks.put(uid, unionid);
        }
        return ok(obj("uid", uid, "telph", me.get("telephone"), "is_bind", wxLinks.containsKey(uid) ? 1 : 0));
    }

    // --- jlongg_main --- the chat screen's publish-a-job guide: shown until the user has opened it (PUT)
    private final Set<String> guideOpened = new LinkedHashSet<>();   // uids

    private JsonObject guidePublish(String method, JsonObject me) {
        if (me == null) return err(TOKEN_INVALID, "登录已失效，请重新登录");
        String uid = me.get("uid").getAsString();
        if (method.equals("PUT")) {
            guideOpened.add(uid);
            return ok(new JsonObject());
        }
        return ok(obj("status", !guideOpened.contains(uid)));
    }

    // --- jlongg_main --- common phrases of the chat screen, per user and type
    private final Map<String, List<JsonObject>> phrases = new HashMap<>();   // uid -> phrases
    private long nextPhraseId = 1;

    private JsonObject mainArea(String path, JsonObject p, JsonObject me) {
        if (me == null) return err(TOKEN_INVALID, "登录已失效，请重新登录");
        if (path.startsWith("v2/message/") || path.equals("service/user/exchange/phone")) return chat(path, p, me);
        // --- jlongg_main --- the user's open jobs, the positions mass invites go out for
        if (path.equals("service/jobs/mass-bomb/list")) return myRecruit(obj("status", 5, "pagesize", 100), me.get("uid").getAsString());
        // --- jlongg_main --- real-name lookup of a worker by phone: only for a verified asker
        if (path.equals("v2/user/query-verifier")) {
            if (!me.has("verified") || me.get("verified").getAsInt() != 3) return err(BAD_PARAM, "请先完成实名认证");
            JsonObject u = users.get(str(p, "telephone"));
            if (u == null || !u.has("verified") || u.get("verified").getAsInt() != 3) return ok(obj("status", 0));
            return ok(obj("status", 1, "user_info", obj("real_name", u.get("real_name"), "telephone", u.get("telephone"))));
        }
        List<JsonObject> mine = phrases.computeIfAbsent(me.get("uid").getAsString(), k -> new ArrayList<>());
        String type = str(p, "type");
        switch (path) {
            case "v2/common-phrase/list": {
                JsonArray a = new JsonArray();
                mine.stream().filter(t -> type == null || type.equals(t.get("type").getAsString())).forEach(a::add);
                return ok(obj("list", a));
            }
            default: {
                String content = str(p, "content");
                if (content == null || content.trim().isEmpty()) return err(BAD_PARAM, "请输入常用语");
                if (content.length() > 200) return err(BAD_PARAM, "常用语最多200字");
                String id = str(p, "common_phrase_id");
                if (id != null) {
                    JsonObject t = mine.stream().filter(x -> id.equals(x.get("id").getAsString())).findFirst().orElse(null);
                    if (t == null) return err(NOT_FOUND, "常用语不存在");
                    t.addProperty("content", content);
                    return ok(t);
                }
                if (type == null) return err(BAD_PARAM, "type");
                if (mine.stream().filter(t -> type.equals(t.get("type").getAsString())).count() >= 20) {
                    return err(BAD_PARAM, "最多只能添加20条常用语");
                }
                JsonObject t = obj("id", String.valueOf(nextPhraseId++), "type", type, "content", content, "is_system", "0");
                mine.add(t);
                return ok(t);
            }
        }
    }

    // --- user --- per-user settings (ad popup, shield/recommendation switches) and account cancellation
    private final Map<String, JsonObject> userSettings = new HashMap<>();   // uid -> open_pop_frame, switches
    private static final String[] TEL_REPLIES = {"正在忙，稍后回电", "请先发消息沟通", "暂时不方便接听"};
    private static final String[] CANCEL_REASONS = {"不想用了", "找到工作了", "信息太少", "担心隐私泄露", "有多个账号"};

    // --- common --- paths guarded by the security check (debug/captcha {"path"}); a ticket lets one call through
    private final Set<String> captchaPaths = new LinkedHashSet<>();
    private JsonObject improveInfoRule;   // --- common --- condition_type, message, button_name, h5_url, wx_app_id, url

    private JsonObject captchaGate(String path, JsonObject p) {
        if (path.equals("debug/captcha")) {
            captchaPaths.add(str(p, "path"));
            return ok(new JsonObject());
        }
        if (!captchaPaths.contains(path)) return null;
        if (str(p, "captcha_ticket") == null) return err(1500001, "请完成安全验证");
        captchaPaths.remove(path);
        return null;
    }

    // --- common --- work-bean packages and pay types the payment pages offer, as a test posts them
    private final JsonArray chargePackages = new JsonArray();
    private final JsonArray payTypes = new JsonArray();

    // --- common --- calls to employers that cost work beans (setup config contact_job_bean, else 1) once per job
    private final Map<String, Set<Long>> contactedJobs = new HashMap<>();   // uid -> pids paid for

    private JsonObject contactArea(String path, JsonObject p, JsonObject me) {
        if (me == null) return err(TOKEN_INVALID, "登录已失效，请重新登录");
        String uid = me.get("uid").getAsString();
        long pid = num(p, 0, "object_id");
        JsonObject job = jobs.get(pid);
        if (num(p, 0, "category") != 1 || job == null) return err(NOT_FOUND, "该条信息暂时无法联系");
        if (uid.equals(job.get("uid").getAsString())) return err(BAD_PARAM, "不能联系自己");
        Set<Long> paid = contactedJobs.computeIfAbsent(uid, k -> new LinkedHashSet<>());
        int price = setupConfig.has("contact_job_bean") ? setupConfig.get("contact_job_bean").getAsInt() : 1;
        int have = beans.getOrDefault(uid, 0);
        boolean contacted = paid.contains(pid);
        if (path.equals("service/vno/contact/pre")) {
            JsonObject privacy = privacyOfJobs.get(pid); // --- common2 --- the dial prompt a test posted, and the caller's own number
            return ok(obj("pay_type", contacted ? 1 : 2, "pay_type_kind", 2, "dialog_type", privacy == null ? 0 : privacy.get("dialog_type"),
                    "src", me.get("telephone"), "current_expend_beans", contacted ? 0 : price, "user_beans", have));
        }
        if (!contacted) {
            if (have < price) return err(BAD_PARAM, "开工豆不足");
            beans.put(uid, have - price);
            paid.add(pid);
        }
        JsonArray tel = new JsonArray();
        JsonObject privacy = privacyOfJobs.get(pid); // --- common2 --- dialog_type 2: the private (virtual) number
        tel.add(num(p, 0, "dialog_type") == 2 && privacy != null ? privacy.get("virtual_tel") : contacts.get(pid).get("telphone"));
        return ok(obj("tel", tel));
    }

    // --- common2 --- per job: the dial prompt type (DialPromptDialog showType) and its private number, as a test posts
    // them; the evaluation words as a test posts them; evaluations per uid -> pid (contact_res, ec_id, content)
    private final Map<Long, JsonObject> privacyOfJobs = new HashMap<>();
    private JsonObject evaluationWords = new JsonObject();
    private final Map<String, Map<Long, JsonObject>> evaluations = new HashMap<>();

    private JsonObject common2Area(String path, JsonObject p, JsonObject me) {
        switch (path) {
            case "debug/contact/privacy":
                privacyOfJobs.put((long) num(p, 0, "pid"), p);
                return ok(p);
            case "debug/evaluate/words":
                evaluationWords = p;
                return ok(p);
            case "service/jobs/evaluate/words":
                return ok(evaluationWords);
            default: { // service/jobs/evaluate: one evaluation of a job per user
                if (me == null) return err(TOKEN_INVALID, "登录已失效，请重新登录");
                long pid = num(p, 0, "pid");
                if (!jobs.containsKey(pid)) return err(NOT_FOUND, "职位不存在");
                Map<Long, JsonObject> mine = evaluations.computeIfAbsent(me.get("uid").getAsString(), k -> new HashMap<>());
                if (mine.containsKey(pid)) return err(BAD_PARAM, "已评价");
                mine.put(pid, p);
                return ok(obj("send_integral", evaluationWords.has("integral") ? evaluationWords.get("integral") : 0));
            }
        }
    }

    private JsonObject commonArea(String path, JsonObject p) {
        switch (path) {
            case "debug/payment/packages":
                chargePackages.addAll(p.getAsJsonArray("list"));
                return ok(chargePackages);
            case "debug/payment/pay-types":
                payTypes.addAll(p.getAsJsonArray("list"));
                return ok(payTypes);
            case "service/payment/charge-package": // --- backend --- a plain set unless a test posts packages
                return ok(chargePackages.size() > 0 ? chargePackages : beanPackages());
            case "service/payment/pay-type":
                return ok(payTypes);
            default: // service/payment/charge-info: no repurchase offer is held
                return ok(null);
        }
    }

    private JsonObject userArea(String method, String path, JsonObject p, JsonObject me) {
        if (me == null) return err(TOKEN_INVALID, "登录已失效，请重新登录");
        JsonObject set = userSettings.computeIfAbsent(me.get("uid").getAsString(), k -> obj("open_pop_frame", 1,
                "is_show", 0, "pub_recommend", 1, "content_recommendation", 1, "information_recommendation", 1));
        switch (path) {
            case "user/get-user-info-config":
                return ok(obj("open_pop_frame", set.get("open_pop_frame")));
            case "user/edit-user-info-config":
            case "service/util/shielding-and-filtering":
                if (method.equals("GET")) return ok(set);
                for (String k : p.keySet()) {
                    if (set.has(k)) set.addProperty(k, num(p, 0, k) == 1 ? 1 : 0);
                }
                return ok(new JsonObject());
            case "service/user/self/user-type-change-record": {
                int role = num(p, 0, "role");
                if (role != 1 && role != 2) return err(BAD_PARAM, "role");
                me.addProperty("user_role_type", role);
                return ok(new JsonPrimitive(String.valueOf(role)));
            }
            case "service/user/tel-content-reason": {
                JsonArray a = new JsonArray();
                for (int i = 0; i < TEL_REPLIES.length; i++) a.add(obj("id", i + 1, "content", TEL_REPLIES[i]));
                return ok(a);
            }
            case "service/auth/account/cancel-reason-list": {
                JsonArray a = new JsonArray();
                for (int i = 0; i < CANCEL_REASONS.length; i++) a.add(obj("id", i + 1, "name", CANCEL_REASONS[i]));
                return ok(a);
            }
            default: {
                String phone = me.get("telephone").getAsString();
                if (!takeCode(phone, str(p, "vcode", "code"))) return err(BAD_CODE, "验证码错误");
                users.remove(phone);
                tokens.values().removeIf(phone::equals);
                userSettings.remove(me.get("uid").getAsString());
                return ok(new JsonObject());
            }
        }
    }

    // --- find --- new-job messages (newest open jobs of others) and the worker's expected work addresses
    private final Map<String, JsonArray> expectAddrs = new HashMap<>();   // uid -> addrs
    private final Map<String, JsonArray> filterTags = new HashMap<>();    // page_entry -> label groups a test posts

    private JsonObject findArea(String method, String path, JsonObject p, JsonObject me) {
        if (me == null) return err(TOKEN_INVALID, "登录已失效，请重新登录");
        String uid = me.get("uid").getAsString();
        switch (path) {
            case "service/jobs/recommend/natural":
            case "service/jobs/recommend/natural/list": {
                List<JsonObject> others = new ArrayList<>();
                for (JsonObject j : find(new JsonObject())) {
                    if (!uid.equals(j.get("uid").getAsString())) others.add(j);
                }
                JsonArray list = listItems(page(others, p), me);
                return ok(obj("unread_num", list.size(), "list", list, "pullTime", 0, "detail_num", list.size(),
                        "hide_entry", false));
            }
            case "service/jobs/expect-addrs":
                if (method.equals("POST")) {
                    expectAddrs.put(uid, p.has("addrs") ? p.getAsJsonArray("addrs") : new JsonArray());
                    return ok(new JsonObject());
                }
                return ok(obj("addrs", expectAddrs.getOrDefault(uid, new JsonArray())));
            default:
                return err(NOT_FOUND, "not found: " + path);
        }
    }

    // --- finder --- job-seeker cards (uid -> work types, expected cities, team or not) and the worker lists built from them
    private final Map<String, JsonObject> workerCards = new java.util.LinkedHashMap<>();

    private JsonObject finderArea(String method, String path, JsonObject p, JsonObject me) {
        if (me == null) return err(TOKEN_INVALID, "登录已失效，请重新登录");
        String uid = me.get("uid").getAsString();
        switch (path) {
            case "service/worker/info/worker": {
                if ("PUT".equals(method) && str(p, "wechat") != null) { // --- chatrows --- the WeChat id the user exchanges in chats
                    me.addProperty("wechat", str(p, "wechat"));
                    return ok(new JsonObject());
                }
                String types = str(p, "work_type");
                String cities = str(p, "expect_addr");
                if (types == null || !types.matches("\\d+(,\\d+)*")) return err(BAD_PARAM, "请选择工种");
                if (cities == null || !cities.matches("\\d+(,\\d+)*")) return err(BAD_PARAM, "请选择期望工作地");
                workerCards.remove(uid);
                workerCards.put(uid, obj("work_type", types, "expect_addr", cities, "type", num(p, 1, "type"),
                        "update_time", now()));
                return ok(obj("status", 1, "msg", "发布成功"));
            }
            case "service/worker/about/me": { // the user's own card: its work types (named from the tree) and expected cities
                JsonObject card = workerCards.get(uid);
                JsonArray types = new JsonArray(), cities = new JsonArray();
                if (card != null) {
                    for (String c : card.get("work_type").getAsString().split(",")) types.add(workTypeEntry(Long.parseLong(c)));
                    for (String c : card.get("expect_addr").getAsString().split(",")) cities.add(obj("code", c, "name", regionNames.getOrDefault(c, "")));
                }
                // no project experiences are kept; look_me_red 0: no new "who viewed me" to flag
                return ok(obj("user_info", obj("uid", uid, "work_types", types, "expect_cities", cities,
                        "project_experiences", new JsonArray(), "look_me_red", 0)));
            }
            case "service/worker/list":
                return ok(obj("list", workerItems(page(workers(uid, str(p, "work_type"), str(p, "city_code"),
                        num(p, 0, "work_user_type")), p)), "session_id", ""));
            case "service/worker/accurate/top/users": {
                JsonObject job = jobs.get((long) num(p, 0, "pid"));
                if (job == null) return err(NOT_FOUND, "职位不存在");
                StringBuilder types = new StringBuilder();
                job.getAsJsonArray("work_types").forEach(e -> types.append(types.length() == 0 ? "" : ",")
                        .append(e.getAsJsonObject().get("code").getAsString()));
                String city = job.get("pro_city_code").getAsString();
                return ok(obj("list", workerItems(page(workers(uid, types.toString(), city.isEmpty() ? null : city, 0), p))));
            }
            default:
                return err(NOT_FOUND, "not found: " + path);
        }
    }

    /** Cards of other users, newest first, sharing a work type with types and an expected city within city (when given). */
    private List<String> workers(String me, String types, String city, int userType) {
        List<String> r = new ArrayList<>();
        List<String> wanted = types == null || types.isEmpty() ? null : Arrays.asList(types.split(","));
        List<String> uids = new ArrayList<>(workerCards.keySet());
        java.util.Collections.reverse(uids);
        for (String u : uids) {
            JsonObject card = workerCards.get(u);
            if (u.equals(me) || (userType > 0 && card.get("type").getAsInt() != userType)) continue;
            if (wanted != null && java.util.Collections.disjoint(wanted, Arrays.asList(card.get("work_type").getAsString().split(",")))) continue;
            if (city != null && !city.isEmpty() && Arrays.stream(card.get("expect_addr").getAsString().split(","))
                    .noneMatch(c -> within(c, city))) continue;
            r.add(u);
        }
        return r;
    }

    /** City code c lies in region code area: the same code, or a city/district of that province/city. */
    private static boolean within(String c, String area) {
        if (c.equals(area)) return true;
        if (area.endsWith("0000")) return c.startsWith(area.substring(0, 2));
        if (area.endsWith("00")) return c.startsWith(area.substring(0, 4));
        return false;
    }

    private JsonArray workerItems(List<String> uids) {
        JsonArray list = new JsonArray();
        for (String u : uids) {
            JsonObject card = workerCards.get(u);
            JsonObject user = users.values().stream().filter(x -> u.equals(x.get("uid").getAsString())).findFirst().orElse(null);
            if (user == null) continue;
            JsonArray work = new JsonArray();
            for (String code : card.get("work_type").getAsString().split(",")) {
                work.add(obj("id", Integer.parseInt(code), "code", Integer.parseInt(code), "name", "", "level", 3));
            }
            String firstCity = card.get("expect_addr").getAsString().split(",")[0];
            list.add(obj("user_info", obj("uid", u, "show_name", user.get("show_name"), "nickname", user.get("show_name"),
                    "head_pic", user.get("head_pic"), "gender", user.get("gender"),
                    "expect_addr", obj("code", firstCity, "name", "", "fullName", "")),
                    "work_info", work, "worker_type", card.get("type").getAsInt() == 2 ? 2 : 1, "view_time", card.get("update_time")));
        }
        return list;
    }

    /** The job's work types as the recruit list's lv3_work_type_tags. */
    private static JsonArray lv3Tags(JsonObject job) {
        JsonArray a = new JsonArray();
        job.getAsJsonArray("work_types").forEach(e -> a.add(obj("id", e.getAsJsonObject().get("code"),
                "code", e.getAsJsonObject().get("code").getAsString(), "name", e.getAsJsonObject().get("name"), "level", 3, "pid", "0")));
        return a;
    }

    // --- backend --- job renewal (service/jobs/renewal: beans at the config's renewal_job_bean, else 1; short of
    // beans it answers 4007 with the price as bean_num; done, the deadline moves job_validity days, else 30, on),
    // annual package rights (none unless a test's setAnnualRights gives some; service/activity/annual/configs and
    // service/jobs/refresh/{pid}?is_annual=1 use them), the enterprise publish check (free publishes from the
    // config's a_conf_free_num less the user's jobs), followed workers, viewed workers (service/worker/detail records
    // them), the worker's introduction and work status, banners and popups a test posts (debug/banner,
    // debug/popup), and place tips a test posts (debug/places) that the AMap input-tips stand-in asks for (amap/inputtips).
    public static final int BEANS_SHORT = 4007;
    private final Map<String, Integer> annualRights = new HashMap<>();                 // uid -> annual package uses left
    private final Map<String, Map<String, Long>> workerFavs = new HashMap<>();         // uid -> followed worker uid -> time
    private final Map<String, Map<String, Long>> workerViews = new HashMap<>();        // uid -> viewed worker uid -> time
    private final Map<String, String> introduces = new HashMap<>();                    // uid -> self introduction
    private final List<JsonObject> banners = new ArrayList<>();                        // position, kind, medias, ...
    private final Map<String, JsonObject> popups = new HashMap<>();                    // window -> config
    private final Map<String, Set<String>> popupsDone = new HashMap<>();               // uid -> windows fed back
    private final List<JsonObject> places = new ArrayList<>();                         // name, district, address, lat, lng

    /** Test hook: gives the user with this phone n uses of an annual package (a paid right). */
    public synchronized void setAnnualRights(String phone, int n) {
        JsonObject u = users.get(phone);
        if (u == null) throw new IllegalArgumentException("no user " + phone);
        annualRights.put(u.get("uid").getAsString(), n);
    }

    /** Test hook: sets a job's recruiting deadline (epoch seconds). */
    public synchronized void setDeadline(long pid, long epochSeconds) {
        JsonObject j = jobs.get(pid);
        if (j == null) throw new IllegalArgumentException("no job " + pid);
        j.addProperty("deadline", epochSeconds);
    }

    private static JsonObject errData(int code, String msg, JsonElement data) {
        JsonObject r = err(code, msg);
        r.add("data", data);
        return r;
    }

    private JsonObject backendArea(String method, String path, JsonObject p, JsonObject me) {
        switch (path) {
            case "debug/banner": {
                JsonObject b = p.deepCopy();
                b.remove("token");
                b.addProperty("id", banners.size() + 1);
                banners.add(b);
                return ok(b);
            }
            case "service/system/banner": {
                List<String> want = Arrays.asList(String.valueOf(str(p, "position")).split(","));
                JsonArray banner = new JsonArray(), layer = new JsonArray(), popup = new JsonArray();
                for (JsonObject b : banners) {
                    if (!want.contains(str(b, "position"))) continue;
                    JsonObject c = obj("id", b.get("id"), "position", str(b, "position"), "roll_time", num(b, 0, "roll_time"),
                            "freq", num(b, 0, "freq"), "medias", b.has("medias") ? b.get("medias") : new JsonArray());
                    String kind = String.valueOf(str(b, "kind"));
                    (kind.equals("layer") ? layer : kind.equals("popup") ? popup : banner).add(c);
                }
                return ok(obj("banner_list", banner, "layer_list", layer, "popup_list", popup));
            }
            case "debug/popup":
                popups.put(str(p, "window"), p.has("config") ? p.get("config").getAsJsonObject() : new JsonObject());
                return ok(new JsonObject());
            case "debug/places": {
                JsonObject pl = p.deepCopy();
                pl.remove("token");
                places.add(pl);
                return ok(pl);
            }
            case "amap/inputtips": { // AMap's input tips: places whose name holds the keywords (within city when citylimit)
                String kw = str(p, "keywords"), city = str(p, "city");
                boolean limit = "true".equals(str(p, "citylimit"));
                JsonArray tips = new JsonArray();
                for (JsonObject pl : places) {
                    String name = String.valueOf(str(pl, "name")), district = String.valueOf(str(pl, "district"));
                    if (kw == null || !name.contains(kw)) continue;
                    if (limit && city != null && !district.contains(city)) continue;
                    tips.add(obj("name", name, "district", district, "address", str(pl, "address"),
                            "location", str(pl, "lng") + "," + str(pl, "lat")));
                }
                return ok(obj("tips", tips));
            }
            default:
        }
        boolean mine = Set.of("service/jobs/renewal", "service/activity/annual/configs", "service/jobs/publish/check",
                "service/worker/favorite", "service/worker/favorites", "service/worker/favorite/clear", "service/worker/detail",
                "service/worker/view/records", "service/worker/view/record", "service/worker/view/records/clear",
                "service/worker/info/user-introduce", "jlwork/workstatus", "service/worker/status",
                "service/system/popup/status", "service/system/popup/feedback").contains(path)
                || path.matches("service/jobs/refresh/\\d+") && num(p, 0, "is_annual") == 1;
        if (!mine) return null;
        if (me == null) return err(TOKEN_INVALID, "登录已失效，请重新登录");
        String uid = me.get("uid").getAsString();
        int rights = annualRights.getOrDefault(uid, 0);
        Map<String, Long> favs = workerFavs.computeIfAbsent(uid, k -> new java.util.LinkedHashMap<>());
        Map<String, Long> views = workerViews.computeIfAbsent(uid, k -> new java.util.LinkedHashMap<>());
        switch (path) {
            case "service/jobs/renewal": {
                JsonObject job = own(num(p, 0, "pid", "id"), uid);
                if (job == null) return err(NOT_OWNER, "职位不存在");
                int price = setupConfig.has("renewal_job_bean") ? setupConfig.get("renewal_job_bean").getAsInt() : 1;
                int have = beans.getOrDefault(uid, 0);
                if (have < price) return errData(BEANS_SHORT, "开工豆不足", obj("status", 0, "bean_num", price));
                beans.put(uid, have - price);
                int days = setupConfig.has("job_validity") ? setupConfig.get("job_validity").getAsInt() : 30;
                job.addProperty("deadline", Math.max(job.get("deadline").getAsLong(), now()) + days * 86400L);
                return ok(obj("status", 1, "bean_num", price));
            }
            case "service/activity/annual/configs": // type 5: refreshing a job with the annual package
                return ok(obj("privilege_desc", "", "buy_notes", "", "package_type_enum", "", "list", new JsonArray(),
                        "annual_consume_num", rights > 0 ? 1 : 0, "annual_rest_num", rights));
            case "service/jobs/publish/check": {
                int conf = setupConfig.has("a_conf_free_num") ? setupConfig.get("a_conf_free_num").getAsInt() : 0;
                long used = jobs.values().stream().filter(j -> uid.equals(j.get("uid").getAsString())).count();
                return ok(obj("a_free_num", Math.max(0, conf - used), "a_conf_free_num", conf, "a_is_free", 0,
                        "bean_num", beans.getOrDefault(uid, 0), "annual_consume_num", rights > 0 ? 1 : 0));
            }
            case "service/worker/favorite": {
                String who = str(p, "object_id");
                if ("cancel".equals(str(p, "action"))) {
                    favs.remove(who);
                    return ok(new JsonObject());
                }
                if (who == null || !workerCards.containsKey(who)) return err(NOT_FOUND, "该工人不存在");
                favs.remove(who);
                favs.put(who, now());
                return ok(new JsonObject());
            }
            case "service/worker/favorites": {
                List<String> uids = new ArrayList<>(favs.keySet());
                java.util.Collections.reverse(uids);
                uids.removeIf(u -> !workerCards.containsKey(u));
                return ok(obj("list", workerItems(page(uids, p))));
            }
            case "service/worker/favorite/clear":
                favs.clear();
                return ok(new JsonObject());
            case "service/worker/detail": {
                String who = str(p, "user_id");
                JsonObject u = who == null ? null : userByUid(who);
                if (u == null) return err(NOT_FOUND, "该工人不存在");
                if (!who.equals(uid)) {
                    views.remove(who);
                    views.put(who, now());
                }
                JsonObject card = workerCards.get(who);
                JsonArray types = new JsonArray(), cities = new JsonArray();
                if (card != null) {
                    for (String c : card.get("work_type").getAsString().split(",")) types.add(obj("code", Integer.parseInt(c), "name", "", "level", 3));
                    for (String c : card.get("expect_addr").getAsString().split(",")) cities.add(obj("city_code", c));
                }
                return ok(obj("uid", Long.parseLong(who), "real_name", u.get("real_name"), "show_name", u.get("show_name"),
                        "head_pic", u.get("head_pic"), "gender", u.get("gender"), "role_type", u.get("user_role_type"),
                        "work_status", u.has("work_status") ? u.get("work_status") : new JsonPrimitive(0),
                        "verified", u.has("verified") ? u.get("verified") : new JsonPrimitive(0),
                        "introduce_info", obj("is_show", introduces.containsKey(who) ? 1 : 0, "introduce", introduces.get(who)),
                        "expect_cities", cities, "work_types", types, "is_contact", 0));
            }
            case "service/worker/view/records": {
                List<String> uids = new ArrayList<>(views.keySet());
                java.util.Collections.reverse(uids);
                uids.removeIf(u -> !workerCards.containsKey(u));
                JsonArray list = new JsonArray();
                List<String> shown = page(uids, p);
                JsonArray items = workerItems(shown);
                for (int i = 0; i < items.size(); i++) list.add(obj("info", items.get(i), "view_time", views.get(shown.get(i))));
                return ok(obj("list", list));
            }
            case "service/worker/view/record":
                views.remove(String.valueOf(str(p, "object_id")));
                return ok(new JsonObject());
            case "service/worker/view/records/clear":
                views.clear();
                return ok(new JsonObject());
            case "service/worker/info/user-introduce": {
                String text = str(p, "text");
                if (text == null || text.trim().isEmpty()) return err(BAD_PARAM, "请输入自我介绍");
                introduces.put(uid, text.trim());
                return ok(new JsonObject());
            }
            case "jlwork/workstatus": // (os, code) from the find-work dialog, (op, work_status) from the old page
            case "service/worker/status": { // (status, approach_time) from the mine page
                String status = str(p, "code", "work_status", "status");
                if (status == null || !status.matches("-?\\d+")) return err(BAD_PARAM, "请选择工作状态");
                me.addProperty("work_status", Integer.parseInt(status));
                if (p.has("approach_time")) me.add("approach_time", p.get("approach_time"));
                return ok(new JsonObject());
            }
            case "service/system/popup/status": {
                Set<String> done = popupsDone.getOrDefault(uid, Set.of());
                JsonObject info = new JsonObject();
                for (String w : String.valueOf(str(p, "windows")).split(",")) {
                    if (popups.containsKey(w) && !done.contains(w)) info.add(w, popups.get(w));
                }
                return ok(obj("status_info", info));
            }
            case "service/system/popup/feedback":
                popupsDone.computeIfAbsent(uid, k -> new LinkedHashSet<>()).add(str(p, "window"));
                return ok(new JsonObject());
            default: { // service/jobs/refresh/{pid}?is_annual=1: one use of the annual package instead of beans
                JsonObject job = own(Long.parseLong(path.substring(path.lastIndexOf('/') + 1)), uid);
                if (job == null) return err(NOT_OWNER, "职位不存在");
                if (rights < 1) return err(BAD_PARAM, "年度套餐权益已用完");
                annualRights.put(uid, rights - 1);
                job.addProperty("create_time", now());
                return ok(obj("need_buy", 0, "surplus_bean", beans.getOrDefault(uid, 0), "annual_consumed", 1));
            }
        }
    }

    // --- backend2 --- the encrypted calls (MApiOfWorkEncrypt) come and go plain, as the app's ReqEncryptInterceptor and
    // RespDecryptInterceptor pass them. service/jobs/v2/privacy/real_phone: the real number of someone the asker has a
    // contact with (type 1: the employer of job object_id the asker called; else worker object_id who called about
    // the asker's job). Contact records name the other side's identity (1 employer, 2 worker) and offer that number.
    // Publishing: with the config's publish_count_of_day {limit_count, amount}, a new job beyond limit_count published
    // today costs amount work beans; short of them it answers 4007 (buy beans) with the price as bean_num.
    private JsonObject backend2Area(String path, JsonObject p, JsonObject me) {
        if (!path.equals("service/jobs/v2/privacy/real_phone") && !path.equals("service/jobs/connect_record")) return null;
        if (me == null) return err(TOKEN_INVALID, "登录已失效，请重新登录");
        String uid = me.get("uid").getAsString();
        if (path.equals("service/jobs/connect_record")) {
            JsonObject r = otherArea(path, p, me);
            boolean toMe = num(p, 1, "type") == 1;
            if (r.get("data").isJsonObject()) {
                for (JsonElement e : r.getAsJsonObject("data").getAsJsonArray("list")) {
                    e.getAsJsonObject().addProperty("identity", toMe ? 2 : 1);
                    e.getAsJsonObject().addProperty("get_real_phone", true);
                }
            }
            return r;
        }
        long object = num(p, 0, "object_id");
        if (num(p, 1, "type") == 1) {
            boolean contacted = calls.stream().anyMatch(c -> uid.equals(c.get("caller").getAsString())
                    && c.get("pid").getAsLong() == object) || contactedJobs.getOrDefault(uid, Set.of()).contains(object);
            if (!contacted) return err(BAD_PARAM, "你们还没有联系过，无法获取真实号码");
            if (contacts.get(object) == null) return err(NOT_FOUND, "职位不存在");
            return ok(obj("tel_phone", array(contacts.get(object).get("telphone").getAsString())));
        }
        String worker = String.valueOf(object);
        boolean contacted = calls.stream().anyMatch(c -> uid.equals(c.get("owner").getAsString())
                && worker.equals(c.get("caller").getAsString()))
                || contactedJobs.getOrDefault(worker, Set.of()).stream().anyMatch(pid -> own(pid, uid) != null);
        if (!contacted) return err(BAD_PARAM, "你们还没有联系过，无法获取真实号码");
        JsonObject u = users.values().stream().filter(x -> worker.equals(x.get("uid").getAsString())).findFirst().orElse(null);
        if (u == null) return err(NOT_FOUND, "用户不存在");
        return ok(obj("tel_phone", array(u.get("telephone").getAsString())));
    }

    private static JsonArray array(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    private JsonObject publishPay(JsonObject p, String uid, JsonObject job) {
        JsonElement conf = setupConfig.get("publish_count_of_day");
        if (job != null || num(p, 0, "pending_stage") == 1 || conf == null || !conf.isJsonObject()) return null;
        int limit = num(conf.getAsJsonObject(), 0, "limit_count"), amount = num(conf.getAsJsonObject(), 0, "amount");
        long dayStart = LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        long today = jobs.values().stream().filter(j -> uid.equals(j.get("uid").getAsString())
                && j.get("origin_create_time").getAsLong() >= dayStart).count();
        if (today < limit || amount <= 0) return null;
        int have = beans.getOrDefault(uid, 0);
        if (have < amount) {
            JsonObject r = err(BEANS_SHORT, "今日免费发布次数已用完，开工豆不足，请购买开工豆");
            r.add("data", obj("bean_num", amount));
            return r;
        }
        beans.put(uid, have - amount);
        return null;
    }

    // --- labels --- a test posts the work-type tree (debug/worktypes {list:[{id, level, pid, sort, name, tags:[{tag_id,
    // worktype_id, name, type, is_note, sort, value:[{id, name}]}]}]}) that service/util/worktypes/raw answers; the
    // owner sets a published job's labels (service/jobs/publish/property {pid, work_type_properties}); the jobs of
    // others a user opened by service/jobs/detail are kept per day (jobNum of service/worker/today/view_contact/nums).
    private JsonArray workTypeTree = new JsonArray();
    private final Map<String, Map<Long, LocalDate>> jobViewDays = new HashMap<>();  // uid -> viewed pid -> day

    /** A job's work_types entry for code: its node in the work-type tree, else without name and level. */
    private JsonObject workTypeEntry(long code) {
        for (JsonElement e : workTypeTree) {
            JsonObject t = e.getAsJsonObject();
            if (num(t, -1, "id") == code) {
                return obj("code", code, "name", str(t, "name") == null ? "" : str(t, "name"), "level", num(t, 0, "level"),
                        "pid", num(t, 0, "pid"));
            }
        }
        return obj("code", code, "name", "", "level", 0, "pid", 0);
    }

    private JsonObject labelsArea(String path, JsonObject p, JsonObject me) {
        switch (path) {
            case "debug/worktypes":
                workTypeTree = p.has("list") ? p.getAsJsonArray("list") : new JsonArray();
                return ok(new JsonObject());
            case "service/util/worktypes/raw":
                return ok(obj("list", servedTree())); // --- backend --- with the fields the app reads
            case "service/jobs/detail": {
                long pid = num(p, 0, "pid", "id");
                JsonObject job = jobs.get(pid);
                if (me != null && job != null && !me.get("uid").getAsString().equals(job.get("uid").getAsString())) {
                    jobViewDays.computeIfAbsent(me.get("uid").getAsString(), k -> new HashMap<>()).put(pid, LocalDate.now());
                }
                return null;
            }
            case "service/jobs/publish/property":
                break;
            default:
                return null;
        }
        if (me == null) return err(TOKEN_INVALID, "登录已失效，请重新登录");
        String uid = me.get("uid").getAsString();
        long pid = num(p, 0, "pid");
        if (own(pid, uid) == null) return err(NOT_OWNER, "职位不存在");
        JsonElement props = p.get("work_type_properties");
        if (props == null || !props.isJsonArray()) return err(BAD_PARAM, "请选择标签");
        contacts.get(pid).add("work_type_properties", props);
        return ok(obj("status", jobs.get(pid).get("status")));
    }

    // --- jlongg_other --- calls to employers, and the contact records built from them
    private final List<JsonObject> calls = new ArrayList<>();   // caller, owner, pid, create_time; newest last

    private JsonObject otherArea(String path, JsonObject p, JsonObject me) {
        if (me == null) return err(TOKEN_INVALID, "登录已失效，请重新登录");
        String uid = me.get("uid").getAsString();
        switch (path) {
            case "service/jobs/call": {
                long pid = num(p, 0, "pid");
                JsonObject job = jobs.get(pid);
                if (job == null) return err(NOT_FOUND, "职位不存在");
                if (uid.equals(job.get("uid").getAsString())) return err(BAD_PARAM, "不能联系自己");
                calls.removeIf(c -> uid.equals(c.get("caller").getAsString()) && c.get("pid").getAsLong() == pid);
                calls.add(obj("caller", uid, "owner", job.get("uid"), "pid", pid, "create_time", now()));
                return ok(obj("tel", contacts.get(pid).get("telphone")));
            }
            case "service/jobs/connect_record": {
                // type 1: who contacted me about my jobs; type 2: the employers I contacted
                boolean toMe = num(p, 1, "type") == 1;
                long first = num(p, 0, "pid");
                List<JsonObject> mine = new ArrayList<>();
                for (int i = calls.size() - 1; i >= 0; i--) {
                    JsonObject c = calls.get(i);
                    if (uid.equals(c.get(toMe ? "owner" : "caller").getAsString())) mine.add(c);
                }
                if (first > 0) mine.sort(Comparator.comparing(c -> c.get("pid").getAsLong() != first));
                JsonArray a = new JsonArray();
                for (JsonObject c : page(mine, p)) {
                    String other = c.get(toMe ? "caller" : "owner").getAsString();
                    JsonObject u = users.values().stream().filter(x -> other.equals(x.get("uid").getAsString()))
                            .findFirst().orElse(new JsonObject());
                    JsonObject job = jobs.get(c.get("pid").getAsLong());
                    a.add(obj("uid", Long.parseLong(other), "nick_name", u.get("show_name"), "head_pic", u.get("head_pic"),
                            "pid", c.get("pid"), "job_title", job == null ? "" : job.get("pro_title").getAsString(),
                            "is_job_invalid", job == null || !open(job), "create_time", c.get("create_time"),
                            "contact_type", toMe ? 1 : 2, "has_job", job != null && open(job)));
                }
                return ok(obj("list", a));
            }
            default: {
                String owner = str(p, "uid");
                List<JsonObject> theirs = new ArrayList<>();
                jobs.values().stream().filter(j -> j.get("uid").getAsString().equals(owner) && open(j)).forEach(theirs::add);
                JsonObject u = users.values().stream().filter(x -> x.get("uid").getAsString().equals(owner))
                        .findFirst().orElse(new JsonObject());
                JsonArray a = new JsonArray();
                for (JsonObject j : page(theirs, p)) {
                    a.add(obj("work_info", view(j, uid), "user_info", obj("uid", Long.parseLong(owner),
                            "nickname", u.get("show_name"), "head_pic", u.get("head_pic"))));
                }
                return ok(obj("nick_name", u.get("show_name"), "list", a));
            }
        }
    }

    // --- jlongg_other --- bookkeeping: projects (with their groups) per user and role, and records per day
    private final List<JsonObject> pros = new ArrayList<>();     // pro_id, pro_name, group_id, group_name, uid, role, work_year, work_month
    private final List<JsonObject> bills = new ArrayList<>();    // uid, role, pro_id, date (yyyy-MM-dd), amounts, work_day, work_hours, overtime_day, overtime_hours
    private long nextProId = 1000;
    private long nextBillId = 1;
    private final List<JsonObject> subPros = new ArrayList<>();  // parent_pro_id, pro_id, pro_name: a project's sub-items (分项)
    private final List<JsonObject> proMembers = new ArrayList<>();    // pro_id, group_id, uid, real_name, telephone, is_agent
    private final List<JsonObject> commonMembers = new ArrayList<>(); // owner, role, uid, real_name, telephone: the 记账人员

    /** The names of a project's sub-items, in the order added. */
    public synchronized List<String> subProjectNames(String parentProId) {
        List<String> names = new ArrayList<>();
        for (JsonObject x : subPros) if (x.get("parent_pro_id").getAsString().equals(parentProId)) names.add(x.get("pro_name").getAsString());
        return names;
    }

    private JsonObject bookArea(String path, JsonObject p, JsonObject me) {
        if (path.equals("v2/common/server-time")) return ok(obj("time", now()));
        if (me == null) return err(TOKEN_INVALID, "登录已失效，请重新登录");
        String uid = me.get("uid").getAsString();
        switch (path) {
            case "service/record/pro/list": {
                int role = num(p, 0, "role");
                JsonArray a = new JsonArray();
                pros.stream().filter(x -> x.get("uid").getAsString().equals(uid) && x.get("role").getAsInt() == role).forEach(a::add);
                return ok(a);
            }
            case "service/record/group-project/create": {
                int role = num(p, 0, "role");
                if (role != 1 && role != 2) return err(BAD_PARAM, "请先选择身份");
                String name = str(p, "pro_name");
                if (name == null) name = role == 2 ? "我的班组" : "我的项目";
                long id = nextProId++;
                LocalDate today = LocalDate.now();
                JsonObject pro = obj("pro_id", String.valueOf(id), "pro_name", name, "group_id", role == 2 ? String.valueOf(id) : null,
                        "group_name", role == 2 ? name : null, "uid", uid, "role", role,
                        "work_year", String.valueOf(today.getYear()), "work_month", String.valueOf(today.getMonthValue()));
                pros.add(pro);
                JsonObject r = pro.deepCopy();
                r.add("pro_info", obj("pro_id", id, "pro_name", name));
                r.add("group_info", role == 2 ? obj("group_id", id, "group_name", name) : JsonNull.INSTANCE);
                return ok(r);
            }
            case "service/record/pro/update": {
                JsonObject pro = ownPro(str(p, "pro_id"), uid);
                String name = str(p, "pro_name");
                if (pro == null) return err(NOT_FOUND, "项目不存在");
                if (name == null) return err(BAD_PARAM, "请输入项目名称");
                pro.addProperty("pro_name", name);
                if (!pro.get("group_id").isJsonNull()) pro.addProperty("group_name", name);
                return ok(pro);
            }
            case "service/record/pro/delete": {
                JsonObject pro = ownPro(str(p, "pro_id"), uid);
                if (pro == null) return err(NOT_FOUND, "项目不存在");
                pros.remove(pro);
                String id = pro.get("pro_id").getAsString();
                bills.removeIf(b -> b.get("pro_id").getAsString().equals(id));
                return ok(new JsonObject());
            }
            case "service/record/day": { // one day's records of the user and role, newest first, paged
                int role = num(p, 0, "role");
                String d = str(p, "date");
                if (d == null || d.length() != 8) return err(BAD_PARAM, "date");
                String day = d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6);
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject b : bills) {
                    if (b.get("uid").getAsString().equals(uid) && b.get("role").getAsInt() == role && b.get("date").getAsString().equals(day)) mine.add(0, b);
                }
                int pg = Math.max(1, num(p, 1, "pg")), size = Math.max(1, num(p, 20, "pagesize"));
                JsonArray list = new JsonArray();
                for (int i = (pg - 1) * size; i < Math.min(mine.size(), pg * size); i++) {
                    JsonObject b = mine.get(i);
                    JsonObject pro = ownPro(b.get("pro_id").getAsString(), uid);
                    boolean work = b.get("work_day").getAsDouble() > 0 || b.get("work_hours").getAsDouble() > 0;
                    int type = b.has("accounts_type") ? b.get("accounts_type").getAsInt() : work ? 1 : 2; // --- bookkeeping --- as saved
                    JsonObject info = obj("accounts_type", type, "amounts", String.format(java.util.Locale.US, "%.2f", b.get("amounts").getAsDouble()),
                            "bill_method", b.has("bill_method") ? b.get("bill_method").getAsInt() : b.get("work_day").getAsDouble() >= 1 ? 1 : 0);
                    for (String k : new String[]{"work_day", "work_hours", "overtime_day", "overtime_hours"}) info.add(k, b.get(k));
                    JsonObject r = obj("bill_id", b.get("bill_id"), "work_date", d, "accounts_type", type, "create_by_role", 1,
                            "amounts", info.get("amounts"), "bill_method", info.get("bill_method"));
                    r.add("record_info", info);
                    if (b.has("note") && !b.get("note").isJsonNull()) r.add("comment_info", obj("text", b.get("note"))); // --- bookkeeping ---
                    r.add("pro_info", obj("pro_id", Long.parseLong(b.get("pro_id").getAsString()), "pro_name", pro == null ? "" : pro.get("pro_name").getAsString()));
                    r.add("leader_info", obj("uid", uid, "real_name", me.get("show_name")));
                    list.add(r);
                }
                return ok(list);
            }
            case "service/record/sub-pro/add": {
                JsonObject parent = ownPro(str(p, "parent_pro_id"), uid);
                String name = str(p, "pro_name");
                if (parent == null) return err(NOT_FOUND, "项目不存在");
                if (name == null) return err(BAD_PARAM, "请输入分项名称");
                JsonObject sub = obj("parent_pro_id", parent.get("pro_id"), "pro_id", String.valueOf(nextProId++), "pro_name", name);
                subPros.add(sub);
                return ok(sub);
            }
            case "service/record/sub-pro/update":
            case "service/record/sub-pro/delete": {
                if (ownPro(str(p, "parent_pro_id"), uid) == null) return err(NOT_FOUND, "项目不存在");
                JsonObject sub = subPros.stream().filter(x -> x.get("parent_pro_id").getAsString().equals(str(p, "parent_pro_id"))
                        && x.get("pro_id").getAsString().equals(str(p, "pro_id"))).findFirst().orElse(null);
                if (sub == null) return err(NOT_FOUND, "分项不存在");
                if (path.endsWith("delete")) {
                    subPros.remove(sub);
                    return ok(new JsonObject());
                }
                String name = str(p, "pro_name");
                if (name == null) return err(BAD_PARAM, "请输入分项名称");
                sub.addProperty("pro_name", name);
                return ok(sub);
            }
            case "debug/record/add": {
                JsonObject pro = ownPro(str(p, "pro_id"), uid);
                if (pro == null) return err(NOT_FOUND, "项目不存在");
                JsonObject b = obj("bill_id", String.valueOf(nextBillId++), "uid", uid, "role", pro.get("role"), "pro_id", pro.get("pro_id"), "date", str(p, "date"));
                for (String k : new String[]{"amounts", "work_day", "work_hours", "overtime_day", "overtime_hours"}) {
                    b.addProperty(k, Double.parseDouble(str(p, k) == null ? "0" : str(p, k)));
                }
                bills.add(b);
                return ok(b);
            }
            case "service/record/month": {
                int role = num(p, 0, "role");
                String ym = str(p, "date");
                String proId = str(p, "pro_id");
                if (ym == null || ym.length() != 6) return err(BAD_PARAM, "date");
                String prefix = ym.substring(0, 4) + "-" + ym.substring(4) + "-";
                Map<String, JsonObject> days = new TreeMap<>();
                JsonObject total = obj("amounts", 0, "work_day", 0, "work_hours", 0, "overtime_day", 0, "overtime_hours", 0);
                for (JsonObject b : bills) {
                    if (!b.get("uid").getAsString().equals(uid) || b.get("role").getAsInt() != role
                            || !b.get("date").getAsString().startsWith(prefix)
                            || (proId != null && !b.get("pro_id").getAsString().equals(proId))) continue;
                    JsonObject day = days.computeIfAbsent(b.get("date").getAsString(), d -> obj("date", d, "amounts", 0,
                            "work_day", 0, "work_hours", 0, "overtime_day", 0, "overtime_hours", 0));
                    // a day's figures and the month's totals are its work (as 统计 counts it): 借支 (3) and 结算 (4) amounts are
                    // no wage (a day of those alone stays an entry, without work)
                    boolean work = !b.has("accounts_type") || b.get("accounts_type").getAsInt() == 1;
                    if (work) for (String k : new String[]{"amounts", "work_day", "work_hours", "overtime_day", "overtime_hours"}) {
                        day.addProperty(k, day.get(k).getAsDouble() + b.get(k).getAsDouble());
                        total.addProperty(k, total.get(k).getAsDouble() + b.get(k).getAsDouble());
                    }
                }
                JsonArray list = new JsonArray();
                days.values().forEach(list::add);
                return ok(obj("total", total, "list", list));
            }
            case "service/record/last-bill": {
                JsonObject last = null;
                for (JsonObject b : bills) if (b.get("uid").getAsString().equals(uid)) last = b;
                if (last == null) {
                    JsonObject pro = null;
                    for (JsonObject x : pros) if (x.get("uid").getAsString().equals(uid)) pro = x;
                    return ok(pro == null ? JsonNull.INSTANCE : obj("role", pro.get("role"), "pro_id", pro.get("pro_id"), "accounts_type", 0));
                }
                boolean work = last.get("work_day").getAsDouble() > 0 || last.get("work_hours").getAsDouble() > 0;
                return ok(obj("role", last.get("role"), "pro_id", last.get("pro_id"), "accounts_type", work ? 1 : 2));
            }
            case "service/record/alert-switch":
                return ok(obj("is_used", 0));
            case "service/record/history-date": {
                int role = num(p, 0, "role");
                String first = bills.stream().filter(b -> b.get("uid").getAsString().equals(uid) && b.get("role").getAsInt() == role)
                        .map(b -> b.get("date").getAsString()).min(String::compareTo).orElse(null);
                return ok(obj("date", first == null ? null : LocalDate.parse(first).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()));
            }
            case "service/record/user-status":
                return ok(obj("verified", me.has("verified") ? me.get("verified") : new JsonPrimitive(0)));
            case "v2/group/group-info": {
                String gid = str(p, "group_id");
                JsonObject pro = pros.stream().filter(x -> !x.get("group_id").isJsonNull() && x.get("group_id").getAsString().equals(gid))
                        .findFirst().orElse(null);
                if (pro == null) return err(NOT_FOUND, "班组不存在");
                JsonArray members = new JsonArray();
                members.add(obj("uid", pro.get("uid"), "real_name", me.get("show_name")));
                return ok(obj("is_active", 1, "member_list", members));
            }
            case "debug/record/member": { // a member joins one of the user's projects and the user's 记账人员 of its role
                JsonObject pro = ownPro(str(p, "pro_id"), uid);
                String member = str(p, "uid");
                if (pro == null) return err(NOT_FOUND, "项目不存在");
                if (member == null) return err(BAD_PARAM, "uid");
                JsonObject m = obj("pro_id", pro.get("pro_id"), "group_id", pro.get("group_id"), "uid", member,
                        "real_name", str(p, "real_name"), "telephone", str(p, "telephone"), "is_agent", num(p, 0, "is_agent"));
                proMembers.add(m);
                commonMembers.removeIf(c -> c.get("owner").getAsString().equals(uid) && c.get("uid").getAsString().equals(member)
                        && c.get("role").getAsInt() == pro.get("role").getAsInt());
                commonMembers.add(obj("owner", uid, "role", pro.get("role"), "uid", member, "real_name", m.get("real_name"), "telephone", m.get("telephone")));
                return ok(m);
            }
            case "service/record/group/members": {
                JsonObject pro = ownPro(str(p, "pro_id"), uid);
                if (pro == null) return err(NOT_FOUND, "项目不存在");
                JsonArray a = new JsonArray();
                proMembers.stream().filter(m -> m.get("pro_id").getAsString().equals(pro.get("pro_id").getAsString())).forEach(m -> a.add(m.deepCopy()));
                return ok(obj("member_list", a));
            }
            case "service/record/common-member/list": {
                int role = num(p, 0, "role");
                JsonArray a = new JsonArray();
                commonMembers.stream().filter(c -> c.get("owner").getAsString().equals(uid) && c.get("role").getAsInt() == role)
                        .forEach(c -> a.add(obj("uid", c.get("uid"), "real_name", c.get("real_name"), "telephone", c.get("telephone"))));
                return ok(a);
            }
            case "service/record/common-member/delete": {
                int role = num(p, 0, "role");
                String uids = str(p, "uids");
                if (uids == null) return err(BAD_PARAM, "请选择要删除的人");
                List<String> gone = Arrays.asList(uids.split(","));
                commonMembers.removeIf(c -> c.get("owner").getAsString().equals(uid) && c.get("role").getAsInt() == role
                        && gone.contains(c.get("uid").getAsString()));
                return ok(new JsonObject());
            }
            case "group/del-members": { // members leave a group of the user's (uid: comma separated, may end with a comma)
                String gid = str(p, "group_id");
                JsonObject pro = pros.stream().filter(x -> x.get("uid").getAsString().equals(uid) && !x.get("group_id").isJsonNull()
                        && x.get("group_id").getAsString().equals(gid)).findFirst().orElse(null);
                if (pro == null) return err(NOT_FOUND, "班组不存在");
                String uids = str(p, "uid");
                if (uids == null) return err(BAD_PARAM, "请选择要删除的人");
                List<String> gone = Arrays.asList(uids.split(","));
                proMembers.removeIf(m -> m.get("pro_id").getAsString().equals(pro.get("pro_id").getAsString()) && gone.contains(m.get("uid").getAsString()));
                return ok(new JsonObject());
            }
            default: // v2/integral/task-config: no points tasks are run here
                return ok(new JsonArray());
        }
    }

    // --- bookkeeping --- records from the record page kept with the other bills (the month and the day read them):
    // accounts_type 1 点工 (work days and wage), 3 借支 and 4 结算 (an amount), each with a note; a record's detail,
    // change and delete; the month's flow (newest day first); per-project totals over a date range (work days, wage,
    // 借支, 结算, what is left unsettled); the personal ledger (个人账本: income 1 / expense 2 per user) and the notebook.
    private final List<JsonObject> lifeBills = new ArrayList<>(); // id, uid, type, amounts, note, date (yyyy-MM-dd)
    private final List<JsonObject> notes = new ArrayList<>();     // id, uid, content, time (seconds)
    private long nextLifeId = 1, nextNoteId = 1;
    private static final Set<String> BOOKKEEPING_PATHS = new LinkedHashSet<>(Arrays.asList("service/record/add",
            "service/record/detail", "service/record/update", "service/record/delete", "service/record/flow",
            "service/record/pro-statistics", "service/record/life/list", "service/record/life/add",
            "service/record/note/list", "service/record/note/add", "service/record/note/delete"));

    private JsonObject bookkeepingArea(String path, JsonObject p, JsonObject me) {
        if (!BOOKKEEPING_PATHS.contains(path)) return null;
        if (me == null) return err(TOKEN_INVALID, "登录已失效，请重新登录");
        String uid = me.get("uid").getAsString();
        switch (path) {
            case "service/record/add": {
                JsonObject pro = ownPro(str(p, "pro_id"), uid);
                if (pro == null) return err(NOT_FOUND, "请选择项目");
                LocalDate day = bookDate(str(p, "date"));
                if (day == null) return err(BAD_PARAM, "请选择日期");
                if (day.isAfter(LocalDate.now())) return err(BAD_PARAM, "未到" + day.getMonthValue() + "月" + day.getDayOfMonth() + "日，不可记工");
                JsonObject b = obj("bill_id", String.valueOf(nextBillId), "uid", uid, "role", pro.get("role"), "pro_id", pro.get("pro_id"),
                        "date", day.toString(), "work_hours", 0, "overtime_day", 0, "overtime_hours", 0, "bill_method", 1);
                JsonObject wrong = setBookValues(b, num(p, 1, "accounts_type"), p);
                if (wrong != null) return wrong;
                nextBillId++;
                bills.add(b);
                return ok(b);
            }
            case "service/record/detail": {
                JsonObject b = ownBill(str(p, "bill_id"), uid);
                if (b == null) return err(NOT_FOUND, "记录不存在");
                JsonArray day = bookArea("service/record/day", obj("role", b.get("role"), "date", b.get("date").getAsString().replace("-", ""),
                        "pagesize", bills.size()), me).getAsJsonArray("data");
                for (JsonElement r : day) if (r.getAsJsonObject().get("bill_id").equals(b.get("bill_id"))) return ok(r);
                return err(NOT_FOUND, "记录不存在");
            }
            case "service/record/update": {
                JsonObject b = ownBill(str(p, "bill_id"), uid);
                if (b == null) return err(NOT_FOUND, "记录不存在");
                JsonObject changed = b.deepCopy();
                int type = b.has("accounts_type") ? b.get("accounts_type").getAsInt() : b.get("work_day").getAsDouble() > 0 ? 1 : 3;
                JsonObject wrong = setBookValues(changed, type, p);
                if (wrong != null) return wrong;
                changed.entrySet().forEach(e -> b.add(e.getKey(), e.getValue()));
                return ok(b);
            }
            case "service/record/delete": {
                JsonObject b = ownBill(str(p, "bill_id"), uid);
                if (b == null) return err(NOT_FOUND, "记录不存在");
                bills.remove(b);
                return ok(new JsonObject());
            }
            case "service/record/flow": {
                int role = num(p, 0, "role");
                String ym = str(p, "date");
                if (ym == null || ym.length() != 6) return err(BAD_PARAM, "date");
                String prefix = ym.substring(0, 4) + "-" + ym.substring(4) + "-";
                java.util.TreeSet<String> days = new java.util.TreeSet<>(Comparator.reverseOrder());
                for (JsonObject b : bills) {
                    if (b.get("uid").getAsString().equals(uid) && b.get("role").getAsInt() == role && b.get("date").getAsString().startsWith(prefix)) {
                        days.add(b.get("date").getAsString().replace("-", ""));
                    }
                }
                JsonArray list = new JsonArray();
                for (String d : days) list.addAll(bookArea("service/record/day", obj("role", role, "date", d, "pagesize", bills.size()), me).getAsJsonArray("data"));
                return ok(list);
            }
            case "service/record/pro-statistics": {
                int role = num(p, 0, "role");
                String from = str(p, "start_time"), to = str(p, "end_time");
                Map<String, JsonObject> per = new java.util.LinkedHashMap<>();
                for (JsonObject pro : pros) {
                    if (pro.get("uid").getAsString().equals(uid) && pro.get("role").getAsInt() == role) {
                        per.put(pro.get("pro_id").getAsString(), obj("pro_id", pro.get("pro_id"), "pro_name", pro.get("pro_name"),
                                "bill_num", 0, "work_day", 0, "amounts", 0, "borrow", 0, "settle", 0));
                    }
                }
                for (JsonObject b : bills) {
                    String d = b.get("date").getAsString();
                    JsonObject s = per.get(b.get("pro_id").getAsString());
                    if (s == null || !b.get("uid").getAsString().equals(uid) || (from != null && d.compareTo(from) < 0) || (to != null && d.compareTo(to) > 0)) continue;
                    int type = b.has("accounts_type") ? b.get("accounts_type").getAsInt() : 1;
                    String k = type == 3 ? "borrow" : type == 4 ? "settle" : "amounts";
                    s.addProperty(k, s.get(k).getAsDouble() + b.get("amounts").getAsDouble());
                    s.addProperty("work_day", s.get("work_day").getAsDouble() + b.get("work_day").getAsDouble());
                    s.addProperty("bill_num", s.get("bill_num").getAsInt() + 1);
                }
                JsonArray list = new JsonArray();
                for (JsonObject s : per.values()) {
                    s.addProperty("unsettled", s.get("amounts").getAsDouble() - s.get("borrow").getAsDouble() - s.get("settle").getAsDouble());
                    list.add(s);
                }
                return ok(list);
            }
            case "service/record/life/add": {
                int type = num(p, 0, "type");
                double amounts = bookAmount(p, "amounts");
                LocalDate day = str(p, "date") == null ? LocalDate.now() : bookDate(str(p, "date"));
                if (type != 1 && type != 2) return err(BAD_PARAM, "请选择收入或支出");
                if (amounts <= 0) return err(BAD_PARAM, "请填写金额");
                if (day == null) return err(BAD_PARAM, "请选择日期");
                JsonObject e = obj("id", nextLifeId++, "uid", uid, "type", type, "amounts", amounts, "note", str(p, "note"), "date", day.toString());
                lifeBills.add(e);
                return ok(e);
            }
            case "service/record/life/list": { // the month's entries, newest first, with the month's income and expense
                String ym = str(p, "date");
                if (ym == null || ym.length() != 6) return err(BAD_PARAM, "date");
                String prefix = ym.substring(0, 4) + "-" + ym.substring(4) + "-";
                double income = 0, expense = 0;
                List<JsonObject> month = new ArrayList<>();
                for (JsonObject e : lifeBills) {
                    if (!e.get("uid").getAsString().equals(uid) || !e.get("date").getAsString().startsWith(prefix)) continue;
                    month.add(e);
                    if (e.get("type").getAsInt() == 1) income += e.get("amounts").getAsDouble();
                    else expense += e.get("amounts").getAsDouble();
                }
                month.sort(Comparator.comparing((JsonObject e) -> e.get("date").getAsString()).thenComparing(e -> e.get("id").getAsLong()).reversed());
                JsonArray list = new JsonArray();
                month.forEach(list::add);
                return ok(obj("income", income, "expense", expense, "list", list));
            }
            case "service/record/note/list": {
                JsonArray list = new JsonArray();
                for (int i = notes.size() - 1; i >= 0; i--) if (notes.get(i).get("uid").getAsString().equals(uid)) list.add(notes.get(i));
                return ok(list);
            }
            case "service/record/note/add": {
                String content = str(p, "content");
                if (content == null || content.trim().isEmpty()) return err(BAD_PARAM, "请输入记事内容");
                JsonObject n = obj("id", nextNoteId++, "uid", uid, "content", content.trim(), "time", now());
                notes.add(n);
                return ok(n);
            }
            default: { // note/delete
                String id = str(p, "id");
                boolean gone = notes.removeIf(n -> n.get("uid").getAsString().equals(uid) && n.get("id").getAsString().equals(id));
                return gone ? ok(new JsonObject()) : err(NOT_FOUND, "记事不存在");
            }
        }
    }

    /** Sets a record's type and values: 1 点工 needs work days (wage may be 0), 3 借支 and 4 结算 an amount. */
    private static JsonObject setBookValues(JsonObject b, int type, JsonObject p) {
        double workDay = bookAmount(p, "work_day"), amounts = bookAmount(p, "amounts");
        if (type != 1 && type != 3 && type != 4) return err(BAD_PARAM, "accounts_type");
        if (type == 1 && workDay <= 0) return err(BAD_PARAM, "请填写上班工天");
        if (type != 1 && amounts <= 0) return err(BAD_PARAM, "请填写金额");
        if (amounts < 0) return err(BAD_PARAM, "金额不能为负");
        b.addProperty("accounts_type", type);
        b.addProperty("work_day", type == 1 ? workDay : 0);
        b.addProperty("amounts", amounts);
        b.addProperty("note", str(p, "note"));
        return null;
    }

    private static double bookAmount(JsonObject p, String key) {
        try {
            return str(p, key) == null ? 0 : Double.parseDouble(str(p, key));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static LocalDate bookDate(String date) {
        try {
            return date == null ? null : LocalDate.parse(date);
        } catch (java.time.format.DateTimeParseException e) {
            return null;
        }
    }

    private JsonObject ownBill(String billId, String uid) {
        return bills.stream().filter(b -> b.get("bill_id").getAsString().equals(billId) && b.get("uid").getAsString().equals(uid))
                .findFirst().orElse(null);
    }

    // --- jlongg_other --- job subscriptions per uid: job_key (work type codes) and expect_addr (region codes), comma
    // separated, and status (1 push on, 2 push off); the feed is the open jobs they match. The detail names each by
    // the work-type tree and the posted regions (a region without a posted name by its code).
    private final Map<String, JsonObject> subscriptions = new HashMap<>();

    private JsonObject subscribeArea(String path, JsonObject p, JsonObject me) {
        if (me == null) return err(TOKEN_INVALID, "登录已失效，请重新登录");
        String uid = me.get("uid").getAsString();
        JsonObject sub = subscriptions.get(uid);
        switch (path) {
            case "service/jobs/subscribe/update": {
                JsonObject n = sub == null ? obj("job_key", "", "expect_addr", "", "status", 1) : sub;
                for (String k : new String[]{"job_key", "expect_addr", "push_time"}) if (str(p, k) != null) n.addProperty(k, str(p, k));
                n.addProperty("status", num(p, n.get("status").getAsInt(), "status"));
                subscriptions.put(uid, n);
                return ok(new JsonObject());
            }
            case "service/jobs/subscribe/push":
                if (sub == null) return err(NOT_FOUND, "还没有订阅");
                sub.addProperty("status", num(p, 1, "status"));
                return ok(new JsonObject());
            case "service/jobs/subscribe/detail": {
                if (sub == null) { // --- backend --- an empty subscription, as the app's bean expects
                    return ok(obj("id", 0, "job_key", "", "city", new JsonArray(), "wt_list", new JsonArray(),
                            "work_types", new JsonArray(), "status", 0));
                }
                JsonArray cities = new JsonArray(), types = new JsonArray();
                for (String c : sub.get("expect_addr").getAsString().split(",")) if (!c.isEmpty()) cities.add(obj("code", Long.parseLong(c), "name", regionNames.getOrDefault(c, c)));
                for (String t : sub.get("job_key").getAsString().split(",")) if (!t.isEmpty()) types.add(obj("wt_id", Long.parseLong(t), "wt_name", workTypeEntry(Long.parseLong(t)).get("name").getAsString()));
                return ok(obj("id", Long.parseLong(uid), "job_key", sub.get("job_key"), "city", cities, "wt_list", types, // one per user
                        "status", sub.get("status")));
            }
            default: { // job_list: the given filters, else the subscription's; none without a subscription
                if (sub == null) return ok(obj("list", new JsonArray(), "sess_data", ""));
                String types = str(p, "job_key");
                String cities = str(p, "expect_addr");
                JsonObject f = obj("work_type", types != null ? types : sub.get("job_key").getAsString(),
                        "city_code", cities != null ? cities : sub.get("expect_addr").getAsString());
                if (f.get("work_type").getAsString().isEmpty()) f.remove("work_type");
                if (f.get("city_code").getAsString().isEmpty()) f.remove("city_code");
                return ok(obj("list", listItems(page(find(f), p), me), "sess_data", ""));
            }
        }
    }

    private JsonObject ownPro(String proId, String uid) {
        return pros.stream().filter(x -> x.get("pro_id").getAsString().equals(proId) && x.get("uid").getAsString().equals(uid))
                .findFirst().orElse(null);
    }

    // --- publish --- worker-card urgent boost (uid -> cities, expire in seconds); a province costs 50 beans a day, a city 10
    private final Map<String, JsonObject> workerStick = new HashMap<>();
    private int nextUrgentFlow = 1;

    private static int urgentPrice(String cities, int day) {
        int perDay = 0;
        if (cities != null) for (String c : cities.split(",")) if (c.length() == 6) perDay += c.endsWith("0000") ? 50 : 10;
        return perDay * day;
    }

    // --- publish --- publish-page helpers, the publish-result page's job status and free first-publish top, sticky config
    private JsonObject publishArea(String path, JsonObject p, JsonObject me) {
        if (me == null) return err(TOKEN_INVALID, "登录已失效，请重新登录");
        String uid = me.get("uid").getAsString();
        switch (path) {
            case "service/jobs/publish/describe": {
                String d = str(p, "describe");
                return d == null || d.trim().isEmpty() ? err(BAD_PARAM, "请填写招工描述") : ok(obj("describe", d.trim()));
            }
            case "service/jobs/self-list/count":
                return ok(obj("count", jobs.values().stream().filter(j -> uid.equals(j.get("uid").getAsString())).count()));
            case "service/jobs/user/job_on": {
                long pid = num(p, 0, "pid");
                JsonArray list = new JsonArray();
                for (JsonObject j : jobs.values()) {
                    if (!uid.equals(j.get("uid").getAsString()) || pid > 0 && j.get("pid").getAsLong() != pid) continue;
                    list.add(obj("pid", j.get("pid"), "title", j.get("pro_title"), "status", j.get("status"),
                            "city_code", j.get("pro_city_code"), "city_name", "", "stick_infos", new JsonArray(),
                            "tags", new JsonArray()));
                }
                return ok(obj("project_list", list));
            }
            case "service/jobs/operation/pub/to-top": {
                JsonObject job = own(num(p, 0, "pid"), uid);
                if (job == null) return err(NOT_OWNER, "职位不存在");
                int status = num(p, 0, "status");
                String city = str(p, "city_code");
                if (status < 1 || status > 3) return err(BAD_PARAM, "参数错误");
                if (status != 3 && city == null) return err(BAD_PARAM, "请选择您要置顶的城市");
                if (job.has("pub_top_status")) return err(BAD_PARAM, "首发置顶已处理");
                job.addProperty("pub_top_status", status);
                if (status != 3) job.addProperty("pub_top_city", city);
                return ok(obj("status", status));
            }
            case "foreman/get-stick-beans": { // worker-card urgent boost: price of the chosen regions for the days
                JsonObject u = workerStick.get(uid);
                int day = Math.max(1, num(p, 1, "day"));
                long base = u != null && u.get("expire").getAsLong() > now() ? u.get("expire").getAsLong() : now();
                JsonArray top = new JsonArray();
                if (u != null) for (String c : u.get("cities").getAsString().split(",")) if (!c.isEmpty()) top.add(c);
                java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
                return ok(obj("consumeNum", urgentPrice(str(p, "city_code"), day), "haveNum", beans.getOrDefault(uid, 0),
                        "oldExpire", u == null ? "" : f.format(new java.util.Date(u.get("expire").getAsLong() * 1000)),
                        "newExpire", f.format(new java.util.Date((base + day * 86400L) * 1000)),
                        "stickConfig", obj("limitNum", obj("province", 2, "city", 3)), "topArea", top));
            }
            case "service/worker/stick": {
                if ("offline".equals(str(p, "action"))) {
                    return workerStick.remove(uid) == null ? err(BAD_PARAM, "当前没有加急") : ok(new JsonObject());
                }
                String cities = str(p, "city_code");
                int day = num(p, 0, "day_num");
                if (cities == null || cities.isEmpty() || day < 1) return err(BAD_PARAM, "请选择加急范围");
                int price = urgentPrice(cities, day);
                int have = beans.getOrDefault(uid, 0);
                if (have < price) return ok(obj("need_buy", 1, "flow_id", nextUrgentFlow++));
                beans.put(uid, have - price);
                JsonObject u = workerStick.get(uid);
                long base = u != null && u.get("expire").getAsLong() > now() ? u.get("expire").getAsLong() : now();
                workerStick.put(uid, obj("cities", cities, "expire", base + day * 86400L));
                return ok(obj("need_buy", 0, "city_code", cities.split(",")[0]));
            }
            default: // service/jobs/stick/config_info: as a test posts it to debug/config under "stick_config_info"
                return ok(setupConfig.has("stick_config_info") ? setupConfig.get("stick_config_info")
                        : obj("sticks", new JsonArray(), "note", "", "province_num", 0, "city_num", 0));
        }
    }

    // --- jlongg_main --- one-to-one chat messages (class_type singleChat, group_id = the other user's uid)
    private final List<JsonObject> chatMessages = new ArrayList<>();
    private long nextMsgId = 1;

    private JsonObject userByUid(String uid) {
        return users.values().stream().filter(u -> uid.equals(u.get("uid").getAsString())).findFirst().orElse(null);
    }

    /** The message as the user uid sees it: group_id is the other party; the sender's copy counts the receiver in
     *  unread_members_num until the receiver read it; chatRole the user's role (1 seeker, 2 recruiter). */
    private JsonObject seenBy(JsonObject m, String uid) {
        JsonObject v = m.deepCopy();
        boolean mine = uid.equals(m.get("msg_sender").getAsString());
        v.addProperty("group_id", mine ? m.get("to_uid").getAsString() : m.get("msg_sender").getAsString());
        v.addProperty("unread_members_num", mine && !m.get("read").getAsBoolean() ? 1 : 0);
        v.remove("to_uid");
        v.remove("read");
        JsonObject viewer = userByUid(uid);
        if (viewer != null && viewer.has("user_role_type")) v.addProperty("chatRole", num(viewer, 0, "user_role_type"));
        return v;
    }

    // --- chatrows --- the fields of the message kinds (cards, places, sign-ins, topics, robot answers) kept as sent;
    // JSON ones (a picture list, a link, the robot's topics and questions) as JSON
    private static final String[] KIND_FIELDS = {"msg_text_other", "msg_title", "extend_json", "app_url", "head_pic",
            "push_cate", "question_id", "sign_id", "is_help", "is_agree"};
    private static final String[] KIND_JSON_FIELDS = {"pic_w_h", "msg_path", "msg_question", "msg_class"};

    /** The latest message of kind type from one user to another, or null. */
    private JsonObject lastOf(String type, String from, String to) {
        for (int i = chatMessages.size() - 1; i >= 0; i--) {
            JsonObject m = chatMessages.get(i);
            if (type.equals(str(m, "msg_type")) && from.equals(str(m, "msg_sender")) && to.equals(str(m, "to_uid"))) return m;
        }
        return null;
    }

    /** Stores a message and pushes it to the receiver's open sockets (cmd 2: a chat message, as the receiver sees it). */
    private JsonObject deliver(JsonObject m) {
        chatMessages.add(m);
        pushToUid(m.get("to_uid").getAsString(), obj("cmd", 2, "data", seenBy(m, m.get("to_uid").getAsString()).toString()).toString());
        return m;
    }

    /** The message's extend_json with key set to value. */
    private static JsonObject extendOf(JsonObject m, String key, Object value) {
        JsonObject extend = str(m, "extend_json") == null ? new JsonObject() : JsonParser.parseString(str(m, "extend_json")).getAsJsonObject();
        extend.add(key, obj(key, value).get(key));
        return extend;
    }

    /** An invitation to sign up for the employer's job (extend pid) opens a sign-up that the invited worker answers. */
    private void invite(JsonObject m, String employer, String worker) {
        long id = nextSignUp++;
        JsonObject extend = extendOf(m, "sign_up_id", id);
        signUps.put(id, obj("pid", num(extend, 0, "pid"), "employer_uid", employer, "worker_uid", worker, "time", now(), "status", 0,
                "invite", m.get("msg_id")));
        m.addProperty("extend_json", extend.toString());
    }

    private JsonObject userInfoOf(JsonObject u) {
        return obj("uid", u.get("uid"), "real_name", u.get("real_name"), "show_name", u.get("show_name"), "head_pic", u.get("head_pic"));
    }

    private static boolean between(JsonObject m, String a, String b) {
        String from = m.get("msg_sender").getAsString(), to = m.get("to_uid").getAsString();
        return (from.equals(a) && to.equals(b)) || (from.equals(b) && to.equals(a));
    }

    private JsonObject chat(String path, JsonObject p, JsonObject me) {
        String uid = me.get("uid").getAsString();
        String other = str(p, "group_id");
        switch (path) {
            case "v2/message/send": {
                String text = str(p, "msg_text");
                String type = str(p, "msg_type") == null ? "text" : str(p, "msg_type");
                if (other == null || userByUid(other) == null) return err(NOT_FOUND, "对方不存在");
                // --- chatrows --- a text needs its text; the other kinds carry theirs in their own fields
                if ((text == null || text.trim().isEmpty()) && ("text".equals(type) || "link".equals(type))) return err(BAD_PARAM, "请输入消息");
                JsonObject m = obj("msg_id", nextMsgId++, "local_id", str(p, "local_id"), "class_type", "singleChat",
                        "msg_type", type, "msg_text", text == null ? "" : text,
                        "msg_sender", uid, "to_uid", other, "send_time", now(), "read", false, "user_info", userInfoOf(me));
                if (str(p, "msg_prodetails") != null) m.addProperty("msg_prodetails", str(p, "msg_prodetails")); // a card: the job it shows
                // --- pages-share --- a forwarded link or bill (its address, the bill's id) and a forwarded picture's msg_src
                for (String k : new String[]{"url", "bill_id"}) if (str(p, k) != null) m.addProperty(k, str(p, k));
                if (str(p, "msg_src") != null) m.add("msg_src", JsonParser.parseString(str(p, "msg_src")));
                for (String k : KIND_FIELDS) if (str(p, k) != null) m.addProperty(k, str(p, k));
                for (String k : KIND_JSON_FIELDS) if (str(p, k) != null) m.add(k, JsonParser.parseString(str(p, k)));
                // --- chatrows --- a phone exchange request carries its answer, none yet (exchange_phone 0)
                if ("exchangePhone".equals(type)) m.addProperty("extend_json", extendOf(m, "exchange_phone", 0).toString());
                // --- chatrows --- a sender's own number goes with the kinds that offer it (the other side may call it)
                if ("directContact".equals(type)) m.getAsJsonObject("user_info").add("telephone", me.get("telephone"));
                // --- chatrows --- the other side's WeChat exchange request is answered (is_agree 1 agreed, 2 refused)
                JsonObject request = lastOf("exchangeWechat", other, uid);
                if (request != null && num(request, 0, "is_agree") == 0 && Set.of("agreeWechat", "refuseWechat").contains(type)) {
                    request.addProperty("is_agree", "refuseWechat".equals(type) ? 2 : 1);
                }
                if ("applyInvite".equals(type)) invite(m, uid, other);
                deliver(m);
                if ("agreeWechat".equals(type) && str(me, "wechat") != null) { // agreed: the user's saved WeChat id, to both sides
                    JsonObject card = obj("msg_id", nextMsgId++, "class_type", "singleChat", "msg_type", "showWechat", "msg_text", str(me, "wechat"),
                            "msg_sender", uid, "to_uid", other, "send_time", now(), "read", false, "user_info", userInfoOf(me));
                    deliver(card);
                    pushToUid(uid, obj("cmd", 2, "data", seenBy(card, uid).toString()).toString());
                }
                return ok(seenBy(m, uid));
            }
            case "service/user/exchange/phone": { // --- chatrows --- the answer to the other side's phone exchange request
                int status = num(p, 0, "status");
                if (status != 1 && status != 2) return err(BAD_PARAM, "状态错误");
                JsonObject request = other == null ? null : lastOf("exchangePhone", other, uid);
                if (request == null) return err(NOT_FOUND, "没有交换电话的请求");
                request.addProperty("extend_json", extendOf(request, "exchange_phone", status).toString());
                // the answer goes to both sides; agreed, it leaves the answerer's number with the asker
                JsonObject answer = obj("msg_id", nextMsgId++, "class_type", "singleChat", "msg_type", status == 1 ? "agreePhone" : "refusePhone",
                        "msg_text", status == 1 ? "已同意交换电话" : "已拒绝交换电话", "msg_sender", uid, "to_uid", other,
                        "send_time", now(), "read", false, "user_info", userInfoOf(me));
                if (status == 1) answer.getAsJsonObject("user_info").add("telephone", me.get("telephone"));
                deliver(answer);
                pushToUid(uid, obj("cmd", 2, "data", seenBy(answer, uid).toString()).toString());
                return ok(seenBy(answer, uid));
            }
            case "v2/message/roam-list": {
                long before = num(p, 0, "msg_id");
                List<JsonObject> all = new ArrayList<>();
                for (JsonObject m : chatMessages) {
                    if (between(m, uid, String.valueOf(other)) && (before <= 0 || m.get("msg_id").getAsLong() < before)) all.add(m);
                }
                List<JsonObject> pageOf = all.subList(Math.max(0, all.size() - 20), all.size());
                JsonArray a = new JsonArray();
                for (JsonObject m : pageOf) {
                    if (uid.equals(m.get("to_uid").getAsString())) m.addProperty("read", true);
                    a.add(seenBy(m, uid));
                }
                return ok(a);
            }
            default: { // chat-list: one row per other party, newest conversation first
                Map<String, JsonObject> rows = new HashMap<>();
                for (JsonObject m : chatMessages) {
                    boolean mine = uid.equals(m.get("msg_sender").getAsString());
                    if (!mine && !uid.equals(m.get("to_uid").getAsString())) continue;
                    String party = mine ? m.get("to_uid").getAsString() : m.get("msg_sender").getAsString();
                    JsonObject who = userByUid(party);
                    JsonObject row = rows.computeIfAbsent(party, k -> obj("group_id", k, "class_type", "singleChat",
                            "group_name", who == null ? k : who.get("show_name").getAsString(), "unread_msg_count", 0));
                    row.addProperty("msg_text", m.get("msg_text").getAsString());
                    row.addProperty("send_time", m.get("send_time").getAsLong());
                    row.addProperty("sort_time", m.get("send_time").getAsLong());
                    if (!mine && !m.get("read").getAsBoolean()) {
                        row.addProperty("unread_msg_count", row.get("unread_msg_count").getAsInt() + 1);
                    }
                }
                List<JsonObject> list = new ArrayList<>(rows.values());
                list.addAll(boxRows(uid, str(p, "class_type")));
                list.sort(Comparator.comparingLong((JsonObject r) -> r.get("sort_time").getAsLong()).reversed());
                JsonArray a = new JsonArray();
                list.forEach(a::add);
                return ok(a);
            }
        }
    }

    // --- user --- face-verified sign-in: init hands out a certify id for the signed-in user; verify answers whether
    // that id was passed by a face check, which nothing here performs (the face SDK stand-in is unavailable).
    private final Map<String, String> certifyIds = new HashMap<>();   // certify id -> uid

    private JsonObject faceSign(String path, JsonObject p, JsonObject me) {
        if (me == null) return err(TOKEN_INVALID, "登录已失效，请重新登录");
        if (path.endsWith("init")) {
            String id = Long.toHexString(random.nextLong());
            certifyIds.put(id, me.get("uid").getAsString());
            return ok(obj("certify_id", id));
        }
        String id = str(p, "certify_id");
        if (id == null || !me.get("uid").getAsString().equals(certifyIds.get(id))) return err(BAD_PARAM, "certify_id");
        return ok(obj("certify_id", id, "passed", false));
    }

    /** Test hook: how many certify ids the user with this phone was given. */
    public synchronized long certifyIdsIssued(String phone) {
        JsonObject u = users.get(phone);
        return u == null ? 0 : certifyIds.values().stream().filter(u.get("uid").getAsString()::equals).count();
    }

    // --- user --- account recovery: a question on the account's own data (the month it was registered; with 记工
    // chosen, whom the account kept records of, step 4 then asking that person's phone number; none recorded: refused),
    // asked under a token; a right answer lets the account move to a new phone checked by SMS code.
    private final Map<String, JsonObject> recoveries = new HashMap<>();   // token -> phone, cids, answer or people, passed

    private JsonObject findAccount(String path, JsonObject p) {
        JsonObject r = path.endsWith("getquestion") ? null : recoveries.get(String.valueOf(str(p, "token")));
        if (!path.endsWith("getquestion") && r == null) return err(BAD_PARAM, "请重新开始找回账号");
        switch (path) {
            case "service/auth/findaccount/getquestion":
            case "service/auth/findaccount/refresh/ques": {
                String phone = r == null ? str(p, "telephone", "telph") : r.get("phone").getAsString();
                JsonObject u = phone == null ? null : users.get(phone);
                if (u == null) return err(NOT_FOUND, "该手机号未注册");
                String token = r == null ? Long.toHexString(random.nextLong()) : str(p, "token");
                String cids = r == null ? str(p, "cids") : str(r, "cids");
                String uid = u.get("uid").getAsString();
                JsonArray people = new JsonArray();   // with 记工 (cid 1) chosen: the people the account kept records of
                commonMembers.stream().filter(c -> c.get("owner").getAsString().equals(uid)).limit(4).forEach(c -> people.add(c.deepCopy()));
                if (cids != null && Arrays.asList(cids.split(",")).contains("1")) {
                    // --- backend --- the app's step 4 asks the phone of the person picked here: nobody recorded, nothing to ask
                    if (people.size() == 0) return err(NOT_FOUND, "该账号没有记工记录，请重新选择使用过的功能");
                    JsonArray options = new JsonArray();
                    for (int i = 0; i < people.size(); i++) {
                        options.add(obj("cid", String.valueOf(i + 1), "options", people.get(i).getAsJsonObject().get("real_name")));
                    }
                    recoveries.put(token, obj("phone", phone, "cids", cids, "people", people, "passed", false));
                    return ok(obj("token", token, "ques_title", "3.你给下面哪位记过工?", "answer_list", options));
                }
                java.time.YearMonth month = java.time.YearMonth.from(java.time.Instant.ofEpochSecond(
                        u.get("create_time").getAsLong()).atZone(java.time.ZoneId.systemDefault()));
                int right = random.nextInt(4);
                JsonArray options = new JsonArray();
                for (int i = 0; i < 4; i++) {
                    options.add(obj("cid", String.valueOf(i + 1), "options", month.minusMonths(3L * (i - right)).toString()));
                }
                recoveries.put(token, obj("phone", phone, "cids", cids, "answer", String.valueOf(right + 1), "passed", false));
                return ok(obj("token", token, "ques_title", "3.你的账号是哪个月注册的?", "answer_list", options));
            }
            case "service/auth/findaccount/check": {
                boolean pass;
                if (r.has("people")) { // step 4: the phone number of the person picked in step 3
                    int i = num(p, 0, "cid") - 1;
                    JsonArray people = r.getAsJsonArray("people");
                    pass = i >= 0 && i < people.size() && String.valueOf(str(people.get(i).getAsJsonObject(), "telephone"))
                            .equals(str(p, "telephone"));
                } else {
                    pass = r.get("answer").getAsString().equals(str(p, "cid"));
                }
                r.addProperty("passed", pass);
                return ok(obj("is_pass", pass));
            }
            default: {
                if (!r.get("passed").getAsBoolean()) return err(BAD_PARAM, "请先完成验证");
                String phone = str(p, "telephone", "telph");
                if (phone == null || users.containsKey(phone)) return err(BAD_PARAM, "该手机号已注册");
                if (!takeCode(phone, str(p, "vcode", "code"))) return err(BAD_CODE, "验证码错误");
                String old = r.get("phone").getAsString();
                JsonObject u = users.remove(old);
                u.addProperty("telephone", phone);
                users.put(phone, u);
                tokens.values().removeIf(old::equals);
                recoveries.remove(str(p, "token"));
                return ok(new JsonObject());
            }
        }
    }

    // --- pages-app --- a signed-in user moves the account to a new phone checked by SMS code (the session stays);
    // the user's orders, newest first; an add-friend request, delivered to the other user's system box as a "friend"
    // message (msg_sender the asking user).
    private JsonObject pagesAppArea(String path, JsonObject p, JsonObject me) {
        if (!path.equals("service/auth/account/modify/telephone") && !path.equals("service/payment/order-list")
                && !path.equals("v2/friend/add")) return null;
        if (me == null) return err(TOKEN_INVALID, "登录已失效，请重新登录");
        String uid = me.get("uid").getAsString();
        switch (path) {
            case "service/auth/account/modify/telephone": {
                String phone = str(p, "telephone", "telph");
                if (phone == null || !phone.matches("1\\d{10}")) return err(BAD_PARAM, "请输入正确的手机号");
                if (users.containsKey(phone)) return err(BAD_PARAM, "该手机号已注册");
                if (!takeCode(phone, str(p, "vcode", "code"))) return err(BAD_CODE, "验证码错误");
                String old = me.get("telephone").getAsString();
                users.remove(old);
                me.addProperty("telephone", phone);
                users.put(phone, me);
                tokens.replaceAll((t, ph) -> ph.equals(old) ? phone : ph);
                return ok(new JsonObject());
            }
            case "service/payment/order-list": {
                List<JsonObject> mine = new ArrayList<>();
                orders.values().stream().filter(o -> uid.equals(o.get("uid").getAsString()))
                        .sorted((a, b) -> Long.compare(b.get("order_id").getAsLong(), a.get("order_id").getAsLong()))
                        .forEach(mine::add);
                JsonArray list = new JsonArray();
                for (JsonObject o : mine) {
                    list.add(obj("order_id", o.get("order_id"), "order_sn", o.get("order_sn"), "pay_status", o.get("pay_status"),
                            "pay_type", o.get("pay_type"), "business_id", o.get("business_id")));
                }
                return ok(list);
            }
            default: { // v2/friend/add
                String to = str(p, "uid", "group_id");
                if (to == null || userByUid(to) == null) return err(NOT_FOUND, "该用户不存在");
                if (to.equals(uid)) return err(BAD_PARAM, "不能添加自己为好友");
                String name = str(me, "real_name", "show_name");
                String text = str(p, "msg_text", "content");
                JsonObject m = obj("group_id", "-100", "class_type", "jgjSystem", "msg_type", "friend", "msg_sender", uid,
                        "msg_text", (name == null ? "有人" : name) + "请求添加你为好友" + (text == null ? "" : "：" + text),
                        "msg_id", nextSystemMsgId++, "to_uid", to, "send_time", now());
                systemMessages.add(m);
                return ok(obj("msg_id", m.get("msg_id")));
            }
        }
    }

    // --- user --- message socket: the app's wss://msg.example/ws (token, timestamp, sign) answered on a port of
    // its own, which /ws on the HTTP port redirects to. A request with need_response 1 is answered with its id as
    // client_msg_id; pushToUser sends a server message to that user's open sockets.
    private java.net.ServerSocket messageSocket;
    private final Map<java.net.Socket, String> openSockets = new java.util.concurrent.ConcurrentHashMap<>(); // socket -> uid

    private synchronized String messageSocketUrl() throws IOException {
        if (messageSocket == null) {
            messageSocket = new java.net.ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            Thread t = new Thread(() -> {
                while (!messageSocket.isClosed()) {
                    try {
                        java.net.Socket so = messageSocket.accept();
                        Thread c = new Thread(() -> serveSocket(so));
                        c.setDaemon(true);
                        c.start();
                    } catch (IOException e) {
                        return;
                    }
                }
            });
            t.setDaemon(true);
            t.start();
        }
        return "http://127.0.0.1:" + messageSocket.getLocalPort() + "/ws";
    }

    private synchronized void closeMessageSocket() {
        try {
            if (messageSocket != null) messageSocket.close();
            for (java.net.Socket so : openSockets.keySet()) so.close();
        } catch (IOException ignored) {
        }
    }

    /** Test hook: sends a server message to the open sockets of the user with this phone; returns how many got it. */
    public int pushToUser(String phone, String json) throws IOException {
        JsonObject u;
        synchronized (this) {
            u = users.get(phone);
        }
        return u == null ? 0 : pushToUid(u.get("uid").getAsString(), json);
    }

    /** Sends a server message to the open sockets of the user uid; a socket that fails is left to its reader. */
    private int pushToUid(String uid, String json) {
        int n = 0;
        for (Map.Entry<java.net.Socket, String> e : openSockets.entrySet()) {
            if (e.getValue().equals(uid)) {
                try {
                    sendFrame(e.getKey(), 1, json.getBytes(StandardCharsets.UTF_8));
                    n++;
                } catch (IOException ignored) {
                }
            }
        }
        return n;
    }

    private void serveSocket(java.net.Socket so) {
        try (so) {
            java.io.DataInputStream in = new java.io.DataInputStream(so.getInputStream());
            String first = readLine(in), key = null;
            for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
                if (h.toLowerCase().startsWith("sec-websocket-key:")) key = h.substring(18).trim();
            }
            JsonObject q = new JsonObject();
            parseForm(first.split(" ")[1].replaceFirst("^[^?]*\\??", ""), q);
            String ts = str(q, "timestamp"), uid;
            synchronized (this) {
                JsonObject me = users.get(tokens.get(String.valueOf(str(q, "token"))));
                uid = me == null ? null : me.get("uid").getAsString();
            }
            java.security.MessageDigest sha1 = java.security.MessageDigest.getInstance("SHA-1");
            boolean signed = ts != null && hex(sha1.digest(("YOUR_AUTH_SIGN_SECRET" + ts).getBytes(StandardCharsets.UTF_8))).equalsIgnoreCase(str(q, "sign"));
            OutputStream out = so.getOutputStream();
            if (uid == null || !signed || key == null) {
                out.write("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String accept = java.util.Base64.getEncoder().encodeToString(sha1.digest(
                    (key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.UTF_8)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            openSockets.put(so, uid);
            while (true) {
                int b0 = in.readUnsignedByte(), b1 = in.readUnsignedByte();
                long len = b1 & 0x7f;
                if (len == 126) len = in.readUnsignedShort(); else if (len == 127) len = in.readLong();
                byte[] mask = new byte[4], data = new byte[(int) len];
                if ((b1 & 0x80) != 0) in.readFully(mask);
                in.readFully(data);
                for (int i = 0; i < data.length; i++) data[i] ^= mask[i % 4];
                int op = b0 & 0x0f;
                if (op == 8) {
                    sendFrame(so, 8, data);
                    break;
                } else if (op == 9) {
                    sendFrame(so, 10, data);
                } else if (op == 1) {
                    JsonObject req = JsonParser.parseString(new String(data, StandardCharsets.UTF_8)).getAsJsonObject();
                    if (num(req, 0, "cmd") == 4) receipt(uid, JsonParser.parseString(str(req, "data")).getAsJsonObject());
                    if (num(req, 0, "need_response") == 1) {
                        sendFrame(so, 1, obj("cmd", req.get("cmd"), "client_msg_id", req.get("id"), "code", OK,
                                "data", req.get("data")).toString().getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
        } catch (Exception ignored) {
        } finally {
            openSockets.remove(so);
        }
    }

    /** A message receipt over the socket (cmd 4, the app's MessageUtils.getCallBackOperationMessage): action "read"
     *  marks the chat messages msg_ids (comma-separated) that the user received as read. */
    private synchronized void receipt(String uid, JsonObject d) {
        if (!"read".equals(str(d, "action")) || str(d, "msg_ids") == null) return;
        List<String> ids = Arrays.asList(str(d, "msg_ids").split(","));
        for (JsonObject m : chatMessages) {
            if (uid.equals(m.get("to_uid").getAsString()) && ids.contains(m.get("msg_id").getAsString())) m.addProperty("read", true);
        }
    }

    private static String readLine(java.io.DataInputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) if (c != '\r') b.append((char) c);
        return b.toString();
    }

    private static String hex(byte[] bytes) {
        StringBuilder b = new StringBuilder();
        for (byte x : bytes) b.append(String.format("%02x", x));
        return b.toString();
    }

    private static void sendFrame(java.net.Socket so, int op, byte[] data) throws IOException {
        synchronized (so) {
            OutputStream out = so.getOutputStream();
            out.write(0x80 | op);
            if (data.length < 126) {
                out.write(data.length);
            } else {
                out.write(126);
                out.write(data.length >> 8);
                out.write(data.length & 0xff);
            }
            out.write(data);
            out.flush();
        }
    }

    // --- worker --- the find-worker home's prompts and banners, from the user's own data:
    // service/jobs/v2/self-list/expire: own open jobs whose deadline (epoch seconds) falls within the next 3 days;
    // /service/jobs/v2/self-list/confirm: own open jobs past their deadline, whose status the owner is asked to confirm;
    // service/user/daily-todo: today's pending sign-ups to own jobs (sign_up_worker_num, list of the workers);
    // service/user/project/refreshed: refreshed 1 when an own open job was refreshed today (pid of one open job);
    // service/worker/today/view_contact/nums: jobNum (others' jobs the user opened today, as the labels area keeps them),
    // viewNum (workers whose card the user opened today) and contactNum (workers the user sent a chat message today).
    // Find-work list cards carry the job's work types as tags of type 0 (level-3 work type ids).
    private static final long EXPIRE_SOON_SECONDS = 3 * 86400L;

    private JsonObject workerTipsArea(String path, JsonObject p, JsonObject me) {
        if (!Set.of("service/jobs/v2/self-list/expire", "service/jobs/v2/self-list/confirm", "service/user/daily-todo",
                "service/user/project/refreshed", "service/worker/today/view_contact/nums").contains(path)) return null;
        if (me == null) return err(TOKEN_INVALID, "登录已失效，请重新登录");
        String uid = me.get("uid").getAsString();
        long now = now();
        long dayStart = LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject j : newestFirst(jobs.values())) {
            if (uid.equals(j.get("uid").getAsString()) && open(j)) open.add(j);
        }
        switch (path) {
            case "service/jobs/v2/self-list/expire":
            case "service/jobs/v2/self-list/confirm": {
                boolean expiring = path.endsWith("expire");
                JsonArray list = new JsonArray();
                for (JsonObject j : open) {
                    long deadline = j.get("deadline").getAsLong();
                    if (deadline <= 0 || (expiring ? deadline <= now || deadline > now + EXPIRE_SOON_SECONDS : deadline > now)) continue;
                    list.add(obj("pid", j.get("pid"), "title", j.get("pro_title"), "deadline", deadline,
                            "pub_type", num(j, 0, "pub_type")));
                }
                return ok(obj("list", list));
            }
            case "service/user/daily-todo": {
                JsonArray list = new JsonArray();
                Set<String> seen = new LinkedHashSet<>();
                for (JsonObject s : signUps.values()) {
                    if (!uid.equals(s.get("employer_uid").getAsString()) || s.get("status").getAsInt() != 0
                            || s.get("time").getAsLong() < dayStart || !seen.add(s.get("worker_uid").getAsString())) continue;
                    JsonObject w = userByUid(s.get("worker_uid").getAsString());
                    String tel = w == null ? "" : w.get("telephone").getAsString();
                    list.add(obj("uid", s.get("worker_uid"), "head_pic", w == null ? null : w.get("head_pic"),
                            "telephone", tel.length() < 11 ? tel : tel.substring(0, 3) + "****" + tel.substring(7)));
                }
                return ok(obj("sign_up_worker_num", list.size(), "list", list));
            }
            case "service/user/project/refreshed": {
                JsonObject refreshed = open.stream().filter(j -> j.get("create_time").getAsLong() >= dayStart
                        && j.get("create_time").getAsLong() > j.get("origin_create_time").getAsLong()).findFirst().orElse(null);
                return ok(obj("refreshed", refreshed != null ? 1 : 0, "pid", refreshed != null ? refreshed.get("pid")
                        : open.isEmpty() ? null : open.get(0).get("pid")));
            }
            default: { // service/worker/today/view_contact/nums
                JsonObject data = obj("jobNum", jobViewDays.getOrDefault(uid, Map.of()).values().stream()
                        .filter(LocalDate.now()::equals).count());
                data.addProperty("viewNum", workerViews.getOrDefault(uid, Map.of()).entrySet().stream()
                        .filter(e -> e.getValue() >= dayStart && workerCards.containsKey(e.getKey())).count());
                data.addProperty("contactNum", chatMessages.stream().filter(m -> uid.equals(m.get("msg_sender").getAsString())
                        && m.get("send_time").getAsLong() >= dayStart && workerCards.containsKey(m.get("to_uid").getAsString()))
                        .map(m -> m.get("to_uid").getAsString()).distinct().count());
                return ok(data);
            }
        }
    }

    /** A list card's work_info with the job's work types as type-0 tags, unless it has tags already. */
    private static JsonObject workTypeTags(JsonObject v) {
        if (v.has("tags") || !v.has("work_types")) return v;
        JsonArray tags = new JsonArray();
        v.getAsJsonArray("work_types").forEach(e -> tags.add(obj("type", 0, "id", e.getAsJsonObject().get("code"),
                "code", e.getAsJsonObject().get("code"), "level", 3, "name", "")));
        v.add("tags", tags);
        return v;
    }

    // --- auditwork --- saved list filters, a job's full tag, and sign-ups
    /** The user's last find-work (type 1) and find-worker (type 2) filter, kept per uid and type. */
    private final Map<String, Map<Integer, JsonObject>> filterLogs = new HashMap<>();

    /** POST {logs:[{type, city_code, work_type, longitude, latitude, location_name, labels_all}]} keeps each type's
     * latest; GET (type optional) answers {job:[type 1], worker:[type 2]}, the position as locations[0]. */
    private JsonObject filterLog(String method, JsonObject p, JsonObject me) {
        if (me == null) return err(TOKEN_INVALID, "登录已失效，请重新登录");
        Map<Integer, JsonObject> mine = filterLogs.computeIfAbsent(me.get("uid").getAsString(), k -> new TreeMap<>());
        if (method.equals("POST")) {
            JsonArray logs = p.has("logs") && p.get("logs").isJsonArray() ? p.getAsJsonArray("logs") : new JsonArray();
            for (JsonElement e : logs) {
                JsonObject l = e.getAsJsonObject();
                int type = num(l, 0, "type");
                if (type != 1 && type != 2) return err(BAD_PARAM, "type错误");
                JsonArray loc = new JsonArray();
                if (str(l, "longitude") != null || str(l, "location_name") != null) {
                    loc.add(obj("longitude", str(l, "longitude"), "latitude", str(l, "latitude"),
                            "location_name", str(l, "location_name")));
                }
                mine.put(type, obj("type", type, "city_code", str(l, "city_code"), "work_type",
                        str(l, "work_type") == null ? "" : str(l, "work_type"), "labels_all", str(l, "labels_all"), "locations", loc));
            }
            return ok(new JsonArray());
        }
        int type = num(p, 0, "type");
        JsonArray job = new JsonArray(), worker = new JsonArray();
        if (type != 2 && mine.containsKey(1)) job.add(mine.get(1));
        if (type != 1 && mine.containsKey(2)) worker.add(mine.get(2));
        return ok(obj("job", job, "worker", worker));
    }

    /** The owner marks a job full (status 0: no longer recruiting, off the lists) or recruiting again (status 1). */
    private JsonObject fullTag(JsonObject p, JsonObject me) {
        if (me == null) return err(TOKEN_INVALID, "登录已失效，请重新登录");
        JsonObject job = own(num(p, 0, "pid"), me.get("uid").getAsString());
        if (job == null) return err(NOT_OWNER, "职位不存在");
        int full = num(p, 0, "status") == 0 ? 1 : 0;
        job.addProperty("is_full_tag", 1 - full); // --- backend --- 1: still hiring, as the app reads it; a full job is not closed
        return ok(new JsonObject());
    }

    // sign-ups (报名): a worker's apply (contact category 1, mode 2, second_mode 2) to another's job
    // waits for the job's employer, who pages through them one at a time (service/worker/sign-up/flow: the first
    // pending one, or the one with "id"; next_id the following pending one, 0 at the end) and marks each
    // (service/worker/sign-up/{id}/handle, status 1 unsuitable / 2 suitable), which takes it off the pending list.
    private final Map<Long, JsonObject> signUps = new TreeMap<>(); // sign-up id -> pid, employer_uid, worker_uid, time, status
    private long nextSignUp = 1;

    private JsonObject signUpArea(String path, JsonObject p, JsonObject me) {
        boolean apply = path.equals("service/vno/contact") && num(p, 0, "mode") == 2 && num(p, 0, "second_mode") == 2;
        boolean handle = path.matches("service/worker/sign-up/\\d+/handle");
        if (!apply && !handle && !path.equals("service/worker/sign-up/flow")) return null;
        if (me == null) return err(TOKEN_INVALID, "登录已失效，请重新登录");
        String uid = me.get("uid").getAsString();
        if (apply) {
            JsonObject r = contactArea(path, p, me);
            long pid = num(p, 0, "object_id");
            if (r.get("code").getAsInt() == OK && signUps.values().stream().noneMatch(s ->
                    s.get("pid").getAsLong() == pid && s.get("worker_uid").getAsString().equals(uid))) {
                signUps.put(nextSignUp, obj("pid", pid, "employer_uid", jobs.get(pid).get("uid"), "worker_uid", uid,
                        "time", now(), "status", 0));
                nextSignUp++;
            }
            return r;
        }
        List<Long> pending = new ArrayList<>();
        signUps.forEach((id, s) -> {
            if (s.get("employer_uid").getAsString().equals(uid) && s.get("status").getAsInt() == 0 && !s.has("invite")) pending.add(id);
        });
        if (handle) {
            long id = Long.parseLong(path.split("/")[3]);
            JsonObject s = signUps.get(id);
            // --- chatrows --- an invitation is answered by the invited worker; accepted, its message shows it
            if (s == null || !s.get(s.has("invite") ? "worker_uid" : "employer_uid").getAsString().equals(uid)) return err(NOT_FOUND, "报名不存在");
            int status = num(p, 0, "status");
            if (status != 1 && status != 2) return err(BAD_PARAM, "状态错误");
            s.addProperty("status", status);
            if (s.has("invite") && status == 2) {
                chatMessages.stream().filter(m -> m.get("msg_id").equals(s.get("invite"))).findFirst()
                        .ifPresent(m -> m.addProperty("extend_json", extendOf(m, "applyInvite", 1).toString()));
            }
            return ok(new JsonObject());
        }
        long asked = num(p, 0, "id");
        int at = asked > 0 ? pending.indexOf(asked) : pending.isEmpty() ? -1 : 0;
        if (at < 0) return ok(null);
        long id = pending.get(at);
        JsonObject s = signUps.get(id);
        JsonObject job = jobs.get(s.get("pid").getAsLong());
        JsonObject worker = users.values().stream().filter(u -> u.get("uid").getAsString()
                .equals(s.get("worker_uid").getAsString())).findFirst().orElse(new JsonObject());
        JsonArray types = new JsonArray();
        if (job != null) job.getAsJsonArray("work_types").forEach(t -> types.add(obj("name", t.getAsJsonObject().get("name"))));
        return ok(obj("id", id, "next_id", at + 1 < pending.size() ? pending.get(at + 1) : 0, "time", s.get("time"),
                "is_service_send", "1",
                "job_info", obj("pro_title", job == null ? null : job.get("pro_title"), "work_types", types),
                "worker_info", obj("uid", s.get("worker_uid").getAsLong(), "show_name", worker.get("show_name"),
                        "head_pic", worker.get("head_pic"), "gender", worker.get("gender"))));
    }

    // --- popups --- the chat's recommended workers (service/worker/list/recommend/chat-recommend-worker): the cards
    // fitting job pid (its work types and city), else work_type / city_code, newest first.
    private JsonObject popupsArea(String path, JsonObject p, JsonObject me) {
        if (!path.equals("service/worker/list/recommend/chat-recommend-worker")) return null;
        if (me == null) return err(TOKEN_INVALID, "登录已失效，请重新登录");
        String types = str(p, "work_type"), city = str(p, "city_code");
        JsonObject job = jobs.get((long) num(p, 0, "pid"));
        if (job != null) {
            StringBuilder t = new StringBuilder();
            job.getAsJsonArray("work_types").forEach(e -> t.append(t.length() == 0 ? "" : ",")
                    .append(e.getAsJsonObject().get("code").getAsString()));
            types = t.toString();
            city = job.get("pro_city_code").getAsString();
        }
        return ok(obj("list", workerItems(page(workers(me.get("uid").getAsString(), types,
                city == null || city.isEmpty() ? null : city, 0), p))));
    }
}
