/*
 * Shows a service center with three tabs, a CommonTabLayout kept in step with a ViewPager of three
 * fragments. initData builds the tab entries from mTitles and the fragments in the same order, so
 * tab index i matches page index i. Two listeners mirror a page change onto the tab strip and a
 * tab tap onto the pager. Both views start on index 1.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.adapter.ServiceCenterViewPagerAdapter;
import com.garvirio.mobile.android.app.bean.TabEntity;
import com.garvirio.mobile.android.app.contract.ServiceCenterContract;
import com.garvirio.mobile.android.app.fragment.PeccancyFragment;
import com.garvirio.mobile.android.app.fragment.WebViewFragment;
import com.garvirio.mobile.android.app.presenter.ServiceCenterPresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务中心
 */

public class ServiceCenterActivity extends BaseActivity<ServiceCenterContract.Presenter> implements ServiceCenterContract.View {
    @BindView(R.id.tl_order_tab)
    CommonTabLayout tlOrderTab;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    /**
     * Titles must stay in the same order as the fragments added in initData, or tabs and pages
     * would not match.
     */
    private String[] mTitles = {"用车指南", "联系我们", "违章记录"};
    /**
     * initData fills this list with one TabEntity per title before handing it to the tab layout.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Created in setPresenter only when the argument passed there is null.
     */
    ServiceCenterPresenter presenter;

    @Override
    public void setPresenter(ServiceCenterContract.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new ServiceCenterPresenter(this,this);
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setNaviTilte(R.string.service_center);
        setLeftBtn((view) -> {
            onBackPressed();
        });


    }

    @Override
    protected void initData() throws NullPointerException {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        tlOrderTab.setTabData(mTabEntities);
        List<Fragment> fragments = new ArrayList<>();
        // The first page loads the car guide path, and the second is given an empty path.
        WebViewFragment fragmentT = WebViewFragment.newInstance("用车指南", "/html/carGuide/index.html");
        WebViewFragment fragmentK = WebViewFragment.newInstance("联系我们", "");
        PeccancyFragment fragmentD = new PeccancyFragment();
        fragments.add(fragmentT);
        fragments.add(fragmentK);
        fragments.add(fragmentD);
        // The adapter shows the fragments in the order they were added, matching mTitles.
        ServiceCenterViewPagerAdapter orderViewPagerAdapter = new ServiceCenterViewPagerAdapter(getSupportFragmentManager(), fragments);
        vpOrder.setAdapter(orderViewPagerAdapter);

        // Both views are set by hand because the listeners are attached only afterwards. Setting
        // just one would leave the other on index 0.
        tlOrderTab.setCurrentTab(1);
        vpOrder.setCurrentItem(1);
        vpOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe to a page highlights the matching tab.
                tlOrderTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tlOrderTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // Tapping a tab moves the pager to the same index; reselecting a tab does nothing.
                vpOrder.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });



    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_service_center;
    }
}
