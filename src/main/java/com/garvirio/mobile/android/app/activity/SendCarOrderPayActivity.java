/*
 * Shows a send-car order's payment summary and lets the user pay the balance or cancel the order.
 * initView reads the order number and related extras from the launching Intent, reads the user id
 * from preferences and asks the presenter for the order detail. queryOrderDetailSucess fills the
 * route, deposit and total views and stores advanceCost, cost and payMoney, which the submit
 * button later uses to call paySendCarCost. Its callback either shows a status dialog, starts a
 * weixin or alipay payment, or ends the screen. Each finishing path sets RESULT_OK with the order
 * number and a "paystatus" extra of "pay" or "cancel".
 */
package com.garvirio.mobile.android.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.httplib.BToast;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.OrderDetailBean;
import com.garvirio.mobile.android.app.bean.PaySendCarCostBean;
import com.garvirio.mobile.android.app.bean.UpdateCancelOrderBean;
import com.garvirio.mobile.android.app.bean.WeiXinPayCostBean;
import com.garvirio.mobile.android.app.contract.SendCarOrderPayContract;
import com.garvirio.mobile.android.app.event.SendCarPayRefreshEvent;
import com.garvirio.mobile.android.app.presenter.SendCarOrderPayPresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.pay.PayUtil;
import com.garvirio.mobile.android.util.HttpUtil;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.view.DialogUtils;
import com.garvirio.mobile.android.view.PayDialog;
import com.garvirio.mobile.android.wxapi.WeixinPayUtil;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SendCarOrderPayActivity extends BaseActivity<SendCarOrderPayContract.Presenter> implements SendCarOrderPayContract.View {

    @BindView(R.id.lpno_tv)
    TextView lpnoTv;
    @BindView(R.id.start_tv)
    TextView startTv;
    @BindView(R.id.end_tv)
    TextView endTv;
    @BindView(R.id.service_charge_tv)
    TextView serviceChargeTv;
    @BindView(R.id.service_charge_rl)
    RelativeLayout serviceChargeRl;
    @BindView(R.id.advance_pay_tv)
    TextView advancePayTv;
    @BindView(R.id.advance_pay_ll)
    RelativeLayout advancePayLl;
    @BindView(R.id.all_cost_tv)
    TextView allCostTv;
    @BindView(R.id.submit_bt)
    Button submitBt;
    /**
     * Assigned in setPresenter; initView and the click handlers call it without a null check, so
     * setPresenter must have run first.
     */
    SendCarOrderPayPresenter presenter;
    String orderNo;
    String userId;
    String lpno;
    String vehicleId;
    String status;
    private String sendcarLocation;
    private String pickupType;
    /**
     * Pre-deposit parsed from the order detail; it is subtracted from the cost to get payMoney.
     */
    private float advanceCost;
    /**
     * Amount still owed after the deposit, or 0 when the deposit covers the whole cost.
     */
    private float payMoney;
    /**
     * Raw waitCost string from the order detail; it stays null until the detail arrives, and
     * onViewClicked uses that as its guard.
     */
    private String cost;
    /**
     * Two-decimal pattern for amounts, e.g. 70.5f becomes "70.50"; the "0.00" test in
     * onViewClicked depends on this exact pattern.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    @Override
    public void setPresenter(SendCarOrderPayContract.Presenter presenter) {
        // A presenter is built only when the argument is null; a non-null argument is not stored,
        // so this.presenter keeps its earlier value.
        if (presenter == null) {
            this.presenter = new SendCarOrderPayPresenter(this, this);
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setNaviTilte("订单详情");
        // Needed for SendCarPayRefresh to receive events; onDestroy removes the registration.
        EventBus.getDefault().register(this);
        setLeftBtn(view -> onBackPressed());
        // The cancel request runs on click, after userId and orderNo have been read below; its
        // result comes back in updateCancelOrderSucess.
        setRightTxt("取消订单", (view) -> {
            presenter.updateCancelOrder(userId, orderNo);
        });
        if(getIntent()!=null){
            orderNo = getIntent().getStringExtra("orderNo");
            lpno = getIntent().getStringExtra("lpno");
            vehicleId = getIntent().getStringExtra("vehicleId");
            status = getIntent().getStringExtra("status");
            sendcarLocation = getIntent().getStringExtra("sendcarLocation");
            pickupType = getIntent().getStringExtra("pickupType");

            // Read from the "loginResult" preferences, falling back to an empty string when no
            // user id is stored.
            userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
            // The reply arrives in queryOrderDetailSucess, which fills the views and the amount
            // fields.
            presenter.queryOrderDetail(orderNo);
        }

    }

    /**
     * Any SendCarPayRefreshEvent posted while registered closes the screen with the same "pay"
     * result as a completed payment.
     */
    @Subscribe
    public void SendCarPayRefresh(SendCarPayRefreshEvent event){
        // Reuses the launching Intent as result data, so its original extras are returned along
        // with orderNo and paystatus.
        Intent intent = getIntent();
        intent.putExtra("orderNo",orderNo);
        intent.putExtra("paystatus","pay");
        setResult(RESULT_OK,intent);
        finish();
    }


    @Override
    public void queryOrderDetailSucess(OrderDetailBean bean) {
        lpnoTv.setText((TextUtils.isEmpty(bean.getLpno()) ? "--" : bean.getLpno()));
        // For these status codes only one line is shown: the use time plus sendcarLocation from
        // the Intent, with the end line hidden.
        if("1".equals(bean.getStatus()) ||  "2".equals(bean.getStatus()) || "101".equals(bean.getStatus()) ||  "102".equals(bean.getStatus())
                || "103".equals(bean.getStatus()) || "104".equals(bean.getStatus())) {
            startTv.setVisibility(View.VISIBLE);
            startTv.setText(bean.getUseTime() + " " +sendcarLocation);
            endTv.setVisibility(View.GONE);
        }else if("0".equals(bean.getStatus()) || "4".equals(bean.getStatus())){
            if("1".equals(pickupType)){
                startTv.setVisibility(View.VISIBLE);
                startTv.setText(bean.getUseTime() + " " +sendcarLocation);
                endTv.setVisibility(View.GONE);
            }else {
                // Each line is hidden only when both its time and its address are empty; otherwise
                // the two values go into the time_andr_address format.
                if (TextUtils.isEmpty(bean.getStartTime()) && TextUtils.isEmpty(bean.getFromAddr())) {
                    startTv.setVisibility(View.GONE);
                } else {
                    startTv.setVisibility(View.VISIBLE);
                    startTv.setText(getString(R.string.time_andr_address, bean.getStartTime(), bean.getFromAddr()));
                }

                if (TextUtils.isEmpty(bean.getArriveTime()) && TextUtils.isEmpty(bean.getToAddr())) {
                    endTv.setVisibility(View.GONE);
                } else {
                    endTv.setVisibility(View.VISIBLE);
                    endTv.setText(getString(R.string.time_andr_address, bean.getArriveTime(), bean.getToAddr()));
                }
            }
        } else {
            // All other status codes build the start and end lines with the same both-empty rule.
            if (TextUtils.isEmpty(bean.getStartTime()) && TextUtils.isEmpty(bean.getFromAddr())) {
                startTv.setVisibility(View.GONE);
            } else {
                startTv.setVisibility(View.VISIBLE);
                startTv.setText(getString(R.string.time_andr_address, bean.getStartTime(), bean.getFromAddr()));
            }

            if (TextUtils.isEmpty(bean.getArriveTime()) && TextUtils.isEmpty(bean.getToAddr())) {
                endTv.setVisibility(View.GONE);
            } else {
                endTv.setVisibility(View.VISIBLE);
                endTv.setText(getString(R.string.time_andr_address, bean.getArriveTime(), bean.getToAddr()));
            }
        }
        // Float.parseFloat throws on a null or non-numeric string, so preDeposit and waitCost must
        // be numeric text.
        advanceCost = Float.parseFloat(bean.getPreDeposit());
        cost = bean.getWaitCost();
        // Example: deposit 50, cost 120.5 gives payMoney 70.5, "-50.0元" and "合计：70.50元". With
        // deposit 200 and cost 120.5, payMoney is 0, the deposit line shows the cost "-120.50元"
        // and the total shows "合计：0.0元".
        if(advanceCost < Float.parseFloat(cost)){
            payMoney = Float.parseFloat(cost) - advanceCost;
            advancePayTv.setText("-" + String.valueOf(advanceCost) + "元");
            allCostTv.setText("合计：" + df.format(payMoney) + "元");
        }else{
            payMoney = 0;
            advancePayTv.setText("-" + df.format(Float.parseFloat(cost)) + "元");
            allCostTv.setText("合计：" + String.valueOf(payMoney) + "元");
        }
        // Each cost row is a raw List: index 4 is matched against "vd102" or "vd012" and index 1
        // is shown as the charge. A later match overwrites an earlier one, and matched rows need
        // at least five elements.
        if(bean.getCostDetail() != null && bean.getCostDetail().size() != 0){
            for(List list : bean.getCostDetail()){
                if("vd102".equals(list.get(4)) || "vd012".equals(list.get(4))){
                    serviceChargeRl.setVisibility(View.VISIBLE);
                    serviceChargeTv.setText("￥" + (String) list.get(1) + "元");
                }
            }
        }
    }

    @Override
    public void startPaymentSucess(WeiXinPayCostBean bean) {
        // The reply from startPayment is passed to WeixinPayUtil under the "senCarPay" tag to
        // launch the weixin payment.
        new WeixinPayUtil(this, "senCarPay").weixinPay(bean);
    }

    @Override
    public void paySendCarCostSucess(PaySendCarCostBean bean, String payType) {

        String payId = bean.getPayId();
        String status = bean.getStatus();
        // The response status is checked before payType, so "2" and "1" show a dialog instead of
        // starting any payment. Both dialogs return the "pay" result when confirmed.
        if("2".equals(status)){
            DialogUtils.showCustomDialog(this, "订单支付完成，请勿重复付款"
                    , "返回首页"
                    , (DialogInterface dialogInterface, int i) -> {
                        Intent intent = getIntent();
                        intent.putExtra("orderNo",orderNo);
                        intent.putExtra("paystatus","pay");
                        setResult(RESULT_OK,intent);
                        finish();
                    })
                    .show();

        }else  if("1".equals(status)){
            DialogUtils.showCustomDialog(this, "支付处理中，请耐心等待"
                    , "返回首页"
                    , (DialogInterface dialogInterface, int i) -> {
                        Intent intent = getIntent();
                        intent.putExtra("orderNo",orderNo);
                        intent.putExtra("paystatus","pay");
                        setResult(RESULT_OK,intent);
                        finish();
                    })
                    .show();

        }else  if("weixin".equals(payType)){
            // The weixin path first asks the presenter for payment data, using the merchant id
            // from the "payparams" preferences, the local IP and the formatted payMoney;
            // startPaymentSucess then launches the payment.
            String localIp = HttpUtil.GetHostIp();
            presenter.startPayment(SPUtils.getStringParam(SendCarOrderPayActivity.this, "payparams", "wx_mchId", "")
                    , payId, localIp, df.format(payMoney), "示例租车");
        }else if("alipay".equals(payType)){
            // The alipay path launches the payment directly with the payId from the response and
            // the formatted payMoney.
            PayUtil alipay = new PayUtil(this, "senCarPay");
            alipay.pay(this, "示例租车", payId, df.format(payMoney));
        }else {
            // Every other payType, including the "balance" sent by onViewClicked, is treated as
            // already paid and closes the screen.
            BToast.showToast(this, "支付成功");
            Intent intent = getIntent();
            intent.putExtra("orderNo",orderNo);
            intent.putExtra("paystatus","pay");
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public void updateCancelOrderSucess(UpdateCancelOrderBean bean) {
        BToast.showToast(this, "取消成功");
        Intent intent = getIntent();
        intent.putExtra("orderNo",orderNo);
        intent.putExtra("paystatus","cancel");
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so a destroyed activity no longer receives
        // refresh events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_send_car_pay;
    }

    @OnClick(R.id.submit_bt)
    public void onViewClicked() {
        // Taps made before the order detail has loaded do nothing.
        if(cost == null){
            return;
        }
        // The test uses the formatted value, so an amount that rounds to "0.00" counts as nothing
        // owed. That case sends the formatted cost, "0" and "balance", with no payment dialog.
        if("0.00".equals(df.format(payMoney))){
            presenter.paySendCarCost(orderNo, userId, df.format(Float.parseFloat(cost)), "0", "balance");
        }else{
            // Otherwise the user picks a channel in PayDialog. Both choices send the same amounts,
            // advanceCost via String.valueOf (e.g. "50.0") and the formatted payMoney (e.g.
            // "70.50"), and differ only in the payType that paySendCarCostSucess branches on.
            PayDialog.getInstance().setonClickListener(new PayDialog.onClickListener() {
                @Override
                public void alipay() {
                    presenter.paySendCarCost(orderNo, userId, String.valueOf(advanceCost), df.format(payMoney), "alipay");
                }

                @Override
                public void weixin() {
                    presenter.paySendCarCost(orderNo, userId, String.valueOf(advanceCost), df.format(payMoney), "weixin");
                }
            }).show(getFragmentManager());
        }

    }
}
