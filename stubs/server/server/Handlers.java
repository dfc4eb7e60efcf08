/*
 * Part of the backend stand-in (see BackendServer): the in-memory store and one handler per endpoint
 * the app calls (model/MyModel, the multipart uploads and the body-data API). Replies keep the shapes
 * the app parses: {status, msg, data}, with data a JSON string where the bean reads a string.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class Handlers {
    static final String ZERO = "00000000-0000-0000-0000-000000000000";
    private static final Map<String, Function<BackendServer.Req, JsonObject>> table = new HashMap<>();
    private static final Map<String, List<JsonObject>> store = new HashMap<>();
    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, byte[]> uploads = new HashMap<>();
    static JsonObject seed;
    private static String base;
    private static int serial;

    /** Thrown by me() when a call needs a signed-in user and its token is unknown. */
    private static class Denied extends RuntimeException {
    }

    static synchronized void reset(String baseUrl) {
        base = baseUrl;
        store.clear();
        tokens.clear();
        uploads.clear();
        // what the update address (seed version.Url) downloads: bytes standing in for a newer apk
        byte[] apk = new byte[4096];
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) i;
        uploads.put("app.apk", apk);
        String text;
        try (InputStream in = Handlers.class.getResourceAsStream("/server/seed.json")) {
            text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : new String(Files.readAllBytes(Paths.get("stubs/server/server/seed.json")), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not found", e);
        }
        seed = JsonParser.parseString(text.replace("${base}", base)).getAsJsonObject();
        for (String k : new String[]{"dict", "menu", "banner", "goods", "article", "device", "about", "notice",
                "question", "ypfl", "user"}) {
            for (JsonElement e : seed.getAsJsonArray(k)) add(k, e.getAsJsonObject());
        }
    }

    static synchronized byte[] file(String id) {
        return uploads.get(id);
    }

    static synchronized JsonObject handle(BackendServer.Req r) {
        Function<BackendServer.Req, JsonObject> h = table.get(r.name);
        if (h == null) return null;
        String uid = tokens.get(r.p("Token"));
        r.user = uid == null ? null : byId("user", uid);
        try {
            return h.apply(r);
        } catch (Denied d) {
            return reply(401, "登录已失效，请重新登录！");
        }
    }

    // ---------------------------------------------------------------- store and reply helpers

    static List<JsonObject> kind(String k) {
        return store.computeIfAbsent(k, x -> new ArrayList<>());
    }

    static JsonObject add(String k, JsonObject o) {
        if (s(o, "FLnkID").isEmpty()) o.addProperty("FLnkID", UUID.randomUUID().toString());
        if (!o.has("AddTime")) o.addProperty("AddTime", now());
        kind(k).add(o);
        return o;
    }

    static List<JsonObject> where(String k, Predicate<JsonObject> p) {
        return kind(k).stream().filter(p).collect(Collectors.toList());
    }

    static JsonObject first(String k, Predicate<JsonObject> p) {
        return kind(k).stream().filter(p).findFirst().orElse(null);
    }

    static JsonObject byId(String k, String id) {
        return first(k, o -> s(o, "FLnkID").equals(id));
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(String v) {
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static double d(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static String id(JsonObject o) {
        return s(o, "FLnkID");
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else o.addProperty(k, v == null ? "" : String.valueOf(v));
    }

    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k));
        return o;
    }

    static JsonObject reply(int status, String msg) {
        return obj("status", status, "msg", msg);
    }

    static JsonObject ok(String msg) {
        return reply(200, msg);
    }

    static JsonObject fail(String msg) {
        return reply(201, msg);
    }

    /** data as a JSON value (beans with typed data). */
    static JsonObject data(Object v) {
        JsonObject o = ok("获取数据成功！");
        put(o, "data", v);
        return o;
    }

    /** data as a JSON string (beans whose data is a String parsed again by the screens). */
    static JsonObject text(JsonElement v) {
        return data(new JsonPrimitive(v.toString()));
    }

    static JsonArray array(List<JsonObject> rows, Function<JsonObject, JsonObject> f) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(f.apply(o));
        return a;
    }

    /** Pages rows by PageIndex / PageSize, numbering them in NO, and answers data as a string. */
    static JsonObject page(BackendServer.Req r, List<JsonObject> rows, Function<JsonObject, JsonObject> f) {
        int size = n(r.p("PageSize")) > 0 ? n(r.p("PageSize")) : 10;
        int from = Math.max(0, (Math.max(1, n(r.p("PageIndex"))) - 1) * size);
        JsonArray a = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            JsonObject o = f.apply(rows.get(i));
            o.addProperty("NO", i + 1);
            a.add(o);
        }
        return text(a);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static List<String> ids(String joined) {
        return Arrays.stream(joined.split("[_,]")).filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }

    static boolean newId(String guid) {
        return guid.isEmpty() || guid.equals(ZERO);
    }

    static JsonObject me(BackendServer.Req r) {
        if (r.user == null) throw new Denied();
        return r.user;
    }

    static String dictName(String type, String dictId) {
        return s(first("dict", o -> s(o, "DictTypeID").equals(type) && s(o, "DictID").equals(dictId)), "DictName");
    }

    static JsonObject userByPhone(String phone) {
        return first("user", u -> s(u, "MobileNo").equals(phone));
    }

    /** The user the call is about: UserGuid when given (a doctor looking at a patient), else the caller. */
    static String target(BackendServer.Req r) {
        String g = r.p("UserGuid");
        String mine = id(me(r));
        if (newId(g) || g.equals(mine)) return mine;
        return first("binddoctor", b -> s(b, "DoctorGuid").equals(mine) && s(b, "PatientGuid").equals(g)) != null ? g : mine;
    }

    /** A family member the caller may see: its own, or one of a patient bound to the calling doctor. */
    static JsonObject member(BackendServer.Req r, String guid) {
        JsonObject m = byId("family", guid);
        if (m == null) return null;
        String mine = id(me(r)), owner = s(m, "AYUserGuid");
        boolean bound = first("binddoctor", b -> s(b, "DoctorGuid").equals(mine) && s(b, "PatientGuid").equals(owner)) != null;
        return owner.equals(mine) || bound ? m : null;
    }

    static String mark(String doctor, String patient) {
        return s(first("mark", o -> s(o, "DoctorGuid").equals(doctor) && s(o, "UserGuid").equals(patient)), "Mark");
    }

    static String saveFile(BackendServer.Req r, String field) {
        byte[] b = r.files.get(field);
        if (b == null) return null;
        String name = r.fileNames.get(field);
        String key = UUID.randomUUID() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        uploads.put(key, b);
        return "files/" + key;
    }

    static void on(String name, Function<BackendServer.Req, JsonObject> h) {
        table.put(name, h);
    }

    static {
        account();
        catalogue();
        shop();
        family();
        doctor();
        money();
        body();
    }

    // ---------------------------------------------------------------- account

    static JsonObject userView(JsonObject u) {
        return pick(u, "FLnkID", "MobileNo", "MyCode", "NickName", "PhotoUrl", "RegID", "Sex", "ClientType", "ChannelNo",
                "DeviceNo", "DeviceType", "DeviceManufacturer", "OsVersion", "PackageName", "IMEI", "AddTime");
    }

    static void account() {
        on("UserReg", r -> {
            String phone = r.p("MobileNo");
            if (phone.isEmpty() || r.p("PassWord").isEmpty()) return fail("手机号和密码不能为空！");
            if (userByPhone(phone) != null) return fail("该手机号已注册！");
            if (!r.p("ToCode").isEmpty() && first("user", u -> s(u, "MyCode").equals(r.p("ToCode"))) == null)
                return fail("邀请码不存在！");
            String code = String.valueOf(100000 + kind("user").size());
            add("user", obj("MobileNo", phone, "PassWord", r.p("PassWord"), "RegID", "2".equals(r.p("RegID")) ? 2 : 1,
                    "NickName", phone, "PhotoUrl", "", "Sex", 0, "MyCode", code, "ToCode", r.p("ToCode"),
                    "ClientType", n(r.p("ClientType")), "ChannelNo", r.p("ChannelNo"), "DeviceNo", r.p("DeviceNo"),
                    "DeviceType", r.p("DeviceType"), "DeviceManufacturer", r.p("DeviceManufacturer"),
                    "OsVersion", r.p("OsVersion"), "PackageName", r.p("PackageName"), "IMEI", r.p("IMEI"),
                    "ZYKS", "", "ZYCH", 0, "HospitalID", 0, "YSZX", "", "YSJS", "", "State", 0, "ZZPhotos", "", "Income", 0));
            return ok("恭喜您，注册成功！");
        });
        on("UserLogin", r -> {
            JsonObject u = userByPhone(r.p("MobileNo"));
            if (u == null) return fail("该手机号未注册！");
            if ("2".equals(r.p("Type"))) {
                // A code-based login here accepts any non-empty Code, where a real SMS-code login
                // checks the code against the one that was sent.
                if (r.p("Code").isEmpty()) return fail("验证码错误！");
            } else if (r.p("PassWord").isEmpty() || !s(u, "PassWord").equals(r.p("PassWord"))) {
                return fail("账号或密码错误！");
            }
            String t = UUID.randomUUID().toString().replace("-", "");
            tokens.put(t, id(u));
            JsonObject o = ok("登录成功！");
            o.addProperty("token", t);
            o.addProperty("regID", n(s(u, "RegID")));
            return o;
        });
        on("ResetPWD", r -> {
            JsonObject u = userByPhone(r.p("MobileNo"));
            if (u == null) return fail("该手机号未注册！");
            if (r.p("PassWord").isEmpty()) return fail("密码不能为空！");
            u.addProperty("PassWord", r.p("PassWord"));
            return ok("密码重置成功！");
        });
        on("RefreshToken", r -> {
            me(r);
            return ok("操作成功！");
        });
        on("Exit", r -> {
            me(r);
            tokens.remove(r.p("Token"));
            return ok("Token成功注销！");
        });
        on("Me", r -> {
            JsonObject u = me(r);
            JsonObject o = ok("获取数据成功！");
            o.add("user", userView(u));
            JsonObject detail = pick(u, "ZYKS", "ZYCH", "HospitalID", "YSZX", "YSJS", "State", "ZZPhotos", "NickName", "PhotoUrl", "Sex");
            detail.addProperty("AYUserGuid", id(u));
            detail.addProperty("FLnkID", id(u));
            o.add("detail", detail);
            o.add("member", seed.getAsJsonObject("member"));
            return o;
        });
        on("UpdateMobileNo", r -> {
            JsonObject u = me(r);
            if (r.p("MobileNo").isEmpty()) return fail("新的手机号不能为空");
            // Any non-empty Code is accepted here too, so changing the phone number never fails on
            // a wrong code, unlike a real SMS check.
            if (r.p("Code").isEmpty()) return fail("验证码不能为空");
            JsonObject other = userByPhone(r.p("MobileNo"));
            if (other != null && other != u) return fail("该手机号已注册！");
            u.addProperty("MobileNo", r.p("MobileNo"));
            return ok("操作成功！");
        });
        // multipart: profile (patient and doctor)
        on("AEMe", r -> {
            JsonObject u = me(r);
            if (r.p.containsKey("NickName")) u.addProperty("NickName", r.p("NickName"));
            if (r.p.containsKey("Sex")) u.addProperty("Sex", n(r.p("Sex")));
            for (String k : new String[]{"ZYKS", "YSZX", "YSJS"}) if (r.p.containsKey(k)) u.addProperty(k, r.p(k));
            for (String k : new String[]{"ZYCH", "HospitalID"}) if (r.p.containsKey(k)) u.addProperty(k, n(r.p(k)));
            String photo = saveFile(r, "uploadfile");
            if (photo != null) u.addProperty("PhotoUrl", photo);
            return ok("操作成功！");
        });
        // multipart: doctor certification, four photos, then waiting for review (State 1)
        on("DoctorAuth", r -> {
            JsonObject u = me(r);
            JsonArray photos = new JsonArray();
            for (int i = 1; i <= 4; i++) {
                String url = saveFile(r, "uploadfile" + i);
                if (url == null) return fail("请上传全部资质照片！");
                photos.add(url);
            }
            u.addProperty("ZZPhotos", photos.toString());
            u.addProperty("State", 1);
            return ok("操作成功！");
        });
        on("AEFeedback", r -> {
            me(r);
            if (r.p("Content").isEmpty()) return fail("反馈内容不能为空");
            JsonArray photos = new JsonArray();
            for (String f : r.files.keySet()) photos.add(saveFile(r, f));
            add("feedback", obj("AYUserGuid", id(r.user), "Type", r.p("Type"), "Content", r.p("Content"),
                    "Name", r.p("Name"), "TelPhone", r.p("TelPhone"), "Photos", photos.toString()));
            return ok("操作成功！");
        });
    }

    // ---------------------------------------------------------------- catalogue (seed)

    static List<JsonObject> sorted(String k, Predicate<JsonObject> p) {
        List<JsonObject> l = where(k, p);
        l.sort(Comparator.comparingInt(o -> n(s(o, "OrderID"))));
        return l;
    }

    static JsonObject goodsView(JsonObject g) {
        JsonObject o = pick(g, "FLnkID", "Name", "Photo", "Price", "Discount", "Type");
        o.addProperty("GoodsGuid", id(g));
        return o;
    }

    static JsonObject articleView(JsonObject a) {
        JsonObject o = pick(a, "FLnkID", "Title", "Date", "FMType", "ReadNum", "LikeUpNum", "CollectNum", "IsTop", "Type", "State");
        o.addProperty("FMRes", s(a, "FMRes"));
        return o;
    }

    static void catalogue() {
        on("Dict", r -> data(array(sorted("dict", o -> s(o, "DictTypeID").equals(r.p("TypeID"))),
                o -> pick(o, "FLnkID", "DictID", "DictName", "DictTypeID", "Mark", "OrderID"))));
        on("Menu", r -> data(array(sorted("menu", o -> s(o, "BelongID").equals(r.p("BelongID"))), o -> o)));
        on("Banner", r -> data(array(sorted("banner", o -> s(o, "BelongID").equals(r.p("BelongID"))), o -> o)));
        on("About", r -> data(array(sorted("about", o -> s(o, "RegID").equals(r.p("RegID").isEmpty() ? "0" : r.p("RegID"))),
                o -> pick(o, "FLnkID", "KeyName", "KeyValue", "OrderID"))));
        on("Device", r -> data(array(sorted("device", o -> true), o -> o)));
        on("Question", r -> data(array(sorted("question", o -> true), o -> pick(o, "Title", "Content"))));
        on("Notice", r -> page(r, kind("notice"), o -> pick(o, "Title", "Content", "Date")));
        on("YPFL", r -> text(array(kind("ypfl"), o -> pick(o, "TypeID", "TypeName"))));
        on("HotKey", r -> {
            List<String> keys = new ArrayList<>();
            seed.getAsJsonArray("hotkey").forEach(e -> keys.add(e.getAsString()));
            return data("[" + String.join(",", keys) + "]");
        });
        on("CheckVersion", r -> {
            JsonObject v = seed.getAsJsonObject("version");
            return data(n(r.p("AppVersion")) < n(s(v, "AppVersion")) ? s(v, "Url") : "");
        });
        // the base of every image, file and page path below (the app's pref "Settrings", AppUtils.getSettings)
        on("Setting", r -> data("Settrings".equals(r.p("SettingKey")) ? base : ""));
        on("PushLink", r -> data(base + "h5/invite.html"));
        on("PushPath", r -> data(""));
        on("Goods", r -> page(r, where("goods", g -> (n(r.p("TypeID")) == -1 || s(g, "TypeID").equals(r.p("TypeID")))
                && (n(r.p("TagID")) == -1 || r.p("TagID").isEmpty() || g.getAsJsonArray("Tags").contains(new JsonPrimitive(n(r.p("TagID")))))),
                Handlers::goodsView));
        on("Search", r -> page(r, where("goods", g -> s(g, "Name").contains(r.p("KeyWord").trim())), Handlers::goodsView));
        on("GoodsDetail", r -> {
            JsonObject g = byId("goods", r.p("GoodsGuid"));
            if (g == null) return fail("商品不存在！");
            JsonObject o = pick(g, "Name", "Price", "Discount", "Video");
            o.addProperty("GoodsGuid", id(g));
            o.addProperty("MainPhoto", s(g, "Photo"));
            o.addProperty("Photos", s(g, "Photos"));
            JsonArray a = new JsonArray();
            a.add(o);
            return text(a);
        });
        on("Article", r -> {
            List<JsonObject> l = where("article", a -> n(r.p("Type")) == -1 || s(a, "Type").equals(r.p("Type")));
            l.sort(Comparator.comparing((JsonObject a) -> !a.get("IsTop").getAsBoolean()).thenComparing(a -> s(a, "Date"), Comparator.reverseOrder()));
            return page(r, l, Handlers::articleView);
        });
        on("ArticleDetail", r -> {
            JsonObject a = byId("article", r.p("ArticleGuid"));
            if (a == null) return fail("文章不存在！");
            a.addProperty("ReadNum", n(s(a, "ReadNum")) + 1);
            JsonArray arr = new JsonArray();
            arr.add(pick(a, "Title", "Date", "ReadNum", "Content", "LikeUpNum", "CollectNum", "IsTop"));
            return text(arr);
        });
    }

    // ---------------------------------------------------------------- shop

    static JsonObject addrView(JsonObject a) {
        return pick(a, "FLnkID", "Name", "TelPhone", "ProvinceCity", "Address", "IsDefault");
    }

    static void addToCart(String owner, String goods, int num) {
        JsonObject c = first("cart", o -> s(o, "Owner").equals(owner) && s(o, "GoodsGuid").equals(goods));
        if (c == null) add("cart", obj("Owner", owner, "GoodsGuid", goods, "GoodNum", num));
        else c.addProperty("GoodNum", n(s(c, "GoodNum")) + num);
    }

    static void shop() {
        on("ShoppingCart", r -> {
            String mine = id(me(r));
            return page(r, where("cart", c -> s(c, "Owner").equals(mine)), c -> {
                JsonObject o = pick(byId("goods", s(c, "GoodsGuid")), "Name", "Photo", "Price", "Discount");
                o.addProperty("FLnkID", id(c));
                o.addProperty("GoodsGuid", s(c, "GoodsGuid"));
                o.addProperty("GoodNum", n(s(c, "GoodNum")));
                return o;
            });
        });
        on("AEShoppingCart", r -> {
            String mine = id(me(r)), guid = r.p("GoodsGuid");
            JsonObject order = first("order", o -> id(o).equals(guid) && s(o, "Owner").equals(mine));
            if (order != null) { // buy again: the order's goods go back into the cart
                for (String rec : s(order, "GoodsInfo").split("\\|")) {
                    String[] f = rec.split(",");
                    if (byId("goods", f[0]) != null) addToCart(mine, f[0], n(f[4]));
                }
                return ok("操作成功！");
            }
            if (byId("goods", guid) == null) return fail("商品不存在！");
            addToCart(mine, guid, 1);
            return ok("操作成功！");
        });
        on("ShoppingCartNum", r -> {
            String mine = id(me(r));
            JsonObject c = first("cart", o -> s(o, "Owner").equals(mine) && s(o, "GoodsGuid").equals(r.p("GoodsGuid")));
            if (c == null) return fail("购物车中没有该商品！");
            if (n(r.p("GoodNum")) < 1) return fail("数量不能小于1！");
            c.addProperty("GoodNum", n(r.p("GoodNum")));
            return ok("操作成功！");
        });
        on("DelShoppingCart", r -> {
            String mine = id(me(r));
            List<String> l = ids(r.p("ShoppingCartGuids"));
            kind("cart").removeIf(c -> s(c, "Owner").equals(mine) && (l.contains(id(c)) || l.contains(s(c, "GoodsGuid"))));
            return ok("操作成功！");
        });
        on("ShoppingAddr", r -> {
            String mine = id(me(r));
            return page(r, where("addr", a -> s(a, "Owner").equals(mine)), Handlers::addrView);
        });
        on("DefaultShoppingAddr", r -> {
            String mine = id(me(r));
            return text(array(where("addr", a -> s(a, "Owner").equals(mine) && a.get("IsDefault").getAsBoolean()), Handlers::addrView));
        });
        on("AEShoppingAddr", r -> {
            String mine = id(me(r));
            if (r.p("Name").isEmpty() || r.p("TelPhone").isEmpty() || r.p("Address").isEmpty()) return fail("收货信息不完整！");
            JsonObject a = newId(r.p("FLnkID")) ? add("addr", obj("Owner", mine, "IsDefault", false))
                    : first("addr", o -> id(o).equals(r.p("FLnkID")) && s(o, "Owner").equals(mine));
            if (a == null) return fail("地址不存在！");
            for (String k : new String[]{"Name", "TelPhone", "ProvinceCity", "Address"}) a.addProperty(k, r.p(k));
            boolean def = "true".equalsIgnoreCase(r.p("IsDefault")) || "1".equals(r.p("IsDefault"))
                    || where("addr", o -> s(o, "Owner").equals(mine)).size() == 1;
            if (def) kind("addr").forEach(o -> {
                if (s(o, "Owner").equals(mine)) o.addProperty("IsDefault", o == a);
            });
            return ok("操作成功！");
        });
        on("DelShoppingAddr", r -> {
            String mine = id(me(r));
            kind("addr").removeIf(a -> s(a, "Owner").equals(mine) && id(a).equals(r.p("AddrGuid")));
            List<JsonObject> left = where("addr", a -> s(a, "Owner").equals(mine));
            if (!left.isEmpty() && left.stream().noneMatch(a -> a.get("IsDefault").getAsBoolean()))
                left.get(0).addProperty("IsDefault", true);
            return ok("操作成功！");
        });
        on("SubmitOrder", r -> {
            JsonObject u = me(r);
            String mine = id(u);
            if (first("addr", a -> id(a).equals(r.p("AddrGuid")) && s(a, "Owner").equals(mine)) == null) return fail("请选择收货地址！");
            List<String> recs = new ArrayList<>();
            int vip = n(s(seed.getAsJsonObject("member"), "VIPDiscount")), total = 0;
            for (String item : r.p("GoodsInfo").split("_")) {
                String[] f = item.split(",");
                JsonObject g = byId("goods", f[0]);
                int num = f.length > 1 ? n(f[1]) : 0;
                if (g == null || num < 1) return fail("商品信息有误！");
                int price = n(s(g, "Price")), disc = n(s(g, "Discount"));
                int act = disc > 0 && disc < 100 ? disc : 0;
                recs.add(String.join(",", id(g), s(g, "Name"), s(g, "Photo"), String.valueOf(price), String.valueOf(num),
                        String.valueOf(vip), String.valueOf(act)));
                total += Math.round(price * num * vip / 100.0 * (act > 0 ? act / 100.0 : 1));
            }
            if (recs.isEmpty()) return fail("商品信息有误！");
            String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++serial);
            JsonObject o = add("order", obj("Owner", mine, "OrderNo", no, "GoodsInfo", String.join("|", recs), "OrderState", 1,
                    "OrderDate", now(), "AddrGuid", r.p("AddrGuid"), "DeliverMode", r.p("DeliverMode"), "PayType", r.p("PayType"),
                    "Amount", total));
            JsonObject rep = ok("操作成功！");
            rep.addProperty("data", id(o));
            return rep;
        });
        on("Order", r -> {
            String mine = id(me(r));
            List<JsonObject> l = where("order", o -> s(o, "Owner").equals(mine)
                    && (n(r.p("OrderState")) == -1 || s(o, "OrderState").equals(r.p("OrderState"))));
            l.sort(Comparator.comparing((JsonObject o) -> s(o, "OrderNo")).reversed());
            return page(r, l, o -> pick(o, "FLnkID", "OrderNo", "GoodsInfo", "OrderState", "OrderDate"));
        });
        on("UpdateDelOrder", r -> {
            String mine = id(me(r));
            JsonObject o = first("order", x -> id(x).equals(r.p("OrderGuid")) && s(x, "Owner").equals(mine));
            if (o == null) return fail("订单不存在！");
            if ("1".equals(r.p("Flag"))) {
                if (n(s(o, "OrderState")) != 1) return fail("该订单不能取消！");
                o.addProperty("OrderState", 6);
            } else {
                kind("order").remove(o);
            }
            return ok("操作成功！");
        });
        on("OrderNum", r -> {
            String code = s(me(r), "MyCode");
            return data(where("order", o -> s(o, "OrderState").equals(r.p("OrderState"))
                    && s(byId("user", s(o, "Owner")), "ToCode").equals(code)).size());
        });
        // payment only answers what the pay stand-ins take; nothing here marks an order paid
        on("Payment", r -> {
            String mine = id(me(r));
            JsonObject o = first("order", x -> id(x).equals(r.p("OrderGuid")) && s(x, "Owner").equals(mine));
            if (o == null || n(s(o, "OrderState")) != 1) return fail("订单状态有误！");
            if ("1".equals(r.p("PayType"))) {
                return data(obj("appid", "", "partnerid", "", "prepayid", "prepay" + s(o, "OrderNo"),
                        "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                        "sign", "", "package", "Sign=WXPay"));
            }
            return data("out_trade_no=" + s(o, "OrderNo") + "&total_amount=" + String.format("%.2f", n(s(o, "Amount")) / 100.0)
                    + "&subject=" + s(o, "OrderNo"));
        });
        on("AECollect", r -> {
            String mine = id(me(r)), rel = r.p("RelationGuid"), type = r.p("Type");
            JsonObject target = byId("1".equals(type) ? "goods" : "article", rel);
            if (target == null) return fail("收藏对象不存在！");
            if (first("collect", c -> s(c, "Owner").equals(mine) && s(c, "RelationGuid").equals(rel)) == null) {
                add("collect", obj("Owner", mine, "RelationGuid", rel, "Type", n(type), "Date", now()));
                if (target.has("CollectNum")) target.addProperty("CollectNum", n(s(target, "CollectNum")) + 1);
            }
            return ok("操作成功！");
        });
        on("DelCollect", r -> {
            String mine = id(me(r));
            List<String> l = ids(r.p("RelationGuidStr"));
            kind("collect").removeIf(c -> s(c, "Owner").equals(mine) && (l.contains(s(c, "RelationGuid")) || l.contains(id(c))));
            return ok("操作成功！");
        });
        on("CollectState", r -> {
            String mine = id(me(r));
            return data(first("collect", c -> s(c, "Owner").equals(mine) && s(c, "RelationGuid").equals(r.p("RelationGuid"))) != null);
        });
        on("Collect", r -> {
            String mine = id(me(r));
            boolean goods = "1".equals(r.p("Type"));
            return page(r, where("collect", c -> s(c, "Owner").equals(mine) && s(c, "Type").equals(goods ? "1" : "2")
                    && byId(goods ? "goods" : "article", s(c, "RelationGuid")) != null), c -> {
                JsonObject t = byId(goods ? "goods" : "article", s(c, "RelationGuid"));
                JsonObject o = goods ? pick(t, "Name", "Photo", "Price", "Discount") : articleView(t);
                o.addProperty(goods ? "GoodsGuid" : "ArticleGuid", id(t));
                o.addProperty("FLnkID", id(c));
                o.addProperty("Date", s(c, "Date"));
                return o;
            });
        });
    }

    // ---------------------------------------------------------------- family, devices, measurements, records

    static JsonObject memberView(JsonObject m) {
        JsonObject o = pick(m, "FLnkID", "Name", "Sex", "Relation", "Birthday", "Height", "IdCard", "Telephone", "Address",
                "UserNo", "OrderID", "AYUserGuid", "AddTime");
        if (s(m, "Birthday").length() == 10) o.addProperty("Birthday", s(m, "Birthday") + "T00:00:00"); // a date-time, as the screens parse it
        if (s(m, "Height").isEmpty()) o.addProperty("Height", "-1"); // no height, as the edit screen reads it
        return o;
    }

    static int age(String birthday) {
        if (birthday.length() < 4) return 0;
        int years = Calendar.getInstance().get(Calendar.YEAR) - n(birthday.substring(0, 4));
        String md = new SimpleDateFormat("MM-dd").format(new Date());
        return birthday.length() >= 10 && birthday.substring(5, 10).compareTo(md) > 0 ? years - 1 : years;
    }

    /** A reading with the member's name, age, sex and height filled in. */
    static JsonObject readingView(JsonObject x) {
        JsonObject o = pick(x, "MeasureTime", "DeviceType", "Weight", "Impedance", "HBloodPressure", "LBloodPressure", "HeartRate",
                "XYResult", "BloodGlucose", "XTResult", "UserNo");
        JsonObject m = byId("family", s(x, "FamilyGuid"));
        o.addProperty("Name", s(m, "Name"));
        o.addProperty("Age", String.valueOf(age(s(m, "Birthday"))));
        o.addProperty("Sex", n(s(m, "Sex")));
        o.addProperty("Height", s(m, "Height"));
        return o;
    }

    static void family() {
        on("Family", r -> {
            String who = target(r);
            List<JsonObject> l = sorted("family", m -> s(m, "AYUserGuid").equals(who));
            return l.isEmpty() ? ok("获取数据成功！") : text(array(l, Handlers::memberView));
        });
        on("SingleFamily", r -> {
            JsonObject m = member(r, r.p("FLnkID"));
            return m == null ? fail("家庭成员不存在！") : data(memberView(m).toString());
        });
        on("AEFamily", r -> {
            String mine = id(me(r));
            if (r.p("Name").isEmpty()) return fail("姓名不能为空！");
            JsonObject m = newId(r.p("FLnkID"))
                    ? add("family", obj("AYUserGuid", mine, "UserNo", 0, "OrderID", where("family", x -> s(x, "AYUserGuid").equals(mine)).size() + 1))
                    : first("family", x -> id(x).equals(r.p("FLnkID")) && s(x, "AYUserGuid").equals(mine));
            if (m == null) return fail("家庭成员不存在！");
            for (String k : new String[]{"Name", "Birthday", "Telephone", "IdCard", "Address", "Height"}) m.addProperty(k, r.p(k));
            m.addProperty("Sex", n(r.p("Sex")));
            m.addProperty("Relation", n(r.p("Relation")));
            return ok("操作成功！");
        });
        on("DelFamily", r -> {
            String mine = id(me(r));
            JsonObject m = first("family", x -> id(x).equals(r.p("FLnkID")) && s(x, "AYUserGuid").equals(mine));
            if (m == null) return fail("家庭成员不存在！");
            kind("family").remove(m);
            kind("slot").removeIf(x -> s(x, "FamilyGuid").equals(id(m)));
            return ok("操作成功！");
        });
        on("AEDevice", r -> {
            String mine = id(me(r)), sn = r.p("DeviceSN");
            if (sn.isEmpty()) return fail("设备序列号不能为空！");
            if (byId("device", r.p("DeviceGuid")) == null) return fail("设备类型不存在！");
            JsonObject b = first("binddevice", x -> s(x, "DeviceSN").equals(sn));
            if (b != null && !s(b, "AYUserGuid").equals(mine)) return fail("该设备已被绑定！");
            if (b == null) add("binddevice", obj("AYUserGuid", mine, "DeviceSN", sn, "DeviceGuid", r.p("DeviceGuid")));
            else b.addProperty("DeviceGuid", r.p("DeviceGuid"));
            return ok("操作成功！");
        });
        on("DeviceManage", r -> {
            String mine = id(me(r));
            JsonArray a = new JsonArray();
            for (JsonObject b : where("binddevice", x -> s(x, "AYUserGuid").equals(mine))) {
                JsonObject dev = byId("device", s(b, "DeviceGuid"));
                JsonObject row = pick(b, "FLnkID", "DeviceSN", "DeviceGuid", "AYUserGuid", "AddTime");
                row.addProperty("DeviceName", s(dev, "DeviceName"));
                row.addProperty("BindNum", n(s(dev, "BindNum")));
                // one row per slot, bound or not: slot 0 on a one-place device, slots 1..BindNum otherwise
                int bindNum = n(s(dev, "BindNum")), firstNo = bindNum <= 1 ? 0 : 1, lastNo = bindNum <= 1 ? 0 : bindNum;
                for (int no = firstNo; no <= lastNo; no++) {
                    String slotNo = String.valueOf(no);
                    JsonObject sl = first("slot", x -> s(x, "DeviceSN").equals(s(b, "DeviceSN")) && s(x, "UserNo").equals(slotNo));
                    JsonObject o = row.deepCopy();
                    if (sl != null) {
                        o.addProperty("Name", s(byId("family", s(sl, "FamilyGuid")), "Name"));
                        o.addProperty("FamilyGuid", s(sl, "FamilyGuid"));
                    }
                    o.addProperty("UserNo", no);
                    o.addProperty("IsBind", sl == null ? 0 : 1);
                    a.add(o);
                }
            }
            return text(a);
        });
        on("AEFamilyDevice", r -> {
            String mine = id(me(r)), sn = r.p("DeviceSN");
            JsonObject b = first("binddevice", x -> s(x, "DeviceSN").equals(sn) && s(x, "AYUserGuid").equals(mine));
            if (b == null) return fail("设备未绑定！");
            JsonObject m = first("family", x -> id(x).equals(r.p("FamilyGuid")) && s(x, "AYUserGuid").equals(mine));
            if (m == null) return fail("家庭成员不存在！");
            int bindNum = n(s(byId("device", s(b, "DeviceGuid")), "BindNum"));
            if (n(r.p("UserNo")) > Math.max(1, bindNum)) return fail("号位不存在！");
            kind("slot").removeIf(x -> s(x, "DeviceSN").equals(sn)
                    && (bindNum <= 1 || s(x, "UserNo").equals(r.p("UserNo")) || s(x, "FamilyGuid").equals(id(m))));
            add("slot", obj("DeviceSN", sn, "UserNo", r.p("UserNo"), "FamilyGuid", id(m)));
            return ok("操作成功！");
        });
        on("DelDevice", r -> {
            String mine = id(me(r)), sn = r.p("DeviceSN");
            if (!kind("binddevice").removeIf(x -> s(x, "DeviceSN").equals(sn) && s(x, "AYUserGuid").equals(mine)))
                return fail("设备未绑定！");
            kind("slot").removeIf(x -> s(x, "DeviceSN").equals(sn));
            return ok("操作成功！");
        });
        // not called by the app: what a bound device (scale, blood-pressure or glucose meter) uploads
        on("DeviceUpload", r -> {
            String sn = r.p("DeviceSN");
            JsonObject b = first("binddevice", x -> s(x, "DeviceSN").equals(sn));
            if (b == null) return fail("设备未绑定！");
            JsonObject sl = first("slot", x -> s(x, "DeviceSN").equals(sn)
                    && (r.p("UserNo").isEmpty() || s(x, "UserNo").equals(r.p("UserNo")) || s(x, "UserNo").equals("0")));
            if (sl == null) return fail("该号位未绑定家庭成员！");
            int type = n(s(byId("device", s(b, "DeviceGuid")), "DeviceType"));
            JsonObject x = obj("AYUserGuid", s(b, "AYUserGuid"), "DeviceSN", sn, "UserNo", s(sl, "UserNo"), "FamilyGuid", s(sl, "FamilyGuid"),
                    "DeviceType", type, "MeasureTime", r.p("MeasureTime").isEmpty() ? now() : r.p("MeasureTime"));
            for (String k : new String[]{"Weight", "Impedance", "HBloodPressure", "LBloodPressure", "HeartRate", "BloodGlucose"})
                x.addProperty(k, r.p.getOrDefault(k, "0"));
            int hi = n(r.p("HBloodPressure")), lo = n(r.p("LBloodPressure"));
            x.addProperty("XYResult", type != 1 ? "0" : hi >= 140 || lo >= 90 ? "1" : hi < 90 || lo < 60 ? "2" : "0");
            double g = d(r.p("BloodGlucose"));
            x.addProperty("XTResult", type != 2 ? "0" : g > 6.1 ? "1" : g < 3.9 ? "2" : "0");
            add("reading", x);
            return ok("操作成功！");
        });
        on("Measure", r -> {
            String who = target(r);
            List<JsonObject> l = where("reading", x -> s(x, "AYUserGuid").equals(who) && byId("family", s(x, "FamilyGuid")) != null);
            l.sort(Comparator.comparing((JsonObject x) -> s(x, "MeasureTime")).reversed());
            Map<String, JsonObject> latest = new LinkedHashMap<>();
            for (JsonObject x : l) latest.putIfAbsent(s(x, "FamilyGuid") + "/" + s(x, "DeviceType"), x);
            JsonArray a = new JsonArray();
            int i = 0;
            for (JsonObject x : latest.values()) {
                JsonObject o = readingView(x);
                o.addProperty("OrderID", ++i);
                a.add(o);
            }
            return text(a);
        });
        on("MeasureHis", r -> {
            String who = target(r), from = r.p("StartDate"), to = r.p("EndDate");
            String end = to.length() == 10 ? to + " 23:59:59" : to;
            List<JsonObject> l = where("reading", x -> s(x, "AYUserGuid").equals(who) && s(x, "DeviceType").equals(r.p("DeviceType"))
                    // UserNo "0" (what the app sends for the scale) means any slot: the app picks the member by Name
                    && (r.p("UserNo").isEmpty() || r.p("UserNo").equals("0") || s(x, "UserNo").equals(r.p("UserNo")))
                    && s(x, "MeasureTime").compareTo(from) >= 0 && (end.isEmpty() || s(x, "MeasureTime").compareTo(end) <= 0));
            l.sort(Comparator.comparing(x -> s(x, "MeasureTime")));
            return text(array(l, Handlers::readingView));
        });
        on("MedicationRecord", r -> {
            if (member(r, r.p("FamilyGuid")) == null) return fail("家庭成员不存在！");
            return page(r, where("medication", x -> s(x, "FamilyGuid").equals(r.p("FamilyGuid"))), x -> {
                JsonObject o = pick(x, "FLnkID", "YYDate", "YYNum");
                o.addProperty("DrugName", dictName(s(x, "YPFLID"), s(x, "YPID")));
                return o;
            });
        });
        on("AEMedicationRecord", r -> {
            if (member(r, r.p("FamilyGuid")) == null) return fail("家庭成员不存在！");
            if (dictName(r.p("YPFLID"), r.p("YPID")).isEmpty()) return fail("请选择药品！");
            if (d(r.p("YYNum")) <= 0) return fail("请填写用药剂量！");
            add("medication", obj("FamilyGuid", r.p("FamilyGuid"), "YPFLID", r.p("YPFLID"), "YPID", r.p("YPID"),
                    "YYNum", d(r.p("YYNum")), "YYDate", r.p("YYDate")));
            return ok("操作成功！");
        });
        on("DelMedicationRecord", r -> {
            JsonObject x = byId("medication", r.p("RecordGuid"));
            if (x == null || member(r, s(x, "FamilyGuid")) == null) return fail("记录不存在！");
            kind("medication").remove(x);
            return ok("操作成功！");
        });
        // multipart: a check-up report with its photos TJPhotos0..n
        on("AEReport", r -> {
            JsonObject m = member(r, r.p("FamilyGuid"));
            if (m == null) return fail("家庭成员不存在！");
            JsonArray photos = new JsonArray();
            for (String f : r.files.keySet()) photos.add(saveFile(r, f));
            if (photos.size() == 0) return fail("请上传报告照片！");
            add("report", obj("FamilyGuid", id(m), "Name", s(m, "Name"), "Date", r.p("Date").length() == 10 ? r.p("Date") + "T00:00:00" : r.p("Date"), "TJPhotos", photos.toString()));
            return ok("操作成功！");
        });
        on("Report", r -> {
            if (member(r, r.p("FamilyGuid")) == null) return fail("家庭成员不存在！");
            return page(r, where("report", x -> s(x, "FamilyGuid").equals(r.p("FamilyGuid"))), x -> pick(x, "FLnkID", "Name", "Date", "TJPhotos"));
        });
        on("DelReport", r -> {
            JsonObject x = byId("report", r.p("ReportGuid"));
            if (x == null || member(r, s(x, "FamilyGuid")) == null) return fail("报告不存在！");
            kind("report").remove(x);
            return ok("操作成功！");
        });
        on("PastCaseHis", r -> {
            if (member(r, r.p("FamilyGuid")) == null) return fail("家庭成员不存在！");
            JsonObject x = first("pastcase", o -> s(o, "FamilyGuid").equals(r.p("FamilyGuid")));
            return x == null ? fail("暂无数据") : data(x);
        });
        on("AEPastCaseHis", r -> {
            JsonObject m = member(r, r.p("FamilyGuid"));
            if (m == null) return fail("家庭成员不存在！");
            JsonObject x = first("pastcase", o -> s(o, "FamilyGuid").equals(id(m)));
            if (x == null) x = add("pastcase", obj("FamilyGuid", id(m), "AYUserGuid", s(m, "AYUserGuid")));
            for (String k : new String[]{"YWGMS", "BLS", "CJQK", "JWBS", "QTJB", "JBZZ"}) x.addProperty(k, r.p(k));
            x.addProperty("UpdateTime", now());
            return ok("操作成功！");
        });
    }

    // ---------------------------------------------------------------- doctors, patients, groups, messages

    static JsonObject doctorView(JsonObject d) {
        JsonObject o = pick(d, "FLnkID", "NickName", "PhotoUrl", "YSZX", "YSJS");
        o.addProperty("KSName", dictName("YSXX_KS", s(d, "ZYKS")));
        o.addProperty("ZCName", dictName("YSXX_ZC", s(d, "ZYCH")));
        o.addProperty("YYName", dictName("YSXX_YY", s(d, "HospitalID")));
        return o;
    }

    static JsonObject patientView(String doctor, String patient) {
        JsonObject u = byId("user", patient);
        JsonObject o = pick(u, "NickName", "PhotoUrl", "MobileNo");
        o.addProperty("FLnkID", patient);
        o.addProperty("AYUserGuid", patient);
        o.addProperty("HZMark", mark(doctor, patient));
        return o;
    }

    static List<String> patientsOf(String doctor) {
        return where("binddoctor", b -> s(b, "DoctorGuid").equals(doctor)).stream().map(b -> s(b, "PatientGuid")).collect(Collectors.toList());
    }

    static JsonObject groupOf(BackendServer.Req r, String guid) {
        String mine = id(me(r));
        return first("group", g -> id(g).equals(guid) && s(g, "DoctorGuid").equals(mine));
    }

    static void doctor() {
        on("FindDoctor", r -> text(array(where("user", u -> n(s(u, "RegID")) == 2 && s(u, "MobileNo").equals(r.p("MobileNo").trim())),
                Handlers::doctorView)));
        on("AEBindDoctor", r -> {
            String mine = id(me(r));
            if ("2".equals(r.p("Flag"))) {
                kind("binddoctor").removeIf(b -> s(b, "PatientGuid").equals(mine)
                        && (id(b).equals(r.p("AYBGuid")) || s(b, "DoctorGuid").equals(r.p("YSGuid"))));
                return ok("操作成功！");
            }
            JsonObject d = byId("user", r.p("YSGuid"));
            if (d == null || n(s(d, "RegID")) != 2) return fail("该医生不存在");
            if (first("binddoctor", b -> s(b, "PatientGuid").equals(mine) && s(b, "DoctorGuid").equals(id(d))) != null)
                return fail("已绑定该医生！");
            add("binddoctor", obj("PatientGuid", mine, "DoctorGuid", id(d)));
            return ok("操作成功！");
        });
        on("BindDoctor", r -> {
            String mine = id(me(r));
            return text(array(where("binddoctor", b -> s(b, "PatientGuid").equals(mine)), b -> {
                JsonObject o = doctorView(byId("user", s(b, "DoctorGuid")));
                o.addProperty("AYBGuid", id(b));
                return o;
            }));
        });
        on("DoctorUser", r -> {
            String mine = id(me(r));
            JsonArray a = new JsonArray();
            for (String p : patientsOf(mine)) a.add(patientView(mine, p));
            return text(a);
        });
        on("BindUserData", r -> {
            String mine = id(me(r));
            return page(r, where("user", u -> patientsOf(mine).contains(id(u))), u -> patientView(mine, id(u)));
        });
        on("BindUserNum", r -> data(patientsOf(id(me(r))).size()));
        on("UpdateUserMark", r -> {
            String mine = id(me(r)), p = r.p("UserGuid");
            if (!patientsOf(mine).contains(p)) return fail("该用户未绑定！");
            kind("mark").removeIf(o -> s(o, "DoctorGuid").equals(mine) && s(o, "UserGuid").equals(p));
            add("mark", obj("DoctorGuid", mine, "UserGuid", p, "Mark", r.p("Mark")));
            return ok("操作成功！");
        });
        on("DoctorUserGroup", r -> {
            String mine = id(me(r));
            return page(r, where("group", g -> s(g, "DoctorGuid").equals(mine)), g -> pick(g, "FLnkID", "Name"));
        });
        on("ADDoctorUserGroup", r -> {
            String mine = id(me(r));
            if ("2".equals(r.p("Flag"))) {
                kind("group").removeIf(g -> id(g).equals(r.p("FLnkID")) && s(g, "DoctorGuid").equals(mine));
                return ok("操作成功！");
            }
            if (r.p("Name").trim().isEmpty()) return fail("分组名不能为空");
            JsonObject g = newId(r.p("FLnkID")) ? add("group", obj("DoctorGuid", mine, "Members", "")) : groupOf(r, r.p("FLnkID"));
            if (g == null) return fail("分组不存在！");
            g.addProperty("Name", r.p("Name").trim());
            return ok("操作成功！");
        });
        on("ChooseGroupUser", r -> {
            JsonObject g = groupOf(r, r.p("DUGGuid"));
            if (g == null) return fail("分组不存在！");
            List<String> mine = patientsOf(id(r.user));
            g.addProperty("Members", ids(r.p("FLnkIDStr")).stream().filter(mine::contains).distinct().collect(Collectors.joining("_")));
            return ok("操作成功！");
        });
        on("GroupUser", r -> {
            JsonObject g = groupOf(r, r.p("DUGGuid"));
            if (g == null) return fail("分组不存在！");
            List<JsonObject> l = new ArrayList<>();
            for (String p : ids(s(g, "Members"))) l.add(patientView(id(r.user), p));
            return page(r, l, o -> pick(o, "AYUserGuid", "NickName", "HZMark", "PhotoUrl"));
        });
        on("SendMessage", r -> {
            String mine = id(me(r));
            if (r.p("Content").trim().isEmpty()) return fail("输入内容不能为空");
            List<String> to = ids(r.p("ToGuids"));
            if (to.isEmpty() || to.stream().anyMatch(t -> byId("user", t) == null)) return fail("接收人不存在！");
            for (String t : to)
                add("message", obj("SendGuid", mine, "ToGuid", t, "Type", n(r.p("type")) == 0 ? 1 : n(r.p("type")),
                        "Content", r.p("Content"), "Date", now(), "IsRead", false));
            return ok("操作成功！");
        });
        // The unread messages the other side sent, whatever Type ("true" patient, "false" doctor): both chat
        // screens poll every 5 s, store each message addressed to them and then mark it read (UpdateMessage?)
        on("Message", r -> {
            String mine = id(me(r)), other = r.p("SendGuid");
            return text(array(where("message", m -> s(m, "SendGuid").equals(other) && s(m, "ToGuid").equals(mine) && !m.get("IsRead").getAsBoolean()),
                    m -> pick(m, "FLnkID", "SendGuid", "ToGuid", "Type", "Content", "Date")));
        });
        on("UpdateMessage", r -> {
            String mine = id(me(r));
            List<String> l = ids(r.p("FLnkIDStr"));
            kind("message").forEach(m -> {
                if (l.contains(id(m)) && s(m, "ToGuid").equals(mine)) m.addProperty("IsRead", true);
            });
            return ok("操作成功！");
        });
        on("MessageList", r -> {
            String mine = id(me(r));
            Map<String, JsonObject> last = new LinkedHashMap<>();
            List<JsonObject> l = where("message", m -> s(m, "SendGuid").equals(mine) || s(m, "ToGuid").equals(mine));
            l.sort(Comparator.comparing((JsonObject m) -> s(m, "Date")).reversed());
            for (JsonObject m : l) last.putIfAbsent(s(m, "SendGuid").equals(mine) ? s(m, "ToGuid") : s(m, "SendGuid"), m);
            List<JsonObject> rows = new ArrayList<>();
            last.forEach((other, m) -> {
                JsonObject o = patientView(mine, other);
                o.addProperty("MessageGuid", id(m));
                o.addProperty("Content", s(m, "Content"));
                o.addProperty("Date", s(m, "Date"));
                o.addProperty("Type", n(s(m, "Type")));
                o.addProperty("IsRead", first("message", x -> s(x, "SendGuid").equals(other) && s(x, "ToGuid").equals(mine)
                        && !x.get("IsRead").getAsBoolean()) == null);
                rows.add(o);
            });
            return page(r, rows, o -> o);
        });
        on("InviteUserNum", r -> {
            String code = s(me(r), "MyCode");
            return data(where("user", u -> s(u, "ToCode").equals(code) && s(u, "RegID").equals(r.p("RegID"))).size());
        });
        on("InviteUserData", r -> {
            String mine = id(me(r)), code = s(r.user, "MyCode");
            return page(r, where("user", u -> s(u, "ToCode").equals(code) && s(u, "RegID").equals(r.p("RegID"))), u -> patientView(mine, id(u)));
        });
    }

    // ---------------------------------------------------------------- income, withdrawals, bank cards

    /** Commission lines: completed orders (state 7) of the users this user invited or, for a doctor, is bound to. */
    static List<JsonObject> commissions(JsonObject u) {
        String code = s(u, "MyCode");
        List<String> patients = patientsOf(id(u));
        int rate = n(s(seed.getAsJsonObject("settings"), "CommissionRate"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : where("order", o -> n(s(o, "OrderState")) == 7)) {
            JsonObject buyer = byId("user", s(o, "Owner"));
            if (buyer == null || !(s(buyer, "ToCode").equals(code) || patients.contains(id(buyer)))) continue;
            l.add(obj("NickName", s(buyer, "NickName"), "PhotoUrl", s(buyer, "PhotoUrl"), "Date", s(o, "OrderDate"),
                    "OrderNo", s(o, "OrderNo"), "Flag", 1, "YJAmount", n(s(o, "Amount")) * rate / 100));
        }
        return l;
    }

    static int balance(JsonObject u) {
        int in = n(s(u, "Income")) + commissions(u).stream().mapToInt(o -> n(s(o, "YJAmount"))).sum();
        return in - where("cash", c -> s(c, "Owner").equals(id(u))).stream().mapToInt(c -> n(s(c, "TXAmount"))).sum();
    }

    static Predicate<JsonObject> month(BackendServer.Req r) {
        String m = r.p("ChooseDate").replace("年", "-").replace("月", "");
        return o -> m.length() < 7 || s(o, "Date").startsWith(m.substring(0, 7));
    }

    static void money() {
        on("DoctorIncome", r -> data(balance(me(r))));
        on("TGYIncome", r -> data(balance(me(r))));
        on("DoctorIncomeDeatil", r -> page(r, commissions(me(r)).stream().filter(month(r)).collect(Collectors.toList()), o -> o));
        on("TGYIncomeDeatil", r -> page(r, commissions(me(r)).stream().filter(month(r)).collect(Collectors.toList()), o -> o));
        on("AECashRecord", r -> {
            JsonObject u = me(r);
            int fen = (int) Math.round(d(r.p("TXAmount")) * 100);
            if (fen <= 0) return fail("请输入提现金额！");
            if (first("bank", b -> id(b).equals(r.p("RelationGuid")) && s(b, "Owner").equals(id(u))) == null) return fail("绑定银行卡不能为空");
            if (fen > balance(u)) return fail("余额不足！");
            add("cash", obj("Owner", id(u), "TXAmount", fen, "RelationGuid", r.p("RelationGuid"), "RelationType", r.p("RelationType"),
                    "State", 1, "Date", now()));
            return ok("提现成功！");
        });
        on("DoctorCashRecord", r -> {
            String mine = id(me(r));
            List<JsonObject> l = where("cash", c -> s(c, "Owner").equals(mine));
            l.sort(Comparator.comparing((JsonObject c) -> s(c, "Date")).reversed());
            return page(r, l.stream().filter(month(r)).collect(Collectors.toList()), c -> pick(c, "Date", "State", "TXAmount"));
        });
        on("BindBank", r -> {
            String mine = id(me(r));
            return page(r, where("bank", b -> s(b, "Owner").equals(mine)), b -> pick(b, "FLnkID", "Cardholder", "BankCardNumber", "BankName"));
        });
        on("AEBindBank", r -> {
            String mine = id(me(r));
            if (r.p("Cardholder").isEmpty() || r.p("BankCardNumber").isEmpty() || r.p("BankName").isEmpty()) return fail("银行卡信息不完整！");
            JsonObject b = newId(r.p("FLnkID")) ? add("bank", obj("Owner", mine))
                    : first("bank", x -> id(x).equals(r.p("FLnkID")) && s(x, "Owner").equals(mine));
            if (b == null) return fail("银行卡不存在！");
            for (String k : new String[]{"Cardholder", "BankCardNumber", "BankName"}) b.addProperty(k, r.p(k));
            return ok("操作成功！");
        });
        on("DelBindBank", r -> {
            String mine = id(me(r));
            kind("bank").removeIf(b -> id(b).equals(r.p("BindBankGuid")) && s(b, "Owner").equals(mine));
            return ok("操作成功！");
        });
    }

    // ---------------------------------------------------------------- body-composition API (third party)

    static JsonObject entry(String name, double num, String unit, double lo, double hi, String desc) {
        String level = num < lo ? "偏低" : num > hi ? "偏高" : "健康";
        JsonArray stand = new JsonArray();
        stand.add(Math.round(lo * 10) / 10.0);
        stand.add(Math.round(hi * 10) / 10.0);
        return obj("name", name, "num", Math.round(num * 10) / 10.0, "unit", unit, "level", level, "levelStand", stand,
                "description", desc, "tips", name + level, "definition", desc);
    }

    /**
     * Body composition from weight (kg), height (cm), age, sex (0 male, 1 female, as the app sends
     * Sex - 1) and impedance (ohm): fat-free mass by the Deurenberg (1991) BIA equation
     * FFM = 0.340 H²/Z + 15.34 H(m) + 0.273 W - 0.127 age + 4.56 S - 12.44, or without impedance the
     * Deurenberg BMI equation BF% = 1.2 BMI + 0.23 age - 10.8 S - 5.4; water 73% of FFM; basal
     * metabolism by Katch-McArdle, 370 + 21.6 FFM.
     */
    static void body() {
        on("getStandardBodyData", r -> {
            double w = d(r.p("weightKg")), h = d(r.p("height")), z = d(r.p("impedance"));
            int age = n(r.p("age")), male = n(r.p("sex")) == 0 ? 1 : 0;
            if (w <= 0 || h <= 0) return obj("status", false, "code", 400, "msg", "参数错误", "obj", new JsonArray());
            double m = h / 100, bmi = w / (m * m);
            double ffm = z > 0 ? 0.340 * h * h / z + 15.34 * m + 0.273 * w - 0.127 * age + 4.56 * male - 12.44
                    : w * (1 - (1.2 * bmi + 0.23 * age - 10.8 * male - 5.4) / 100);
            ffm = Math.max(0.3 * w, Math.min(0.97 * w, ffm));
            double fat = (w - ffm) / w * 100;
            JsonArray a = new JsonArray();
            a.add(entry("体重", w, "kg", 18.5 * m * m, 24 * m * m, "标准体重范围 " + Math.round(18.5 * m * m) + "-" + Math.round(24 * m * m) + "kg"));
            a.add(entry("BMI", bmi, "", 18.5, 24, "体重(kg)除以身高(m)的平方"));
            a.add(entry("体脂率", fat, "%", male == 1 ? 10 : 20, male == 1 ? 20 : 30, "脂肪占体重的比例"));
            a.add(entry("去脂体重", ffm, "kg", 0, 9999, "体重减去脂肪的重量"));
            a.add(entry("水分率", 0.73 * ffm / w * 100, "%", male == 1 ? 55 : 45, male == 1 ? 65 : 60, "体内水分占体重的比例"));
            a.add(entry("肌肉量", ffm * 0.94, "kg", male == 1 ? 0.7 * w - 15 : 0.6 * w - 10, 9999, "去脂体重减去骨量"));
            a.add(entry("基础代谢", 370 + 21.6 * ffm, "kcal", male == 1 ? 1400 : 1100, 9999, "静息状态下每日消耗的能量"));
            return obj("status", true, "code", 200, "msg", "成功", "obj", a);
        });
    }
}
