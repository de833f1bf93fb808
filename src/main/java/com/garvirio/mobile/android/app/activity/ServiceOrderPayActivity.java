/*
 * Shows one service charge bill and pays the part that the prepaid balance does not cover.
 * initView reads the bill id from the intent and asks the presenter for the bill;
 * queryMyChargeBill fills the views and stores cost and advanceCost, which the submit handler and
 * the payment callback both read later. Submitting either sends an all-balance payment or opens a
 * dialog to pick Alipay or WeChat. payChargeBillCostSucess then branches on the server status and
 * the chosen type. The screen finishes with RESULT_OK on a repeat or pending payment, on a
 * balance-only payment, or when a ServiceOrderPayEvent arrives on the default EventBus.
 */
package com.garvirio.mobile.android.app.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.httplib.BToast;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.PayCostBean;
import com.garvirio.mobile.android.app.bean.ServiceCostDetailBean;
import com.garvirio.mobile.android.app.bean.WeiXinPayCostBean;
import com.garvirio.mobile.android.app.contract.ServiceOrderPayContract;
import com.garvirio.mobile.android.app.event.ServiceOrderPayEvent;
import com.garvirio.mobile.android.app.presenter.ServiceOrderPayPresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.pay.PayUtil;
import com.garvirio.mobile.android.util.HttpUtil;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.view.DialogUtils;
import com.garvirio.mobile.android.view.PayDialog;
import com.garvirio.mobile.android.wxapi.WeixinPayUtil;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ServiceOrderPayActivity extends BaseActivity<ServiceOrderPayContract.Presenter> implements ServiceOrderPayContract.View {
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.oderNo_tv)
    TextView oderNoTv;
    @BindView(R.id.begin_time_tv)
    TextView beginTimeTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.cost_tv)
    TextView costTv;
    @BindView(R.id.submit_tv)
    Button submitTv;
    @BindView(R.id.balance_deduction_tv)
    TextView balanceDeductionTv;
    @BindView(R.id.pay_tv)
    TextView payTv;
    /**
     * Created in setPresenter and used by initView and every payment call, so setPresenter must
     * run with a null argument before initView.
     */
    ServiceOrderPayPresenter presenter;
    String chargeBillId;

    @Override
    public void setPresenter(ServiceOrderPayContract.Presenter presenter) {
        // A non-null argument is ignored, leaving the field unset.
        if (presenter == null) {
            this.presenter = new ServiceOrderPayPresenter(this, this);
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_service_order_pay;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setNaviTilte("服务费");
        setLeftBtn(v -> onBackPressed());
        // Registered here and unregistered in onDestroy, so MyServiceOrderPayRefresh only receives
        // events while this activity exists.
        EventBus.getDefault().register(this);
        userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
        if (getIntent() != null) {
            chargeBillId = getIntent().getStringExtra("chargeBillId");

        }
        // Runs even when the intent had no bill id, in which case chargeBillId is null.
        presenter.queryMyChargeBill(chargeBillId);
    }

    /**
     * Prepaid balance parsed from getPreDeposit; together with cost it decides both the displayed
     * split and which payment path is taken.
     */
    private float advanceCost;
    private String cost;
    private String userId;
    /**
     * Gives two fixed decimals, so 30 becomes "30.00" in amounts shown and sent to the presenter.
     */
    private DecimalFormat df = new DecimalFormat("0.00");//格式化小数

    @Override
    public void queryMyChargeBill(ServiceCostDetailBean serviceCostDetailBean) {
        timeTv.setText(TextUtils.isEmpty(serviceCostDetailBean.getCreateTime()) ? "--" : serviceCostDetailBean.getCreateTime());
        if ("1".equals(serviceCostDetailBean.getType())) {
            typeTv.setText("违章罚款");
        } else if ("2".equals(serviceCostDetailBean.getType())) {
            typeTv.setText("救援服务费");
        } else if ("3".equals(serviceCostDetailBean.getType())) {
            typeTv.setText("停车费");
        } else if ("-1".equals(serviceCostDetailBean.getType())) {
            typeTv.setText("其它");
        } else {
            typeTv.setText("服务费");
        }
        // A null or non-numeric pre-deposit makes Float.parseFloat throw here, before the
        // remaining views are filled.
        advanceCost = Float.parseFloat(serviceCostDetailBean.getPreDeposit());
        // Shows only the last 12 characters: a 20-character order number keeps its final 12, while
        // one of exactly 12 or fewer shows "--".
        if (!TextUtils.isEmpty(serviceCostDetailBean.getOrderNo()) && serviceCostDetailBean.getOrderNo().length() > 12) {
            oderNoTv.setText(serviceCostDetailBean.getOrderNo().substring(serviceCostDetailBean.getOrderNo().length() - 12));
        } else {
            oderNoTv.setText("--");
        }
        beginTimeTv.setText(TextUtils.isEmpty(serviceCostDetailBean.getFromTime()) ? "--" : serviceCostDetailBean.getFromTime());
        endTimeTv.setText(TextUtils.isEmpty(serviceCostDetailBean.getFinishTime()) ? "--" : serviceCostDetailBean.getFinishTime());
        // A missing cost becomes "0", so later parsing and the submit check still have a number.
        cost = TextUtils.isEmpty(serviceCostDetailBean.getCost()) ? "0" : serviceCostDetailBean.getCost();
        costTv.setText(TextUtils.isEmpty(serviceCostDetailBean.getCost()) ? "费用：0元" : "费用：" + serviceCostDetailBean.getCost() + "元");
        // Example: cost "50" and pre-deposit "20" give payMoney 30, a deduction line of 20.0 and
        // "待支付：30.00元"; with pre-deposit 80 the deduction is capped at 50.0 and nothing is left to
        // pay.
        if (advanceCost < Float.parseFloat(cost)) {
            payMoney = Float.parseFloat(cost) - advanceCost;
            balanceDeductionTv.setText("余额抵扣：" + advanceCost + "元");
            payTv.setText("待支付：" + df.format(Float.parseFloat(cost) - advanceCost) + "元");
        } else {
            payMoney = Float.parseFloat(cost);
            balanceDeductionTv.setText("余额抵扣：" + Float.parseFloat(cost) + "元");
            payTv.setText("待支付：" + 0 + "元");
        }
        // Status codes other than 1, 2 or 3 leave the status view unchanged.
        if ("1".equals(serviceCostDetailBean.getStatus()))
            status.setText("待支付");
        else if ("2".equals(serviceCostDetailBean.getStatus()))
            status.setText("已支付");
        else if ("3".equals(serviceCostDetailBean.getStatus()))
            status.setText("已关闭");
    }

    /**
     * Called when a ServiceOrderPayEvent is posted on the default EventBus; it ends the screen
     * with RESULT_OK so the caller can refresh.
     */
    @Subscribe
    public void MyServiceOrderPayRefresh(ServiceOrderPayEvent event) {
        BToast.showToast(this, "支付成功");
        setResult(RESULT_OK, getIntent());
        finish();
    }

    private float payMoney;

    /**
     * type is the value passed to payChargeBillCost from onViewClicked: "weixin", "alipay" or
     * "balance".
     */
    @Override
    public void payChargeBillCostSucess(PayCostBean payCostBean, String type) {
        String payId = payCostBean.getPayId();//待支付的订单信息
        String status = payCostBean.getStatus();//支付前的判断状态
        // Status "2" or "1" is checked before type, so a bill already paid or still being paid
        // never starts a second payment.
        if ("2".equals(status)) {//支付完成
            DialogUtils.showCustomDialog(this, "订单支付完成，请勿重复付款", "返回首页", (dialogInterface, i) -> {
                setResult(RESULT_OK, getIntent());
                finish();
            }).show();
        } else if ("1".equals(status)) {// 正在支付
            DialogUtils.showCustomDialog(this, "支付处理中，请耐心等待", "返回首页", (dialogInterface, i) -> {
                setResult(RESULT_OK, getIntent());
                finish();
            }).show();
        } else if ("weixin".equals(type)) {//微信支付
            String ip = HttpUtil.GetHostIp();
            // Sends the merchant id from preferences, the server's payId, this device's host IP
            // and the uncovered amount; the reply arrives in startPaymentSucess.
            presenter.startPayment(SPUtils.getStringParam(ServiceOrderPayActivity.this, "payparams", "wx_mchId", ""), payId, ip, df.format(Float.parseFloat(cost) - advanceCost), "e车易行服务费");
        } else if ("alipay".equals(type)) {//支付宝支付
            new PayUtil(this, "serviceCost",userId).pay(this, "e车易行服务费", payId, df.format(Float.parseFloat(cost) - advanceCost));
        } else {//余额全额支付
            BToast.showToast(ServiceOrderPayActivity.this, "支付成功");
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }

    /**
     * Second step of the WeChat path: hands the prepared order from startPayment to WeixinPayUtil.
     */
    @Override
    public void startPaymentSucess(WeiXinPayCostBean weiXinPayCostBean) {
        //微信返回
        new WeixinPayUtil(ServiceOrderPayActivity.this, "serviceCost").weixinPay(weiXinPayCostBean);
    }

    @OnClick(R.id.submit_tv)
    public void onViewClicked() {
        // Same test as in queryMyChargeBill; nothing happens until cost has been loaded.
        if (cost == null) {
            return;
        }
        // Same split as the display: only when the balance falls short does the user choose a
        // channel, and the balance part and the remainder are sent as two amounts.
        if (advanceCost < Float.parseFloat(cost)) {//余额抵扣不完，有待支付的
            PayDialog.getInstance().setonClickListener(new PayDialog.onClickListener() {
                @Override
                public void alipay() {
                    //余额：advanceCost, 使用：cost-advanceCost
                    presenter.payChargeBillCost(userId, chargeBillId, df.format(advanceCost), df.format(Float.parseFloat(cost) - advanceCost), "alipay");
                }

                @Override
                public void weixin() {
                    //余额：advanceCost, 使用：cost-advanceCost
                    presenter.payChargeBillCost(userId, chargeBillId, df.format(advanceCost), df.format(Float.parseFloat(cost) - advanceCost), "weixin");
                }
            }).show(getFragmentManager());
        } else {//余额抵扣完
            //余额：cost，使用：0
            presenter.payChargeBillCost(userId, chargeBillId, df.format(Float.parseFloat(cost)), "0", "balance");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() throws NullPointerException {

    }
}
