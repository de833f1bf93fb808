/*
 * Registers the wallet's request handlers on BackendServer: each s.on call binds a request name to
 * a lambda that reads the request fields and checks them against the user's state and the seed
 * rules. A failed check throws a Refusal; otherwise the handler changes the server's shared state
 * and answers a JsonObject. That state includes payments, refunds, coupons, bills, balance flows
 * and coin lines. Money to be paid goes through s.handOver or s.settle, and startPayment later
 * turns a stored payment into WeChat-style pay parameters signed with an uppercase MD5 hex digest.
 * Deposit and advance refund applications are kept in s.refunds with status "0", and withdrawing a
 * deposit application sets it to "2". Coupons are issued from the seed's ticket varieties.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static backend.BackendServer.Coupon;
import static backend.BackendServer.Payment;
import static backend.BackendServer.Refusal;
import static backend.BackendServer.Req;
import static backend.BackendServer.User;
import static backend.BackendServer.m;
import static backend.BackendServer.now;
import static backend.BackendServer.num;
import static backend.BackendServer.o;
import static backend.BackendServer.ts;

/** Wallet: balance, deposit, advance deposit and their refunds, bill lines, coins, coupons, payment hand-over. */
final class Wallet {

    private Wallet() {
    }

    static void register(BackendServer s) {
        s.on("queryMyWallet", true, r -> wallet(s, r));

        s.on("submitAdvanceCost", true, r -> {
            BigDecimal amount = num(r.need("advanceCost", "充值金额"));
            if (amount.signum() <= 0 || amount.compareTo(new BigDecimal("10000")) > 0) {
                throw new Refusal(1, "充值金额不正确");
            }
            return BackendServer.payReply(s.handOver(r.user, "recharge", s.nextId("R"), amount));
        });

        s.on("submitDeposit", true, r -> {
            User u = r.user;
            if (u.deposit.signum() > 0) {
                return o("payId", "", "status", "2");
            }
            BigDecimal amount = num(r.need("vehicleDeposit", "押金金额"));
            // A zhima score above the rule's lowers the deposit.
            boolean good = !u.zhimaScore.isEmpty() && Integer.parseInt(u.zhimaScore) > Integer.parseInt(s.rule("zhimaGoodScore"));
            if (amount.compareTo(new BigDecimal(s.rule(good ? "zhimaDepositAmount" : "depositAmount"))) != 0) {
                throw new Refusal(1, "押金金额不正确");
            }
            return BackendServer.payReply(s.handOver(u, "deposit", u.userId, amount));
        });

        s.on("startPayment", true, r -> {
            Payment p = s.payments.get(r.need("orderId", "支付单号"));
            if (p == null || !p.userId.equals(r.user.userId)) {
                throw new Refusal(1, "支付单不存在或已失效");
            }
            if (num(r.s("fee")).subtract(p.cash).abs().compareTo(BackendServer.CENT) > 0) {
                throw new Refusal(1, "支付金额不正确");
            }
            JsonObject wx = s.seed.getAsJsonObject("payParams").getAsJsonObject("wxDetail");
            String nonce = Long.toHexString(s.random.nextLong());
            String stamp = String.valueOf(System.currentTimeMillis() / 1000);
            String prepay = "wx" + p.payId;
            String sign = md5("appid=" + wx.get("appId").getAsString() + "&noncestr=" + nonce + "&package=Sign=WXPay"
                    + "&partnerid=" + wx.get("mchId").getAsString() + "&prepayid=" + prepay + "&timestamp=" + stamp);
            return o("payId", p.payId, "paymentSystemAttributes", o("appid", wx.get("appId"),
                    "partnerid", wx.get("mchId"), "prepayid", prepay, "prepayId", prepay, "package", "Sign=WXPay",
                    "noncestr", nonce, "timestamp", stamp, "sign", sign));
        });

        s.on("updateReturnDepositApply", true, r -> {
            User u = r.user;
            String status = r.need("status", "状态");
            if ("0".equals(status)) {
                if (!"7".equals(u.depositStatus)) {
                    throw new Refusal(1, "没有审核中的押金退还申请");
                }
                String id = "";
                for (JsonObject a : s.refunds.values()) {
                    if (a.get("userId").getAsString().equals(u.userId) && "deposit".equals(a.get("kind").getAsString())
                            && "0".equals(a.get("status").getAsString())) {
                        a.addProperty("status", "2");
                        id = a.get("returnDepositApplyId").getAsString();
                    }
                }
                u.depositStatus = "6";
                return o("returnDepositApplyId", id);
            }
            if (u.deposit.signum() <= 0) {
                throw new Refusal(1, "您尚未缴纳押金");
            }
            if ("7".equals(u.depositStatus)) {
                throw new Refusal(1, "押金退还申请审核中");
            }
            if (Rentals.current(s, u) != null || Charging.charging(s, u) != null) {
                throw new Refusal(1, "您有进行中的订单，暂不能退还押金");
            }
            JsonObject a = apply(s, u, "deposit", u.deposit);
            u.depositStatus = "7";
            s.message(u.userId, "押金退还申请已提交", "我们将在15个工作日内完成审核并退还押金" + m(u.deposit) + "元。");
            return o("returnDepositApplyId", a.get("returnDepositApplyId"));
        });

        s.on("insertReturnDepositApplyReason", true, r -> {
            JsonObject a = s.refunds.get(r.need("returnDepositApplyId", "申请单号"));
            if (a == null || !a.get("userId").getAsString().equals(r.user.userId)) {
                throw new Refusal(1, "退还申请不存在");
            }
            a.addProperty("reasonType", r.need("reasonType", "退还原因"));
            a.addProperty("reason", r.s("reason"));
            return new JsonObject();
        });

        s.on("updateReturnPreDepositApply", true, r -> {
            User u = r.user;
            if (u.balance.signum() <= 0) {
                throw new Refusal(1, "没有可退还的预付款");
            }
            BigDecimal amount = u.balance;
            JsonObject a = apply(s, u, "advance", amount);
            u.balance = BigDecimal.ZERO;
            s.flow(u, "预付款退还", amount.negate());
            s.message(u.userId, "预付款退还申请已提交", "预付款" + m(amount) + "元将退回您的原支付账户。");
            return o("returnDepositApplyId", a.get("returnDepositApplyId"));
        });

        s.on("queryMyBalanceFlow", true, r -> lines(s.flows, r));

        s.on("queryCreditListByUserId", true, r -> lines(s.credits, r));

        s.on("queryTicketVarietyList", false, r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : s.seedList("ticketVarieties")) {
                JsonObject v = e.getAsJsonObject();
                if (match(r.s("typeId"), v.get("typeId")) && match(r.s("classId"), v.get("classId"))) {
                    items.add(v.deepCopy());
                }
            }
            return BackendServer.page(items, r.i("pageNo", 1), r.i("onePageNum", 100), "dataList");
        });

        s.on("updateGoodsCoupon", true, r -> {
            User u = r.user;
            JsonObject v = s.seedItem("ticketVarieties", "varietyId", r.need("varietyId", "券品种"));
            if (v == null) {
                throw new Refusal(1, "该券已下架");
            }
            int credit = v.get("depositCredit").getAsInt();
            if (u.credit < credit) {
                throw new Refusal(1, "e行币不足");
            }
            BigDecimal money = new BigDecimal(v.get("depositMoney").getAsString());
            Payment p = s.settle(u, "exchange", u.userId + ":" + v.get("varietyId").getAsString(), money, r.s("cashCost"));
            if (p != null) {
                return o("payId", p.payId);
            }
            if (money.signum() > 0) {
                s.flow(u, "兑换" + v.get("varietyName").getAsString(), money.negate());
            }
            if (credit > 0) {
                s.coins(u, "兑换" + v.get("varietyName").getAsString(), -credit);
            }
            issue(s, u, v);
            return o("payId", "");
        });
    }

    /** Gives the user one coupon of a seed variety. */
    static Coupon issue(BackendServer s, User u, JsonObject v) {
        Coupon c = new Coupon();
        c.couponId = s.nextId("C");
        c.userId = u.userId;
        c.varietyId = v.get("varietyId").getAsString();
        c.typeId = v.get("typeId").getAsString();
        c.classId = v.get("classId").getAsString();
        c.ticketType = v.get("ticketType").getAsString();
        c.money = v.get("money").getAsString();
        c.actDesc = v.get("actDesc").getAsString();
        c.name = v.get("varietyName").getAsString();
        c.startTime = now();
        c.expireTime = ts(System.currentTimeMillis() + v.get("validDays").getAsLong() * 86400000L);
        c.couponNum = String.format("%012d", Math.abs(s.random.nextLong()) % 1000000000000L);
        s.coupons.put(c.couponId, c);
        return c;
    }

    private static JsonObject wallet(BackendServer s, Req r) {
        User u = r.user;
        String ticketType = r.s("ticketType");
        JsonArray list = new JsonArray(), shop = new JsonArray();
        for (Coupon c : s.coupons.values()) {
            if (!c.userId.equals(u.userId) || c.used) {
                continue;
            }
            String valid = BackendServer.valid(c) ? "1" : "0";
            if ("2".equals(c.classId)) {
                shop.add(o("typeId", c.typeId, "varietyId", c.varietyId, "actDesc", c.actDesc, "couponId", c.couponId,
                        "money", c.money, "startTime", c.startTime, "expireTime", c.expireTime, "isValidate", valid,
                        "couponNum", c.couponNum, "ticketVarietyName", c.name));
            } else if (ticketType.isEmpty() || ticketType.equals(c.ticketType) && "1".equals(valid)) {
                list.add(o("typeId", c.typeId, "varietyId", c.varietyId, "ticketType", c.ticketType,
                        "couponId", c.couponId, "money", c.money, "startTime", c.startTime, "expireTime", c.expireTime,
                        "isValidate", valid, "ticketVarietyName", c.name, "actDesc", c.actDesc));
            }
        }
        JsonObject level = s.level(u);
        BigDecimal fines = BigDecimal.ZERO;
        for (BackendServer.Bill b : s.bills.values()) {
            if (b.userId.equals(u.userId) && "1".equals(b.type) && "1".equals(b.status)) {
                fines = fines.add(b.cost);
            }
        }
        return o("deposit", s.rule("depositAmount"), "vehicleDeposit", m(u.deposit), "peccancyDeposit", "0.00",
                "depositStatus", u.depositStatus, "depositNote", s.rule("depositNote"),
                "vipLevel", level == null ? "" : level.get("vipLevel"), "vipName", level == null ? "" : level.get("vipName"),
                "isVirtualUser", u.isVirtualUser, "fineCost", m(fines), "chargeCost", "0.00",
                "returnDetail", o("payPath", u.payPath, "payCount", u.payCount, "payDeposit", m(u.deposit)),
                "preDepositDetail", o("payPath", u.payPath, "payCount", u.payCount, "preDeposit", m(u.balance)),
                "credit", String.valueOf(u.credit), "advanceCost", m(u.balance), "coupons", list, "shopCoupons", shop);
    }

    private static JsonObject apply(BackendServer s, User u, String kind, BigDecimal amount) {
        JsonObject a = o("returnDepositApplyId", s.nextId("A"), "userId", u.userId, "kind", kind, "amount", m(amount),
                "status", "0", "createTime", now());
        s.refunds.put(a.get("returnDepositApplyId").getAsString(), a);
        return a;
    }

    /** The user's bill or coin lines of a month ("yyyy-MM"), newest first. */
    private static JsonObject lines(List<JsonObject> all, Req r) {
        String month = r.s("month");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject l : all) {
            if (l.get("userId").getAsString().equals(r.user.userId)
                    && (month.isEmpty() || l.get("createTime").getAsString().startsWith(month))) {
                items.add(l);
            }
        }
        Collections.reverse(items);
        return BackendServer.page(items, r.i("pageNo", 1), r.i("onePageNum", 10), "dataList");
    }

    private static boolean match(String asked, JsonElement value) {
        return asked.isEmpty() || asked.equals(value.getAsString());
    }

    private static String md5(String text) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02X", x));
            }
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
