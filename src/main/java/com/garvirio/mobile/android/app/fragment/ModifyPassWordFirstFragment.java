/*
 * First step of changing a password: shows the mobile number stored under "loginResult" in the
 * preferences, asks the presenter for a verification code for that number, and runs the same
 * 60-second button countdown once the request succeeds. The displayed number and the code field
 * share one TextWatcher, which turns the host ModifyPassWordActivity's right-hand action on only
 * while both are non-blank and the action reads "下一步". The views are bound twice, once in
 * onCreateView (unbinder1) and once in initView (unbinder).
 */
package com.garvirio.mobile.android.app.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.httplib.BToast;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.activity.ModifyPassWordActivity;
import com.garvirio.mobile.android.app.bean.AuthCodeBean;
import com.garvirio.mobile.android.app.contract.ModifyPassWordFirstContract;
import com.garvirio.mobile.android.app.presenter.ModifyPassWordFirstPresenter;
import com.garvirio.mobile.android.mvp.base.BaseFragment;
import com.garvirio.mobile.android.util.SPUtils;

/**
 * 修改密码第一步
 */
public class ModifyPassWordFirstFragment extends BaseFragment<ModifyPassWordFirstContract.Presenter> implements ModifyPassWordFirstContract.View, TextWatcher {
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.et_checkCode)
    EditText etCheckCode;
    @BindView(R.id.btn_getCheckCode)
    Button btnGetCheckCode;
    ModifyPassWordFirstPresenter presenter;
    Unbinder unbinder;
    /**
     * Holds the latest countdown; onDestroyView cancels it and resets it to null.
     */
    private TimeCount timeCount;
    /**
     * Holds the binding made in onCreateView, separate from the one stored in unbinder by
     * initView.
     */
    Unbinder unbinder1;

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_for_modify_password_first;
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    public void setPresenter(ModifyPassWordFirstContract.Presenter presenter) {
        // A presenter is created only when the argument is null, built from the host activity and
        // this view.
        if (presenter == null) {
            this.presenter = new ModifyPassWordFirstPresenter(getActivity(), this);
        }
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);

        // The watcher is added before setText, so showing the stored number immediately runs
        // afterTextChanged and updates the host action.
        phoneTv.addTextChangedListener(this);
        // If no mobile number is stored, the field stays empty and afterTextChanged keeps the host
        // action disabled.
        phoneTv.setText(SPUtils.getStringParam(getActivity(), "loginResult", "mobile", ""));
        etCheckCode.addTextChangedListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cancelling stops ticks that would otherwise use btnGetCheckCode after unbind has set it
        // to null.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    public TextView getPhone() {
        return phoneTv;
    }

    public EditText getCode() {
        return etCheckCode;
    }

    @OnClick(R.id.btn_getCheckCode)
    public void onViewClicked() {
        // The number sent is the displayed one, so it always matches what the preferences held
        // when the view was set up.
        String phone = phoneTv.getText().toString();
        presenter.queryAuthCode(phone);
    }


    @Override
    public void queryAuthCodeSucess(AuthCodeBean authCodeBean) {
        // 60000 ms in total, ticking every 1000 ms. This reference replaces any earlier timer.
        timeCount = new TimeCount(60 * 1000, 1000);//构造CountDownTimer对象
        timeCount.start();//开始计时
        BToast.showToast(getActivity(), R.string.check_code_send_success);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view, and this override binds the returned view a second time.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The cast requires the host to be ModifyPassWordActivity. The label check keeps this
        // watcher from changing the action while it shows any other text.
        if ("下一步".equals(((ModifyPassWordActivity) getActivity()).getRightTxt().getText().toString())) {
            // The values are trimmed, so text made only of spaces counts as empty.
            if (TextUtils.isEmpty(getPhone().getText().toString().trim()) ||
                    TextUtils.isEmpty(getCode().getText().toString().trim())) {
                ((ModifyPassWordActivity) getActivity()).getRightTxt().setEnabled(false);
                ((ModifyPassWordActivity) getActivity()).getRightTxt().setTextColor(getResources().getColor(R.color.color_8f));
            } else {
                ((ModifyPassWordActivity) getActivity()).getRightTxt().setEnabled(true);
                ((ModifyPassWordActivity) getActivity()).getRightTxt().setTextColor(getResources().getColor(R.color.main_theme));
            }
        }
    }

    /**
     * An inner class, so its callbacks reach the fragment's button and resources.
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
            // Integer division gives whole seconds; for example, 7800 ms becomes 7, shown before
            // the get_check_code_again text.
            btnGetCheckCode.setText(millisUntilFinished / 1000 + getString(R.string.get_check_code_again));
            btnGetCheckCode.setClickable(false);
            btnGetCheckCode.setTextColor(getResources().getColor(R.color.color_8f));
        }

        @Override
        public void onFinish() {
            // Restores the label, makes the button clickable again and sets the theme color.
            btnGetCheckCode.setText(R.string.get_check_code);
            btnGetCheckCode.setClickable(true);
            btnGetCheckCode.setTextColor(getResources().getColor(R.color.main_theme));
        }
    }
}
