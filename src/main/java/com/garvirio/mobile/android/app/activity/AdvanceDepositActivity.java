/*
 * Screen for asking back the advance deposit. It shows the payment channel, account and amount
 * that the caller passed as intent extras. On submit it asks the presenter to file the refund for
 * the logged-in user. When the presenter reports success it shows a toast, posts
 * MyWalletRefreshEvent on the default EventBus and closes.
 */
package com.garvirio.mobile.android.app.activity;

import android.content.Intent;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.httplib.BToast;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.contract.AdvanceDepositContract;
import com.garvirio.mobile.android.app.event.MyWalletRefreshEvent;
import com.garvirio.mobile.android.app.presenter.AdvanceDepositPresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 退还预付款: returns the advance deposit to the account it was paid from.
 */
public class AdvanceDepositActivity extends BaseActivity<AdvanceDepositContract.Presenter> implements AdvanceDepositContract.View {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.account_number_tv)
    TextView accountNumberTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;

    AdvanceDepositPresenter presenter;
    String userId;

    @Override
    public void setPresenter(AdvanceDepositContract.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new AdvanceDepositPresenter(this, this);
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_advance_deposit;
    }

    @Override
    protected void initView() {
        setNaviTilte("退还预付款");
        setLeftBtn(view -> onBackPressed());
        ButterKnife.bind(this);
        // Read from the loginResult preferences, and an empty string when nothing is saved.
        userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
    }

    @Override
    protected void initData() throws NullPointerException {
        Intent intent = getIntent();
        // Pay path "3" is WeChat, as on the deposit refund screen; every other value is Alipay.
        if ("3".equals(intent.getStringExtra("payPath"))) {
            img.setImageResource(R.mipmap.wallet_icon_wechat);
            nameTv.setText("微信");
        } else {
            img.setImageResource(R.mipmap.wallet_icon_alipay);
            nameTv.setText("支付宝");
        }
        // The account text is shown as given, and a missing extra leaves the view blank.
        accountNumberTv.setText(intent.getStringExtra("payCount"));
        // The amount is inserted into the return_advance_deposit string, and Html.fromHtml renders
        // any markup that string holds.
        moneyTv.setText(Html.fromHtml(getString(R.string.return_advance_deposit, intent.getStringExtra("payDeposit"))));
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.submit_tv)
    public void onViewClicked() {
        // Only the user id goes to the presenter; the channel, account and amount shown are not
        // sent.
        presenter.updateReturnPreDepositApply(userId);
    }

    @Override
    public void onSuccess() {
        BToast.showToast(this, "提交成功，预付款将退回原支付账户");
        // Posted before finish() so subscribers hear of the refund while this screen closes.
        EventBus.getDefault().post(new MyWalletRefreshEvent());
        finish();
    }
}
