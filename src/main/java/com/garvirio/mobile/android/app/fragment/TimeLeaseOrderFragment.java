/*
 * Shows the signed-in user's hourly rental orders as a paged pull-to-refresh list, and sends a
 * tapped order to a screen chosen by its status code. initView binds the views, reads the user id
 * from preferences, asks the presenter for the first page, and wires up refresh, load-more and
 * item clicks. The presenter answers through queryMyOrderListSucess, which stores the paging state
 * that onLoadMore reads. Screens started for a result report back to onActivityResult, which
 * changes the matching row's status in place instead of reloading the list. The fields page, pages
 * and from carry state between these callbacks.
 */
package com.garvirio.mobile.android.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.httplib.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.activity.SendCarOrderPayActivity;
import com.garvirio.mobile.android.app.activity.TimeLeaseOrderDetailActivity;
import com.garvirio.mobile.android.app.activity.TimeLeaseOrderEvaluateActivity;
import com.garvirio.mobile.android.app.activity.TimeLeaseOrderPayActivity;
import com.garvirio.mobile.android.app.adapter.TimeLeaseOrderAdapter;
import com.garvirio.mobile.android.app.bean.TimeLeaseOrderListBean;
import com.garvirio.mobile.android.app.contract.TimeLeaseOrderContract;
import com.garvirio.mobile.android.app.event.QueryTimeShairingCarOrderByUserIdEvent;
import com.garvirio.mobile.android.app.presenter.TimeLeaseOrderPresenter;
import com.garvirio.mobile.android.mvp.base.BaseFragment;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.view.RecycleViewDivider;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:时租订单列表界面
 */
public class TimeLeaseOrderFragment extends BaseFragment<TimeLeaseOrderContract.Presenter> implements TimeLeaseOrderContract.View {
    /**
     * Used by initView and the list listeners, so it must already be set through setPresenter,
     * which assigns it only when passed null.
     */
    TimeLeaseOrderPresenter presenter;


    @BindView(R.id.pull_load_more)
    PullLoadMoreRecyclerView pullLoadMore;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    Unbinder unbinder;
    TimeLeaseOrderAdapter adapter;
    /**
     * Next page to request, set to the reported page number plus one after each response; pages
     * holds the total the server reported.
     */
    int page = 1;
    int pages = 1;
    String userId;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    private final int EVALUATE = 100;
    private final int PAY = 101;
    private final int SEND = 102;
    /**
     * Becomes "refresh" after a successful delivery-fee result and is not reset anywhere in this
     * class; read through getFrom.
     */
    private String from = "";

