/*
 * Builds a vertical list inside a SwipeRefreshLayout and reports two events to one listener: a
 * pull-down refresh and reaching the bottom of the list. The isRefresh and isLoadMore flags keep
 * the two from overlapping and stop load-more from firing again while one runs. The host clears
 * both through setPullLoadMoreCompleted once its data arrives. The list is created in code with a
 * LinearLayoutManager, and callers reach it through getRecyclerView, for example to set an
 * adapter.
 */
package com.android.httplib.pullloadmorerecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 下拉刷新、滑到底部加载更多的RecyclerView
 */
public class PullLoadMoreRecyclerView extends LinearLayout {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private PullLoadMoreListener listener;
    /**
     * Set when a refresh is handed to the listener; it blocks load-more until
     * setPullLoadMoreCompleted.
     */
    private boolean isRefresh = false;
    /**
     * Set when onLoadMore fires; it blocks more load-more calls and any refresh until
     * setPullLoadMoreCompleted.
     */
    private boolean isLoadMore = false;

    /**
     * Both children are created here rather than inflated, and each fills the whole of its parent.
     */
    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh waits until a running load-more has completed.
                if (isLoadMore || listener == null) {
                    // The spinner is hidden at once, because no listener call will come back to
                    // end it.
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                isRefresh = true;
                listener.onRefresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Only downward scrolls test for the end, since an upward scroll cannot reach the
                // bottom.
                if (dy > 0) {
                    loadMoreAtEnd();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // Also catches the end when no downward delta was reported, for example when a
                // list too short to scroll is dragged and released.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadMoreAtEnd();
                }
            }
        });
    }

    /**
     * Fires onLoadMore once when the list cannot scroll further down; setPullLoadMoreCompleted
     * allows the next one.
     */
    private void loadMoreAtEnd() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // A missing or empty adapter never triggers load-more, so an empty screen does not start
        // paging.
        if (listener == null || isRefresh || isLoadMore || adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        // canScrollVertically(1) is false once the bottom of the last item is in view.
        if (!recyclerView.canScrollVertically(1)) {
            isLoadMore = true;
            listener.onLoadMore();
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        recyclerView.addItemDecoration(decor);
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * 刷新或加载结束，收起刷新动画
     */
    public void setPullLoadMoreCompleted() {
        isRefresh = false;
        isLoadMore = false;
        // Stops the spinner in both cases; after a load-more it was not shown, so the call changes
        // nothing.
        swipeRefreshLayout.setRefreshing(false);
    }

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }
}
