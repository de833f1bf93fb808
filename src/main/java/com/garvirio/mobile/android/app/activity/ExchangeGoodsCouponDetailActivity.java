/*
 * Shows a goods or experience coupon's detail as a web page and runs its exchange and payment.
 * initView reads the coupon fields from the Intent, builds the page URL from the stored shopTicket
 * base with token, couponsId and couponsNum, and exposes the activity to page script. The submit
 * button first requires the auto-login flag, then takes one of two paths: a confirm dialog for a
 * credit-only exchange, or ExchangeDetailDialog with an optional PayDialog. Every path calls
 * presenter.updateGoodsCoupon with a payType tag, and updateGoodsCouponSucess branches on that
 * same tag. The activity stays on EventBus from initView until onDestroy.
 */
package com.garvirio.mobile.android.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;

import com.android.httplib.BToast;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.UpdateGoodsCouponBean;
import com.garvirio.mobile.android.app.bean.WeiXinPayCostBean;
import com.garvirio.mobile.android.app.contract.ExchangeGoodsCouponDetailContract;
import com.garvirio.mobile.android.app.event.ExchangeCouponEvent;
import com.garvirio.mobile.android.app.event.ExchangeGoodsCouponEvent;
import com.garvirio.mobile.android.app.presenter.ExchangeGoodsCouponDetailPresenter;
import com.garvirio.mobile.android.location.LocManager;
import com.garvirio.mobile.android.mvp.base.BaseWebActivity;
import com.garvirio.mobile.android.pay.PayUtil;
import com.garvirio.mobile.android.util.HttpUtil;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.view.DialogUtils;
import com.garvirio.mobile.android.view.ExchangeDetailDialog;
import com.garvirio.mobile.android.view.PayDialog;
import com.garvirio.mobile.android.wxapi.WeixinPayUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 兑换商品券 体验券 详情
 */
