package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The data files (server-owned: funds, companies, managers, content, banks …) and the state the
 * app writes during one run (users, codes, cards, holdings, orders, plans, settings).
 */
final class Store {

    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    final JsonObject data = new JsonObject();
    final Map<String, JsonObject> funds = new LinkedHashMap<>();
    final Map<String, JsonObject> companies = new LinkedHashMap<>();
    final Map<String, JsonObject> managers = new LinkedHashMap<>();
    final Map<String, JsonObject> themes = new LinkedHashMap<>();
    final Map<String, JsonObject> articles = new LinkedHashMap<>();

    final List<User> users = new ArrayList<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Integer> smsCount = new HashMap<>();
    final Map<String, String> imageCodes = new HashMap<>();
    String lastImageCode;
    final Map<String, byte[]> files = new HashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    String lastStatUpload;
    final List<JsonObject> riskAnswers = new ArrayList<>();
    final Map<String, Boolean> pushSwitch = new HashMap<>();
    final Map<String, int[]> comments = new HashMap<>();
    final Map<String, String> commentChoice = new HashMap<>();
    final Map<String, double[][]> series = new HashMap<>();
    final Random random = new Random();
    final LocalDate today;
    final List<LocalDate> days = new ArrayList<>();
    long confirmDelayMs = Long.getLong("standin.confirmDelayMs", 60000L);
    int seq = 1000;

    Store(File dir) throws Exception {
        File[] list = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (list == null) {
            throw new IllegalStateException("no data files in " + dir.getAbsolutePath());
        }
        for (File f : list) {
            JsonElement e = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            Json.merge(data, e.getAsJsonObject(), true);
        }
        JsonObject defaults = Json.obj(data, "fundDefaults");
        index(funds, "funds", "code", defaults);
        index(companies, "companies", "id", null);
        index(managers, "managers", "id", null);
        index(themes, "themes", "id", null);
        index(articles, "articles", "id", null);
        LocalDate d = LocalDate.now(ZONE);
        while (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) {
            d = d.minusDays(1);
        }
        today = d;
        for (int i = 0; i < 760; i++) {
            days.add(0, d);
            d = d.minusDays(1);
            while (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) {
                d = d.minusDays(1);
            }
        }
        for (JsonElement e : Json.arr(data, "users")) {
            seedUser(e.getAsJsonObject());
        }
    }

    private void index(Map<String, JsonObject> map, String key, String id, JsonObject defaults) {
        for (JsonElement e : Json.arr(data, key)) {
            JsonObject o = e.getAsJsonObject();
            if (defaults != null) {
                Json.merge(o, defaults, false);
            }
            map.put(Json.str(o, id), o);
        }
    }

    static long ms(LocalDate d) {
        return d.atStartOfDay(ZONE).toInstant().toEpochMilli();
    }

    static String date(long ms) {
        return java.time.Instant.ofEpochMilli(ms).atZone(ZONE).toLocalDate().toString();
    }

