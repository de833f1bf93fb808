/*
 * Second step of changing a password: a new-password field and a repeat field share one
 * TextWatcher. On each edit, when the host ModifyPassWordActivity's right-hand action reads "完成",
 * the action is enabled in the theme color only if both fields are non-blank, and otherwise
 * disabled in color_8f. This code checks only that both fields are filled; it does not compare
 * them.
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
import com.garvirio.mobile.android.app.activity.ModifyPassWordActivity;
import com.garvirio.mobile.android.app.contract.ModifyPassWordSecondContract;
import com.garvirio.mobile.android.app.presenter.ModifyPassWordSecondPresenter;
import com.garvirio.mobile.android.mvp.base.BaseFragment;

/**
 * 修改密码第二步
 */
public class ModifyPassWordSecondFragment extends BaseFragment<ModifyPassWordSecondContract.Presenter> implements ModifyPassWordSecondContract.View, TextWatcher {
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_again_password)
    EditText etAgainPassword;
    ModifyPassWordSecondPresenter presenter;

    Unbinder unbinder;

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_for_modify_password_second;
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    public void setPresenter(ModifyPassWordSecondContract.Presenter presenter) {
        // A presenter is created only when the argument is null, built from the host activity and
        // this view.
        if (presenter == null) {
            this.presenter = new ModifyPassWordSecondPresenter(getActivity(), this);
        }
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // Both fields use the same watcher, so an edit in either one rechecks both.
        etPassword.addTextChangedListener(this);
        etAgainPassword.addTextChangedListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Read by afterTextChanged for the first password.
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

    @Override
    public void afterTextChanged(Editable s) {
        // The cast requires the host to be ModifyPassWordActivity. While the action shows other
        // text, this watcher does nothing.
        if("完成".equals(((ModifyPassWordActivity)getActivity()).getRightTxt().getText().toString())) {
            // The values are trimmed, so spaces alone leave the action disabled.
            if (TextUtils.isEmpty(getPassword().getText().toString().trim()) ||
                    TextUtils.isEmpty(getPasswordAgain().getText().toString().trim())) {
                ((ModifyPassWordActivity) getActivity()).getRightTxt().setEnabled(false);
                ((ModifyPassWordActivity) getActivity()).getRightTxt().setTextColor(getResources().getColor(R.color.color_8f));
            } else {
                ((ModifyPassWordActivity) getActivity()).getRightTxt().setEnabled(true);
                ((ModifyPassWordActivity) getActivity()).getRightTxt().setTextColor(getResources().getColor(R.color.main_theme));
            }
        }
    }
}
