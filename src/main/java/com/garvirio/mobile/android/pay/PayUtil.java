/*
 * Builds an Alipay app-pay order string and signs it with RSA2, using the app id, private key and
 * notify address stored under "payparams". It then runs the Alipay SDK on an io thread and maps
 * the result status to a toast. On status 9000 it also posts the EventBus event chosen by tag; a
 * tag that is not listed posts nothing. A failure while building or signing stops before Alipay
 * opens.
 */
package com.garvirio.mobile.android.pay;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;
import com.android.httplib.BToast;
import com.garvirio.mobile.android.app.event.CashPledgeRefreshEvent;
import com.garvirio.mobile.android.app.event.ChargeOrderPayRefreshEvent;
import com.garvirio.mobile.android.app.event.ExchangeGoodsCouponEvent;
import com.garvirio.mobile.android.app.event.MyWalletRefreshEvent;
import com.garvirio.mobile.android.app.event.SendCarPayRefreshEvent;
import com.garvirio.mobile.android.app.event.SendCarRefreshEvent;
import com.garvirio.mobile.android.app.event.ServiceOrderPayEvent;
import com.garvirio.mobile.android.app.event.TimeLeaseOrderEvent;
import com.garvirio.mobile.android.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Alipay payment: signs the order with the stored pay params, hands it to Alipay and, on success,
 * posts the refresh event chosen by tag (the same tags as WeixinPayUtil).
 */
public class PayUtil {
    private Context context;
    private String tag;
    /**
     * Sent as passback_params only when non-null and non-empty; the two-argument constructor
     * passes an empty string, so nothing is sent.
     */
    private String userId;

    public PayUtil(Context context, String tag) {
        this(context, tag, "");
    }

    public PayUtil(Context context, String tag, String userId) {
        this.context = context;
        this.tag = tag;
        this.userId = userId;
    }

    /**
     * Pays money (yuan) for the order payId. Alipay runs off the main thread; its answer comes
     * back on the main thread.
     */
    public void pay(Activity activity, String title, String payId, String money) {
        final String orderInfo;
        try {
            // Any exception here, such as a stored key that is not valid Base64 PKCS#8, lands in
            // the catch, which toasts and returns before Alipay is called.
            orderInfo = buildOrder(title, payId, money);
        } catch (Exception e) {
            BToast.showToast(context, "支付参数有误，请稍后再试");
            return;
        }
        // payV2 blocks until the user finishes in Alipay, hence the io thread; an exception thrown
        // there, or a null result map, reaches the error consumer and shows the failure toast.
        Observable.fromCallable(() -> new PayTask(activity).payV2(orderInfo, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onResult, e -> BToast.showToast(context, "支付失败"));
    }

    private void onResult(Map<String, String> result) {
        // A missing resultStatus gives null, which matches neither code and falls through to the
        // failure toast.
        String status = result.get("resultStatus");
        if ("9000".equals(status)) {
            BToast.showToast(context, "支付成功");
            postRefresh();
        } else if ("6001".equals(status)) {
            BToast.showToast(context, "支付已取消");
        } else {
            BToast.showToast(context, "支付失败");
        }
    }

    private void postRefresh() {
        // Matches are exact and case-sensitive; "senCarPay" and "sendCar" are separate tags that
        // post different events.
        if ("AdvanceCost".equals(tag)) {
            EventBus.getDefault().post(new MyWalletRefreshEvent());
        } else if ("charge".equals(tag)) {
            EventBus.getDefault().post(new ChargeOrderPayRefreshEvent());
        } else if ("serviceCost".equals(tag)) {
            EventBus.getDefault().post(new ServiceOrderPayEvent());
        } else if ("sendCar".equals(tag)) {
            EventBus.getDefault().post(new SendCarRefreshEvent());
        } else if ("deposit".equals(tag)) {
            EventBus.getDefault().post(new CashPledgeRefreshEvent());
        } else if ("order".equals(tag)) {
            EventBus.getDefault().post(new TimeLeaseOrderEvent());
        } else if ("senCarPay".equals(tag)) {
            EventBus.getDefault().post(new SendCarPayRefreshEvent());
        } else if ("exchange".equals(tag)) {
            EventBus.getDefault().post(new ExchangeGoodsCouponEvent());
        }
    }

    /**
     * The app-pay order string: sorted, URL-encoded params and their RSA2 signature.
     */
    private String buildOrder(String title, String payId, String money) throws Exception {
        // The business fields go into biz_content as one JSON string; money is passed on exactly
        // as the caller wrote it.
        JSONObject biz = new JSONObject();
        biz.put("out_trade_no", payId);
        biz.put("total_amount", money);
        biz.put("subject", title);
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        biz.put("timeout_express", "30m");
        if (userId != null && !userId.isEmpty()) {
            biz.put("passback_params", userId);
        }
        // TreeMap keeps keys sorted, so both strings list app_id, biz_content, charset, method,
        // notify_url when present, sign_type, timestamp and version in that order.
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", SPUtils.getStringParam(context, "payparams", "alipay_appId", ""));
        params.put("biz_content", biz.toString());
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        // The fixed locale keeps the digits and layout the same on every device; the time zone is
        // the device default.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");
        String notifyUrl = SPUtils.getStringParam(context, "payparams", "alipay_notifyUrl", "");
        if (!notifyUrl.isEmpty()) {
            params.put("notify_url", notifyUrl);
        }
        StringBuilder content = new StringBuilder();
        StringBuilder order = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // A separator goes before every pair but the first; content is never empty after the
            // first pair because each key is non-empty.
            if (content.length() > 0) {
                content.append('&');
                order.append('&');
            }
            // content holds the raw values and is what gets signed; order holds the same pairs
            // URL-encoded, so, for example, the timestamp's space becomes "+" and each ":" becomes
            // "%3A" only in order.
            content.append(e.getKey()).append('=').append(e.getValue());
            order.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        String key = SPUtils.getStringParam(context, "payparams", "alipay_privateKey", "");
        // sign is appended after the loop, so it is not part of the signed text; its Base64 is
        // URL-encoded like the other values, so a "+" in it is not read back as a space.
        return order + "&sign=" + URLEncoder.encode(sign(content.toString(), key), "UTF-8");
    }

    private static String sign(String content, String privateKey) throws Exception {
        // The stored key is Base64 of a PKCS#8 private key; a bad value throws here, and pay's
        // catch handles it.
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
        // SHA256WithRSA is the algorithm that sign_type RSA2 names.
        Signature signature = Signature.getInstance("SHA256WithRSA");
        signature.initSign(key);
        signature.update(content.getBytes("UTF-8"));
        // NO_WRAP keeps the signature on one line, so no newline ends up inside the order string.
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }
}
