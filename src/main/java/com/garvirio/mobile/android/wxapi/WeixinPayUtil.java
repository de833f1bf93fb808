/*
 * Starts a Weixin payment from server-supplied payment attributes and, after a successful result,
 * posts a refresh event chosen by the tag given at construction. weixinPay builds the API from the
 * app id stored in the "payparams" preferences and checks that Weixin is installed and recent
 * enough. It then registers this object on the default EventBus and sends a PayReq.
 * WeiXinPayResult receives the WeiXinPayResultEvent posted elsewhere and then unregisters, so
 * weixinPay must run before each result is expected.
 */
package com.garvirio.mobile.android.wxapi;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.garvirio.mobile.android.app.bean.WeiXinPayCostBean;
import com.garvirio.mobile.android.app.event.CashPledgeRefreshEvent;
import com.garvirio.mobile.android.app.event.ChargeOrderPayRefreshEvent;
import com.garvirio.mobile.android.app.event.ExchangeGoodsCouponEvent;
import com.garvirio.mobile.android.app.event.MyWalletRefreshEvent;
import com.garvirio.mobile.android.app.event.SendCarPayRefreshEvent;
import com.garvirio.mobile.android.app.event.SendCarRefreshEvent;
import com.garvirio.mobile.android.app.event.ServiceOrderPayEvent;
import com.garvirio.mobile.android.app.event.TimeLeaseOrderEvent;
import com.garvirio.mobile.android.util.SPUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WeixinPayUtil {
	private Context context;
	/**
	 * Recreated and registered with the stored app id on every weixinPay call.
	 */
	private IWXAPI api;
	 public View view;
	/**
	 * Selects which refresh event a successful payment posts; a tag that matches no branch posts
	 * nothing.
	 */
	private String tag;

	public WeixinPayUtil(Context context, String tag) {
		this.context = context;
		this.tag = tag;
	}

	public void weixinPay(WeiXinPayCostBean bean) {
		String param_appid = SPUtils.getStringParam(context, "payparams",
				"wx_appId", "");
		String param_secret = SPUtils.getStringParam(context, "payparams",
				"wx_appSecret", "");
		String param_mch_id = SPUtils.getStringParam(context, "payparams",
				"wx_mchId", "");

		api = WXAPIFactory.createWXAPI(context, param_appid);
		api.registerApp(param_appid);
		// Compares the installed Weixin's supported API level against the minimum this code
		// accepts for payment.
		final boolean isPaySupported = api.getWXAppSupportAPI() >= 0x22000001; // 判断版本支持sdk是否支持
		if (api.isWXAppInstalled()) { // 判断 Weixin 是否安装 instanll Weixin
			if (isPaySupported) { // 判断sdk是否支持(版本支持)
				// Registers before sending so the result event can reach this object. Calling
				// weixinPay again before a result arrives registers twice, which EventBus rejects
				// with an exception.
				EventBus.getDefault().register(this);
				PayReq req = new PayReq();
				// Request fields come from the bean's payment attributes, not from the stored app
				// id.
				req.appId = bean.getPaymentSystemAttributes().getAppid();
				req.partnerId = bean.getPaymentSystemAttributes().getPartnerid();
				req.prepayId = bean.getPaymentSystemAttributes().getPrepayId();
				req.packageValue = bean.getPaymentSystemAttributes()
						.getPackageX();
				req.nonceStr = bean.getPaymentSystemAttributes().getNoncestr();
				req.timeStamp = bean.getPaymentSystemAttributes().getTimestamp();
				req.sign = bean.getPaymentSystemAttributes().getSign();
				req.extData = "app data";
				api.sendReq(req);
			} else {
				Toast.makeText(context,
						"检测到微信未开启或当前版本不支持微信支付，请开启微信后重新支付或更新当前版本",
						Toast.LENGTH_LONG).show();
				api.openWXApp();
			}
		} else {
			Toast.makeText(context, "检测到微信未安装，请安装微信后重新支付", Toast.LENGTH_LONG)
					.show();
		}
	}

	@Subscribe
	public void WeiXinPayResult(WeiXinPayResultEvent event) {
		String flag = event.getFlag();
		int errcode = event.getErrCode();
		// Only this flag with error code 0 counts as success; any other result posts nothing.
		if ("weixinPayResultHuidiao".equals(flag) && errcode == 0) {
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
			} else if("order".equals(tag)){
				EventBus.getDefault().post(new TimeLeaseOrderEvent());
			} else if("senCarPay".equals(tag)){
				EventBus.getDefault().post(new SendCarPayRefreshEvent());
			}else if("exchange".equals(tag)){
				EventBus.getDefault().post(new ExchangeGoodsCouponEvent());

			}
		}
		// Unregisters after every event, successful or not.
		EventBus.getDefault().unregister(this);
	}
}
