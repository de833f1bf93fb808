/*
 * Shows the user's coin balance above two swipeable pages, one per tab. initData builds the tab
 * strip from mTitles and a pager with two fragments in the same order, and links them both ways:
 * selecting a tab moves the pager, and swiping the pager moves the tab. initView reads the
 * logged-in user id from shared preferences. Every onResume asks the presenter for the wallet
 * again, and the result arrives in queryMyWalletSucess, which updates the balance text.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.adapter.OrderViewPagerAdapter;
import com.garvirio.mobile.android.app.bean.MyWalletBean;
import com.garvirio.mobile.android.app.bean.TabEntity;
import com.garvirio.mobile.android.app.contract.ExchangeCoinContract;
import com.garvirio.mobile.android.app.fragment.ExchangeCouponFragment;
import com.garvirio.mobile.android.app.fragment.ExchangeGoodsCouponFragment;
import com.garvirio.mobile.android.app.presenter.ExchangeCoinPresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.util.SPUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class ExchangeCoinActivity extends BaseActivity<ExchangeCoinContract.Presenter> implements ExchangeCoinContract.View{

    @BindView(R.id.coin_tv)
    TextView coinTv;
    @BindView(R.id.tl_order_tab)
    CommonTabLayout tlOrderTab;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;

    /**
     * The tab order must match the order in which fragments are added to fragmentList, because tab
     * position i selects page i.
     */
    private String mTitles[] = {"优惠券", "门店券"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    ExchangeCoinPresenter presenter;

    String coin;

    String userId;
    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_exchange_coin;
    }

    @Override
    protected void initData() throws NullPointerException {
        // Creates one TabEntity per title, so the tab count follows mTitles.length, here two.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]) );
        }

        tlOrderTab.setTabData(mTabEntities);
        List<Fragment> fragmentList  = new ArrayList<>();

        ExchangeCouponFragment exchangeCouponFragment= new ExchangeCouponFragment();
        ExchangeGoodsCouponFragment exchangeGoodsCouponFragment = new ExchangeGoodsCouponFragment();

        fragmentList.add(exchangeCouponFragment);
        fragmentList.add(exchangeGoodsCouponFragment);

        OrderViewPagerAdapter orderViewPagerAdapter = new OrderViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        vpOrder.setAdapter(orderViewPagerAdapter);
        vpOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab indicator on the page reached by swiping.
                tlOrderTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tlOrderTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // Moves the pager to the page with the same index as the tapped tab.
                vpOrder.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void setPresenter(ExchangeCoinContract.Presenter presenter) {
        // Creates the presenter only when the argument is null. A non-null argument leaves the
        // field as it was.
        if (presenter == null) {
            this.presenter = new ExchangeCoinPresenter(this, this);
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setNaviTilte("e行币兑换");

        setLeftBtn(view -> onBackPressed());

        // Reads userId from the loginResult preferences. If it was never saved, the empty string
        // is used and later sent to the wallet query.
        userId = SPUtils.getStringParam(this,"loginResult", "userId", "");

    }

    /**
     * Querying here, not just once, refreshes the balance each time the screen comes back to the
     * foreground. presenter must already be set by then.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.queryMyWallet(userId);
    }

    @Override
    protected void setListener() {

    }


    @Override
    public void queryMyWalletSucess(MyWalletBean bean) {
        // coin keeps the raw credit string, while the text view shows it with a coin suffix; for
        // example, a credit of 120 displays as 120 币.
        coin = bean.getCredit();
        coinTv.setText(bean.getCredit() + " 币");
    }
}
