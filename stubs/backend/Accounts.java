/*
 * Registers the account command handlers on a BackendServer (start-up data, auth codes,
 * registration, login, password and profile changes, identity submission, pay parameters, cities
 * and app version), keeping users, tokens and auth codes in the server's shared maps. seedUsers
 * builds the seed's accounts through the same newUser step as registration. An auth code is
 * removed by the first checkCode call that matches it before it expires. Each login moves the
 * user's previous token into oldTokens and, when a review is pending, decides the identity review.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;
import java.util.UUID;

import static backend.BackendServer.Refusal;
import static backend.BackendServer.Req;
import static backend.BackendServer.User;
import static backend.BackendServer.m;
import static backend.BackendServer.o;
import static backend.BackendServer.today;
import static backend.BackendServer.url;

/** Accounts: start-up data, auth codes, register, login, profile and identity, pay parameters. */
final class Accounts {

    private Accounts() {
    }

    static void register(BackendServer s) {
        s.on("init", false, r -> {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : s.seed.getAsJsonObject("init").entrySet()) {
                JsonElement v = e.getValue();
                out.add(e.getKey(), v.isJsonPrimitive() ? BackendServer.j(url(r, v.getAsString())) : v);
            }
            return out;
        });

        s.on("queryAuthCode", false, r -> {
            String mobile = phone(r.need("mobile", "手机号"));
            String code = String.format("%06d", s.random.nextInt(1000000));
            long until = System.currentTimeMillis() + Long.parseLong(s.rule("authCodeMinutes")) * 60000L;
            s.authCodes.put(mobile, new String[]{code, String.valueOf(until)});
            System.out.println("backend: auth code for " + mobile + " is " + code);
            r.note = "验证码已发送：" + code;
            return o("authCode", code);
        });

        s.on("queryExistAuthCode", true, r -> {
            String mobile = r.need("userPhone", "手机号");
            if (!mobile.equals(r.user.mobile)) {
                throw new Refusal(1, "手机号与当前账号不符");
            }
            boolean ok = checkCode(s, mobile, r.need("authCode", "验证码"));
            if (ok) {
                r.user.pwdResetUntil = System.currentTimeMillis() + 10 * 60000L;
            }
            return o("flag", ok ? "1" : "0");
        });

        s.on("regist", false, r -> {
            String mobile = phone(r.need("userName", "手机号"));
            String pwd = r.need("password", "密码");
            String code = r.need("authCode", "验证码");
            if (byMobile(s, mobile) != null) {
                throw new Refusal(1, "该手机号已注册，请直接登录");
            }
            if (!checkCode(s, mobile, code)) {
                throw new Refusal(1, "验证码错误或已过期");
            }
            User u = newUser(s, mobile, pwd);
            String invite = r.s("invitationCode").trim();
            User inviter = invite.isEmpty() ? null : byInvite(s, invite);
            if (inviter != null) {
                int coin = Integer.parseInt(s.rule("inviteCoins"));
                s.coins(inviter, "邀请好友奖励", coin);
                s.message(inviter.userId, "邀请成功", "您邀请的好友" + mask(mobile) + "已注册，获得" + coin + "e行币。");
            }
            for (JsonElement v : s.seed.getAsJsonArray("newUserGifts")) {
                Wallet.issue(s, u, s.seedItem("ticketVarieties", "varietyId", v.getAsString()));
            }
            s.message(u.userId, "欢迎注册", "欢迎使用示例出行，完成身份认证并缴纳押金后即可用车。");
            u.token = UUID.randomUUID().toString().replace("-", "");
            s.tokens.put(u.token, u.userId);
            return o("token", u.token, "userId", u.userId, "mobile", u.mobile);
        });

        s.on("login", false, r -> {
            String mobile = r.need("userName", "手机号");
            String pwd = r.need("password", "密码");
            User u = byMobile(s, mobile);
            if (u == null) {
                throw new Refusal(1, "该手机号尚未注册");
            }
            if (!pwd.equalsIgnoreCase(u.pwd)) {
                throw new Refusal(1, "密码错误");
            }
            if (!u.token.isEmpty()) {
                s.tokens.remove(u.token);
                s.oldTokens.put(u.token, u.userId);
            }
            u.token = UUID.randomUUID().toString().replace("-", "");
            s.tokens.put(u.token, u.userId);
            if (u.reviewOnLogin && "2".equals(u.status)) {
                review(s, u);
            }
            return loginBean(u);
        });

        s.on("updateForgetPassword", false, r -> {
            String mobile = r.need("userName", "手机号");
            String pwd = r.need("password", "密码");
            User u = byMobile(s, mobile);
            if (u == null) {
                throw new Refusal(1, "该手机号尚未注册");
            }
            if (!checkCode(s, mobile, r.need("authCode", "验证码"))) {
                throw new Refusal(1, "验证码错误或已过期");
            }
            u.pwd = pwd;
            return new JsonObject();
        });

