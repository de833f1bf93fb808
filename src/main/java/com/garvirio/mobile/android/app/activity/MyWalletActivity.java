/*
 * Shows the user's wallet (balance, coupon count, coins and vehicle deposit) from one presenter
 * query whose result arrives in queryMyWalletSucess. That callback caches the returned strings in
 * fields, and onViewClicked reads them to choose a screen or dialog and to fill intent extras, so
 * those extras are null before the first success. The query runs on the first resume and on each
 * resume after a pause. It also runs after a successful deposit payment and on each
 * MyWalletRefreshEvent received between initView and onDestroy. Deposit actions call
 * updateReturnDepositApply, whose reply changes depositStatus locally so the next tap follows the
 * new state without a reload.
 */
package com.garvirio.mobile.android.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.httplib.BToast;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.MyWalletBean;
import com.garvirio.mobile.android.app.bean.UpdateReturnDepositApplyBean;
import com.garvirio.mobile.android.app.contract.MyWalletContract;
import com.garvirio.mobile.android.app.event.MyWalletRefreshEvent;
import com.garvirio.mobile.android.app.presenter.MyWalletPresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.view.DialogUtils;
import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity<MyWalletContract.Presenter> implements
        MyWalletContract.View {

    /**
     * Request code for CashPledgeActivity; onActivityResult reloads the wallet only when this code
     * returns with RESULT_OK.
     */
    private static final int REQUEST_CASH_PLEDGE = 1001;

    @BindView(R.id.navi_left)
    ImageView naviLeft;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.recharge_rl)
    RelativeLayout rechargeRl;
    @BindView(R.id.bill_rl)
    RelativeLayout billRl;
    @BindView(R.id.coupon_tv)
    TextView couponTv;
    @BindView(R.id.coupon_rl)
    RelativeLayout couponRl;
    @BindView(R.id.coin_tv)
    TextView coinTv;
    @BindView(R.id.coin_rl)
    RelativeLayout coinRl;
    @BindView(R.id.cash_pledge_tv)
    TextView cashPledgeTv;
    @BindView(R.id.cash_pledge_rl)
    RelativeLayout cashPledgeRl;

    MyWalletPresenter presenter;
    /**
     * This field and the strings below copy the last successful query and stay null until one
     * arrives; onViewClicked reads them.
     */
    MyWalletBean.ReturnDetail returnDetail;
    String userId;
    private String isVirtualUser;
    String depositPay;
    /**
     * Parsed as a float, so "0" and "0.00" both count as unpaid.
     */
    String vehicleDeposit;//车辆押金金额  0 未缴纳
    String depositNote;
    /**
     * Compared as a string: queryMyWalletSucess maps it to the deposit label, onViewClicked maps
     * it to the tap action, and the apply reply overwrites it with "7" or "6".
     */
    String depositStatus;
    String payPath;   //预存款支付方式
    String preDeposit;//预存款金额
    String payCount;
    String coin;
    String advanceCost;

    protected ImmersionBar mImmersionBar;

    /**
     * Starts true so the first onResume queries; onPause sets it back, so each resume after a
     * pause queries once.
     */
    boolean isResume = true;

    @Override
    public void setPresenter(MyWalletContract.Presenter presenter) {
        if (null == presenter) {
            this.presenter = new MyWalletPresenter(this, this);
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void initView() {
        // Binding has to come first, because naviLeft and moneyTv are null until it runs.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so MyWalletRefresh receives events only
        // while the activity exists.
        EventBus.getDefault().register(this);
        naviLeft.setOnClickListener(view -> onBackPressed());
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarView(R.id.top_view).init();
        // Read once here with "" as the default; onResume uses this value, while the event path
        // reads it again.
        userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
        // setPaintFlags replaces every paint flag, which drops anti-aliasing, so the next line
        // turns it back on.
        moneyTv.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        moneyTv.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    protected void setListener() {

    }

    @Subscribe
    public void MyWalletRefresh(MyWalletRefreshEvent event) {
        // Reloads the id in case it changed since initView, then queries.
        userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
        presenter.queryMyWallet(userId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    @OnClick({R.id.money_tv, R.id.recharge_rl, R.id.bill_rl, R.id.coupon_rl, R.id.coin_rl,
            R.id.cash_pledge_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.money_tv:
                Intent intent = new Intent(MyWalletActivity.this, MyAdvanceDepositActivity.class);
                // The advance-deposit screen gets the pre-deposit details cached from the last
                // query; preDeposit travels under the key "payDeposit".
                intent.putExtra("payPath", payPath);
                intent.putExtra("payDeposit", preDeposit);
                intent.putExtra("payCount", payCount);
                startActivity(intent);
                break;
            case R.id.recharge_rl:
                startActivity(new Intent(MyWalletActivity.this, RechargeActivity.class));
                break;
            case R.id.bill_rl:
                Intent intent1 = new Intent(MyWalletActivity.this, MyBillActivity.class);
                intent1.putExtra("advanceCost", advanceCost);
                startActivity(intent1);
                break;
            case R.id.coupon_rl:
                startActivity(new Intent(MyWalletActivity.this, MyCardActivity.class));
                break;
            case R.id.coin_rl:
                Intent coinIntent = new Intent(MyWalletActivity.this, MyCoinActivity.class);
                coinIntent.putExtra("coin", coin);
                startActivity(coinIntent);
                break;
            case R.id.cash_pledge_rl:
                if ("1".equals(isVirtualUser)) {    //虚拟企业不跳转
                    break;
                }
                // Covers taps before any query has succeeded, since vehicleDeposit is parsed right
                // after.
                if (vehicleDeposit == null) {
                    break;
                }
                // Example: "0" or "0.00" opens CashPledgeActivity for a result; "299" falls to the
                // branch chosen by depositStatus.
                if (Float.parseFloat(vehicleDeposit) == 0) {    //押金为0时
                    Intent cashPledge = new Intent(this, CashPledgeActivity.class);
                    cashPledge.putExtra("depositPay", depositPay);
                    cashPledge.putExtra("depositNote", depositNote);
                    startActivityForResult(cashPledge, REQUEST_CASH_PLEDGE);
                } else {  //缴纳押金后 申请退还押金
                    // Status "7" or "8" offers to cancel the pending refund by sending "0". Status
                    // "2" or "3" does nothing. Any other status, such as "6", offers a new refund
                    // through ReturnMoneyActivity.
                    if ("8".equals(depositStatus)
                            || "7".equals(depositStatus)) { //审核中
                        //弹窗 撤销退还押金
                        DialogUtils.showCustomDialog(this, "申请撤销退还押金", "确认要撤销退还押金吗？撤销后押金将退回。",
                                "确认撤销", (dialog, which) -> {
                                    //撤销申请
                                    presenter.updateReturnDepositApply(userId, "0");
                                }).show();
                    } else if ("2".equals(depositStatus)
                            || "3".equals(depositStatus)) {
                        // 这两种状态下点击不做处理
                    } else {
                        // Only the confirm listener opens ReturnMoneyActivity, passing the cached
                        // returnDetail; the cancel listener has an empty body.
                        DialogUtils.showCustomDialog(this, "申请退还押金", "提交申请后将无法再继续用车，确认要退还押金吗？",
                                "确定", (dialog, which) -> {
                                    Intent returnIntent = new Intent(MyWalletActivity.this, ReturnMoneyActivity.class);
                                    returnIntent.putExtra("ReturnDetail", returnDetail);
                                    startActivity(returnIntent);
                                }, "取消", (dialog, which) -> {

                                }).show();
                    }
                }
                break;
        }
    }


    @Override
    public void queryMyWalletSucess(MyWalletBean bean) {
        // The count is the sum of both lists; for example, 3 coupons and 2 shop coupons show "5
        // 张".
        int sumCoupon = bean.getCoupons().size() + bean.getShopCoupons().size();
        returnDetail = bean.getReturnDetail();
        isVirtualUser = bean.getIsVirtualUser();//是否虚拟用户
        depositPay = bean.getDeposit();
        vehicleDeposit = bean.getVehicleDeposit();
        depositNote = bean.getDepositNote();
        couponTv.setText(sumCoupon + " 张");
        coin = bean.getCredit();
        coinTv.setText(bean.getCredit() + " 币");
        advanceCost = bean.getAdvanceCost();
        moneyTv.setText("¥ " + bean.getAdvanceCost());
        //押金状态
        depositStatus = bean.getDepositStatus();
        // A virtual user gets a fixed enterprise amount and skips both the status mapping and the
        // float parse below.
        if ("1".equals(isVirtualUser)) {
            cashPledgeTv.setText("¥ 599(企业)");
        } else {
            // Statuses "1", "5" and "6" show the amount; "2" and "7" show the review text; "3"
            // shows the approved text; "4" shows unpaid. Any other code leaves the previous text
            // in place.
            if ("1".equals(depositStatus)
                    || "5".equals(depositStatus)
                    || "6".equals(depositStatus)) {
                cashPledgeTv.setText("¥ " + bean.getVehicleDeposit());
            } else if ("2".equals(depositStatus)
                    || "7".equals(depositStatus)) {
                cashPledgeTv.setText("退还押金审核中");
            } else if ("4".equals(depositStatus)) {
                cashPledgeTv.setText("未缴纳");
            } else if ("3".equals(depositStatus)) {
                cashPledgeTv.setText("审核通过");
            }
            // Runs after the status mapping so a zero amount wins: status "1" with vehicleDeposit
            // "0" shows unpaid, not "¥ 0".
            if (Float.parseFloat(vehicleDeposit) == 0) {
                cashPledgeTv.setText("未缴纳");
            }
        }
        payPath = bean.getPreDepositDetail().getPayPath();
        preDeposit = bean.getPreDepositDetail().getPreDeposit();
        payCount = bean.getPreDepositDetail().getPayCount();
        SPUtils.setStringParam(this, "loginResult", "vehicleDeposit", vehicleDeposit);
    }

    @Override
    public void updateReturnDepositApplySucess(UpdateReturnDepositApplyBean bean, String status) {
        // For "1", the status becomes "7" and the label shows the review text, so the next deposit
        // tap offers cancellation. For "0", it becomes "6" and the cached amount is shown again,
        // so the next tap offers a refund. Any other value changes nothing.
        if ("1".equals(status)) {
            depositStatus = "7";
            cashPledgeTv.setText("退还押金审核中");
            DialogUtils.showCustomDialog(this, "提交成功",
                    "我们将在15个工作日内完成审核并退还至您的微信或者支付宝账户",
                    "知道了", (dialog, which) -> {

                    }).show();
        } else if ("0".equals(status)) {
            depositStatus = "6";
            cashPledgeTv.setText("¥ " + vehicleDeposit);
            BToast.showToast(this, "撤销退还押金申请提交成功");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload; any other result leaves the wallet as it is shown.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CASH_PLEDGE:
                    // This local userId shadows the field and reads the preferences fresh.
                    String userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
                    presenter.queryMyWallet(userId); //现金押金支付后
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isResume) {
            presenter.queryMyWallet(userId);
            isResume = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = true;
    }
}
