/*
 * Deposit payment screen. It loads the wallet to get the deposit amount and its note, then pays by
 * WeChat or Alipay. Payment goes through submitDeposit, then submitDepositSucess with a payId;
 * WeChat takes one more step through startPayment and startPaymentSucess, while Alipay pays
 * directly. A CashPledgeRefreshEvent on EventBus stores the deposit and finishes with RESULT_OK.
 * The credit-score row opens ZhiMaWebActivity for a result. A score above 700 changes the shared
 * deposit field, which later payments then use.
 */
package com.garvirio.mobile.android.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.httplib.BToast;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.MyWalletBean;
import com.garvirio.mobile.android.app.bean.PayCostBean;
import com.garvirio.mobile.android.app.bean.QueryUserZhimaScoreBean;
import com.garvirio.mobile.android.app.bean.WeiXinPayCostBean;
import com.garvirio.mobile.android.app.contract.CashPledgeContract;
import com.garvirio.mobile.android.app.event.CashPledgeRefreshEvent;
import com.garvirio.mobile.android.app.presenter.CashPledgePresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.pay.PayUtil;
import com.garvirio.mobile.android.util.HttpUtil;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.wxapi.WeixinPayUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CashPledgeActivity extends BaseActivity<CashPledgeContract.Presenter> implements CashPledgeContract.View {


    @BindView(R.id.deposit_tv)
    TextView depositTv;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.weixin_rl)
    RelativeLayout weixinRl;
    @BindView(R.id.alipay_rl)
    RelativeLayout alipayRl;
    @BindView(R.id.zhima_score_tv)
    TextView zhimaScoreTv;
    @BindView(R.id.zhima_score_rl)
    RelativeLayout zhimaScoreRl;

    String userId;
    /**
     * Built by setPresenter only when it is passed null; every query and payment call goes through
     * this field.
     */
    CashPledgePresenter presenter;
    private String depositNote;
    /**
     * Null until the wallet reply arrives. It may later be replaced by "599", and it is the amount
     * sent to submitDeposit and to both payment paths.
     */
    private String deposit;

    /**
     * One span of each kind is created here and applied again on every score update.
     */
    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#e53b1f"));
    RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.8f);
    private String zhimaScore;
    private static final int REQUEST_ZHI_MA = 1001;

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_cash_pledge;
    }

    @Override
    public void setPresenter(CashPledgeContract.Presenter cashPledgePresenter) {
        if (cashPledgePresenter == null) {
            presenter = new CashPledgePresenter(this, this);
        }
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void initView() {
        setNaviTilte("缴纳押金");
        setLeftBtn(v -> onBackPressed());
        // Registered here and unregistered in onDestroy, so events reach only a live screen.
        EventBus.getDefault().register(this);

        ButterKnife.bind(this);
        userId = SPUtils.getStringParam(this, "loginResult", "userId", "");

        presenter.queryMyWallet(userId);

        zhimaScore = SPUtils.getStringParam(this, "loginResult", "zhimaScore", "");

    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void CashPledgeRefresh(CashPledgeRefreshEvent cashPledgeRefreshEvent) {

        // Saves the amount actually paid, including a lowered "599", as "vehicleDeposit" before
        // returning RESULT_OK.
        SPUtils.setStringParam(this, "loginResult", "vehicleDeposit", deposit);
        setResult(RESULT_OK);
        finish();

    }

    @OnClick({R.id.weixin_rl, R.id.alipay_rl, R.id.zhima_score_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.weixin_rl:
                presenter.submitDeposit(userId, deposit, "weixin");
                break;
            case R.id.alipay_rl:
                presenter.submitDeposit(userId, deposit, "alipay");
                break;
            case R.id.zhima_score_rl:
                // Only a stored status of "3" opens the score page; any other value, including
                // none, shows a toast.
                String status = SPUtils.getStringParam(this, "loginResult", "status", "");
                if ("3".equals(status)) {
                    Intent intent = new Intent(this, ZhiMaWebActivity.class);
                    startActivityForResult(intent, REQUEST_ZHI_MA);
                } else {
                    BToast.showToast(this, "身份未认证");
                }
                break;
        }
    }

    @Override
    public void queryMyWalletSucess(MyWalletBean myWalletBean) {

        deposit = myWalletBean.getDeposit();
        depositNote = myWalletBean.getDepositNote();
        // Plain text for now; a score update replaces it with styled text.
        depositTv.setText("缴纳押金：" + deposit + "元");
        tipTv.setText(depositNote);

    }

    @Override
    public void submitDepositSucess(PayCostBean payCostBean, String paymentType) {

        String payId = payCostBean.getPayId();
        if ("weixin".equals(paymentType)) {
            // The WeChat path sends the merchant id stored under "payparams", the payId, this
            // device's IP, the amount and a description.
            String ip = HttpUtil.GetHostIp();
            presenter.startPayment(SPUtils.getStringParam(this, "payparams", "wx_mchId", ""), payId, ip, deposit, "e车易行押金");
        } else if ("alipay".equals(paymentType)) {

            // Tagged "deposit" together with userId, just as the WeChat helper is tagged
            // "deposit".
            PayUtil payUtil = new PayUtil(this, "deposit", userId);

            payUtil.pay(this, "e车易行押金", payId, deposit);

        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling the score page changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ZHI_MA:
                    String aUserId = SPUtils.getStringParam(this, "loginResult", "userId", "");
                    presenter.queryUserZhimaScore(aUserId);
                    break;
            }
        }
    }

    @Override
    public void startPaymentSucess(WeiXinPayCostBean weiXinPayCostBean) {

        WeixinPayUtil weixinPay = new WeixinPayUtil(this, "deposit");
        weixinPay.weixinPay(weiXinPayCostBean);

    }

    @Override
    public void queryUserZhimaScoreSucess(QueryUserZhimaScoreBean queryUserZhimaScoreBean) {
        if (!TextUtils.isEmpty(queryUserZhimaScoreBean.getZhimaScore())) {
            tipTv.setText("您当前芝麻信用：" + queryUserZhimaScoreBean.getZhimaScore());
            tipTv.setGravity(Gravity.CENTER_HORIZONTAL);
            tipTv.setTextSize(13);
            // A score that is not a number throws NumberFormatException here.
            int integer = Integer.valueOf(queryUserZhimaScoreBean.getZhimaScore()).intValue();
            // Example: a score of 701 sets deposit to "599", while 700 keeps the wallet amount.
            if (integer > 700) {//芝麻分大于700时押金为599
                deposit = "599";
            }


            String msg = "缴纳押金：¥" + deposit;

            SpannableStringBuilder spanStringBuilder = new SpannableStringBuilder(msg);
            // The prefix is six characters long, so index 5 is the '¥' sign. With deposit "599",
            // msg has length 9, and the color and 1.8× size cover indexes 5 to 9: the sign and the
            // amount.
            spanStringBuilder.setSpan(colorSpan, 5, msg.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spanStringBuilder.setSpan(sizeSpan, 5, msg.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            depositTv.setText(spanStringBuilder);

            // Saves the new score and hides the score row, so the check cannot be started again on
            // this screen.
            SPUtils.setStringParam(this, "loginResult", "zhimaScore", queryUserZhimaScoreBean.getZhimaScore());
            zhimaScoreRl.setVisibility(View.GONE);

        }
    }
}
