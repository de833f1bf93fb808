/*
 * Shows a time-lease rental order's cost breakdown and collects its payment, either from the user
 * (balance, alipay or weixin) or billed to the user's company. initView reads the order
 * identifiers from the launching intent and asks the presenter for the order detail.
 * queryOrderDetailSucess fills the screen and computes the member discount, the part covered by
 * the pre-deposit and the final payMoney; onActivityResult redoes that arithmetic when a coupon is
 * picked. The submit click reads those shared fields to choose a payment call, and the presenter
 * answers through the *Sucess callbacks. Each path that finishes after a payment reply or event
 * sets RESULT_OK with the orderNo; all but the already-paid and processing dialogs also post
 * ReturnCarRefreshEvent when from is "returnDialog".
 */
package com.garvirio.mobile.android.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.httplib.BToast;
import com.android.httplib.ViptaskBean;
import com.android.httplib.dialog.PaySucessDialog;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.OrderDetailBean;
import com.garvirio.mobile.android.app.bean.PayCostBean;
import com.garvirio.mobile.android.app.bean.UpdatePayCostFromCorp;
import com.garvirio.mobile.android.app.bean.WeiXinPayCostBean;
import com.garvirio.mobile.android.app.contract.TimeLeaseOrderPayContract;
import com.garvirio.mobile.android.app.event.ReturnCarRefreshEvent;
import com.garvirio.mobile.android.app.event.TimeLeaseOrderEvent;
import com.garvirio.mobile.android.app.presenter.TimeLeaseOrderPayPresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.pay.PayUtil;
import com.garvirio.mobile.android.util.AndroidUtils;
import com.garvirio.mobile.android.util.HttpUtil;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.view.DialogUtils;
import com.garvirio.mobile.android.view.PayDialog;
import com.garvirio.mobile.android.wxapi.WeixinPayUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the contract's View so the presenter can push order detail and payment results back;
 * EventBus registration spans initView to onDestroy.
 */
public class TimeLeaseOrderPayActivity extends BaseActivity<TimeLeaseOrderPayContract.Presenter> implements TimeLeaseOrderPayContract.View {


