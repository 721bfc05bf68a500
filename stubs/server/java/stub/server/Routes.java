package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import stub.server.BackendStandIn.Req;
import stub.server.Store.Card;
import stub.server.Store.Holding;
import stub.server.Store.Order;
import stub.server.Store.Plan;
import stub.server.Store.User;

import static stub.server.Json.o;

/** The path table: one handler per API path, plus files (images, pages, PDFs) and statistics. */
final class Routes {

    interface H {
        Object handle(Req r) throws Exception;
    }

    /** An answer with its own code and message (an error, or success without data). */
    static final class Res {
        final String code, msg;
        final Object data;

        Res(String code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    static final class NeedLogin extends RuntimeException {
    }

    static final Res OK = new Res("0", "成功", null);

    private final Store st;
    private final Map<String, H> table = new HashMap<>();
    /** Mobiles whose SMS code checkYzm has accepted. */
    private final java.util.Set<String> smsChecked = new java.util.HashSet<>();

    Routes(Store st) {
        this.st = st;
        users();
        banks();
        common();
        funds();
        fundDetail();
        trade();
        plans();
        assets();
        wallet();
        selfChoose();
        information();
    }

    private void on(String path, H h) {
        table.put(path, h);
    }

    static Res err(String code, String msg) {
        return new Res(code, msg, null);
    }

    MockResponse serve(Req r) throws Exception {
        st.settle();
        r.user = st.byToken(r.token());
        H h = r.path.startsWith("customer/upload/") ? this::upload : table.get(r.path);
        if (h == null) {
            return file(r);
        }
        Object out;
        try {
            out = h.handle(r);
        } catch (NeedLogin e) {
            out = err("100401", "登录已失效，请重新登录");
        } catch (IllegalArgumentException e) {
            out = err("1", e.getMessage());
        }
        if (out instanceof MockResponse) {
            return (MockResponse) out;
        }
        Res res = out instanceof Res ? (Res) out : new Res("0", "成功", out);
        return BackendStandIn.json(BackendStandIn.envelope(res.code, res.msg, Json.tree(res.data)));
    }

    private static User user(Req r) {
        if (r.user == null) {
            throw new NeedLogin();
        }
        return r.user;
    }

    private JsonObject fund(String code) {
        JsonObject f = code == null ? null : st.funds.get(code);
        if (f == null) {
            throw new IllegalArgumentException("无此基金：" + code);
        }
        return f;
    }

    private static JsonObject page(Req r, List<?> items) {
        int from = Math.min(items.size(), (r.page() - 1) * r.pageSize());
        int to = Math.min(items.size(), from + r.pageSize());
        return o("total", items.size(), "result", new ArrayList<>(items.subList(from, to)));
    }

    private String url(Req r, String path) {
        return "http://" + r.host + "/" + path;
    }

    private static String mask(String s) {
        return s == null || s.length() < 7 ? s : s.substring(0, 3) + "****" + s.substring(s.length() - 4);
    }

    private static String tail(String cardNo) {
        return cardNo == null || cardNo.length() < 4 ? cardNo : cardNo.substring(cardNo.length() - 4);
    }

    // ---------------------------------------------------------------- files

    /** Images, pages and PDFs the app loads by URL; the statistics upload; else 404. */
    private MockResponse file(Req r) throws Exception {
        String p = r.path;
        byte[] stored = st.files.get(p);
        if (stored != null) {
            return BackendStandIn.bytes("image/jpeg", stored);
        }
        if (p.equals("customer/getRandcode")) {
            String key = r.query.get("key");
            String code = key == null ? null : st.code(6);
            if (code != null) {
                st.imageCodes.put(key, code);
                st.lastImageCode = code;
            }
            return BackendStandIn.bytes("image/png", png(code == null ? "----" : code, 0xf5f0e6));
        }
        if (p.equals("taFund/getManagerIcons") || p.matches(".*\\.(png|jpg|jpeg|gif)$")) {
            return BackendStandIn.bytes("image/png", png(null, 0x8090a0 + (p.hashCode() & 0x3f3f3f)));
        }
        if (p.endsWith(".pdf") || p.equals("fundTrade/downloadTradeCheckBill")) {
            return BackendStandIn.bytes("application/pdf", pdf(p.endsWith(".pdf")
                    ? "Contract " + p.replaceAll(".*/", "") : "Statement " + r.query.get("billdate")));
        }
        if (p.endsWith(".html")) {
            return html(r);
        }
        if ("POST".equals(r.method) && p.toLowerCase().contains("stat")) {
            st.lastStatUpload = new String(r.body, StandardCharsets.UTF_8);
            return BackendStandIn.json(BackendStandIn.envelope("0", "成功", JsonNull.INSTANCE));
        }
        return new MockResponse().setResponseCode(404).setBody("no such path: " + p);
    }

    /** A plain page; the risk questionnaire posts its answer to testResult.html, which records the level. */
    private MockResponse html(Req r) {
        String name = r.path.replaceAll(".*/", "");
        String title = Json.str(Json.obj(st.data, "pages"), name, "页面");
        String body = "<p>" + title + "（示例页面）</p>";
        if (name.startsWith("testQuestions")) {
            StringBuilder sb = new StringBuilder("<form action=\"testResult.html\"><input type=\"hidden\" name=\"clientId\" value=\""
                    + r.query.getOrDefault("clientid", "") + "\"><p>您的投资经验与风险承受能力：</p>");
            String[] levels = {"保守型", "稳健型", "平衡型", "积极型", "进取型"};
            for (int i = 0; i < levels.length; i++) {
                sb.append("<p><label><input type=\"radio\" name=\"levelcode\" value=\"").append(i).append("\"")
                        .append(i == 2 ? " checked" : "").append(">").append(levels[i]).append("</label></p>");
            }
            body = sb.append("<button type=\"submit\">提交</button></form>").toString();
        } else if (name.startsWith("testResult")) {
            String level = r.query.get("levelcode");
            for (User u : st.users) {
                if (u.clientId.equals(r.query.get("clientId")) && level != null && level.matches("[0-4]")) {
                    u.riskLevel = level;
                }
            }
            body = "<p>您的风险承受能力评估结果已记录：" + level + "</p>";
        }
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(page);
    }

    /** A small PNG: a solid colour, with the digits of a captcha drawn as blocks when given. */
    static byte[] png(String digits, int rgb) throws Exception {
        int w = digits == null ? 48 : 20 + 27 * digits.length(), h = digits == null ? 48 : 44;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                img.setRGB(x, y, rgb);
            }
        }
        String[] font = {"111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
                "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};
        for (int i = 0; digits != null && i < digits.length(); i++) {
            char c = digits.charAt(i);
            for (int k = 0; c >= '0' && c <= '9' && k < 15; k++) {
                if (font[c - '0'].charAt(k) == '1') {
                    for (int dx = 0; dx < 6; dx++) {
                        for (int dy = 0; dy < 6; dy++) {
                            img.setRGB(10 + i * 27 + (k % 3) * 6 + dx, 7 + (k / 3) * 6 + dy, 0x3a2a1a);
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A one-page PDF with a line of text. */
    static byte[] pdf(String text) {
        String stream = "BT /F1 14 Tf 60 760 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.add(sb.length());
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) {
            sb.append(String.format("%010d 00000 n \n", off));
        }
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---------------------------------------------------------------- users

    private JsonObject userInfo(User u) {
        return o("clientid", u.clientId, "clientname", u.name, "certificateno", u.idNo, "certificatetype", "10",
                "mobiletephone", u.mobile, "mobilePhone", u.mobile, "email", u.email, "iconpath", u.icon, "isopen", u.open,
                "issettradepass", u.tradePwd != null, "isreg", true, "riskLevel", u.riskLevel, "addres", u.addres,
                "addresdetail", u.addresdetail, "zipcode", u.zipcode, "degreecode", u.degreecode,
                "professioncode", u.professioncode, "marriagestatus", u.marriagestatus, "clientgroup", u.clientgroup,
                "personalrevenueidentity", u.personalrevenueidentity);
    }

    private JsonObject loginResult(User u) {
        return o("accessToken", u.token, "appid", u.appid, "clientId", u.clientId, "mobilePhone", u.mobile,
                "csource", "3", "cbelongValue", "", "isOpenAccount", u.open, "isReg", true, "isSetPassword", u.tradePwd != null);
    }

    /** Checks the SMS code; null when right (and the send count starts again). */
    private Res wrongSms(String mobile, String code) {
        if (!st.smsOk(mobile, code)) {
            return err("1", "短信验证码错误，请重新输入");
        }
        st.smsCount.remove(mobile);
        return null;
    }

    private Res sms(Req r, String mobile, String purpose) {
        if (mobile == null || !mobile.matches("\\d{11}")) {
            return err("1", "请输入正确的手机号码");
        }
        String img = r.s("imgYzm");
        int count = st.smsCount.merge(mobile, 1, Integer::sum);
        if (count > 2 && (img == null || !img.equals(st.imageCodes.get(mobile)))) {
            st.smsCount.put(mobile, count - 1);
            return err("1002", img == null ? "请输入图形验证码" : "图形验证码错误");
        }
        st.sendSms(mobile, purpose);
        return OK;
    }

    /** Issues a captcha for the mobile (or certificate) asked with, and returns its image as Base64, as the app decodes it. */
    private String imageKey(Req r) throws Exception {
        String key = r.s("mobilePhone", "certificateNo");
        st.lastImageCode = st.code(6);
        st.imageCodes.put(key, st.lastImageCode);
        System.out.println("[stand-in captcha] key " + key + " shows " + st.lastImageCode);
        return java.util.Base64.getEncoder().encodeToString(png(st.lastImageCode, 0xf5f0e6));
    }

    private Res checkTradePwd(User u, String pwd) {
        if (u.tradePwd == null) {
            return err("1", "请先设置交易密码");
        }
        if (u.tradeFails >= 5) {
            return err("37", "交易密码已锁定，请找回交易密码");
        }
        if (!u.tradePwd.equals(pwd)) {
            u.tradeFails++;
            return u.tradeFails >= 5 ? err("37", "交易密码错误次数过多，已锁定，请找回交易密码")
                    : err("33", "交易密码错误，您还可以尝试" + (5 - u.tradeFails) + "次");
        }
        u.tradeFails = 0;
        return null;
    }

    private void users() {
        on("customer/checkPhone", r -> st.byMobile(r.str()) == null ? OK : err("30", "该手机号已注册，请直接登录"));
        on("customer/sendVerificationSms", r -> sms(r, r.s("mobilePhone"), "注册/找回登录密码"));
        on("customer/sendCustomVerifyCode", r -> sms(r, r.s("mobilePhone", "mobile"), "身份验证"));
        on("customer/getImgYzm", this::imageKey);
        on("customer/getImageYzmByIdno", this::imageKey);
        on("customer/checkRandcode", r -> {
            String code = st.imageCodes.get(r.s("key"));
            return code != null && code.equals(r.s("code")) ? OK : err("1", "图形验证码错误");
        });
        on("customer/checkYzm", r -> {
            String mobile = st.smsOk(r.s("mobilePhone"), r.s("smsCode")) ? r.s("mobilePhone")
                    : r.user != null && st.smsOk(r.user.mobile, r.s("smsCode")) ? r.user.mobile : null;
            if (mobile == null) {
                return err("1", "短信验证码错误，请重新输入");
            }
            smsChecked.add(mobile);
            return OK;
        });
        on("customer/sendSmsByIdno", r -> {
            User u = st.byIdNo(r.s("certificateNo"));
            if (u == null) {
                return err("26", "该证件号码未开户");
            }
            st.sendSms(u.mobile, "找回交易密码");
            return mask(u.mobile);
        });
        on("customer/register", r -> {
            String mobile = r.s("mobiletePhone", "mobilePhone");
            if (st.byMobile(mobile) != null) {
                return err("30", "该手机号已注册，请直接登录");
            }
            Res wrong = wrongSms(mobile, r.s("verificationCode"));
            if (wrong != null) {
                return wrong;
            }
            String pwd = r.s("loginPassword");
            if (pwd == null || pwd.length() < 6) {
                return err("1", "请设置8-20位登录密码");
            }
            User u = st.newUser(mobile, pwd);
            st.smsCodes.remove(mobile);
            st.login(u);
            return loginResult(u);
        });
        on("customer/login", r -> {
            String mobile = r.s("mobilePhone");
            User u = mobile != null ? st.byMobile(mobile) : st.byIdNo(r.s("certificateno"));
            if (u == null) {
                return err("26", "用户不存在");
            }
            if (u.loginFails >= 5) {
                return err("40", "登录密码错误次数过多，账户已冻结，请找回登录密码");
            }
            if (!u.password.equals(r.s("password"))) {
                u.loginFails++;
                int left = 5 - u.loginFails;
                return u.loginFails >= 5 ? err("34", "登录密码已连续输错5次，账户已冻结，请找回登录密码")
                        : err(u.loginFails >= 3 ? "33" : "1", "登录密码错误，您还可以尝试" + left + "次");
            }
            st.login(u);
            return loginResult(u);
        });
        on("app/api/customers/register", r -> OK);
        on("customer/logout", r -> {
            if (r.user != null) {
                r.user.token = null;
            }
            return OK;
        });
        on("customer/findLoginPassword", r -> {
            User u = st.byMobile(r.s("mobilePhone"));
            if (u == null) {
                return err("26", "用户不存在");
            }
            Res wrong = wrongSms(u.mobile, r.s("yzm"));
            if (wrong != null) {
                return wrong;
            }
            u.password = r.s("loginPassword");
            u.loginFails = 0;
            st.smsCodes.remove(u.mobile);
            return OK;
        });
        on("customer/findTradePassword", r -> {
            User u = r.user != null ? r.user : st.byIdNo(r.s("certificateno"));
            if (u == null || u.idNo == null || !u.idNo.equalsIgnoreCase(r.s("certificateno"))) {
                return err("1", "证件号码与账户不符");
            }
            // The app checks the code with checkYzm first and then sends none.
            Res wrong = smsChecked.remove(u.mobile) && r.s("yzm") == null ? null : wrongSms(u.mobile, r.s("yzm"));
            if (wrong != null) {
                return wrong;
            }
            u.tradePwd = r.s("tradePassword");
            u.tradeFails = 0;
            st.smsCodes.remove(u.mobile);
            return OK;
        });
        on("customer/private/updateTradePassword", r -> {
            User u = user(r);
            Res wrong = checkTradePwd(u, r.s("oldPassword"));
            if (wrong != null) {
                return wrong;
            }
            u.tradePwd = r.s("tradePassword");
            return OK;
        });
        on("customer/private/updateLoginPassword", r -> {
            User u = user(r);
            if (!u.password.equals(r.s("oldPassword"))) {
                return err("1", "原登录密码错误");
            }
            u.password = r.s("loginPassword");
            return OK;
        });
        on("customer/private/initTradePassword", r -> {
            User u = user(r);
            if (u.tradePwd != null) {
                return err("1", "交易密码已设置");
            }
            u.tradePwd = r.s("tradePassword");
            u.tradeFails = 0;
            return OK;
        });
        on("customer/checkTradePassword", r -> {
            Res wrong = checkTradePwd(user(r), r.s("tradepassword"));
            return wrong != null ? wrong : OK;
        });
        on("customer/private/getCustomerInfo", r -> userInfo(user(r)));
        on("customer/private/modifyCustomerInfo", r -> {
            User u = user(r);
            String addres = value(r, "addres", u.addres);
            // The app sends the picked region and the detail as one field, "region_detail".
            if (addres != null && addres.contains("_")) {
                u.addresdetail = addres.substring(addres.indexOf('_') + 1);
                addres = addres.substring(0, addres.indexOf('_'));
            }
            u.addres = addres;
            u.addresdetail = value(r, "addresdetail", u.addresdetail);
            u.zipcode = value(r, "zipcode", u.zipcode);
            u.email = value(r, "email", u.email);
            u.degreecode = value(r, "degreecode", u.degreecode);
            u.professioncode = value(r, "professioncode", u.professioncode);
            u.marriagestatus = value(r, "marriagestatus", u.marriagestatus);
            u.clientgroup = value(r, "clientgroup", u.clientgroup);
            u.personalrevenueidentity = value(r, "personalrevenueidentity", u.personalrevenueidentity);
            return OK;
        });
        on("customer/setCustomer", r -> {
            User u = user(r);
            u.icon = r.s("iconpath");
            return OK;
        });
        on("customer/getSetPageInfo", r -> {
            User u = user(r);
            return o("clientid", u.clientId, "clientName", u.name, "mobilePhone", u.mobile, "email", u.email,
                    "iconpath", u.icon, "isnameauth", u.open, "isopenaccount", u.open, "isreg", true,
                    "issettradepass", u.tradePwd != null, "riskLevel", u.riskLevel, "totalBanlkCard", u.cards.size(),
                    "devidendType", u.bonusType, "clientBackCapital", u.backCapital, "certificateno", u.idNo,
                    "certificatetype", "10");
        });
        on("customer/private/open", r -> {
            User u = user(r);
            if (u.open) {
                return err("1", "您已开户");
            }
            String idNo = r.s("certificateNo");
            if (idNo == null || !idNo.matches("\\d{17}[\\dXx]")) {
                return err("1", "请输入正确的身份证号码");
            }
            if (st.byIdNo(idNo) != null) {
                return err("1", "该证件号码已开户");
            }
            String phone = r.s("reservedphone");
            Res wrong = wrongSms(phone, r.s("verificationCode"));
            if (wrong != null) {
                return wrong;
            }
            if (st.bankByCard(r.s("bankaccount")) == null) {
                return err("1", "暂不支持该银行卡");
            }
            u.name = r.s("clientName");
            u.idNo = idNo.toUpperCase();
            u.open = true;
            if (u.card(r.s("bankaccount")) == null) {
                st.addCard(u, r.s("bankaccount"), phone);
            }
            st.smsCodes.remove(phone);
            return OK;
        });
        on("customer/checkRisk", r -> OK);
        on("clientSetting/getClientBonusTypeSetting", r -> user(r).bonusType);
        on("clientSetting/cancelClientBonusTypeSetting", r -> {
            user(r).bonusType = "";
            return OK;
        });
        on("clientSetting/setClientBackCapital", r -> {
            user(r).backCapital = r.s("clientbackcapital");
            return OK;
        });
        on("risk/feedback/save", r -> {
            if (r.s("contactinfo") != null && r.s("contactinfo").length() > 50) {
                return err("1", "联系方式不能超过50个字");
            }
            st.feedback.add(r.data().getAsJsonObject());
            System.out.println("[stand-in feedback] " + r.data());
            return OK;
        });
        on("app/api/announcement/getList", r -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonElement e : st.list("userAnnouncements")) {
                if (r.s("showposition") == null || r.s("showposition").equals(Json.str(e.getAsJsonObject(), "showposition"))) {
                    out.add(e);
                }
            }
            return out;
        });
    }

    private static String value(Req r, String key, String old) {
        String v = r.s(key);
        return v == null ? old : v;
    }

    /** Keeps each uploaded file and answers with the links it is served back at. */
    private Object upload(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (Object[] part : r.parts()) {
            byte[] bytes = (byte[]) part[2];
            if (bytes.length == 0) {
                continue;
            }
            String path = "files/" + r.path.replaceAll(".*/", "") + "/" + st.nextId("f") + ".jpg";
            st.files.put(path, bytes);
            out.add(o("link", url(r, path)));
        }
        return out.isEmpty() ? err("1", "上传失败：没有文件") : out;
    }

    // ---------------------------------------------------------------- bank cards

    /** Absolute URL for a data-file path (images and pages are served by this stand-in). */
    private String link(Req r, String path) {
        return path == null || path.isEmpty() || path.contains("://") ? path : url(r, path);
    }

    private JsonObject bankInfo(Req r, JsonObject b) {
        return o("bankcode", Json.str(b, "code"), "bankCode", Json.str(b, "code"), "bankname", Json.str(b, "name"),
                "bankName", Json.str(b, "name"), "logo", link(r, Json.str(b, "logo")), "bankLogoUrl", link(r, Json.str(b, "logo")),
                "bankiconpath", link(r, Json.str(b, "logo")), "bgimage", link(r, Json.str(b, "bg")),
                "customerphone", Json.str(b, "phone"), "maxAmount", Json.num(b, "maxAmount"),
                "perDayAndPersonUp", Json.num(b, "dayLimit"), "avaliable", Json.bool(b, "available"));
    }

    private JsonObject cardInfo(Req r, Card c) {
        JsonObject o = bankInfo(r, st.bank(c.bankCode));
        o.addProperty("bankCardNo", c.no);
        o.addProperty("bankaccount", c.no);
        o.addProperty("bankCardNoSimple", tail(c.no));
        o.addProperty("encryptBankCardNo", mask(c.no));
        o.addProperty("branchBank", c.branch);
        o.addProperty("state", "0");
        o.addProperty("identity", true);
        return o;
    }

    private void banks() {
        on("customer/private/getBankCardList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Card c : user(r).cards) {
                out.add(cardInfo(r, c));
            }
            return out;
        });
        on("customer/private/getBankCard", r -> {
            Card c = user(r).card(r.str());
            return c == null ? err("1", "未找到该银行卡") : cardInfo(r, c);
        });
        on("customer/queryBankCodeInfoList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : st.list("banks")) {
                if (Json.bool(e.getAsJsonObject(), "available")) {
                    out.add(bankInfo(r, e.getAsJsonObject()));
                }
            }
            return out;
        });
        on("customer/getBankCodeByBin", r -> {
            JsonObject b = st.bankByCard(r.str());
            if (b == null) {
                return err("1", "未识别的银行卡");
            }
            JsonObject o = bankInfo(r, b);
            if (!Json.bool(b, "available")) {
                StringBuilder sb = new StringBuilder("暂不支持该银行，支持的银行有：");
                for (JsonElement e : st.list("banks")) {
                    if (Json.bool(e.getAsJsonObject(), "available")) {
                        sb.append(Json.str(e.getAsJsonObject(), "name")).append("、");
                    }
                }
                o.addProperty("supportBanks", sb.substring(0, sb.length() - 1));
            }
            return o;
        });
        on("customer/getBranchBankList", r -> {
            String area = r.s("areaname", "province");
            String find = r.s("bankname");
            String name = Json.str(st.bank(r.s("bankcode")), "name", "");
            List<JsonObject> out = new ArrayList<>();
            int i = 0;
            for (JsonElement e : st.list("branchSuffixes")) {
                String joincode = value(r, "bankcode", "B") + String.format("%04d", Math.abs((area + i).hashCode()) % 10000);
                String branch = name + (area == null ? "" : area) + e.getAsString();
                if (find == null || branch.contains(find)) {
                    out.add(o("id", joincode, "joincode", joincode, "bankname", branch));
                }
                i++;
            }
            return out;
        });
        on("customer/signApply", r -> {
            String no = r.s("bankcardno");
            JsonObject b = st.bankByCard(no);
            if (b == null || !Json.bool(b, "available")) {
                return err("1", "暂不支持该银行卡");
            }
            if (r.user != null && r.user.card(no) != null && r.user.open) {
                return err("1", "该银行卡已绑定");
            }
            st.sendSms(r.s("mobile"), "银行卡签约");
            return OK;
        });
        on("customer/private/addBankCard", r -> {
            User u = user(r);
            String no = r.s("bankaccount");
            if (u.card(no) != null) {
                return err("1", "该银行卡已绑定");
            }
            Res wrong = wrongSms(r.s("reservedphone"), r.s("smsCode"));
            if (wrong != null) {
                return wrong;
            }
            Card c = st.addCard(u, no, r.s("reservedphone"));
            c.branch = value(r, "branchBank", "");
            st.smsCodes.remove(r.s("reservedphone"));
            return OK;
        });
        on("customer/private/updateBranchBank", r -> {
            Card c = user(r).card(r.s("bankCardNo"));
            if (c == null) {
                return err("1", "未找到该银行卡");
            }
            c.branch = r.s("branchBank");
            c.joincode = r.s("joinbankcode");
            return OK;
        });
        on("customer/addCardnosupport", r -> OK);
    }

