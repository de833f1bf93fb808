/*
 * Shows one charging pile's live readings and lets the user start or stop charging on it. The
 * launching intent supplies a pile serial and, when a session already exists, an order number.
 * With an order number the screen queries pile info once and, while resumed, again every 15
 * seconds on a Timer. Each result lands in selectElePileInfoSucess, which updates the readings and
 * switches between the ready and charging layouts. The submit button's label decides whether a
 * click starts or stops. A stop is followed by an order-detail query that routes to the payment or
 * detail screen, and EventBus push events can also close the screen.
 */
package com.garvirio.mobile.android.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.httplib.BToast;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.ChargeOrderDetailBean;
import com.garvirio.mobile.android.app.bean.ChargeStartBean;
import com.garvirio.mobile.android.app.bean.ElePileBean;
import com.garvirio.mobile.android.app.bean.UpdateStopPileBean;
import com.garvirio.mobile.android.app.contract.PrepareChargeContract;
import com.garvirio.mobile.android.app.event.ChargeingRefreshEvent;
import com.garvirio.mobile.android.app.event.MyChargeOrderListEvent;
import com.garvirio.mobile.android.app.presenter.PrepareChargePresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.view.ChargeDialog;
import com.garvirio.mobile.android.view.DialogUtils;
import com.garvirio.mobile.android.view.waveview.WaveLoadingView;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PrepareChargeActivity extends BaseActivity<PrepareChargeContract.Presenter> implements PrepareChargeContract.View {

    /**
     * mTask and mTimer are shared by startTask and stopTimer; at most one scheduled poll task is
     * kept in mTask.
     */
    TimerTask mTask;
    Timer mTimer;
    /**
     * An empty orderNo means no session yet, which keeps onResume from polling; it is replaced by
     * each pile-info result and by the start result.
     */
    private String orderNo;
    private String userId;

    /**
     * Poll period in milliseconds for startTask, so one query every 15 seconds.
     */
    public static final int Task_Period_Time = 15000;
    PrepareChargePresenter presenter;
    @BindView(R.id.charge_number_tv)
    TextView chargeNumberTv;
    @BindView(R.id.status_charge_tv)
    TextView statusChargeTv;
    @BindView(R.id.voltage_tv)
    TextView voltageTv;
    @BindView(R.id.current_tv)
    TextView currentTv;
    @BindView(R.id.refresh_tv)
    ImageView refreshTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.degrees_tv)
    TextView degreesTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.submit_tv)
    Button submitTv;
    @BindView(R.id.waveLoadingView)
    WaveLoadingView waveLoadingView;
    private String mStationId;
    private String mChargerSn;
    /**
     * Gun id sent with every start and stop request; selectElePileInfoSucess resets it to "1" on
     * each result.
     */
    private String mChargingGunId = "1";


    public PrepareChargeActivity() {
    }


    /**
     * Builds the presenter that every request on this screen goes through, passing this activity
     * as both view and context; it is built only when the argument is null.
     */
    @Override
    public void setPresenter(PrepareChargeContract.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new PrepareChargePresenter(this, PrepareChargeActivity.this);
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_prepare_charge;
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void initView() {
        // Binding must come before any bound view is touched, such as chargeNumberTv just below.
        ButterKnife.bind(this);
        // Registration is needed for onEventChargeingRefresh to receive push events and is undone
        // in onDestroy.
        EventBus.getDefault().register(this);
        setNaviTilte("准备充电");
        setLeftBtn(v -> onBackPressed());

        // A daemon Timer does not keep the process alive on its own.
        mTimer = new Timer(true);
        Intent intent = getIntent();
        mChargerSn = intent.getStringExtra("pileSn");

        if (!TextUtils.isEmpty(mChargerSn)) {
            chargeNumberTv.setText("电桩编码：" + mChargerSn);
        }

        mTimer = new Timer(true);

        orderNo = intent.getStringExtra("orderNo");
        // Missing login data gives an empty userId, which is still sent with every request.
        userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
        // An order number means charging is already running, so the title changes and one query
        // runs now; periodic polling begins later in onResume.
        if (!TextUtils.isEmpty(orderNo)) {
            setNaviTilte("正在充电");
            presenter.selectElePileInfo(userId, orderNo);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without an order there is nothing to poll; updateStartPileSucess starts polling once a
        // session exists.
        if (!TextUtils.isEmpty(orderNo)) {
            startTask();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling here stops background polls from calling the presenter after the screen is
        // gone.
        stopTimer();
    }

    /**
     * Both fields are nulled after cancelling, so a later stopTimer call does nothing.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
    }


    /**
     * Cancels any earlier task before scheduling a new one, so calls from onResume and
     * updateStartPileSucess leave only one poll running. The new task runs at once and then every
     * Task_Period_Time milliseconds.
     */
    public void startTask() {
        if (mTimer != null) {
            if (mTask != null) {
                mTask.cancel();
            }
        }
        mTask = new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's own thread, not the UI thread.
                presenter.selectElePileInfo(userId, orderNo);
            }
        };

        if (mTask != null) {
            mTimer.schedule(mTask, 0, Task_Period_Time);
        }


    }


    /**
     * Ignores a null bean. Each reading overwrites its view only when non-empty, so earlier values
     * stay on screen. chargedEnd "3" shows the ready state with a start label, "1" shows the
     * charging state, and any other value leaves the state views unchanged.
     */
    @Override
    public void selectElePileInfoSucess(ElePileBean bean) {
        if (bean != null) {
            // The server's order number replaces the local one and is what later stop and detail
            // queries use.
            orderNo = bean.getOrderNum();
            mStationId = bean.getStationId();
            mChargingGunId = "1";

            if (!TextUtils.isEmpty(bean.getChargerSn())) {
                mChargerSn = bean.getChargerSn();
                chargeNumberTv.setText("电桩编码：" + mChargerSn);
            }

            String chargingVoltage = bean.getChargingVoltage();
            if (!TextUtils.isEmpty(chargingVoltage)) {
                voltageTv.setText(chargingVoltage + "V");
            }

            String chargingCurrent = bean.getChargingCurrent();
            if (!TextUtils.isEmpty(chargingCurrent)) {
                currentTv.setText(chargingCurrent + "A");
            }

            String chargedTip = bean.getChargedTip();
            if (!TextUtils.isEmpty(chargedTip)) {
                moneyTv.setText(chargedTip + "元");
            }
            String chargedTime = bean.getChargedTime();
            if (!TextUtils.isEmpty(chargedTime)) {
                timeTv.setText(chargedTime + "分钟");
            }
            String chargedEQ = bean.getChargedEQ();
            if (!TextUtils.isEmpty(chargedEQ)) {
                degreesTv.setText(chargedEQ + "度");
            }

            String chargedSchedule = bean.getChargedSchedule();
            String chargedEnd = bean.getChargedEnd();
            // Example: chargedEnd "3" hides the refresh icon and labels the button for starting,
            // so the next submit click takes the start path.
            if ("3".equals(chargedEnd)) {


                statusChargeTv.setText("准备充电");
                submitTv.setText("开始充电");
                refreshTv.setVisibility(View.GONE);

            } else if ("1".equals(chargedEnd)) {

                // AC chargers show plain text and hide the wave view. Others show a percentage,
                // e.g. chargedSchedule "45" gives text "45%" and wave progress 45.
                if ("ac".equals(bean.getChargerType())) {
                    statusChargeTv.setText("正在充电");
                    waveLoadingView.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(chargedSchedule)) {
                        statusChargeTv.setText(chargedSchedule + "%");
                        waveLoadingView.setVisibility(View.VISIBLE);
                        // parseInt needs chargedSchedule to be a whole-number string.
                        int charge = Integer.parseInt(chargedSchedule);
                        waveLoadingView.setProgressValue(charge);
                    }

                }

                // This exact label is what onViewClicked compares against to choose the stop path.
                submitTv.setText("结束充电");


                refreshTv.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * msgType "3" and "13" both open the payment screen with the event's order number and msgType,
     * ask order lists to refresh, and finish this screen. "12" offers a top-up that leads to the
     * wallet. Other types are ignored.
     */
    @Subscribe
    public void onEventChargeingRefresh(ChargeingRefreshEvent event) {
        String msgType = event.getMsgType();
        if ("3".equals(msgType)) {
            String orderNo = event.getOrderNo();
            Intent intent = new Intent(PrepareChargeActivity.this, ChargeOrderPayActivity.class);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("from", "push");
            intent.putExtra("msgType", "3");
            startActivity(intent);
            // Posting MyChargeOrderListEvent tells order-list subscribers to reload.
            EventBus.getDefault().post(new MyChargeOrderListEvent());
            PrepareChargeActivity.this.finish();
        } else if ("12".equals(msgType)) {
            // The cancel listener is empty; only the top-up choice starts another screen.
            Dialog dialog = DialogUtils.showCustomDialog(PrepareChargeActivity.this, "余额小于10元，即将停止充电，请尽快充值", "去充值", (dialog12, which) -> {
                startActivity(new Intent(PrepareChargeActivity.this, MyWalletActivity.class));

            }, "取消", (dialog1, which) -> {

            });
            dialog.show();
        } else if ("13".equals(msgType)) {
            String orderNo = event.getOrderNo();
            Intent intent = new Intent(PrepareChargeActivity.this, ChargeOrderPayActivity.class);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("from", "push");
            intent.putExtra("msgType", "13");
            startActivity(intent);
            EventBus.getDefault().post(new MyChargeOrderListEvent());
            PrepareChargeActivity.this.finish();
        }
    }

    /**
     * Adopts the new order number, switches the UI to charging, and queries once before polling.
     * startTask's first run has no delay, so two queries go out close together.
     */
    @Override
    public void updateStartPileSucess(ChargeStartBean bean) {
        BToast.showToast(this, "充电成功");
        orderNo = bean.getOrderNo();
        setNaviTilte("正在充电");
        refreshTv.setVisibility(View.VISIBLE);
        submitTv.setText("结束充电");

        presenter.selectElePileInfo(userId, orderNo);
        startTask();

        // The tip dialog appears only when the stored "chargetip" flag is true; it defaults to
        // false.
        boolean isFirst = SPUtils.getBooleanParam(this, "loginResult", "chargetip", false);
        if (isFirst) {
            ChargeDialog dialog = new ChargeDialog();
            try{
                dialog.show(getSupportFragmentManager(), "chargeDialog");
            }catch (IllegalStateException e){
                throw e;
            }

        }


    }

    /**
     * The stop response is not read; the order number kept on this screen drives the follow-up
     * detail query.
     */
    @Override
    public void updateStopPileSucess(UpdateStopPileBean bean) {
        presenter.queryChargeOrderDetail(orderNo);
    }

    @Override
    public void queryChargeOrderDetailSucess(ChargeOrderDetailBean bean) {
        // Status "2" goes to the payment screen, and any other status goes to the order detail
        // screen. Both paths refresh order lists and finish this screen.
        if ("2".equals(bean.getStatus())) {
            Intent intent = new Intent(PrepareChargeActivity.this, ChargeOrderPayActivity.class);
            intent.putExtra("orderNo", orderNo);
            startActivity(intent);
            EventBus.getDefault().post(new MyChargeOrderListEvent());
            PrepareChargeActivity.this.finish();
        } else {
            Intent intent = new Intent(PrepareChargeActivity.this, ChargeOrderDetailActivity.class);
            intent.putExtra("orderNo", orderNo);
            startActivity(intent);
            EventBus.getDefault().post(new MyChargeOrderListEvent());
            PrepareChargeActivity.this.finish();
        }
    }

    @OnClick({R.id.refresh_tv, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refresh_tv:
                presenter.selectElePileInfo(userId, orderNo);

                break;
            case R.id.submit_tv:
                // The path is chosen by the button's text, which selectElePileInfoSucess and
                // updateStartPileSucess set. Any other label, including the initial one, starts
                // charging.
                if ("结束充电".equals(submitTv.getText().toString())) {
                    Dialog dialog = DialogUtils.showCustomDialog(PrepareChargeActivity.this, "确定要结束充电吗？", "注意：开车前请先拔出充电枪！", "结束充电", (dialog13, which) -> {
                        // Stopping happens only after confirmation. mStationId comes from the
                        // latest pile-info result and is still null if none has arrived.
                        presenter.updateStopPile(userId, mStationId, mChargerSn, mChargingGunId);

                    }, "继续充电", (dialog12, which) -> {

                    });
                    dialog.show();
                } else {

                    presenter.updateStartPile(userId, mStationId, mChargerSn, mChargingGunId);

                }

                break;
        }
    }


}