        s.on("updatePassword", true, r -> {
            String mobile = r.need("userName", "手机号");
            String pwd = r.need("password", "密码");
            if (!mobile.equals(r.user.mobile)) {
                throw new Refusal(1, "手机号与当前账号不符");
            }
            if (r.user.pwdResetUntil < System.currentTimeMillis()) {
                throw new Refusal(1, "请先验证手机验证码");
            }
            r.user.pwd = pwd;
            r.user.pwdResetUntil = 0;
            return new JsonObject();
        });

        s.on("updateUserInfo", true, r -> updateUserInfo(s, r));

        s.on("updateUserStatus", true, r -> {
            User u = r.user;
            if (!"2".equals(r.need("status", "状态"))) {
                throw new Refusal(1, "不支持的认证状态");
            }
            if (u.realName.isEmpty() || u.idCard.isEmpty() || u.idPic.isEmpty() || u.drivingPic.isEmpty()
                    || u.myPic.isEmpty()) {
                throw new Refusal(1, "请先完善身份信息");
            }
            if ("3".equals(u.status)) {
                throw new Refusal(1, "身份已认证");
            }
            u.status = "2";
            u.noPassReason = "";
            u.reviewOnLogin = Boolean.parseBoolean(s.rule("autoApproveIdentity"));
            s.message(u.userId, "认证已提交", "您的身份认证资料已提交，请等待审核。");
            return new JsonObject();
        });

        s.on("addPushId", true, r -> {
            r.user.pushId = r.s("pushId");
            return new JsonObject();
        });

        s.on("queryPayParams", true, r -> s.seed.getAsJsonObject("payParams"));

        s.on("zhimaAuthInfoAuthorize", true, r -> {
            r.need("userName", "姓名");
            r.need("IDCard", "身份证号");
            return o("url", r.base + "/pages/zhima");
        });

        s.on("queryUserZhimaScore", true, r -> o("zhimaScore", r.user.zhimaScore));

