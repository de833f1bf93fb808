/*
 * Runs the sign-up form: phone, verification code, password, an optional invitation code and an
 * agreement checkbox. Every edit of the four fields and every checkbox change runs the same check,
 * which enables the register button only when phone, code and password are non-blank and the box
 * is ticked. Requesting a code starts a 60-second TimeCount that relabels and locks the code
 * button. A successful registration triggers a login through the presenter, and a successful login
 * posts a refresh event, returns RESULT_OK and closes the screen.
 */
package com.garvirio.mobile.android.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.httplib.BToast;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.AuthCodeBean;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.app.bean.RegistBean;
import com.garvirio.mobile.android.app.contract.RegistContract;
import com.garvirio.mobile.android.app.event.MainRefreshEvent;
import com.garvirio.mobile.android.app.presenter.RegistPresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class RegistActivity extends BaseActivity<RegistContract.Presenter> implements RegistContract.View, TextWatcher, CompoundButton.OnCheckedChangeListener {
    //手机号
    @BindView(R.id.et_phone)
    EditText etPhone;
    //验证码
    @BindView(R.id.et_checkCode)
    EditText etCheckCode;
    //获取验证码
    @BindView(R.id.btn_getCheckCode)
    Button btnGetCheckCode;
    //密码
    @BindView(R.id.et_pwd)
    EditText etPwd;
    //密码显示
    @BindView(R.id.iv_pwd_display)
    ImageView ivPwdDisplay;
    //邀请码
    @BindView(R.id.et_invitationCode)
    EditText etInvitationCode;
    //注册
    @BindView(R.id.btn_regist)
    Button btnRegist;

    //复选框
    @BindView(R.id.checkbox_agree)
    CheckBox checkboxAgree;
    //用户服务协议
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;

    /**
     * Countdown for the code button; it is replaced on each successful code request and cancelled
     * in onDestroy.
     */
    private TimeCount time;
    RegistPresenter presenter;
    //密码是否显示
    private boolean isPwdShow = false;

    private String pwd;

    @Override
    public void setPresenter(RegistContract.Presenter presenter) {
        // Only a null argument creates the presenter; the click handlers and registSucess use
        // this.presenter, not the argument.
        if (presenter == null) {
            this.presenter = new RegistPresenter(this, this);
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setNaviTilte(R.string.regist);
        setLeftBtn(view -> onBackPressed());
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void setListener() {
        // The button starts disabled with the inactive background and changes only when a watched
        // field or the checkbox fires a callback.
        btnRegist.setEnabled(false);
        btnRegist.setBackground(getResources().getDrawable(R.drawable.button_pre_style));
        etPhone.addTextChangedListener(this);
        etCheckCode.addTextChangedListener(this);
        etPwd.addTextChangedListener(this);
        // The invitation code is watched too, but afterTextChanged does not require it, so editing
        // it only re-checks the other conditions.
        etInvitationCode.addTextChangedListener(this);
        checkboxAgree.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.btn_getCheckCode, R.id.iv_pwd_display, R.id.btn_regist, R.id.tv_user_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_getCheckCode:
                String mobile = etPhone.getText().toString();
                // The phone text is passed exactly as typed, with no trimming or local check.
                presenter.queryAuthCode(mobile);
                break;
            case R.id.iv_pwd_display:
                // isPwdShow tracks the current mode. Showing switches to
                // HideReturnsTransformationMethod so the text is plain, hiding restores
                // PasswordTransformationMethod, and the icon is swapped to match.
                if (isPwdShow) {
                    ivPwdDisplay.setImageResource(R.mipmap.login_icon_invisible);
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isPwdShow = false;
                } else {
                    ivPwdDisplay.setImageResource(R.mipmap.login_icon_visible);
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isPwdShow = true;
                }
                break;
            case R.id.btn_regist:
                String phone_ = etPhone.getText().toString();
                String checkCode = etCheckCode.getText().toString();
                // The values are sent untrimmed, and the password is also kept in the pwd field.
                pwd = etPwd.getText().toString();
                String invitationCode = etInvitationCode.getText().toString();
                presenter.regist(phone_, pwd, checkCode, invitationCode);
                break;
            case R.id.tv_user_agreement:
                Intent agreement = new Intent(this, WebViewActivity.class);
                agreement.putExtra("webview", getString(R.string.agreement));
                startActivity(agreement);
                break;
            default:
                break;
        }
    }

    //获得验证码成功
    @Override
    public void queryAuthCodeSucess(AuthCodeBean bean) {
        // Any running countdown is cancelled before a new one starts, so two timers never write to
        // the same button.
        if (time != null) {
            time.cancel();
        }
        time = new TimeCount(60000, 1000);
        time.start();
        BToast.showToast(this, R.string.check_code_send_success);
    }

    //注册成功
    @Override
    public void registSucess(RegistBean bean) {
        // The login uses the phone and password stored in shared preferences under these keys, not
        // the values typed into the form; either one falls back to an empty string if absent.
        String phone = SPUtils.getStringParam(this, "ecarego", "mobile", "");
        String password = SPUtils.getStringParam(this, "ecarego", "pwd", "");
        presenter.login(phone, password);
    }

    //自动登录成功
    @Override
    public void loginSucess(LoginBean bean) {
        // The refresh event is posted before finish, and the caller's own intent comes back with
        // RESULT_OK.
        EventBus.getDefault().post(new MainRefreshEvent(true, "login"));
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Trimming makes whitespace-only input count as empty; for example, a password of three
        // spaces keeps the button disabled.
        if (!TextUtils.isEmpty(etPhone.getText().toString().trim()) &&
                !TextUtils.isEmpty(etCheckCode.getText().toString().trim()) &&
                !TextUtils.isEmpty(etPwd.getText().toString().trim()) &&
                checkboxAgree.isChecked()) {
            btnRegist.setEnabled(true);
            btnRegist.setBackground(getResources().getDrawable(R.drawable.button_style));
        } else {
            btnRegist.setEnabled(false);
            btnRegist.setBackground(getResources().getDrawable(R.drawable.button_pre_style));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Same condition as afterTextChanged; it reads checkboxAgree.isChecked(), which matches
        // the isChecked argument here.
        if (!TextUtils.isEmpty(etPhone.getText().toString().trim()) &&
                !TextUtils.isEmpty(etCheckCode.getText().toString().trim()) &&
                !TextUtils.isEmpty(etPwd.getText().toString().trim()) &&
                checkboxAgree.isChecked()) {
            btnRegist.setEnabled(true);
            btnRegist.setBackground(getResources().getDrawable(R.drawable.button_style));
        } else {
            btnRegist.setEnabled(false);
            btnRegist.setBackground(getResources().getDrawable(R.drawable.button_pre_style));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the button after the activity is
        // destroyed.
        if (time != null) {
            time.cancel();
            time = null;
        }
    }

    /**
     * 验证码倒计时：第一个参数是“总时间”，第二个参数是“间隔时间”。
     *  onTick方法：每次计时调用一次此方法;
     *  onFinish方法：到时间时调用此方法。
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // The original label, clickability and theme colour come back, so a new code can be
            // requested.
            btnGetCheckCode.setText(R.string.get_check_code);
            btnGetCheckCode.setClickable(true);
            btnGetCheckCode.setTextColor(getResources().getColor(R.color.main_theme));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Whole seconds left come from integer division; at 59500 ms left, the label starts
            // with 59. The button stays unclickable and greyed until onFinish restores it.
            btnGetCheckCode.setText(millisUntilFinished / 1000 + getString(R.string.get_check_code_again));
            btnGetCheckCode.setClickable(false);
            btnGetCheckCode.setTextColor(getResources().getColor(R.color.color_8f));
        }
    }


}
