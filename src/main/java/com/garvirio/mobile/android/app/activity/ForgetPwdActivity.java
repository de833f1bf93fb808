/*
 * Runs a two-step password reset in one activity: verify phone and code, then set a new password.
 * Both fragments are added to R.id.fl once and only hidden or shown afterwards. The right-hand
 * text acts as the step state: "下一步" advances to the password fragment, and "完成" sends phone, code
 * and both passwords to the presenter. Back from the password step returns to the code step, and
 * from the code step it closes the activity, as a successful reset does.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.PwdBean;
import com.garvirio.mobile.android.app.contract.ForgetPwdContract;
import com.garvirio.mobile.android.app.fragment.GetCodeFragment;
import com.garvirio.mobile.android.app.fragment.PassWordFragment;
import com.garvirio.mobile.android.app.presenter.ForgetPwdPresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;

import java.util.List;

/**
 * 验证手机号
 */

public class ForgetPwdActivity extends BaseActivity<ForgetPwdContract.Presenter> implements ForgetPwdContract.View {
    /**
     * Taken at field initialisation and used for every transaction in this class.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();
    private GetCodeFragment getCodeFragment;
    private PassWordFragment passWordFragment;
    /**
     * Password captured at submit time.
     */
    private String pwd;
    ForgetPwdPresenter presenter;

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void initView() {
        setNaviTilte("验证手机号");
        setLeftBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setRightTxt("下一步");
        // One transaction adds both fragments, then showFragment commits it with only
        // getCodeFragment visible. Later switches only hide and show, never re-add.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        getCodeFragment = new GetCodeFragment();
        passWordFragment = new PassWordFragment();
        transaction.add(R.id.fl, getCodeFragment);
        transaction.add(R.id.fl, passWordFragment);
        showFragment(getCodeFragment, transaction);
        // The "完成" check runs before the "下一步" check. The "下一步" branch relabels to "完成", and
        // reversing the order would advance and submit on a single tap.
        setRightTxt(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("完成".equals(getRightTxt().getText().toString())) {
                    String phone = getCodeFragment.getPhone().getText().toString();
                    String code = getCodeFragment.getCode().getText().toString();
                    pwd = passWordFragment.getPassword().getText().toString();
                    String pwd2 = passWordFragment.getPasswordAgain().getText().toString();
                    presenter.updateForgetPwd(phone, pwd, pwd2, code);
                }
                if ("下一步".equals(getRightTxt().getText().toString())) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    showFragment(passWordFragment, transaction);
                    setRightTxt("完成");
                    setNaviTilte("设置新密码");
                    // The password step starts disabled and is enabled only if both fields already
                    // hold non-blank text, e.g. after going back and forward again.
                    getRightTxt().setEnabled(false);
                    getRightTxt().setTextColor(ContextCompat.getColor(ForgetPwdActivity.this, R.color.color_8f));
                    String pwd = passWordFragment.getPassword().getText().toString().trim();
                    String pwd2 = passWordFragment.getPasswordAgain().getText().toString().trim();
                    if (!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(pwd2)) {
                        getRightTxt().setEnabled(true);
                        getRightTxt().setTextColor(ContextCompat.getColor(ForgetPwdActivity.this, R.color.main_theme));
                    } else {
                        getRightTxt().setEnabled(false);
                        getRightTxt().setTextColor(ContextCompat.getColor(ForgetPwdActivity.this, R.color.color_8f));
                    }
                }
            }
        });
        // The code step opens with the action disabled. In this class only onBackPressed
        // re-enables it, when phone and code are filled.
        getRightTxt().setEnabled(false);
        getRightTxt().setTextColor(ContextCompat.getColor(this, R.color.color_8f));
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void setPresenter(ForgetPwdContract.Presenter presenter) {
        // The field is assigned only when the argument is null.
        if (presenter == null) {
            this.presenter = new ForgetPwdPresenter(this, this);
        }
    }

    @Override
    public void updateForgetPwdSucess(PwdBean response) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back behaves per step, using whichever fragment is currently visible.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getVisibleFragment();
        if (fragment != null) {
            if (fragment instanceof GetCodeFragment) {
                finish();
            } else if (fragment instanceof PassWordFragment) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                showFragment(getCodeFragment, transaction);
                setNaviTilte("验证手机号");
                setRightTxt("下一步");
                if ("下一步".equals(getRightTxt().getText().toString())) {
                    // Enables the action only when both trimmed phone and code are non-empty,
                    // mirroring the password-step check.
                    String numStart1 = getCodeFragment.getPhone().getText().toString().trim();
                    String pwd = getCodeFragment.getCode().getText().toString().trim();
                    if (!TextUtils.isEmpty(numStart1) && !TextUtils.isEmpty(pwd)) {
                        getRightTxt().setEnabled(true);
                        getRightTxt().setTextColor(ContextCompat.getColor(ForgetPwdActivity.this, R.color.main_theme));
                    } else {
                        getRightTxt().setEnabled(false);
                        getRightTxt().setTextColor(ContextCompat.getColor(ForgetPwdActivity.this, R.color.color_8f));
                    }
                }
            }
        }
    }

    /**
     * Returns the first visible fragment in the support manager's list, or null when none is
     * visible.
     */
    private Fragment getVisibleFragment() {
        // 遍历
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }

        return null;
    }

    private void showFragment(Fragment fragment, FragmentTransaction transaction) {
        // Hides both fragments and then shows the target, so exactly one of the two is visible
        // once the commit runs.
        transaction.hide(getCodeFragment).hide(passWordFragment).show(fragment).commit();
    }

}
