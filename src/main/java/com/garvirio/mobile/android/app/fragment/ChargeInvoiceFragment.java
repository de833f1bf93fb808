/*
 * Shows the user's charge orders in a paged pull-to-refresh list where entries can be checked for
 * invoicing. It keeps a running total of the checked costs and sends the checked order numbers to
 * ApplyInvoiceActivity. initView binds views and requests the first page; the presenter then calls
 * queryChargeOrderListSucess, which updates paging state and resets the selection when a first
 * page arrives. Item clicks and the select-all box both edit the shared money field and each
 * bean's checked flag, and submit reads both. A successful result from the invoice screen reloads
 * the list.
 */
package com.garvirio.mobile.android.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.httplib.BToast;
import com.android.httplib.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.activity.ApplyInvoiceActivity;
import com.garvirio.mobile.android.app.adapter.ChargeInvoiceAdapter;
import com.garvirio.mobile.android.app.bean.ChargeOrderListBean;
import com.garvirio.mobile.android.app.contract.ChargeInvoiceContract;
import com.garvirio.mobile.android.app.presenter.ChargeInvoicePresenter;
import com.garvirio.mobile.android.mvp.base.BaseFragment;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.view.DialogUtils;
import com.garvirio.mobile.android.view.RecycleViewDivider;

import java.text.DecimalFormat;

/**
 * <p>描述：充电开票tab</p>
 */
public class ChargeInvoiceFragment extends BaseFragment<ChargeInvoiceContract.Presenter> implements ChargeInvoiceContract.View {
	@BindView(R.id.pull_load_more)
	PullLoadMoreRecyclerView pullLoadMore;
	/**
	 * Assigned only through setPresenter when it is called with null; initView uses it at once, so
	 * it must be set by then or a NullPointerException follows.
	 */
	ChargeInvoicePresenter presenter;
	/**
	 * Read once in initView from the loginResult preferences, with an empty-string default; every
	 * query and reload reuses it.
	 */
	String userId;
	ChargeInvoiceAdapter adapter;
	Unbinder unbinder;
	@BindView(R.id.all_check)
	CheckBox allCheck;
	@BindView(R.id.all_money_tv)
	TextView allMoneyTv;
	@BindView(R.id.submit_tv)
	TextView submitTv;
	@BindView(R.id.empty_view)
	RelativeLayout emptyView;
	@Override
	public void setPresenter(ChargeInvoiceContract.Presenter presenter) {
		if (presenter == null) {
			this.presenter = new ChargeInvoicePresenter(getActivity(), this);
		}
	}
	/**
	 * Next page number to request, taken from the last response as its pageNo plus one.
	 */
	int page = 1;

	/**
	 * Total page count from the last response; onLoadMore stops requesting once page exceeds it.
	 */
	int pages = 1;

