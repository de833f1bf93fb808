package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static backend.BackendServer.Car;
import static backend.BackendServer.Coupon;
import static backend.BackendServer.Order;
import static backend.BackendServer.Payment;
import static backend.BackendServer.Refusal;
import static backend.BackendServer.Req;
import static backend.BackendServer.User;
import static backend.BackendServer.coord;
import static backend.BackendServer.m;
import static backend.BackendServer.meters;
import static backend.BackendServer.num;
import static backend.BackendServer.o;
import static backend.BackendServer.ts;
import static backend.BackendServer.usable;

/** Cars, parkings and e-fences, rental and delivery orders through their life and payment. */
final class Rentals {

    private static final List<String> CURRENT = Arrays.asList("2", "101", "102", "103", "3", "6");

    private Rentals() {
    }

    static void register(BackendServer s) {
        s.on("queryNearVehicle", false, r -> {
            Order mine = r.user == null ? null : current(s, r.user);
            JsonArray list = new JsonArray();
            for (Car c : cityCars(s, r)) {
                boolean own = mine != null && c.vehicleId.equals(mine.vehicleId);
                if (c.orderNo == null || own) {
                    list.add(o("vehicleId", c.vehicleId, "lpno", c.lpno, "longitude", String.valueOf(c.lon),
                            "latitude", String.valueOf(c.lat), "position", String.valueOf(c.direction), "vehicleUse", "4",
                            "isInOrder", c.orderNo == null ? "0" : "1", "isCurrentOrder", own ? "1" : "0",
                            "envelopesVehicle", envelope(c), "brand", c.brand, "product", c.product));
                }
            }
            return o("dataList", list);
        });

        s.on("queryEfenceList", false, r -> {
            String name = r.s("efenceName"), corp = r.s("corpId");
            List<JsonObject> all = new ArrayList<>(), named = new ArrayList<>(), inCity = new ArrayList<>();
            for (JsonElement e : s.seedList("efences")) {
                JsonObject f = e.getAsJsonObject();
                JsonObject bean = o("efenceId", f.get("efenceId"), "efenceName", f.get("efenceName"),
                        "efenceAlarmType", f.get("efenceAlarmType"), "efenceStatus", "1", "areaType", f.get("areaType"),
                        "startPosLong", f.get("startPosLong"), "startPosLat", f.get("startPosLat"),
                        "endPosLong", f.get("endPosLong"), "endPosLat", f.get("endPosLat"),
                        "circlRadius", f.get("circlRadius"), "posList", f.get("posList"));
                all.add(bean);
                if (!name.isEmpty() && f.get("efenceName").getAsString().contains(name)) {
                    named.add(bean);
                }
                JsonObject city = s.seedItem("cities", "cityId", f.get("cityId").getAsString());
                if (!corp.isEmpty() && (corp.equals(f.get("cityId").getAsString())
                        || city != null && corp.equals(city.get("cityName").getAsString()))) {
                    inCity.add(bean);
                }
            }
            return o("dataList", !named.isEmpty() ? named : !inCity.isEmpty() ? inCity : all);
        });

        s.on("queryTimeShairingCarList", false, r -> {
            double lon = coord(r.s("longitude")), lat = coord(r.s("latitude"));
            List<Car> free = new ArrayList<>();
            for (Car c : cityCars(s, r)) {
                if (c.orderNo == null) {
                    free.add(c);
                }
            }
            if (usable(lon, lat)) {
                free.sort((a, b) -> Double.compare(meters(lon, lat, a.lon, a.lat), meters(lon, lat, b.lon, b.lat)));
            }
            List<JsonObject> items = new ArrayList<>();
            for (Car c : free) {
                JsonObject item = carInfo(s, c, lon, lat);
                item.add("envelopesVehicleDetail", item.remove("envelopesVehicleDetailBean"));
                item.addProperty("latitude", String.valueOf(c.lat));
                item.addProperty("longitude", String.valueOf(c.lon));
                item.addProperty("color", c.color);
                item.addProperty("serviceLevelId", c.serviceLevelId);
                item.addProperty("sendCost", "0.00");
                items.add(item);
            }
            return BackendServer.page(items, r.i("pageNo", 1), r.i("onePageNum", 10), "dataList");
        });

        s.on("queryTimeShairingCarInfo", false, r -> {
            String vehicleId = r.s("vehicleId");
            if (vehicleId.isEmpty()) {
                JsonObject level = s.seedItem("serviceLevels", "serviceLevelId", r.need("serviceTypeId", "车型"));
                if (level == null) {
                    throw new Refusal(1, "该车型暂不提供服务");
                }
                List<String> ids = new ArrayList<>();
                for (JsonElement e : level.getAsJsonArray("formulaIds")) {
                    ids.add(e.getAsString());
                }
                JsonObject out = carInfo(s, null, 0, 0);
                out.add("serviceLevelName", level.get("serviceLevelName"));
                out.add("rentType", rentTypes(s, ids));
                return out;
            }
            Car c = s.cars.get(vehicleId);
            if (c == null) {
                throw new Refusal(1, "车辆不存在");
            }
            return carInfo(s, c, coord(r.s("longitude")), coord(r.s("latitude")));
        });

        s.on("submitTimeShairingCarOrder", true, r -> {
            User u = r.user;
            mayRent(s, u);
            Car c = s.cars.get(r.need("vehicleId", "车辆"));
            if (c == null) {
                throw new Refusal(1, "车辆不存在");
            }
            if (c.orderNo != null) {
                throw new Refusal(1, "该车辆已被预订，请选择其他车辆");
            }
            String formulaId = r.s("formulaId").isEmpty() ? c.formulaIds.get(0) : r.s("formulaId");
            if (!c.formulaIds.contains(formulaId)) {
                throw new Refusal(1, "请选择租赁方式");
            }
            Order o = newOrder(s, u, formulaId);
            o.vehicleId = c.vehicleId;
            o.status = "3";
            o.retainUntil = o.createMs + Long.parseLong(s.rule("retentionMinutes")) * 60000L;
            o.useTime = ts(o.createMs);
            c.orderNo = o.orderNo;
            return o("orderNo", o.orderNo, "vehicleDeposit", m(u.deposit));
        });

        s.on("queryTimeShairingCarOrderByUserId", true, r -> {
            Order o = current(s, r.user);
            if (o == null) {
                throw new Refusal(99, "当前没有进行中的订单");
            }
            deliver(s, o);
            return currentBean(s, r.user, o);
        });

        BackendServer.Cmd open = r -> {
            Order o = current(s, r.user);
            if (o == null) {
                throw new Refusal(99, "当前没有进行中的订单");
            }
            Car c = s.cars.get(o.vehicleId);
            if (c == null || "2".equals(o.status) || "101".equals(o.status) || "102".equals(o.status)) {
                throw new Refusal(1, "车辆尚未送达，请耐心等待");
            }
            moveWith(c, r);
            if (!"6".equals(o.status)) {
                startBilling(c, o, r.s("address"));
            }
            c.doorsOpen = true;
            return new JsonObject();
        };
        s.on("openCarDoor", true, open);
        s.on("openCarDoorByBluetooth", true, open);

        BackendServer.Cmd close = r -> {
            Order o = current(s, r.user);
            Car c = o == null ? null : s.cars.get(o.vehicleId);
            if (c == null) {
                throw new Refusal(99, "当前没有进行中的订单");
            }
            c.doorsOpen = false;
            return new JsonObject();
        };
        s.on("closeCarDoor", true, close);
        s.on("closeCarDoorByBluetooth", true, close);

        s.on("remoteGettingCar", true, r -> {
            Order o = own(s, r, false);
            if (o == null) {
                o = current(s, r.user);
            }
            if (o == null || !("3".equals(o.status) || "103".equals(o.status))) {
                throw new Refusal(99, "当前没有待取车的订单");
            }
            startBilling(s.cars.get(o.vehicleId), o, "");
            return new JsonObject();
        });

        s.on("insertCheckVheicle", true, r -> {
            Order o = own(s, r, true);
            if (!CURRENT.contains(o.status)) {
                throw new Refusal(1, "订单已结束");
            }
            r.need("checkAppearance", "外观检查结果");
            o.checkVehicle = "1";
            return new JsonObject();
        });

        s.on("queryDistanceBetweenVehicleAndParking", true, r -> {
            Order o = current(s, r.user);
            Car c = o == null ? null : s.cars.get(o.vehicleId);
            if (c == null || !"6".equals(o.status)) {
                throw new Refusal(99, "当前没有计费中的订单");
            }
            JsonObject area = returnArea(s, c.lon, c.lat);
            return o("needParkingFee", area == null ? "0" : "1", "efenceId", area == null ? "" : area.get("id"),
                    "efenceName", area == null ? "" : area.get("name"));
        });

        s.on("returnCar", true, r -> {
            Order o = current(s, r.user);
            Car c = o == null ? null : s.cars.get(o.vehicleId);
            if (c == null || !"6".equals(o.status)) {
                throw new Refusal(99, "当前没有计费中的订单");
            }
            if (c.doorsOpen) {
                return o("resultCode", "04", "checkDetail", "车门未关闭", "orderNo", o.orderNo, "vehicleId", c.vehicleId);
            }
            moveWith(c, r);
            if (returnArea(s, c.lon, c.lat) == null) {
                throw new Refusal(1, "请在还车区域内还车");
            }
            o.endMs = System.currentTimeMillis();
            o.toLon = c.lon;
            o.toLat = c.lat;
            o.toAddr = r.s("address").isEmpty() ? c.address : r.s("address");
            price(s, o);
            o.status = "9";
            c.address = o.toAddr;
            redPacket(s, r.user, c);
            int left = Math.max(0, (int) (Double.parseDouble(c.mileage) - o.km));
            c.mileage = String.valueOf(left);
            s.freeCar(o);
            return o("resultCode", "00", "checkDetail", "检查通过", "orderNo", o.orderNo, "vehicleId", c.vehicleId);
        });

        s.on("updateCancelOrder", true, r -> {
            User u = r.user;
            Order named = own(s, r, false);
            Order o = named != null ? named : current(s, u);
            if (o == null) {
                throw new Refusal(99, "当前没有可取消的订单");
            }
            if ("3".equals(o.status)) {
                countCancel(u);
                if (u.cancels > Integer.parseInt(s.rule("freeCancelsPerDay"))) {
                    o.status = "9";
                    o.cancelOrderPay = "1";
                    o.cost = new BigDecimal(s.rule("cancelFee"));
                } else {
                    o.status = "4";
                }
            } else if ("1".equals(o.status)) {
                o.status = "4";
                s.payments.values().removeIf(p -> p.ref.equals(o.orderNo));
            } else if (Arrays.asList("2", "101", "102", "103").contains(o.status)) {
                if (parse(o.useTime) - System.currentTimeMillis() > 2 * 3600000L) {
                    u.balance = u.balance.add(o.sendCost);
                    s.flow(u, "送车服务费退回", o.sendCost);
                    o.sendCarCostPayStatus = "2";
                }
                o.status = "4";
            } else {
                throw new Refusal(1, "当前订单不能取消");
            }
            o.endMs = System.currentTimeMillis();
            s.freeCar(o);
            return new JsonObject();
        });

        s.on("queryMyOrderList", true, r -> {
            boolean invoice = "1".equals(r.s("needInvoice"));
            List<JsonObject> items = new ArrayList<>();
            for (Order o : mine(s, r.user)) {
                if (!invoice || ("11".equals(o.status) || "12".equals(o.status)) && "0".equals(o.invoiceStatus)
                        && o.cost.signum() > 0) {
                    items.add(listItem(s, r.user, o));
                }
            }
            JsonObject out = BackendServer.page(items, r.i("pageNo", 1), r.i("onePageNum", 10), "dataList");
            out.addProperty("invoiceCost", s.rule("invoiceCost"));
            return out;
        });

        s.on("queryOrderDetail", true, r -> detail(s, r.user, own(s, r, true)));

        s.on("payCost", true, r -> {
            User u = r.user;
            Order o = own(s, r, true);
            if ("11".equals(o.status) || "12".equals(o.status)) {
                return o("payId", "", "status", "2");
            }
            if (!"9".equals(o.status)) {
                throw new Refusal(1, "订单当前不能支付");
            }
            if (num(r.s("cost")).subtract(o.cost).abs().compareTo(BackendServer.CENT) > 0) {
                throw new Refusal(1, "订单金额已变化，请刷新后重试");
            }
            Coupon c = "1".equals(o.cancelOrderPay) ? null : s.usableCoupon(u, r.s("couponId"), "1");
            BigDecimal coupon = c == null ? BigDecimal.ZERO : new BigDecimal(c.money).min(o.cost);
            BigDecimal disc = o.cost.subtract(coupon).multiply(BigDecimal.ONE.subtract(discount(s, u, o)))
                    .setScale(2, RoundingMode.DOWN);
            BigDecimal due = o.cost.subtract(coupon).subtract(disc);
            Payment p = s.settle(u, "order", o.orderNo, due, r.s("cashCost"));
            if (p != null) {
                o.payId = p.payId;
                return BackendServer.payReply(p);
            }
            o.couponId = c == null ? "" : c.couponId;
            o.couponMoney = coupon;
            o.discountCost = disc;
            o.balancePaid = due.max(BigDecimal.ZERO);
            paid(s, u, o, c);
            JsonObject out = BackendServer.payReply(null);
            out.add("viptask", s.consume(u, o.cost.subtract(coupon)));
            return out;
        });

        s.on("updatePayCostFromCorp", true, r -> {
            User u = r.user;
            r.need("remark", "用车说明");
            if ("1".equals(r.s("isChargeOrder"))) {
                return Charging.payByCorp(s, r);
            }
            if (!"1".equals(u.canCorpPay)) {
                throw new Refusal(1, "您的账号不支持企业支付");
            }
            Order o = own(s, r, true);
            if (!"9".equals(o.status)) {
                throw new Refusal(1, "订单当前不能支付");
            }
            paid(s, u, o, null);
            return new JsonObject();
        });

        s.on("addComment", true, r -> {
            Order o = own(s, r, true);
            if (!"11".equals(o.status)) {
                throw new Refusal(1, "该订单不能评价");
            }
            o.comment = r.need("comment", "评价内容");
            o.commentTime = BackendServer.now();
            o.status = "12";
            return new JsonObject();
        });

        s.on("queryVehBrandProductListApp", false, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.seedList("products")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("imageUrl", BackendServer.url(r, p.get("imageUrl").getAsString()));
                list.add(p);
            }
            return o("dataList", list);
        });

        s.on("addSendCarInfo", true, r -> {
            User u = r.user;
            mayRent(s, u);
            JsonObject product = null;
            for (JsonElement e : s.seedList("products")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("productId").getAsString().equals(r.need("vehicleProductId", "车型"))
                        && p.get("serviceTypeId").getAsString().equals(r.s("vehicleServiceLevelId"))) {
                    product = p;
                }
            }
            if (product == null) {
                throw new Refusal(1, "该车型暂不提供送车服务");
            }
            JsonObject level = s.seedItem("serviceLevels", "serviceLevelId", r.s("vehicleServiceLevelId"));
            String formulaId = r.need("formulaId", "租赁方式");
            if (level == null || !level.getAsJsonArray("formulaIds").toString().contains("\"" + formulaId + "\"")) {
                throw new Refusal(1, "请选择租赁方式");
            }
            String place = r.need("sendcarLocation", "送车地址");
            String useTime = r.need("useTime", "用车时间");
            useTime = useTime.length() == 16 ? useTime + ":00" : useTime;
            if (parse(useTime) < System.currentTimeMillis()) {
                throw new Refusal(1, "用车时间不能早于当前时间");
            }
            Order o = newOrder(s, u, formulaId);
            o.pickupType = "1";
            o.status = "1";
            o.useTime = useTime;
            o.sendcarLocation = place;
            o.sendLon = coord(r.s("sendcarLon"));
            o.sendLat = coord(r.s("sendcarLat"));
            o.productId = product.get("productId").getAsString();
            o.serviceLevelId = level.get("serviceLevelId").getAsString();
            o.sendCost = new BigDecimal(product.get("sendcarActivityCost").getAsString());
            Payment p = s.settle(u, "sendCar", o.orderNo, o.sendCost, r.s("cashCost"));
            if (p == null) {
                sendCostPaid(s, u, o);
            }
            return o("orderNo", o.orderNo, "payId", p == null ? "" : p.payId);
        });

        s.on("paySendCarCost", true, r -> {
            Order o = own(s, r, true);
            if (!"1".equals(o.status)) {
                return o("payId", "", "status", "1".equals(o.sendCarCostPayStatus) ? "2" : "0");
            }
            Payment p = s.settle(r.user, "sendCar", o.orderNo, o.sendCost, r.s("cashCost"));
            if (p == null) {
                sendCostPaid(s, r.user, o);
            }
            return BackendServer.payReply(p);
        });
    }

    /** Cars listed in the seed, placed where the seed puts them. */
    static void seedCars(BackendServer s) {
        for (JsonElement e : s.seedList("cars")) {
            JsonObject j = e.getAsJsonObject();
            Car c = new Car();
            c.vehicleId = j.get("vehicleId").getAsString();
            c.lpno = j.get("lpno").getAsString();
            c.cityId = j.get("cityId").getAsString();
            c.brand = j.get("brand").getAsString();
            c.product = j.get("product").getAsString();
            c.vehicleShort = j.get("vehicleShort").getAsString();
            c.color = j.get("color").getAsString();
            c.picUrl = j.get("picUrl").getAsString();
            c.serviceLevelId = j.get("serviceLevelId").getAsString();
            JsonObject level = s.seedItem("serviceLevels", "serviceLevelId", c.serviceLevelId);
            c.serviceLevelName = level == null ? "" : level.get("serviceLevelName").getAsString();
            for (JsonElement f : (level == null ? new JsonArray() : level.getAsJsonArray("formulaIds"))) {
                c.formulaIds.add(f.getAsString());
            }
            c.passengerNumber = j.get("passengerNumber").getAsString();
            c.maxMileage = j.get("maxMileage").getAsString();
            c.mileage = j.get("mileage").getAsString();
            c.isCharging = j.get("isCharging").getAsString();
            c.insurance = j.get("insurance").getAsString();
            c.macAddress = j.has("macAddress") ? j.get("macAddress").getAsString() : "";
            c.blueToothPassword = j.has("blueToothPassword") ? j.get("blueToothPassword").getAsString() : "";
            c.address = j.get("address").getAsString();
            c.lon = j.get("lon").getAsDouble();
            c.lat = j.get("lat").getAsDouble();
            c.direction = j.get("direction").getAsDouble();
            c.envelopes = j.has("envelopes") ? j.getAsJsonObject("envelopes") : null;
            s.cars.put(c.vehicleId, c);
        }
    }

    /** Cars of the asked city, or of the city nearest the given point. */
    private static List<Car> cityCars(BackendServer s, Req r) {
        String name = r.s("cityName");
        double lon = coord(r.s("longitude")), lat = coord(r.s("latitude"));
        String cityId = null;
        double best = Double.MAX_VALUE;
        for (JsonElement e : s.seedList("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (!name.isEmpty() && (name.contains(c.get("cityName").getAsString())
                    || c.get("cityName").getAsString().contains(name))) {
                cityId = c.get("cityId").getAsString();
                break;
            }
            double d = usable(lon, lat) ? meters(lon, lat, c.get("lon").getAsDouble(), c.get("lat").getAsDouble()) : 0;
            if (d < best) {
                best = d;
                cityId = c.get("cityId").getAsString();
            }
        }
        List<Car> out = new ArrayList<>();
        for (Car c : s.cars.values()) {
            if (c.cityId.equals(cityId)) {
                out.add(c);
            }
        }
        return out;
    }

    /** Car details; with no car, the same keys left empty. */
    private static JsonObject carInfo(BackendServer s, Car c, double lon, double lat) {
        if (c == null) {
            JsonObject out = new JsonObject();
            for (String k : new String[]{"vehicleId", "vehicleShort", "lpno", "picUrl", "mileage", "maxMileage",
                    "passengerNumber", "serviceLevelName", "distance", "isCharging", "rentPrice", "topPrice",
                    "orderInsuranceTip", "posLatitude", "posLongitude", "address", "payWay"}) {
                out.addProperty(k, "");
            }
            out.add("envelopesVehicleDetailBean", envelopeDetail(null));
            return out;
        }
        JsonObject f = s.seedItem("formulas", "formulaId", c.formulaIds.get(0));
        String distance = usable(lon, lat) ? String.valueOf(Math.round(meters(lon, lat, c.lon, c.lat))) : "--";
        return o("vehicleId", c.vehicleId, "vehicleShort", c.vehicleShort, "lpno", c.lpno, "picUrl", c.picUrl,
                "mileage", c.mileage, "maxMileage", c.maxMileage, "passengerNumber", c.passengerNumber,
                "serviceLevelName", c.serviceLevelName, "distance", distance, "isCharging", c.isCharging,
                "rentPrice", f.get("rentPrice"), "topPrice", f.get("dayCap").getAsString().equals("0") ? "" : f.get("dayCap"),
                "orderInsuranceTip", c.insurance, "posLatitude", String.valueOf(c.lat),
                "posLongitude", String.valueOf(c.lon), "address", c.address, "payWay", "",
                "envelopesVehicleDetailBean", envelopeDetail(c), "rentType", rentTypes(s, c.formulaIds));
    }

    private static JsonArray rentTypes(BackendServer s, List<String> ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) {
            JsonObject f = s.seedItem("formulas", "formulaId", id);
            if (f != null) {
                a.add(o("formulaId", id, "formula", f.get("formula")));
            }
        }
        return a;
    }

    private static String envelope(Car c) {
        return c == null || c.envelopes == null ? "0" : "1";
    }

    private static JsonObject envelopeDetail(Car c) {
        JsonObject e = c == null ? null : c.envelopes;
        return o("envelopesVehicle", envelope(c), "envelopesType", e == null ? "" : e.get("envelopesType"),
                "envelopesVehicleNote", e == null ? "" : e.get("envelopesVehicleNote"),
                "envelopesVehicleRemark", e == null ? "" : e.get("envelopesVehicleRemark"),
                "envelopesCredit", e == null ? "" : e.get("envelopesCredit"),
                "returnLocation", e == null ? new JsonArray() : e.get("returnLocation"));
    }

    /** A red-packet car returned near one of its points gives its coins once. */
    private static void redPacket(BackendServer s, User u, Car c) {
        if (c.envelopes == null) {
            return;
        }
        for (JsonElement e : c.envelopes.getAsJsonArray("returnLocation")) {
            JsonArray at = e.getAsJsonArray();
            if (meters(c.lon, c.lat, coord(at.get(1).getAsString()), coord(at.get(0).getAsString())) <= 300) {
                int coin = c.envelopes.get("envelopesCredit").getAsInt();
                s.coins(u, "红包车奖励", coin);
                s.message(u.userId, "红包车奖励", "您将红包车还至" + at.get(2).getAsString() + "，获得" + coin + "e行币。");
                c.envelopes = null;
                return;
            }
        }
    }

    private static void mayRent(BackendServer s, User u) {
        if (!"3".equals(u.status)) {
            throw new Refusal(1, "2".equals(u.status) ? "身份认证审核中，请耐心等待" : "请先完成身份认证");
        }
        if (u.deposit.signum() <= 0 && !"1".equals(u.isVirtualUser)) {
            throw new Refusal(1, "请先缴纳押金");
        }
        if (u.depositStatus.equals("7")) {
            throw new Refusal(1, "押金退还审核中，不能用车");
        }
        for (Order o : s.orders.values()) {
            if (o.userId.equals(u.userId) && ("9".equals(o.status) || "1".equals(o.status))) {
                throw new Refusal(100, "您有未支付的订单，请先完成支付");
            }
        }
        if (current(s, u) != null) {
            throw new Refusal(1, "您已有进行中的订单");
        }
    }

    private static Order newOrder(BackendServer s, User u, String formulaId) {
        Order o = new Order();
        o.orderNo = s.nextId("T");
        o.userId = u.userId;
        o.formulaId = formulaId;
        o.createMs = System.currentTimeMillis();
        s.orders.put(o.orderNo, o);
        return o;
    }

    static Order current(BackendServer s, User u) {
        for (Order o : s.orders.values()) {
            if (o.userId.equals(u.userId) && CURRENT.contains(o.status)) {
                return o;
            }
        }
        return null;
    }

    /** The user's order named by orderNo; required or optional. */
    private static Order own(BackendServer s, Req r, boolean required) {
        Order o = s.orders.get(r.s("orderNo"));
        if (o != null && o.userId.equals(r.user.userId)) {
            return o;
        }
        if (required) {
            throw new Refusal(1, "订单不存在");
        }
        return null;
    }

    private static List<Order> mine(BackendServer s, User u) {
        List<Order> out = new ArrayList<>();
        for (Order o : s.orders.values()) {
            if (o.userId.equals(u.userId)) {
                out.add(o);
            }
        }
        Collections.reverse(out);
        return out;
    }

    /** Delivery moves one step each time the app asks for the current order: 2, 101, 102, 103. */
    private static void deliver(BackendServer s, Order o) {
        if ("2".equals(o.status)) {
            o.status = "101";
        } else if ("101".equals(o.status)) {
            for (Car c : s.cars.values()) {
                if (c.orderNo == null && c.serviceLevelId.equals(o.serviceLevelId)) {
                    c.orderNo = o.orderNo;
                    o.vehicleId = c.vehicleId;
                    o.status = "102";
                    break;
                }
            }
        } else if ("102".equals(o.status)) {
            Car c = s.cars.get(o.vehicleId);
            if (usable(o.sendLon, o.sendLat)) {
                c.lon = o.sendLon;
                c.lat = o.sendLat;
            }
            c.address = o.sendcarLocation;
            o.status = "103";
        }
    }

    private static void moveWith(Car c, Req r) {
        double lon = coord(r.s("longitude")), lat = coord(r.s("latitude"));
        if (usable(lon, lat)) {
            c.lon = lon;
            c.lat = lat;
        }
    }

    private static void startBilling(Car c, Order o, String address) {
        o.status = "6";
        o.startMs = System.currentTimeMillis();
        o.fromLon = c.lon;
        o.fromLat = c.lat;
        o.fromAddr = address.isEmpty() ? c.address : address;
    }

    /** The parking or e-fence holding the point, or null. */
    private static JsonObject returnArea(BackendServer s, double lon, double lat) {
        for (JsonElement e : s.seedList("parkings")) {
            JsonObject p = e.getAsJsonObject();
            if (meters(lon, lat, p.get("lon").getAsDouble(), p.get("lat").getAsDouble()) <= p.get("radius").getAsDouble()) {
                return o("id", p.get("parkId"), "name", p.get("parkName"));
            }
        }
        for (JsonElement e : s.seedList("efences")) {
            JsonObject f = e.getAsJsonObject();
            boolean in;
            if (f.get("areaType").getAsInt() == 2) {
                in = meters(lon, lat, f.get("startPosLong").getAsDouble(), f.get("startPosLat").getAsDouble())
                        <= f.get("circlRadius").getAsDouble();
            } else {
                in = inside(f.get("posList").getAsString(), lon, lat);
            }
            if (in) {
                return o("id", f.get("efenceId"), "name", f.get("efenceName"));
            }
        }
        return null;
    }

    private static boolean inside(String posList, double lon, double lat) {
        String[] pts = posList.split("#");
        boolean in = false;
        for (int i = 0, k = pts.length - 1; i < pts.length; k = i++) {
            String[] a = pts[i].split(","), b = pts[k].split(",");
            double xi = Double.parseDouble(a[0]), yi = Double.parseDouble(a[1]);
            double xk = Double.parseDouble(b[0]), yk = Double.parseDouble(b[1]);
            if ((yi > lat) != (yk > lat) && lon < (xk - xi) * (lat - yi) / (yk - yi) + xi) {
                in = !in;
            }
        }
        return in;
    }

    /** Time and mileage charges by the order's formula, capped per started day. */
    private static void price(BackendServer s, Order o) {
        JsonObject f = s.seedItem("formulas", "formulaId", o.formulaId);
        long end = o.endMs > 0 ? o.endMs : System.currentTimeMillis();
        o.minutes = Math.max(1, (end - o.startMs + 59999) / 60000);
        o.km = Math.round(meters(o.fromLon, o.fromLat, o.toLon == 0 ? o.fromLon : o.toLon,
                o.toLat == 0 ? o.fromLat : o.toLat) / 100.0) / 10.0;
        o.timeCost = new BigDecimal(f.get("perMinute").getAsString()).multiply(BigDecimal.valueOf(o.minutes));
        o.kmCost = new BigDecimal(f.get("perKm").getAsString()).multiply(BigDecimal.valueOf(o.km))
                .setScale(2, RoundingMode.HALF_UP);
        BigDecimal cap = new BigDecimal(f.get("dayCap").getAsString());
        BigDecimal run = o.timeCost.add(o.kmCost);
        if (cap.signum() > 0) {
            run = run.min(cap.multiply(BigDecimal.valueOf((o.minutes + 1439) / 1440)));
        }
        Car c = s.cars.get(o.vehicleId);
        o.insurance = new BigDecimal(c == null ? "0" : c.insurance);
        o.cost = run.add(o.insurance).setScale(2, RoundingMode.HALF_UP);
    }

    private static BigDecimal discount(BackendServer s, User u, Order o) {
        return "1".equals(o.cancelOrderPay) ? BigDecimal.ONE : s.discount(u);
    }

    private static void paid(BackendServer s, User u, Order o, Coupon c) {
        if (c != null) {
            c.used = true;
        }
        if (o.balancePaid.signum() > 0) {
            s.flow(u, "1".equals(o.cancelOrderPay) ? "取消订单费" : "租车费用", o.balancePaid.negate());
        }
        o.status = "1".equals(o.cancelOrderPay) ? "4" : "11";
        o.payId = "";
        s.payments.values().removeIf(p -> p.ref.equals(o.orderNo));
        s.message(u.userId, "订单支付成功", "订单" + o.orderNo + "已支付" + m(o.cost) + "元，感谢您的使用。");
    }

    private static void sendCostPaid(BackendServer s, User u, Order o) {
        o.status = "2";
        o.sendCarCostPayStatus = "1";
        if (o.sendCost.signum() > 0) {
            s.flow(u, "送车服务费", o.sendCost.negate());
        }
        s.payments.values().removeIf(p -> p.ref.equals(o.orderNo));
        s.message(u.userId, "送车订单已支付", "我们将在" + o.useTime + "前把车辆送到" + o.sendcarLocation + "。");
    }

    private static void countCancel(User u) {
        if (!BackendServer.today().equals(u.cancelDay)) {
            u.cancelDay = BackendServer.today();
            u.cancels = 0;
        }
        u.cancels++;
    }

    private static String freeCancels(BackendServer s, User u) {
        int used = BackendServer.today().equals(u.cancelDay) ? u.cancels : 0;
        return String.valueOf(Math.max(0, Integer.parseInt(s.rule("freeCancelsPerDay")) - used));
    }

    private static JsonObject currentBean(BackendServer s, User u, Order o) {
        Car c = s.cars.get(o.vehicleId);
        JsonObject f = s.seedItem("formulas", "formulaId", o.formulaId);
        JsonObject product = product(s, o);
        String lat = c != null ? String.valueOf(c.lat) : usable(o.sendLon, o.sendLat) ? String.valueOf(o.sendLat) : "";
        String lon = c != null ? String.valueOf(c.lon) : usable(o.sendLon, o.sendLat) ? String.valueOf(o.sendLon) : "";
        if ("6".equals(o.status)) {
            price(s, o);
        }
        return o("orderNo", o.orderNo, "retentionTime", o.retainUntil > 0 ? ts(o.retainUntil).substring(11, 16) : "",
                "formulaName", f.get("formula"), "lpno", c == null ? "" : c.lpno, "Lat", lat, "Lon", lon,
                "serviceTypeName", c != null ? c.serviceLevelName : product == null ? "" : product.get("serviceTypeName"),
                "brand", c != null ? c.brand : product == null ? "" : product.get("brandName"),
                "product", c != null ? c.product : product == null ? "" : product.get("productName"),
                "checkVehicle", o.checkVehicle, "macAddress", c == null ? "" : c.macAddress, "pickupType", o.pickupType,
                "status", o.status, "vehicleId", o.vehicleId, "orderInsuranceTip", c == null ? "" : c.insurance,
                "currentDirection", c == null ? "" : String.valueOf(c.direction), "envelopesVehicle",
                c == null ? "0" : envelope(c), "vehiclePicUrl", c != null ? c.picUrl : product == null ? "" : product.get("imageUrl"),
                "driverPhone", s.rule("driverPhone"), "useCarTime", "6".equals(o.status) ? o.minutes + "分钟" : "",
                "useCarCost", "6".equals(o.status) ? m(o.cost) : "", "formulaId", o.formulaId,
                "tdabtCount", freeCancels(s, u), "useTime", o.useTime, "blueToothPassword",
                c == null ? "" : c.blueToothPassword, "returnLocation",
                c == null || c.envelopes == null ? new JsonArray() : c.envelopes.get("returnLocation"));
    }

    private static JsonObject product(BackendServer s, Order o) {
        for (JsonElement e : s.seedList("products")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("productId").getAsString().equals(o.productId)) {
                return p;
            }
        }
        return null;
    }

    private static JsonObject listItem(BackendServer s, User u, Order o) {
        Car c = s.cars.get(o.vehicleId);
        JsonObject f = s.seedItem("formulas", "formulaId", o.formulaId);
        JsonObject product = product(s, o);
        return o("orderType", "4", "applyName", u.realName, "applyPhone", u.mobile,
                "currentLat", c == null ? "" : String.valueOf(c.lat), "currentLon", c == null ? "" : String.valueOf(c.lon),
                "applyTime", ts(o.createMs), "orderNo", o.orderNo, "parkingName", o.toAddr, "status", o.status,
                "currentDirection", c == null ? "" : String.valueOf(c.direction), "sendcarLon", String.valueOf(o.sendLon),
                "sendcarLat", String.valueOf(o.sendLat), "useTime", o.useTime, "startTime", ts(o.startMs),
                "vehicleId", o.vehicleId, "toLon", String.valueOf(o.toLon), "toLat", String.valueOf(o.toLat),
                "fromAddr", o.fromAddr, "toAddr", o.toAddr, "fromLon", String.valueOf(o.fromLon),
                "fromLat", String.valueOf(o.fromLat), "formulaName", f.get("formula"), "arriveTime", ts(o.endMs),
                "sendCarCostPayStatus", o.sendCarCostPayStatus, "cost", m(o.cost), "useCoupon", m(o.couponMoney),
                "sendCost", m(o.sendCost), "sendcarLocation", o.sendcarLocation, "pickupType", o.pickupType,
                "arriveLocalTimes", o.minutes > 0 ? o.minutes + "分钟" : "", "arriveUseCarMiles", o.minutes > 0 ? String.valueOf(o.km) : "",
                "invoiceStatus", o.invoiceStatus, "serviceTypeName", c != null ? c.serviceLevelName
                        : product == null ? "" : product.get("serviceTypeName"),
                "brandName", c != null ? c.brand : product == null ? "" : product.get("brandName"),
                "productName", c != null ? c.product : product == null ? "" : product.get("productName"),
                "lpno", c == null ? "" : c.lpno);
    }

    private static JsonObject detail(BackendServer s, User u, Order o) {
        Car c = s.cars.get(o.vehicleId);
        JsonObject f = s.seedItem("formulas", "formulaId", o.formulaId);
        if ("6".equals(o.status)) {
            price(s, o);
        }
        Coupon best = "9".equals(o.status) && !"1".equals(o.cancelOrderPay) ? s.bestCoupon(u, "1", o.cost) : null;
        String couponId = "9".equals(o.status) ? best == null ? "" : best.couponId : o.couponId;
        String couponMoney = "9".equals(o.status) ? best == null ? "0.00" : best.money : m(o.couponMoney);
        List<List<String>> costs = new ArrayList<>();
        if ("1".equals(o.cancelOrderPay)) {
            costs.add(Arrays.asList("取消订单费", m(o.cost), "元", "", "vd020"));
        } else if (o.startMs > 0) {
            costs.add(Arrays.asList("时长费", m(o.timeCost), "元", o.minutes + "分钟", "vd001"));
            costs.add(Arrays.asList("里程费", m(o.kmCost), "元", o.km + "公里", "vd002"));
            costs.add(Arrays.asList("保险费", m(o.insurance), "元", "", "vd010"));
        }
        if ("1".equals(o.pickupType)) {
            costs.add(Arrays.asList("送车服务费", m(o.sendCost), "元", "", "vd102"));
        }
        List<List<String>> pays = new ArrayList<>();
        if ("11".equals(o.status) || "12".equals(o.status)) {
            pays.add(Arrays.asList("余额支付", m(o.balancePaid)));
            pays.add(Arrays.asList("优惠券抵扣", m(o.couponMoney)));
            pays.add(Arrays.asList("会员折扣", m(o.discountCost)));
        }
        List<List<String>> comments = new ArrayList<>();
        if (!o.comment.isEmpty()) {
            // The app URL-decodes each entry and labels flag "1" as the service's reply; this is the user's own.
            comments.add(Arrays.asList("0", o.commentTime, URLEncoder.encode(o.comment, StandardCharsets.UTF_8)));
        }
        JsonObject product = product(s, o);
        return o("comment", o.comment, "status", o.status, "driverPhone", s.rule("driverPhone"), "totalRecordNum", 1,
                "pages", 1, "pageNo", 1, "discount", m(discount(s, u, o)), "sumMiles", String.valueOf(o.km),
                "sendCost", m(o.sendCost), "sendCarCostPayStatus", o.sendCarCostPayStatus,
                "cancelOrderPay", o.cancelOrderPay, "arriveUseCarTimes", o.minutes > 0 ? o.minutes + "分钟" : "",
                "arriveUseCarTimesCost", m(o.timeCost), "arriveUseCarMiles", o.minutes > 0 ? String.valueOf(o.km) : "",
                "preDeposit", m(u.balance), "couponId", couponId, "couponMoney", couponMoney, "useTime", o.useTime,
                "vehiclePicUrl", c != null ? c.picUrl : product == null ? "" : product.get("imageUrl"),
                "orderInsuranceTip", c == null ? "0.00" : c.insurance, "color", c == null ? "" : c.color,
                "driverHeadImg", "", "driverStarClass", "", "starClass", "", "estimateCost", m(o.cost), "payId", o.payId,
                "formulaName", f.get("formula"), "commentArray", comments, "orderNo", o.orderNo,
                "applyTime", ts(o.createMs), "applyName", u.realName, "applyPhone", u.mobile,
                "lpno", c == null ? "" : c.lpno, "brand", c != null ? c.brand : product == null ? "" : product.get("brandName"),
                "product", c != null ? c.product : product == null ? "" : product.get("productName"),
                "formulaId", o.formulaId, "orderType", "4", "startTime", ts(o.startMs), "fromAddr", o.fromAddr,
                "fromLon", String.valueOf(o.fromLon), "fromLat", String.valueOf(o.fromLat), "arriveTime", ts(o.endMs),
                "toAddr", o.toAddr, "toLon", String.valueOf(o.toLon), "toLat", String.valueOf(o.toLat),
                "driverName", "", "rentCorpId", "", "rentCorpName", "", "corpCompPhone", "",
                "arriveLocalMiles", String.valueOf(o.km), "arriveLocalTimes", o.minutes > 0 ? o.minutes + "分钟" : "",
                "accountMethod", "", "cost", m(o.cost), "waitCost", "1".equals(o.status) ? m(o.sendCost) : "0.00",
                "payDetail", pays, "costDetail", costs);
    }

    private static long parse(String time) {
        try {
            return new SimpleDateFormat(time.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm").parse(time)
                    .getTime();
        } catch (ParseException | RuntimeException e) {
            throw new Refusal(1, "用车时间格式不正确");
        }
    }
}
