package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static backend.BackendServer.ChargeOrder;
import static backend.BackendServer.Coupon;
import static backend.BackendServer.Payment;
import static backend.BackendServer.Refusal;
import static backend.BackendServer.Req;
import static backend.BackendServer.User;
import static backend.BackendServer.coord;
import static backend.BackendServer.m;
import static backend.BackendServer.meters;
import static backend.BackendServer.o;
import static backend.BackendServer.ts;
import static backend.BackendServer.usable;

/** Charging stations, piles and charge orders: start, live state, stop, payment. */
final class Charging {

    private Charging() {
    }

    static void register(BackendServer s) {
        s.on("queryChargingStationList", false, r -> {
            double lon = coord(r.s("longitude")), lat = coord(r.s("latitude"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : s.seedList("stations")) {
                JsonObject st = e.getAsJsonObject();
                JsonObject city = s.seedItem("cities", "cityId", st.get("cityId").getAsString());
                String name = r.s("cityName");
                if (name.isEmpty() || city == null || name.contains(city.get("cityName").getAsString())
                        || city.get("cityName").getAsString().contains(name) || !knownCity(s, name)) {
                    items.add(station(s, st, lon, lat, false));
                }
            }
            items.sort((a, b) -> Integer.compare(a.get("distance").getAsInt(), b.get("distance").getAsInt()));
            return o("dataList", items);
        });

        s.on("queryChargingStationInfo", false, r -> {
            JsonObject st = s.seedItem("stations", "stationId", r.need("stationId", "电站"));
            if (st == null) {
                throw new Refusal(1, "电站不存在");
            }
            return station(s, st, 0, 0, true);
        });

        s.on("selectElePileInfo", true, r -> {
            User u = r.user;
            ChargeOrder c = s.chargeOrders.get(r.s("orderNo"));
            if (c == null || !c.userId.equals(u.userId)) {
                c = charging(s, u);
            }
            if (c != null) {
                return live(s, c);
            }
            if (!r.s("orderNo").isEmpty()) {
                throw new Refusal(1, "充电订单不存在");
            }
            checkBalance(s, u);
            return o("chargerType", "", "stationId", "", "chargingGunId", "", "chargedEnd", "3", "orderNum", "",
                    "chargerSn", "", "chargingVoltage", "", "chargingCurrent", "", "chargedTip", "", "chargedTime", "",
                    "chargedEQ", "", "chargedSchedule", "");
        });

        s.on("updateStartPile", true, r -> {
            User u = r.user;
            String sn = r.need("chargerSn", "电桩编号");
            JsonObject[] pile = pile(s, sn);
            if (pile == null) {
                throw new Refusal(1, "电桩编号不存在");
            }
            if (charging(s, u) != null) {
                throw new Refusal(1, "您有正在进行的充电订单");
            }
            for (ChargeOrder c : s.chargeOrders.values()) {
                if (c.userId.equals(u.userId) && "2".equals(c.status)) {
                    throw new Refusal(1, "您有未支付的充电订单，请先完成支付");
                }
            }
            String state = s.pileState.get(sn);
            if (!"0".equals(state)) {
                throw new Refusal(1, "1".equals(state) ? "该电桩正在充电中" : "该电桩暂不可用");
            }
            checkBalance(s, u);
            ChargeOrder c = new ChargeOrder();
            c.orderNo = s.nextId("E");
            c.userId = u.userId;
            c.stationId = pile[0].get("stationId").getAsString();
            c.chargerSn = sn;
            c.gunId = r.s("chargingGunId").isEmpty() ? "1" : r.s("chargingGunId");
            c.startMs = System.currentTimeMillis();
            s.chargeOrders.put(c.orderNo, c);
            s.pileState.put(sn, "1");
            return o("orderNo", c.orderNo);
        });

        s.on("updateStopPile", true, r -> {
            User u = r.user;
            ChargeOrder c = null;
            for (ChargeOrder x : s.chargeOrders.values()) {
                if (x.userId.equals(u.userId) && "1".equals(x.status)
                        && (r.s("chargerSn").isEmpty() || x.chargerSn.equals(r.s("chargerSn")))) {
                    c = x;
                }
            }
            if (c == null) {
                throw new Refusal(1, "当前没有正在充电的订单");
            }
            c.endMs = System.currentTimeMillis();
            meter(s, c);
            c.status = c.cost.signum() > 0 ? "2" : "3";
            s.pileState.put(c.chargerSn, "0");
            s.message(u.userId, "充电已结束", "充电订单" + c.orderNo + "共充电" + kwh(c) + "度，费用" + m(c.cost) + "元。");
            return new JsonObject();
        });

        s.on("queryChargeOrderList", true, r -> {
            boolean current = "1".equals(r.s("isCurrent")), invoice = "1".equals(r.s("needInvoice"));
            List<JsonObject> items = new ArrayList<>();
            for (ChargeOrder c : s.chargeOrders.values()) {
                if (!c.userId.equals(r.user.userId) || current && !"1".equals(c.status)
                        || invoice && !("3".equals(c.status) && "0".equals(c.invoiceStatus) && c.cost.signum() > 0)) {
                    continue;
                }
                meter(s, c);
                JsonObject st = s.seedItem("stations", "stationId", c.stationId);
                items.add(o("orderNo", c.orderNo, "status", c.status, "startTime", ts(c.startMs),
                        "endTime", ts(c.endMs), "chargingPeriod", String.valueOf(minutes(c)), "electricityAmount", kwh(c),
                        "cost", m(c.cost), "stationName", st.get("stationName"), "pileSn", c.chargerSn,
                        "invoiceStatus", c.invoiceStatus));
            }
            Collections.reverse(items);
            JsonObject out = BackendServer.page(items, r.i("pageNo", 1), r.i("onePageNum", 10), "dataList");
            out.addProperty("invoiceCost", s.rule("invoiceCost"));
            return out;
        });

        s.on("queryChargeOrderDetail", true, r -> {
            User u = r.user;
            ChargeOrder c = own(s, r);
            meter(s, c);
            Coupon best = "2".equals(c.status) ? s.bestCoupon(u, "2", c.cost) : null;
            String couponId = "2".equals(c.status) ? best == null ? "" : best.couponId : c.couponId;
            String couponMoney = "2".equals(c.status) ? best == null ? "0" : best.money
                    : c.couponMoney.signum() == 0 ? "0" : m(c.couponMoney);
            List<List<String>> costs = new ArrayList<>();
            costs.add(Arrays.asList("电费", m(c.electric)));
            costs.add(Arrays.asList("服务费", m(c.service)));
            if ("3".equals(c.status)) {
                costs.add(Arrays.asList("优惠券抵扣", "-" + m(c.couponMoney)));
                costs.add(Arrays.asList("会员折扣", "-" + m(c.discountCost)));
                costs.add(Arrays.asList("余额支付", m(c.balancePaid)));
            }
            JsonObject st = s.seedItem("stations", "stationId", c.stationId);
            return o("orderNo", c.orderNo, "status", c.status, "stationName", st.get("stationName"),
                    "pileSn", c.chargerSn, "chargingPeriod", String.valueOf(minutes(c)), "electricityAmount", kwh(c),
                    "cost", m(c.cost), "discount", m(s.discount(u)), "preDeposit", m(u.balance), "couponId", couponId,
                    "couponMoney", couponMoney, "costDetail", costs);
        });

        s.on("updatePayChargeCost", true, r -> {
            User u = r.user;
            ChargeOrder c = own(s, r);
            if ("3".equals(c.status)) {
                return o("payId", "", "status", "2");
            }
            if (!"2".equals(c.status)) {
                throw new Refusal(1, "充电尚未结束");
            }
            Coupon coupon = s.usableCoupon(u, r.s("couponId"), "2");
            BigDecimal money = coupon == null ? BigDecimal.ZERO : new BigDecimal(coupon.money).min(c.cost);
            BigDecimal disc = c.cost.subtract(money).multiply(BigDecimal.ONE.subtract(s.discount(u)))
                    .setScale(2, RoundingMode.DOWN);
            BigDecimal due = c.cost.subtract(money).subtract(disc);
            Payment p = s.settle(u, "charge", c.orderNo, due, r.s("cashCost"));
            if (p != null) {
                return BackendServer.payReply(p);
            }
            if (coupon != null) {
                coupon.used = true;
                c.couponId = coupon.couponId;
            }
            c.couponMoney = money;
            c.discountCost = disc;
            c.balancePaid = due.max(BigDecimal.ZERO);
            chargePaid(s, u, c);
            JsonObject out = BackendServer.payReply(null);
            out.add("viptask", s.consume(u, c.cost.subtract(money)));
            return out;
        });
    }

    /** Company payment of a charge order (updatePayCostFromCorp with isChargeOrder "1"). */
    static JsonObject payByCorp(BackendServer s, Req r) {
        if (!"1".equals(r.user.canChargeCorpPay)) {
            throw new Refusal(1, "您的账号不支持企业支付");
        }
        ChargeOrder c = own(s, r);
        if (!"2".equals(c.status)) {
            throw new Refusal(1, "订单当前不能支付");
        }
        chargePaid(s, r.user, c);
        return new JsonObject();
    }

    static void seedPiles(BackendServer s) {
        for (JsonElement e : s.seedList("stations")) {
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("piles")) {
                JsonObject pile = p.getAsJsonObject();
                s.pileState.put(pile.get("chargerSn").getAsString(), pile.get("chargeStatus").getAsString());
            }
        }
    }

