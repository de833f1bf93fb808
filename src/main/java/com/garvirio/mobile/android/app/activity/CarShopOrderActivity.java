/*
 * Lists the user's reservation orders in a pull-to-refresh, load-more list and lets an order be
 * cancelled. Each query passes userId and a page index to the presenter. The success callback
 * stores the next page and the page count, clears the adapter when the reply is page 1, shows the
 * rows and switches the empty view on or off. A cancel click asks for confirmation and sends
 * status "3"; on success, the matching loaded orders are marked locally and redrawn without a
 * reload.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.httplib.BToast;
import com.android.httplib.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.adapter.CarShopOrderAdapter;
import com.garvirio.mobile.android.app.bean.QueryReservationsOrderListBean;
import com.garvirio.mobile.android.app.bean.UpdateReservationsOrderStatusBean;
import com.garvirio.mobile.android.app.contract.CarShopOrderContract;
import com.garvirio.mobile.android.app.presenter.CarShopOrderPresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.view.DialogUtils;

import java.util.List;

public class CarShopOrderActivity extends BaseActivity<CarShopOrderContract.Presenter>implements CarShopOrderContract.View {


    @BindView(R.id.pull_load_more)
    PullLoadMoreRecyclerView pullLoadMore;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.empty_tip_tv)
    TextView emptyTipTv;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    String userId;
    /**
     * Built by setPresenter only when it is passed null; every query and the cancel call go
     * through this field.
     */
    CarShopOrderPresenter presenter;
    CarShopOrderAdapter adapter;
    /**
     * page is the next page to ask for, set from the reply's pageNo plus 1. pages is the total
     * from the reply. Both start at 1 until the first reply.
     */
    int page=1;
    int pages=1;

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_car_shop_order;
    }

    @Override
    public void setPresenter(CarShopOrderContract.Presenter carShopOrderPresenter) {
        if (carShopOrderPresenter==null){
            presenter=new CarShopOrderPresenter(this,this);
        }
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void initView() {
        setNaviTilte("我的预订");
        setLeftBtn(v->onBackPressed());

        ButterKnife.bind(this);
        userId=SPUtils.getStringParam(this,"loginResult","userId","");
        // Asks with index 0, the same as a refresh. Whether old rows are cleared depends on the
        // reply's pageNo, not on this argument.
        presenter.queryReservationsOrderList(userId,0);

        adapter=new CarShopOrderAdapter(this);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        pullLoadMore.getRecyclerView().setLayoutManager(layoutManager);
        pullLoadMore.getRecyclerView().setAdapter(adapter);
        pullLoadMore.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {

                presenter.queryReservationsOrderList(userId,0);

            }

            @Override
            public void onLoadMore() {
                // Example: after a reply with pageNo 2 and pages 3, page is 3, so page 3 is
                // requested. After pageNo 3, page is 4 and only the spinner is stopped.
                if (page<=pages){
                    presenter.queryReservationsOrderList(userId,page);
                }else{
                    pullLoadMore.setPullLoadMoreCompleted();
                }
            }
        });


        adapter.setOnClickListener(dataListBean -> {
            String content = "确认取消订单？";
            DialogUtils.showCustomDialog(this, content, "确认", (dialogInterface, i) -> {
                // Status "3" is the value that the success handler also writes into the local row.
                presenter.updateReservationsOrderStatus(dataListBean.getOrderNo(),"3");
            }, "取消", (dialogInterface, i) -> {

            }).show();
        });


    }

    @Override
    protected void setListener() {

    }


    @Override
    public void queryReservationsOrderListSucess(QueryReservationsOrderListBean queryReservationsOrderListBean) {

        // Set before the rows are handled, so the next onLoadMore asks for the page after the one
        // just shown.
        page=queryReservationsOrderListBean.getPageNo()+1;
        pages=queryReservationsOrderListBean.getPages();
        if (queryReservationsOrderListBean.getPageNo()==1){
            adapter.clear();
        }
        if (queryReservationsOrderListBean.getDataList()==null||queryReservationsOrderListBean.getDataList().size()==0){
            // The empty view shows only when the first page is empty. An empty later page leaves
            // the rows already loaded on screen.
            if (emptyView != null && queryReservationsOrderListBean.getPageNo()==1) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }else{
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            adapter.setData(queryReservationsOrderListBean.getDataList());

        }

        if (pullLoadMore!=null){
            // Stops the spinner for both refresh and load more, including when the reply was
            // empty.
            pullLoadMore.setPullLoadMoreCompleted();
        }

    }

    @Override
    public void updateReservationsOrderStatusSucess(UpdateReservationsOrderStatusBean updateReservationsOrderStatusBean, String orderNo) {

       BToast.showToast(this,"取消成功！");
        // Changes only the loaded rows whose order number matches; notifyDataSetChanged then
        // redraws the whole list.
        List<QueryReservationsOrderListBean.DataListBean> dataListBeans=adapter.getData();
        for(QueryReservationsOrderListBean.DataListBean dataListBean:dataListBeans){
            if (dataListBean.getOrderNo().equals(orderNo)){
                dataListBean.setStatus("3");
            }
        }

        adapter.notifyDataSetChanged();

    }
}
