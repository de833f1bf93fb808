/*
 * Shows the store's coupon varieties in a vertical RecyclerView, or an empty-state panel with a
 * tip when the list comes back empty. initView binds the views, registers with EventBus, asks the
 * presenter for the list with the fixed arguments ("2", "2", 0), and sets up the adapter and its
 * click handler. The presenter reports back through queryTicketVarietyListSucess, which fills the
 * adapter. An ExchangeGoodsCouponEvent repeats the same query and posts MyWalletRefreshEvent.
 * EventBus registration lasts from initView to onDestroy, while the bound views are released
 * earlier, in onDestroyView.
 */
package com.garvirio.mobile.android.app.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.activity.ExchangeGoodsCouponDetailActivity;
import com.garvirio.mobile.android.app.adapter.ExchangeGoodsCouponAdapter;
import com.garvirio.mobile.android.app.bean.QueryTicketVarietyListBean;
import com.garvirio.mobile.android.app.contract.ExchangeGoodsCouponContract;
import com.garvirio.mobile.android.app.event.ExchangeGoodsCouponEvent;
import com.garvirio.mobile.android.app.event.MyWalletRefreshEvent;
import com.garvirio.mobile.android.app.presenter.ExchangeGoodsCouponPresenter;
import com.garvirio.mobile.android.mvp.base.BaseFragment;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.view.RecycleViewDivider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 门店券
 */
public class ExchangeGoodsCouponFragment extends BaseFragment<ExchangeGoodsCouponContract.Presenter> implements ExchangeGoodsCouponContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.empty_tip_tv)
    TextView emptyTipTv;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    ExchangeGoodsCouponAdapter adapter;
    ExchangeGoodsCouponPresenter presenter;
    Unbinder unbinder;
    String userId;
    String allpay;

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_exchange_goods_coupon;
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    /**
     * The field is assigned only when the argument is null; in that case a new
     * ExchangeGoodsCouponPresenter is built around the host activity and this view.
     */
    @Override
    public void setPresenter(ExchangeGoodsCouponContract.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new ExchangeGoodsCouponPresenter(getActivity(), this);
        }
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // The guard matters because greenrobot EventBus throws if an already registered subscriber
        // registers again, which could happen when the view is rebuilt before onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        presenter.queryTicketVarietyList("2", "2", 0);
        userId = SPUtils.getStringParam(getActivity(), "loginResult", "userId", "");
        adapter = new ExchangeGoodsCouponAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL,
                16, getResources().getColor(R.color.color_433)));
        // Each tap copies five fields of the tapped bean into the Intent, under the extra keys
        // named here, and opens the detail screen.
        adapter.setOnClickListener(bean -> {
            Intent intent = new Intent(getActivity(), ExchangeGoodsCouponDetailActivity.class);
            intent.putExtra("couponsId",bean.getVarietyId());
            intent.putExtra("money",bean.getMoney());
            intent.putExtra("varietyName",bean.getVarietyName());
            intent.putExtra("depositCredit",bean.getDepositCredit());
            intent.putExtra("depositMoney",bean.getDepositMoney());
            startActivity(intent);
        });
    }

    @Override
    public void queryTicketVarietyListSucess(QueryTicketVarietyListBean queryTicketVarietyListBean) {
        // A null list and an empty list are handled the same way: only the empty panel is shown,
        // and the adapter is not touched, so any rows from an earlier result stay in it.
        if (null == queryTicketVarietyListBean.getDataList() ||
                queryTicketVarietyListBean.getDataList().size() == 0) {
            // The null checks cover a result that arrives after onDestroyView, when unbind has
            // already set the bound views to null.
            if (null != emptyTipTv) emptyTipTv.setText("暂无门店券");
            if (null != emptyView) emptyView.setVisibility(View.VISIBLE);
        } else {
            if (null != emptyView) emptyView.setVisibility(View.GONE);
            // The adapter is cleared first so that rows from an earlier query are dropped before
            // the new list is set.
            adapter.clear();
            adapter.setData(queryTicketVarietyListBean.getDataList());
        }

    }

    /**
     * Called by EventBus for each posted ExchangeGoodsCouponEvent. It reloads the list with the
     * same arguments as initView, then tells the wallet screen to refresh as well.
     */
    @Subscribe
    public void ExchangeGoodsCouponRefresh(ExchangeGoodsCouponEvent event) {
        presenter.queryTicketVarietyList("2", "2", 0);
        EventBus.getDefault().post(new MyWalletRefreshEvent());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, which is why the callback above checks them for
        // null.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView. It sits in onDestroy rather than onDestroyView,
        // so refresh events are still received while the view is torn down.
        EventBus.getDefault().unregister(this);
    }
}
