/*
 * Collects a phone number and password, checks them locally and hands them to LoginPresenter;
 * loginSucess is the view-contract success callback. The same closing path, loginDone, also runs
 * when RegistActivity returns RESULT_OK. loginDone sends the push client id with the stored user
 * id and closes the screen, first opening MainActivity when the intent carried from=only. The
 * phone field starts filled with the number last saved under the mobile key.
 */
package com.garvirio.mobile.android.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.httplib.BToast;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.AddPushIdBean;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.app.contract.LoginContract;
import com.garvirio.mobile.android.app.event.MainRefreshEvent;
import com.garvirio.mobile.android.app.presenter.LoginPresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.util.SPUtils;
import com.igexin.sdk.PushManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录
 * Opened with extra from=only after all screens were closed; then a login opens MainActivity.
 */
public class LoginActivity extends BaseActivity<LoginContract.Presenter> implements LoginContract.View {
    /**
     * Request code that onActivityResult matches to recognise the registration result.
     */
    private static final int REQUEST_REGIST = 1001;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_pwd_display)
    ImageView ivPwdDisplay;

    LoginPresenter presenter;
    private boolean isPwdShow = false;
    /**
     * Read once from the intent; loginDone compares it with "only".
     */
    private String from;

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        // A presenter is built here only when null is passed in; a non-null argument is not
        // stored.
        if (presenter == null) {
            this.presenter = new LoginPresenter(this, this);
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setNaviTilte("登录");
        setLeftBtn(view -> onBackPressed());
        from = getIntent().getStringExtra("from");
    }

    @Override
    protected void initData() throws NullPointerException {
        etPhone.setText(SPUtils.getStringParam(this, "ecarego", "mobile", ""));
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.iv_pwd_display, R.id.btn_login, R.id.tv_regist, R.id.tv_forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pwd_display:
                // isPwdShow starts false, so the first tap shows the password in plain text and
                // swaps the icon, and the next tap masks it again.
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
            case R.id.btn_login:
                String phone = etPhone.getText().toString().trim();
                // Only the phone is trimmed; the password is sent exactly as typed.
                String pwd = etPwd.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    BToast.showToast(this, R.string.phone_not_empty);
                } else if (phone.length() != 11) {
                    BToast.showToast(this, R.string.phone_format_error);
                } else if (TextUtils.isEmpty(pwd)) {
                    BToast.showToast(this, R.string.pwd_not_empty);
                } else {
                    presenter.login(phone, pwd);
                }
                break;
            case R.id.tv_regist:
                // Started for a result so that a registration which already logged the user in can
                // close this screen through onActivityResult.
                startActivityForResult(new Intent(this, RegistActivity.class), REQUEST_REGIST);
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void loginSucess(LoginBean result) {
        // Posted before loginDone finishes this screen, so listeners refresh with the new login.
        EventBus.getDefault().post(new MainRefreshEvent(true, "login"));
        loginDone();
    }

    @Override
    public void loginFail() {

    }

    @Override
    public void addPushIdSucess(AddPushIdBean result) {
        //上传getui的clientID
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RegistActivity returns RESULT_OK once it has logged the new user in.
        if (requestCode == REQUEST_REGIST && resultCode == Activity.RESULT_OK) {
            loginDone();
        }
    }

    /**
     * Uploads the push client id, then goes back to the caller, or to the main screen for from=only.
     */
    private void loginDone() {
        // Read from the stored login data; if nothing is stored, an empty user id is sent.
        String userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
        presenter.addPushId(userId, PushManager.getInstance().getClientid(getApplicationContext()));
        // from=only means every other screen was closed, so finishing without opening MainActivity
        // would leave no screen behind.
        if ("only".equals(from)) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
