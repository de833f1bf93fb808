/*
 * Shows a three-page full-screen welcome guide and keeps a row of three radio buttons in step with
 * the page being viewed. initView stores the installed package version in private preferences,
 * binds the views and fills a ViewPager with three WelcomFragment instances. Each fragment's "id"
 * argument is its index. setListener then links page changes to the radio group. It uses viewPager
 * and guide_tabBar, which are assigned in initView, so initView must run before setListener.
 */
package com.garvirio.mobile.android.app.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.adapter.WelcomAdapter;
import com.garvirio.mobile.android.app.contract.WelcomeContract;
import com.garvirio.mobile.android.app.fragment.WelcomFragment;
import com.garvirio.mobile.android.app.presenter.WelcomePresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.util.PackageUtil;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity<WelcomeContract.Presenter> implements WelcomeContract.View {
    RadioGroup guide_tabBar;
    ViewPager viewPager;
    RadioButton rb_one;
    RadioButton rb_two;
    RadioButton rb_three;
    WelcomePresenter presenter;


    @Override
    public void setPresenter(WelcomeContract.Presenter presenter) {
        // Only a null argument leads to a new WelcomePresenter being stored in this field; a
        // non-null presenter passed in is not kept here.
        if (presenter == null) this.presenter = new WelcomePresenter(this);
    }

    @Override
    protected void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //更新已经启动标识
        SharedPreferences.Editor startEditor = getSharedPreferences("version",
                Context.MODE_PRIVATE).edit();
        startEditor.putString("version", PackageUtil.getPackageVersiion(WelcomeActivity.this));
        // commit() writes synchronously, so the version is stored before the guide pages are
        // built. The preferences file and the key are both named "version".
        startEditor.commit();
        guide_tabBar = (RadioGroup) findViewById(R.id.guide_tabBar);
        rb_one = (RadioButton) findViewById(R.id.rb_one);
        rb_two = (RadioButton) findViewById(R.id.rb_two);
        rb_three = (RadioButton) findViewById(R.id.rb_three);
        // The first indicator starts checked to match page 0, which the ViewPager shows first.
        guide_tabBar.check(R.id.rb_one);
        guide_tabBar.setClickable(false);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        List<Fragment> mFragmentIds = new ArrayList<>();
        // Each fragment gets its index 0, 1 or 2 under "id". These are the same numbers the page
        // listener maps to rb_one, rb_two and rb_three.
        for (int i = 0; i < 3; i++) {
            WelcomFragment fragment = new WelcomFragment();
            Bundle data = new Bundle();
            data.putInt("id", i);
            fragment.setArguments(data);
            mFragmentIds.add(fragment);
        }
        viewPager.setAdapter(new WelcomAdapter(getSupportFragmentManager(), mFragmentIds));
    }

    @Override
    protected void setListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // rb_one is the fallback, so any position outside 0 to 2 checks the first
                // indicator. With exactly three fragments, only 0, 1 and 2 occur.
                int id = R.id.rb_one;
                switch (position) {
                    case 0:
                        id = R.id.rb_one;
                        break;
                    case 1:
                        id = R.id.rb_two;
                        break;
                    case 2:
                        id = R.id.rb_three;
                        break;
                }
                guide_tabBar.check(id);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // Re-checks the button whose id the group reports. Ids other than the three buttons fall
        // through the switch and change nothing.
        guide_tabBar.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_one:
                    rb_one.setChecked(true);
                    break;
                case R.id.rb_two:
                    rb_two.setChecked(true);
                    break;
                case R.id.rb_three:
                    rb_three.setChecked(true);
                    break;
            }
        });
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initData() throws NullPointerException {

    }
}
