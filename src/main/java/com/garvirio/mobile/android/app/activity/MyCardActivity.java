/*
 * Builds a two-tab coupon screen in which a tab strip and a ViewPager stay in step. initView binds
 * the views and sets the title bar. initData then creates one tab entity per title and one
 * fragment per page in the same order, so tab index i always shows page i. A page listener moves
 * the tab when the user swipes, and a tab listener moves the pager when the user taps a tab.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.adapter.OrderViewPagerAdapter;
import com.garvirio.mobile.android.app.bean.TabEntity;
import com.garvirio.mobile.android.app.contract.MyCardContract;
import com.garvirio.mobile.android.app.fragment.MyCouponFragment;
import com.garvirio.mobile.android.app.fragment.MyGoodsCouponFragment;
import com.garvirio.mobile.android.app.presenter.MyCardPresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MyCardActivity extends BaseActivity<MyCardContract.Presenter> implements MyCardContract.View {
    MyCardPresenter presenter;
    @BindView(R.id.tl_order_tab)
    CommonTabLayout tlOrderTab;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    /**
     * Tab titles, in the same order as the fragments added in initData. The first title labels the
     * MyCouponFragment page and the second labels the MyGoodsCouponFragment page.
     */
    private String[] mTitles = {"优惠券", "门店券"};
    /**
     * Filled in initData and never cleared, so a second initData call on the same instance would
     * append two more tabs.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    public void setPresenter(MyCardContract.Presenter presenter) {
        if (presenter == null) {
            new MyCardPresenter(this, this);
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_my_card;
    }

    @Override
    protected void initView() {
        // The bound fields stay null until this runs, and initData reads them, so this binding has
        // to happen before initData.
        ButterKnife.bind(this);
        setNaviTilte("我的卡券");
        setLeftBtn(v -> onBackPressed());
    }

    @Override
    protected void initData() throws NullPointerException {
        for (int i = 0;i<mTitles.length;i++){
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        tlOrderTab.setTabData(mTabEntities);
        List<Fragment> fragments = new ArrayList<>();
        MyCouponFragment myCouponFragment = new MyCouponFragment();
        MyGoodsCouponFragment orderFragment1 = new MyGoodsCouponFragment();
        fragments.add(myCouponFragment);
        fragments.add(orderFragment1);
        OrderViewPagerAdapter orderViewPagerAdapter = new OrderViewPagerAdapter(
                getSupportFragmentManager(), fragments);
        vpOrder.setAdapter(orderViewPagerAdapter);
        vpOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the tab to match a swipe. When a tab tap moves the pager, this fires too
                // and selects the tab that is already current, which changes nothing.
                tlOrderTab.setCurrentTab(position);
            }
        });
        tlOrderTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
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

}
