/*
 * Shows a paged, pull-to-refresh list of Peccancy entries for the mobile number saved at login,
 * and routes taps either to payment or to a detail screen. initView loads page 1 and wires up the
 * list. The presenter answers through queryVehiclePeccListSucess, which advances page and pages
 * from the response and adds the rows. The shared page and pages fields tie each load-more request
 * to the last response, and a successful payment result reloads from page 1.
 */
package com.garvirio.mobile.android.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.httplib.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.activity.ServiceOrderDetailActivity;
import com.garvirio.mobile.android.app.activity.ServiceOrderPayActivity;
import com.garvirio.mobile.android.app.adapter.PeccancyAdapter;
import com.garvirio.mobile.android.app.bean.PeccancyListBean;
import com.garvirio.mobile.android.app.contract.PeccancyContract;
import com.garvirio.mobile.android.app.presenter.PeccancyPresenter;
import com.garvirio.mobile.android.mvp.base.BaseFragment;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.view.RecycleViewDivider;

public class PeccancyFragment extends BaseFragment<PeccancyContract.Presenter> implements PeccancyContract.View {


    Unbinder unbinder;
    @BindView(R.id.pull_load_more)
    PullLoadMoreRecyclerView pullLoadMore;
    @BindView(R.id.empty_view)
    RelativeLayout           emptyView;

    PeccancyAdapter adapter;
    /**
     * page is the next page to request and pages is the total reported by the last response; both
     * start at 1, so a load-more before any response asks for page 1.
     */
    int             page  = 1;
    int             pages = 1;
    PeccancyPresenter presenter;


    String mobile  ;

    /**
     * Request code for the payment screen, matched in onActivityResult.
     */
    private final int PAY = 101;
    @Override
    public void setPresenter(PeccancyContract.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new PeccancyPresenter(getActivity(), this);
        }
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        mobile = SPUtils.getStringParam(getActivity(),"loginResult","mobile","");
        // The first load always asks for page 1; the empty string arguments are passed to the
        // presenter unchanged.
        presenter.queryVehiclePeccList("", mobile, 1,"","");
        adapter = new PeccancyAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        pullLoadMore.getRecyclerView().setLayoutManager(layoutManager);
        pullLoadMore.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.color_433)));

        pullLoadMore.getRecyclerView().setAdapter(adapter);
        pullLoadMore.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                presenter.queryVehiclePeccList("", mobile, 1,"","");
            }

            @Override
            public void onLoadMore() {
                // Example: after a response with pageNo 2 and pages 3, page is 3, so page 3 is
                // requested. After that response page is 4, so any further load-more gesture only
                // ends the loading indicator.
                if (page <= pages) {
                    presenter.queryVehiclePeccList("", mobile, page,"","");
                } else {
                    pullLoadMore.setPullLoadMoreCompleted();
                }
            }
        });

        adapter.setOnClickListener(bean -> {
            // Status "1" opens the payment screen for a result, so the list can reload afterwards;
            // any other status, null included, opens the detail screen.
            if("1".equals(bean.getStatus())){
                Intent intent = new Intent(getActivity(), ServiceOrderPayActivity.class);
                intent.putExtra("chargeBillId",bean.getChargeBillId());
                startActivityForResult(intent,PAY);
            }else{
                Intent intent = new Intent(getActivity(), ServiceOrderDetailActivity.class);
                intent.putExtra("chargeBillId",bean.getChargeBillId());
                startActivity(intent);
            }

        });
    }
    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_for_peccancy;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    @Override
    public void queryVehiclePeccListSucess(PeccancyListBean peccancyListBean) {
        // The next page comes from the page number the response reports, not from the page that
        // was requested.
        page = peccancyListBean.getPageNo() + 1;
        pages = peccancyListBean.getPages();
        // A page-1 response, whether from the first load, a refresh or the post-payment reload,
        // replaces the rows instead of appending to them.
        if (peccancyListBean.getPageNo() == 1) {
            adapter.clear();
        }
        // Visibility of the empty view is decided by this response's list alone, not by the rows
        // already in the adapter.
        if (peccancyListBean.getDataList() != null && peccancyListBean.getDataList().size() != 0) {//如果数据不为空
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            adapter.setData(peccancyListBean.getDataList());
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        // Ends the refresh or load-more indicator in both branches; the null check covers a
        // response that arrives after the view was unbound.
        if (pullLoadMore != null) {
            pullLoadMore.setPullLoadMoreCompleted();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only for an OK result carrying data from the payment request; a
        // cancelled payment leaves the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == PAY && null != data) {
            presenter.queryVehiclePeccList("", mobile, 1,"","");
        }
    }
}
