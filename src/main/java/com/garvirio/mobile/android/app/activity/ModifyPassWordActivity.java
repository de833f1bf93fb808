/*
 * Changes the login password in two steps held as fragments in one container. The first step takes
 * phone and code and checks them through queryExistAuthCode. Only a flag of "1" moves on to the
 * second step. The right-hand title button's text, "下一步" or "完成", is the state that decides
 * whether a tap verifies the code or submits the new password. On success an MD5 of the new
 * password is stored and the screen closes, and back from step two returns to step one.
 */
package com.garvirio.mobile.android.app.activity;

import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.android.httplib.BToast;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.QueryExistAuthCodeBean;
import com.garvirio.mobile.android.app.bean.UpdatePasswordBean;
import com.garvirio.mobile.android.app.contract.ModifyPassWordContract;
import com.garvirio.mobile.android.app.fragment.ModifyPassWordFirstFragment;
import com.garvirio.mobile.android.app.fragment.ModifyPassWordSecondFragment;
import com.garvirio.mobile.android.app.presenter.ModifyPassWordPresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.util.MD5Util;
import com.garvirio.mobile.android.util.SPUtils;

/**
 * 修改密码
 */
public class ModifyPassWordActivity extends BaseActivity<ModifyPassWordContract.Presenter> implements ModifyPassWordContract.View {
    ModifyPassWordPresenter presenter;

    @Override
    public void setPresenter(ModifyPassWordContract.Presenter presenter) {
        if (null == presenter) {
            this.presenter = new ModifyPassWordPresenter(this, this);
        }
    }

    private String pwd;
    /**
     * The one manager used for every hide and show transaction in this class.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();
    private ModifyPassWordFirstFragment firstFragment;
    private ModifyPassWordSecondFragment secondFragment;

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_modify_pass_word;
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void initView() {
        setNaviTilte("修改密码");
        setLeftBtn(v -> onBackPressed());
        setRightTxt("下一步");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        firstFragment = new ModifyPassWordFirstFragment();
        secondFragment = new ModifyPassWordSecondFragment();
        // Both fragments are added up front and then switched by hide and show, so typed input in
        // each step is kept when moving between them.
        transaction.add(R.id.fl, firstFragment);
        transaction.add(R.id.fl, secondFragment);
        showFragment(firstFragment, transaction);

        setRightTxt(v -> {
            // Branches on the button's current label; labels change only in callbacks, so one tap
            // never runs both branches.
            if ("完成".equals(getRightTxt().getText().toString())) {
                //修改密码
                SharedPreferences loginResult = getSharedPreferences("loginResult", MODE_PRIVATE);
                String mobile = loginResult.getString("mobile", "");
                String newPwd = secondFragment.getPassword().getText().toString();
                // Kept so updatePasswordSucess can hash the password exactly as it was submitted.
                pwd = newPwd;
                String againPwd = secondFragment.getPasswordAgain().getText().toString();
                presenter.updatePassword(mobile, newPwd, againPwd);
            }
            if ("下一步".equals(getRightTxt().getText().toString())) {
                String phone = firstFragment.getPhone().getText().toString();
                String code = firstFragment.getCode().getText().toString();
                presenter.queryExistAuthCode(phone, code);
            }
        });
        // The button starts disabled; in this class it is re-enabled only when switching steps
        // with both fields of the shown step non-blank.
        getRightTxt().setEnabled(false);
        getRightTxt().setTextColor(getResources().getColor(R.color.color_8f));
    }


    @Override
    protected void setListener() {

    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard before any fragment switch or finish.
        hideInputKeyboard();
        Fragment fragment = getVisibleFragment();
        // If no fragment is visible, back does nothing.
        if (null != fragment) {
            if (fragment instanceof ModifyPassWordFirstFragment) {
                finish();
            } else if (fragment instanceof ModifyPassWordSecondFragment) {
                //返回第一步
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                showFragment(firstFragment, transaction);
                setNaviTilte("获取验证码");
                setRightTxt("下一步");

                if ("下一步".equals(getRightTxt().getText().toString())) {
                    // Going back keeps step one's typed input, so the button is enabled only if
                    // phone and code are both non-blank after trimming.
                    if (TextUtils.isEmpty(firstFragment.getPhone().getText().toString().trim()) || TextUtils.isEmpty(firstFragment.getCode().getText().toString().trim())) {
                        getRightTxt().setEnabled(false);
                        getRightTxt().setTextColor(getResources().getColor(R.color.color_8f));
                    } else {
                        getRightTxt().setEnabled(true);
                        getRightTxt().setTextColor(getResources().getColor(R.color.main_theme));
                    }
                }
            }
        }
    }

    /**
     * Returns the first visible fragment in the manager's list, or null if none is visible.
     */
    private Fragment getVisibleFragment() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.isVisible())
                return fragment;
        }
        return null;
    }

    private void showFragment(Fragment fragment, FragmentTransaction transaction) {
        // Hides both steps and then shows the chosen one, so only that step is visible after the
        // commit.
        transaction.hide(firstFragment).hide(secondFragment).show(fragment).commit();
    }

    @Override
    public void updatePasswordSucess(UpdatePasswordBean bean) {
        BToast.showToast(this, "密码修改成功");
        //保存新密码
        SPUtils.setStringParam(this, "ecarego", "pwd", MD5Util.md5(pwd));
        finish();
    }

    @Override
    public void queryExistAuthCodeSucess(QueryExistAuthCodeBean bean) {
        // Any flag other than "1", including null, counts as a wrong code and leaves step one
        // showing.
        if ("1".equals(bean.getFlag())) {
            //验证成功,显示第二页
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            showFragment(secondFragment, transaction);
            setRightTxt("完成");
            setNaviTilte("设置新密码");
            getRightTxt().setEnabled(false);
            getRightTxt().setTextColor(getResources().getColor(R.color.color_8f));
            // The button starts disabled on step two and is enabled at once only if both password
            // fields already hold non-blank text, as when the user returns to this step after
            // going back.
            if (TextUtils.isEmpty(secondFragment.getPassword().getText().toString().trim()) || TextUtils.isEmpty(secondFragment.getPasswordAgain().getText().toString().trim())) {
                getRightTxt().setEnabled(false);
                getRightTxt().setTextColor(getResources().getColor(R.color.color_8f));
            } else {
                getRightTxt().setEnabled(true);
                getRightTxt().setTextColor(getResources().getColor(R.color.main_theme));
            }
        } else {
            BToast.showToast(this, "验证码错误");
        }
    }


}