    static String time(long ms) {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(java.time.Instant.ofEpochMilli(ms).atZone(ZONE));
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    String code(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** Sends an SMS code to the mobile: kept for checking and printed as the phone would show it. */
    String sendSms(String mobile, String purpose) {
        String c = code(6);
        smsCodes.put(mobile, c);
        System.out.println("[stand-in SMS] to " + mobile + ": 验证码 " + c + "（" + purpose + "），请勿告诉他人。");
        return c;
    }

    boolean smsOk(String mobile, String code) {
        return mobile != null && code != null && code.equals(smsCodes.get(mobile));
    }

    // ---- market data (generated from each fund's parameters) ----

    /** Per trading day: [0] nav (or 7-day yield %), [1] daily growth % (or profit per 10k). */
    double[][] series(String code) {
        return series.computeIfAbsent(code, c -> {
            JsonObject f = fundOrIndex(c);
            int n = days.size();
            double[][] s = new double[n][2];
            Random r = new Random(c.hashCode());
            boolean money = "1".equals(Json.str(f, "kind"));
            double v = money ? Json.num(f, "yield7") : Json.num(f, "nav");
            double drift = Json.num(f, "drift");
            double vol = Json.num(f, "vol");
            for (int i = n - 1; i >= 0; i--) {
                if (money) {
                    double y = Math.max(0.5, v + r.nextGaussian() * 0.05 - (n - 1 - i) * 0.0004);
                    s[i][0] = round(y, 4);
                    s[i][1] = round(y * 100 / 365, 4);
                } else {
                    double g = drift + vol * r.nextGaussian();
                    s[i][0] = round(v, 4);
                    v = v / (1 + g);
                }
            }
            if (!money) {
                for (int i = 1; i < n; i++) {
                    s[i][1] = round((s[i][0] / s[i - 1][0] - 1) * 100, 2);
                }
            }
            return s;
        });
    }

    JsonObject fundOrIndex(String code) {
        JsonObject f = funds.get(code);
        return f != null ? f : Json.obj(Json.obj(data, "indexes"), code);
    }

    /** Return in % over the last k trading days (net-worth funds), or income per 10k summed (money funds). */
    Double ret(String code, int k) {
        int n = series(code).length;
        return k >= n ? null : ret(code, n - 1 - k, n - 1);
    }

    /** Return in % from the close of trading day a to that of day b (indexes into days); for money funds the income per 10k of the days after a summed. */
    double ret(String code, int a, int b) {
        double[][] s = series(code);
        if ("1".equals(Json.str(fundOrIndex(code), "kind"))) {
            double sum = 0;
            for (int i = a + 1; i <= b; i++) {
                sum += s[i][1];
            }
            return round(sum / 100, 2);
        }
        return round((s[b][0] / s[a][0] - 1) * 100, 2);
    }

    int daysSince(LocalDate from) {
        int k = 0;
        for (int i = days.size() - 1; i >= 0 && days.get(i).isAfter(from); i--) {
            k++;
        }
        return k;
    }

    double nav(String code) {
        JsonObject f = fundOrIndex(code);
        if (f.size() == 0 || "1".equals(Json.str(f, "kind"))) {
            return 1;
        }
        double[][] s = series(code);
        return s[s.length - 1][0];
    }

    static double round(double v, int scale) {
        return java.math.BigDecimal.valueOf(v).setScale(scale, java.math.RoundingMode.HALF_UP).doubleValue();
    }

    // ---- users and what they write ----

    static final class User {
        String clientId, mobile, password, token, appid, name, idNo, email, icon;
        String addres, addresdetail, zipcode, degreecode, professioncode, marriagestatus, clientgroup, personalrevenueidentity;
        boolean open, walletSeeded;
        String tradePwd, riskLevel, bonusType = "", backCapital = "1", rechargeFund;
        int loginFails, tradeFails;
        final List<Card> cards = new ArrayList<>();
        final List<String> selfChoose = new ArrayList<>();
        final Map<String, String> fundBonus = new HashMap<>();
        final List<Holding> holdings = new ArrayList<>();
        final List<Order> orders = new ArrayList<>();
        final List<Plan> plans = new ArrayList<>();

        Card card(String no) {
            for (Card c : cards) {
                if (c.no.equals(no)) {
                    return c;
                }
            }
            return cards.isEmpty() || no != null && !no.isEmpty() ? null : cards.get(0);
        }
    }

    static final class Card {
        String no, bankCode, bankName, phone, branch = "", joincode = "";
    }

    static final class Holding {
        String code, card;
        double vol, frozen, cost, income;
    }

    static final class Order {
        String appNo, busin, code, target, card, payType = "1", backRoute = "0", state = "0", remark = "", planNo;
        double amount, vol, fee;
        long time;
        boolean wallet;
    }

    static final class Plan {
        String planNo, code, card, payType = "1", unit, freq = "1", day, state = "0", name = "", validNow = "0";
        double amount;
        long created, pauseEnd;
    }

    User byMobile(String mobile) {
        for (User u : users) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    User byToken(String token) {
        for (User u : users) {
            if (token != null && token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    User byIdNo(String idNo) {
        for (User u : users) {
            if (idNo != null && idNo.equalsIgnoreCase(u.idNo)) {
                return u;
            }
        }
        return null;
    }

    User newUser(String mobile, String password) {
        User u = new User();
        u.clientId = nextId("8800");
        u.appid = "app" + u.clientId;
        u.mobile = mobile;
        u.password = password;
        users.add(u);
        return u;
    }

    /** Logs in: the session token stays the same until logout, so a re-check of the password keeps it. */
    String login(User u) {
        if (u.token == null) {
            u.token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        }
        u.loginFails = 0;
        return u.token;
    }

    private void seedUser(JsonObject o) {
        User u = newUser(Json.str(o, "mobile"), Json.str(o, "password"));
        u.name = Json.str(o, "name");
        u.idNo = Json.str(o, "idNo");
        u.email = Json.str(o, "email");
        u.tradePwd = Json.str(o, "tradePwd");
        u.riskLevel = Json.str(o, "riskLevel");
        u.open = Json.bool(o, "open");
        for (JsonElement e : Json.arr(o, "cards")) {
            JsonObject c = e.getAsJsonObject();
            addCard(u, Json.str(c, "no"), Json.str(c, "phone"));
        }
        for (JsonElement e : Json.arr(o, "selfChoose")) {
            u.selfChoose.add(e.getAsString());
        }
        for (JsonElement e : Json.arr(o, "holdings")) {
            JsonObject h = e.getAsJsonObject();
            Holding x = holding(u, Json.str(h, "code"), Json.str(h, "card"));
            x.vol = Json.num(h, "vol");
            x.frozen = Json.num(h, "frozen");
            x.cost = Json.num(h, "cost");
            x.income = round(x.vol * nav(x.code) - x.cost, 2);
            u.walletSeeded |= Json.bool(funds.get(x.code), "wallet");
        }
    }

    JsonObject bankByCard(String cardNo) {
        for (JsonElement e : Json.arr(data, "banks")) {
            JsonObject b = e.getAsJsonObject();
            if (cardNo != null && cardNo.startsWith(Json.str(b, "bin"))) {
                return b;
            }
        }
        return null;
    }

    JsonObject bank(String code) {
        for (JsonElement e : Json.arr(data, "banks")) {
            if (Json.str(e.getAsJsonObject(), "code").equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    Card addCard(User u, String no, String phone) {
        JsonObject b = bankByCard(no);
        Card c = new Card();
        c.no = no;
        c.phone = phone;
        c.bankCode = Json.str(b, "code");
        c.bankName = Json.str(b, "name");
        u.cards.add(c);
        return c;
    }

    Holding holding(User u, String code, String card) {
        for (Holding h : u.holdings) {
            if (h.code.equals(code) && h.card.equals(card)) {
                return h;
            }
        }
        Holding h = new Holding();
        h.code = code;
        h.card = card;
        u.holdings.add(h);
        return h;
    }

    Order order(User u, String appNo) {
        for (Order o : u.orders) {
            if (o.appNo.equals(appNo)) {
                return o;
            }
        }
        return null;
    }

    /** Confirms the fund orders whose confirmation time has come (wallet orders confirm at once). */
    void settle() {
        long now = System.currentTimeMillis();
        for (User u : users) {
            for (Order o : u.orders) {
                if ("0".equals(o.state) && now - o.time >= confirmDelayMs) {
                    confirm(u, o);
                }
            }
            u.holdings.removeIf(h -> h.vol <= 0.0001 && h.frozen <= 0.0001);
        }
    }

    void confirm(User u, Order o) {
        o.state = "1";
        double nav = nav(o.code);
        if ("1001".equals(o.busin) || "1007".equals(o.busin) || "1010".equals(o.busin)) {
            o.fee = round(o.amount * Json.num(funds.get(o.code), "buyRate") / 100, 2);
            o.vol = round((o.amount - o.fee) / nav, 2);
            Holding h = holding(u, o.code, o.card);
            h.vol = round(h.vol + o.vol, 2);
            h.cost = round(h.cost + o.amount, 2);
        } else if ("1002".equals(o.busin)) {
            Holding h = holding(u, o.code, o.card);
            h.frozen = round(h.frozen - o.vol, 2);
            o.amount = round(o.vol * nav, 2);
            h.cost = round(h.vol + h.frozen > 0 ? h.cost * (h.vol + h.frozen) / (h.vol + h.frozen + o.vol) : 0, 2);
            if ("1".equals(o.backRoute)) {
                Holding w = holding(u, walletFund(u), o.card);
                w.vol = round(w.vol + o.amount, 2);
                w.cost = round(w.cost + o.amount, 2);
            }
        } else if ("1024".equals(o.busin)) {
            u.fundBonus.put(o.code, o.target);
        } else if ("1018".equals(o.busin)) {
            Holding h = holding(u, o.code, o.card);
            h.frozen = round(h.frozen - o.vol, 2);
            o.amount = round(o.vol * nav, 2);
            Holding t = holding(u, o.target, o.card);
            t.vol = round(t.vol + o.amount / nav(o.target), 2);
            t.cost = round(t.cost + o.amount, 2);
        }
    }

    /** The wallet fund recharges go to: the user's default, else the first wallet fund. */
    String walletFund(User u) {
        if (u != null && u.rechargeFund != null) {
            return u.rechargeFund;
        }
        for (JsonObject f : funds.values()) {
            if (Json.bool(f, "wallet")) {
                return Json.str(f, "code");
            }
        }
        return null;
    }

    double walletBalance(User u, String card) {
        double sum = 0;
        for (Holding h : u.holdings) {
            if (Json.bool(funds.get(h.code), "wallet") && (card == null || card.equals(h.card))) {
                sum += h.vol;
            }
        }
        return round(sum, 2);
    }

    JsonArray list(String key) {
        return Json.arr(data, key);
    }
}
