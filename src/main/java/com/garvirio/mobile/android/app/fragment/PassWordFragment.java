/*
 * Holds the two password inputs of the forgot-password flow, and keeps the host activity's
 * right-hand text enabled only while both inputs are filled. The fragment registers itself as the
 * text watcher of both fields, so every edit in either field runs afterTextChanged. The host reads
 * the entered values through getPassword and getPasswordAgain.
 */
package com.garvirio.mobile.android.app.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.activity.ForgetPwdActivity;
import com.garvirio.mobile.android.app.contract.PassWordContract;
import com.garvirio.mobile.android.app.presenter.PassWordPresenter;
import com.garvirio.mobile.android.mvp.base.BaseFragment;

public class PassWordFragment extends BaseFragment<PassWordContract.Presenter> implements PassWordContract.View , TextWatcher{

    Unbinder            unbinder;
    @BindView(R.id.et_password)
    EditText            etPassword;
    @BindView(R.id.et_again_password)
    EditText            etAgainPassword;

    PassWordPresenter presenter;
    /**
     * A presenter is built only when the argument is null; this presenter's constructor takes the
     * view before the activity.
     */
    @Override
    public void setPresenter(PassWordContract.Presenter presenter) {
        if (null == presenter) {
            this.presenter = new PassWordPresenter(this, getActivity());
        }
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // The same watcher serves both fields, so afterTextChanged must check both of them
        // whichever field changed.
        etPassword.addTextChangedListener(this);
        etAgainPassword.addTextChangedListener(this);
    }
    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_password;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    /**
     * Returns the bound field itself, which is null once onDestroyView has unbound the views.
     */
    public EditText getPassword() {
        return etPassword;
    }

    public EditText getPasswordAgain() {
        return etAgainPassword;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The cast requires the host to be ForgetPwdActivity, otherwise a ClassCastException is
     * thrown. Nothing happens unless the right text currently reads "完成". In that case the trimmed
     * input decides, so a field holding only spaces counts as empty and disables the action,
     * coloured color_8f.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if("完成".equals(((ForgetPwdActivity) getActivity()).getRightTxt().getText().toString())){
            if(!TextUtils.isEmpty(getPassword().getText().toString().trim()) && !TextUtils.isEmpty(getPasswordAgain().getText().toString().trim())){
                ((ForgetPwdActivity) getActivity()).getRightTxt().setEnabled(true);
                ((ForgetPwdActivity) getActivity()).getRightTxt().setTextColor(getResources().getColor(R.color.main_theme));
            }else{
                ((ForgetPwdActivity) getActivity()).getRightTxt().setEnabled(false);
                ((ForgetPwdActivity) getActivity()).getRightTxt().setTextColor(getResources().getColor(R.color.color_8f));
            }
        }
    }
}
