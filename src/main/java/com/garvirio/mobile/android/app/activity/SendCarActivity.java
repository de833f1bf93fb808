/*
 * Runs the screen for ordering a car delivered to an address: the user picks a car model from a
 * pager, a rent formula, a delivery address and a time, then submits an order paid from the wallet
 * balance or topped up through Alipay or WeChat Pay. Start-up queries the wallet first and only
 * then the product list, because the product callback and each page change compare the model's
 * delivery cost with the wallet balance to derive payMoney. Submission goes through the presenter,
 * whose success callback either launches the chosen payment or closes the screen. An EventBus
 * subscription registered in initView and removed in onDestroy closes the screen on a refresh
 * event.
 */
package com.garvirio.mobile.android.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.httplib.BToast;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.adapter.SendCarAdapter;
import com.garvirio.mobile.android.app.bean.CarDetailBean;
import com.garvirio.mobile.android.app.bean.MyWalletBean;
import com.garvirio.mobile.android.app.bean.QueryVehBrandProductListAppBean;
import com.garvirio.mobile.android.app.bean.SendCarDetailBean;
import com.garvirio.mobile.android.app.bean.WeiXinPayCostBean;
import com.garvirio.mobile.android.app.contract.SendCarContract;
import com.garvirio.mobile.android.app.event.QueryTimeShairingCarOrderByUserIdEvent;
import com.garvirio.mobile.android.app.event.SendCarRefreshEvent;
import com.garvirio.mobile.android.app.presenter.SendCarPresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.pay.PayUtil;
import com.garvirio.mobile.android.util.AndroidUtils;
import com.garvirio.mobile.android.util.HttpUtil;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.util.TimeUtil;
import com.garvirio.mobile.android.view.LeaseholdDialog;
import com.garvirio.mobile.android.view.PayDialog;
import com.garvirio.mobile.android.view.indicator.LoopCirclePageIndicator;
import com.garvirio.mobile.android.view.timepicker.CharacterPickerWindow;
import com.garvirio.mobile.android.view.timepicker.OptionsWindowHelper;
import com.garvirio.mobile.android.wxapi.WeixinPayUtil;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SendCarActivity extends BaseActivity<SendCarContract.Presenter> implements SendCarContract.View {
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.indicator)
    LoopCirclePageIndicator indicator;
    @BindView(R.id.leasehold_tv)
    TextView leaseholdTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.remarks_et)
    EditText remarksEt;
    @BindView(R.id.service_charge_tv)
    TextView serviceChargeTv;
    @BindView(R.id.balance_deduction_tv)
    TextView balanceDeductionTv;
    @BindView(R.id.submit_tv)
    Button submitTv;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    /**
     * Created in setPresenter; every server request and its matching ...Sucess callback goes
     * through it.
     */
    SendCarPresenter presenter;
    SendCarAdapter sendCarAdapter;
    /**
     * Empty until the address picker returns one; submit refuses an empty address.
     */
    private String address = "";
    private double latitude;
    private double longitude;
    private String orderNo;
    CharacterPickerWindow window;
    private String serviceTypeId;
    /**
     * Amount left to pay outside the wallet, sendCost minus advanceCost, set only when the balance
     * is smaller than the cost; Alipay gets it formatted to two decimals, WeChat Pay gets
     * String.valueOf of the float.
     */
    float payMoney;
    private String brandId;
    private String productId;
    /**
     * Set only by choosing in the rent-formula dialog; submit requires it.
     */
    private String formulaId;
    /**
     * Delivery cost string of the model on the selected page, parsed as a float in every cost
     * comparison.
     */
    private String sendCost;
    /**
     * Delivery time built by the picker as TimeUtil's date, a space, then hour:minute.
     */
    private String mTime;
    /**
     * Two-decimal pattern, so 30 formats as 30.00 and 0 as 0.00.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Wallet balance string from queryMyWalletSucess; the cost comparisons parse it, so they
     * depend on the wallet reply having arrived.
     */
    String advanceCost;
    String vehicleDeposit;
    String userId;

    /**
     * The field is filled only when the argument is null, by building a new presenter with this
     * activity as both context and view.
     */
    @Override
    public void setPresenter(SendCarContract.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new SendCarPresenter(this, this);
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_send_car;
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    /**
     * Views are bound before anything touches them, then the bus subscription is registered and
     * the user id is read from the loginResult preferences for the wallet query.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setNaviTilte("送车上门");
        setLeftBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //注册订阅
        EventBus.getDefault().register(this);
        userId = SPUtils.getStringParam(SendCarActivity.this, "loginResult", "userId", "");
        window = OptionsWindowHelper.builder(SendCarActivity.this, 1, new OptionsWindowHelper.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(String date, String hour, String minuts) {
                // The date label picks a day offset of 0, 1 or 2 for TimeUtil; the hour unit
                // becomes a colon and the minute unit is dropped, so hour 10 and minute 30 give
                // "<date> 10:30".
                if (date.contains("今天")) {
                    mTime = TimeUtil.getAfterMonth(0) + " " + hour.replace("时", ":") + minuts.replace("分", "");
                } else if (date.contains("明天")) {
                    mTime = TimeUtil.getAfterMonth(1) + " " + hour.replace("时", ":") + minuts.replace("分", "");
                } else if (date.contains("后天")) {
                    mTime = TimeUtil.getAfterMonth(2) + " " + hour.replace("时", ":") + minuts.replace("分", "");
                }
                // The label shows the raw picked text while mTime keeps the parsed form; a date
                // label matching none of the three cases leaves mTime at its previous value.
                timeTv.setText(date + hour + minuts);
                timeTv.setTextColor(getResources().getColor(R.color.color_31));
            }
        });
        indicator.setFillColor(Color.parseColor("#dbdbdb"));
        indicator.setPageColor(Color.parseColor("#8f8f8f"));
        indicator.setStrokeColor(getResources().getColor(R.color.transparent));
        //查询钱包
        presenter.queryMyWallet(userId);
        sendCarAdapter = new SendCarAdapter(this);
        pager.setAdapter(sendCarAdapter);
        // Keeps up to three pages on each side of the current one alive.
        pager.setOffscreenPageLimit(3);
        indicator.setViewPager(pager);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page change reloads the selected model's ids and cost, then recomputes
                // payMoney and the deduction line; a cost of 50.00 with a balance of 20.00 gives
                // payMoney 30.0 and shows 20.00 deducted.
                brandId = sendCarAdapter.getData().get(position).getBrandId();
                productId = sendCarAdapter.getData().get(position).getProductId();
                serviceTypeId = sendCarAdapter.getData().get(position).getServiceTypeId();
                sendCost = sendCarAdapter.getData().get(position).getSendcarActivityCost();
                serviceChargeTv.setText(Html.fromHtml(getString(R.string.send_car_money, sendCost)));
                if (Float.parseFloat(advanceCost) < Float.parseFloat(sendCost)) {
                    payMoney = Float.parseFloat(sendCost) - Float.parseFloat(advanceCost);
                    // A balance that formats to 0.00, such as "0", hides the deduction line
                    // instead of showing a zero deduction.
                    if (("0.00").equals(df.format(Float.parseFloat(advanceCost)))) {
                        balanceDeductionTv.setVisibility(View.GONE);
                    } else {
                        balanceDeductionTv.setVisibility(View.VISIBLE);
                        balanceDeductionTv.setText("余额抵扣：￥" + advanceCost + "元");
                    }

                } else {
                    // The balance covers the cost, so the deduction shown is the whole cost
                    // printed by Float.toString, e.g. 50.0; payMoney keeps whatever value it had
                    // before.
                    balanceDeductionTv.setVisibility(View.VISIBLE);
                    balanceDeductionTv.setText("余额抵扣：￥" + Float.parseFloat(sendCost) + "元");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Subscribe
    public void onEventSendCar(SendCarRefreshEvent event) {
        // finish() runs at once, while the order-list refresh event is posted 500 ms later through
        // a Handler on this thread's looper.
        new Handler().postDelayed(() -> EventBus.getDefault().post(new QueryTimeShairingCarOrderByUserIdEvent()), 500);
        finish();
    }

    /*
     * 查询产品、商品列表成功回调
     * */
    @Override
    public void queryVehBrandProductListAppSucess(QueryVehBrandProductListAppBean bean) {
        // A null or empty list leaves the ids and cost unset, so a later submit stops at the car
        // model check.
        if (bean.getDataList() != null && bean.getDataList().size() != 0) {
            if (bean.getDataList().size() > 0) {
                //默认选中第二条数据
                sendCarAdapter.setData(bean.getDataList());
                pager.setCurrentItem(1, false);
            } else {
                sendCarAdapter.setData(bean.getDataList());
            }
            // Fields are taken from the entry on the page shown.
            int position = pager.getCurrentItem();
            brandId = bean.getDataList().get(position).getBrandId();
            productId = bean.getDataList().get(position).getProductId();
            serviceTypeId = bean.getDataList().get(position).getServiceTypeId();
            sendCost = bean.getDataList().get(position).getSendcarActivityCost();
            serviceChargeTv.setText(Html.fromHtml(getString(R.string.send_car_money, sendCost)));
            // Same cost split as onPageSelected, except the deduction line's visibility is left
            // unchanged.
            if (Float.parseFloat(advanceCost) < Float.parseFloat(sendCost)) {
                payMoney = Float.parseFloat(sendCost) - Float.parseFloat(advanceCost);
                balanceDeductionTv.setText("余额抵扣：￥" + advanceCost + "元");
            } else {
                balanceDeductionTv.setText("余额抵扣：￥" + Float.parseFloat(sendCost) + "元");
            }
        }
    }

    @Override
    public void queryTimeShairingCarInfoSucess(CarDetailBean bean) {
        // Shows the dialog of the car's rent types; choosing one sets formulaId and the label that
        // submit and the user rely on.
        if (bean != null) {
            //租赁方式
            LeaseholdDialog.getInstance().setData(bean.getRentType()).setonClickListener(carDetailRentTypeListBean -> {
                formulaId = carDetailRentTypeListBean.getFormulaId();
                leaseholdTv.setText(carDetailRentTypeListBean.getFormula());
                leaseholdTv.setTextColor(getResources().getColor(R.color.color_31));
            }).show(getFragmentManager());
        }
    }

    @Override
    public void addSendCarInfoSucess(SendCarDetailBean bean, String payType) {
        // payId names the payment for either gateway; payType echoes the value handed to
        // addSendCarInfo: weixin, alipay or balance.
        orderNo = bean.getOrderNo();
        String payId = bean.getPayId();
        if ("weixin".equals(payType)) {
            String clientIp = HttpUtil.GetHostIp();
            // The merchant id comes from the payparams preferences and the client IP from
            // HttpUtil; the prepay reply arrives in startPaymentSucess.
            presenter.startPayment(SPUtils.getStringParam(SendCarActivity.this, "payparams", "wx_mchId", ""), payId, clientIp, String.valueOf(payMoney), "送车服务费");
        } else if ("alipay".equals(payType)) {
            new PayUtil(SendCarActivity.this, "sendCar").pay(SendCarActivity.this, "送车服务费", payId, df.format(payMoney));
        } else {
            // Any other type is the balance path, where the wallet paid in full, so the order list
            // is told to refresh and the screen closes.
            BToast.showToast(SendCarActivity.this, "支付成功");
            EventBus.getDefault().post(new QueryTimeShairingCarOrderByUserIdEvent());
            finish();
        }
    }

    /*
     * 微信支付
     * */
    @Override
    public void startPaymentSucess(WeiXinPayCostBean bean) {
        // Hands the prepay reply to WeixinPayUtil, tagged sendCar like the Alipay call.
        new WeixinPayUtil(SendCarActivity.this, "sendCar").weixinPay(bean);
    }

    /*
     * 查询我的钱包回调
     * */
    @Override
    public void queryMyWalletSucess(MyWalletBean bean) {
        // Stored before the product query because the product callback parses it.
        advanceCost = bean.getAdvanceCost();
        presenter.queryVehBrandProductListApp();
        vehicleDeposit = bean.getVehicleDeposit();
    }

    @OnClick({R.id.leasehold_tv, R.id.tip_tv, R.id.address_tv, R.id.time_tv, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择地址
            case R.id.address_tv:
                Intent intent = new Intent(SendCarActivity.this, SelectAddressActivity.class);
                // Request code 100 is the one onActivityResult matches.
                startActivityForResult(intent, 100);
                break;
            //租赁方式
            case R.id.leasehold_tv:
                //防止快速连续点击
                if (AndroidUtils.isFastClick()) {
                    // Sends an empty first argument with the current model's serviceTypeId; the
                    // reply opens the dialog in queryTimeShairingCarInfoSucess.
                    presenter.queryTimeShairingCarInfo("", serviceTypeId);
                }
                break;
            //提交
            case R.id.submit_tv:
                // Stops silently when the cost string is empty, before any validation toast.
                if ("".equals(sendCost))
                    return;
                //判断是否选择车型
                if (TextUtils.isEmpty(productId)) {
                    BToast.showToast(SendCarActivity.this, "请选择车型");
                    return;
                }
                //判断租赁方式是否为空
                if (TextUtils.isEmpty(formulaId)) {
                    BToast.showToast(SendCarActivity.this, "请选择租赁方式");
                    return;
                }
                //判断地址
                if (TextUtils.isEmpty(address)) {
                    BToast.showToast(SendCarActivity.this, "请选择送车地址");
                    return;
                }
                //判断时间
                if (TextUtils.isEmpty(mTime)) {
                    BToast.showToast(SendCarActivity.this, "请选择用车时间");
                    return;
                }
                //判断备注里面是否包含表情
                if (AndroidUtils.isEmoji(remarksEt.getText().toString().trim())) {
                    BToast.showToast(SendCarActivity.this, "禁止输入表情");
                    return;
                }
                //判断余额是否足够支付送车费
                if (Float.parseFloat(advanceCost) < Float.parseFloat(sendCost)) {
                    //调起支付方式页面
                    PayDialog.getInstance().setonClickListener(new PayDialog.onClickListener() {
                        @Override
                        public void alipay() {
                            // The wallet part goes as advanceCost and the remainder as formatted
                            // payMoney, e.g. 20.00 and 30.00 for a 50.00 cost; when the balance
                            // covers the cost, the direct path instead sends the full cost, "0"
                            // and balance.
                            presenter.addSendCarInfo(productId, serviceTypeId, formulaId, address, longitude, latitude, mTime, remarksEt.getText().toString().trim(), advanceCost, df.format(payMoney), "alipay");
                        }

                        @Override
                        public void weixin() {
                            presenter.addSendCarInfo(productId, serviceTypeId, formulaId, address, longitude, latitude, mTime, remarksEt.getText().toString().trim(), advanceCost, df.format(payMoney), "weixin");
                        }
                    }).show(getFragmentManager());
                } else {
                    //直接提交
                    presenter.addSendCarInfo(productId, serviceTypeId, formulaId, address, longitude, latitude, mTime, remarksEt.getText().toString().trim(), sendCost, "0", "balance");
                }
                break;
            case R.id.time_tv:
                // The picker data is reset to index 0 before each showing, then the window opens
                // at the bottom of the screen anchored to the tapped view.
                OptionsWindowHelper.setPickerData(window.getPickerView(), 0);
                window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tip_tv:
                BToast.showToast(SendCarActivity.this, "目前仅开发区、福山区、芝罘区、莱山区、高新区、牟平区开通送车上门服务，其它地域用车请勿下单。");
                break;
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address picker's reply is handled; the coordinates default to 0 when their
        // extras are missing.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            //地址
            address = data.getStringExtra("address");
            latitude = data.getDoubleExtra("latitude", 0);
            longitude = data.getDoubleExtra("longitude", 0);
            // An empty address leaves the label as it was.
            if (!"".equals(address)) {
                addressTv.setText(address);
                addressTv.setTextColor(getResources().getColor(R.color.color_31));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView so the bus stops delivering to this activity.
        super.onDestroy();
        //注销订阅
        EventBus.getDefault().unregister(this);
    }
}
