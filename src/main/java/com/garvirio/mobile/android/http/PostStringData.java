/*
 * Serializes client requests to the server as JSON text, with one static builder per server
 * command and no state kept between calls. Every builder nests a params object inside an outer
 * envelope that carries cmd, the fixed version literal and params. Most builders also add a token
 * that is read from MyApplication at call time, so each body carries whatever token is current
 * when it is built. The builders init, login, regist and updateForgetPassword send no token field,
 * and queryCityList sends a fixed one. When a JSONException occurs, each builder prints the stack
 * trace and returns null instead of throwing, so callers must check for null before using the
 * result.
 */
package com.garvirio.mobile.android.http;

import com.garvirio.mobile.android.MyApplication;
import com.garvirio.mobile.android.util.PhoneUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields and every member is static, so it is used without creating an instance. Each
 * builder follows the same steps: create the envelope and params, put the envelope keys, attach
 * params, fill params, and call toString on the envelope. The envelope holds params by reference,
 * so keys put into params after it is attached still appear in the output text. A new builder can
 * therefore attach params before or after filling it.
 */
public class PostStringData {

    /**
     * Sends an empty params object, so the body is only cmd, version and an empty object under
     * params. No token is read, which means this body does not depend on any MyApplication state.
     */
    public static String init() {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "init");
            external.put("version", "3.2.5");
            external.put("params", params);
            // Serialization happens only here. Anything put into external or params after this
            // line would not be part of the returned text.
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException has been printed. Returning null, rather than an
        // empty string, is the failure signal that every builder in this class shares.
        return null;
    }

    /**
     * Sends no token, only the credentials and device data. sysType is put as the int 5, so it
     * serializes as a bare number. regist, updateForgetPassword and updatePassword put the string
     * "5" instead, which serializes in quotes. A server that compares JSON types would see these
     * as different values.
     */
    public static String login(String userName, String password) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "login");
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("userName", userName);
            params.put("password", password);
            params.put("sysType", 5);
            // The two PhoneUtil results are joined with no separator between them. If either call
            // returns null, Java string concatenation writes the four letters null in its place
            // instead of failing.
            params.put("deviceProduct", PhoneUtil.getManufacturer()
                    + PhoneUtil.getPhoneType());
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The phone argument is sent under userName and inviterTel is sent under invitationCode. The
     * org.json put removes the key when the value is null. So a null inviterTel leaves
     * invitationCode out of the body entirely instead of sending a JSON null, and the same holds
     * for every other nullable string argument in this class.
     */
    public static String regist(String phone, String password, String authCode,
            String inviterTel) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "regist");
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("userName", phone);
            params.put("password", password);
            params.put("authCode", authCode);
            // Here sysType is the string "5", not the int used by login, so it serializes with
            // quotes.
            params.put("sysType", "5");
            params.put("invitationCode", inviterTel);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The phone number goes under the key mobile. The appName literal uses upper case here and in
     * queryCityList, while queryAppUpdate sends a lower-case appName. Each builder keeps its own
     * spelling.
     */
    public static String queryAuthCode(String phone) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryAuthCode");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("mobile", phone);
            params.put("appName", "GARVIRIO");
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends the phone under userPhone, while queryAuthCode uses mobile for the same value. If the
     * two builders are merged, each command must keep its own key.
     */
    public static String queryExistAuthCode(String phone, String authCode) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryExistAuthCode");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("userPhone", phone);
            params.put("authCode", authCode);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same userName, sysType and password keys as regist, plus authCode, and sends no
     * token field at all. This differs from updatePassword, which sends a token but no authCode.
     */
    public static String updateForgetPassword(String phone, String pass,
            String authCode) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "updateForgetPassword");
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("userName", phone);
            params.put("sysType", "5");
            params.put("password", pass);
            params.put("authCode", authCode);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Both arguments are passed through unchanged under the keys of the same name, alongside the
     * session token.
     */
    public static String queryAdsForApp(String userId, String app) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryAdsForApp");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("userId", userId);
            params.put("app", app);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends the ad identifier and the user identifier as given. The key order in params has no
     * meaning for the JSON object.
     */
    public static String queryAd(String userId, String adId) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryAd");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("adId", adId);
            params.put("userId", userId);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The coordinates are strings and are sent exactly as given, with no parsing. parkingId is
     * always the empty string, mapType is always google, and the page size is fixed at 10. For
     * example, page 2 serializes as "pageNo":2 with "onePageNum":10, so the caller only tracks the
     * page number.
     */
    public static String queryTimeShairingCarList(String city_name,
            String lon, String lat, int page) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryTimeShairingCarList");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("cityName", city_name);
            params.put("longitude", lon);
            params.put("latitude", lat);
            params.put("parkingId", "");
            params.put("pageNo", page);
            params.put("mapType", "google");
            params.put("onePageNum", 10);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The misspelled vechicelId parameter is sent under vehicleId, and FormulaId is sent under
     * formulaId. cityName and userId pass through unchanged.
     */
    public static String submitTimeShairingCarOrder(String cityname,
            String vechicelId, String userId, String FormulaId) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "submitTimeShairingCarOrder");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("cityName", cityname);
            params.put("vehicleId", vechicelId);
            params.put("userId", userId);
            params.put("formulaId", FormulaId);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * pickFlag is sent under the key pickupType. serviceTypeId and the string coordinates pass
     * through as given, and mapType is fixed to google so the server can interpret the coordinates
     * consistently with the list query.
     */
    public static String queryTimeShairingCarInfo(String vechicelId,
            String serviceTypeId, String lon, String lat, String pickFlag) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryTimeShairingCarInfo");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("vehicleId", vechicelId);
            params.put("serviceTypeId", serviceTypeId);
            params.put("longitude", lon);
            params.put("latitude", lat);
            params.put("pickupType", pickFlag);
            params.put("mapType", "google");
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * flag is the int 1, so it serializes as a bare number. cityName and the string coordinates
     * are sent as given, and mapType is fixed to google.
     */
    public static String queryChargingStationList(String city_name, String lon, String lat) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryChargingStationList");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("cityName", city_name);
            params.put("longitude", lon);
            params.put("latitude", lat);
            params.put("mapType", "google");
            params.put("flag", 1);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Takes only the station identifier and adds the fixed mapType. The envelope keys are put in a
     * different order than in most builders, which does not change the JSON object.
     */
    public static String queryChargingStationInfo(String stationId) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryChargingStationInfo");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            external.put("version", "3.2.5");
            params.put("stationId", stationId);
            params.put("mapType", "google");
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * orderType is fixed to the string "4", so this builder cannot request other order types.
     * needInvoice passes through as given. The caller supplies both paging values, unlike the car
     * list, which fixes its page size.
     */
    public static String queryMyOrderList(String userId, String needInvoice,
            int pageNum, int onePageNum) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryMyOrderList");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("userId", userId);
            params.put("orderType", "4");
            params.put("needInvoice", needInvoice);
            params.put("pageNo", pageNum);
            params.put("onePageNum", onePageNum);
            params.put("mapType", "google");
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The userName parameter is sent under realName. lpno and handleStatus pass through unchanged.
     * The page size is fixed at 10 and pageNo is numeric.
     */
    public static String queryVehiclePeccList(String userName,
            String userPhone, int pageNo, String lpno, String handleStatus) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryVehiclePeccList");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("realName", userName);
            params.put("userPhone", userPhone);
            params.put("lpno", lpno);
            params.put("pageNo", pageNo);
            params.put("handleStatus", handleStatus);
            params.put("onePageNum", 10);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Carries only the user identifier in params, next to the current session token.
     */
    public static String queryMyWallet(String userId) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryMyWallet");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("userId", userId);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends userId together with ticketType. Both are strings passed through as given.
     */
    public static String queryMyCoupon(String userId, String ticketType) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryMyWallet");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("userId", userId);
            params.put("ticketType", ticketType);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses a fixed page size of 15, unlike the 10 used by most other list builders. month is
     * passed through in whatever text form the caller uses.
     */
    public static String queryCreditListByUserId(String userId, String month,
            int pageNo) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryCreditListByUserId");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("userId", userId);
            params.put("month", month);
            params.put("pageNo", pageNo);
            params.put("onePageNum", 15);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Wraps one coupon entry in a dataList array. The entry holds couponMoney and couponNum as the
     * given strings.
     */
    public static String updateCreditCashCoupon(String userId, String money,
            String number) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        JSONArray dataList = new JSONArray();
        try {
            external.put("cmd", "updateCreditCashCoupon");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("userId", userId);
            JSONObject jsob = new JSONObject();
            jsob.put("couponMoney", money);
            jsob.put("couponNum", number);
            // JSONArray.put with an index sets that slot. On this new, empty array, index 0
            // becomes the only element, so dataList always has exactly one entry.
            dataList.put(0, jsob);
            params.put("dataList", dataList);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The page size is fixed at 10, and pageNo is serialized as a number.
     */
    public static String queryMsgList(String userId, int pageNo) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryMsgList");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("userId", userId);
            params.put("pageNo", pageNo);
            params.put("onePageNum", 10);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String deleteMyMsg(String id) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "deleteMyMsg");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("userId", id);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * isCurrent and needInvoice are strings passed through unchanged. The caller supplies both
     * pageNo and onePageNum, so the page size is not fixed here.
     */
    public static String queryChargeOrderList(String userId,
            String needInvoice, int pageNo, String isCurrent, int onePageNum) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryChargeOrderList");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            external.put("version", "3.2.5");
            params.put("userId", userId);
            params.put("pageNo", pageNo);
            params.put("isCurrent", isCurrent);
            params.put("needInvoice", needInvoice);
            params.put("onePageNum", onePageNum);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Filters by the status string given. The page size is fixed at 10.
     */
    public static String queryMyChargeBillList(String userId, String status,
            int pageNo) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryMyChargeBillList");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            external.put("version", "3.2.5");
            params.put("userId", userId);
            params.put("pageNo", pageNo);
            params.put("status", status);
            params.put("onePageNum", 10);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes one user field per call. itemName is matched against fixed display labels, and each
     * label selects exactly one params key. authCode is sent only with the label that selects
     * mobile and is ignored for every other label. If no label matches, params holds only userId.
     * For example, an itemName that matches no label produces params containing userId alone.
     */
    public static String updateUserInfo(String userId, String value,
            String itemName, String authCode) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "updateUserInfo");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("userId", userId);
            // Calling equals on the literal keeps a null itemName from throwing; a null simply
            // matches no branch. The matching is exact, so a label with extra spaces or a
            // different form also falls through every branch.
            if ("昵称".equals(itemName)) {
                params.put("nickName", value);
            } else if ("姓名".equals(itemName)) {
                params.put("realName", value);
            } else if ("手机号".equals(itemName)) {
                // This is the only branch that writes two keys. The mobile change travels together
                // with the verification code.
                params.put("mobile", value);
                params.put("authCode", authCode);
            } else if ("性别".equals(itemName)) {
                params.put("sex", value);
            } else if ("头像".equals(itemName)) {
                params.put("headImage", value);
            } else if ("身份证号".equals(itemName)) {
                // This branch writes the value under the short key id. submitUserInfo uses the
                // same key for its idCard argument.
                params.put("id", value);
            } else if ("住址".equals(itemName)) {
                params.put("address", value);
            } else if ("驾驶证准驾车型".equals(itemName)) {
                params.put("drivingType", value);
            } else if ("驾驶证号后四位".equals(itemName)) {
                params.put("drivingLastFour", value);
            } else if ("驾驶证有效起始日期".equals(itemName)) {
                params.put("drivingStartTime", value);
            } else if ("驾驶证有效期限".equals(itemName)) {
                params.put("drivingValidTime", value);
            } else if ("本人照片".equals(itemName)) {
                params.put("myPic", value);
            } else if ("身份证正面照片".equals(itemName)) {
                params.put("idPic", value);
            } else if ("驾驶证照片".equals(itemName)) {
                params.put("drivingPic", value);
            }
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same updateUserInfo command as the label-driven builder, but always sends mobile,
     * authCode and password together. There is no label check, so none of the four keys depends on
     * a display string.
     */
    public static String modifyMobile(String userId, String phone,
            String authCode, String password) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "updateUserInfo");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("userId", userId);
            params.put("mobile", phone);
            params.put("authCode", authCode);
            params.put("password", password);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends the token but no authCode, unlike updateForgetPassword. The phone argument is sent
     * under userName, and sysType is the string "5".
     */
    public static String updatePassword(String phone, String newPass) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "updatePassword");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("userName", phone);
            params.put("password", newPass);
            params.put("sysType", "5");
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Looks up one order by orderNo. mapType is fixed to google, matching the other builders that
     * deal with locations.
     */
    public static String queryOrderDetail(String orderNo) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryOrderDetail");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("orderNo", orderNo);
            params.put("mapType", "google");
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The text argument is sent under the key comment, next to orderNo and userId.
     */
    public static String addComment(String userId, String orderNo, String text) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "addComment");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("orderNo", orderNo);
            params.put("userId", userId);
            params.put("comment", text);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends only the order number, with no mapType, unlike queryOrderDetail.
     */
    public static String queryChargeOrderDetail(String orderNo) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryChargeOrderDetail");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("orderNo", orderNo);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The argument named orderNo is sent under the key chargeBillId. The same key is used by
     * payChargeBillCost.
     */
    public static String queryMyChargeBill(String orderNo) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryMyChargeBill");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("chargeBillId", orderNo);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * userMoney is sent under advanceCost as the given string. No conversion or range check
     * happens here.
     */
    public static String submitAdvanceCost(String userId, String userMoney) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "submitAdvanceCost");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("userId", userId);
            params.put("advanceCost", userMoney);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a request with a second level of nesting: paymentSystemAttributes sits inside params
     * and carries the fixed tradeType APP. storeId, orderId, remoteAddr, fee and title pass
     * through as given.
     */
    public static String startPayment(String storeId, String orderId,
            String remoteAddr, String fee, String title) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        JSONObject paymentSystemAttributes = new JSONObject();
        try {
            external.put("cmd", "startPayment");
            external.put("params", params);
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            params.put("storeId", storeId);
            params.put("orderId", orderId);
            params.put("remoteAddr", remoteAddr);
            params.put("fee", fee);
            params.put("title", title);
            params.put("paymentSystemAttributes", paymentSystemAttributes);
            // This step runs after the inner object is attached to params. It still appears in the
            // output because params holds the inner object by reference.
            paymentSystemAttributes.put("tradeType", "APP");
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Leaves out optional keys based on exact string checks. couponId is omitted when it is the
     * empty string. advanceCost is omitted only when it is exactly "0". For example, couponId ""
     * with advancecost "0" yields params with only orderNo, userId, cost, discountCost and
     * cashCost. With advancecost "0.00", advanceCost is still sent.
     */
    public static String payCost(String orderNo, String userId, String cost,
            String couponId, String cashCost, String advancecost,
            String disCountCost) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "payCost");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("orderNo", orderNo);
            params.put("userId", userId);
            params.put("cost", cost);
            params.put("discountCost", disCountCost);
            // Only the exact empty string is filtered here. A null couponId is not equal to the
            // empty string, so it reaches put, which removes the key.
            if(!"".equals(couponId)) {
              params.put("couponId", couponId);
            }
            params.put("cashCost", cashCost);
            // This is string equality, not a numeric check. A value like "0.0" differs from "0"
            // and is therefore sent.
            if (!"0".equals(advancecost)) {
                params.put("advanceCost", advancecost);
            }
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * cashcost is sent under cashCost. isChargeOrder is a string flag passed through unchanged, as
     * is remark.
     */
    public static String updatePayCostFromCorp(String orderNo, String userId,
            String cashcost, String remark, String isChargeOrder) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "updatePayCostFromCorp");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("orderNo", orderNo);
            params.put("userId", userId);
            params.put("cashCost", cashcost);
            params.put("remark", remark);
            params.put("isChargeOrder", isChargeOrder);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Identifies the order to cancel by userId and orderNo only, with the session token in the
     * envelope.
     */
    public static String updateCancelOrder(String userId, String orderNo) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "updateCancelOrder");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("userId", userId);
            params.put("orderNo", orderNo);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * orderId is sent under orderNo and returnPlace is sent under address. couponId is left out
     * when it is the empty string. Unlike payCost, advanceCost is sent even when it is "0".
     */
    public static String updatePayChargeCost(String userId, String orderId,
            String returnPlace, String lon, String lat, String advancecost,
            String cashCost, String couponId, String disCountCost) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "updatePayChargeCost");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("userId", userId);
            params.put("orderNo", orderId);
            params.put("address", returnPlace);
            if (!"".equals(couponId)) {
                params.put("couponId", couponId);
            }
            // These keys are capitalized Lon and Lat, whereas other builders use longitude and
            // latitude. JSON keys are case-sensitive, so the two spellings are distinct fields.
            params.put("Lon", lon);
            params.put("Lat", lat);
            params.put("advanceCost", advancecost);
            params.put("cashCost", cashCost);
            params.put("discountCost", disCountCost);
            params.put("mapType", "google");
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * orderId is sent under chargeBillId and amount is sent under advanceCost. cashCost passes
     * through as given.
     */
    public static String payChargeBillCost(String userId, String orderId,
            String amount, String cashCost) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "payChargeBillCost");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("userId", userId);
            params.put("chargeBillId", orderId);
            params.put("advanceCost", amount);
            params.put("cashCost", cashCost);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Maps the arguments to invoice keys. companyname goes to invoiceTitle, professionID to value,
     * bank to name, accountnum to phone, emailnum to applyEmail, ordernum to orderNos and taxno to
     * identifier. invoiceType is fixed to the string "0".
     */
    public static String addWantInvoice(String userId, String companyname,
            String content, String professionID, String bank,
            String accountnum, String emailnum, String ordernum, String taxno) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "addWantInvoice");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("userId", userId);
            params.put("invoiceTitle", companyname);
            params.put("content", content);
            params.put("value", professionID);
            params.put("name", bank);
            params.put("phone", accountnum);
            params.put("applyEmail", emailnum);
            params.put("orderNos", ordernum);
            params.put("identifier", taxno);
            params.put("invoiceType", "0");
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same argument-to-key mapping as addWantInvoice but sends no invoiceType key.
     * Anything that changes one mapping needs the same change in the other builder.
     */
    public static String addWantInvoiceForChargeOrder(String userId,
            String companyname, String content, String professionID,
            String bank, String accountnum, String emailnum, String ordernum,
            String taxno) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "addWantInvoiceForChargeOrder");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("userId", userId);
            params.put("invoiceTitle", companyname);
            params.put("content", content);
            params.put("value", professionID);
            params.put("name", bank);
            params.put("phone", accountnum);
            params.put("applyEmail", emailnum);
            params.put("orderNos", ordernum);
            params.put("identifier", taxno);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Here onePageNum is the string "10", so it serializes in quotes, while most list builders put
     * an int. pageNo stays numeric.
     */
    public static String getInvoiceList(String userId, int pageNo) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "getInvoiceList");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("userId", userId);
            params.put("pageNo", pageNo);
            params.put("onePageNum", "10");
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The orderId argument is sent under the key orderNo.
     */
    public static String selectElePileInfo(String userId, String orderId) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "selectElePileInfo");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("userId", userId);
            params.put("orderNo", orderId);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends the four identifiers that select a station, charger and gun. updateStopPile sends the
     * same four keys with the same values.
     */
    public static String updateStartPile(String userId, String stationId,
            String chargerSn, String chargingGunId) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "updateStartPile");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("userId", userId);
            params.put("stationId", stationId);
            params.put("chargerSn", chargerSn);
            params.put("chargingGunId", chargingGunId);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same keys as updateStartPile, put in a different order, which does not change the
     * JSON object.
     */
    public static String updateStopPile(String userId, String stationId,
            String chargerSn, String chargingGunId) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "updateStopPile");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("userId", userId);
            params.put("chargerSn", chargerSn);
            params.put("stationId", stationId);
            params.put("chargingGunId", chargingGunId);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The coordinates are strings sent as given. mapType is fixed to google.
     */
    public static String queryNearVehicle(String cityName, String longitude,
            String latitude) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryNearVehicle");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("cityName", cityName);
            params.put("longitude", longitude);
            params.put("latitude", latitude);
            params.put("mapType", "google");
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * efenceStatus is fixed to the string "1". efenceAlarmType is an int and serializes as a bare
     * number. A null efenceName removes that key rather than sending a JSON null.
     */
    public static String queryEfenceList(String corpId, String efenceName,
            int efenceAlarmType) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryEfenceList");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("corpId", corpId);
            params.put("efenceName", efenceName);
            params.put("mapType", "google");
            params.put("efenceAlarmType", efenceAlarmType);
            params.put("efenceStatus", "1");
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends the position with mapType fixed to google. The Bluetooth variant,
     * openCarDoorByBluetooth, sends the same four fields without mapType.
     */
    public static String openCarDoor(String userId, String longitude,
            String latitude, String address) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "openCarDoor");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("userId", userId);
            params.put("longitude", longitude);
            params.put("latitude", latitude);
            params.put("mapType", "google");
            params.put("address", address);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Carries only userId. No location is sent, unlike openCarDoor.
     */
    public static String closeCarDoor(String userId) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "closeCarDoor");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("userId", userId);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends parkId with the string coordinates, the address, and mapType fixed to google.
     */
    public static String returnCar(String userId, String parkId,
            String longitude, String latitude, String address) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "returnCar");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("userId", userId);
            params.put("parkId", parkId);
            params.put("longitude", longitude);
            params.put("latitude", latitude);
            params.put("address", address);
            params.put("mapType", "google");
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Identifies the request by order number alone, with no user identifier in params.
     */
    public static String remoteGettingCar(String orderNo) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "remoteGettingCar");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("orderNo", orderNo);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Carries only userId, alongside the session token.
     */
    public static String queryCheckingReturnCar(String userId) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryCheckingReturnCar");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("userId", userId);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends an empty params object. The request consists of the command and the session token.
     */
    public static String queryVehBrandProductListApp() {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryVehBrandProductListApp");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * longitude and latitude are doubles, so they serialize as JSON numbers, unlike the string
     * coordinates used by the other builders. org.json rejects NaN and infinite doubles with a
     * JSONException, which lands in the catch and makes this builder return null. advancecost and
     * cashCost are sent under advanceCost and cashCost.
     */
    public static String addSendCarInfo(String vehicleProductId,
            String vehicleServiceLevelId, String formulaId,
            String sendcarLocation, double longitude, double latitude, String usetime,
            String note, String advancecost, String cashCost) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "addSendCarInfo");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("vehicleProductId", vehicleProductId);
            params.put("vehicleServiceLevelId", vehicleServiceLevelId);
            params.put("formulaId", formulaId);
            params.put("sendcarLocation", sendcarLocation);
            params.put("sendcarLon", longitude);
            params.put("sendcarLat", latitude);
            params.put("useTime", usetime);
            params.put("note", note);
            params.put("advanceCost", advancecost);
            params.put("cashCost", cashCost);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * onePageNum is the string "10", as in getInvoiceList. pageNo stays numeric and month is
     * passed through.
     */
    public static String queryMyBalanceFlow(String userId, String month,
            int pageNo) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryMyBalanceFlow");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("userId", userId);
            params.put("month", month);
            params.put("pageNo", pageNo);
            params.put("onePageNum", "10");
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The cashCost argument is sent under the key vehicleDeposit.
     */
    public static String submitDeposit(String userId, String cashCost) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "submitDeposit");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("userId", userId);
            params.put("vehicleDeposit", cashCost);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Passes the status string through unchanged alongside userId.
     */
    public static String updateReturnDepositApply(String userId, String status) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "updateReturnDepositApply");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("userId", userId);
            params.put("status", status);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * realName is sent under userName and idCard is sent under the upper-case key IDCard.
     */
    public static String zhimaAuthInfoAuthorize(String realName, String idCard,
            String userId) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "zhimaAuthInfoAuthorize");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("userName", realName);
            params.put("IDCard", idCard);
            params.put("userId", userId);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Carries only userId.
     */
    public static String queryUserZhimaScore(String userId) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryUserZhimaScore");
            external.put("version", "3.2.5");
            external.put("token", MyApplication.getToken());
            external.put("params", params);
            params.put("userId", userId);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends several identity fields in a single updateUserInfo command. It uses the same keys that
     * the label branches of updateUserInfo write one at a time: realName, id, drivingLastFour,
     * drivingValidTime, myPic, idPic and drivingPic. Any null argument drops its key from params.
     */
    public static String submitUserInfo(String userId, String realName,
            String idCard, String drivingLastFour, String drivingValidTime,
            String myPic, String idPic, String drivingPic) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "updateUserInfo");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("userId", userId);
            params.put("realName", realName);
            params.put("id", idCard);
            params.put("drivingLastFour", drivingLastFour);
            params.put("drivingValidTime", drivingValidTime);
            params.put("myPic", myPic);
            params.put("idPic", idPic);
            params.put("drivingPic", drivingPic);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String updateUserStatus(String userId, String status) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "updateUserStatus");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("userId", userId);
            params.put("status", status);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This is the only builder with a token that does not call MyApplication, so its body does not
     * depend on login state. appName is the upper-case literal.
     */
    public static String queryCityList() {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryCityList");
            // fixed token for this call, sent without a logged-in session
            external.put("token", "YOUR_STATIC_API_TOKEN");
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("appName", "GARVIRIO");
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Carries only userId.
     */
    public static String updateDailySign(String userId) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "updateDailySign");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("userId", userId);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends userId with mapType fixed to google.
     */
    public static String queryTimeShairingCarOrderByUserId(String userId) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryTimeShairingCarOrderByUserId");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("userId", userId);
            params.put("mapType", "google");
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Carries only userId. The server side works out the distance, and no coordinates are sent
     * from here.
     */
    public static String queryDistanceBetweenVehicleAndParking(String userId) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryDistanceBetweenVehicleAndParking");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("userId", userId);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * platform is fixed to the string android. PushId is sent under the lower-case key pushId.
     */
    public static String addPushId(String userId, String PushId) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "addPushId");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("platform", "android");
            params.put("userId", userId);
            params.put("pushId", PushId);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The version literal appears twice: once in the envelope and once in params. A version bump
     * must change both, along with the same literal in every other builder, because nothing here
     * reads it from one shared place. appName is lower case here.
     */
    public static String queryAppUpdate() {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryAppUpdate");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("version", "3.2.5");
            params.put("platform", "android");
            params.put("appName", "garvirio");
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends the same userId, coordinates and address as openCarDoor, but without mapType.
     */
    public static String openCarDoorByBluetooth(String userId, String longitude,
            String latitude, String address) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "openCarDoorByBluetooth");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("userId", userId);
            params.put("longitude", longitude);
            params.put("latitude", latitude);
            params.put("address", address);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Carries only userId, like closeCarDoor, but uses the Bluetooth command.
     */
    public static String closeCarDoorByBluetooth(String userId) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "closeCarDoorByBluetooth");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("userId", userId);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Passes orderNo, userId and the two cost strings through unchanged.
     */
    public static String paySendCarCost(String orderNo, String userId,
            String advanceCost, String cashCost) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "paySendCarCost");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("orderNo", orderNo);
            params.put("userId", userId);
            params.put("advanceCost", advanceCost);
            params.put("cashCost", cashCost);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses a fixed page size of 100, the largest in this class. pageNo is numeric and the two
     * identifiers are strings.
     */
    public static String queryTicketVarietyList(String typeId, String classId, int pageNo) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryTicketVarietyList");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("typeId", typeId);
            params.put("classId", classId);
            params.put("pageNo", pageNo);
            params.put("onePageNum", 100);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends the chosen variety with the two cost strings as given.
     */
    public static String updateGoodsCoupon(String userId, String varietyId, String advanceCost, String cashCost) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "updateGoodsCoupon");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("userId", userId);
            params.put("varietyId", varietyId);
            params.put("advanceCost", advanceCost);
            params.put("cashCost", cashCost);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The caller supplies both paging values, and no user identifier is sent in params.
     */
    public static String queryVehicleGoodsList(int pageNo, int onePageNum) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryVehicleGoodsList");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("pageNo", pageNo);
            params.put("onePageNum", onePageNum);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies checkPicArray into a JSONArray element by element in iteration order. An empty list
     * gives an empty checkPicArray. A null list makes the for-each throw a NullPointerException,
     * which the catch does not handle because it only catches JSONException. The three check flags
     * are strings passed through unchanged.
     */
    public static String insertCheckVheicle(String orderNo,
            String checkChargeGun, String checkAppearance,
            String checkViewMirror, List<String> checkPicArray) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        JSONArray picJsonArray = new JSONArray();
        try {
            external.put("cmd", "insertCheckVheicle");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("orderNo", orderNo);
            params.put("checkChargeGun", checkChargeGun);
            params.put("checkAppearance", checkAppearance);
            params.put("checkViewMirror", checkViewMirror);
            for (String pic : checkPicArray) {
                picJsonArray.put(pic);
            }
            params.put("checkPicArray", picJsonArray);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends userId with caller-supplied paging values.
     */
    public static String queryReservationsOrderList(String userId, int pageNo, int onePageNum) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryReservationsOrderList");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("userId", userId);
            params.put("pageNo", pageNo);
            params.put("onePageNum", onePageNum);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Passes the order number and the new status string through unchanged.
     */
    public static String updateReservationsOrderStatus(String orderNo, String status) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "updateReservationsOrderStatus");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("orderNo", orderNo);
            params.put("status", status);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * reason is left out when it is the exact empty string. A null reason is also dropped, because
     * put removes the key for a null value. reasonType is always sent.
     */
    public static String insertReturnDepositApplyReason(
            String returnDepositApplyId, String reasonType, String reason) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "insertReturnDepositApplyReason");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("returnDepositApplyId", returnDepositApplyId);
            params.put("reasonType", reasonType);
            if (!"".equals(reason)) {
                params.put("reason", reason);
            }
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends an empty params object. The request consists of the command and the session token.
     */
    public static String queryVipLevelList() {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryVipLevelList");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends the vipLevel string as given.
     */
    public static String queryUserVipRightList(String vipLevel) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryUserVipRightList");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("vipLevel", vipLevel);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Carries only userId.
     */
    public static String queryUserVipTaskList(String userId) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryUserVipTaskList");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("userId", userId);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Carries only userId, the same params shape as queryUserVipTaskList under a different
     * command.
     */
    public static String queryUserVip(String userId) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryUserVip");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("userId", userId);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Carries only userId. There is no status field, unlike updateReturnDepositApply.
     */
    public static String updateReturnPreDepositApply(String userId) {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "updateReturnPreDepositApply");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            params.put("userId", userId);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Sends an empty params object with the session token in the envelope.
     */
    public static String queryPayParams() {
        JSONObject external = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            external.put("cmd", "queryPayParams");
            external.put("token", MyApplication.getToken());
            external.put("version", "3.2.5");
            external.put("params", params);
            return external.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
