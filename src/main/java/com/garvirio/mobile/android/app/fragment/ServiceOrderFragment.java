/*
 * Shows the signed-in user's charge bills in a pull-to-refresh, load-more list, and opens either a
 * payment screen or a detail screen when a row is tapped. initView binds the views, reads the user
 * id from shared preferences and sends the first query with page 0. Refresh and load-more call the
 * same presenter method. Each response arrives in queryMyChargeBillListSucess, which records the
 * next page and the page count that onLoadMore checks. initView calls the presenter right away, so
 * the presenter field has to be set by then. A RESULT_OK return from the payment screen sends a
 * fresh page-0 query.
 */
package com.garvirio.mobile.android.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.httplib.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.activity.ServiceOrderDetailActivity;
import com.garvirio.mobile.android.app.activity.ServiceOrderPayActivity;
import com.garvirio.mobile.android.app.adapter.ServiceOrderAdapter;
import com.garvirio.mobile.android.app.bean.ServiceCostBean;
import com.garvirio.mobile.android.app.contract.ServiceOrderContract;
import com.garvirio.mobile.android.app.presenter.ServiceOrderPresenter;
import com.garvirio.mobile.android.mvp.base.BaseFragment;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.view.RecycleViewDivider;

public class ServiceOrderFragment extends BaseFragment<ServiceOrderContract.Presenter> implements ServiceOrderContract.View {


    @BindView(R.id.pull_load_more)
    PullLoadMoreRecyclerView pullLoadMore;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    Unbinder unbinder;


    ServiceOrderAdapter adapter;
    ServiceOrderPresenter presenter;
    /**
     * Next page number to request; each response overwrites it with the returned page number plus
     * one.
     */
    int page = 1;
    /**
     * Total page count from the last response; onLoadMore stops requesting once page goes past it.
     */
    int pages = 1;
    String userId;
    /**
     * Request code that ties the payment screen's result back to onActivityResult.
     */
    private final int PAY = 101;


    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_service_order;
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    public void setPresenter(ServiceOrderContract.Presenter presenter) {
        // A presenter is built here only when null is passed in; a non-null argument leaves the
        // field untouched.
        if (presenter == null) {
            this.presenter = new ServiceOrderPresenter(getActivity(),this);
        }

    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // User id stored under key userId in the loginResult preferences, or an empty string if
        // absent; every later query reuses this value.
        userId = SPUtils.getStringParam(getActivity(), "loginResult", "userId", "");
        // The first load and every refresh pass page 0; the adapter is only cleared when a
        // response reports page number 1.
        presenter.queryMyChargeBillList(userId, "", 0);
        adapter = new ServiceOrderAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        pullLoadMore.getRecyclerView().setLayoutManager(manager);
        pullLoadMore.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.color_433)));
        pullLoadMore.getRecyclerView().setAdapter(adapter);
        pullLoadMore.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                presenter.queryMyChargeBillList(userId, "", 0);
            }

            @Override
            public void onLoadMore() {
                // Example: after a response with pageNo 2 and pages 3, page is 3, so one more
                // request goes out; after pageNo 3, page is 4 and only the indicator is stopped.
                if (page <= pages) {
                    presenter.queryMyChargeBillList(userId, "", page);
                }else{
                    pullLoadMore.setPullLoadMoreCompleted();
                }
            }
        });

        adapter.setOnClickListener(bean -> {
            // Status "1" opens the payment screen for a result so the list can reload after
            // payment; any other status opens the detail screen.
            if("1".equals(bean.getStatus())){  //跳转到支付
                Intent intent = new Intent(getActivity(),ServiceOrderPayActivity.class);
                intent.putExtra("chargeBillId",bean.getChargeBillId());
                startActivityForResult(intent, PAY);
            }else{     //跳到详细
                Intent intent = new Intent(getActivity(),ServiceOrderDetailActivity.class);
                intent.putExtra("chargeBillId",bean.getChargeBillId());
                startActivity(intent);
            }

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which is why the response handler checks emptyView and
        // pullLoadMore for null before using them.
        unbinder.unbind();
    }

    @Override
    public void queryMyChargeBillListSucess(ServiceCostBean bean) {
        // Example: pageNo 1 with pages 3 leaves page at 2 and pages at 3.
        page = bean.getPageNo()+1;
        pages = bean.getPages();

        // Page 1 means a fresh list, so old rows are dropped first; later pages skip the clear.
        if (bean.getPageNo() == 1) {
            adapter.clear();
        }
        // An empty page shows the empty view but leaves any rows already in the adapter.
        if (bean.getDataList() == null || bean.getDataList().size() == 0) {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            adapter.setData(bean.getDataList());
        }
        // Stops the refresh or load-more indicator whether or not rows came back.
        if(pullLoadMore != null){
            pullLoadMore.setPullLoadMoreCompleted();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 0 only when payment returned RESULT_OK together with a non-null
        // intent.
        if(Activity.RESULT_OK == resultCode && requestCode == PAY && data != null){
            presenter.queryMyChargeBillList(userId, "", 0);
        }
    }
}
