/*
 * Lists the user's charge orders in a paged pull-to-refresh list and opens a different screen for
 * each order status when an entry is tapped. initView binds views, registers with EventBus and
 * requests the first page; queryChargeOrderListSucess stores paging state and fills the adapter. A
 * MyChargeOrderListEvent reloads the first page. EventBus stays registered until onDestroy while
 * views are unbound in onDestroyView, so the response handler checks the bound views for null.
 */
package com.garvirio.mobile.android.app.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.httplib.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.activity.ChargeOrderDetailActivity;
import com.garvirio.mobile.android.app.activity.ChargeOrderPayActivity;
import com.garvirio.mobile.android.app.activity.PrepareChargeActivity;
import com.garvirio.mobile.android.app.adapter.ChargeOrderAdapter;
import com.garvirio.mobile.android.app.bean.ChargeOrderListBean;
import com.garvirio.mobile.android.app.contract.ChargeOrderContract;
import com.garvirio.mobile.android.app.event.MyChargeOrderListEvent;
import com.garvirio.mobile.android.app.presenter.ChargeOrderPresenter;
import com.garvirio.mobile.android.mvp.base.BaseFragment;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.view.RecycleViewDivider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * <p>描述：充电订单tab</p>
 */
public class ChargeOrderFragment extends BaseFragment<ChargeOrderContract.Presenter> implements ChargeOrderContract.View {
	@BindView(R.id.pull_load_more)
	PullLoadMoreRecyclerView pullLoadMore;
	ChargeOrderPresenter presenter;
	String userId;
	Unbinder unbinder;
	ChargeOrderAdapter adapter;
	@BindView(R.id.empty_view)
	RelativeLayout emptyView;
	@Override
	public void setPresenter(ChargeOrderContract.Presenter presenter) {
		if (presenter == null) {
			this.presenter = new ChargeOrderPresenter(getActivity(), this);
		}
	}

	int page = 1;
	private final int PAY = 101;

	int pages = 1;

	@Override
	protected void initView(View view) {
		unbinder = ButterKnife.bind(this, view);
		// The check keeps a repeat initView (the view recreated before onDestroy) from registering
		// twice, which EventBus rejects with an exception.
		if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
		userId = SPUtils.getStringParam(getActivity(), "loginResult", "userId", "");
		// Page 0 is requested here, on refresh and on the refresh event; only a response reporting
		// pageNo 1 clears the list.
		presenter.queryChargeOrderList(userId, 0);
		adapter = new ChargeOrderAdapter(getActivity());
		LinearLayoutManager manager = new LinearLayoutManager(getActivity());
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		pullLoadMore.getRecyclerView().setLayoutManager(manager);
		pullLoadMore.addItemDecoration(new RecycleViewDivider(
				mContext, LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.color_433)));
		pullLoadMore.getRecyclerView().setAdapter(adapter);
		pullLoadMore.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
			@Override
			public void onRefresh() {
				presenter.queryChargeOrderList(userId, 0);
			}
			@Override
			public void onLoadMore() {
				// Example: a response with pageNo 1 and pages 1 sets page to 2, so the next pull
				// only stops the spinner.
				if (page <= pages) {
					presenter.queryChargeOrderList(userId, page);
				} else {
					pullLoadMore.setPullLoadMoreCompleted();
				}
			}
		});
		adapter.setOnClickListener(bean -> {
			// The constant is on the left of each comparison, so a null status falls through to
			// the detail screen.
			if ("1".equals(bean.getStatus())) {
				//1：预充值
				Intent intent = new Intent(getActivity(), PrepareChargeActivity.class);
				intent.putExtra("orderNo",bean.getOrderNo());
				startActivity(intent);
			}else if ("2".equals(bean.getStatus())){
				//2：待支付
				Intent intent = new Intent(getActivity(), ChargeOrderPayActivity.class);
				intent.putExtra("orderNo",bean.getOrderNo());
				startActivity(intent);
			}
			else {
				Intent intent = new Intent(getActivity(), ChargeOrderDetailActivity.class);
				intent.putExtra("orderNo",bean.getOrderNo());
				startActivity(intent);
			}
		}
		);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	@Subscribe
	public void MyChargeOrderListRefresh(MyChargeOrderListEvent event){
		// userId is read again before reloading, so a changed login is picked up.
		userId = SPUtils.getStringParam(getActivity(), "loginResult", "userId", "");
		presenter.queryChargeOrderList(userId, 0);
	}
	@Override
	public void queryChargeOrderListSucess(ChargeOrderListBean bean) {
		page = bean.getPageNo() + 1;
		pages = bean.getPages();
		// A first page replaces the list; later pages are added to it.
		if (bean.getPageNo()==1)adapter.clear();
		if (bean.getDataList() == null || bean.getDataList().size() == 0) {
			// The null checks cover responses or refresh events that arrive after onDestroyView
			// has unbound these views.
			if (emptyView != null)emptyView.setVisibility(View.VISIBLE);
		} else {
			if (emptyView != null)emptyView.setVisibility(View.GONE);
			adapter.setData(bean.getDataList());
		}
		if (pullLoadMore != null)pullLoadMore.setPullLoadMoreCompleted();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	@Override
	protected int attachLayoutId() {
		return R.layout.fragment_charge_order;
	}

	@Override
	protected void initData() throws NullPointerException {

	}
}
