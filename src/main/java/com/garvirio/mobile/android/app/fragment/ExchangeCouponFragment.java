/*
 * Shows the coupon varieties that can be exchanged in a plain list and opens a detail screen for
 * the tapped one. initView binds views, registers with EventBus and asks the presenter for the
 * list; queryTicketVarietyListSucess replaces the adapter's contents with each response. An
 * ExchangeCouponEvent posts MyWalletRefreshEvent and reloads the list. Both the registration and
 * the view binding are undone in onDestroyView.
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
import com.garvirio.mobile.android.app.adapter.ExchangeCouponAdapter;
import com.garvirio.mobile.android.app.bean.QueryTicketVarietyListBean;
import com.garvirio.mobile.android.app.contract.ExchangeCouponContract;
import com.garvirio.mobile.android.app.event.ExchangeCouponEvent;
import com.garvirio.mobile.android.app.event.MyWalletRefreshEvent;
import com.garvirio.mobile.android.app.presenter.ExchangeCouponPresenter;
import com.garvirio.mobile.android.mvp.base.BaseFragment;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.view.RecycleViewDivider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * <p>描述：兑换优惠券</p>
 */
public class ExchangeCouponFragment extends BaseFragment<ExchangeCouponContract.Presenter> implements ExchangeCouponContract.View {
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;

	ExchangeCouponPresenter presenter;
	String userId;
	Unbinder unbinder;
	ExchangeCouponAdapter adapter;
	@BindView(R.id.iv_empty)
	ImageView ivEmpty;
	@BindView(R.id.empty_tip_tv)
	TextView emptyTipTv;
	@BindView(R.id.empty_view)
	RelativeLayout emptyView;

	@Override
	public void setPresenter(ExchangeCouponContract.Presenter presenter) {
		if (presenter == null) {
			this.presenter = new ExchangeCouponPresenter(getActivity(), this);
		}
	}

	@Override
	protected void initView(View view) {
		unbinder = ButterKnife.bind(this, view);
		// No isRegistered check is made here; unregistering in onDestroyView means each view
		// lifetime registers once.
		EventBus.getDefault().register(this);
		userId = SPUtils.getStringParam(getActivity(), "loginResult", "userId", "");
		// The list is not paged: every load sends the same arguments, and each response replaces
		// what is shown.
		presenter.queryTicketVarietyList("2", "1", 0);
		adapter = new ExchangeCouponAdapter(getActivity());
		LinearLayoutManager manager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(manager);
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.color_433)));
		// Passes the tapped variety's fields as extras, with type fixed to 1.
		adapter.setOnClickListener(bean -> {
							Intent intent = new Intent(getActivity(), ExchangeGoodsCouponDetailActivity.class);
							intent.putExtra("type","1");
							intent.putExtra("couponsId",bean.getVarietyId());
							intent.putExtra("money",bean.getMoney());
							intent.putExtra("varietyName",bean.getVarietyName());
							intent.putExtra("depositCredit",bean.getDepositCredit());
							intent.putExtra("depositMoney",bean.getDepositMoney());
							startActivity(intent);

						}
		);
	}

	@Subscribe
	public void ExchangeCouponRefresh(ExchangeCouponEvent event) {
		// MyWalletRefreshEvent is posted before the reload is requested, so subscribers hear of
		// the exchange without waiting for the new list.
		EventBus.getDefault().post(new MyWalletRefreshEvent());
		presenter.queryTicketVarietyList("2", "1", 0);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unregistering here, not in onDestroy, stops refresh events from reaching a fragment
		// whose views are unbound.
		EventBus.getDefault().unregister(this);
		unbinder.unbind();
	}

	@Override
	protected int attachLayoutId() {
		return R.layout.fragment_for_exchange_coupon;
	}

	@Override
	protected void initData() throws NullPointerException {

	}

	@Override
	public void queryTicketVarietyListSucess(QueryTicketVarietyListBean bean) {
		// An empty response clears the adapter, so no earlier items stay in it.
		if (bean.getDataList() == null || bean.getDataList().size() == 0) {
			adapter.clear();
			// The null checks cover a response that arrives after unbind has cleared these fields.
			if (emptyTipTv != null)emptyTipTv.setText("暂无优惠券");
			if (emptyView != null)emptyView.setVisibility(View.VISIBLE);
		} else {
			if (emptyView != null)emptyView.setVisibility(View.GONE);
			// Clearing first means the list shows only this response's items.
			adapter.clear();
			adapter.setData(bean.getDataList());
		}

	}
}
