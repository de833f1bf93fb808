package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static backend.BackendServer.Bill;
import static backend.BackendServer.ChargeOrder;
import static backend.BackendServer.Order;
import static backend.BackendServer.Payment;
import static backend.BackendServer.Refusal;
import static backend.BackendServer.Req;
import static backend.BackendServer.User;
import static backend.BackendServer.m;
import static backend.BackendServer.now;
import static backend.BackendServer.o;
import static backend.BackendServer.today;
import static backend.BackendServer.url;

/** Membership, tasks and sign-in, messages, ads, car shop, service bills, violations, invoices. */
final class Services {

    private Services() {
    }

    static void register(BackendServer s) {
        s.on("queryUserVip", true, r -> {
            JsonObject l = s.level(r.user);
            return o("vipLevel", l == null ? "" : l.get("vipLevel"), "vipName", l == null ? "" : l.get("vipName"),
                    "growthValue", String.valueOf(r.user.growth));
        });

        s.on("queryVipLevelList", false, r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : s.seedList("levels")) {
                JsonObject l = e.getAsJsonObject();
                items.add(o("vipLevel", l.get("vipLevel"), "vipName", l.get("vipName"),
                        "minRange", l.get("minRange").getAsString()));
            }
            return o("dataList", items);
        });

        s.on("queryUserVipRightList", false, r -> {
            int level = r.i("vipLevel", 0);
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : s.seedList("rights")) {
                JsonObject x = e.getAsJsonObject();
                if (x.get("vipLevel").getAsInt() <= level) {
                    JsonObject item = x.deepCopy();
                    item.addProperty("icon", url(r, x.get("icon").getAsString()));
                    items.add(item);
                }
            }
            return o("dataList", items);
        });

        s.on("queryUserVipTaskList", true, r -> {
            User u = r.user;
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : s.seedList("tasks")) {
                JsonObject t = e.getAsJsonObject();
                String id = t.get("taskId").getAsString();
                boolean done = "updateDailySign".equals(id) && today().equals(u.lastSign)
                        || "queryAd".equals(id) && today().equals(u.lastAdReward)
                        || "submitDeposit".equals(id) && u.deposit.signum() > 0;
                items.add(o("taskId", id, "taskName", t.get("taskName"), "content", t.get("content"),
                        "icon", url(r, t.get("icon").getAsString()), "hasComplete", done ? "1" : "0"));
            }
            return o("dataList", items);
        });

        s.on("updateDailySign", true, r -> {
            User u = r.user;
            if (today().equals(u.lastSign)) {
                throw new Refusal(1, "今天已经签到过了");
            }
            u.lastSign = today();
            int coin = Integer.parseInt(s.rule("signCoins"));
            s.coins(u, "每日签到", coin);
            return o("viptask", s.viptask("updateDailySign", coin, "签到成功"));
        });

        s.on("queryMsgList", true, r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject msg : s.messages) {
                if (msg.get("userId").getAsString().equals(r.user.userId)) {
                    items.add(msg);
                }
            }
            Collections.reverse(items);
            return BackendServer.page(items, r.i("pageNo", 1), r.i("onePageNum", 10), "msgList");
        });

        s.on("deleteMyMsg", true, r -> {
            s.messages.removeIf(msg -> msg.get("userId").getAsString().equals(r.user.userId));
            return new JsonObject();
        });

        s.on("queryAdsForApp", false, r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : s.seedList("ads")) {
                JsonObject ad = e.getAsJsonObject();
                if (r.s("app").isEmpty() || r.s("app").equals(ad.get("app").getAsString())) {
                    items.add(o("adId", ad.get("adId"), "adPic", url(r, ad.get("adPic").getAsString()),
                            "title", ad.get("title"), "adUrl", r.base + "/pages/" + ad.get("page").getAsString()));
                }
            }
            return o("dataList", items);
        });

        s.on("queryAd", false, r -> {
            JsonObject ad = s.seedItem("ads", "adId", r.need("adId", "广告"));
            if (ad == null) {
                throw new Refusal(1, "该活动已结束");
            }
            JsonObject out = o("title", ad.get("title"), "url", r.base + "/pages/" + ad.get("page").getAsString());
            User u = r.user;
            if (u != null && !today().equals(u.lastAdReward)) {
                u.lastAdReward = today();
                int coin = Integer.parseInt(s.rule("adCoins"));
                s.coins(u, "浏览活动奖励", coin);
                out.add("viptask", s.viptask("queryAd", coin, "浏览活动获得" + coin + "e行币"));
            }
            return out;
        });

        s.on("queryVehicleGoodsList", false, r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : s.seedList("goods")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                g.addProperty("picUrl", url(r, g.get("picUrl").getAsString()));
                items.add(g);
            }
            return BackendServer.page(items, r.i("pageNo", 1), r.i("onePageNum", 10), "dataList");
        });

        s.on("queryReservationsOrderList", true, r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject x : s.reservations) {
                if (x.get("userId").getAsString().equals(r.user.userId)) {
                    items.add(x);
                }
            }
            Collections.reverse(items);
            return BackendServer.page(items, r.i("pageNo", 1), r.i("onePageNum", 10), "dataList");
        });

        s.on("updateReservationsOrderStatus", true, r -> {
            String no = r.need("orderNo", "订单号");
            if (!"3".equals(r.s("status"))) {
                throw new Refusal(1, "不支持的订单状态");
            }
            for (JsonObject x : s.reservations) {
                if (x.get("orderNo").getAsString().equals(no) && x.get("userId").getAsString().equals(r.user.userId)) {
                    if (!"1".equals(x.get("status").getAsString())) {
                        throw new Refusal(1, "该订单不能取消");
                    }
                    x.addProperty("status", "3");
                    s.coins(r.user, "购车订金退回", x.get("cost").getAsInt());
                    return new JsonObject();
                }
            }
            throw new Refusal(1, "订单不存在");
        });

        s.on("queryMyChargeBillList", true, r -> {
            List<JsonObject> items = new ArrayList<>();
            for (Bill b : s.bills.values()) {
                if (b.userId.equals(r.user.userId) && (r.s("status").isEmpty() || r.s("status").equals(b.status))) {
                    items.add(o("chargeBillId", b.chargeBillId, "orderNo", b.chargeBillId, "type", b.type,
                            "status", b.status, "cost", m(b.cost), "createTime", b.createTime, "note", b.note));
                }
            }
            Collections.reverse(items);
            return BackendServer.page(items, r.i("pageNo", 1), r.i("onePageNum", 10), "dataList");
        });

        s.on("queryMyChargeBill", true, r -> {
            Bill b = bill(s, r);
            return o("chargeBillId", b.chargeBillId, "orderNo", b.chargeBillId, "type", b.type, "status", b.status,
                    "createTime", b.createTime, "fromTime", b.fromTime, "finishTime", b.finishTime, "cost", m(b.cost),
                    "balancePaid", m(b.balancePaid), "preDeposit", m(r.user.balance), "note", b.note);
        });

        s.on("payChargeBillCost", true, r -> {
            Bill b = bill(s, r);
            if (!"1".equals(b.status)) {
                return o("payId", "", "status", "2");
            }
            Payment p = s.settle(r.user, "bill", b.chargeBillId, b.cost, r.s("cashCost"));
            if (p != null) {
                return BackendServer.payReply(p);
            }
            b.status = "2";
            b.balancePaid = b.cost;
            b.finishTime = now();
            s.flow(r.user, "服务费用", b.cost.negate());
            for (JsonObject x : s.peccancies) {
                if (b.chargeBillId.equals(x.get("chargeBillId").getAsString())) {
                    x.addProperty("handleStatus", "1");
                    x.addProperty("status", "2");
                }
            }
            return BackendServer.payReply(null);
        });

        s.on("queryVehiclePeccList", true, r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject x : s.peccancies) {
                if (x.get("userId").getAsString().equals(r.user.userId)
                        && (r.s("lpno").isEmpty() || r.s("lpno").equals(x.get("lpno").getAsString()))
                        && (r.s("handleStatus").isEmpty() || r.s("handleStatus").equals(x.get("handleStatus").getAsString()))) {
                    items.add(x);
                }
            }
            Collections.reverse(items);
            return BackendServer.page(items, r.i("pageNo", 1), r.i("onePageNum", 10), "dataList");
        });

        s.on("addWantInvoice", true, r -> invoice(s, r, false));
        s.on("addWantInvoiceForChargeOrder", true, r -> invoice(s, r, true));

        s.on("getInvoiceList", true, r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject x : s.invoices) {
                if (x.get("userId").getAsString().equals(r.user.userId)) {
                    items.add(x);
                }
            }
            Collections.reverse(items);
            return BackendServer.page(items, r.i("pageNo", 1), r.i("onePageNum", 10), "dataList");
        });
    }

    /** Violations and car-shop reservations that the seed gives its users. */
    static void seedRecords(BackendServer s) {
        for (JsonElement e : s.seedList("peccancies")) {
            JsonObject p = e.getAsJsonObject();
            User u = Accounts.byMobile(s, p.get("mobile").getAsString());
            Bill b = new Bill();
            b.chargeBillId = s.nextId("B");
            b.userId = u.userId;
            b.type = "1";
            b.cost = new BigDecimal(p.get("fineFee").getAsString());
            b.createTime = now();
            b.fromTime = p.get("peccTime").getAsString();
            b.note = p.get("peccContent").getAsString();
            s.bills.put(b.chargeBillId, b);
            s.peccancies.add(o("userId", u.userId, "orderNo", p.get("orderNo"), "lpno", p.get("lpno"),
                    "peccTime", p.get("peccTime"), "peccAddress", p.get("peccAddress"), "peccContent", p.get("peccContent"),
                    "fineFee", m(b.cost), "handleStatus", "0", "status", "1", "chargeBillId", b.chargeBillId));
        }
        for (JsonElement e : s.seedList("reservations")) {
            JsonObject x = e.getAsJsonObject().deepCopy();
            x.addProperty("userId", Accounts.byMobile(s, x.remove("mobile").getAsString()).userId);
            x.addProperty("orderNo", s.nextId("S"));
            s.reservations.add(x);
        }
    }

    private static Bill bill(BackendServer s, Req r) {
        Bill b = s.bills.get(r.need("chargeBillId", "账单"));
        if (b == null || !b.userId.equals(r.user.userId)) {
            throw new Refusal(1, "账单不存在");
        }
        return b;
    }

    /** An invoice for finished, paid orders not yet invoiced; their total is the invoice value. */
    private static JsonElement invoice(BackendServer s, Req r, boolean charge) {
        String title = r.need("invoiceTitle", "发票抬头");
        String email = r.need("applyEmail", "接收邮箱");
        List<Object> picked = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (String no : r.need("orderNos", "开票订单").split("[,;#\\s]+")) {
            if (charge) {
                ChargeOrder c = s.chargeOrders.get(no);
                if (c == null || !c.userId.equals(r.user.userId) || !"3".equals(c.status) || !"0".equals(c.invoiceStatus)) {
                    throw new Refusal(1, "订单" + no + "不能开具发票");
                }
                picked.add(c);
                total = total.add(c.cost);
            } else {
                Order o = s.orders.get(no);
                if (o == null || !o.userId.equals(r.user.userId) || !("11".equals(o.status) || "12".equals(o.status))
                        || !"0".equals(o.invoiceStatus)) {
                    throw new Refusal(1, "订单" + no + "不能开具发票");
                }
                picked.add(o);
                total = total.add(o.cost);
            }
        }
        BigDecimal fee = new BigDecimal(s.rule("invoiceCost"));
        String ref = s.nextId("I");
        Payment p = fee.signum() > 0 ? s.handOver(r.user, "invoice", ref, fee) : null;
        for (Object x : picked) {
            if (x instanceof Order) {
                ((Order) x).invoiceStatus = "1";
            } else {
                ((ChargeOrder) x).invoiceStatus = "1";
            }
        }
        s.invoices.add(o("invoiceId", ref, "userId", r.user.userId, "invoiceTitle", title, "content",
                r.s("content").isEmpty() ? (charge ? "充电服务费" : "租车服务费") : r.s("content"), "value", m(total),
                "email", email, "status", "0", "time", now(), "identifier", r.s("identifier"), "orderNos", r.s("orderNos")));
        return BackendServer.payReply(p);
    }
}
