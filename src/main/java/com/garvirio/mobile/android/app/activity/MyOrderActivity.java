/*
 * Shows orders in three tabs, each backed by one fragment page in a ViewPager. A page change
 * updates the tab strip, and a tab tap moves the pager, which keeps the two in step. The right-bar
 * action opens a dropdown with two choices. One shows a notice dialog and then opens invoice order
 * selection; the other opens invoice history. On back, an event is posted when the time-lease
 * fragment reports "refresh".
 */
package com.garvirio.mobile.android.app.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.adapter.OrderViewPagerAdapter;
import com.garvirio.mobile.android.app.bean.TabEntity;
import com.garvirio.mobile.android.app.contract.MyOrderContract;
import com.garvirio.mobile.android.app.event.QueryTimeShairingCarOrderByUserIdEvent;
import com.garvirio.mobile.android.app.fragment.ChargeOrderFragment;
import com.garvirio.mobile.android.app.fragment.ServiceOrderFragment;
import com.garvirio.mobile.android.app.fragment.TimeLeaseOrderFragment;
import com.garvirio.mobile.android.app.presenter.MyOrderPresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.view.DialogUtils;
import com.garvirio.mobile.android.view.TopRightMenu;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyOrderActivity extends BaseActivity<MyOrderContract.Presenter> implements MyOrderContract.View {
    /**
     * Assigned only by setPresenter, which builds a MyOrderPresenter when it is handed null.
     */
    MyOrderPresenter presenter;

    @Override
    public void setPresenter(MyOrderContract.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new MyOrderPresenter(this, this);
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_my_order;
    }

    /**
     * Titles must stay in the same order as the fragments added in initData, since tab and page
     * share one position index.
     */
    private String[] mTitles = {"共享汽车", "我要充电", "服务费"};
    @BindView(R.id.tl_order_tab)
    CommonTabLayout tlOrderTab;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    /**
     * Kept as a field because onBackPressed reads its getFrom value; it exists only after initData
     * has run.
     */
    TimeLeaseOrderFragment timeOrderFragment;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setNaviTilte(R.string.my_order);
        setLeftBtn(view -> onBackPressed());
        setRightTxt("开票", view -> {
            // A new menu is built on every tap and anchored under the right-bar text.
            TopRightMenu menu = new TopRightMenu(this);
            menu.dimBackground(false)
                    .needAnimationStyle(true)
                    .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                    .setOnApplyClickListener(v -> {
                        // Invoice selection opens only after the user confirms the dialog, and the
                        // menu is dismissed at that point.
                        DialogUtils.showCustomDialog(MyOrderActivity.this, "线上开票仅支持增值税普通发票，如需开具增值税专用发票请联系客服。", "我知道了", (dialog, which) -> {
                            startActivity(new Intent(MyOrderActivity.this, SelectInvoiceOrderActivity.class));
                            menu.dismiss();
                        }).show();
                    })
                    .setOnHistoryClickListener(v -> {
                        // History opens at once, with no dialog, and closes the menu.
                        startActivity(new Intent(MyOrderActivity.this, InvoiceHistoryActivity.class));
                        menu.dismiss();
                    })
                    .showAsDropDown(getRightTxt());
        });
    }

    @Override
    protected void initData() throws NullPointerException {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        // Tab data has to be set before the listeners below, which index tabs by pager position.
        tlOrderTab.setTabData(mTabEntities);

        List<Fragment> orderFragmentList = new ArrayList<>();
        timeOrderFragment = new TimeLeaseOrderFragment();
        ChargeOrderFragment chargeOrderFragment = new ChargeOrderFragment();
        ServiceOrderFragment serviceOrderFragment = new ServiceOrderFragment();
        orderFragmentList.add(timeOrderFragment);
        orderFragmentList.add(chargeOrderFragment);
        orderFragmentList.add(serviceOrderFragment);
        // Fragment list order decides page positions: 0 is time lease, 1 is charging, 2 is service
        // fee.
        OrderViewPagerAdapter adapter = new OrderViewPagerAdapter(getSupportFragmentManager(), orderFragmentList);
        vpOrder.setAdapter(adapter);
        //监听页码切换
        vpOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip matching the page when the user swipes instead of tapping a
                // tab.
                tlOrderTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tlOrderTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moves the pager to the tapped tab; the pager's listener then sets the same tab
                // again.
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
    public void onBackPressed() {
        // Calling equals on the literal gives false when getFrom returns null. The event is posted
        // before super so it goes out before the activity finishes.
        if ("refresh".equals(timeOrderFragment.getFrom())) {
            EventBus.getDefault().post(new QueryTimeShairingCarOrderByUserIdEvent());
        }
        super.onBackPressed();
    }
}
