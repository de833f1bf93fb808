/*
 * Lists the user's time-lease orders with checkboxes so that several can be selected and submitted
 * for an invoice. The running total of the selected costs is kept in money and shown in
 * allMoneyTv. initView queries page 0, and each response updates page and pages; a page-1 response
 * also clears the list, the total and the select-all box. Row clicks toggle every row that shares
 * an order number, and the select-all box recomputes the total from scratch. Submit passes the
 * formatted total, the invoice fee from the last response and the comma-joined order numbers to
 * the invoice screen. A RESULT_OK return reloads the list and shows a confirmation dialog.
 */
package com.garvirio.mobile.android.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.garvirio.mobile.android.app.adapter.TimeLeaseInvoiceAdapter;
import com.garvirio.mobile.android.app.bean.TimeLeaseOrderListBean;
import com.garvirio.mobile.android.app.contract.TimeLeaseInvoiceContract;
import com.garvirio.mobile.android.app.presenter.TimeLeaseInvoicePresenter;
import com.garvirio.mobile.android.mvp.base.BaseFragment;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.view.DialogUtils;
import com.garvirio.mobile.android.view.RecycleViewDivider;

import java.text.DecimalFormat;

/*
 *  分时租赁订单
 * */
public class TimeLeaseInvoiceFragment extends BaseFragment<TimeLeaseInvoiceContract.Presenter> implements TimeLeaseInvoiceContract.View {


    @BindView(R.id.pull_load_more)
    PullLoadMoreRecyclerView pullLoadMore;
    @BindView(R.id.all_check)
    CheckBox allCheck;
    @BindView(R.id.all_money_tv)
    TextView allMoneyTv;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    Unbinder unbinder;
    TimeLeaseInvoicePresenter presenter;
    TimeLeaseInvoiceAdapter adapter;
    String userId;
    int page = 1;
    int pages = 1;
    /**
     * Two-decimal format used both for display and for the zero check on submit, e.g. 12.5 shows
     * as 12.50.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Sum of the costs of the checked rows; page-1 responses and the select-all box reset it to 0.
     */
    double money = 0;
    /**
     * Invoice fee from the most recent response, passed unchanged to the invoice screen.
     */
    private String invoiceCost;

