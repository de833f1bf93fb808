/*
 * Lets a signed-in user rebind the account to a new phone number. initView loads the saved login
 * record from the "loginResult" preferences, and initData shows the current number from it. The
 * get-code button asks the presenter for a verification code for the typed number, and the success
 * callback starts a 60-second countdown that keeps that button disabled. Submit sends the user id,
 * new number, code and a hash of the typed password. On success the new number is saved to two
 * preference files and the screen closes.
 */
package com.garvirio.mobile.android.app.activity;

import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.httplib.BToast;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.AuthCodeBean;
import com.garvirio.mobile.android.app.bean.UpdateUserInfoBean;
import com.garvirio.mobile.android.app.contract.ModifyPhoneContract;
import com.garvirio.mobile.android.app.presenter.ModifyPhonePresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.util.MD5Util;
import com.garvirio.mobile.android.util.SPUtils;

public class ModifyPhoneActivity extends BaseActivity<ModifyPhoneContract.Presenter>implements ModifyPhoneContract.View {
    @BindView(R.id.phone_tv) TextView phoneTv;
    @BindView(R.id.new_phone_et) EditText newPhoneEt;
    @BindView(R.id.input_code_et) EditText inputCodeEt;
    @BindView(R.id.get_code_btn) Button getCodeBtn;
    @BindView(R.id.input_password_et) EditText inputPasswordEt;
    @BindView(R.id.submit_tv) Button submitTv;
    /**
     * Countdown made on each successful code request; kept in a field so onDestroy can cancel it.
     */
    private TimeCount time;
    /**
     * Copied from the login preferences in initView; of these, only userId and phoneNo are read
     * again in this class.
     */
    String headUrl;
    String token;
    String status;
    String realName;
    String userId;
    String phoneNo;


    /**
     * Creates a ModifyPhonePresenter when called with null, passing this activity twice, and
     * stores it in the field below. Both button actions call through that field, so it has to be
     * set before any click.
     */
    @Override
    public void setPresenter(ModifyPhoneContract.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new ModifyPhonePresenter(this, this);
        }
    }

    ModifyPhonePresenter presenter;

    @Override
    protected void initView() {
        // Binding comes first because initData, which runs afterwards, writes to phoneTv.
        ButterKnife.bind(this);
        setNaviTilte("更换手机号");
        setLeftBtn(view -> onBackPressed());
        // Every key defaults to an empty string, so a missing login record gives a blank number
        // and an empty user id rather than a failure.
        SharedPreferences mSharePreference = getSharedPreferences("loginResult", MODE_PRIVATE);
        userId = mSharePreference.getString("userId", "");
        headUrl = mSharePreference.getString("headImage", "");
        realName = mSharePreference.getString("realName", "");
        phoneNo = mSharePreference.getString("mobile", "");
        status = mSharePreference.getString("status", "");
        token = mSharePreference.getString("token", "");
    }

    @Override
    protected void initData() throws NullPointerException {
        phoneTv.setText("您当前绑定的手机号为" + " " + phoneNo);

    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.get_code_btn, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code_btn:
                // Only emptiness is checked here, so any non-empty text, whatever its format, is
                // passed to the presenter.
                if (TextUtils.isEmpty(newPhoneEt.getText().toString())) {
                    BToast.showToast(this, "手机号不能为空");
                    return;
                }
                presenter.queryAuthCode(newPhoneEt.getText().toString());
                break;
            case R.id.submit_tv:
                // Checks run in the order number, code, password and stop at the first empty
                // field, so each click shows at most one toast.
                if (TextUtils.isEmpty(newPhoneEt.getText().toString())) {
                    BToast.showToast(this, "手机号不能为空");
                    return;
                } else if (TextUtils.isEmpty(inputCodeEt.getText().toString())) {
                    BToast.showToast(this, "验证码不能为空");
                    return;
                } else if (TextUtils.isEmpty(inputPasswordEt.getText().toString())) {
                    BToast.showToast(this, "密码不能为空");
                    return;
                } else {
                    // The password is passed as its MD5 hash, not as typed.
                    presenter.modifyMobile(this.userId,
                            newPhoneEt.getText().toString(),
                            inputCodeEt.getText().toString(),
                            MD5Util.md5(inputPasswordEt.getText().toString()));
                }

                break;

        }
    }

    @Override
    public void queryAuthCodeSucess(AuthCodeBean bean) {
        // The timer runs 60000 ms in 1000 ms steps. The label counts down in whole seconds from
        // about 60, and onFinish makes the button clickable again.
        time = new TimeCount(60000, 1000);
        time.start();
        BToast.showToast(this, R.string.check_code_send_success);
    }

    @Override
    public void modifyMobileSucess(UpdateUserInfoBean bean) {
        BToast.showToast(this, "手机号更换成功!");
        // The stored number is the one later logins and the password change send.
        SPUtils.setStringParam(this, "loginResult", "mobile", newPhoneEt.getText().toString());
        // The same number is also saved in a second preferences file. Both writes read the text
        // field, so they are done before finish().
        SPUtils.setStringParam(this, "ecarego", "mobile", newPhoneEt.getText().toString());
        finish();
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_modify_phone;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops any further onTick calls from changing getCodeBtn after the screen is
        // gone.
        super.onDestroy();
        if (time != null) {
            time.cancel();
            time = null;
        }
    }

    /**
     * Inner class, so its callbacks can reach getCodeBtn and the activity's resources.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction: with 42700 ms left the label starts with 42.
            // Setting the button unclickable on every tick keeps it disabled for the whole run.
            getCodeBtn.setText((millisUntilFinished / 1000) + getString(R.string.get_check_code_again));
            getCodeBtn.setClickable(false);
            getCodeBtn.setTextColor(getResources().getColor(R.color.color_8f));
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            getCodeBtn.setText(R.string.get_check_code);
            getCodeBtn.setClickable(true);
            getCodeBtn.setTextColor(getResources().getColor(R.color.main_theme));
        }
    }
}