    @Override
    public void setPresenter(TimeLeaseOrderContract.Presenter presenter) {
        // A non-null argument leaves the field unchanged, so the presenter is created here only on
        // a null call.
        if (presenter == null) {
            this.presenter = new TimeLeaseOrderPresenter(getActivity(), this);
        }
    }


    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_time_lease_order;
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void initView(View view) {
        // Binding must come first, because every later use of pullLoadMore and emptyView reads
        // fields that ButterKnife fills.
        unbinder = ButterKnife.bind(this, view);
        // An empty string is used when no user id is stored, and that value is still sent with
        // every query.
        userId = SPUtils.getStringParam(getActivity(), "loginResult", "userId", "");
        presenter.queryMyOrderList(userId, 0);
        adapter = new TimeLeaseOrderAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        pullLoadMore.getRecyclerView().setLayoutManager(linearLayoutManager);
        pullLoadMore.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.color_433)));
        pullLoadMore.getRecyclerView().setAdapter(adapter);
        pullLoadMore.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
               // Refresh always asks for page 0, while load-more uses the page counter;
               // queryMyOrderListSucess decides when the list is cleared.
               presenter.queryMyOrderList(userId, 0);
            }

            @Override
            public void onLoadMore() {
                // Example: after a response with pageNo 3 and pages 3, page is 4, so no request is
                // made and the loading indicator is just stopped.
                if (page<=pages){
                    presenter.queryMyOrderList(userId,page);
                }else {
                    pullLoadMore.setPullLoadMoreCompleted();
                }

            }
        });
        //点击item
        adapter.setOnClickListener(data -> {
            //当状态是待支付时  跳转到支付界面
            if ("9".equals(data.getStatus())) {
                // Each destination receives the same six extras taken from the tapped row.
                Intent intent = new Intent(getActivity(), TimeLeaseOrderPayActivity.class);
                intent.putExtra("orderNo", data.getOrderNo());
                intent.putExtra("lpno", data.getLpno());
                intent.putExtra("vehicleId", data.getVehicleId());
                intent.putExtra("status", data.getStatus());
                intent.putExtra("sendcarLocation",data.getSendcarLocation());
                intent.putExtra("pickupType",data.getPickupType());
                // A RESULT_OK return from this screen moves the row to status 11, which on a later
                // tap opens the evaluation screen.
                startActivityForResult(intent, PAY);
            }else if ("1".equals(data.getStatus())){//当状态是取车配送时跳转到配送费支付
                Intent intent = new Intent(getActivity(), SendCarOrderPayActivity.class);
                intent.putExtra("orderNo", data.getOrderNo());
                intent.putExtra("lpno", data.getLpno());
                intent.putExtra("vehicleId", data.getVehicleId());
                intent.putExtra("status", data.getStatus());
                intent.putExtra("sendcarLocation",data.getSendcarLocation());
                intent.putExtra("pickupType",data.getPickupType());
                startActivityForResult(intent,SEND);
            }
            else if ("11".equals(data.getStatus())) {//待评价时,跳转至评价界面
                Intent intent = new Intent(getActivity(), TimeLeaseOrderEvaluateActivity.class);
                intent.putExtra("orderNo", data.getOrderNo());
                intent.putExtra("lpno", data.getLpno());
                intent.putExtra("vehicleId", data.getVehicleId());
                intent.putExtra("status", data.getStatus());
                intent.putExtra("sendcarLocation",data.getSendcarLocation());
                intent.putExtra("pickupType",data.getPickupType());
                startActivityForResult(intent, EVALUATE);
            } else if ("2".equals(data.getStatus())||"101".equals(data.getStatus())||"102".equals(data.getStatus())||"103".equals(data.getStatus())||"6".equals(data.getStatus())||"3".equals(data.getStatus())) {//待取车,跳转到首页
                EventBus.getDefault().post(new QueryTimeShairingCarOrderByUserIdEvent());
                getActivity().finish();
            } else {
                // Any status not matched above, including 12 set after evaluation, opens the
                // detail screen without waiting for a result.
                Intent intent = new Intent(getActivity(), TimeLeaseOrderDetailActivity.class);
                intent.putExtra("orderNo", data.getOrderNo());
                intent.putExtra("lpno", data.getLpno());
                intent.putExtra("vehicleId", data.getVehicleId());
                intent.putExtra("status", data.getStatus());
                intent.putExtra("sendcarLocation",data.getSendcarLocation());
                intent.putExtra("pickupType",data.getPickupType());
                startActivity(intent);
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch acts only on RESULT_OK and finds the row by order number; if no row matches,
        // the list is left unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == EVALUATE) {
            if (data != null) {
                String orderNo = data.getStringExtra("orderNo");
                for (TimeLeaseOrderListBean.DataListBean dataListBean : adapter.getData()) {
                    if (dataListBean.getOrderNo().equals(orderNo)) {
                        // Only the first row with this order number is updated.
                        dataListBean.setStatus("12");
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }else if (resultCode == Activity.RESULT_OK && requestCode == PAY){
            if (data != null) {
                String orderNo = data.getStringExtra("orderNo");
                for (TimeLeaseOrderListBean.DataListBean dataListBean : adapter.getData()) {
                    if (dataListBean.getOrderNo().equals(orderNo)) {
                        dataListBean.setStatus("11");
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
       // Checked apart from the chain above, but the request codes differ, so at most one branch
       // runs.
       if (resultCode == Activity.RESULT_OK && requestCode == SEND){
           // The event is posted half a second later through a Handler on the calling thread's
           // looper, even when data is null.
           new Handler().postDelayed(() -> EventBus.getDefault().post(new QueryTimeShairingCarOrderByUserIdEvent()),500);
           from = "refresh";
            if (data != null) {
                String orderNo = data.getStringExtra("orderNo");
                String paystatus = data.getStringExtra("paystatus");
                // A paystatus extra of "pay" gives status 2; any other value, including a missing
                // extra, gives 4.
                String status = "2";
                if ("pay".equals(paystatus)){
                    status = "2";
                }else {
                    status = "4";
                }
                for (TimeLeaseOrderListBean.DataListBean dataListBean : adapter.getData()) {
                    if (dataListBean.getOrderNo().equals(orderNo)) {
                        dataListBean.setStatus(status);
                        // Marks the delivery fee as paid on the matched row, whatever paystatus
                        // was.
                        dataListBean.setSendCarCostPayStatus("1");
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }

        }
    }

    @Override
    public void queryMyOrderListSucess(TimeLeaseOrderListBean data) {
        // Example: pageNo 2 with pages 5 leaves page 3 and pages 5 for the next load-more.
        page = data.getPageNo() + 1;
        pages = data.getPages();
        // Clearing depends on the page number the server reports, not on whether the request came
        // from refresh or load-more.
        if (data.getPageNo() == 1) {
            adapter.clear();
        }
        // A null or empty list shows the empty view, even if rows from earlier pages are still in
        // the adapter.
        if (data.getDataList() != null && data.getDataList().size() != 0) {
            // These null checks cover a response that arrives after onDestroyView, when unbinding
            // has set the fields to null.
            if (emptyView != null) emptyView.setVisibility(View.GONE);
            adapter.setData(data.getDataList());
        } else {
            if (emptyView != null) emptyView.setVisibility(View.VISIBLE);
        }
        if (pullLoadMore != null) pullLoadMore.setPullLoadMoreCompleted();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding class throws IllegalStateException if unbind is called a second time.
        unbinder.unbind();
    }

    /**
     * Returns an empty string until a delivery-fee result has succeeded, then "refresh".
     */
    public String getFrom() {
        return from;
    }
}
