/*
 * A phone-number and verification-code form. Tapping the get-code button sends the typed number to
 * the presenter; on success a 60-second countdown shows the seconds left on the button and blocks
 * clicks, then restores the button. Both fields share one TextWatcher, which turns the host
 * ForgetPwdActivity's right-hand text action on only while both fields are non-blank, and only
 * while that action reads "下一步". onDestroyView cancels any running countdown.
 */
package com.garvirio.mobile.android.app.fragment;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.httplib.BToast;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.activity.ForgetPwdActivity;
import com.garvirio.mobile.android.app.bean.AuthCodeBean;
import com.garvirio.mobile.android.app.contract.GetCodeContract;
import com.garvirio.mobile.android.app.presenter.GetCodePresenter;
import com.garvirio.mobile.android.mvp.base.BaseFragment;

/**
 * 获取验证码
 */
public class GetCodeFragment extends BaseFragment<GetCodeContract.Presenter> implements GetCodeContract.View, TextWatcher {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_checkCode)
    EditText etCheckCode;
    @BindView(R.id.btn_getCheckCode)
    Button btnGetCheckCode;
    GetCodePresenter presenter;
    Unbinder unbinder;
    /**
     * Holds the countdown started by the latest successful request; it is null before the first
     * one and after onDestroyView.
     */
    private TimeCount timeCount;

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_get_code;
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    public void setPresenter(GetCodeContract.Presenter presenter) {
        // A presenter is created only when the argument is null, built from this view and the host
        // activity.
        if (presenter == null) {
            this.presenter = new GetCodePresenter(this, getActivity());
        }
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // The same watcher is on both fields, so an edit in either one rechecks both.
        etPhone.addTextChangedListener(this);
        etCheckCode.addTextChangedListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cancelling stops further onTick and onFinish calls, which would otherwise use
        // btnGetCheckCode after unbind has set it to null.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    @OnClick(R.id.btn_getCheckCode)
    public void onViewClicked() {
        String phone = etPhone.getText().toString();
        presenter.queryAuthCode(phone);
    }

    /**
     * Read by afterTextChanged to test the phone field.
     */
    public EditText getPhone() {
        return etPhone;
    }

    public EditText getCode() {
        return etCheckCode;
    }

    @Override
    public void queryAuthCodeSucess(AuthCodeBean authCodeBean) {
        // If the response comes after the view is gone, the button is null and no countdown
        // starts, but the toast is still shown.
        if (btnGetCheckCode != null) {
            // 60 * 1000 = 60000 ms in total, with onTick about every 1000 ms.
            timeCount = new TimeCount(60 * 1000, 1000);//构造CountDownTimer对象
            timeCount.start();//开始计时
        }
        BToast.showToast(getActivity(), R.string.check_code_send_success);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The cast requires the host to be ForgetPwdActivity, or a ClassCastException is thrown.
        // The label check leaves the action alone whenever it shows any other text.
        if("下一步".equals(((ForgetPwdActivity)getActivity()).getRightTxt().getText().toString())) {
            // The values are trimmed, so a field holding only spaces counts as empty and keeps the
            // action disabled in the grey color_8f.
            if (TextUtils.isEmpty(getPhone().getText().toString().trim()) ||
                    TextUtils.isEmpty(getCode().getText().toString().trim())) {
                ((ForgetPwdActivity) getActivity()).getRightTxt().setEnabled(false);
                ((ForgetPwdActivity) getActivity()).getRightTxt().setTextColor(getResources().getColor(R.color.color_8f));
            } else {
                ((ForgetPwdActivity) getActivity()).getRightTxt().setEnabled(true);
                ((ForgetPwdActivity) getActivity()).getRightTxt().setTextColor(getResources().getColor(R.color.main_theme));
            }
        }
    }

    /**
     * An inner (non-static) class, so its callbacks can reach the fragment's button, getString and
     * getResources.
     */
    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds come from integer division; for example, 45300 ms left becomes 45,
            // followed by the get_check_code_again text.
            btnGetCheckCode.setText(millisUntilFinished / 1000 + getString(R.string.get_check_code_again));
            // Clickable stays false on every tick, so a second request can't be sent until
            // onFinish.
            btnGetCheckCode.setClickable(false);
            btnGetCheckCode.setTextColor(getResources().getColor(R.color.color_8f));
        }

        @Override
        public void onFinish() {
            // Puts back the original label, clickability and theme color.
            btnGetCheckCode.setText(R.string.get_check_code);
            btnGetCheckCode.setClickable(true);
            btnGetCheckCode.setTextColor(getResources().getColor(R.color.main_theme));
        }
    }
}
