/*
 * The endpoints of the stand-in for the shop's API server and upgrade check (see ShopServer), which
 * can't be had here: each works on ShopServer.db. Field names and status numbers follow what the app
 * reads; all values are strings, money as "12.50", times as unix seconds ("create_time") except where
 * the app shows them as given (message times, "yyyy-MM-dd HH:mm"). Goods order status: 0 待支付,
 * 1 待接单, 2 待配送, 3 待收货, 4 待评价, 5 已完成, 6 申请取消订单中, 7 已取消. Hotel order status:
 * 0 待接单, 1 待支付, 2 待服务, 3 待评价, 4 已完成, 5 申请取消订单中, 6 已取消, 7 已拒绝.
 */
package shop;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

final class ShopApi {
    private static final int PAGE = 10;
    private static final double DEF_LNG = 117.159644, DEF_LAT = 39.098411;

    private interface Route {
        Object[] call(Map<String, String> f);
    }

    /** A refused request, answered with flag "error", its message and data. */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final Object data;

        Fail(String message, Object data) {
            super(message, null, false, false);
            this.data = data;
        }
    }

    private final ShopServer server;
    private final JSONObject db;
    private final Map<String, Route> routes = new HashMap<>();
    private final Random random = new Random();
    private int serial;

    ShopApi(ShopServer server) {
        this.server = server;
        this.db = server.db;
        on("Upgrade/upgrade", f -> ok("获取成功", pick(db.getJSONObject("upgrade"), "version", "is_force", "url", "content")));
        on("RegisterLog/sendVerify", this::sendVerify);
        on("RegisterLog/register", this::register);
        on("RegisterLog/Login", this::login);
        on("RegisterLog/resetPassword", this::resetPassword);
        on("RegisterLog/threeLogin", this::threeLogin);
        on("Merchant/index", this::index);
        on("Merchant/hotelList", f -> ok("获取成功", paged(shops(where("merchants", "type", "2"), arg(f, "order_type"), f), f, "暂无酒店")));
        on("Merchant/merchantTypePage", this::merchantTypePage);
        on("Merchant/merchantInfo", this::merchantInfo);
        on("Merchant/merchantGoodsList", this::merchantGoodsList);
        on("Merchant/merchantGoodsInfo", this::merchantGoodsInfo);
        on("Merchant/hotelInfo", this::hotelInfo);
        on("Merchant/hotelCommentList", this::hotelCommentList);
        on("Collection/collectionList", this::collectionList);
        on("Collection/addCollection", this::addCollection);
        on("Collection/deleteCollection", this::deleteCollection);
        on("Address/addressList", this::addressList);
        on("Address/getOneAddress", this::getOneAddress);
        on("Address/addAddress", f -> saveAddress(f, null));
        on("Address/modifyAddress", f -> saveAddress(f, need(f, "address_id", "地址不存在")));
        on("Address/deleteAddress", this::deleteAddress);
        on("Address/getAddressLibrary", f -> ok("获取成功", list(where("regions", "parent_id",
                arg(f, "parent_id").isEmpty() ? "1" : arg(f, "parent_id")), "region_id", "region_name")));
        on("Address/streetList", f -> ok("获取成功", list(where("streets", "region_id",
                need(f, "region_id", "请选择所在区域")), "street_id", "street_name")));
        on("Coupon/couponList", this::couponList);
        on("Coupon/exchangeCoupon", this::exchangeCoupon);
        on("Article/userRegAgr", f -> ok("获取成功", pick(article("user_reg_agr"), "title", "content")));
        on("Article/aboutUs", f -> ok("获取成功", pick(article("about_us"), "title", "company_name", "copyright", "content")));
        on("Article/serviceLine", f -> ok("获取成功", pick(article("service_line"),
                "service_line", "hours", "service_email", "email_address", "postcodes", "email_account")));
        on("Article/withdrawExplain", f -> ok("获取成功", pick(article("withdraw_explain"), "title", "content")));
        on("Article/pushInfo", this::pushInfo);
        on("Feedback/addFeedback", this::addFeedback);
        on("Message/messageIndex", this::messageIndex);
        on("Message/messageList", this::messageList);
        on("Message/messageInfo", this::messageInfo);
        on("Member/memberCenter", f -> ok("获取成功", userInfo(user(f))));
        on("Member/balancePayments", f -> ok("获取成功", list(newest(where("balance_records", "m_id",
                s(user(f), "m_id")), "record_id"), "record_id", "title", "content", "money", "symbol", "create_time")));
        on("Order/orderList", this::orderList);
        on("Order/orderInfo", this::orderInfo);
        on("Order/hOrderInfo", this::hOrderInfo);
        on("Order/addOrder", this::addOrder);
        on("Order/hAddOrder", this::hAddOrder);
        on("Order/findStatus", f -> payStatus(f, "1"));
        on("Order/hFindStatus", f -> payStatus(f, "2"));
        on("Order/balancePay", f -> balancePay(f, "1"));
        on("Order/hBalancePay", f -> balancePay(f, "2"));
        on("Order/cancelOrder", f -> cancel(f, "1"));
        on("Order/hCancelOrder", f -> cancel(f, "2"));
        on("Order/confirmOrder", this::confirmOrder);
        on("Order/commentOrder", f -> comment(f, "1"));
        on("Order/hCommentOrder", f -> comment(f, "2"));
        on("Order/deliveryLocation", this::deliveryLocation);
    }

    private void on(String name, Route r) {
        routes.put(name.toLowerCase(Locale.ROOT), r);
    }

    /** The JSON answer to "Module/method" (matched ignoring case) with these form fields. */
    String answer(String name, Map<String, String> f) {
        Route r = routes.get(name.toLowerCase(Locale.ROOT));
        Object[] res;
        if (r == null) {
            System.err.println("[shop] no such endpoint: " + name);
            res = new Object[]{false, "接口不存在: " + name, ""};
        } else {
            try {
                res = r.call(f);
            } catch (Fail e) {
                res = new Object[]{false, e.getMessage(), e.data};
            } catch (RuntimeException e) {
                e.printStackTrace();
                res = new Object[]{false, "服务器错误", ""};
            }
        }
        return ShopServer.json(obj("flag", (Boolean) res[0] ? "success" : "error", "message", res[1],
                "data", res[2] == null ? "" : res[2]));
    }

    // ---------------------------------------------------------------- helpers

    private static Object[] ok(String message, Object data) {
        return new Object[]{true, message, data};
    }

    private static void check(boolean condition, String message) {
        if (!condition) {
            throw new Fail(message, "");
        }
    }

    static String s(JSONObject o, String key) {
        String v = o == null ? null : o.getString(key);
        return v == null ? "" : v;
    }

    private static String arg(Map<String, String> f, String key) {
        String v = f.get(key);
        return v == null ? "" : v.trim();
    }

    private static String need(Map<String, String> f, String key, String message) {
        String v = arg(f, key);
        check(!v.isEmpty(), message);
        return v;
    }

    private static double num(JSONObject o, String key) {
        try {
            return Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static BigDecimal dec(String v) {
        return new BigDecimal(v.isEmpty() ? "0" : v);
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static String timeText(String unixSeconds) {
        return unixSeconds.isEmpty() ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(unixSeconds) * 1000));
    }

    /** A new object from key, value pairs. */
    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    /** A new object holding these keys of o, each a string ("" when missing). */
    private static JSONObject pick(JSONObject o, String... keys) {
        JSONObject r = new JSONObject(true);
        for (String k : keys) {
            r.put(k, s(o, k));
        }
        return r;
    }

    private static JSONArray list(List<JSONObject> rows, String... keys) {
        JSONArray a = new JSONArray();
        for (JSONObject o : rows) {
            a.add(pick(o, keys));
        }
        return a;
    }

    private JSONArray table(String name) {
        JSONArray a = db.getJSONArray(name);
        if (a == null) {
            db.put(name, a = new JSONArray());
        }
        return a;
    }

    private List<JSONObject> where(String table, String key, String value) {
        List<JSONObject> r = new ArrayList<>();
        for (Object o : table(table)) {
            if (key == null || value.equals(s((JSONObject) o, key))) {
                r.add((JSONObject) o);
            }
        }
        return r;
    }

    JSONObject find(String table, String key, String value) {
        List<JSONObject> r = where(table, key, value == null ? "" : value);
        return r.isEmpty() || value == null || value.isEmpty() ? null : r.get(0);
    }

    private String nextId(String table, String key) {
        long max = 0;
        for (JSONObject o : where(table, null, null)) {
            max = Math.max(max, (long) num(o, key));
        }
        return String.valueOf(max + 1);
    }

    private JSONObject insert(String table, JSONObject row) {
        table(table).add(row);
        return row;
    }

    /** Rows newest first: by create_time, then by the numeric id. */
    private static List<JSONObject> newest(List<JSONObject> rows, String idKey) {
        rows.sort(Comparator.<JSONObject>comparingDouble(o -> -num(o, "create_time")).thenComparingDouble(o -> -num(o, idKey)));
        return rows;
    }

    /** Page p (from 1) of the rows, PAGE a page; an empty page is a failure, which ends paging. */
    private static JSONArray page(List<?> rows, String p, String none) {
        int n = 1;
        try {
            n = Math.max(1, Integer.parseInt(p));
        } catch (NumberFormatException e) {
            // first page
        }
        int from = (n - 1) * PAGE;
        if (from >= rows.size()) {
            throw new Fail(n == 1 ? none : "没有更多了", new JSONArray());
        }
        return new JSONArray(new ArrayList<Object>(rows.subList(from, Math.min(rows.size(), from + PAGE))));
    }

    /** All rows, or page p of them when the request has p. */
    private static Object paged(List<JSONObject> rows, Map<String, String> f, String none) {
        return f.containsKey("p") ? page(rows, f.get("p"), none) : new JSONArray(new ArrayList<Object>(rows));
    }

    private JSONObject user(Map<String, String> f) {
        JSONObject m = find("members", "m_id", need(f, "m_id", "请先登录"));
        check(m != null, "用户不存在，请重新登录");
        return m;
    }

    private JSONObject merchant(Map<String, String> f, String type, String missing) {
        JSONObject m = find("merchants", "merchant_id", arg(f, "merchant_id"));
        check(m != null && (type == null || type.equals(s(m, "type"))), missing);
        return m;
    }

    private String collected(Map<String, String> f, JSONObject m) {
        for (JSONObject c : where("collections", "m_id", arg(f, "m_id"))) {
            if (s(c, "merchant_id").equals(s(m, "merchant_id"))) {
                return "1";
            }
        }
        return "0";
    }

    private JSONObject article(String key) {
        return db.getJSONObject("articles").getJSONObject(key);
    }

    // ---------------------------------------------------------------- accounts

    private JSONObject userInfo(JSONObject m) {
        JSONObject u = pick(m, "m_id", "account", "nickname", "head_pic", "balance");
        u.put("mobile", s(m, "account"));
        return u;
    }

    private Object[] sendVerify(Map<String, String> f) {
        String account = need(f, "account", "请输入手机号");
        check(account.matches("1\\d{10}"), "手机号格式不正确");
        String type = arg(f, "type");
        boolean known = find("members", "account", account) != null;
        check(!known || !(type.equals("1") || type.equals("activate")), "该手机号已注册");
        check(known || !type.equals("2"), "该手机号尚未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        server.codes.put(account, code);
        // The code is kept only in server.codes and printed to standard output here; no text
        // message reaches the phone, unlike a real SMS verification endpoint, which sends the code
        // to the number.
        System.out.println("[shop] 短信验证码 " + account + ": " + code);
        return ok("验证码已发送", "");
    }

    /** Takes the code issued for this phone, once. */
    private void useCode(String account, Map<String, String> f) {
        String code = server.codes.get(account);
        check(code != null, "请先获取验证码");
        check(code.equals(need(f, "verify", "请输入验证码")), "验证码错误");
        server.codes.remove(account);
    }

    private Object[] register(Map<String, String> f) {
        String account = need(f, "account", "请输入手机号");
        String password = need(f, "password", "请输入密码");
        check(find("members", "account", account) == null, "该手机号已注册");
        check(password.length() >= 6, "密码不能少于6位");
        useCode(account, f);
        return ok("注册成功", userInfo(newMember(account, password, "用户" + account.substring(7), "")));
    }

    private JSONObject newMember(String account, String password, String nickname, String openid) {
        return insert("members", obj("m_id", nextId("members", "m_id"), "account", account, "password", password,
                "nickname", nickname, "head_pic", ShopServer.UPLOADS + "head_default.png", "balance", "0.00",
                "openid", openid, "create_time", now()));
    }

    private Object[] login(Map<String, String> f) {
        JSONObject m = find("members", "account", need(f, "account", "请输入手机号"));
        check(m != null, "该手机号尚未注册");
        check(!s(m, "password").isEmpty() && s(m, "password").equals(arg(f, "password")), "账号或密码错误");
        return ok("登录成功", userInfo(m));
    }

    private Object[] resetPassword(Map<String, String> f) {
        String account = need(f, "account", "请输入手机号");
        String password = need(f, "password", "请输入新密码");
        JSONObject m = find("members", "account", account);
        check(m != null, "该手机号尚未注册");
        check(password.length() >= 6, "密码不能少于6位");
        useCode(account, f);
        m.put("password", password);
        return ok("密码重置成功", "");
    }

    /** Multipart openid, nickname and an optional head_pic file; creates the account on first use. */
    private Object[] threeLogin(Map<String, String> f) {
        String openid = need(f, "openid", "第三方登录失败");
        JSONObject m = find("members", "openid", openid);
        if (m == null) {
            m = newMember("", "", arg(f, "nickname").isEmpty() ? "第三方用户" : arg(f, "nickname"), openid);
            if (arg(f, "_files").contains("head_pic")) {
                m.put("head_pic", ShopServer.UPLOADS + "head_" + m.getString("m_id") + ".png");
            }
        }
        return ok("登录成功", userInfo(m));
    }

    // ---------------------------------------------------------------- merchants and hotels

    private static double[] at(Map<String, String> f) {
        try {
            return new double[]{Double.parseDouble(arg(f, "lng")), Double.parseDouble(arg(f, "lat"))};
        } catch (NumberFormatException e) {
            return new double[]{DEF_LNG, DEF_LAT};
        }
    }

    /** A merchant as the lists show it, with its distance in metres from the request's lng/lat. */
    private static JSONObject shopRow(JSONObject m, double[] at) {
        JSONObject r = pick(m, "merchant_id", "type", "merchant_type_id", "shop_name", "head_pic", "comment_score",
                "comment_del_time", "lowest_price", "delivery_fee", "sales", "status", "shop_address", "lat", "lng");
        double la1 = Math.toRadians(at[1]), la2 = Math.toRadians(num(m, "lat"));
        double dlo = Math.toRadians(num(m, "lng") - at[0]);
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dlo / 2), 2);
        r.put("distance", String.valueOf(Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)))));
        return r;
    }

    /** Order codes: 2 = by sales, 3 = by distance, else default (open ones first, then nearest). */
    private static List<JSONObject> shops(List<JSONObject> merchants, String order, Map<String, String> f) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : merchants) {
            rows.add(shopRow(m, at(f)));
        }
        Comparator<JSONObject> near = Comparator.comparingDouble(r -> num(r, "distance"));
        if (order.equals("2")) {
            rows.sort(Comparator.<JSONObject>comparingDouble(r -> -num(r, "sales")).thenComparing(near));
        } else if (order.equals("3")) {
            rows.sort(near);
        } else {
            rows.sort(Comparator.<JSONObject>comparingInt(r -> s(r, "status").equals("1") ? 0 : 1).thenComparing(near));
        }
        return rows;
    }

    private Object[] index(Map<String, String> f) {
        JSONObject d = obj("advert", list(where("adverts", null, null), "ad_id", "ad_pic", "type", "parameter"),
                "merchant_type_list", list(where("categories", null, null),
                        "merchant_type_id", "merchant_type_name", "merchant_type_pic", "type"),
                "merchant_list", shops(where("merchants", null, null), "1", f));
        JSONArray ads = list(where("page_adverts", null, null), "pic", "type", "parameter", "merchant_id", "end_time");
        for (Object o : ads) {
            JSONObject ad = (JSONObject) o;
            JSONObject m = find("merchants", "merchant_id", s(ad, "merchant_id"));
            if (s(ad, "type").equals("3") && m != null) {
                ad.put("end_time", s(m, "end_time"));   // goods adverts carry the shop's closing time "HH:mm"
            }
        }
        d.put("page_advert_list", ads);
        return ok("获取成功", d);
    }

    private Object[] merchantTypePage(Map<String, String> f) {
        String type = need(f, "merchant_type_id", "分类不存在");
        check(find("categories", "merchant_type_id", type) != null, "分类不存在");
        return ok("获取成功", paged(shops(where("merchants", "merchant_type_id", type), arg(f, "sort_order"), f), f, "暂无商家"));
    }

    private Object[] merchantInfo(Map<String, String> f) {
        JSONObject m = merchant(f, null, "商家不存在");
        JSONObject d = pick(m, "merchant_id", "type", "shop_name", "head_pic", "comment_score", "comment_del_time",
                "start_time", "end_time", "lowest_price", "delivery_fee", "sales", "status", "shop_address",
                "service_telephone", "lat", "lng", "introduce");
        d.put("is_collection", collected(f, m));
        return ok("获取成功", d);
    }

    /** The menu grouped in menu order; its failure (no goods) still carries goods_list. */
    private Object[] merchantGoodsList(Map<String, String> f) {
        JSONObject m = find("merchants", "merchant_id", arg(f, "merchant_id"));
        JSONObject d = pick(m, "merchant_id", "shop_name", "status", "start_time", "end_time", "lowest_price", "delivery_fee");
        d.put("is_collection", m == null ? "0" : collected(f, m));
        JSONArray types = new JSONArray(), goods = new JSONArray();
        d.put("goods_type_list", types);
        d.put("goods_list", goods);
        if (m == null || !s(m, "type").equals("1")) {
            throw new Fail("商家不存在", d);
        }
        String only = arg(f, "g_t_id"), words = arg(f, "keywords");
        for (JSONObject t : where("goods_types", "merchant_id", s(m, "merchant_id"))) {
            types.add(pick(t, "g_t_id", "g_t_name"));
            for (JSONObject g : where("goods", "g_t_id", s(t, "g_t_id"))) {
                if ((only.isEmpty() || only.equals("0") || only.equals(s(t, "g_t_id"))) && s(g, "goods_name").contains(words)) {
                    JSONObject row = pick(g, "goods_id", "goods_name", "goods_price", "goods_picture", "sales", "g_t_id");
                    row.put("g_t_name", s(t, "g_t_name"));
                    goods.add(row);
                }
            }
        }
        if (goods.isEmpty()) {
            throw new Fail(words.isEmpty() ? "该商家暂无商品" : "没有找到相关商品", d);
        }
        return ok("获取成功", d);
    }

    private Object[] merchantGoodsInfo(Map<String, String> f) {
        JSONObject g = find("goods", "goods_id", arg(f, "goods_id"));
        check(g != null, "商品不存在");
        JSONObject m = find("merchants", "merchant_id", s(g, "merchant_id"));
        JSONObject d = pick(g, "goods_id", "merchant_id", "goods_name", "goods_price", "goods_picture", "sales");
        d.put("g_t_name", s(find("goods_types", "g_t_id", s(g, "g_t_id")), "g_t_name"));
        d.putAll(pick(m, "shop_name", "status", "start_time", "end_time", "lowest_price", "delivery_fee"));
        d.put("is_collection", collected(f, m));
        return ok("获取成功", d);
    }

    /** A hotel with its whole-day rooms (quan_room, 全日房) and hourly rooms (zhong_room, 钟点房). */
    private Object[] hotelInfo(Map<String, String> f) {
        JSONObject m = merchant(f, "2", "酒店不存在");
        JSONObject d = pick(m, "merchant_id", "shop_name", "head_pic", "comment_score", "sales", "status", "lowest_price",
                "shop_address", "service_telephone", "lat", "lng", "start_time", "end_time", "introduce");
        d.put("comment_count", String.valueOf(where("comments", "merchant_id", s(m, "merchant_id")).size()));
        d.put("is_collection", collected(f, m));
        JSONArray allDay = new JSONArray(), hour = new JSONArray();
        for (JSONObject r : where("rooms", "merchant_id", s(m, "merchant_id"))) {
            (s(r, "room_type").equals("1") ? allDay : hour)
                    .add(pick(r, "goods_id", "goods_name", "hotel_attr", "goods_price", "goods_picture", "room_type"));
        }
        d.put("quan_room", allDay);
        d.put("zhong_room", hour);
        return ok("获取成功", d);
    }

    private Object[] hotelCommentList(Map<String, String> f) {
        JSONObject m = merchant(f, null, "商家不存在");
        JSONArray rows = list(newest(where("comments", "merchant_id", s(m, "merchant_id")), "comment_id"), "comment_id",
                "nickname", "head_pic", "score", "content", "goods_group", "delivery_time", "create_time");
        for (Object o : rows) {
            if (s((JSONObject) o, "head_pic").isEmpty()) {
                ((JSONObject) o).put("head_pic", ShopServer.UPLOADS + "head_default.png");
            }
        }
        return ok("获取成功", page(rows, arg(f, "p"), "暂无评价"));
    }

    // ---------------------------------------------------------------- favourites, addresses, coupons

    /** Favourites as list rows; here distance is display text ("600米", "3.88千米"), shown as given. */
    private Object[] collectionList(Map<String, String> f) {
        JSONArray rows = new JSONArray();
        for (JSONObject c : newest(where("collections", "m_id", s(user(f), "m_id")), "merchant_id")) {
            JSONObject m = find("merchants", "merchant_id", s(c, "merchant_id"));
            if (m != null) {
                JSONObject r = shopRow(m, at(f));
                double d = num(r, "distance");
                r.put("distance", d > 1000 ? String.format(Locale.ROOT, "%.2f千米", d / 1000) : (long) d + "米");
                rows.add(r);
            }
        }
        return ok("获取成功", rows);
    }

    private Object[] addCollection(Map<String, String> f) {
        JSONObject u = user(f), m = merchant(f, null, "商家不存在");
        check(collected(f, m).equals("0"), "您已收藏过该商家");
        insert("collections", obj("m_id", s(u, "m_id"), "merchant_id", s(m, "merchant_id"), "create_time", now()));
        return ok("收藏成功", obj("is_collection", "1"));
    }

    private Object[] deleteCollection(Map<String, String> f) {
        JSONObject u = user(f), m = merchant(f, null, "商家不存在");
        check(collected(f, m).equals("1"), "您未收藏该商家");
        for (JSONObject c : where("collections", "m_id", s(u, "m_id"))) {
            if (s(c, "merchant_id").equals(s(m, "merchant_id"))) {
                table("collections").remove(c);
            }
        }
        return ok("已取消收藏", obj("is_collection", "0"));
    }

    private static final String[] ADDRESS = {"address_id", "consignee", "mobile", "neighbourhoods", "block_number", "lat", "lng", "is_default"};

    /** The member's addresses, the default first; makes the first one default when none is. */
    private List<JSONObject> addresses(String mId) {
        List<JSONObject> rows = where("addresses", "m_id", mId);
        rows.sort(Comparator.<JSONObject>comparingInt(a -> s(a, "is_default").equals("1") ? 0 : 1)
                .thenComparingDouble(a -> num(a, "address_id")));
        if (!rows.isEmpty() && !s(rows.get(0), "is_default").equals("1")) {
            rows.get(0).put("is_default", "1");
        }
        return rows;
    }

    private Object[] addressList(Map<String, String> f) {
        return ok("获取成功", list(addresses(s(user(f), "m_id")), ADDRESS));
    }

    private Object[] getOneAddress(Map<String, String> f) {
        List<JSONObject> rows = addresses(s(user(f), "m_id"));
        check(!rows.isEmpty(), "暂无收货地址");
        return ok("获取成功", pick(rows.get(0), ADDRESS));
    }

    private Object[] saveAddress(Map<String, String> f, String addressId) {
        JSONObject u = user(f), a;
        if (addressId == null) {
            a = insert("addresses", obj("address_id", nextId("addresses", "address_id"), "m_id", s(u, "m_id")));
        } else {
            a = find("addresses", "address_id", addressId);
            check(a != null && s(a, "m_id").equals(s(u, "m_id")), "地址不存在");
        }
        String[] values = {need(f, "consignee", "请输入收货人姓名"), need(f, "mobile", "请输入联系电话"),
                need(f, "neighbourhoods", "请选择所在地区"), need(f, "block_number", "请输入详细地址")};
        for (int i = 0; i < values.length; i++) {
            a.put(ADDRESS[i + 1], values[i]);
        }
        a.put("lat", arg(f, "lat"));
        a.put("lng", arg(f, "lng"));
        boolean isDefault = arg(f, "is_default").equals("1");
        for (JSONObject other : where("addresses", "m_id", s(u, "m_id"))) {
            if (isDefault && other != a) {
                other.put("is_default", "0");
            }
        }
        a.put("is_default", isDefault ? "1" : "0");
        addresses(s(u, "m_id"));
        return ok(addressId == null ? "添加成功" : "修改成功", pick(a, ADDRESS));
    }

    private Object[] deleteAddress(Map<String, String> f) {
        JSONObject a = find("addresses", "address_id", arg(f, "address_id"));
        check(a != null, "地址不存在");
        table("addresses").remove(a);
        addresses(s(a, "m_id"));
        return ok("删除成功", "");
    }

    private Object[] couponList(Map<String, String> f) {
        return ok("获取成功", list(newest(where("coupons", "m_id", s(user(f), "m_id")), "m_cou_id"),
                "m_cou_id", "cou_name", "condition", "value", "use_end_time", "is_used"));
    }

    private Object[] exchangeCoupon(Map<String, String> f) {
        JSONObject u = user(f), code = null;
        String text = need(f, "cou_code", "请输入兑换码");
        for (JSONObject c : where("coupon_codes", null, null)) {
            code = s(c, "cou_code").equalsIgnoreCase(text) ? c : code;
        }
        check(code != null, "兑换码无效");
        check(!s(code, "is_used").equals("1"), "该兑换码已被使用");
        code.put("is_used", "1");
        code.put("m_id", s(u, "m_id"));
        JSONObject c = insert("coupons", obj("m_cou_id", nextId("coupons", "m_cou_id"), "m_id", s(u, "m_id"),
                "use_end_time", String.valueOf(Long.parseLong(now()) + (long) num(code, "valid_days") * 86400),
                "is_used", "0", "create_time", now()));
        c.putAll(pick(code, "cou_name", "condition", "value"));
        return ok("兑换成功", pick(c, "m_cou_id", "cou_name", "condition", "value", "use_end_time", "is_used"));
    }

    // ---------------------------------------------------------------- articles, feedback, messages

    private Object[] pushInfo(Map<String, String> f) {
        JSONObject p = find("pushes", "push_id", arg(f, "push_id"));
        check(p != null, "消息不存在");
        return ok("获取成功", pick(p, "push_id", "title", "content", "create_time"));
    }

    private Object[] addFeedback(Map<String, String> f) {
        insert("feedback", obj("feedback_id", nextId("feedback", "feedback_id"),
                "content", need(f, "content", "请填写反馈内容"), "contact", arg(f, "contact"), "create_time", now()));
        return ok("提交成功，感谢您的反馈", "");
    }

    /** Messages of a type (1 system, 2 order) for a member, including those sent to everyone, newest first. */
    private List<JSONObject> messages(String mId, String type) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : where("messages", "type", type)) {
            if (s(m, "m_id").isEmpty() || s(m, "m_id").equals(mId)) {
                rows.add(m);
            }
        }
        return newest(rows, "message_id");
    }

    private static boolean unread(JSONObject message, String mId) {
        if (message.getJSONArray("read_by") == null) {
            message.put("read_by", new JSONArray());
        }
        return !message.getJSONArray("read_by").contains(mId);
    }

    private Object[] messageIndex(Map<String, String> f) {
        String mId = arg(f, "object_id");
        JSONObject d = new JSONObject(true);
        int total = 0;
        for (String[] kind : new String[][]{{"order", "2"}, {"system", "1"}}) {
            List<JSONObject> rows = messages(mId, kind[1]);
            int n = 0;
            for (JSONObject m : rows) {
                n += unread(m, mId) ? 1 : 0;
            }
            total += n;
            d.put(kind[0] + "_mess", n > 0 ? "1" : "0");
            d.put(kind[0] + "_time", rows.isEmpty() ? "" : timeText(s(rows.get(0), "create_time")));
            d.put(kind[0] + "_title", rows.isEmpty() ? "" : s(rows.get(0), "title"));
        }
        d.put("msg", String.valueOf(total));
        return ok("获取成功", d);
    }

    /** A page of messages as text (content without tags, time "yyyy-MM-dd HH:mm"); marks them read. */
    private Object[] messageList(Map<String, String> f) {
        String mId = arg(f, "object_id");
        List<JSONObject> shown = new ArrayList<>();
        for (Object o : page(messages(mId, arg(f, "type")), arg(f, "p"), "暂无消息")) {
            JSONObject m = (JSONObject) o;
            if (unread(m, mId)) {
                m.getJSONArray("read_by").add(mId);
            }
            JSONObject r = pick(m, "message_id", "title", "content", "create_time", "order_id", "type");
            r.put("content", s(m, "content").replaceAll("<[^>]*>", ""));
            r.put("create_time", timeText(s(m, "create_time")));
            shown.add(r);
        }
        return ok("获取成功", shown);
    }

    private Object[] messageInfo(Map<String, String> f) {
        JSONObject m = find("messages", "message_id", arg(f, "message_id"));
        check(m != null, "消息不存在");
        if (!s(m, "m_id").isEmpty() && unread(m, s(m, "m_id"))) {
            m.getJSONArray("read_by").add(s(m, "m_id"));
        }
        JSONObject d = pick(m, "message_id", "title", "content", "create_time", "order_id", "type");
        d.put("create_time", timeText(s(m, "create_time")));
        return ok("获取成功", d);
    }

    /** Order messages for goods orders only: MessageListAty opens every one in the goods order screen. */
    private void notify(JSONObject order, String title, String text) {
        if (!s(order, "type").equals("1")) {
            return;
        }
        insert("messages", obj("message_id", nextId("messages", "message_id"), "m_id", s(order, "m_id"), "type", "2",
                "title", title, "content", "<p>" + text + "</p>", "create_time", now(), "order_id", s(order, "order_id"),
                "read_by", new JSONArray()));
    }

    // ---------------------------------------------------------------- orders

    private JSONObject order(Map<String, String> f, String key, String type) {
        JSONObject o = find("orders", key, arg(f, key));
        check(o != null && s(o, "type").equals(type), "订单不存在");
        return o;
    }

    private String shopName(JSONObject order) {
        return s(find("merchants", "merchant_id", s(order, "merchant_id")), "shop_name");
    }

    private Object[] orderList(Map<String, String> f) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : newest(where("orders", "m_id", s(user(f), "m_id")), "order_id")) {
            JSONObject r = pick(o, "order_id", "order_sn", "type", "status", "order_price", "create_time", "merchant_id");
            r.putAll(pick(find("merchants", "merchant_id", s(o, "merchant_id")), "shop_name", "head_pic"));
            rows.add(r);
        }
        return ok("获取成功", page(rows, arg(f, "p"), "暂无订单"));
    }

    private Object[] orderInfo(Map<String, String> f) {
        JSONObject o = order(f, "order_id", "1");
        JSONObject d = pick(o, "order_id", "order_sn", "type", "status", "order_price", "goods_price", "delivery_price",
                "remark", "consignee", "mobile", "address", "delivery_time", "create_time", "pay_time", "pay_type", "merchant_id");
        d.putAll(pick(find("merchants", "merchant_id", s(o, "merchant_id")), "shop_name", "head_pic", "service_telephone"));
        d.put("goods_list", list(rows(o.getJSONArray("goods_list")), "goods_id", "goods_name", "number", "goods_price"));
        long left = Long.parseLong(s(o, "create_time")) + 900 - Long.parseLong(now());
        d.put("cancel_second", s(o, "status").equals("0") ? String.valueOf(Math.max(0, left)) : "0");
        return ok("获取成功", d);
    }

    private static List<JSONObject> rows(JSONArray a) {
        List<JSONObject> r = new ArrayList<>();
        for (Object o : a == null ? new JSONArray() : a) {
            r.add((JSONObject) o);
        }
        return r;
    }

    private Object[] hOrderInfo(Map<String, String> f) {
        JSONObject o = order(f, "order_id", "2");
        JSONObject d = pick(o, "order_id", "order_sn", "type", "status", "order_price", "consignee", "mobile", "remark",
                "goods_id", "goods_name", "room_type", "in_time", "out_time", "create_time", "pay_time", "pay_type", "merchant_id");
        d.putAll(pick(find("merchants", "merchant_id", s(o, "merchant_id")),
                "shop_name", "head_pic", "shop_address", "service_telephone", "lat", "lng"));
        d.put("time", s(o, "room_type").equals("1") ? s(o, "in_time") + " 至 " + s(o, "out_time") + " 共"
                + ChronoUnit.DAYS.between(LocalDate.parse(s(o, "in_time")), LocalDate.parse(s(o, "out_time"))) + "晚"
                : s(o, "in_time") + " 钟点房");
        return ok("获取成功", d);
    }

    private JSONObject newOrder(JSONObject u, JSONObject m, String type) {
        String sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++serial % 10000);
        return insert("orders", obj("order_id", nextId("orders", "order_id"), "order_sn", sn, "type", type,
                "m_id", s(u, "m_id"), "merchant_id", s(m, "merchant_id"), "status", "0", "pay_status", "0", "pay_type", "0"));
    }

    private static Object[] created(JSONObject o) {
        return ok("下单成功", pick(o, "order_id", "order_sn", "order_price"));
    }

    /** goods_json [{"goods_id":"1","number":"2"}]: priced from the menu, plus the delivery fee. */
    private Object[] addOrder(Map<String, String> f) {
        JSONObject u = user(f), m = merchant(f, "1", "商家不存在");
        check(s(m, "status").equals("1"), "商家休息中，暂不接单");
        JSONObject a = find("addresses", "address_id", arg(f, "address_id"));
        check(a != null && s(a, "m_id").equals(s(u, "m_id")), "请选择收货地址");
        JSONArray items;
        try {
            items = JSON.parseArray(arg(f, "goods_json"));
        } catch (RuntimeException e) {
            items = null;
        }
        check(items != null, "商品信息有误");
        JSONArray lines = new JSONArray();
        BigDecimal total = BigDecimal.ZERO;
        for (Object item : items) {
            JSONObject it = item instanceof JSONObject ? (JSONObject) item : new JSONObject();
            JSONObject g = find("goods", "goods_id", s(it, "goods_id"));
            check(g != null && s(g, "merchant_id").equals(s(m, "merchant_id")), "商品不存在或已下架");
            check(s(it, "number").matches("\\d{1,4}"), "商品数量有误");
            int n = Integer.parseInt(s(it, "number"));
            if (n > 0) {
                JSONObject line = pick(g, "goods_id", "goods_name", "goods_price");
                line.put("number", String.valueOf(n));
                lines.add(line);
                total = total.add(dec(s(g, "goods_price")).multiply(BigDecimal.valueOf(n)));
            }
        }
        check(!lines.isEmpty(), "请选择商品");
        check(total.compareTo(dec(s(m, "lowest_price"))) >= 0, "未达到起送价￥" + s(m, "lowest_price"));
        String when = arg(f, "delivery_time");
        if (!when.isEmpty() && !when.equals("0")) {
            try {
                when = String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(when).getTime() / 1000);
            } catch (ParseException e) {
                throw new Fail("送达时间有误", "");
            }
        }
        JSONObject o = newOrder(u, m, "1");
        o.put("goods_price", money(total));
        o.put("delivery_price", s(m, "delivery_fee"));
        o.put("order_price", money(total.add(dec(s(m, "delivery_fee")))));
        o.put("remark", arg(f, "remark"));
        o.putAll(pick(a, "consignee", "mobile", "address_id"));
        o.put("address", s(a, "neighbourhoods") + s(a, "block_number"));
        o.put("delivery_time", when.isEmpty() ? "0" : when);
        o.put("create_time", now());
        o.put("pay_time", "");
        o.put("goods_list", lines);
        o.put("courier", new JSONArray());
        return created(o);
    }

    /** in_time/out_time "yyyy-MM-dd"; a whole-day room costs its price a night, an hourly room its price. */
    private Object[] hAddOrder(Map<String, String> f) {
        JSONObject u = user(f), m = merchant(f, "2", "酒店不存在");
        check(s(m, "status").equals("1"), "酒店暂停营业，无法预订");
        JSONObject room = find("rooms", "goods_id", arg(f, "goods_id"));
        check(room != null && s(room, "merchant_id").equals(s(m, "merchant_id")), "房型不存在");
        String consignee = need(f, "consignee", "请填写入住人"), mobile = need(f, "mobile", "请填写入住人电话");
        LocalDate in, out;
        try {
            in = LocalDate.parse(need(f, "in_time", "请选择入住日期"));
            out = s(room, "room_type").equals("1") ? LocalDate.parse(need(f, "out_time", "请选择离店日期")) : in;
        } catch (DateTimeParseException e) {
            throw new Fail("日期格式有误", "");
        }
        check(!in.isBefore(LocalDate.now()), "入住日期不能早于今天");
        long nights = s(room, "room_type").equals("1") ? ChronoUnit.DAYS.between(in, out) : 1;
        check(nights >= 1, "离店日期须晚于入住日期");
        JSONObject o = newOrder(u, m, "2");
        o.putAll(pick(room, "goods_id", "goods_name", "room_type"));
        o.put("in_time", in.toString());
        o.put("out_time", s(room, "room_type").equals("1") ? out.toString() : "");
        o.put("order_price", money(dec(s(room, "goods_price")).multiply(BigDecimal.valueOf(nights))));
        o.put("remark", arg(f, "remark"));
        o.put("consignee", consignee);
        o.put("mobile", mobile);
        o.put("create_time", now());
        o.put("pay_time", "");
        return created(o);
    }

    /** data.status "1" once the order is paid, else "0"; order_status is the order's status. */
    private Object[] payStatus(Map<String, String> f, String type) {
        JSONObject o = order(f, "order_sn", type);
        JSONObject d = pick(o, "order_id", "order_sn", "order_price", "pay_type", "pay_time");
        d.put("status", s(o, "pay_status").equals("1") ? "1" : "0");
        d.put("order_status", s(o, "status"));
        return ok("查询成功", d);
    }

    /** Pays from the balance: a goods order at 0 (待支付) goes to 1, a hotel order at 1 (待支付) to 2. */
    private Object[] balancePay(Map<String, String> f, String type) {
        JSONObject o = order(f, "order_sn", type);
        check(arg(f, "m_id").isEmpty() || arg(f, "m_id").equals(s(o, "m_id")), "订单不存在");
        check(!s(o, "pay_status").equals("1"), "该订单已支付");
        check(!type.equals("2") || !s(o, "status").equals("0"), "酒店尚未接单，请稍后支付");
        check(s(o, "status").equals(type.equals("1") ? "0" : "1"), "订单状态已变更，无法支付");
        JSONObject u = find("members", "m_id", s(o, "m_id"));
        BigDecimal balance = dec(s(u, "balance")), price = dec(s(o, "order_price"));
        check(balance.compareTo(price) >= 0, "余额不足，请选择其他支付方式");
        u.put("balance", money(balance.subtract(price)));
        insert("balance_records", obj("record_id", nextId("balance_records", "record_id"), "m_id", s(u, "m_id"),
                "title", "订单支付", "content", shopName(o) + " 订单号" + s(o, "order_sn"), "money", money(price),
                "symbol", "1", "create_time", now()));
        o.put("status", type.equals("1") ? "1" : "2");
        o.put("pay_status", "1");
        o.put("pay_type", "3");
        o.put("pay_time", now());
        JSONObject m = find("merchants", "merchant_id", s(o, "merchant_id"));
        m.put("sales", String.valueOf((long) num(m, "sales") + 1));
        for (JSONObject line : rows(o.getJSONArray("goods_list"))) {
            JSONObject g = find("goods", "goods_id", s(line, "goods_id"));
            if (g != null) {
                g.put("sales", String.valueOf((long) (num(g, "sales") + num(line, "number"))));
            }
        }
        notify(o, "订单支付成功", "您在" + shopName(o) + "的订单" + s(o, "order_sn") + "已使用余额支付￥" + money(price) + "。");
        JSONObject d = pick(o, "order_id", "order_sn", "status");
        d.put("balance", s(u, "balance"));
        return ok("支付成功", d);
    }

    /** Both go to "6", as the app's list sets it: a goods order awaits the shop (申请取消订单中), a hotel order is cancelled (已取消). */
    private Object[] cancel(Map<String, String> f, String type) {
        JSONObject o = order(f, "order_id", type);
        String st = s(o, "status");
        boolean goods = type.equals("1");
        check(st.equals("0") || st.equals("1") || st.equals("2"), "当前订单状态不能取消");
        o.put("status", "6");
        String message = goods ? "已提交取消申请，等待商家处理" : "订单已取消";
        notify(o, "取消申请已提交", shopName(o) + "订单" + s(o, "order_sn") + ": " + message + "。");
        return ok(message, pick(o, "order_id", "status"));
    }

    private Object[] confirmOrder(Map<String, String> f) {
        JSONObject o = order(f, "order_id", "1");
        check(s(o, "status").equals("3"), "当前订单状态不能确认收货");
        o.put("status", "4");
        notify(o, "订单已送达", "您在" + shopName(o) + "的订单" + s(o, "order_sn") + "已确认收货，欢迎评价。");
        return ok("确认收货成功", pick(o, "order_id", "status"));
    }

    /** Goods order 4 (待评价) -> 5, hotel order 3 (待评价) -> 4; the review joins the shop's and its score. */
    private Object[] comment(Map<String, String> f, String type) {
        JSONObject o = order(f, "order_id", type);
        check(s(o, "status").equals(type.equals("1") ? "4" : "3"), "当前订单不能评价");
        double score;
        try {
            score = Math.max(0, Math.min(5, Double.parseDouble(need(f, "score", "请选择评分"))));
        } catch (NumberFormatException e) {
            throw new Fail("请选择评分", "");
        }
        StringBuilder group = new StringBuilder(s(o, "goods_name"));
        for (JSONObject line : rows(o.getJSONArray("goods_list"))) {
            group.append(group.length() > 0 ? "," : "").append(s(line, "goods_name")).append("x").append(s(line, "number"));
        }
        JSONObject u = find("members", "m_id", s(o, "m_id"));
        insert("comments", obj("comment_id", nextId("comments", "comment_id"), "merchant_id", s(o, "merchant_id"),
                "nickname", s(u, "nickname"), "score", String.format(Locale.ROOT, "%.1f", score),
                "content", arg(f, "content").isEmpty() ? "用户未填写评价内容" : arg(f, "content"),
                "goods_group", group.toString(), "delivery_time", type.equals("1") ? arg(f, "delivery_time") : "",
                "create_time", now(), "m_id", s(o, "m_id"), "order_id", s(o, "order_id"), "head_pic", s(u, "head_pic")));
        double sum = 0;
        List<JSONObject> all = where("comments", "merchant_id", s(o, "merchant_id"));
        for (JSONObject x : all) {
            sum += num(x, "score");
        }
        find("merchants", "merchant_id", s(o, "merchant_id")).put("comment_score", String.format(Locale.ROOT, "%.1f", sum / all.size()));
        o.put("status", type.equals("1") ? "5" : "4");
        return ok("评价成功", pick(o, "order_id", "status"));
    }

    /** The courier's track (first point at the shop) while a goods order is at 3 (待收货). */
    private Object[] deliveryLocation(Map<String, String> f) {
        JSONObject o = order(f, "order_id", "1");
        check(s(o, "status").equals("3"), "订单不在配送中");
        JSONArray points = list(rows(o.getJSONArray("courier")), "lat", "lng");
        check(!points.isEmpty(), "暂无配送员位置");
        return ok("获取成功", points);
    }
}