        s.on("queryCityList", false, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.seedList("cities")) {
                JsonObject c = e.getAsJsonObject();
                list.add(o("cityCharacter", c.get("cityCharacter").getAsString(), "cityId", c.get("cityId").getAsString(),
                        "cityName", c.get("cityName").getAsString(), "cityCenterLon", c.get("lon").getAsString(),
                        "cityCenterLat", c.get("lat").getAsString()));
            }
            return o("dataList", list);
        });

        s.on("queryAppUpdate", false, r -> {
            JsonObject v = s.seed.getAsJsonObject("appVersion");
            String client = r.s("version");
            String need = compare(client, v.get("minVersion").getAsString()) < 0 ? "2"
                    : compare(client, v.get("version").getAsString()) < 0 ? "1" : "0";
            return o("needsUpdate", need, "version", v.get("version").getAsString(),
                    "downUrl", url(r, v.get("downUrl").getAsString()), "downNote", v.get("downNote").getAsString());
        });
    }

    /** Users listed in the seed (accounts that exist before the app starts). */
    static void seedUsers(BackendServer s) {
        for (JsonElement e : s.seedList("users")) {
            JsonObject j = e.getAsJsonObject();
            User u = newUser(s, j.get("mobile").getAsString(), j.get("password").getAsString());
            u.realName = str(j, "realName");
            u.nickName = str(j, "nickName");
            u.idCard = str(j, "idCard");
            u.drivingLastFour = str(j, "drivingLastFour");
            u.drivingValidTime = str(j, "drivingValidTime");
            u.status = str(j, "status");
            u.balance = new BigDecimal(str(j, "balance"));
            u.deposit = new BigDecimal(str(j, "vehicleDeposit"));
            u.depositStatus = u.deposit.signum() > 0 ? "1" : "4";
            u.credit = j.get("credit").getAsInt();
            u.growth = j.get("growthValue").getAsInt();
            u.payPath = str(j, "payPath");
            u.payCount = str(j, "payCount");
            u.canCorpPay = str(j, "canCorpPay");
            u.canChargeCorpPay = str(j, "canChargeCorpPay");
            u.zhimaScore = str(j, "zhimaScore");
            for (JsonElement v : s.seed.getAsJsonArray("newUserGifts")) {
                Wallet.issue(s, u, s.seedItem("ticketVarieties", "varietyId", v.getAsString()));
            }
        }
    }

    static User newUser(BackendServer s, String mobile, String pwd) {
        User u = new User();
        u.userId = s.nextId("U");
        u.mobile = mobile;
        u.pwd = pwd;
        u.nickName = mask(mobile);
        u.invitationCode = Long.toString(Math.abs(s.random.nextLong()) % 2176782336L, 36).toUpperCase();
        u.balance = new BigDecimal(s.rule("newUserBalance"));
        s.users.put(u.userId, u);
        return u;
    }

    static JsonObject loginBean(User u) {
        return o("token", u.token, "userId", u.userId, "mobile", u.mobile, "nickName", u.nickName,
                "realName", u.realName, "headImage", u.headImage, "id", u.idCard, "myPic", u.myPic, "idPic", u.idPic,
                "drivingPic", u.drivingPic, "status", u.status, "invitationCode", u.invitationCode,
                "canCorpPay", u.canCorpPay, "canChargeCorpPay", u.canChargeCorpPay, "zhimaScore", u.zhimaScore,
                "idCard", u.idCard, "drivingValidTime", u.drivingValidTime, "drivingLastFour", u.drivingLastFour,
                "vehicleDeposit", m(u.deposit), "isVirtualUser", u.isVirtualUser, "noPassReason", u.noPassReason,
                "growthValue", String.valueOf(u.growth));
    }

    /** The one updateUserInfo command serves profile edits, phone change and the identity form. */
    private static JsonElement updateUserInfo(BackendServer s, Req r) {
        User u = r.user;
        if (r.p.has("mobile")) {
            String mobile = phone(r.need("mobile", "手机号"));
            if (r.p.has("password") && !r.s("password").equalsIgnoreCase(u.pwd)) {
                throw new Refusal(1, "密码错误");
            }
            User other = byMobile(s, mobile);
            if (other != null && other != u) {
                throw new Refusal(1, "该手机号已被其他账号使用");
            }
            if (!checkCode(s, mobile, r.need("authCode", "验证码"))) {
                throw new Refusal(1, "验证码错误或已过期");
            }
            u.mobile = mobile;
            return new JsonObject();
        }
        if (r.p.has("myPic") && r.p.has("idPic") && r.p.has("drivingPic") && r.p.has("realName")) {
            u.realName = r.need("realName", "姓名");
            u.idCard = r.need("id", "身份证号");
            u.drivingLastFour = r.need("drivingLastFour", "驾驶证号");
            u.drivingValidTime = r.need("drivingValidTime", "驾驶证有效期");
            u.myPic = r.need("myPic", "本人照片");
            u.idPic = r.need("idPic", "身份证照片");
            u.drivingPic = r.need("drivingPic", "驾驶证照片");
            return new JsonObject();
        }
        String[][] fields = {{"nickName", "昵称"}, {"realName", "姓名"}, {"headImage", "头像"},
                {"id", "身份证号"}, {"drivingLastFour", "驾驶证号"}, {"drivingValidTime", "驾驶证有效期"},
                {"myPic", "本人照片"}, {"idPic", "身份证照片"}, {"drivingPic", "驾驶证照片"}};
        for (String[] f : fields) {
            if (r.p.has(f[0])) {
                String v = r.need(f[0], f[1]);
                switch (f[0]) {
                    case "nickName": u.nickName = v; break;
                    case "realName": u.realName = v; break;
                    case "headImage": u.headImage = v; break;
                    case "id": u.idCard = v; break;
                    case "drivingLastFour": u.drivingLastFour = v; break;
                    case "drivingValidTime": u.drivingValidTime = v; break;
                    case "myPic": u.myPic = v; break;
                    case "idPic": u.idPic = v; break;
                    default: u.drivingPic = v; break;
                }
                return new JsonObject();
            }
        }
        throw new Refusal(1, "没有要修改的信息");
    }

    /** Identity review: passes unless the driving licence has run out. */
    private static void review(BackendServer s, User u) {
        String valid = u.drivingValidTime.replace("/", "-").replace(".", "-");
        if (valid.matches("\\d{8}")) {
            valid = valid.substring(0, 4) + "-" + valid.substring(4, 6) + "-" + valid.substring(6);
        }
        if (valid.matches("\\d{4}-\\d{2}-\\d{2}.*") && valid.substring(0, 10).compareTo(today()) < 0) {
            u.status = "4";
            u.noPassReason = "驾驶证已过期";
            s.message(u.userId, "认证未通过", "您的身份认证未通过：驾驶证已过期。");
        } else {
            u.status = "3";
            s.message(u.userId, "认证已通过", "您的身份认证已通过，缴纳押金后即可用车。");
        }
        u.reviewOnLogin = false;
    }

    static boolean checkCode(BackendServer s, String mobile, String code) {
        String[] c = s.authCodes.get(mobile);
        if (c == null || !c[0].equals(code.trim()) || Long.parseLong(c[1]) < System.currentTimeMillis()) {
            return false;
        }
        s.authCodes.remove(mobile);
        return true;
    }

    static User byMobile(BackendServer s, String mobile) {
        for (User u : s.users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    private static User byInvite(BackendServer s, String code) {
        for (User u : s.users.values()) {
            if (u.invitationCode.equalsIgnoreCase(code) || u.mobile.equals(code)) {
                return u;
            }
        }
        return null;
    }

    private static String phone(String mobile) {
        if (!mobile.matches("1\\d{10}")) {
            throw new Refusal(1, "手机号格式不正确");
        }
        return mobile;
    }

    static String mask(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    private static String str(JsonObject j, String key) {
        return j.has(key) ? j.get(key).getAsString() : "";
    }

    /** Compares dotted version numbers. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
