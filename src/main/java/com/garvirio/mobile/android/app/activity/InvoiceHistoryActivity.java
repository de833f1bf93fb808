/*
 * Shows the user's invoice records as a paged list in a pull-to-refresh, load-more recycler view.
 * Requests go out through the presenter with the stored userId and a page number.
 * getInvoiceListSucess receives each page, advances the next-page counter and fills the adapter.
 * Refresh always asks for page 1, which clears the list when it arrives. Load-more asks for the
 * next page until the server's page count is passed.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.httplib.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.adapter.InvoiceHistoryAdapter;
import com.garvirio.mobile.android.app.bean.GetInvoiceListBean;
import com.garvirio.mobile.android.app.contract.InvoiceHistoryContract;
import com.garvirio.mobile.android.app.presenter.InvoiceHistoryPresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.view.RecycleViewDivider;

public class InvoiceHistoryActivity extends BaseActivity<InvoiceHistoryContract.Presenter> implements InvoiceHistoryContract.View {
    @BindView(R.id.pull_load_more)
    PullLoadMoreRecyclerView pullLoadMore;

    String userId;
    InvoiceHistoryPresenter presenter;
    InvoiceHistoryAdapter adapter;
    /**
     * Next page to request, set to the returned page number plus one.
     */
    int page = 1;
    /**
     * Total page count from the last response; load-more stops requesting once page exceeds it.
     */
    int pages = 1;

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_invoice_history;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setNaviTilte("开票记录");
        setLeftBtn(view -> onBackPressed());
        userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
        // presenter must already be assigned through setPresenter. The reply must also arrive
        // after the adapter below is created, since getInvoiceListSucess uses it.
        presenter.getInvoiceList(userId, 1);

        adapter = new InvoiceHistoryAdapter(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        pullLoadMore.getRecyclerView().setLayoutManager(manager);
        pullLoadMore.getRecyclerView().setAdapter(adapter);
        pullLoadMore.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 16,
                ContextCompat.getColor(this, R.color.color_433)));
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void setListener() {
        pullLoadMore.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                presenter.getInvoiceList(userId, 1);
            }

            @Override
            public void onLoadMore() {
                // Example: after page 2 of 3 arrives, page is 3 and pages is 3, so page 3 is
                // requested. After that reply, page is 4, and load-more only ends the indicator.
                if (page <= pages) {
                    presenter.getInvoiceList(userId, page);
                } else {
                    // Completing stops the load-more indicator even though no request is made.
                    pullLoadMore.setPullLoadMoreCompleted();
                }
            }
        });
    }

    @Override
    public void setPresenter(InvoiceHistoryContract.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new InvoiceHistoryPresenter(this, this);
        }
    }

    @Override
    public void getInvoiceListSucess(GetInvoiceListBean bean) {
        // The counters come from the response, not from what was requested.
        page = bean.getPageNo() + 1;
        pages = bean.getPages();
        // A first page empties the adapter before adding rows, so a refresh does not leave old
        // rows in place.
        if (bean.getPageNo() == 1) {
            adapter.clear();
        }
        // A null or empty page adds nothing, but the indicator is still ended below.
        if (bean.getDataList() != null && bean.getDataList().size() != 0) {
            adapter.setData(bean.getDataList());
        }
        pullLoadMore.setPullLoadMoreCompleted();
    }
}