public class ExchangeGoodsCouponDetailActivity extends
        BaseWebActivity<ExchangeGoodsCouponDetailContract.Presenter> implements
        ExchangeGoodsCouponDetailContract.View {
    String url;
    WebView webView;
    Button submit_btn;
    String title;
    String type;
    String couponsId;
    String money;
    String varietyName;
    String depositCredit;
    String depositMoney;
    String userId;
    String token;
    String from;
    String shopTicket;
    String couponsNum;
    /**
     * Order amount saved when the detail dialog is confirmed, then reused as the amount for Alipay
     * or WeChat once the server returns a pay id.
     */
    String allpay;
    /**
     * Assigned only inside setPresenter, and only when its argument is null. Every
     * updateGoodsCoupon, nav and startPayment call goes through this field.
     */
    ExchangeGoodsCouponDetailPresenter presenter;

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_exchange_goods_coupon_detail;
    }

    @Override
    protected void initData() throws NullPointerException {
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy, so the @Subscribe handler receives events only
        // while this activity is alive.
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            from = getIntent().getStringExtra("from");
            title = getIntent().getStringExtra("title");
            type = getIntent().getStringExtra("type");
            couponsId = getIntent().getStringExtra("couponsId"); //coupon id
            money = getIntent().getStringExtra("money");
            varietyName = getIntent().getStringExtra("varietyName");
            depositCredit = getIntent().getStringExtra("depositCredit");
            depositMoney = getIntent().getStringExtra("depositMoney");
            couponsNum = getIntent().getStringExtra("couponsNum");
        }
        // From "mine" the passed title is shown as is. Otherwise it is composed, e.g. money "50"
        // and varietyName "X" give "50元X".
        if ("mine".equals(from)) {
            setNaviTilte(title);
        } else {
            setNaviTilte(money + "元" + varietyName);
        }
        setLeftBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Each value falls back to "" when absent, so a missing shopTicket leaves the URL starting
        // with "?token=".
        userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
        token = SPUtils.getStringParam(this, "loginResult", "token", "");
        shopTicket = SPUtils.getStringParam(this, "init", "shopTicket", "");
        // Plain concatenation, e.g. base B, token "k", couponsId "7" and couponsNum "2" give
        // "B?token=k&couponsId=7&couponsNum=2".
        url = shopTicket + "?token=" + token + "&couponsId=" + couponsId + "&couponsNum=" + couponsNum;
        webView = initWebView(R.id.weblayout);
        // Page script sees this activity as "ECheYiXing". Only @JavascriptInterface methods, here
        // navToShop, are callable from it.
        webView.addJavascriptInterface(this, "ECheYiXing");
        webView.loadUrl(url);
        submit_btn = (Button) findViewById(R.id.submit_btn);
        // Entry from "mine" hides the button, so exchange can only start from other entry points.
        if ("mine".equals(from)) {
            submit_btn.setVisibility(View.GONE);
        } else {
            submit_btn.setVisibility(View.VISIBLE);
        }
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the stored isAutoLogin flag the user is sent to LoginActivity and
                // nothing is submitted.
                if (!SPUtils.getBooleanParam(ExchangeGoodsCouponDetailActivity.this, "ecarego", "isAutoLogin", false)) {
                    startActivity(new Intent(ExchangeGoodsCouponDetailActivity.this, LoginActivity.class));
                    return;
                }
                // Exact string match. A deposit of "0.00" means credits only, so confirming sends
                // the "coupon" request with cost and money "0". Any other value, null included,
                // opens the detail dialog.
                if ("0.00".equals(depositMoney)) {
                    DialogUtils.showCustomDialog(ExchangeGoodsCouponDetailActivity.this, getString(R.string.exchange_coupon_message, depositCredit), "确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Uses couponsId where the dialog paths pass the varietyId chosen in
                            // the dialog.
                            presenter.updateGoodsCoupon(userId, couponsId, "0", "0", "coupon");
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
                } else {
                    final ExchangeDetailDialog dialog = new ExchangeDetailDialog();
                    dialog.setData(couponsId, depositCredit, depositMoney);
                    dialog.setonClickListener(new ExchangeDetailDialog.onClickListener() {
                        @Override
                        public void onClick(final String varietyId, final String advanceCost, final String orderMoney, boolean isCheck) {
                            // Stored before any request is sent, because updateGoodsCouponSucess
                            // reads it later as the amount to pay.
                            allpay = orderMoney;
                            // isCheck selects paying from balance. Otherwise PayDialog offers
                            // Alipay or WeChat, and each choice tags the request with its own
                            // payType.
                            if (isCheck) {
                                presenter.updateGoodsCoupon(userId, varietyId, advanceCost, orderMoney, "balance");
                            } else {
                                PayDialog.getInstance().setonClickListener(new PayDialog.onClickListener() {
                                    @Override
                                    public void alipay() {
                                        presenter.updateGoodsCoupon(userId, varietyId, advanceCost, orderMoney, "alipay");
                                    }

                                    @Override
                                    public void weixin() {
                                        presenter.updateGoodsCoupon(userId, varietyId, advanceCost, orderMoney, "weixin");
                                    }
                                }).show(getFragmentManager(), "PayDialog");
                            }
                        }

                    });
                    try {
                        dialog.show(getFragmentManager(), "exchangeDetailDialog");
                    } catch (IllegalStateException e) {
                        throw e;
                    }
                }
            }
        });
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void setPresenter(ExchangeGoodsCouponDetailContract.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new ExchangeGoodsCouponDetailPresenter(this, this);
        }
    }

    /**
     * Called from page script. It passes the current location from LocManager as the origin and
     * the shop's coordinates and address as the destination.
     */
    @JavascriptInterface
    public void navToShop(double latitude, double longitude, String address) {
        presenter.nav(LocManager.getInstance().getMyLatitude(), LocManager.getInstance().getMyLongitude(), latitude, longitude, LocManager.getInstance().getAddress(), address);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any ExchangeGoodsCouponEvent, including the one this activity posts after a balance
     * exchange, shows a toast and closes the page.
     */
    @Subscribe
    public void ExchangeGoodsCouponRefresh(ExchangeGoodsCouponEvent event) {
        BToast.showToast(this, "兑换成功");
        finish();
    }

    @Override
    public void updateGoodsCouponSucess(UpdateGoodsCouponBean response, String payType) {
        String id = response.getPayId();
        if ("alipay".equals(payType)) {
            new PayUtil(this, "exchange").pay(this, "e车易行商品券兑换", id, allpay);
        } else if ("weixin".equals(payType)) {
            // The device IP and the merchant id from the "payparams" prefs go to the presenter,
            // whose result arrives in startPaymentSucess.
            String ip = HttpUtil.GetHostIp();
            presenter.startPayment(SPUtils.getStringParam(this, "payparams", "wx_mchId", ""), id, ip, allpay, "e车易行商品券兑换");
        } else if ("balance".equals(payType)) {
            finish();
            BToast.showToast(this, "兑换成功");
            EventBus.getDefault().post(new ExchangeGoodsCouponEvent());
        } else if ("coupon".equals(payType)) {
            BToast.showToast(this, "兑换成功");
            finish();
            EventBus.getDefault().post(new ExchangeCouponEvent());
        }

    }

    @Override
    public void startPaymentSucess(WeiXinPayCostBean bean) {

        // Hands the prepared WeChat payment parameters to the payment helper under the "exchange"
        // tag.
        new WeixinPayUtil(this, "exchange").weixinPay(bean);
    }
}