    @Override
    public void setPresenter(TimeLeaseInvoiceContract.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new TimeLeaseInvoicePresenter(getActivity(), this);

        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_for_time_lease_invoice;
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        userId = SPUtils.getStringParam(getActivity(), "loginResult", "userId", "");
        // The first load uses page 0, and refresh repeats it.
        presenter.queryMyOrderList(userId, 0);
        adapter = new TimeLeaseInvoiceAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        pullLoadMore.getRecyclerView().setLayoutManager(manager);
        pullLoadMore.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.color_433)));
        pullLoadMore.getRecyclerView().setAdapter(adapter);
        pullLoadMore.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                presenter.queryMyOrderList(userId, 0);
            }

            @Override
            public void onLoadMore() {
                // Requests the next page only while page does not exceed pages; otherwise it just
                // stops the indicator.
                if (page <= pages) {
                    presenter.queryMyOrderList(userId, page);
                } else {
                    pullLoadMore.setPullLoadMoreCompleted();
                }

            }
        });

        // Matching is by order number. Every row sharing the clicked order number changes state
        // with it and adds or subtracts its cost.
        adapter.setOnClickListener(bean -> {   //更改选中状态
            String orderNo = bean.getOrderNo();

            // The isChecked guard keeps a row's cost from being subtracted twice. Example: two
            // checked rows of order A costing 10.00 and 5.50 with a total of 20.00 leave 4.50. A
            // cost that is not a number makes Double.valueOf throw NumberFormatException.
            if (bean.isChecked()) {  //则为未选
                for (TimeLeaseOrderListBean.DataListBean itembean : adapter.getData()) {
                    if (orderNo.equals(itembean.getOrderNo()) && itembean.isChecked()) {
                        itembean.setChecked(false);
                        money -= Double.valueOf(itembean.getCost());
                        allMoneyTv.setText("总计：" + df.format(money));
                    }

                }
                // Redraws all rows, since several may have changed.
                adapter.notifyDataSetChanged();
            } else {
                // Only rows not yet checked are added, so a row never counts twice. Example: with
                // a total of 4.50, clicking an unchecked row of order B costing 3.00 gives 7.50.
                for (TimeLeaseOrderListBean.DataListBean itembean : adapter.getData()) {
                    if (orderNo.equals(itembean.getOrderNo()) && !itembean.isChecked()) {
                        itembean.setChecked(true);
                        money += Double.valueOf(itembean.getCost());
                        allMoneyTv.setText("总计：" + df.format(money));
                    }

                }
                adapter.notifyDataSetChanged();
            }
        });


    }


    @Override
    public void queryMyOrderListSucess(TimeLeaseOrderListBean bean) {
        // Same paging rule as the list fragment: pageNo 2 with pages 4 sets page to 3.
        page = bean.getPageNo() + 1;
        pages = bean.getPages();
        invoiceCost = bean.getInvoiceCost();   //记住开票费
        // Page 1 starts a new list, so rows, the running total and the select-all box are reset
        // together and the total matches the visible selection.
        if (bean.getPageNo() == 1) {
            adapter.clear();
            money = 0;
            if (allMoneyTv != null) {
                allMoneyTv.setText("总计：" + df.format(money));
            }
            if (allCheck != null) {
                allCheck.setChecked(false);
            }
        }
        if (bean.getDataList() == null || bean.getDataList().size() == 0) {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
            // Redraws even when nothing is added, so a list that was just cleared disappears.
            adapter.notifyDataSetChanged();
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            adapter.setData(bean.getDataList());
        }

        if (pullLoadMore != null) {
            pullLoadMore.setPullLoadMoreCompleted();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.all_check, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_check:   //用户选择全部
                // Recomputes money from zero over every loaded row instead of adding to the old
                // total, so rows checked earlier are not counted twice. Example: loaded rows
                // costing 10.00, 5.50 and 3.00 give 18.50.
                if (allCheck.isChecked()) {
                    money = 0;
                    for (TimeLeaseOrderListBean.DataListBean bean : adapter.getData()) {
                        bean.setChecked(true);
                        money += Double.valueOf(bean.getCost());
                    }
                    adapter.notifyDataSetChanged();
                    allMoneyTv.setText("总计：" + df.format(money));
                } else {
                    // Unchecking select-all clears every row and sets the total to zero.
                    money = 0;
                    for (TimeLeaseOrderListBean.DataListBean bean : adapter.getData()) {
                        bean.setChecked(false);
                    }
                    adapter.notifyDataSetChanged();
                    allMoneyTv.setText("总计：" + df.format(money));
                }

                break;
            case R.id.submit_tv:  //用户提交
                // Compares the formatted total, so a total that rounds to 0.00 counts as nothing
                // selected.
                if ("0.00".equals(df.format(money))) {
                    BToast.showToast(getActivity(), "尚未选择需要开具发票的订单");
                    return;
                }
                Intent intent = new Intent(getActivity(), ApplyInvoiceActivity.class);
                intent.putExtra("money", df.format(money));
                intent.putExtra("invoiceCost", invoiceCost);
                // Appends each checked row's order number and a comma; rows that share an order
                // number each appear, e.g. checked rows A, A, B give "A,A,B,".
                StringBuffer buffer = new StringBuffer();
                for (TimeLeaseOrderListBean.DataListBean bean : adapter.getData()) {
                    if (bean.isChecked()) {
                        buffer.append(bean.getOrderNo() + ",");
                    }
                }
                String s = buffer.toString();
                // s is never null; when no row is checked, orderNos and tag are left out of the
                // intent.
                if (s != null && s.length() != 0) {
                    // Drops the trailing comma, so "A,B," becomes "A,B".
                    intent.putExtra("orderNos", s.substring(0, s.length() - 1));
                    intent.putExtra("tag", "time");
                }
                // Request code 100 is matched in onActivityResult.
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success the list is queried again from page 0, and the page-1 response resets the
        // total and the checkboxes; a confirmation dialog is shown as well.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            presenter.queryMyOrderList(userId, 0);
            DialogUtils.showCustomDialog(getActivity(), "提交成功", "我们将会在3个工作日内将电子发票送到您的邮箱，请注意查收！").show();
        }
    }
}
