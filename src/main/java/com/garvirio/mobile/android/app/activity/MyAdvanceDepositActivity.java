/*
 * Shows the user's prepaid balance, passed in by the caller, and offers two actions: recharge, or
 * continue to AdvanceDepositActivity. initView reads three string extras. When the deposit is
 * exactly "0.00", the balance text is left unchanged and the deposit button is greyed out and made
 * unclickable; otherwise the amount is shown. No presenter is created, and setPresenter does
 * nothing.
 */
package com.garvirio.mobile.android.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.contract.MyAdvanceDepositContract;
import com.garvirio.mobile.android.mvp.base.BaseActivity;

/**
 * 描述： 我的预付款 界面
 */
public class MyAdvanceDepositActivity extends BaseActivity<MyAdvanceDepositContract.Presenter> implements MyAdvanceDepositContract.View {
    @BindView(R.id.btn_charge_money)
    Button btn_charge_money;
    @BindView(R.id.btn_advance_deposit)
    Button btn_advance_deposit;
    @BindView(R.id.tv_advance_deposit)
    TextView tv_advance_deposit;

    /**
     * These three extras are read in initView and passed on unchanged when the deposit button is
     * tapped.
     */
    String payPath; // 再起开通路径
    String payDeposit; // 再起预付款金额
    String payCount; // 再起持卡人累计支付金额
    @Override
    protected int attachLayoutId() {
        return R.layout.activity_my_advance_deposit;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setNaviTilte("我的预付款");
        setLeftBtn(v -> onBackPressed());
        Intent intent = getIntent();
        payPath    = intent.getStringExtra("payPath");
        payDeposit = intent.getStringExtra("payDeposit");
        payCount   = intent.getStringExtra("payCount");
        // The comparison is exact string equality, so "0" or "0.0" count as non-zero and are
        // displayed. A null extra also takes this branch.
        if (!"0.00".equals(payDeposit)) {
            tv_advance_deposit.setText(payDeposit);
        } else {
            // Greying the button and changing its text colour only mark it as inactive; the
            // unclickable call below is what actually stops taps.
            btn_advance_deposit.setBackgroundResource(R.drawable.bg_grey);
            btn_advance_deposit.setTextColor(getResources().getColor(R.color.color_66));
            // This runs after ButterKnife.bind, and attaching a click listener makes a view
            // clickable. Because this call comes later, it is the one that takes effect.
            btn_advance_deposit.setClickable(false);
        }
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void setPresenter(MyAdvanceDepositContract.Presenter presenter) {

    }

    @OnClick({R.id.btn_charge_money, R.id.btn_advance_deposit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_charge_money: // 去充值
                // Recharge opens with no extras.
                startActivity(new Intent(this, RechargeActivity.class));
                break;

            case R.id.btn_advance_deposit: // 再起
                // Passes the extras as received, null values included.
                Intent intent = new Intent(this, AdvanceDepositActivity.class);
                intent.putExtra("payPath", payPath);
                intent.putExtra("payDeposit", payDeposit);
                intent.putExtra("payCount", payCount);
                startActivity(intent);
                break;
        }
    }
}