    static ChargeOrder charging(BackendServer s, User u) {
        for (ChargeOrder c : s.chargeOrders.values()) {
            if (c.userId.equals(u.userId) && "1".equals(c.status)) {
                return c;
            }
        }
        return null;
    }

    private static ChargeOrder own(BackendServer s, Req r) {
        ChargeOrder c = s.chargeOrders.get(r.need("orderNo", "订单号"));
        if (c == null || !c.userId.equals(r.user.userId)) {
            throw new Refusal(1, "充电订单不存在");
        }
        return c;
    }

    private static void checkBalance(BackendServer s, User u) {
        if (u.balance.compareTo(new BigDecimal(s.rule("minChargeBalance"))) < 0) {
            throw new Refusal(18, "您的账户余额不足" + s.rule("minChargeBalance") + "元，请先充值！");
        }
    }

    private static boolean knownCity(BackendServer s, String name) {
        for (JsonElement e : s.seedList("cities")) {
            String c = e.getAsJsonObject().get("cityName").getAsString();
            if (name.contains(c) || c.contains(name)) {
                return true;
            }
        }
        return false;
    }

    /** Returns {station, pile} for a pile number, or null. */
    private static JsonObject[] pile(BackendServer s, String sn) {
        for (JsonElement e : s.seedList("stations")) {
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("piles")) {
                if (p.getAsJsonObject().get("chargerSn").getAsString().equals(sn)) {
                    return new JsonObject[]{e.getAsJsonObject(), p.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private static JsonObject station(BackendServer s, JsonObject st, double lon, double lat, boolean withPiles) {
        int ac = 0, dc = 0, acFree = 0, dcFree = 0;
        JsonArray piles = new JsonArray();
        for (JsonElement e : st.getAsJsonArray("piles")) {
            JsonObject p = e.getAsJsonObject();
            String sn = p.get("chargerSn").getAsString(), state = s.pileState.get(sn);
            boolean isDc = "dc".equals(p.get("chargerType").getAsString());
            if (isDc) {
                dc++;
                dcFree += "0".equals(state) ? 1 : 0;
            } else {
                ac++;
                acFree += "0".equals(state) ? 1 : 0;
            }
            piles.add(o("chargerSn", sn, "chargerStatus", "3".equals(state) || "4".equals(state) ? "0" : "1",
                    "chargingGunId", "1", "chargeStatus", state, "chargerType", p.get("chargerType"),
                    "plugStatus", "1".equals(state) ? "1" : "0", "capacity", p.get("capacity")));
        }
        double slon = st.get("lon").getAsDouble(), slat = st.get("lat").getAsDouble();
        JsonObject out = o("stationId", st.get("stationId"), "stationName", st.get("stationName"),
                "location", st.get("location"), "openTime", st.get("openTimeStart").getAsString() + "-"
                        + st.get("openTimeEnd").getAsString(), "openTimeStart", st.get("openTimeStart"),
                "openTimeEnd", st.get("openTimeEnd"), "electricCharge", st.get("electricCharge"),
                "serviceCharge", st.get("serviceCharge"), "priceNote", st.get("priceNote"),
                "longitude", String.valueOf(slon), "latitude", String.valueOf(slat),
                "distance", usable(lon, lat) ? Math.round(meters(lon, lat, slon, slat)) : 0, "vacantCount", acFree + dcFree,
                "dcvacantCount", dcFree, "acvacantCount", acFree, "pileCount", ac + dc, "dcPileCount", dc, "acPileCount", ac);
        if (withPiles) {
            out.add("pileList", piles);
        }
        return out;
    }

    /** Energy and money so far (or until the end) at the pile's power, up to a full battery. */
    private static void meter(BackendServer s, ChargeOrder c) {
        if (!"1".equals(c.status) && c.endMs > 0 && c.kwh > 0) {
            return;
        }
        JsonObject[] pile = pile(s, c.chargerSn);
        double kw = pile[1].get("capacity").getAsDouble();
        long end = c.endMs > 0 ? c.endMs : System.currentTimeMillis();
        double battery = Double.parseDouble(s.rule("batteryKwh"));
        c.kwh = Math.min(battery * 0.8, kw * 0.9 * (end - c.startMs) / 3600000.0);
        BigDecimal energy = BigDecimal.valueOf(c.kwh).setScale(2, RoundingMode.HALF_UP);
        c.electric = energy.multiply(new BigDecimal(pile[0].get("electricCharge").getAsString())).setScale(2, RoundingMode.HALF_UP);
        c.service = energy.multiply(new BigDecimal(pile[0].get("serviceCharge").getAsString())).setScale(2, RoundingMode.HALF_UP);
        c.cost = c.electric.add(c.service);
    }

    private static JsonObject live(BackendServer s, ChargeOrder c) {
        meter(s, c);
        JsonObject[] pile = pile(s, c.chargerSn);
        String type = pile[1].get("chargerType").getAsString();
        double volts = "dc".equals(type) ? 380 : 220;
        double battery = Double.parseDouble(s.rule("batteryKwh"));
        boolean on = "1".equals(c.status);
        int soc = (int) Math.min(100, 20 + c.kwh / battery * 100);
        return o("chargerType", type, "stationId", c.stationId, "chargingGunId", c.gunId,
                "chargedEnd", on ? "1" : "2", "orderNum", c.orderNo, "chargerSn", c.chargerSn,
                "chargingVoltage", on ? String.valueOf((int) volts) : "0",
                "chargingCurrent", on ? String.valueOf(Math.round(pile[1].get("capacity").getAsDouble() * 1000 / volts)) : "0",
                "chargedTip", m(c.cost), "chargedTime", String.valueOf(minutes(c)), "chargedEQ", kwh(c),
                "chargedSchedule", String.valueOf(soc));
    }

    private static long minutes(ChargeOrder c) {
        long end = c.endMs > 0 ? c.endMs : System.currentTimeMillis();
        return (end - c.startMs) / 60000;
    }

    private static String kwh(ChargeOrder c) {
        return BigDecimal.valueOf(c.kwh).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static void chargePaid(BackendServer s, User u, ChargeOrder c) {
        c.status = "3";
        if (c.balancePaid.signum() > 0) {
            s.flow(u, "充电费用", c.balancePaid.negate());
        }
        s.payments.values().removeIf(p -> p.ref.equals(c.orderNo));
    }
}