    // ---------------------------------------------------------------- common, home, messages

    /** A deep copy of data-file JSON with its image paths ("img/…") made absolute. */
    private JsonElement abs(Req r, JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                o.add(x.getKey(), abs(r, x.getValue()));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(abs(r, x));
            }
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("img/")) {
            return Json.tree(url(r, e.getAsString()));
        }
        return e;
    }

    private long daysAgo(JsonObject o) {
        return System.currentTimeMillis() - (long) (Json.num(o, "daysAgo") * 86400000L);
    }

    private boolean tradingTime() {
        java.time.LocalDateTime now = java.time.LocalDateTime.now(Store.ZONE);
        int m = now.getHour() * 60 + now.getMinute();
        return now.toLocalDate().equals(st.today) && m >= 570 && m <= 900;
    }

    private List<JsonObject> messages(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("messages")) {
            JsonObject m = abs(r, e).getAsJsonObject();
            m.addProperty("createTime", daysAgo(m));
            out.add(m);
        }
        return out;
    }

    private void common() {
        on("app/api/appstartdiagram/getAppStartDiagram", r -> abs(r, st.list("splash")));
        on("app/api/home/getHomePage", r -> abs(r, Json.obj(st.data, "home")));
        on("app/api/promptContent/getByVersion", r -> Json.obj(st.data, "refreshTips"));
        on("app/api/serviceTel/get", r -> o("tel", Json.str(st.data, "serviceTel")));
        on("app/api/fundValue/isEstimateValuePoint", r -> tradingTime() ? "1" : "0");
        on("app/api/client/getByEquipmentNum", r -> o("equipmentNum", r.s("equipmentNum"),
                "enabled", st.pushSwitch.getOrDefault(String.valueOf(r.s("equipmentNum")), true)));
        on("app/api/client/notice", r -> {
            st.pushSwitch.put(String.valueOf(r.s("equipmentNum")), "true".equals(r.s("enabled")));
            return OK;
        });
        on("app/api/client/record", r -> OK);
        on("app/api/messageDetail/getByEquipmentNum", r -> page(r, messages(r)));
        on("app/api/messageDetail/getNewMessages", r -> {
            double since = r.num("currentTime");
            for (JsonObject m : messages(r)) {
                if (Json.num(m, "createTime") > since) {
                    return "1";
                }
            }
            return "0";
        });
        on("app/api/question/getByMenuId", r -> st.list("questions"));
        on("coinPurse/getCoinPurseDescription", r -> Json.str(st.data, "walletDescription"));
        on("app/api/shzh/getShZhBean2", r -> {
            JsonObject sh = st.fundOrIndex("IDX_SH"), sz = st.fundOrIndex("IDX_SZ");
            return o("shName", Json.str(sh, "name"), "shExponent", String.format("%.2f", st.nav("IDX_SH")),
                    "shRank", st.ret("IDX_SH", 1), "szName", Json.str(sz, "name"),
                    "szExponent", String.format("%.2f", st.nav("IDX_SZ")), "szRank", st.ret("IDX_SZ", 1));
        });
    }

    // ---------------------------------------------------------------- funds: lists

    private static final String[] RISK = {"低风险", "中低风险", "中风险", "中高风险", "高风险"};

    static boolean money(JsonObject f) {
        return "1".equals(Json.str(f, "kind"));
    }

    private static String riskName(JsonObject f) {
        return RISK[Integer.parseInt(Json.str(f, "risk", "2"))];
    }

    private static String minBuy(JsonObject f) {
        return new java.math.BigDecimal(String.valueOf(Json.num(f, "minBuy"))).stripTrailingZeros().toPlainString();
    }

    private static String name(JsonObject f) {
        return Json.str(f, "name");
    }

    private static String code(JsonObject f) {
        return Json.str(f, "code");
    }

    /** Performance in %, under the field names the rank, search and head beans share. */
    private JsonObject perf(JsonObject f) {
        String c = code(f);
        double[][] s = st.series(c);
        int n = s.length;
        JsonObject o = o("secucode", c, "chiname", name(f), "chinameabbr", Json.str(f, "abbr", name(f)),
                "fundtype", Json.str(f, "type"), "fundtypecode", Json.str(f, "typecode"), "innercode", Integer.parseInt(c),
                "tradingday", String.valueOf(Store.ms(st.today)), "starrankr3y", (int) Json.num(f, "star"),
                "fundtitle", Json.str(f, "tag"), "selloriginmoney", Json.num(f, "minBuy"),
                "sellorigin", minBuy(f) + "元起购");
        if (money(f)) {
            o.add("dailyprofit", Json.tree(s[n - 1][1]));
            o.add("latestweeklyyield", Json.tree(s[n - 1][0]));
        } else {
            o.add("unitnv", Json.tree(s[n - 1][0]));
            o.add("accumulatedunitnv", Json.tree(Store.round(s[n - 1][0] + Json.num(f, "accOffset"), 4)));
            o.add("nvdailygrowthrate", Json.tree(s[n - 1][1]));
        }
        String[] keys = {"rrinsingleweek", "rrinsinglemonth", "rrinthreemonth", "rrinsixmonth", "rrinsingleyear", "rrintwoyear", "rrinthreeyear"};
        int[] ks = {5, 21, 63, 126, 250, 500, 750};
        for (int i = 0; i < keys.length; i++) {
            o.add(keys[i], Json.tree(st.ret(c, ks[i])));
        }
        o.add("rrsincethisyear", Json.tree(st.ret(c, st.daysSince(st.today.withDayOfYear(1).minusDays(1)))));
        o.add("rrsincestart", Json.tree(money(f) ? st.ret(c, st.days.size() - 1)
                : Store.round((s[n - 1][0] + Json.num(f, "accOffset") - 1) * 100, 2)));
        return o;
    }

    /** The headline figure of a fund: 7-day yield for money funds, else the 1-month return. */
    private Object[] headline(JsonObject f) {
        return money(f) ? new Object[]{"七日年化", st.series(code(f))[st.days.size() - 1][0]}
                : new Object[]{"近1月", st.ret(code(f), 21)};
    }

    /** A fund as the recommendation, relevance and search lists show it. */
    private JsonObject card(JsonObject f, User u) {
        Object[] h = headline(f);
        return o("prodcode", code(f), "secuCode", code(f), "productname", name(f), "chiNameAbbr", Json.str(f, "abbr", name(f)),
                "producttype", Json.str(f, "type"), "producttypecode", Json.str(f, "typecode"), "maintype", Json.str(f, "type"),
                "maintypecode", Json.str(f, "typecode"), "fundType", Json.str(f, "type"), "fundSubType", Json.str(f, "type"),
                "recommendreasons", Json.str(f, "reason"), "recommendReason", Json.str(f, "reason"), "profittype", h[0],
                "profit", h[1], "fundtitle", Json.str(f, "tag"), "risklevel", riskName(f), "levelcode", Json.str(f, "risk"),
                "innerCode", Integer.parseInt(code(f)), "rRInSingleMonth", st.ret(code(f), 21),
                "annualizedRRInSingleWeek", money(f) ? h[1] : null, "allowBusin", "代销", "consign", true,
                "selectBySelf", u != null && u.selfChoose.contains(code(f)));
    }

    private List<JsonObject> fundsWhere(java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : st.funds.values()) {
            if (p.test(f)) {
                out.add(f);
            }
        }
        return out;
    }

    private List<JsonObject> cards(List<JsonObject> funds, User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : funds) {
            out.add(card(f, u));
        }
        return out;
    }

    private static boolean matches(String text, String query) {
        return query == null || query.isEmpty() || text != null && text.toLowerCase().contains(query.toLowerCase());
    }

    private JsonObject company(String key) {
        JsonObject c = st.companies.get(key);
        if (c == null && st.funds.containsKey(key)) {
            c = st.companies.get(Json.str(st.funds.get(key), "company"));
        }
        if (c == null) {
            throw new IllegalArgumentException("无此基金公司：" + key);
        }
        return c;
    }

    private List<JsonObject> managersOf(String companyId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : st.managers.values()) {
            if (companyId.equals(Json.str(m, "company"))) {
                out.add(m);
            }
        }
        return out;
    }

    private int managedDays(JsonObject m) {
        return (int) java.time.temporal.ChronoUnit.DAYS.between(LocalDate.parse(Json.str(m, "since")), st.today);
    }

    private JsonObject manager(Req r, JsonObject m) {
        double best = 0;
        List<JsonObject> funds = new ArrayList<>();
        for (JsonObject f : fundsWhere(f -> Json.str(m, "id").equals(Json.str(f, "manager")))) {
            Double y = st.ret(code(f), Math.min(st.daysSince(LocalDate.parse(Json.str(m, "since"))), 750));
            best = Math.max(best, y == null ? 0 : y);
            funds.add(o("fundCode", code(f), "fundName", name(f), "performance", y == null ? null : y / 100,
                    "termOfoffice", Json.str(m, "since") + "至今", "csi300gains", st.ret("IDX_300", 250) + "%"));
        }
        int days = managedDays(m);
        String time = days / 365 + "年" + days % 365 + "天";
        return o("personalCode", Json.str(m, "id"), "managerName", Json.str(m, "name"), "gender", Json.str(m, "gender"),
                "background", Json.str(m, "background"), "specializeinType", Json.str(m, "specialty"),
                "employmentTime", days, "employmentTimeStr", time, "scale", Json.num(m, "scale"),
                "growthRate", best / 100, "growthRateStr", String.format("%.2f%%", best),
                "md5personaldataStr", Integer.toHexString(Json.str(m, "id").hashCode()), "list", funds);
    }

    /** A theme's return over a stage ("1D", "1W", "1M", "3M", "1Y", "2Y", "3Y"): the mean of its funds' returns. */
    private Double themeYield(JsonObject t, String stage) {
        int k = "1D".equals(stage) ? 1 : "1W".equals(stage) ? 5 : "3M".equals(stage) ? 63
                : stage != null && stage.endsWith("Y") ? 250 * (stage.charAt(0) - '0') : 21;
        double sum = 0;
        int n = 0;
        for (JsonElement e : Json.arr(t, "funds")) {
            Double y = st.ret(Json.str(e.getAsJsonObject(), "code"), k);
            if (y != null) {
                sum += y;
                n++;
            }
        }
        return n == 0 ? null : Store.round(sum / n, 2);
    }

    private List<JsonObject> themesOf(String fundCode, String stage) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.themes.values()) {
            for (JsonElement e : Json.arr(t, "funds")) {
                if (fundCode == null || fundCode.equals(Json.str(e.getAsJsonObject(), "code"))) {
                    Double y = themeYield(t, stage);
                    out.add(o("id", Json.str(t, "id"), "name", Json.str(t, "name"), "fundTheme", Json.str(t, "name"),
                            "theme", Json.str(t, "name"), "themeId", Json.str(t, "id"), "yieldRate", y));
                    break;
                }
            }
        }
        out.sort(Comparator.comparingDouble(o -> -Json.num(o, "yieldRate")));
        return out;
    }

    private void funds() {
        on("cmsFundRanking/getAllFundTypes", r -> st.list("rankTypes"));
        on("cmsFundRanking/getData", r -> {
            String type = r.s("fundtypecode");
            String field = r.s("sortfield") == null ? "rrinthreemonth" : r.s("sortfield");
            boolean asc = "asc".equalsIgnoreCase(r.s("sorttype"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : fundsWhere(f -> type == null ? !money(f) : type.equals(Json.str(f, "typecode")))) {
                if (!Json.bool(f, "isNew")) {
                    rows.add(perf(f));
                }
            }
            rows.sort(Comparator.comparingDouble(o -> {
                JsonElement v = o.get(field);
                return v == null || v.isJsonNull() ? Double.MAX_VALUE : asc ? v.getAsDouble() : -v.getAsDouble();
            }));
            return page(r, rows);
        });
        on("cmsFundRanking/queryBySecucode", r -> {
            JsonObject f = fund(r.str());
            JsonObject o = perf(f);
            o.addProperty("issell", "1");
            return o;
        });
        on("cmsFundRanking/queryProfitByInnerCode", r -> {
            JsonObject f = fund(r.s("producode") != null ? r.s("producode") : String.format("%06d", (int) r.num("innerCode")));
            // type "1": the stages back from the latest day; "2" the quarters, "3" the years, newest first, each from the close before it
            List<String> stages = new ArrayList<>();
            List<int[]> spans = new ArrayList<>();
            int n = st.days.size();
            if ("2".equals(r.s("type")) || "3".equals(r.s("type"))) {
                boolean year = "3".equals(r.s("type"));
                java.util.function.IntFunction<String> label = i -> st.days.get(i).getYear() + "年"
                        + (year ? "" : (st.days.get(i).getMonthValue() + 2) / 3 + "季度");
                for (int b = n - 1, a = b; a >= 0; b = a) {
                    String period = label.apply(b);
                    while (a >= 0 && label.apply(a).equals(period)) {
                        a--;
                    }
                    if (a >= 0) {
                        stages.add(period);
                        spans.add(new int[]{a, b});
                    }
                }
            } else {
                String[] names = {"近1周", "近1月", "近3月", "近6月", "近1年", "近2年", "近3年"};
                int[] ks = {5, 21, 63, 126, 250, 500, 750};
                for (int i = 0; i < names.length && ks[i] < n; i++) {
                    stages.add(names[i]);
                    spans.add(new int[]{n - 1 - ks[i], n - 1});
                }
            }
            List<JsonObject> peers = fundsWhere(x -> Json.str(f, "typecode").equals(Json.str(x, "typecode")));
            List<JsonObject> out = new ArrayList<>();
            for (int i = 0; i < stages.size(); i++) {
                int[] span = spans.get(i);
                double mine = st.ret(code(f), span[0], span[1]);
                double sum = 0;
                int rank = 1;
                for (JsonObject p : peers) {
                    double y = st.ret(code(p), span[0], span[1]);
                    sum += y;
                    rank += y > mine ? 1 : 0;
                }
                out.add(o("stage", stages.get(i), "stagemsg", stages.get(i), "profitrate", mine, "average", Store.round(sum / peers.size(), 2),
                        "ranking", rank, "sumnum", peers.size(), "rankingmsg", rank + "/" + peers.size()));
            }
            return out;
        });
        on("search/getFundListByCondition", r -> {
            String q = r.s("condition");
            return page(r, cards(fundsWhere(f -> matches(code(f), q) || matches(name(f), q)), r.user));
        });
        on("quickBuy/search", r -> {
            String q = r.s("condition", "keyword");
            return cards(fundsWhere(f -> matches(code(f), q) || matches(name(f), q)), r.user);
        });
        on("cms/background/hotSearch/queryHotSearch", r -> {
            List<JsonObject> out = new ArrayList<>();
            int i = 0;
            for (JsonElement e : st.list("hotSearch")) {
                JsonObject f = fund(e.getAsString());
                out.add(o("id", String.valueOf(++i), "prodcode", code(f), "productname", name(f), "position", i,
                        "updatetime", Store.date(System.currentTimeMillis())));
            }
            return out;
        });
        on("search/getFundCompanyList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.companies.values()) {
                if (matches(Json.str(c, "name"), r.s("condition")) || matches(Json.str(c, "abbr"), r.s("condition"))) {
                    JsonObject o = companyDetail(c);
                    o.addProperty("fundcode", code(fundsWhere(f -> Json.str(c, "id").equals(Json.str(f, "company"))).get(0)));
                    out.add(o);
                }
            }
            return out;
        });
        on("search/getFundTopicList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : st.themes.values()) {
                if (!matches(Json.str(t, "name"), r.s("condition"))) {
                    continue;
                }
                JsonObject top = null;
                for (JsonElement e : Json.arr(t, "funds")) {
                    JsonObject f = fund(Json.str(e.getAsJsonObject(), "code"));
                    if (top == null || st.ret(code(f), 21) > st.ret(code(top), 21)) {
                        top = f;
                    }
                }
                out.add(o("labelId", Json.str(t, "id"), "labelName", Json.str(t, "name"),
                        "topIncomeProdName", top == null ? null : name(top), "topIncomeRateOfOneMonth", top == null ? null : st.ret(code(top), 21)));
            }
            return out;
        });
        on("cms/background/recommend/getRandom10", r -> cards(fundsWhere(f -> Json.str(f, "reason") != null), r.user));
        on("cms/background/relevant/queryRelevant", r -> relevant(r.str(), "4"));
        on("cms/background/relevant/queryRelevantCompare", r -> relevant(r.str(), "4"));
        on("cms/background/relevant/queryRelevantByType", r -> relevant(r.s("prodcode"), r.s("type")));
        on("cms/background/dailyProfit/queryProfitByProdcode", r -> profitAnalysis(fund(r.s("prodcode")), r.s("showType")));
        on("cms/background/dailyProfit/queryProfitByCondition", r -> {
            String type = r.s("fundtypecode");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : fundsWhere(f -> !money(f) && !Json.bool(f, "isNew") && (type == null || type.equals(Json.str(f, "typecode"))))) {
                rows.add(profitAnalysis(f, r.s("showType")));
            }
            String field = r.s("sortfield") == null ? "win" : r.s("sortfield");
            boolean asc = "asc".equalsIgnoreCase(r.s("sorttype"));
            rows.sort(Comparator.comparingDouble(o -> asc ? Json.num(o, field) : -Json.num(o, field)));
            return page(r, rows);
        });
        on("taFund/queryTaFundSynopsis", r -> {
            JsonObject c = company(r.s("secucode"));
            return o("companyName", Json.str(c, "name"), "companyLogo", link(r, Json.str(c, "logo")),
                    "scale", Json.num(c, "scale"), "managerNumber", managersOf(Json.str(c, "id")).size());
        });
        on("taFund/queryTaFundSynopsisBasicsInfo", r -> companyDetail(company(r.s("secucode"))));
        on("taFund/queryFundInfo", r -> {
            JsonObject c = company(r.s("secucode"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : fundsWhere(f -> Json.str(c, "id").equals(Json.str(f, "company")))) {
                Double y = money(f) ? st.series(code(f))[st.days.size() - 1][0] : st.ret(code(f), 250);
                rows.add(o("fundCode", code(f), "fundName", name(f), "specializeinType", Json.str(f, "type"),
                        "changePCTRY", y, "changePCTRYStr", y == null ? "--" : String.format("%.2f%%", y),
                        "unitNV", money(f) ? "1.0000" : String.format("%.4f", st.nav(code(f)))));
            }
            return page(r, rows);
        });
        on("taFund/queryTaManagerList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : managersOf(Json.str(company(r.s("secucode")), "id"))) {
                rows.add(manager(r, m));
            }
            return page(r, rows);
        });
        on("taFund/queryTaManagerBasicsInfo", r -> {
            JsonObject m = st.managers.get(r.s("personalCode"));
            if (m == null && r.s("secucode") != null) {
                m = st.managers.get(Json.str(fund(r.s("secucode")), "manager"));
            }
            return m == null ? err("1", "未找到该基金经理") : manager(r, m);
        });
        on("app/api/fundStockTheme/getAppListByProfitType", r -> themesOf(null, r.str()));
        on("app/api/getJanThemeYieldRateByProdCode", r -> themesOf(r.str(), "1M"));
        on("app/api/fundStockTheme/getAppRelevanceTheme", r -> o("nearHebdomadEarnings", themesOf(r.str(), "1W"),
                "nearJanuaryEarnings", themesOf(r.str(), "1M"), "nearMarchEarnings", themesOf(r.str(), "3M")));
        on("app/api/fundStockTheme/getAppById", r -> {
            JsonObject t = st.themes.get(r.str());
            if (t == null) {
                return err("1", "主题不存在");
            }
            List<JsonObject> stages = new ArrayList<>();
            for (String s : new String[]{"1D", "1Y", "2Y", "3Y"}) {
                stages.add(o("stage", s, "yieldRate", themeYield(t, s)));
            }
            JsonObject ev = Json.obj(t, "event");
            ev.addProperty("displayTime", Store.date(daysAgo(ev)));
            return o("theme", Json.str(t, "name"), "brief", Json.str(t, "brief"), "stageEarningss", stages, "appActuateEventDTO", ev);
        });
        on("app/api/fundStockTheme/getAppThemeRelatedFunds", r -> {
            JsonObject t = st.themes.get(r.s("id"));
            String stage = r.s("profitType");
            int k = "1D".equals(stage) ? 1 : "1W".equals(stage) ? 5 : "3M".equals(stage) ? 63 : 21;
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : Json.arr(t, "funds")) {
                JsonObject f = fund(Json.str(e.getAsJsonObject(), "code"));
                out.add(o("fundCode", code(f), "fundName", name(f), "position", Json.num(e.getAsJsonObject(), "position"),
                        "yieldRate", st.ret(code(f), k)));
            }
            return out;
        });
        on("app/api/hotTheme/getAppList", r -> {
            JsonObject out = new JsonObject();
            for (String key : new String[]{"recentOpportunities", "bringForwardLayouts"}) {
                JsonArray a = new JsonArray();
                for (JsonElement e : Json.arr(Json.obj(st.data, "hotThemes"), key)) {
                    JsonObject h = e.getAsJsonObject().deepCopy();
                    JsonObject t = st.themes.get(Json.str(h, "relevanceThemeId"));
                    JsonObject f = fund(Json.str(h, "fundCode"));
                    h.addProperty("relevanceTheme", Json.str(t, "name"));
                    h.addProperty("fundName", name(f));
                    h.addProperty("displayTime", Store.date(daysAgo(h)));
                    h.addProperty("yieldRateStageDesc", "近1月");
                    h.add("yieldRate", Json.tree(st.ret(code(f), 21)));
                    a.add(h);
                }
                out.add(key, a);
            }
            return out;
        });
        on("fundComparison/compareFund", r -> compare(r));
        on("fundComparison/getNVDailyGrowthRateChartData", r -> {
            List<String> codes = new ArrayList<>(java.util.Arrays.asList(String.valueOf(r.s("fundCodes")).split(",")));
            return lineChart(codes, span(r.s("dateType")), true);
        });
    }

    private JsonObject companyDetail(JsonObject c) {
        long id = Long.parseLong(Json.str(c, "id"));
        return o("id", id, "jsid", id, "investadvisorcode", id, "investadvisorname", Json.str(c, "name"),
                "investadvisorabbrname", Json.str(c, "abbr"), "legalrepr", Json.str(c, "legal"),
                "generalmanager", Json.str(c, "generalManager"), "establishmentdate", Json.str(c, "established"),
                "organizationform", "有限责任公司", "regcapital", (int) Json.num(c, "regCapital"), "regaddr", Json.str(c, "address"),
                "officeaddr", Json.str(c, "address"), "contactaddr", Json.str(c, "address"), "zipcode", Json.str(c, "zipcode"),
                "email", Json.str(c, "email"), "tel", Json.str(c, "tel"), "serviceline", Json.str(c, "tel"),
                "fax", Json.str(c, "tel"), "website", Json.str(c, "website"), "linkman", Json.str(c, "generalManager"),
                "region", 310000, "background", Json.str(c, "background"), "tacode", Json.str(c, "id"),
                "csrccode", Json.str(c, "id"), "xgrq", Json.str(c, "established"));
    }

    /** type 4: same type, 1: same theme, 3: same company, 2: same manager. */
    private List<JsonObject> relevant(String code, String type) {
        JsonObject f = fund(code);
        List<String> themes = new ArrayList<>();
        for (JsonObject t : themesOf(code, "1M")) {
            themes.add(Json.str(t, "id"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : fundsWhere(x -> !code(x).equals(code) && !Json.bool(x, "isNew"))) {
            boolean hit;
            if ("1".equals(type)) {
                hit = false;
                for (JsonObject t : themesOf(code(x), "1M")) {
                    hit |= themes.contains(Json.str(t, "id"));
                }
            } else {
                String key = "3".equals(type) ? "company" : "2".equals(type) ? "manager" : "typecode";
                hit = Json.str(f, key).equals(Json.str(x, key));
            }
            if (hit) {
                JsonObject o = card(x, null);
                o.addProperty("fundtitle", Json.str(x, "tag"));
                out.add(o);
            }
        }
        return out;
    }

    /** Share of holding periods (1, 3 or 6 months) ending in gain or loss, as fractions. */
    private JsonObject profitAnalysis(JsonObject f, String showType) {
        int k = "6".equals(showType) ? 126 : "3".equals(showType) ? 63 : 21;
        double[][] s = st.series(code(f));
        int n = 0, win = 0, win5 = 0, win10 = 0, loss = 0, loss5 = 0, loss10 = 0;
        for (int i = k; i < s.length; i++) {
            double y = s[i][0] / s[i - k][0] - 1;
            n++;
            if (y >= 0) {
                win++;
                win10 += y > 0.10 ? 1 : 0;
                win5 += y > 0.05 && y <= 0.10 ? 1 : 0;
            } else {
                loss++;
                loss10 += y < -0.10 ? 1 : 0;
                loss5 += y < -0.05 && y >= -0.10 ? 1 : 0;
            }
        }
        double d = Math.max(n, 1);
        return o("prodcode", code(f), "prodname", name(f), "fundtypecode", Json.str(f, "typecode"),
                "win", Store.round(win / d, 4), "win10", Store.round(win10 / d, 4), "win5", Store.round(win5 / d, 4),
                "win0", Store.round((win - win5 - win10) / d, 4), "loss", Store.round(loss / d, 4),
                "loss10", Store.round(loss10 / d, 4), "loss5", Store.round(loss5 / d, 4), "loss0", Store.round((loss - loss5 - loss10) / d, 4));
    }

    private JsonObject compare(Req r) {
        JsonArray perf = new JsonArray(), archives = new JsonArray(), managers = new JsonArray(), stocks = new JsonArray(), assets = new JsonArray();
        List<JsonObject> rows = new ArrayList<>();
        for (String c : String.valueOf(r.str()).split(",")) {
            JsonObject f = fund(c.trim());
            JsonObject p = perf(f);
            rows.add(p);
            p.addProperty("tradingday", Store.date(Store.ms(st.today)));
            perf.add(p);
            JsonObject co = company(code(f));
            archives.add(o("secucode", code(f), "chiname", name(f), "fundtype", Json.str(f, "type"), "risklevel", riskName(f),
                    "cgsrating", (int) Json.num(f, "star"), "fundsize", Json.num(f, "size"),
                    "establishmentdate", Store.ms(LocalDate.parse(Json.str(f, "established"))), "fundcompany", Json.str(co, "name"),
                    "companysize", Json.num(co, "scale"), "investadvisorcode", Integer.parseInt(Json.str(co, "id"))));
            JsonObject m = manager(r, st.managers.get(Json.str(f, "manager")));
            managers.add(o("secucode", code(f), "chiname", name(f), "managername", Json.str(m, "managerName"),
                    "performance", Store.round(Json.num(m, "growthRate") * 100, 2), "fundsize", Json.num(m, "scale"), "fundnum", Json.arr(m, "list").size(),
                    "managementtime", managedDays(st.managers.get(Json.str(f, "manager"))), "practicedate", Json.str(st.managers.get(Json.str(f, "manager")), "since"),
                    "experiencetimestr", Json.str(m, "employmentTimeStr"), "specialtyInvestmentType", Json.str(m, "specializeinType"),
                    "personalcode", Json.str(m, "personalCode"), "innercode", c.trim()));
            JsonArray pos = new JsonArray();
            double total = 0;
            for (JsonElement e : Json.arr(f, "stocks")) {
                JsonObject x = e.getAsJsonObject();
                total += Json.num(x, "ratio") / 100;
                pos.add(o("secucode", code(f), "chiname", name(f), "secuabbr", Json.str(x, "name"), "ratioinnv", Json.num(x, "ratio") / 100));
            }
            stocks.add(o("secucode", code(f), "chiname", name(f), "totalPositions", Store.round(total, 4), "positionList", pos));
            JsonObject a = o("secucode", code(f), "chiname", name(f), "shareproportion", 0, "bondproportion", 0,
                    "bankproportion", 0, "otherproportion", 0);
            for (JsonElement e : Json.arr(f, "assets")) {
                JsonObject x = e.getAsJsonObject();
                a.add(Json.str(x, "key") + "proportion", Json.tree(Json.num(x, "ratio") * 100));
            }
            assets.add(a);
        }
        String[][] marks = {{"nvdailygrowthrate", "isDailyGrowthMax"}, {"rrinsingleweek", "isSingWeekMax"}, {"rrinsinglemonth", "isSingleMonthMax"},
                {"rrinthreemonth", "isThreeMonthMax"}, {"rrinsixmonth", "isSixMonthMax"}, {"rrinsingleyear", "isSingleYearMax"},
                {"rrintwoyear", "isTwoYearMax"}, {"rrinthreeyear", "isThreeYearMax"}};
        for (String[] m : marks) {
            JsonObject best = null;
            for (JsonObject p : rows) {
                if (p.has(m[0]) && !p.get(m[0]).isJsonNull() && (best == null || Json.num(p, m[0]) > Json.num(best, m[0]))) {
                    best = p;
                }
            }
            for (JsonObject p : rows) {
                p.addProperty(m[1], p == best);
            }
        }
        return o("netValuePerformanceList", perf, "fundArchivesList", archives, "fundManagerNewList", managers,
                "stockPortfolioList", stocks, "assetAllocationList", assets);
    }

    // ---------------------------------------------------------------- charts

    static int span(String dateType) {
        if (dateType == null) {
            return 21;
        }
        switch (dateType) {
            case "threeMonths":
            case "3":
                return 63;
            case "sixMonths":
            case "6":
                return 126;
            case "oneYears":
            case "12":
                return 250;
            case "threeYears":
                return 750;
            default:
                return 21;
        }
    }

    private static String label(double v, boolean percent) {
        return percent ? String.format("%.2f%%", v) : String.format("%.4f", v);
    }

    /** Axes for points [ms, value]: three date labels and five value labels. */
    private JsonObject[] axes(List<double[]> pts, boolean percent) {
        double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
        for (double[] p : pts) {
            min = Math.min(min, p[1]);
            max = Math.max(max, p[1]);
        }
        if (pts.isEmpty()) {
            min = 0;
            max = 1;
        }
        if (max - min < 1e-6) {
            max += percent ? 0.5 : 0.01;
            min -= percent ? 0.5 : 0.01;
        }
        long x0 = (long) pts.get(0)[0], x1 = (long) pts.get(pts.size() - 1)[0];
        List<JsonObject> dates = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            long x = (long) pts.get(i * (pts.size() - 1) / 2)[0];
            dates.add(o("value", x, "xValue", x, "label", Store.date(x).substring(5)));
        }
        List<JsonObject> rates = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            double v = Store.round(min + (max - min) * i / 4, 4);
            rates.add(o("value", v, "label", label(v, percent)));
        }
        return new JsonObject[]{o("minDate", x0, "maxDate", x1, "minValue", x0, "maxValue", x1, "dateList", dates),
                o("minRate", Store.round(min, 4), "maxRate", Store.round(max, 4), "rateList", rates)};
    }

    /**
     * A fund chart over the last k trading days. mode: "income" cumulative return %, "nav" net
     * worth with daily growth, "yield" 7-day yield %, "profit" income per 10k, "daily" daily growth %.
     */
    private JsonObject chart(String code, int k, String mode, User u) {
        double[][] s = st.series(code);
        int n = s.length;
        k = Math.min(k, n - 1);
        List<double[]> pts = new ArrayList<>();
        List<JsonObject> data = new ArrayList<>();
        boolean moneyFund = money(st.fundOrIndex(code));
        double acc = 0;
        for (int i = n - 1 - k; i < n; i++) {
            long x = Store.ms(st.days.get(i));
            double v;
            if ("income".equals(mode)) {
                acc += i > n - 1 - k ? s[i][1] / 100 : 0;
                v = moneyFund ? Store.round(acc, 4) : Store.round((s[i][0] / s[n - 1 - k][0] - 1) * 100, 2);
            } else {
                v = "profit".equals(mode) || "daily".equals(mode) ? s[i][1] : s[i][0];
            }
            pts.add(new double[]{x, v});
            JsonObject c = o("tradingday", x, "xValue", x, "rate", v, "dailygrowthRate", moneyFund ? null : s[i][1]);
            if (u != null && i > n - 1 - k) {
                for (Order o : u.orders) {
                    if (code.equals(o.code) && Store.date(o.time).equals(st.days.get(i).toString())) {
                        c.addProperty("businessFlag", "1002".equals(o.busin) ? "1" : "0");
                    }
                }
            }
            data.add(c);
        }
        JsonObject[] ax = axes(pts, !"nav".equals(mode) && !"profit".equals(mode));
        JsonObject out = o("secuCode", code, "xCoordinate", ax[0], "yCoordinate", ax[1], "coordinateData", data);
        if ("income".equals(mode) && !moneyFund && !code.startsWith("IDX")) {
            JsonObject idx = chart("IDX_300", k, "income", null);
            out.add("if300", idx.get("coordinateData"));
        }
        return out;
    }

    /** Cumulative-return (or yield) lines of several funds on shared axes. */
    private JsonObject lineChart(List<String> codes, int k, boolean income) {
        List<double[]> all = new ArrayList<>();
        List<JsonObject> lines = new ArrayList<>();
        for (String c : codes) {
            JsonObject f = fund(c.trim());
            JsonObject ch = chart(code(f), k, income && !money(f) ? "income" : "yield", null);
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : Json.arr(ch, "coordinateData")) {
                JsonObject p = e.getAsJsonObject();
                all.add(new double[]{Json.num(p, "tradingday"), Json.num(p, "rate")});
                items.add(o("secucode", code(f), "chiname", name(f), "tradingday", (long) Json.num(p, "tradingday"), "rate", p.get("rate")));
            }
            lines.add(o("secucode", code(f), "chiname", name(f), "netValueItemList", items));
        }
        all.sort(Comparator.comparingDouble(p -> p[0]));
        JsonObject[] ax = axes(all, true);
        return o("xCoordinate", ax[0], "yCoordinate", ax[1], "rateDataList", lines);
    }

    /** Today's estimated net worth, every five minutes of the session so far. */
    private JsonObject estimate(String code) {
        JsonObject f = fund(code);
        java.util.Random rnd = new java.util.Random(code.hashCode() + st.today.toEpochDay());
        double base = st.nav(code), g = 0;
        long open = Store.ms(st.today) + 570 * 60000L;
        long now = Math.min(System.currentTimeMillis(), Store.ms(st.today) + 900 * 60000L);
        List<double[]> pts = new ArrayList<>();
        List<JsonObject> data = new ArrayList<>();
        for (long x = open; x <= Math.max(now, open); x += 300000L) {
            if (x > open + 120 * 60000L && x < open + 210 * 60000L) {
                continue;
            }
            g += rnd.nextGaussian() * Json.num(f, "vol") * 20;
            double v = Store.round(base * (1 + g / 100), 4);
            pts.add(new double[]{x, v});
            data.add(o("tradingday", x, "xValue", x, "rate", v, "dailygrowthRate", Store.round(g, 2)));
        }
        JsonObject[] ax = axes(pts, false);
        return o("secuCode", code, "xCoordinate", ax[0], "yCoordinate", ax[1], "coordinateData", data);
    }

    // ---------------------------------------------------------------- funds: one fund

    private JsonObject head(JsonObject f) {
        JsonObject o = perf(f);
        double[][] s = st.series(code(f));
        int n = s.length;
        o.addProperty("tradingday", Store.ms(st.today));
        o.addProperty("risk", riskName(f));
        o.addProperty("cgsrating", (int) Json.num(f, "star"));
        o.addProperty("starRankR3Y", String.valueOf((int) Json.num(f, "star")));
        o.addProperty("fundtypevalue", Json.str(f, "typecode"));
        o.addProperty("buySellState", Json.str(f, "state", "开放申购 开放赎回"));
        o.addProperty("incomeCalculatorSample", "10000");
        o.addProperty("discountRate", Json.num(f, "discount"));
        o.addProperty("fundlevel", Json.str(f, "level", "A"));
        o.addProperty("minentrust", Json.num(f, "minBuy"));
        o.addProperty("mingentrustdesc", minBuy(f) + "元起购");
        if (!money(f)) {
            o.addProperty("unitNV", s[n - 1][0]);
            o.addProperty("dailygrowth", Store.round(s[n - 1][0] - s[n - 2][0], 4));
            o.addProperty("nVDailyGrowthRate", Store.round(s[n - 1][1] / 100, 4));
            o.addProperty("nVDailyGrowthRateStr", String.format("%.2f%%", s[n - 1][1]));
            o.addProperty("enddate", st.today.toString().substring(5));
            o.add("rRInThreeMonth", o.get("rrinthreemonth"));
            o.add("rRInSixMonth", o.get("rrinsixmonth"));
            o.add("rRInSingleYear", o.get("rrinsingleyear"));
            o.addProperty("gGSFundType", Json.str(f, "type"));
            o.addProperty("gGSFundName", name(f));
            o.add("gGSFundThemeList", Json.tree(themesOf(code(f), "1M")));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : Json.arr(f, "stocks")) {
                JsonObject x = e.getAsJsonObject();
                list.add(o("name", Json.str(x, "name"), "changePCT", Json.num(x, "change"), "changePCTStr", Json.num(x, "change") + "%"));
            }
            o.add("list", Json.tree(list));
        }
        return o;
    }

    private List<JsonObject> events(JsonObject f) {
        List<JsonObject> out = new ArrayList<>();
        int i = 0;
        for (JsonElement e : Json.arr(f, "events")) {
            JsonObject x = e.getAsJsonObject();
            out.add(o("occurdate", Store.date(daysAgo(x)), "title", Json.str(x, "title"), "content", Json.str(x, "content"),
                    "annoucementid", code(f) + (++i), "prodcode", code(f), "prodname", name(f)));
        }
        out.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "occurdate")).reversed());
        return out;
    }

    private JsonObject termType(JsonObject f) {
        return o("prodcode", code(f), "prodname", name(f), "termfundflag", f.has("term") ? "1" : "0", "termendhandlemode", Json.str(f, "term", "0"),
                "brokeragefundflag", "0", "coinpursefundflag", Json.bool(f, "wallet") ? "1" : "0",
                "currencyfundflag", money(f) ? "1" : "0", "financialfundflag", "0", "largepurchaseflag", "0",
                "quickenchashmentflag", Json.bool(f, "wallet") ? "1" : "0");
    }

    private JsonObject procedure() {
        return o("purchaseOrRedemptDate", Store.date(System.currentTimeMillis()) + " 15:00前",
                "confirmDate", st.today.plusDays(1) + " 确认份额", "incomeDate", st.today.plusDays(2) + " 查看收益");
    }

    private List<JsonObject> buyRates(JsonObject f) {
        List<JsonObject> out = new ArrayList<>();
        double rate = Json.num(f, "buyRate");
        double[][] bands = {{0, 1000000}, {1000000, 5000000}, {5000000, 0}};
        for (int i = 0; i < bands.length && rate > 0; i++) {
            double raw = i == 2 ? 0 : Store.round(rate * (i == 0 ? 1 : 0.5), 2);
            double own = Store.round(raw / 10, 2);
            out.add(o("startMoney", bands[i][0], "endMoney", bands[i][1] > 0 ? bands[i][1] : null, "rawRate", i == 2 ? 1000 : raw / 100,
                    "belnorexRate", i == 2 ? 1000 : own / 100, "perDeal", i == 2,
                    "moneyDisplay", i == 0 ? "100万以下" : i == 1 ? "100万-500万" : "500万以上",
                    "rawRateDisplay", i == 2 ? "1000元/笔" : raw + "%", "belnorexRateDisplay", i == 2 ? "1000元/笔" : own + "%"));
        }
        return out;
    }

    private List<JsonObject> sellRates(JsonObject f) {
        List<JsonObject> out = new ArrayList<>();
        if (!money(f)) {
            String[] holds = {"7天以内", "7天-1年", "1年-2年", "2年以上"};
            double[] rates = {1.5, 0.5, 0.25, 0};
            for (int i = 0; i < holds.length; i++) {
                out.add(o("holdDateDisplay", holds[i], "rawRate", rates[i], "rawRateDisplay", rates[i] + "%"));
            }
        }
        return out;
    }

    private void fundDetail() {
        on("positionInfo/getFundType", r -> {
            JsonObject f = fund(r.str());
            return o("fundType", Json.str(f, "kind"), "isNewFund", Json.bool(f, "isNew") ? "0" : "1");
        });
        on("positionInfo/getFundArg", r -> termType(fund(r.str())));
        on("taFund/getFundCommonArg", r -> {
            JsonObject f = fund(r.str());
            JsonObject a = st.funds.get(Json.str(f, "aCode"));
            return o("fundcode", code(f), "fundName", name(f), "fundlevel", Json.str(f, "level", "A"),
                    "fundACode", a == null ? null : code(a), "fundAName", a == null ? null : name(a));
        });
        on("taFund/getFundEquityreitsDetailHead", r -> head(fund(r.str())));
        on("taFund/getMoneyFundDetailHead", r -> head(fund(r.str())));
        on("fundDetail/getFundBaseInfo", r -> {
            JsonObject f = fund(r.s("secuCode"));
            JsonObject m = st.managers.get(Json.str(f, "manager"));
            return o("fundCode", code(f), "establishmentDate", Store.ms(LocalDate.parse(Json.str(f, "established"))),
                    "foundedSize", Json.num(f, "size"), "endDate", st.today.withDayOfMonth(1).minusDays(1).toString(),
                    "fundManager", "<a href=\"youyufund://webLink/openFundManager?fundCode=" + code(f) + "&managerId="
                            + Json.str(m, "id") + "\">" + Json.str(m, "name") + "</a>",
                    "companyName", Json.str(company(code(f)), "name"), "performanceBenchMark", Json.str(f, "benchmark"),
                    "manageFee", Json.num(f, "manageFee"), "trusteeshipFee", Json.num(f, "trusteeFee"));
        });
        on("fundDetail/getAssetDistribution", r -> {
            JsonObject f = fund(r.s("secuCode"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : Json.arr(f, "assets")) {
                items.add(o("assetType", Json.str(e.getAsJsonObject(), "name"), "ratioinTotalAsset", Json.num(e.getAsJsonObject(), "ratio")));
            }
            return o("reportdate", Store.ms(st.today.withDayOfMonth(1).minusDays(1)), "distributeDetailList", items);
        });
        on("fundDetail/getIndustryDistribution", r -> {
            JsonObject f = fund(r.s("secuCode"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : Json.arr(f, "industries")) {
                items.add(o("industryName", Json.str(e.getAsJsonObject(), "name"), "ratioInNV", Json.num(e.getAsJsonObject(), "ratio")));
            }
            return o("reportDate", Store.ms(st.today.withDayOfMonth(1).minusDays(1)), "distributeInfoList", items);
        });
        on("fundDetail/getPurchaseRule", r -> {
            JsonObject f = fund(r.s("secuCode"));
            return o("tradeProcedure", procedure(), "miniPurchase", Json.num(f, "minBuy"),
                    "chargeRateInfo", o("chargeRateType", "前端收费", "chargeRateList", buyRates(f)));
        });
        on("fundDetail/getRedemptRule", r -> o("tradeProcedure", procedure(), "chargeRateList", sellRates(fund(r.s("secuCode")))));
        on("fundDetail/getFundBigEventBySecuCode", r -> page(r, events(fund(r.s("secuCode")))));
        on("fundDetail/getFundBigEvent", r -> {
            String c = r.s("secuCode");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : st.funds.values()) {
                if (c == null || c.equals(code(f))) {
                    out.addAll(events(f));
                }
            }
            out.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "occurdate")).reversed());
            return c == null ? page(r, out).get("result") : out;
        });
        on("app/api/getAnnouncementsByProdCode", r -> {
            JsonObject f = fund(r.s("prodCode"));
            List<JsonObject> out = new ArrayList<>();
            int i = 0;
            for (JsonElement e : Json.arr(f, "notices")) {
                JsonObject x = e.getAsJsonObject();
                out.add(o("id", Long.parseLong(code(f)) * 100 + (++i), "type", Json.str(x, "type", "1"),
                        "infotitle", name(f) + Json.str(x, "title"), "infopubldate", daysAgo(x)));
            }
            return page(r, out);
        });
        on("taFund/getHeavilyStockInfo", r -> {
            JsonObject f = fund(r.str());
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : Json.arr(f, "stocks")) {
                JsonObject x = e.getAsJsonObject();
                items.add(o("secuabbr", Json.str(x, "name"), "industry", Json.str(x, "industry"), "ratioinnv", Json.num(x, "ratio"),
                        "changepct", Json.num(x, "change"), "closeprice", Json.num(x, "price"), "tradingday", st.today.toString()));
            }
            return o("infopubldate", Store.ms(st.today.withDayOfMonth(1).minusDays(1)), "fundNature", 1, "list", items);
        });
        on("taFund/getBondPortifolioinfo", r -> {
            JsonObject f = fund(r.str());
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : Json.arr(f, "bonds")) {
                JsonObject x = e.getAsJsonObject();
                items.add(o("secuabbr", Json.str(x, "name"), "ratioinnv", Json.num(x, "ratio") / 100, "changepct", 0.01,
                        "closeprice", 100.2, "lastPhasechange", 0, "infopubldate", st.today.toString(), "tradingday", st.today.toString()));
            }
            return o("infopubldate", Store.ms(st.today.withDayOfMonth(1).minusDays(1)), "fundNature", 1, "list", items);
        });
        on("taFund/getEmergingFundinfo", r -> {
            JsonObject f = fund(r.str());
            JsonObject m = manager(r, st.managers.get(Json.str(f, "manager")));
            m.add("employmentTime", Json.tree(Json.num(m, "employmentTime")));
            m.addProperty("growthRateStr", Json.str(m, "growthRateStr"));
            List<JsonObject> periods = new ArrayList<>();
            for (JsonElement e : Json.arr(f, "subscription")) {
                periods.add(e.getAsJsonObject());
            }
            return o("fundCode", code(f), "fundName", name(f), "state", Json.str(f, "state", "认购期"),
                    "discountRate", Json.num(f, "discount"), "subscriptionPeriod", periods,
                    "subscriptionPeriodStr", Json.str(f, "subscriptionStr"), "list", java.util.Collections.singletonList(m));
        });
        on("app/api/newDevelopmentFundAdvertising/getAppNewDevelopmentFundAdvertising", r -> abs(r, Json.obj(st.data, "newFundAd")));
        on("app/api/relatedModule/getAppRelatedModule", r -> abs(r, st.list("relatedModules")));
        on("app/api/analysisModules/getAppAnalysisModule", r -> abs(r, st.list("analysisModules")));
        on("positionInfo/getFundDividentInfo", r -> {
            JsonArray divs = Json.arr(fund(r.str()), "dividends");
            if (divs.size() == 0) {
                return o("showdividentflag", "0", "firstdividentflag", "0");
            }
            JsonObject d = divs.get(0).getAsJsonObject();
            String day = Store.date(daysAgo(d));
            return o("dividendperunit", Json.num(d, "perUnit"), "dividentdate", day, "registrationdate", day, "xrdate", day,
                    "xrtype", Json.str(d, "xrtype", "0"), "showdividentflag", "1", "firstdividentflag", divs.size() == 1 ? "1" : "0");
        });
        on("search/queryDividenAndSplitHis", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : Json.arr(fund(r.s("secuCode")), "dividends")) {
                JsonObject d = e.getAsJsonObject();
                long day = daysAgo(d);
                out.add(o("type", "0", "dividendratiobeforetax", Json.num(d, "perUnit"), "executedate", day,
                        "actualsplitday", day, "redate", Store.date(day), "orderDate", Store.date(day)));
            }
            return out;
        });
        on("positionInfo/getEquityFundLatestNetValueInfo", r -> {
            double[][] s = st.series(code(fund(r.str())));
            return o("nav", s[s.length - 1][0], "navdate", Store.ms(st.today), "dailygrowthrate", s[s.length - 1][1]);
        });
        on("positionInfo/getUnEquityFundLatestWeeklyYieldInfo", r -> {
            double[][] s = st.series(code(fund(r.str())));
            return o("dailyprofit", s[s.length - 1][1], "latestweeklyyield", s[s.length - 1][0], "tradingday", Store.ms(st.today));
        });
        on("fundChart/getChartData", r -> {
            JsonObject f = fund(r.s("fundCode"));
            String t = r.s("chartType");
            String mode = "1".equals(r.s("templateType")) || money(f) && !"0".equals(r.s("templateType"))
                    ? ("1".equals(t) ? "profit" : "yield") : ("1".equals(t) || "2".equals(t) ? "nav" : "income");
            return chart(code(f), span(r.s("dateType")), mode, r.s("planno") != null ? r.user : null);
        });
        on("app/api/fundValue/getFundChart", r -> estimate(r.str()));
        on("taFund/getFundHisnetvalue", r -> {
            JsonObject f = fund(r.s("secucode"));
            double[][] s = st.series(code(f));
            List<JsonObject> rows = new ArrayList<>();
            for (int i = s.length - 1; i > 0; i--) {
                rows.add(o("date", st.days.get(i).toString(), "unitnv", s[i][0], "accumulatedunitnv", Store.round(s[i][0] + Json.num(f, "accOffset"), 4),
                        "nvDailyGrowthRate", Store.round(s[i][1] / 100, 4), "nvDailyGrowthRateStr", String.format("%.2f%%", s[i][1])));
            }
            return page(r, rows);
        });
        on("taFund/getFundHisProfit", r -> {
            double[][] s = st.series(code(fund(r.s("secucode"))));
            List<JsonObject> rows = new ArrayList<>();
            for (int i = s.length - 1; i >= 0; i--) {
                rows.add(o("date", Store.ms(st.days.get(i)), "dailyProfit", s[i][1], "latestWeeklyYield", s[i][0]));
            }
            JsonObject out = page(r, rows);
            out.addProperty("carryoverdate", "每日结转");
            return out;
        });
    }

    // ---------------------------------------------------------------- trading

    private static final Map<String, String> BUSIN = new LinkedHashMap<>();

    static {
        String[] names = {"1001", "买入", "1007", "认购", "1002", "卖出", "1018", "转换", "1010", "定投", "1024", "修改分红方式",
                "8001", "转入有余宝", "8002", "有余宝支付", "8003", "普通转出", "8004", "快速转出", "8020", "有余宝内部转换"};
        for (int i = 0; i < names.length; i += 2) {
            BUSIN.put(names[i], names[i + 1]);
        }
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private JsonObject orderBean(Req r, User u, Order o) {
        JsonObject f = st.funds.get(o.code);
        Card c = u.card(o.card);
        boolean share = "1002".equals(o.busin) || "1018".equals(o.busin);
        String stateDesc = "2".equals(o.state) ? "已撤单" : "1".equals(o.state) ? "确认成功" : "待确认";
        JsonObject t = o.target == null || "1024".equals(o.busin) ? null : st.funds.get(o.target);
        return o("parentappno", o.appNo, "appsheetserialno", o.appNo, "busincode", o.busin, "businname", BUSIN.get(o.busin),
                "appamount", "1024".equals(o.busin) ? ("0".equals(o.target) ? "红利再投" : "现金分红")
                        : share ? money(o.vol) + "份" : money(o.amount) + "元",
                "occuramount", money(o.amount), "createtime", Store.time(o.time), "prodcode", o.code, "prodname", name(f),
                "targetprodcode", t == null ? null : code(t), "targetprodname", t == null ? null : name(t),
                "bankaccount", c == null ? o.card : c.no, "bankname", c == null ? null : c.bankName,
                "paytype", share ? "" : o.payType, "fundbackroute", o.backRoute,
                "state", "1".equals(o.state) ? "1" : "2".equals(o.state) ? "2" : "0", "statedesc", stateDesc,
                "entruststate", "0".equals(o.state) ? "1" : "1".equals(o.state) ? "2" : "4", "entruststatedesc", stateDesc,
                "withdrawable", "0".equals(o.state) && !o.wallet && !"1024".equals(o.busin) ? "1" : "0",
                "forecastcfmdate", st.today.plusDays(1).toString(), "forecastfunddate", st.today.plusDays(2).toString(),
                "remark", o.remark, "url", "youyufund://webLink/openFundDetail?fundCode=" + o.code,
                "targeturl", t == null ? null : "youyufund://webLink/openFundDetail?fundCode=" + code(t));
    }

    private Order order(Req r, String appNo) {
        Order o = st.order(user(r), appNo);
        if (o == null) {
            throw new IllegalArgumentException("未找到该交易：" + appNo);
        }
        return o;
    }

    private List<JsonObject> orders(Req r, java.util.function.Predicate<Order> p) {
        User u = user(r);
        List<JsonObject> out = new ArrayList<>();
        for (int i = u.orders.size() - 1; i >= 0; i--) {
            Order o = u.orders.get(i);
            if (p.test(o)) {
                out.add(orderBean(r, u, o));
            }
        }
        return out;
    }

    private Order newOrder(User u, String busin, String code, String card) {
        Order o = new Order();
        o.appNo = st.nextId(String.valueOf(System.currentTimeMillis() / 1000));
        o.busin = busin;
        o.code = code;
        o.card = card;
        o.time = System.currentTimeMillis();
        u.orders.add(o);
        return o;
    }

    /** Takes an amount from the user's wallet on that card (oldest holdings first); false if short. */
    private boolean takeFromWallet(User u, String card, double amount) {
        if (st.walletBalance(u, card) + 0.001 < amount) {
            return false;
        }
        for (Holding h : u.holdings) {
            if (amount > 0 && h.card.equals(card) && Json.bool(st.funds.get(h.code), "wallet")) {
                double take = Math.min(h.vol, amount);
                h.vol = Store.round(h.vol - take, 2);
                h.cost = Store.round(Math.max(0, h.cost - take), 2);
                amount -= take;
            }
        }
        return true;
    }

    private void toWallet(User u, String card, double amount) {
        Holding w = st.holding(u, st.walletFund(u), card);
        w.vol = Store.round(w.vol + amount, 2);
        w.cost = Store.round(w.cost + amount, 2);
    }

    private JsonObject payResult(User u, Order o) {
        Card c = u.card(o.card);
        return o("appNo", o.appNo, "rePayFlag", "0", "payState", "1", "payChannelNo", c == null ? null : c.bankCode,
                "remark", BUSIN.get(o.busin) + "申请已受理", "amount", o.amount, "bankCardNo", o.card,
                "bankName", c == null ? null : c.bankName, "businCode", o.busin, "code", "0");
    }

    private Res checkOpen(User u) {
        return u.open ? null : err("1", "请先开户");
    }

    private List<JsonObject> payTypeList(Req r, User u, boolean withWallet) {
        List<JsonObject> out = new ArrayList<>();
        for (Card c : u.cards) {
            JsonObject b = cardInfo(r, c);
            if (withWallet && st.walletBalance(u, c.no) > 0) {
                JsonObject w = b.deepCopy();
                w.addProperty("payType", "2");
                w.addProperty("coinPurseAmount", st.walletBalance(u, c.no));
                w.addProperty("enableForBankCard", false);
                out.add(w);
            }
            b.addProperty("payType", "1");
            b.addProperty("coinPurseAmount", st.walletBalance(u, c.no));
            b.addProperty("enableForBankCard", true);
            out.add(b);
        }
        return out;
    }

    private Holding held(User u, String code, String card) {
        for (Holding h : u.holdings) {
            if (h.code.equals(code) && (card == null || h.card.equals(card))) {
                return h;
            }
        }
        return null;
    }

    private String bonusOf(User u, String code) {
        String b = u.fundBonus.get(code);
        return b != null ? b : u.bonusType.isEmpty() ? "1" : u.bonusType;
    }

    /** Whether the business (1001 buy, 1007 subscribe, 1002 sell, 1018 convert, ...) is open on the fund for the caller. */
    private boolean allowable(Req r, JsonObject f, String busin) {
        boolean isNew = Json.bool(f, "isNew");
        switch (busin) {
            case "1007":
                return isNew;
            case "1002":
                return r.user != null && held(r.user, code(f), null) != null;
            case "1018":
                return r.user != null && held(r.user, code(f), null) != null && !convertTargets(f).isEmpty();
            default:
                return !isNew && !Json.str(f, "state", "").contains("暂停");
        }
    }

    private void trade() {
        on("fundTrade/checkBeforeTrade", r -> {
            JsonObject f = fund(r.s("prodCode"));
            return Json.str(f, "state", "").contains("暂停") ? err("1", name(f) + "暂停交易") : OK;
        });
        on("fundTrade/validateBusinsAllowable", r -> {
            JsonObject f = fund(r.s("productcode"));
            List<JsonObject> rules = new ArrayList<>();
            String codes = r.s("busincode") == null ? "1001,1007,1010,1002,1018" : r.s("busincode");
            for (String b : codes.split(",")) {
                rules.add(o("busincode", b, "allowable", allowable(r, f, b)));
            }
            return o("coinpurseflag", Json.bool(f, "wallet") || Json.bool(st.funds.get(Json.str(f, "aCode")), "wallet"), "consignflag", true, "businessrules", rules);
        });
        on("fundTrade/getPurchaseArgs", r -> {
            JsonObject f = fund(r.s("prodCode"));
            Card c = r.user == null ? null : r.user.card(r.s("bankCardNo"));
            double max = "2".equals(r.s("payType")) && r.user != null ? st.walletBalance(r.user, r.s("bankCardNo"))
                    : c != null ? Json.num(st.bank(c.bankCode), "maxAmount") : 1000000;
            return o("prodCode", code(f), "prodName", name(f), "cfmDate", st.today.plusDays(1).toString(),
                    "incomeDate", st.today.plusDays(2).toString(), "minEntrust", Json.num(f, "minBuy"), "maxEntrust", max,
                    "time", "15:00", "purchaseChargeRateList", o("chargeRateType", "前端收费", "chargeRateList", buyRates(f)),
                    "redemptChargeRateList", sellRates(f), "redemptRateRange", money(f) ? "0%" : "0%-1.5%");
        });
        on("fundTrade/queryBankCardList", r -> payTypeList(r, user(r), true));
        on("fundTrade/contractCheck", r -> {
            JsonObject f = fund(r.s("prodCode"));
            boolean first = held(user(r), code(f), null) == null;
            return o("ifsignContract", first, "list", java.util.Arrays.asList(
                    o("name", "《" + name(f) + "基金合同》", "url", url(r, "files/contract_" + code(f) + ".pdf")),
                    o("name", "《" + name(f) + "招募说明书》", "url", url(r, "files/prospectus_" + code(f) + ".pdf"))));
        });
        on("fundTrade/purchase", r -> {
            User u = user(r);
            Res closed = checkOpen(u);
            if (closed != null) {
                return closed;
            }
            JsonObject f = fund(r.s("prodCode"));
            double amount = r.num("appAmount");
            Card c = u.card(r.s("bankAccount"));
            if (c == null) {
                return err("1", "请选择支付银行卡");
            }
            if (amount < Json.num(f, "minBuy")) {
                return err("1", "买入金额不能低于" + minBuy(f) + "元");
            }
            String payType = "2".equals(r.s("payType")) ? "2" : "1";
            if ("1".equals(payType) && amount > Json.num(st.bank(c.bankCode), "maxAmount")) {
                return err("1", "超过银行卡单笔限额");
            }
            if ("2".equals(payType) && !takeFromWallet(u, c.no, amount)) {
                return err("1", "有余宝可用余额不足");
            }
            Order o = newOrder(u, Json.bool(f, "isNew") ? "1007" : "1001", code(f), c.no);
            o.amount = amount;
            o.payType = payType;
            o.backRoute = payType.equals("2") ? "1" : "0";
            JsonObject res = payResult(u, o);
            if ("1".equals(payType) && amount >= 10000) {
                // a large card payment is confirmed with an SMS code (signAndPay)
                res.addProperty("rePayFlag", "1");
                res.addProperty("mobile", c.phone);
            }
            return res;
        });
        on("fundTrade/subscribe", table.get("fundTrade/purchase"));
        on("fundTrade/signAndPay", r -> {
            Order o = order(r, r.s("appsheetserialno"));
            Card c = user(r).card(o.card);
            Res wrong = wrongSms(c.phone, r.s("msgCode"));
            return wrong != null ? wrong : o("appNo", o.appNo, "payState", "1", "rePayFlag", "0", "remark", BUSIN.get(o.busin) + "申请已受理");
        });
        on("customer/signApplyByChannelno", r -> {
            User u = user(r);
            Card c = u.card(order(r, r.s("appsheetserialno")).card);
            st.sendSms(c.phone, "快捷支付签约");
            return OK;
        });
        on("fundTrade/getFundRedemptArg", r -> {
            JsonObject f = fund(r.s("productcode"));
            List<JsonObject> rates = new ArrayList<>();
            for (JsonObject x : sellRates(f)) {
                rates.add(o("divintervaldes", Json.str(x, "holdDateDisplay"), "chargeratedes", Json.str(x, "rawRateDisplay")));
            }
            return o("prodname", name(f), "minentrust", 1, "maxentrust", 100000000, "minholdshare", 1,
                    "funddate", st.today.plusDays("1".equals(r.s("fundbackroute")) ? 1 : 3).toString(),
                    "navdate", st.today.toString(), "tradetime", "15:00", "maxchargerate", money(f) ? "0%" : "1.5%",
                    "minchargerate", "0%", "chargerates", rates);
        });
        on("fundTrade/getFundBackRouteArg", r -> {
            JsonObject f = fund(r.s("productcode"));
            double best = 0;
            for (JsonObject w : fundsWhere(x -> Json.bool(x, "wallet"))) {
                best = Math.max(best, st.series(code(w))[st.days.size() - 1][0]);
            }
            return o("prodcode", code(f), "prodname", name(f), "coinpursefunddate", st.today.plusDays(1).toString(),
                    "bankfunddate", st.today.plusDays(3).toString(), "earningdays", 2, "handlemode", "0", "highestweeklyyield", best);
        });
        on("fundTrade/redempt", r -> {
            User u = user(r);
            JsonObject f = fund(r.s("prodCode"));
            Holding h = held(u, code(f), r.s("transactionAccountId"));
            double vol = r.num("appVol");
            if (h == null || vol <= 0 || vol > h.vol + 0.001) {
                return err("1", "可用份额不足");
            }
            Order o = newOrder(u, "1002", code(f), h.card);
            o.vol = vol;
            o.backRoute = "1".equals(r.s("fundBackRoute")) ? "1" : "0";
            o.amount = Store.round(vol * st.nav(code(f)), 2);
            h.vol = Store.round(h.vol - vol, 2);
            h.frozen = Store.round(h.frozen + vol, 2);
            return o("appNo", o.appNo);
        });
        on("fundConvert/getFundConvertBaseArg", r -> {
            JsonObject f = fund(r.str());
            return o("prodCodeName", name(f), "conversionRate", "0.5%", "convertDate", st.today.plusDays(1).toString(),
                    "convertSuccessDate", st.today.plusDays(2).toString());
        });
        on("fundConvert/getFundConvertTradeArg", r -> o("minentrust", 10, "maxentrust", 100000000, "minholdshare", 10,
                "rechargeminentrust", 10, "rechargemaxentrust", 100000000));
        on("fundConvert/getAllowConvertFunds", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : convertTargets(fund(r.str()))) {
                out.add(o("prodCode", code(x), "prodName", name(x), "prodType", Json.str(x, "typecode"), "prodTypeName", Json.str(x, "type")));
            }
            return out;
        });
        on("fundTrade/transfer", r -> {
            User u = user(r);
            JsonObject f = fund(r.s("prodCode"));
            JsonObject t = fund(r.s("targetProdCode"));
            Holding h = held(u, code(f), r.s("transactionAccountId"));
            double vol = r.num("appVol");
            if (h == null || vol <= 0 || vol > h.vol + 0.001) {
                return err("1", "可用份额不足");
            }
            Order o = newOrder(u, "1018", code(f), h.card);
            o.target = code(t);
            o.vol = vol;
            o.amount = Store.round(vol * st.nav(code(f)), 2);
            h.vol = Store.round(h.vol - vol, 2);
            h.frozen = Store.round(h.frozen + vol, 2);
            return o("appNo", o.appNo);
        });
        on("fundTrade/withdraw", r -> {
            User u = user(r);
            Order o = order(r, r.s("mainAppNo"));
            if (!"0".equals(o.state) || o.wallet) {
                return err("1", "该交易已不可撤单");
            }
            o.state = "2";
            if ("1002".equals(o.busin) || "1018".equals(o.busin)) {
                Holding h = st.holding(u, o.code, o.card);
                h.frozen = Store.round(h.frozen - o.vol, 2);
                h.vol = Store.round(h.vol + o.vol, 2);
            } else if (("2".equals(o.payType) || "1".equals(r.s("fundBackRoute")))) {
                toWallet(u, o.card, o.amount);
            }
            o.backRoute = "1".equals(r.s("fundBackRoute")) ? "1" : "0";
            return OK;
        });
        on("fundTrade/queryBackRouteList", r -> java.util.Arrays.asList(
                o("backRoute", "1", "backRouteDes", "退回至有余宝", "incomeDate", st.today.plusDays(1).toString()),
                o("backRoute", "0", "backRouteDes", "退回至银行卡", "incomeDate", st.today.plusDays(3).toString())));
        on("fundTrade/getTradeDetailInfo", r -> orderBean(r, user(r), order(r, r.str())));
        on("fundTrade/saveTradeRemark", r -> {
            order(r, r.s("appsheetserialno")).remark = value(r, "remark", "");
            return OK;
        });
        on("fundTrade/queryTradeDateInfoList", r -> {
            Order o = order(r, r.str());
            boolean done = !"0".equals(o.state), cancelled = "2".equals(o.state);
            return java.util.Arrays.asList(
                    o("desc", "提交" + BUSIN.get(o.busin) + "申请", "data", Store.time(o.time), "state", "1"),
                    o("desc", cancelled ? "已撤单" : "确认" + ("1001".equals(o.busin) || "1010".equals(o.busin) ? "份额" : "结果"),
                            "data", st.today.plusDays(1).toString(), "state", done ? "1" : "2"),
                    o("desc", cancelled ? "资金退回" : "1002".equals(o.busin) ? "资金到账" : "查看收益",
                            "data", st.today.plusDays(2).toString(), "state", done ? "1" : "0",
                            "url", done && !cancelled ? "youyufund://webLink/openFundHoldingDetail?productCode=" + o.code : null));
        });
        on("fundTrade/queryTradeCfmStatgeInfoList", r -> {
            Order o = order(r, r.str());
            if (!"1".equals(o.state) || "1024".equals(o.busin)) {
                return new ArrayList<>();
            }
            return java.util.Collections.singletonList(o("title", "确认信息", "cfminfos", java.util.Arrays.asList(
                    o("desc", "确认金额", "data", money(o.amount) + "元"), o("desc", "确认份额", "data", money(o.vol) + "份"),
                    o("desc", "确认净值", "data", String.format("%.4f", st.nav(o.code))), o("desc", "手续费", "data", money(o.fee) + "元"))));
        });
        on("fundTrade/queryTradeInfoList", r -> {
            String b = r.s("busincode"), onWay = r.s("tradeonwayflag");
            return page(r, orders(r, o -> !o.wallet && ("1".equals(onWay) ? "0".equals(o.state) : !"0".equals(onWay) || !"0".equals(o.state))
                    && (b == null || b.equals(o.busin) || "1001".equals(b) && "1007".equals(o.busin)
                    || "-1".equals(b) && "1024".equals(o.busin))));
        });
        on("fundTrade/queryCommonFundOnWayTradeInfoList", r -> orders(r, o -> !o.wallet && "0".equals(o.state)
                && (o.code.equals(r.s("productcode", "prodCode")) || r.s("productcode", "prodCode") == null)));
        on("fundTrade/queryProdTradeInfoList", r -> o("tradeinfos", page(r, orders(r, o -> o.code.equals(r.s("productcode"))))));
        on("fundTrade/bonusTypeSetting", r -> {
            User u = user(r);
            String type = r.s("bonusType");
            if ("1".equals(r.s("unifiedSettingFlag"))) {
                u.bonusType = type;
                return OK;
            }
            Holding h = held(u, r.s("prodCode"), null);
            if (h == null) {
                return err("1", "您未持有该基金");
            }
            newOrder(u, "1024", h.code, h.card).target = type;
            return OK;
        });
        on("fundTrade/getFundBonusType", r -> {
            User u = user(r);
            String code = r.s("productcode");
            String pending = null;
            for (Order o : u.orders) {
                if ("1024".equals(o.busin) && code.equals(o.code) && "0".equals(o.state)) {
                    pending = o.target;
                }
            }
            return o("bonustype", bonusOf(u, code), "newbonustype", pending, "modifyflag", pending == null ? "0" : "1");
        });
        on("fundTrade/queryTradeCheckBillDateList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (int i = 1; i <= 6; i++) {
                LocalDate m = st.today.minusMonths(i);
                out.add(o("billdate", String.format("%d%02d", m.getYear(), m.getMonthValue()),
                        "billdesc", m.getYear() + "年" + m.getMonthValue() + "月对账单", "downloadenable", true));
            }
            return out;
        });
    }

    private List<JsonObject> convertTargets(JsonObject f) {
        return fundsWhere(x -> !code(x).equals(code(f)) && !money(x) && !Json.bool(x, "isNew")
                && Json.str(x, "company").equals(Json.str(f, "company")));
    }

    // ---------------------------------------------------------------- regular plans

    /** The next charge day after today for a cycle: unit 0 daily, 1 weekly (freq 2: fortnightly), 2 monthly. */
    private LocalDate nextCharge(String unit, String day) {
        LocalDate d = LocalDate.now(Store.ZONE).plusDays(1);
        int n = day == null || day.isEmpty() ? 1 : Integer.parseInt(day);
        for (int i = 0; i < 400; i++, d = d.plusDays(1)) {
            boolean workday = d.getDayOfWeek().getValue() <= 5;
            if ("1".equals(unit) ? d.getDayOfWeek().getValue() == n : "2".equals(unit) ? d.getDayOfMonth() == n : workday) {
                while (d.getDayOfWeek().getValue() > 5) {
                    d = d.plusDays(1);
                }
                return d;
            }
        }
        return d;
    }

    private static String cycleText(Plan p) {
        String[] week = {"", "周一", "周二", "周三", "周四", "周五"};
        int n = p.day == null || p.day.isEmpty() ? 1 : Integer.parseInt(p.day);
        return "1".equals(p.unit) ? ("2".equals(p.freq) ? "每两周" : "每周") + week[Math.min(n, 5)]
                : "2".equals(p.unit) ? "每月" + n + "日" : "每日（工作日）";
    }

    private JsonObject planBean(Req r, User u, Plan p) {
        JsonObject f = st.funds.get(p.code);
        Card c = u.card(p.card);
        int done = 0;
        double total = 0, vol = 0;
        for (Order o : u.orders) {
            if (p.planNo.equals(o.planNo) && !"2".equals(o.state)) {
                done++;
                total += o.amount;
                vol += "1".equals(o.state) ? o.vol : 0;
            }
        }
        long next = Store.ms(nextCharge(p.unit, p.day));
        return o("planno", p.planNo, "planname", p.name, "productcode", p.code, "productname", name(f), "clientid", u.clientId,
                "clientname", u.name, "certificateno", u.idNo, "appamount", p.amount, "paytype", p.payType,
                "bankaccount", tail(p.card), "bankaccountAll", p.card, "bankname", c == null ? null : c.bankName,
                "logo", c == null ? null : link(r, Json.str(st.bank(c.bankCode), "logo")), "transactionaccountid", p.card,
                "periodsubtimeunit", p.unit, "frequencyofpesubs", p.freq, "termrationnum", p.day == null ? 1 : Integer.parseInt(p.day),
                "termplancircle", cycleText(p), "termplanstate", p.state, "triggerstate", "0".equals(p.state) ? "1" : "0",
                "nowvalidflag", p.validNow, "busindate", Store.date(p.created), "tano", Json.str(f, "company"),
                "triggerdate", next, "triggerworkdate", next, "pauseenddate", p.pauseEnd, "circletremnum", done,
                "totalSuccessnum", done, "totalbalance", Store.round(total, 2), "fundasset", Store.round(vol * st.nav(p.code), 2),
                "dailyearning", Store.round(vol * st.nav(p.code) * st.series(p.code)[st.days.size() - 1][1] / 100, 2),
                "rate", total == 0 ? 0 : Store.round((vol * st.nav(p.code) - total) / total * 100, 2),
                "ifexistbonusRecord", "0", "cancelreason", "2".equals(p.state) ? "用户终止" : null);
    }

    private Plan plan(Req r, String planNo) {
        for (Plan p : user(r).plans) {
            if (p.planNo.equals(planNo)) {
                return p;
            }
        }
        throw new IllegalArgumentException("未找到该定投计划：" + planNo);
    }

    private Res savePlan(Req r, Plan p) {
        User u = user(r);
        JsonObject f = fund(r.s("prodCode"));
        Card c = u.card(r.s("bankAccount"));
        if (c == null) {
            return err("1", "请选择扣款银行卡");
        }
        if (r.num("appAmount") < Json.num(f, "minBuy")) {
            return err("1", "定投金额不能低于" + minBuy(f) + "元");
        }
        p.code = code(f);
        p.card = c.no;
        p.amount = r.num("appAmount");
        p.payType = "2".equals(r.s("payType")) ? "2" : "1";
        String unit = value(r, "periodsubtimeunit", "2");
        p.unit = "3".equals(unit) ? "1" : unit;
        p.freq = "3".equals(unit) ? "2" : value(r, "frequencyofpesubs", "1");
        p.day = value(r, "termrationnum", "1");
        return null;
    }

    private void plans() {
        on("private/circletermplan/getNextChargebackTime", r -> {
            String unit = value(r, "periodsubtimeunit", "2");
            return Store.ms(nextCharge("3".equals(unit) ? "1" : unit, r.s("termrationnum")));
        });
        on("private/circletermplan/addPlan", r -> {
            User u = user(r);
            Res closed = checkOpen(u);
            if (closed != null) {
                return closed;
            }
            Plan p = new Plan();
            Res wrong = savePlan(r, p);
            if (wrong != null) {
                return wrong;
            }
            p.planNo = st.nextId("P");
            p.created = System.currentTimeMillis();
            p.validNow = value(r, "nowvalidflag", "0");
            p.name = name(st.funds.get(p.code)) + "定投";
            u.plans.add(p);
            if ("1".equals(p.validNow)) {
                Order o = newOrder(u, "1010", p.code, p.card);
                o.amount = p.amount;
                o.payType = p.payType;
                o.planNo = p.planNo;
                if ("2".equals(p.payType) && !takeFromWallet(u, p.card, p.amount)) {
                    o.state = "2";
                    o.remark = "有余宝余额不足，扣款失败";
                }
            }
            return p.planNo;
        });
        on("private/circletermplan/updatePlan", r -> {
            Res wrong = savePlan(r, plan(r, r.s("planno")));
            return wrong != null ? wrong : OK;
        });
        on("private/circletermplan/getPlanInfo", r -> planBean(r, user(r), plan(r, r.str())));
        on("private/circletermplan/queryPlanList", r -> {
            User u = user(r);
            List<JsonObject> out = new ArrayList<>();
            for (int i = u.plans.size() - 1; i >= 0; i--) {
                Plan p = u.plans.get(i);
                if (r.s("termplanstate") == null || r.s("termplanstate").equals(p.state)) {
                    out.add(planBean(r, u, p));
                }
            }
            return page(r, out);
        });
        on("private/circletermplan/getCircleTermExeOrders", r -> {
            Plan p = plan(r, r.str());
            List<JsonObject> out = new ArrayList<>();
            for (Order o : user(r).orders) {
                if (p.planNo.equals(o.planNo)) {
                    out.add(0, o("triggerDate", o.time, "triggerBalance", o.amount,
                            "payState", "2".equals(o.state) ? "4" : "3"));
                }
            }
            return out;
        });
        on("private/circletermplan/addCircletermplanNote", r -> {
            plan(r, r.s("planno")).name = value(r, "planname", "");
            return OK;
        });
        on("private/circletermplan/stopPlan", r -> planState(r, "1", 0));
        on("private/circletermplan/setRecoverTime", r -> planState(r, "1", (long) r.num("pauseEndDate")));
        on("private/circletermplan/recoveryPlan", r -> planState(r, "0", 0));
        on("private/circletermplan/cancelPlan", r -> planState(r, "2", 0));
    }

    private Res planState(Req r, String state, long pauseEnd) {
        Plan p = plan(r, r.s("planno"));
        if ("2".equals(p.state)) {
            return err("1", "该定投计划已终止");
        }
        p.state = state;
        p.pauseEnd = pauseEnd;
        return OK;
    }

    // ---------------------------------------------------------------- assets

    private double value(Holding h) {
        return Store.round((h.vol + h.frozen) * st.nav(h.code), 2);
    }

    /** Today's income of a holding: growth for net-worth funds, income per 10k for money funds. */
    private double daily(Holding h) {
        double[][] s = st.series(h.code);
        double g = s[s.length - 1][1];
        return Store.round(money(st.funds.get(h.code)) ? (h.vol + h.frozen) * g / 10000 : value(h) * g / (100 + g), 2);
    }

    private boolean wallet(Holding h) {
        return Json.bool(st.funds.get(h.code), "wallet");
    }

    private List<Holding> fundHoldings(User u, String code) {
        List<Holding> out = new ArrayList<>();
        for (Holding h : u.holdings) {
            if (!wallet(h) && (code == null || code.equals(h.code))) {
                out.add(h);
            }
        }
        return out;
    }

    /** Sums over holdings: [value, daily income, income to date, shares, frozen shares, cost]. */
    private double[] sums(List<Holding> hs) {
        double[] t = new double[6];
        for (Holding h : hs) {
            t[0] += value(h);
            t[1] += daily(h);
            t[2] += value(h) - h.cost;
            t[3] += h.vol;
            t[4] += h.frozen;
            t[5] += h.cost;
        }
        for (int i = 0; i < t.length; i++) {
            t[i] = Store.round(t[i], 2);
        }
        return t;
    }

    private double pending(User u, boolean wallet, java.util.function.Predicate<Order> p) {
        double sum = 0;
        for (Order o : u.orders) {
            if ("0".equals(o.state) && o.wallet == wallet && p.test(o)) {
                sum += o.amount;
            }
        }
        return Store.round(sum, 2);
    }

    private List<Holding> walletHoldings(User u) {
        List<Holding> out = new ArrayList<>();
        for (Holding h : u.holdings) {
            if (wallet(h)) {
                out.add(h);
            }
        }
        return out;
    }

    private JsonObject walletAssets(User u) {
        double[] w = sums(walletHoldings(u));
        return o("coinpursefundasset", w[0], "coinpursefundavaliable", w[3], "coinpursedailyearning", w[1],
                "coinpurseaccumulateearning", Store.round(w[2] + w[1], 2), "coinpurseundistributamount", w[1],
                "coinpurseearningflag", "1", "coinpurseearningdate", st.today.toString(), "coinpurseearningdatelatest", latestIsToday());
    }

    /** The app reads earningdatelatest as a flag: "1" when the latest figures are today's. */
    private String latestIsToday() {
        return st.today.equals(LocalDate.now(Store.ZONE)) ? "1" : "0";
    }

    private JsonObject estimateAsset(User u, String code) {
        double[] t = sums(fundHoldings(u, code));
        return o("prodcode", code, "hodingasset", t[0], "estimateAsset", t[0], "dailyIncome", t[1], "estimateProfit", t[1],
                "totalIncome", t[2], "earningRate", t[5] == 0 ? 0 : Store.round(t[2] / t[5] * 100, 2), "undostributAmount", 0,
                "latestUpdateTime", System.currentTimeMillis(), "incomeDateFlag", latestIsToday());
    }

    private void assets() {
        on("fundAsset/getFundAssetSummary", r -> {
            User u = user(r);
            double[] t = sums(fundHoldings(u, null));
            JsonObject o = walletAssets(u);
            Json.merge(o, o("fundaccountingasset", t[0], "dailyearning", t[1], "accumulatedearning", t[2],
                    "accumulatedilutionearning", t[2], "earningdate", st.today.toString(), "earningdatelatest", latestIsToday(),
                    "earningflag", "1", "cfmingamount", pending(u, false, x -> !"1002".equals(x.busin) && !"1018".equals(x.busin)),
                    "fundonwayamount", pending(u, false, x -> "1002".equals(x.busin)), "shindex", st.ret("IDX_SH", 1)), true);
            return o;
        });
        on("fundAsset/queryFundProdAssetDetail", r -> {
            User u = user(r);
            Map<String, List<Holding>> byFund = new LinkedHashMap<>();
            for (Holding h : fundHoldings(u, null)) {
                byFund.computeIfAbsent(h.code, k -> new ArrayList<>()).add(h);
            }
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, List<Holding>> e : byFund.entrySet()) {
                JsonObject f = st.funds.get(e.getKey());
                double[] t = sums(e.getValue());
                double[][] s = st.series(code(f));
                boolean plan = false;
                for (Plan p : u.plans) {
                    plan |= p.code.equals(code(f)) && "0".equals(p.state);
                }
                out.add(o("prodcode", code(f), "productname", name(f), "fundasset", t[0], "dailyearning", t[1], "dailyearningX", t[1],
                        "dilutionearning", t[2], "availablevol", t[3], "currentvol", Store.round(t[3] + t[4], 2),
                        "nav", st.nav(code(f)), "navdate", st.today.toString(), "dailygrowthrate", money(f) ? null : String.valueOf(s[s.length - 1][1]),
                        "bonustype", bonusOf(u, code(f)), "autoinvestmentflag", plan ? "1" : "0", "earningdate", st.today.toString(),
                        "earningdatelatest", latestIsToday(), "monetaryfundflag", money(f) ? "1" : "0", "undistributamount", 0));
            }
            return out;
        });
        on("fundTrade/judgeIfFundOnWayTradeExists", r -> {
            User u = user(r);
            boolean fund = false, wallet = false;
            for (Order o : u.orders) {
                fund |= "0".equals(o.state) && !o.wallet;
                wallet |= "0".equals(o.state) && o.wallet;
            }
            return o("commonfundtradeflag", fund ? "1" : "0", "coinpursefundtradeflag", wallet ? "1" : "0");
        });
        on("fundAsset/getEstimateList", r -> {
            List<JsonObject> out = new ArrayList<>();
            User u = user(r);
            Map<String, Double> byFund = new LinkedHashMap<>();
            for (Holding h : fundHoldings(u, r.s("prodcode"))) {
                byFund.merge(h.code, daily(h), Double::sum);
            }
            for (Map.Entry<String, Double> e : byFund.entrySet()) {
                out.add(o("fundcode", e.getKey(), "productname", name(st.funds.get(e.getKey())),
                        "estimateProfit", Store.round(e.getValue(), 2), "qd2flag", "QDII".equals(Json.str(st.funds.get(e.getKey()), "type"))));
            }
            return out;
        });
        on("fundAsset/getEstimateProfit", r -> sums(fundHoldings(user(r), r.s("prodcode")))[1]);
        on("fundAsset/getFundNonWorkingDayDescription", r ->
                st.today.equals(LocalDate.now(Store.ZONE)) ? "" : "今日为非交易日，收益将在下一交易日更新");
        on("fundAsset/getEstimateAsset", r -> estimateAsset(user(r), r.s("prodcode")));
        on("fundChart/getFundEarningChartData", r -> chart(code(fund(r.s("prodCode"))), r.num("dayNum") > 0 ? (int) r.num("dayNum") : 21, "daily", user(r)));
        on("positionInfo/getFundHoldingDetail", r -> {
            User u = user(r);
            JsonObject f = fund(r.s("prodCode"));
            double[] t = sums(fundHoldings(u, code(f)));
            int plans = 0, onWay = 0;
            for (Plan p : u.plans) {
                plans += p.code.equals(code(f)) && !"2".equals(p.state) ? 1 : 0;
            }
            for (Order o : u.orders) {
                onWay += o.code.equals(code(f)) && "0".equals(o.state) && !o.wallet ? 1 : 0;
            }
            return o("prodCode", code(f), "productName", name(f), "shareHoldings", Store.round(t[3] + t[4], 2), "freezeShare", t[4],
                    "totalAmount", t[0], "dailyIncome", t[1], "totalIncome", t[2], "earningRate", t[5] == 0 ? 0 : Store.round(t[2] / t[5] * 100, 2),
                    "costPrice", t[3] + t[4] == 0 ? 0 : Store.round(t[5] / (t[3] + t[4]), 4), "undistributAmount", 0,
                    "confirmationTradeNum", onWay, "existsFixedInvestment", plans > 0, "fixedInvestmentNum", plans,
                    "dicidendWayCanModify", money(f) ? "0" : "1", "incomeDateFlag", latestIsToday());
        });
        on("fundTrade/queryFundBankHoldingsShareList", r -> {
            List<JsonObject> out = new ArrayList<>();
            User u = user(r);
            for (Holding h : fundHoldings(u, r.s("productcode"))) {
                Card c = u.card(h.card);
                if (h.vol > 0) out.add(o("bankaccount", h.card, "bankname", c == null ? null : c.bankName,
                        "bankiconpath", c == null ? null : link(r, Json.str(st.bank(c.bankCode), "logo")), "availablevol", h.vol,
                        "currentvol", Store.round(h.vol + h.frozen, 2), "sharecode", "001", "sharesource", "0",
                        "transaccountid", h.card));
            }
            return out;
        });
        on("fundTrade/queryRegularProdVolList", r -> {
            List<JsonObject> out = new ArrayList<>();
            User u = user(r);
            for (Holding h : fundHoldings(u, r.s("prodCode"))) {
                Card c = u.card(h.card);
                if (h.vol > 0) out.add(o("availVol", h.vol, "bankCardNo", h.card, "bankCardName", c == null ? null : c.bankName,
                        "bankLogo", c == null ? null : link(r, Json.str(st.bank(c.bankCode), "logo")), "isExpire", "1",
                        "tradeCode", "001", "tradeType", "到期份额", "transactionAccId", h.card));
            }
            return out;
        });
    }

    // ---------------------------------------------------------------- wallet (有余宝)

    private List<JsonObject> walletFunds() {
        List<JsonObject> out = fundsWhere(f -> Json.bool(f, "wallet"));
        out.sort(Comparator.comparingDouble(f -> -st.series(code(f))[st.days.size() - 1][0]));
        return out;
    }

    private JsonObject yieldInfo(JsonObject f) {
        double[][] s = st.series(code(f));
        int n = s.length;
        return o("prodcode", code(f), "prodname", name(f), "latestweeklyyield", s[n - 1][0], "dailyprofit", s[n - 1][1],
                "tradingday", Store.ms(st.today), "threemonthyield", st.ret(code(f), 63), "structuredflag", "0",
                "funddaten", 1, "isAllowPurchase", true, "toAccountDay", st.today.plusDays(1).toString());
    }

    private Order walletOrder(User u, String busin, String code, String card, double amount) {
        Order o = newOrder(u, busin, code, card);
        o.wallet = true;
        o.amount = amount;
        o.state = "1";
        return o;
    }

    private Object encash(Req r, boolean quick) {
        User u = user(r);
        double amount = r.num("amount");
        String card = r.s("bankCardNo");
        if (amount <= 0 || !takeFromWallet(u, card, amount)) {
            return err("1", "转出金额超过可用余额");
        }
        Order o = walletOrder(u, quick ? "8004" : "8003", st.walletFund(u), card, amount);
        Card c = u.card(card);
        return o("appNo", o.appNo, "businCode", o.busin, "amount", amount, "bankCardNo", card,
                "bankName", c == null ? null : c.bankName, "code", "0", "encashProduct", name(st.funds.get(o.code)),
                "remark", quick ? "资金将于今日到账" : "资金将于" + st.today.plusDays(1) + "到账");
    }

    private JsonObject walletOrderBean(Req r, User u, Order o) {
        JsonObject b = orderBean(r, u, o);
        b.addProperty("statedesc", "1".equals(o.state) ? "交易成功" : "2".equals(o.state) ? "交易失败" : "处理中");
        return b;
    }

    private void wallet() {
        on("coinPurse/getCoinPurseArg", r -> o("coinpurseprodnum", walletFunds().size(), "recommendrechargeamount", 50000, "minentrust", 0.01));
        on("coinPurse/queryCoinPurseProdInfoList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : walletFunds()) {
                out.add(yieldInfo(f));
            }
            return out;
        });
        on("coinPurse/judgeIfCoinPurseFundEverExists", r -> {
            User u = user(r);
            boolean ever = !walletHoldings(u).isEmpty();
            for (Order o : u.orders) {
                ever |= o.wallet;
            }
            return ever ? "1" : "0";
        });
        on("fundAsset/getCoinPurseFundAssetSummary", r -> walletAssets(user(r)));
        on("coinPurse/getCoinPurseLatestWeeklyYield", r -> Json.num(yieldInfo(walletFunds().get(0)), "latestweeklyyield"));
        on("coinPurse/getCoinPurseLatestWeeklyYieldProdInfo", r -> yieldInfo(walletFunds().get(0)));
        on("coinPurse/getCoinPurseProdLatestWeeklyYieldInfo", r -> {
            String c = r.str();
            JsonObject f = c != null && st.funds.containsKey(c) ? st.funds.get(c) : st.funds.get(st.walletFund(r.user));
            return yieldInfo(f);
        });
        on("fundAsset/queryCoinPurseFundDailyEarningList", r -> {
            User u = user(r);
            double balance = st.walletBalance(u, null);
            long first = Long.MAX_VALUE;
            for (Order o : u.orders) {
                first = o.wallet && !u.walletSeeded ? Math.min(first, o.time) : first;
            }
            double[][] s = st.series(st.walletFund(u));
            List<JsonObject> out = new ArrayList<>();
            for (int i = s.length - 1; i >= s.length - 30 && balance > 0; i--) {
                long day = Store.ms(st.days.get(i));
                if (first != Long.MAX_VALUE && day + 86400000L < first) {
                    break;
                }
                out.add(o("incomeDate", day, "dailyIncome", Store.round(balance * s[i][1] / 10000, 2)));
            }
            return out;
        });
        on("fundChart/getCoinPurseChartData", r -> chart(r.str() != null && st.funds.containsKey(r.str()) ? r.str()
                : st.walletFund(r.user), 21, "yield", null));
        on("fundChart/getCoinPurseFundsChartData", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : walletFunds()) {
                out.add(chart(code(f), 21, "yield", null));
            }
            return out;
        });
        on("fundChart/getManyFundChartData", r -> {
            List<String> codes = new ArrayList<>(java.util.Arrays.asList(String.valueOf(r.s("fundCode")).split(",")));
            return lineChart(codes, span(r.s("dateType")), false);
        });
        on("coinPurse/queryAppCoinPurseTradeInfoList", r -> {
            User u = user(r);
            List<JsonObject> out = new ArrayList<>();
            for (int i = u.orders.size() - 1; i >= 0; i--) {
                Order o = u.orders.get(i);
                if ((o.wallet || "1".equals(o.backRoute) && "1002".equals(o.busin) || "2".equals(o.payType) && !o.wallet)
                        && (r.s("busincode") == null || r.s("busincode").equals(o.busin))) {
                    out.add(walletOrderBean(r, u, o));
                }
            }
            return page(r, out);
        });
        on("coinPurse/getCoinPurseTradeDetailInfo", r -> walletOrderBean(r, user(r), order(r, r.s("appsheetserialno"))));
        on("coinPurse/queryAppCoinPurseTradeDateInfoList", r -> {
            Order o = order(r, r.s("appsheetserialno"));
            return java.util.Arrays.asList(o("desc", "提交" + BUSIN.get(o.busin) + "申请", "data", Store.time(o.time), "state", "1"),
                    o("desc", "8001".equals(o.busin) ? "开始计算收益" : "资金到账", "data",
                            st.today.plusDays("8004".equals(o.busin) ? 0 : 1).toString(), "state", "1".equals(o.state) ? "1" : "2"));
        });
        on("fundTrade/queryRechargeArgs", r -> {
            Card c = user(r).card(r.s("bankCardNo"));
            JsonObject f = st.funds.get(st.walletFund(r.user));
            return o("incomeDate", st.today.plusDays(1).toString(), "time", "15:00", "minAmount", 0.01,
                    "totalLimitAmount", c == null ? 50000 : Json.num(st.bank(c.bankCode), "maxAmount"),
                    "threeMonthYield", Json.num(yieldInfo(f), "threemonthyield"));
        });
        on("fundTrade/queryBankCardListNoCoinPurse", r -> payTypeList(r, user(r), false));
        on("coinPurse/queryCoinPurseProdInfoLstH5", r -> {
            User u = r.user;
            String chosen = st.walletFund(u);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : walletFunds()) {
                JsonObject o = yieldInfo(f);
                o.addProperty("isSelect", !code(f).equals(chosen) ? "0" : u != null && u.rechargeFund != null ? "1" : "2");
                out.add(o);
            }
            return out;
        });
        on("coinPurse/queryOrderedCoinPurseProdInfoLst", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : walletFunds()) {
                out.add(yieldInfo(f));
            }
            return out;
        });
        on("fundTrade/setCoinPurseRechargeFund", r -> {
            User u = user(r);
            JsonObject f = fund(r.s("prodCode"));
            if (!Json.bool(f, "wallet")) {
                return err("1", "该基金不能设为默认转入基金");
            }
            u.rechargeFund = code(f);
            return OK;
        });
        on("fundTrade/validateBusinAllowable", r -> allowable(r, fund(r.s("productcode")), String.valueOf(r.s("busincode"))));
        on("fundTrade/recharge", r -> {
            User u = user(r);
            Res closed = checkOpen(u);
            if (closed != null) {
                return closed;
            }
            Card c = u.card(r.s("bankCardNo"));
            double amount = r.num("amount");
            if (c == null || amount <= 0) {
                return err("1", c == null ? "请选择银行卡" : "请输入转入金额");
            }
            if (amount > Json.num(st.bank(c.bankCode), "maxAmount")) {
                return err("1", "超过银行卡单笔限额");
            }
            Order o = walletOrder(u, "8001", st.walletFund(u), c.no, amount);
            toWallet(u, c.no, amount);
            JsonObject res = payResult(u, o);
            res.addProperty("encashProduct", name(st.funds.get(o.code)));
            if (Json.bool(st.bank(c.bankCode), "smsPay")) { // this bank confirms each wallet recharge by SMS
                res.addProperty("rePayFlag", "1");
                res.addProperty("mobile", c.phone);
            }
            return res;
        });
        on("fundTrade/encash", r -> encash(r, false));
        on("fundTrade/quickEncash", r -> encash(r, true));
        on("fundTrade/getEncashArgs", r -> {
            double balance = r.user == null ? 0 : st.walletBalance(r.user, r.str());
            return o("commEncashAmount", balance, "commEncashToAccoDate", st.today.plusDays(1).toString(),
                    "purchaseConfirmDate", st.today.toString(), "quickEncashAmount", Math.min(balance, 10000),
                    "quickEncashToAccoDate", LocalDate.now(Store.ZONE).toString(), "workDay", tradingTime(), "minQuickEncashAmount", 0.01);
        });
        on("coinPurse/queryBankCardCoinPurseList", r -> {
            User u = user(r);
            List<JsonObject> out = new ArrayList<>();
            for (Card c : u.cards) {
                JsonObject o = cardInfo(r, c);
                o.addProperty("coinPurseAmount", st.walletBalance(u, c.no));
                out.add(o);
            }
            return out;
        });
        on("coinPurse/queryCoinPurseFundInfoByClientId", r -> {
            User u = user(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : walletFunds()) {
                double amount = 0;
                for (Holding h : walletHoldings(u)) {
                    amount += h.code.equals(code(f)) ? h.vol : 0;
                }
                out.add(o("prodCode", code(f), "prodShortName", name(f), "amount", Store.round(amount, 2),
                        "latestWeeklyYield", Json.num(yieldInfo(f), "latestweeklyyield"), "isDefault", code(f).equals(st.walletFund(u))));
            }
            return out;
        });
        on("coinPurse/getBankCardCoinPurseFundInfo", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Holding h : walletHoldings(user(r))) {
                if (h.card.equals(r.str()) && h.vol > 0) {
                    list.add(o("prodCode", h.code, "prodName", name(st.funds.get(h.code))));
                }
            }
            return o("estimateIncomeDate", st.today.plusDays(1).toString(), "bankCardCoinPurseFundDTOList", list);
        });
        on("fundTrade/innerTransfer", r -> {
            User u = user(r);
            JsonObject in = fund(r.s("inProdCode"));
            String card = r.s("bankCardNo");
            List<String> out = new ArrayList<>();
            double moved = 0;
            for (Holding h : walletHoldings(u)) {
                if (h.card.equals(card) && !h.code.equals(code(in)) && h.vol > 0) {
                    out.add(name(st.funds.get(h.code)));
                    moved += h.vol;
                    h.vol = 0;
                    h.cost = 0;
                }
            }
            if (moved == 0) {
                return err("1", "该银行卡下没有可转换的有余宝资产");
            }
            Holding t = st.holding(u, code(in), card);
            t.vol = Store.round(t.vol + moved, 2);
            t.cost = Store.round(t.cost + moved, 2);
            Order o = walletOrder(u, "8020", code(in), card, Store.round(moved, 2));
            Card c = u.card(card);
            return o("appNo", o.appNo, "businCode", "8020", "bankCardNo", card, "bankName", c == null ? null : c.bankName,
                    "inProdName", name(in), "outProdNames", out, "remark", "转换成功", "code", "0");
        });
        on("coinPurse/queryCoinPurseFundHoldings", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Holding h : walletHoldings(user(r))) {
                out.add(o("prodcode", h.code, "productname", name(st.funds.get(h.code)), "availablevol", h.vol, "undistributamount", daily(h)));
            }
            return out;
        });
    }

    // ---------------------------------------------------------------- self-choose

    private JsonObject selfChooseBean(JsonObject f, User u, int order) {
        JsonObject p = perf(f);
        double[][] s = st.series(code(f));
        int n = s.length;
        boolean own = u != null && held(u, code(f), null) != null;
        double est = money(f) ? 0 : Store.round(s[n - 1][1] * 0.8 + 0.12, 2);
        return o("prodcode", code(f), "fundname", name(f), "fundtype", money(f) ? "1" : "2", "ordervalue", order,
                "innercode", Integer.parseInt(code(f)), "id", code(f), "clientid", u == null ? null : u.clientId,
                "ownflag", own ? "1" : "0", "allowbuy", !Json.bool(f, "isNew"), "labels", Json.arr(f, "labels"),
                "enddate", Store.ms(st.today), "estimateddate", Store.ms(st.today),
                "unitnv", p.get("unitnv"), "nv", money(f) ? null : String.valueOf(s[n - 1][0]),
                "accumulatedunitnv", money(f) ? null : Json.str(p, "accumulatedunitnv"),
                "nvdailygrowthrate", money(f) ? null : Store.round(s[n - 1][1] / 100, 4),
                "nvweeklygrowthrate", st.ret(code(f), 5), "estimatedrange", money(f) ? null : est,
                "estimatedvalue", money(f) ? null : Store.round(s[n - 2][0] * (1 + est / 100), 4),
                "dailyprofit", money(f) ? s[n - 1][1] : null, "latestweeklyyield", money(f) ? Store.round(s[n - 1][0] / 100, 6) : null,
                "discountratio", Json.num(f, "discount"), "involveddays", 0);
    }

    /** Beans in list order (first = highest ordervalue), sorted by growth ("1" desc, "2" asc) when asked. */
    private List<JsonObject> selfChooseList(List<String> codes, User u, String orderType, String estimateType) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < codes.size(); i++) {
            JsonObject f = st.funds.get(codes.get(i));
            if (f != null) {
                out.add(selfChooseBean(f, u, codes.size() - 1 - i));
            }
        }
        String type = !"0".equals(orderType) && orderType != null ? orderType : estimateType;
        String key = !"0".equals(orderType) && orderType != null ? "nvdailygrowthrate" : "estimatedrange";
        if ("1".equals(type) || "2".equals(type)) {
            out.sort(Comparator.comparingDouble(o -> {
                JsonElement v = o.get(key);
                double d = v == null || v.isJsonNull() ? -1e9 : v.getAsDouble();
                return "1".equals(type) ? -d : d;
            }));
        }
        return out;
    }

    private List<String> codes(Req r, String key) {
        List<String> out = new ArrayList<>();
        JsonElement d = r.data();
        JsonElement list = d.isJsonObject() ? d.getAsJsonObject().get(key) : null;
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                out.add(e.getAsString());
            }
        } else if (list != null && list.isJsonPrimitive()) {
            for (String c : list.getAsString().split(",")) {
                out.add(c.trim());
            }
        }
        return out;
    }

    private void selfChoose() {
        on("myfund/getMyFundArg", r -> o("navdate", Store.ms(st.today), "estimateddate", Store.ms(st.today)));
        on("myfund/getMyFundsHq", r -> selfChooseList(codes(r, "fundcodes"), r.user, r.s("ordertype"), r.s("estimateordertype")));
        on("myfund/getMyFunds", r -> selfChooseList(user(r).selfChoose, r.user, r.s("ordertype"), r.s("estimateordertype")));
        on("myfund/isMyFundAdd", r -> user(r).selfChoose.contains(r.s("prodcode")) ? "1" : "0");
        on("myfund/addMyFund", r -> {
            User u = user(r);
            String c = code(fund(r.s("prodcode")));
            if (u.selfChoose.contains(c)) {
                return err("1", "该基金已在自选中");
            }
            u.selfChoose.add(0, c);
            return OK;
        });
        on("myfund/saveMyFunds", r -> {
            User u = user(r);
            JsonElement d = r.data();
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : d.isJsonArray() ? d.getAsJsonArray() : new JsonArray()) {
                items.add(e.getAsJsonObject());
            }
            for (int i = items.size() - 1; i >= 0; i--) {
                String c = Json.str(items.get(i), "prodcode");
                if (c != null && st.funds.containsKey(c) && !u.selfChoose.contains(c)) {
                    u.selfChoose.add(0, c);
                }
            }
            return OK;
        });
        on("myfund/deleteMyFunds", r -> {
            user(r).selfChoose.removeAll(codes(r, "prodcodes"));
            return OK;
        });
        on("myfund/saveMyFundOrder", r -> {
            User u = user(r);
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : r.data().isJsonArray() ? r.data().getAsJsonArray() : new JsonArray()) {
                items.add(e.getAsJsonObject());
            }
            items.sort(Comparator.comparingDouble(o -> -Json.num(o, "ordervalue")));
            List<String> order = new ArrayList<>();
            for (JsonObject o : items) {
                if (u.selfChoose.contains(Json.str(o, "prodcode"))) {
                    order.add(Json.str(o, "prodcode"));
                }
            }
            for (String c : u.selfChoose) {
                if (!order.contains(c)) {
                    order.add(c);
                }
            }
            u.selfChoose.clear();
            u.selfChoose.addAll(order);
            return OK;
        });
    }

    // ---------------------------------------------------------------- information and risk

    private List<JsonObject> articles(Req r, String category) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : st.articles.values()) {
            if (category == null || Json.arr(a, "categories").contains(Json.tree(category))) {
                long id = Long.parseLong(Json.str(a, "id"));
                long time = daysAgo(a);
                List<JsonObject> labels = new ArrayList<>();
                for (JsonElement l : Json.arr(a, "labels")) {
                    labels.add(o("labelName", l.getAsString(), "labelId", (long) Math.abs(l.getAsString().hashCode())));
                }
                out.add(o("id", id, "title", Json.str(a, "title"), "source", Json.str(a, "source"), "sourceName", Json.str(a, "source"),
                        "photo", link(r, Json.str(a, "photo")), "firstPhoto", link(r, Json.str(a, "photo")), "labels", labels,
                        "read", false, "isRead", false, "orderId", id, "articleTime", Store.date(time), "releaseTime", Store.date(time),
                        "tagMap", String.join(",", new java.util.TreeSet<>(java.util.Collections.singleton(Json.str(a, "source"))))));
            }
        }
        return out;
    }

    private String commentKey(Req r) {
        return r.s("pageId") + "|" + (r.user != null ? r.user.clientId : r.s("phone", "macAddress"));
    }

    private Res comment(Req r, int which) {
        if (st.commentChoice.containsKey(commentKey(r))) {
            return err("1", "您已经评价过了");
        }
        st.commentChoice.put(commentKey(r), String.valueOf(which));
        st.comments.computeIfAbsent(r.s("pageId"), k -> new int[2])[which]++;
        return OK;
    }

    private void information() {
        on("app/api/pages/getHotPage", r -> page(r, articles(r, "hot")).get("result"));
        on("app/api/pages/getTopPage", r -> articles(r, "top"));
        on("app/api/pages/getFinancingSchoolPage", r -> page(r, articles(r, "school")));
        on("search/queryPageList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : articles(r, null)) {
                if (matches(Json.str(a, "title"), r.s("condition"))) {
                    a.addProperty("id", (int) Json.num(a, "id"));
                    out.add(a);
                }
            }
            return page(r, out);
        });
        on("app/api/pages/getPageComment", r -> {
            int[] c = st.comments.getOrDefault(r.s("pageId"), new int[2]);
            return o("pageId", (int) r.num("pageId"), "praiseCount", c[0], "treadCount", c[1]);
        });
        on("app/api/pages/getPageCommentByCustomer", r -> {
            String choice = st.commentChoice.get(commentKey(r));
            return o("pageId", (int) r.num("pageId"), "praiseCount", "0".equals(choice) ? 1 : 0, "treadCount", "1".equals(choice) ? 1 : 0);
        });
        on("app/api/pages/praise", r -> comment(r, 0));
        on("app/api/pages/tread", r -> comment(r, 1));
        on("risk/checkRisk", r -> {
            JsonObject f = fund(r.s("prodCode"));
            User u = r.user;
            String type = value(r, "warningType", "0");
            String[] levels = {"保守型", "稳健型", "平衡型", "积极型", "进取型"};
            JsonObject o = o("warningType", type, "prodRiskLevel", Json.str(f, "risk"), "prodRiskLevelNote", riskName(f), "status", "0");
            if (u == null) {
                if (Integer.parseInt(Json.str(f, "risk")) >= 3) {
                    o.addProperty("status", "1");
                    o.addProperty("content", "该基金风险等级为" + riskName(f) + "，可能超出您的风险承受能力，建议先完成风险测评。");
                }
                return o;
            }
            o.addProperty("clientRiskLevel", u.riskLevel);
            if (u.riskLevel == null) {
                o.addProperty("status", "2");
                o.addProperty("content", "您尚未进行风险承受能力评估，请先完成评估再进行交易。");
            } else {
                o.addProperty("clientRiskLevelNote", levels[Integer.parseInt(u.riskLevel)]);
                if (Integer.parseInt(Json.str(f, "risk")) > Integer.parseInt(u.riskLevel)) {
                    o.addProperty("status", "1");
                    o.addProperty("content", "该基金风险等级为" + riskName(f) + "，超出您的风险承受能力（"
                            + levels[Integer.parseInt(u.riskLevel)] + "），请谨慎投资。");
                }
            }
            return o;
        });
        on("risk/warningContent/save", r -> {
            st.riskAnswers.add(r.data().getAsJsonObject());
            return OK;
        });
    }
}
