/*
 * Shows the user's messages as a pull-to-refresh list that loads further pages on demand. A
 * right-bar action asks the presenter to delete the user's messages, and the delete callback
 * reloads page 1. Paging uses the same page/pages pair as the other list screens, updated only in
 * queryMsgListSucess. An empty view is shown or hidden from each returned page.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.httplib.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.adapter.MyMessageAdapter;
import com.garvirio.mobile.android.app.bean.DeleteMyMsgBean;
import com.garvirio.mobile.android.app.bean.MyMsgListBean;
import com.garvirio.mobile.android.app.contract.MyMessageContract;
import com.garvirio.mobile.android.app.presenter.MyMessagePresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.view.RecycleViewDivider;

public class MyMessageActivity extends BaseActivity<MyMessageContract.Presenter> implements MyMessageContract.View {
    /**
     * Assigned only through setPresenter; initView already sends a query through it, so it must be
     * set before initView runs.
     */
    MyMessagePresenter presenter;

    @Override
    public void setPresenter(MyMessageContract.Presenter presenter) {
        // A MyMessagePresenter is built only when the argument is null; otherwise the field keeps
        // its value.
        if (presenter == null) {
            this.presenter = new MyMessagePresenter(this, this);
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_my_message;
    }

    String userId;
    /**
     * Next page for load-more, set to pageNo + 1 by each result.
     */
    int page = 1;
    /**
     * Total pages from the latest result; load-more stops once page exceeds it.
     */
    int pages = 1;
    MyMessageAdapter adapter;
    @BindView(R.id.pull_load_more)
    PullLoadMoreRecyclerView pullLoadMore;
    String coin;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setNaviTilte(R.string.message_center);
        setLeftBtn(view -> onBackPressed());
        // Deletes by user id, not by selected items; the list refreshes in deleteMyMsgSucess.
        setRightTxt("清空", view -> {
            presenter.deleteMyMsg(userId);
        });
        // Empty string when no login result is stored.
        userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
        // The first page is requested once per activity creation here, not on every resume.
        presenter.queryMsgList(userId, 1);
        adapter = new MyMessageAdapter(MyMessageActivity.this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        pullLoadMore.getRecyclerView().setLayoutManager(manager);
        pullLoadMore.getRecyclerView().setAdapter(adapter);
        pullLoadMore.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.color_433)));
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void setListener() {
        pullLoadMore.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                presenter.queryMsgList(userId, 1);
            }

            @Override
            public void onLoadMore() {
                if (page <= pages) {
                    presenter.queryMsgList(userId, page);
                } else {
                    pullLoadMore.setPullLoadMoreCompleted();
                }
            }

        });
    }

    @Override
    public void queryMsgListSucess(MyMsgListBean myMsgListBean) {
        // Example: a response with pageNo 1 and pages 4 sets page to 2, so the next load-more asks
        // for page 2.
        page = myMsgListBean.getPageNo() + 1;
        pages = myMsgListBean.getPages();
        if (myMsgListBean.getPageNo() == 1) {
            adapter.clear();
        }

        // Visibility depends on this page alone: an empty later page also shows the empty view,
        // even while earlier rows are still in the adapter.
        if (myMsgListBean.getMsgList() == null || myMsgListBean.getMsgList().size() == 0
               ) {
            if (null != emptyView) {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            if (null != emptyView) {
                emptyView.setVisibility(View.GONE);
            }
            adapter.setData(myMsgListBean.getMsgList());
        }
        // Runs on both branches so a page-1 clear with no data also empties the visible list.
        adapter.notifyDataSetChanged();
        pullLoadMore.setPullLoadMoreCompleted();
    }

    @Override
    public void deleteMyMsgSucess(DeleteMyMsgBean deleteMyMsgBean) {
        // Reloading page 1 clears the adapter, so deleted messages go away from the screen.
        presenter.queryMsgList(userId, 1);
    }
}