    @BindView(R.id.lpno_tv)
    TextView lpnoTv;
    @BindView(R.id.start_tv)
    TextView startTv;
    @BindView(R.id.end_tv)
    TextView endTv;
    @BindView(R.id.all_mileage)
    TextView allMileage;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.time_money_tv)
    TextView timeMoneyTv;
    @BindView(R.id.use_coupon_tv)
    TextView useCouponTv;
    @BindView(R.id.membership_discount_tv)
    TextView membershipDiscountTv;
    @BindView(R.id.advance_pay_tv)
    TextView advancePayTv;
    @BindView(R.id.all_cost_tv)
    TextView allCostTv;
    @BindView(R.id.submit_bt)
    Button submitBt;
    @BindView(R.id.personal_rb)
    RadioButton personalRb;
    @BindView(R.id.enterprise_rb)
    RadioButton enterpriseRb;
    @BindView(R.id.select_layout)
    RadioGroup selectLayout;
    @BindView(R.id.use_coupon_rl)
    RelativeLayout useCouponRl;
    @BindView(R.id.membership_discount_ll)
    RelativeLayout membershipDiscountLl;
    @BindView(R.id.advance_pay_ll)
    RelativeLayout advancePayLl;
    @BindView(R.id.remark_et)
    EditText remarkEt;
    @BindView(R.id.time_money_rl)
    RelativeLayout timeMoneyRl;
    @BindView(R.id.enterprise_ll)
    LinearLayout enterpriseLl;
    @BindView(R.id.personal_ll)
    LinearLayout personalLl;
    @BindView(R.id.orderInsuranceTip_rl)
    RelativeLayout orderInsuranceTipRl;
    @BindView(R.id.orderInsuranceTip_tv)
    TextView orderInsuranceTipTv;
    @BindView(R.id.service_charge_rl)
    RelativeLayout serviceChargeRl;
    @BindView(R.id.service_charge_tv)
    TextView serviceChargeTv;

    /**
     * Built in setPresenter and used for every server call; the click handlers use this field, not
     * the contract argument.
     */
    TimeLeaseOrderPayPresenter presenter;

    /**
     * Key of the detail query and the extra returned in every result intent.
     */
    String orderNo;
    String lpno;
    String vehicleId;
    String status;
    String userId;
    /**
     * Appended after the use time in the start row for in-progress statuses; read from the intent,
     * and string concatenation prints "null" if it is absent.
     */
    private String sendcarLocation;
    /**
     * Only "1" matters: for statuses 0 and 4 it makes the start row show use time plus
     * sendcarLocation instead of the start and end rows.
     */
    private String pickupType;

    /**
     * Member discount as two-decimal text, (cost − couponMoney) × (1 − discount) truncated; it
     * stays null until cost exceeds the coupon, and submit only reads it in that case.
     */
    String discountCost;
    /**
     * An empty couponId means no coupon chosen; onActivityResult uses that to recompute without a
     * coupon.
     */
    private String couponId = "";
    /**
     * Kept as text and parsed on every comparison, so it must stay numeric; the cancellation-fee
     * branch sets "0.00" for that reason.
     */
    private String couponMoney = "";
    /**
     * "0" hides the personal/enterprise selector, leaving personal payment as the only path.
     */
    private String canCorpPay;
    /**
     * Compared through the literal's equals, so a null extra from the intent is harmless.
     */
    private String from = "";
    /**
     * Fixed two decimals, e.g. 31f prints "31.00"; used for shown totals and for amounts sent to
     * the server.
     */
    private DecimalFormat df = new DecimalFormat("0.00");


    /**
     * Request code sent with the coupon picker and matched in onActivityResult.
     */
    private static final int REQUEST_COUPON = 1001;
    /**
     * Flipped by the personal and enterprise rows; submit branches on it.
     */
    private boolean ispersonalPay = true;// 默认支付类型 个人支付
    private String cost;// 存储付款金额
    /**
     * "1" hides the usage fee, coupon, insurance and membership rows and zeroes the coupon.
     */
    private String cancelOrderPay = "";//费用是否支付
    /**
     * Fraction of the price the member pays, e.g. 0.9; the reduction uses 1 − discount.
     */
    float discount;//可使用的折扣
    private float advanceCost;//预付款
    /**
     * Amount left after coupon, discount and pre-deposit, floored at zero; a value that formats to
     * "0.00" makes submit settle from balance without the channel dialog.
     */
    private float payMoney;//最终支付金额
    float all = 1.0f;
    /**
     * Reward info from a balance payment reply; when present, success is confirmed through
     * PaySucessDialog instead of finishing at once.
     */
    private ViptaskBean viptaskBean;
    private PaySucessDialog paySucessDialog;
    /**
     * Built from the float's text so 0.9 gives exactly 0.1, rather than the binary expansion new
     * BigDecimal(double) would carry.
     */
    private BigDecimal discountCostDecimal;//1减折扣


    /**
     * A presenter bound to this activity is created only when the argument is null; a non-null
     * argument is not kept, and later calls go through the field set here.
     */
    @Override
    public void setPresenter(TimeLeaseOrderPayContract.Presenter presenter) {
        if (null == presenter) {
            this.presenter = new TimeLeaseOrderPayPresenter(this, this);
        }
    }


    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_time_lease_order_pay;
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setNaviTilte("订单详情");
        // Needed for TimeLeaseOrderRefresh to receive events; balanced by the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        // The toolbar arrow posts the refresh before closing and calls super.onBackPressed
        // directly, bypassing this class's override, so the event is posted only once.
        setLeftBtn(v -> {
            if ("returnDialog".equals(from)) {
                EventBus.getDefault().post(new ReturnCarRefreshEvent());
            }
            super.onBackPressed();

        });

        if (null != getIntent()) {
            orderNo = getIntent().getStringExtra("orderNo");
            from = getIntent().getStringExtra("from");
            lpno = getIntent().getStringExtra("lpno");
            vehicleId = getIntent().getStringExtra("vehicleId");
            status = getIntent().getStringExtra("status");
            sendcarLocation = getIntent().getStringExtra("sendcarLocation");
            pickupType = getIntent().getStringExtra("pickupType");
            // Saved login id, passed with each payment call.
            userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
            // The reply arrives in queryOrderDetailSucess, which sets cost, couponMoney and
            // advanceCost; until then submit would read null or zero.
            presenter.queryOrderDetail(orderNo);
        }
        canCorpPay = SPUtils.getStringParam(this, "loginResult", "canCorpPay", "");
        // Any other value, including the empty default, shows the selector.
        if ("0".equals(canCorpPay)) {// 0不能
            selectLayout.setVisibility(View.GONE);
        } else {
            selectLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Bus handler for TimeLeaseOrderEvent; viptaskBean is assigned only in the balance branch of
     * payCostSucess, so unless such a reply came first it is null and the screen finishes at once
     * with RESULT_OK.
     */
    @Subscribe
    public void TimeLeaseOrderRefresh(TimeLeaseOrderEvent event) {
        if (null != viptaskBean) {
            paySucessDialog = new PaySucessDialog.Builder(mContext).setCoin(viptaskBean.getCoin())
                    .setTip(viptaskBean.getTips())
                    .setOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int options) {
                            BToast.showToast(TimeLeaseOrderPayActivity.this, "支付成功");

                            // Reuses the launching intent as the result, adding orderNo, before
                            // finish so the caller receives it.
                            Intent intent1 = getIntent();
                            intent1.putExtra("orderNo", orderNo);
                            setResult(RESULT_OK, intent1);
                            finish();
                            // Posted after finish so the screen behind the return dialog
                            // refreshes.
                            if ("returnDialog".equals(from)) {
                                EventBus.getDefault().post(new ReturnCarRefreshEvent());
                            }
                        }
                    })
                    .create();
            paySucessDialog.show();
        } else {
            Intent intent1 = getIntent();
            intent1.putExtra("orderNo", orderNo);
            setResult(RESULT_OK, intent1);
            finish();
            if ("returnDialog".equals(from)) {
                EventBus.getDefault().post(new ReturnCarRefreshEvent());
            }
        }
    }

    @Override
    public void queryOrderDetailSucess(OrderDetailBean orderDetailBean) {

        // "--" is the placeholder for an empty plate number or mileage.
        lpnoTv.setText(TextUtils.isEmpty(orderDetailBean.getLpno()) ? "--" : orderDetailBean.getLpno());
        allMileage.setText(!TextUtils.isEmpty(orderDetailBean.getArriveUseCarMiles())
                ? getString(R.string.sum_miles, orderDetailBean.getArriveUseCarMiles()) : "--");

        // Statuses 1, 2 and 101–104 show a single row of use time plus sendcarLocation and hide
        // the end row.
        if ("1".equals(orderDetailBean.getStatus()) || "2".equals(orderDetailBean.getStatus())
                || "101".equals(orderDetailBean.getStatus())
                || "102".equals(orderDetailBean.getStatus())
                || "103".equals(orderDetailBean.getStatus())
                || "104".equals(orderDetailBean.getStatus())) {
            startTv.setVisibility(View.VISIBLE);
            startTv.setText(orderDetailBean.getUseTime() + " " + sendcarLocation);
            endTv.setVisibility(View.GONE);
        } else if ("0".equals(orderDetailBean.getStatus()) || "4".equals(orderDetailBean.getStatus())) {
            if ("1".equals(pickupType)) {
                startTv.setVisibility(View.VISIBLE);
                startTv.setText(orderDetailBean.getUseTime() + " " + sendcarLocation);
                endTv.setVisibility(View.GONE);

            } else {
                // A row shows when either its time or its address is non-empty, so one part may be
                // empty in the formatted text.
                if (!TextUtils.isEmpty(orderDetailBean.getStartTime()) || !TextUtils.isEmpty(orderDetailBean.getFromAddr())) {
                    startTv.setVisibility(View.VISIBLE);
                    startTv.setText(getString(R.string.time_andr_address, orderDetailBean.getStartTime(), orderDetailBean.getFromAddr()));
                } else {
                    startTv.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(orderDetailBean.getArriveTime()) || !TextUtils.isEmpty(orderDetailBean.getToAddr())) {
                    endTv.setVisibility(View.VISIBLE);
                    endTv.setText(getString(R.string.time_andr_address, orderDetailBean.getArriveTime(), orderDetailBean.getToAddr()));
                } else {
                    endTv.setVisibility(View.GONE);
                }
            }


        } else {
            if (!TextUtils.isEmpty(orderDetailBean.getStartTime()) || !TextUtils.isEmpty(orderDetailBean.getFromAddr())) {
                startTv.setVisibility(View.VISIBLE);
                startTv.setText(getString(R.string.time_andr_address, orderDetailBean.getStartTime(), orderDetailBean.getFromAddr()));
            } else {
                startTv.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(orderDetailBean.getArriveTime()) || !TextUtils.isEmpty(orderDetailBean.getToAddr())) {
                endTv.setVisibility(View.VISIBLE);
                endTv.setText(getString(R.string.time_andr_address, orderDetailBean.getArriveTime(), orderDetailBean.getToAddr()));
            } else {
                endTv.setVisibility(View.GONE);
            }
        }


        timeTv.setText(orderDetailBean.getArriveUseCarTimes());
        timeMoneyTv.setText(orderDetailBean.getArriveUseCarTimesCost() + "元");

        advanceCost = Float.parseFloat(orderDetailBean.getPreDeposit());

        orderInsuranceTipTv.setText("¥ " + orderDetailBean.getOrderInsuranceTip() + "元");
        // Shown here but hidden again below when cancelOrderPay is "1".
        orderInsuranceTipRl.setVisibility(View.VISIBLE);

        cancelOrderPay = orderDetailBean.getCancelOrderPay();
        discount = Float.parseFloat(orderDetailBean.getDiscount());


        // E.g. discount 0.9 gives 0.1, the share taken off the post-coupon price.
        discountCostDecimal = new BigDecimal(1).subtract(new BigDecimal(discount + ""));


            // Cancellation-fee order: coupon and member discount don't apply, and couponMoney
            // "0.00" keeps the comparison below parseable.
            if ("1".equals(cancelOrderPay)) {
                timeMoneyRl.setVisibility(View.GONE);
                useCouponRl.setVisibility(View.GONE);
                orderInsuranceTipRl.setVisibility(View.GONE);
                couponId = "";
                couponMoney = "0.00";
                membershipDiscountLl.setVisibility(View.GONE);
            } else {
                // Both branches copy the coupon id and amount; only the label differs, and the
                // no-coupon label also blocks opening the coupon picker.
                if (!"0.00".equals(orderDetailBean.getCouponMoney())) {
                    couponId = orderDetailBean.getCouponId();
                    couponMoney = orderDetailBean.getCouponMoney();
                    useCouponTv.setText("-" + couponMoney + "元");
                } else {
                    couponId = orderDetailBean.getCouponId();
                    couponMoney = orderDetailBean.getCouponMoney();
                    useCouponTv.setText("无可用优惠券");
                }
            }
        cost = orderDetailBean.getCost();

        // Coupon covers the whole cost: totals show zero, and submit takes its matching
        // zero-amount balance path, so discountCost and payMoney are not updated here.
        if (Float.parseFloat(cost) <= Float.parseFloat(couponMoney)) {
            advancePayTv.setText("-0元");
            allCostTv.setText("合计：0元");
            membershipDiscountTv.setText("-0元");
        } else {
            BigDecimal bigDecimal = new BigDecimal(cost);
            BigDecimal bigDecimalcouponMoney = new BigDecimal(couponMoney);

            // Worked: cost 100.00, coupon 10.00, discount 0.9 gives (100 − 10) × 0.1 = 9.00;
            // ROUND_DOWN truncates, so a product of 3.333 gives 3.33.
            discountCost = df.format(bigDecimal.subtract(bigDecimalcouponMoney).multiply(discountCostDecimal).setScale(2, BigDecimal.ROUND_DOWN).floatValue());


            // With discount 9.00 and pre-deposit 50, 100 − 10 − 9 = 81 > 50, so payMoney is 31;
            // with pre-deposit 90 the else branch sets payMoney 0 and shows 81.00 as the advance
            // used.
            if (advanceCost < (Float.parseFloat(cost) - Float.parseFloat(couponMoney) - Float.parseFloat(discountCost))) {
                payMoney = Float.parseFloat(cost) - Float.parseFloat(couponMoney) - Float.parseFloat(discountCost) - advanceCost;
                membershipDiscountTv.setText("-" + discountCost + "元");
                advancePayTv.setText("-" + advanceCost + "元");
                allCostTv.setText("合计：" + df.format(payMoney) + "元");
            } else {
                payMoney = 0.00f;
                membershipDiscountTv.setText("-" + discountCost + "元");
                advancePayTv.setText("-" + df.format(Float.parseFloat(cost) - Float.parseFloat(couponMoney) - Float.parseFloat(discountCost)) + "元");
                allCostTv.setText("合计：" + payMoney + "元");
            }

        }
        // Each item is a list of strings with the code at index 4 and the amount at index 1;
        // either service-charge code shows that row, the last match wins, and items need at least
        // five entries.
        if (null!=orderDetailBean.getCostDetail()&& orderDetailBean.getCostDetail().size()!=0) {
            for (List<String> item : orderDetailBean.getCostDetail()) {
                // 服务费项
                if ("vd102".equals(item.get(4)) || "vd012".equals(item.get(4))) {
                    serviceChargeRl.setVisibility(View.VISIBLE);
                    serviceChargeTv.setText("￥" + item.get(1) + "元");
                }
            }
        }
    }

    @Override
    public void payCostSucess(PayCostBean payCostBean, String zhifu) {
        String orderNumber = payCostBean.getPayId();
        if ("2".equals(payCostBean.getStatus())) { //订单支付完成
            // Both the already-paid and processing dialogs return RESULT_OK without posting
            // ReturnCarRefreshEvent.
            DialogUtils.showCustomDialog(this, "订单支付完成，请勿重复付款", "返回首页", (dialogInterface, i) -> {
                Intent intent1 = getIntent();
                intent1.putExtra("orderNo", orderNo);
                setResult(RESULT_OK, intent1);
                finish();
            }).show();
        } else if ("1".equals(payCostBean.getStatus())) { //支付处理中
            DialogUtils.showCustomDialog(this, "支付处理中，请耐心等待", "返回首页", (dialogInterface, i) -> {
                Intent intent1 = getIntent();
                intent1.putExtra("orderNo", orderNo);
                setResult(RESULT_OK, intent1);
                finish();
            }).show();
        } else {
            //调用微信支付
            if ("weixin".equals(zhifu)) {
                // The weixin order is made by a second presenter call with the merchant id saved
                // under "payparams", the device IP and payMoney; its reply reaches
                // startPaymentSucess.
                String ip = HttpUtil.GetHostIp();
                String mchId = SPUtils.getStringParam(TimeLeaseOrderPayActivity.this, "payparams", "wx_mchId", "");
                presenter.startPayment(mchId, orderNumber, ip, df.format(this.payMoney), "e车易行租车");
                // Keeps the weixin path out of the balance branch below.
                return;
            }
            //调用支付宝支付
            if ("alipay".equals(zhifu)) {
                // The payId from the reply serves as the alipay order number, with payMoney as the
                // amount.
                new PayUtil(TimeLeaseOrderPayActivity.this, "order").pay(this, "e车易行租车", orderNumber, df.format(this.payMoney));
            }
            //余额支付
            else {

                // Remembered so TimeLeaseOrderRefresh can also show the reward.
                viptaskBean = payCostBean.getViptask();

                if (null != viptaskBean) {
                    paySucessDialog = new PaySucessDialog.Builder(mContext).setCoin(viptaskBean.getCoin())
                            .setTip(viptaskBean.getTips())
                            .setOnClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int options) {
                                    BToast.showToast(TimeLeaseOrderPayActivity.this, "支付成功");

                                    Intent intent1 = getIntent();
                                    intent1.putExtra("orderNo", orderNo);
                                    setResult(RESULT_OK, intent1);
                                    finish();
                                    if ("returnDialog".equals(from)) {
                                        EventBus.getDefault().post(new ReturnCarRefreshEvent());
                                    }
                                }
                            })
                            .create();
                    paySucessDialog.show();
                } else {
                    BToast.showToast(TimeLeaseOrderPayActivity.this, "支付成功");

                    Intent intent1 = getIntent();
                    intent1.putExtra("orderNo", orderNo);
                    setResult(RESULT_OK, intent1);
                    finish();
                    if ("returnDialog".equals(from)) {
                        EventBus.getDefault().post(new ReturnCarRefreshEvent());
                    }
                }

            }
        }
    }

    @Override
    public void startPaymentSucess(WeiXinPayCostBean weiXinPayCostBean) {
        // Hands the server's weixin parameters to WeixinPayUtil; this screen stays open here.
        new WeixinPayUtil(TimeLeaseOrderPayActivity.this, "order").weixinPay(weiXinPayCostBean);
    }

    @Override
    public void updatePayCostFromCorpSucess(UpdatePayCostFromCorp payCostFromCorp) {
        // Company billing accepted; finishes with RESULT_OK like the personal paths.
        BToast.showToast(this, "支付成功");


        Intent intent1 = getIntent();
        intent1.putExtra("orderNo", orderNo);
        setResult(RESULT_OK, intent1);
        finish();
        if ("returnDialog".equals(from)) {
            EventBus.getDefault().post(new ReturnCarRefreshEvent());
        }
    }

    /**
     * Bound by ButterKnife to the two payer rows, the coupon row and submit; all read the fields
     * set by queryOrderDetailSucess.
     */
    @OnClick({R.id.personal_ll, R.id.enterprise_ll, R.id.use_coupon_rl, R.id.submit_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Company billing uses the full cost, so coupon, member discount and advance rows
            // hide, the total shows cost unreduced and the remark box appears.
            case R.id.enterprise_ll:
                enterpriseRb.setChecked(true);
                personalRb.setChecked(false);
                ispersonalPay = false;
                useCouponRl.setVisibility(View.GONE);
                membershipDiscountLl.setVisibility(View.GONE);
                advancePayLl.setVisibility(View.GONE);
                remarkEt.setVisibility(View.VISIBLE);
                allCostTv.setText("合计：" + cost + "元");
                //企业支付
                break;

            // Back to personal: rows return (coupon only when not a cancellation fee) and the
            // total shows payMoney as last computed.
            case R.id.personal_ll:
                enterpriseRb.setChecked(false);
                personalRb.setChecked(true);
                ispersonalPay = true;
                remarkEt.setVisibility(View.GONE);
                membershipDiscountLl.setVisibility(View.VISIBLE);


                if ("1".equals(cancelOrderPay)) {
                    useCouponRl.setVisibility(View.GONE);
                    advancePayLl.setVisibility(View.VISIBLE);
                } else {
                    useCouponRl.setVisibility(View.VISIBLE);
                    advancePayLl.setVisibility(View.VISIBLE);
                }

                allCostTv.setText("合计：" + df.format(payMoney) + "元");

                break;

            case R.id.submit_bt:
                //自己支付
                if (ispersonalPay) {
                    // Mirrors the zero-total case of the detail screen: pays from balance with
                    // every amount "0".
                    if (Float.parseFloat(cost) <= Float.parseFloat(couponMoney)) {
                        presenter.payCost(orderNo, userId, cost, couponId, "0", "0", "0", "balance");
                    } else {
                        // Pre-deposit covers the rest: pays from balance, sending cost − coupon −
                        // discount as the sixth argument, e.g. 81.00 in the worked case.
                        if ("0.00".equals(df.format(payMoney))) {
                            presenter.payCost(orderNo, userId, cost, couponId, "0", df.format(Float.parseFloat(cost) - Float.parseFloat(couponMoney) - Float.parseFloat(discountCost)), discountCost, "balance");

                        } else {
                            // Otherwise the user picks a channel; both choices send payMoney,
                            // advanceCost and discountCost, and the reply reaches payCostSucess
                            // with that channel.
                            PayDialog.getInstance().setonClickListener(new PayDialog.onClickListener() {
                                //支付宝
                                @Override
                                public void alipay() {
                                    presenter.payCost(orderNo, userId, cost, couponId, df.format(payMoney), String.valueOf(advanceCost), discountCost, "alipay");
                                }

                                //微信支付
                                @Override
                                public void weixin() {
                                    presenter.payCost(orderNo, userId, cost, couponId, df.format(payMoney), String.valueOf(advanceCost), discountCost, "weixin");
                                }
                            }).show(getFragmentManager());
                        }
                    }

                } else { //企业支付
                    // A remark is required for company billing and may not contain emoji; each
                    // failure shows a toast and sends nothing.
                    if (TextUtils.isEmpty(remarkEt.getText().toString())) {
                        BToast.showToast(this, "请输入用车说明");
                        return;
                    }

                    if (AndroidUtils.isEmoji(remarkEt.getText().toString().trim())) {
                        BToast.showToast(this, "禁止输入表情");
                        return;
                    }

                    // Sends the full cost with no coupon or discount; the reply reaches
                    // updatePayCostFromCorpSucess.
                    presenter.updatePayCostFromCorp(orderNo, userId, cost, remarkEt.getText().toString());
                }

                break;
            case R.id.use_coupon_rl:
                // The label doubles as the no-coupon flag set in queryOrderDetailSucess.
                if (!"无可用优惠券".equals(useCouponTv.getText().toString())) {
                    //选择优惠券
                    Intent intent = new Intent(TimeLeaseOrderPayActivity.this, SelectCouponActivity.class);
                    intent.putExtra("couponId", couponId);
                    // couponId preselects the current coupon; ticketType "1" is passed as is.
                    intent.putExtra("ticketType", "1");
                    startActivityForResult(intent, REQUEST_COUPON);
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COUPON && resultCode == RESULT_OK) {
            if (data != null) {
                couponId = data.getStringExtra("couponId");
                couponMoney = data.getStringExtra("couponMoney");
                // The label is set before checking the id, so a cleared coupon still shows "-"
                // plus whatever couponMoney came back.
                useCouponTv.setText("-" + couponMoney + "元");

                if (!"".equals(couponId)) {


                    // Unlike the detail path, discountCost becomes "0.00" and payMoney 0 here.
                    if (Float.parseFloat(cost) <= Float.parseFloat(couponMoney)) {
                        advancePayTv.setText("-0元");
                        allCostTv.setText("合计：0元");
                        discountCost = "0.00";
                        payMoney = 0.00f;
                        membershipDiscountTv.setText("-" + discountCost + "元");
                    } else {
                        BigDecimal bigDecimal = new BigDecimal(cost);
                        BigDecimal bigDecimalcouponMoney = new BigDecimal(couponMoney);

                        discountCost = df.format(bigDecimal.subtract(bigDecimalcouponMoney).multiply(discountCostDecimal).setScale(2, BigDecimal.ROUND_DOWN).floatValue());


                        if (advanceCost < (Float.parseFloat(cost) - Float.parseFloat(couponMoney) - Float.parseFloat(discountCost))) {
                            payMoney = Float.parseFloat(cost) - Float.parseFloat(couponMoney) - Float.parseFloat(discountCost) - advanceCost;
                            membershipDiscountTv.setText("-" + discountCost + "元");
                            advancePayTv.setText("-" + advanceCost + "元");
                            allCostTv.setText("合计：" + df.format(payMoney) + "元");
                        } else {
                            payMoney = 0.00f;
                            membershipDiscountTv.setText("-" + discountCost + "元");
                            advancePayTv.setText("-" + df.format(Float.parseFloat(cost) - Float.parseFloat(couponMoney) - Float.parseFloat(discountCost)) + "元");
                            allCostTv.setText("合计：" + payMoney + "元");
                        }

                    }
                } else {
                    // Empty couponId: discount on the full cost, e.g. cost 100.00 and discount 0.9
                    // give 10.00 off; with pre-deposit 50, payMoney is 40.
                    BigDecimal bigDecimal = new BigDecimal(cost);

                    discountCost = df.format(bigDecimal.multiply(discountCostDecimal).setScale(2, BigDecimal.ROUND_DOWN).floatValue());


                    if (advanceCost < (Float.parseFloat(cost) - Float.parseFloat(discountCost))) {
                        payMoney = Float.parseFloat(cost) - Float.parseFloat(discountCost) - advanceCost;
                        membershipDiscountTv.setText("-" + discountCost + "元");
                        advancePayTv.setText("-" + advanceCost + "元");
                        allCostTv.setText("合计：" + df.format(payMoney) + "元");
                    } else {
                        payMoney = 0.00f;
                        membershipDiscountTv.setText("-" + discountCost + "元");
                        advancePayTv.setText("-" + df.format(Float.parseFloat(cost) - Float.parseFloat(discountCost)) + "元");
                        allCostTv.setText("合计：" + payMoney + "元");
                    }
                }
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if ("returnDialog".equals(from)) {
            EventBus.getDefault().post(new ReturnCarRefreshEvent());
        }
    }

    /**
     * Truncates rather than rounds a double's text to two decimals: 3.456 gives "3.45", 3.5 gives
     * "3.50", and text with no dot gets ".00".
     */
    public static String twoPoint(double a) {
        String str = String.valueOf(a);
        int num = str.indexOf(".");
        if (num > 0) {
            int length = str.substring(num + 1).length();
            if (length >= 2) {
                str = str.substring(0, num + 3);
            } else {
                str = str + "0";
            }
        } else {
            str = str + ".00";
        }
        return str;
    }

}