	@Override
	protected void initView(View view) {
		unbinder = ButterKnife.bind(this, view);
		userId = SPUtils.getStringParam(getActivity(), "loginResult", "userId", "");
		// Page 0 is requested here and on refresh; the response's own pageNo decides whether the
		// list is cleared.
		presenter.queryChargeOrderList(userId, 0);
		adapter = new ChargeInvoiceAdapter(getActivity());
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
				// Example: after a response with pageNo 2 and pages 3, page is 3 and gets
				// requested; after pageNo 3, page is 4, so the spinner is just stopped.
				if (page <= pages) {
					presenter.queryChargeOrderList(userId, page);
				} else {
					pullLoadMore.setPullLoadMoreCompleted();
				}
			}
		});
		// Toggles the entry and every loaded entry sharing its order number, adjusting the
		// running total by each toggled cost. Cost is parsed with
		// Double.valueOf, so a non-numeric cost throws. If entries share an order number, the cost
		// is applied once per match.
		adapter.setOnClickListener(bean -> {
			String orderNo = bean.getOrderNo();
			if (bean.isChecked()) {
				for (ChargeOrderListBean.DataListBean dataListBean : adapter.getData()) {
					if (orderNo.equals(dataListBean.getOrderNo()) && dataListBean.isChecked()) {
						dataListBean.setChecked(false);
						money = money - Double.valueOf(dataListBean.getCost());
						allMoneyTv.setText("总计："+df.format(money));
					}
				}
				adapter.notifyDataSetChanged();
			} else {
				for (ChargeOrderListBean.DataListBean dataListBean : adapter.getData()) {
					if (orderNo.equals(dataListBean.getOrderNo()) && !dataListBean.isChecked()) {
						dataListBean.setChecked(true);
						money = money + Double.valueOf(dataListBean.getCost());
						allMoneyTv.setText("总计："+df.format(money));
					}
				}
				adapter.notifyDataSetChanged();
			}
		}
		);
	}

	@Override
	public void queryChargeOrderListSucess(ChargeOrderListBean bean) {
		// Paging state is updated from every response, including empty ones.
		page = bean.getPageNo() + 1;
		pages = bean.getPages();
		// Kept only to be forwarded to ApplyInvoiceActivity on submit; it reflects the most recent
		// response.
		invoiceCost=bean.getInvoiceCost();
		// A first page replaces the list, so the total and select-all box are reset to match an
		// unselected list; later pages add to it and keep the current selection.
		if (bean.getPageNo()==1){
			adapter.clear();
			money=0.0;
			allMoneyTv.setText("总计："+df.format(money));
			allCheck.setChecked(false);
		}
		// A null list and an empty list are handled the same way.
		if (bean.getDataList() == null || bean.getDataList().size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
			adapter.notifyDataSetChanged();
		} else {
			emptyView.setVisibility(View.GONE);
			adapter.setData(bean.getDataList());
		}
		pullLoadMore.setPullLoadMoreCompleted();
	}

	/**
	 * Running total of the checked entries' costs, changed by the item listener and the select-all
	 * handler and zeroed when a first page loads.
	 */
	double money = 0.0;
	/**
	 * Formats totals with exactly two decimals, e.g. 15.5 becomes 15.50; the same text is sent as
	 * the money extra.
	 */
	DecimalFormat df=new DecimalFormat("0.00");
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound view fields and click listeners; a second call throws.
		unbinder.unbind();
	}


	/**
	 * Invoice cost from the latest response; null until one arrives.
	 */
	private String invoiceCost;
	@OnClick({R.id.all_check, R.id.submit_tv})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.all_check:
				// The box's state has already flipped when this runs. Checking recomputes the
				// total from zero over every loaded entry, e.g. costs 12.5 and 3 give 15.50; a
				// null or non-numeric cost throws.
				if (allCheck.isChecked()) {
					money = 0;
					for (ChargeOrderListBean.DataListBean bean : adapter.getData()) {
						bean.setChecked(true);
						money=money+Double.valueOf(bean.getCost());
					}
					adapter.notifyDataSetChanged();
					allMoneyTv.setText("总计："+df.format(money));
				} else {
					// Unchecking clears every entry and the total without parsing any costs.
					money = 0;
					for (ChargeOrderListBean.DataListBean bean : adapter.getData()) {
						bean.setChecked(false);
					}
					adapter.notifyDataSetChanged();
					allMoneyTv.setText("总计："+df.format(money));
				}
				break;
			case R.id.submit_tv:
				// The formatted total is compared, so any total that rounds to 0.00 counts as
				// nothing selected.
				if ("0.00".equals(df.format(money))){
					BToast.showToast(getActivity(),"尚未选择需要开具发票的订单");
					return;
				}
				Intent intent = new Intent(getActivity(), ApplyInvoiceActivity.class);
				intent.putExtra("money",df.format(money));
				intent.putExtra("invoiceCost",invoiceCost);
				// Joins checked order numbers with commas; the trailing comma is cut off below, so
				// A and B give A,B.
				StringBuffer result=new StringBuffer();
				for (ChargeOrderListBean.DataListBean bean : adapter.getData()) {
					if (bean.isChecked()) {
						result.append(bean.getOrderNo()+",");
					}
				}
				String str = result.toString();
				// orderNos and tag are attached only when at least one entry is checked.
				if (str.length()!=0&&str!=null){
					intent.putExtra("orderNos",str.substring(0,str.length()-1));
					intent.putExtra("tag","charge");
				}
				// Request code 100 is matched in onActivityResult.
				startActivityForResult(intent, 100);
				break;
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 100://邮寄发票成功
				if (resultCode== Activity.RESULT_OK){
					// Requests a fresh first page, whose response resets the list, total and
					// select-all box; the dialog is shown without waiting for it.
					presenter.queryChargeOrderList(userId, 0);
					DialogUtils.showCustomDialog(getActivity(),"提交成功",
							"我们将会在3个工作日内将电子发票送到您的邮箱，请注意查收！").show();

				}
				break;
		}
	}

	@Override
	protected int attachLayoutId() {
		return R.layout.fragment_for_charge_invoice;
	}

	@Override
	protected void initData() throws NullPointerException {

	}
}
