/*
 * Shows a finished charging order and lets the user pay it, either personally (coupon, member
 * discount and prepaid deposit reduce the total, and any remainder goes to a third-party payment)
 * or as an enterprise charge with a remark. initView reads the order number from the intent and
 * asks the presenter for the order details. queryChargeOrderDetailSucess then fills the views and
 * computes discountCost and payMoney, and onActivityResult recomputes them after a coupon is
 * picked. The submit button sends one of several presenter requests, whose answers come back
 * through updatePayChargeCost, startPaymentSucess or updatePayCostFromCorpSucess. A completed
 * payment posts MyChargeOrderListEvent and finishes, and completion of an external payment arrives
 * as a ChargeOrderPayRefreshEvent, so the activity stays registered with EventBus from initView
 * until onDestroy.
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
import com.garvirio.mobile.android.app.adapter.ChargeOrderDetailAdapter;
import com.garvirio.mobile.android.app.bean.ChargeOrderDetailBean;
import com.garvirio.mobile.android.app.bean.PayCostBean;
import com.garvirio.mobile.android.app.bean.UpdatePayCostFromCorp;
import com.garvirio.mobile.android.app.bean.WeiXinPayCostBean;
import com.garvirio.mobile.android.app.contract.ChargeOrderPayContract;
import com.garvirio.mobile.android.app.event.ChargeOrderPayRefreshEvent;
import com.garvirio.mobile.android.app.event.MyChargeOrderListEvent;
import com.garvirio.mobile.android.app.presenter.ChargeOrderPayPresenter;
import com.garvirio.mobile.android.location.LocManager;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.pay.PayUtil;
import com.garvirio.mobile.android.util.AndroidUtils;
import com.garvirio.mobile.android.util.HttpUtil;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.view.DialogUtils;
import com.garvirio.mobile.android.view.MyListView;
import com.garvirio.mobile.android.view.PayDialog;
import com.garvirio.mobile.android.wxapi.WeixinPayUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChargeOrderPayActivity extends BaseActivity<ChargeOrderPayContract.Presenter>
        implements ChargeOrderPayContract.View {

    @BindView(R.id.orderNo_tv)
    TextView orderNoTv;
    @BindView(R.id.pileSn_tv)
    TextView pileSnTv;
    @BindView(R.id.power_station_name)
    TextView powerStationName;
    @BindView(R.id.chargingPeriod_tv)
    TextView chargingPeriodTv;
    @BindView(R.id.electricityAmount_tv)
    TextView electricityAmountTv;
    @BindView(R.id.listView)
    MyListView listView;
    @BindView(R.id.coupon_tv)
    TextView couponTv;
    @BindView(R.id.balance_tv)
    TextView balanceTv;
    @BindView(R.id.all_cost_tv)
    TextView allCostTv;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.personal_rb)
    RadioButton personalRb;
    @BindView(R.id.personal_ll)
    LinearLayout personalLl;
    @BindView(R.id.enterprise_rb)
    RadioButton enterpriseRb;
    @BindView(R.id.enterprise_ll)
    LinearLayout enterpriseLl;
    @BindView(R.id.balance_rl)
    RelativeLayout balanceRl;
    @BindView(R.id.remark_et)
    EditText remarkEt;
    @BindView(R.id.select_layout)
    RadioGroup selectLayout;
    @BindView(R.id.coupon_rl)
    RelativeLayout couponRl;
    @BindView(R.id.membership_discount_rl)
    RelativeLayout membershipDiscountRl;
    @BindView(R.id.membership_discount_tv)
    TextView membershipDiscountTv;

    /**
     * Selects the submit branch. It starts true and is changed only by taps on the personal and
     * enterprise rows.
     */
    private boolean ispersonalPay = true;

    /**
     * Assigned only inside setPresenter, and used by initView and every submit path.
     */
    ChargeOrderPayPresenter presenter;
    /**
     * Member discount amount as a two-decimal string from df. It is parsed back to float in later
     * sums and sent to the presenter.
     */
    String discountCost;
    /**
     * Fraction of the amount that is still paid. discountCostDecimal holds 1 minus this value, so
     * with 0.9 the discount removes 10%.
     */
    float discount;
    String orderNo;
    /**
     * Prepaid deposit from the order details. It is subtracted before any third-party amount
     * remains.
     */
    private float advanceCost;
    /**
     * Amount left after coupon, discount and deposit. It is 0 when the deposit covers the rest,
     * and it is shown and sent as df-formatted text.
     */
    private float payMoney;
    private static final int REQUEST_COUPON = 1001;
    /**
     * Coupon id and amount start empty and are replaced by the order details or by the coupon
     * picker. Both are parsed with Float.parseFloat or BigDecimal, so they must hold numbers by
     * then.
     */
    private String couponId = "";
    private String couponMoney = "";
    private String canChargeCorpPay;
    private String userId;
    private String cost;
    /**
     * One minus discount. It is set in queryChargeOrderDetailSucess and reused by
     * onActivityResult, so a coupon result needs the details to have loaded first.
     */
    private BigDecimal discountCostDecimal;
    private String from;
    private String msgType;
    /**
     * Reward data from a balance payment. It is assigned only in the final branch of
     * updatePayChargeCost and read again by the refresh event handler.
     */
    private ViptaskBean viptaskBean;
    private PaySucessDialog paySucessDialog;
    /**
     * Two-decimal formatter with the default HALF_EVEN rounding, so 3.5 prints as "3.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    @Override
    public void setPresenter(ChargeOrderPayContract.Presenter presenter) {
        // A presenter is built here only when the argument is null. A non-null argument is not
        // stored in the field.
        if (presenter == null) {
            this.presenter = new ChargeOrderPayPresenter(this, this);
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setNaviTilte("充电完成");
        setLeftBtn(view -> {
            onBackPressed();
        });
        // Registration has to happen before any ChargeOrderPayRefreshEvent can reach the
        // subscriber. onDestroy undoes it.
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            orderNo = getIntent().getStringExtra("orderNo");
            from = getIntent().getStringExtra("from");
            msgType = getIntent().getStringExtra("msgType");
            // Uses the presenter field, which only setPresenter assigns, so setPresenter must
            // already have run or this call throws NullPointerException.
            presenter.queryChargeOrderDetail(orderNo);
        }
        canChargeCorpPay = SPUtils.getStringParam(this, "loginResult", "canChargeCorpPay", "");
        userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
        // When the stored login flag is "0", the personal/enterprise choice is hidden.
        // ispersonalPay then keeps its initial true, so only personal payment is offered.
        if ("0".equals(canChargeCorpPay)) {
            selectLayout.setVisibility(View.GONE);
        } else {
            selectLayout.setVisibility(View.VISIBLE);
        }
        adapter = new ChargeOrderDetailAdapter(this);
        listView.setAdapter(adapter);
    }

    ChargeOrderDetailAdapter adapter;

    @Override
    protected void initData() throws NullPointerException {
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void queryChargeOrderDetailSucess(ChargeOrderDetailBean bean) {
        orderNoTv.setText(TextUtils.isEmpty(bean.getOrderNo()) ? "--" : bean.getOrderNo());
        pileSnTv.setText(TextUtils.isEmpty(bean.getPileSn()) ? "--" : bean.getPileSn());
        powerStationName.setText(TextUtils.isEmpty(bean.getStationName()) ? "--" : bean.getStationName());
        chargingPeriodTv.setText(TextUtils.isEmpty(bean.getChargingPeriod()) ? "0分钟" : bean.getChargingPeriod() + "分钟");
        electricityAmountTv.setText(TextUtils.isEmpty(bean.getElectricityAmount()) ? "0度" : bean.getElectricityAmount() + "度");
        // Float.parseFloat throws NumberFormatException on non-numeric text and
        // NullPointerException on null, so the pre-deposit must be present.
        advanceCost = Float.parseFloat(bean.getPreDeposit());
        // Both branches store the coupon id and amount. Only the label differs, and a "0" amount
        // shows the no-coupon text.
        if (!("0").equals(bean.getCouponMoney())) {
            couponId = bean.getCouponId();
            couponMoney = bean.getCouponMoney();
            couponTv.setText("-" + couponMoney + "元");
        } else {
            couponId = bean.getCouponId();
            couponMoney = bean.getCouponMoney();
            couponTv.setText("无可用优惠券");
        }
        cost = bean.getCost();
        discount = Float.parseFloat(bean.getDiscount());
        // Converts the float through its string form so BigDecimal gets 0.9 rather than the binary
        // expansion of 0.9f, which would give a subtraction result of 0.1 exactly.
        discountCostDecimal = new BigDecimal(1).subtract(new BigDecimal(discount+""));
        // A coupon worth at least the cost leaves nothing to pay. discountCost and payMoney are
        // not touched in this branch.
        if(Float.parseFloat(cost) <= Float.parseFloat(couponMoney)){
            balanceTv.setText("-0元");
            allCostTv.setText("合计：" + 0 + "元");
        }else {
            BigDecimal costDecimal = new BigDecimal(this.cost);
            BigDecimal couponMoneyDecimal = new BigDecimal(this.couponMoney);
            // The discount is applied after the coupon and truncated to cents. For example, cost
            // 20.00, coupon 5 and discount 0.9 give (20 - 5) × 0.1 = 1.50.
            discountCost = df.format(costDecimal.subtract(couponMoneyDecimal).multiply(discountCostDecimal).setScale(2, BigDecimal.ROUND_DOWN).floatValue());

            // Continuing the example, 20 - 5 - 1.50 = 13.50. A deposit of 10 leaves payMoney 3.50,
            // while a deposit of 15 sets payMoney to 0 and shows 13.50 taken from the balance.
            if (advanceCost < Float.parseFloat(this.cost) - Float.parseFloat(this.couponMoney)-Float.parseFloat(discountCost)) {
                payMoney = Float.parseFloat(this.cost) - Float.parseFloat(couponMoney) - Float.parseFloat(discountCost) - advanceCost;
                membershipDiscountTv.setText("-" + discountCost + "元");
                // String.valueOf prints the float without df, so a deposit of 10 shows as "10.0".
                balanceTv.setText("-" + String.valueOf(advanceCost) + "元");
                allCostTv.setText("合计：" + df.format(payMoney) + "元");
            } else {
                payMoney = 0;
                membershipDiscountTv.setText("-" + discountCost + "元");
                balanceTv.setText("-" + df.format(Float.parseFloat(cost) - Float.parseFloat(couponMoney)- Float.parseFloat(discountCost)) + "元");
                allCostTv.setText("合计：" + String.valueOf(payMoney) + "元");
            }
        }
        // The adapter is filled with the cost breakdown lines from the same response.
        adapter.setData(bean.getCostDetail());
        adapter.notifyDataSetChanged();

        // When opened from a push, the message type picks the notice. "3" reports that charging
        // stopped because the vehicle is full, and any other value reports a stop for low balance.
        // The dialog buttons only close the dialog.
        if ("push".equals(from)) {
            if ("3".equals(msgType)) {
                DialogUtils.showCustomDialog(this, "车辆已充满，系统已为您自动结束充电", "确定", new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
            } else {
                DialogUtils.showCustomDialog(this, "账户余额不足，系统已自动结束充电，请充值后重新充电", "确定", new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
            }
        }

    }

    /**
     * Receives the completion of an alipay or weixin payment, which PayUtil and WeixinPayUtil are
     * created with the "charge" tag for. It shows the reward dialog only if viptaskBean is already
     * set, and otherwise confirms and finishes directly.
     */
    @Subscribe
    public void MyChargeOrderPayRefresh(ChargeOrderPayRefreshEvent event) {
        if (viptaskBean != null) {
            paySucessDialog = new PaySucessDialog.Builder(mContext)
                    .setCoin(viptaskBean.getCoin())
                    .setTip(viptaskBean.getTips())
                    .setOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            BToast.showToast(ChargeOrderPayActivity.this, "支付成功");
                            EventBus.getDefault().post(new MyChargeOrderListEvent());
                            finish();
                        }
                    })
                    .create();
            paySucessDialog.show();
        } else {
            BToast.showToast(ChargeOrderPayActivity.this, "支付成功");
            EventBus.getDefault().post(new MyChargeOrderListEvent());
            finish();
        }

    }

    @Override
    public void updatePayChargeCost(PayCostBean bean, String type) {
        String payId = bean.getPayId();
        String status = bean.getStatus();
        // Status "2" and "1" end the flow with a notice, and no payment is started for them. Any
        // other status continues by the requested type.
        if ("2".equals(status)) {
            DialogUtils.showCustomDialog(this, "订单支付完成，请勿重复付款", "返回首页", (dialog, which) -> {
                EventBus.getDefault().post(new MyChargeOrderListEvent());
                finish();
            })
                    .show();
        } else if ("1".equals(status)) {
            DialogUtils.showCustomDialog(this, "支付处理中，请耐心等待", "返回首页", (dialog, which) -> {
                EventBus.getDefault().post(new MyChargeOrderListEvent());
                finish();
            })
                    .show();
        } else if ("weixin".equals(type)) {
            // The weixin path first asks the presenter for a payment order using the merchant id
            // saved under "payparams" and the host IP. The result comes back through
            // startPaymentSucess.
            String ip = HttpUtil.GetHostIp();
            presenter.startPayment(SPUtils.getStringParam(this,"payparams","wx_mchId",""), payId, ip, df.format(payMoney) + "", "e车易行充电");
        } else if ("alipay".equals(type)) {
            // The alipay path pays the df-formatted payMoney against the returned payId.
            // Completion comes back through the refresh event.
            PayUtil payUtil = new PayUtil(this,"charge");
            payUtil.pay(this, "e车易行充电", payId, df.format(payMoney) + "");
        } else {
            // Balance payments finish here. A reward in the response is kept in viptaskBean and
            // shown in a dialog before closing.
            viptaskBean = bean.getViptask();
            if (viptaskBean != null) {
                paySucessDialog = new PaySucessDialog.Builder(mContext)
                        .setCoin(viptaskBean.getCoin())
                        .setTip(viptaskBean.getTips())
                        .setOnClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                BToast.showToast(ChargeOrderPayActivity.this, "支付成功");
                                EventBus.getDefault().post(new MyChargeOrderListEvent());
                                finish();
                            }
                        })
                        .create();
                paySucessDialog.show();
            } else {
                BToast.showToast(ChargeOrderPayActivity.this, "支付成功");
                EventBus.getDefault().post(new MyChargeOrderListEvent());
                finish();
            }
        }
    }

    @Override
    public void startPaymentSucess(WeiXinPayCostBean bean) {
       // Hands the presenter's payment order to WeixinPayUtil with the "charge" tag. The outcome
       // is expected as a ChargeOrderPayRefreshEvent.
       WeixinPayUtil weixinPayUtil= new WeixinPayUtil(this,"charge");
        weixinPayUtil.weixinPay(bean);

    }

    @Override
    public void updatePayCostFromCorpSucess(UpdatePayCostFromCorp corp) {
        // Enterprise payment needs no further step, so it confirms, refreshes the order list and
        // closes.
        BToast.showToast(ChargeOrderPayActivity.this, "支付成功");
        EventBus.getDefault().post(new MyChargeOrderListEvent());
        finish();
    }

    @OnClick({R.id.coupon_rl, R.id.enterprise_ll, R.id.personal_ll, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.coupon_rl:
                // Opens the coupon picker with the current id and ticket type "2". The choice
                // returns to onActivityResult under REQUEST_COUPON.
                if(!"无可用优惠券".equals(couponMoney)) {
                    Intent intent = new Intent(this, SelectCouponActivity.class);
                    intent.putExtra("couponId", couponId);
                    intent.putExtra("ticketType", "2");
                    startActivityForResult(intent, REQUEST_COUPON);
                }
                break;
            case R.id.enterprise_ll:
                // The enterprise mode hides the coupon, deposit and discount rows and asks for a
                // remark. It shows the raw cost because none of those reductions applies.
                enterpriseRb.setChecked(true);
                personalRb.setChecked(false);
                ispersonalPay = false;
                couponRl.setVisibility(View.GONE);
                balanceRl.setVisibility(View.GONE);
                membershipDiscountRl.setVisibility(View.GONE);
                remarkEt.setVisibility(View.VISIBLE);
                allCostTv.setText("合计：" + cost + "元");
                break;
            case R.id.personal_ll:
                enterpriseRb.setChecked(false);
                personalRb.setChecked(true);
                ispersonalPay = true;
                couponRl.setVisibility(View.VISIBLE);
                balanceRl.setVisibility(View.VISIBLE);
                membershipDiscountRl.setVisibility(View.VISIBLE);
                remarkEt.setVisibility(View.GONE);
                // Switching back shows the stored payMoney. Nothing is recomputed here.
                allCostTv.setText("合计：" + df.format(payMoney) + "元");
                break;
            case R.id.submit_btn:
                // Enterprise submission needs a non-empty remark without emoji, and it sends the
                // full cost.
                if (ispersonalPay == false) {//企业支付
                    if (TextUtils.isEmpty(remarkEt.getText().toString())) {
                        BToast.showToast(this, "请输入用车说明");
                    } else if (AndroidUtils.isEmoji(remarkEt.getText().toString().trim())) {
                        BToast.showToast(this, "禁止输入表情");
                    } else {
                        presenter.updatePayCostFromCorp(orderNo, userId, cost, remarkEt.getText().toString());
                    }
                } else {//个人支付
                    // When the coupon covers the cost, all three amounts are sent as "0" with type
                    // "balance".
                    if (Float.parseFloat(cost) <= Float.parseFloat(couponMoney)) {
                        presenter.updatePayChargeCost(userId, orderNo, LocManager.getInstance().getAddress(),
                                LocManager.getInstance().getMyLongitude() + "",
                                LocManager.getInstance().getMyLatitude() + "", "0", "0","0", couponId, "balance");
                    }else if ("0.00".equals(df.format(payMoney) + "")) {
                        // A payMoney that formats to "0.00" means the deposit covers the rest. The
                        // coupon-and-discount-reduced amount is sent as the balance part, with "0"
                        // for the remainder.
                        presenter.updatePayChargeCost(userId, orderNo, LocManager.getInstance().getAddress(),
                                LocManager.getInstance().getMyLongitude() + "",
                                LocManager.getInstance().getMyLatitude() + "",
                                df.format(Float.parseFloat(cost)-Float.parseFloat(couponMoney)-Float.parseFloat(discountCost)) + "", "0","" + discountCost, couponId, "balance");

                    } else {
                        // Otherwise the user picks alipay or weixin. Both send the deposit,
                        // payMoney and discountCost, and differ only in the type, which later
                        // steers updatePayChargeCost.
                        PayDialog.getInstance().setonClickListener(new PayDialog.onClickListener() {
                            @Override
                            public void alipay() {
                                BToast.showToast(ChargeOrderPayActivity.this, "支付宝支付");
                                presenter.updatePayChargeCost(userId, orderNo, LocManager.getInstance().getAddress(),
                                        LocManager.getInstance().getMyLongitude() + "",
                                        LocManager.getInstance().getMyLatitude() + "", advanceCost + "", df.format(payMoney) + "", discountCost, couponId, "alipay");
                            }

                            @Override
                            public void weixin() {
                                presenter.updatePayChargeCost(userId, orderNo, LocManager.getInstance().getAddress(),
                                        LocManager.getInstance().getMyLongitude() + "",
                                        LocManager.getInstance().getMyLatitude() + "", advanceCost + "", df.format(payMoney) + "",discountCost, couponId, "weixin");
                            }
                        }).show(getFragmentManager());
                    }

                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the coupon picker is handled, and a null intent changes nothing.
        if (requestCode == REQUEST_COUPON && resultCode == RESULT_OK) {
            if (data != null) {
                couponId = data.getStringExtra("couponId");
                couponMoney = data.getStringExtra("couponMoney");
                couponTv.setText("-" + couponMoney + "元");
                // The label was just set with a "-" prefix, so this test finds it non-empty and
                // the coupon-based recalculation runs. That recalculation mirrors
                // queryChargeOrderDetailSucess.
                if(!"".equals(couponTv.getText().toString())) {
                    if (Float.parseFloat(cost) <= Float.parseFloat(couponMoney)) {
                        balanceTv.setText("-0元");
                        allCostTv.setText("合计：" + 0 + "元");
                        payMoney = 0;
                        // When the coupon covers the cost, the discount is also reset to "0.00",
                        // so a later balance submission sends a zero discount.
                        discountCost ="0.00";
                        membershipDiscountTv.setText("-" + discountCost + "元");

                    } else {
                        BigDecimal costDecimal = new BigDecimal(this.cost);
                        BigDecimal couponMoneyDecimal = new BigDecimal(this.couponMoney);
                        discountCost = df.format(costDecimal.subtract(couponMoneyDecimal).multiply(discountCostDecimal).setScale(2, BigDecimal.ROUND_DOWN).floatValue());

                        if (advanceCost < Float.parseFloat(this.cost) - Float.parseFloat(this.couponMoney) - Float.parseFloat(discountCost)) {
                            payMoney = Float.parseFloat(this.cost) - Float.parseFloat(couponMoney) - Float.parseFloat(discountCost) - advanceCost;
                            membershipDiscountTv.setText("-" + discountCost + "元");
                            balanceTv.setText("-" + String.valueOf(advanceCost) + "元");
                            allCostTv.setText("合计：" + df.format(payMoney) + "元");
                        } else {
                            payMoney = 0;
                            membershipDiscountTv.setText("-" + discountCost + "元");
                            balanceTv.setText("-" + df.format(Float.parseFloat(cost) - Float.parseFloat(couponMoney) - Float.parseFloat(discountCost)) + "元");
                            allCostTv.setText("合计：" + String.valueOf(payMoney) + "元");
                        }
                    }
                }else {
                    // This branch works out the discount on the full cost with no coupon. For
                    // example, cost 20.00 and factor 0.1 give 2.00, leaving 18.00 before the
                    // deposit.
                    BigDecimal costDecimal = new BigDecimal(this.cost);

                    discountCost= df.format(costDecimal.multiply(discountCostDecimal).setScale(2, BigDecimal.ROUND_DOWN).floatValue());

                    if (advanceCost < Float.parseFloat(this.cost) - Float.parseFloat(discountCost)) {
                        payMoney = Float.parseFloat(this.cost)- Float.parseFloat(discountCost) - advanceCost;
                        membershipDiscountTv.setText("-" + discountCost + "元");
                        balanceTv.setText("-" + String.valueOf(advanceCost) + "元");
                        allCostTv.setText("合计：" + df.format(payMoney) + "元");
                    } else {
                        payMoney = 0;
                        membershipDiscountTv.setText("-" + discountCost + "元");
                        balanceTv.setText("-" + df.format(Float.parseFloat(cost) - Float.parseFloat(discountCost)) + "元");
                        allCostTv.setText("合计：" + String.valueOf(payMoney) + "元");
                    }
                }
            }
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_charge_order_pay;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so a destroyed activity no longer receives
        // refresh events.
        EventBus.getDefault().unregister(this);
    }
}
