/*
 * Shows the deposit-refund screen. initView takes the refund detail from the intent and the user
 * id from shared preferences, and initData fills the payment icon, label, account and amount from
 * that detail. The submit button asks the presenter to apply for the refund. On success the screen
 * closes, opens ReturnSuggestionActivity with the new application id and posts a wallet refresh
 * event.
 */
package com.garvirio.mobile.android.app.activity;

import android.content.Intent;
import android.text.Html;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.MyWalletBean;
import com.garvirio.mobile.android.app.bean.UpdateReturnDepositApplyBean;
import com.garvirio.mobile.android.app.contract.ReturnMoneyContract;
import com.garvirio.mobile.android.app.event.MyWalletRefreshEvent;
import com.garvirio.mobile.android.app.presenter.ReturnMoneyPresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class ReturnMoneyActivity extends BaseActivity<ReturnMoneyContract.Presenter> implements ReturnMoneyContract.View {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.account_number_tv)
    TextView accountNumberTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.submit_tv)
    Button submitTv;
    ReturnMoneyPresenter presenter;
    MyWalletBean.ReturnDetail returnDetail;

    String userId;


    @Override
    public void setPresenter(ReturnMoneyContract.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new ReturnMoneyPresenter(this, this);
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_return_money;
    }

    @Override
    protected void initView() {
        setNaviTilte("退还押金");
        setLeftBtn(view -> onBackPressed());
        ButterKnife.bind(this);
        if (getIntent() != null) {
            returnDetail = (MyWalletBean.ReturnDetail) getIntent().getSerializableExtra("ReturnDetail");
        }
        // A missing preference gives an empty user id, which is still sent on submit.
        userId=SPUtils.getStringParam(this,"loginResult","userId","");
    }

    @Override
    protected void initData() throws NullPointerException {
        // Depends on initView having stored returnDetail first; without the extra, all four views
        // keep their layout content.
        if (returnDetail!=null){
            // Pay path "3" selects the first icon and label; any other value, including null,
            // selects the second.
            if ("3".equals(returnDetail.getPayPath())){
                img.setImageResource(R.mipmap.wallet_icon_wechat);
                nameTv.setText("微信");
            }else {
                img.setImageResource(R.mipmap.wallet_icon_alipay);
                nameTv.setText("支付宝");
            }
            accountNumberTv.setText(returnDetail.getPayCount());
            // The deposit is formatted into the return_money string and rendered as HTML.
            moneyTv.setText(Html.fromHtml(getString(R.string.return_money,returnDetail.getPayDeposit())));
        }
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.submit_tv)
    public void onViewClicked() {
        // Sends the stored user id with the fixed argument "1".
        presenter.updateReturnDepositApply(userId,"1");
    }

    @Override
    public void updateReturnDepositApplySucess(UpdateReturnDepositApplyBean bean) {
        // finish only schedules the close, so the following startActivity and event post still run
        // from this instance.
        finish();
        String returnDepositApplyId=bean.getReturnDepositApplyId();
        Intent intent=new Intent(this,ReturnSuggestionActivity.class);
        intent.putExtra("returnDepositApplyId",returnDepositApplyId);
        startActivity(intent);
        EventBus.getDefault().post(new MyWalletRefreshEvent());

    }
}
