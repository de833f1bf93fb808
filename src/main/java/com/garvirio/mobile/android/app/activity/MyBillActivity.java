/*
 * Shows the account balance passed in as an extra, and a paged list of balance-flow records for
 * one month, starting with the current month. Each request sends the presenter the user id, the
 * month text and a page number. queryMyBalanceFlowSucess stores the next page and the total page
 * count, clears the adapter when page 1 arrives, and adds the rows. Pull-to-refresh reloads page
 * 1, and load-more requests the stored next page until it passes the total. The arrow images step
 * the month back or forward, refusing months after the current one, and every change of month
 * restarts at page 1.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.httplib.BToast;
import com.android.httplib.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.adapter.MyBillAdapter;
import com.garvirio.mobile.android.app.bean.QueryMyBalanceFlowBean;
import com.garvirio.mobile.android.app.contract.MyBillContract;
import com.garvirio.mobile.android.app.presenter.MyBillPresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.util.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MyBillActivity extends BaseActivity<MyBillContract.Presenter> implements MyBillContract.View {
    @BindView(R.id.account_balance_tv)
    TextView accountBalanceTv;
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.pull_load_more)
    PullLoadMoreRecyclerView pullLoadMore;
    @BindView(R.id.month_tv)
    TextView monthTv;


    /**
     * page is the next page to request (the returned page number plus one); pages is the total
     * from the last response.
     */
    int page = 1;  // 页码
    int pages = 1;  // 总页数
    private String advanceCost;
    private String userId;
    /**
     * Month text sent with every query; the arrow handlers parse it back with the yyyy-MM
     * formatter.
     */
    private String currentMonth;
    MyBillPresenter presenter;

    /**
     * Reused by the arrow handlers to do month arithmetic on the text shown in monthTv.
     */
    Calendar calendar;
    SimpleDateFormat formater;

    /**
     * Builds a MyBillPresenter when called with null. initView and the listeners call through this
     * field, so it must be set before initView runs.
     */
    @Override
    public void setPresenter(MyBillContract.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new MyBillPresenter(this, this);
        }
    }

    MyBillAdapter adapter;



    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_my_bill;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setNaviTilte("我的账单");
        setLeftBtn(v -> onBackPressed());
        if (getIntent() != null) {
            advanceCost = getIntent().getStringExtra("advanceCost");
            accountBalanceTv.setText(advanceCost);
        }

        formater = new SimpleDateFormat("yyyy-MM");

        currentMonth = TimeUtil.formatMonth(TimeUtil.getNowYear(), TimeUtil.getNowMonth() ,TimeUtil.getNowDay());
        monthTv.setText(currentMonth);
        calendar = Calendar.getInstance();
        // An empty user id is used when no login record is stored.
        userId     = SPUtils.getStringParam(this, "loginResult", "userId", "");
        presenter.queryMyBalanceFlow(userId, currentMonth, 1);
        adapter = new MyBillAdapter(this);
        //设置布局管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        pullLoadMore.getRecyclerView().setLayoutManager(mLayoutManager);
        //设置适配器
        pullLoadMore.getRecyclerView().setAdapter(adapter);
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void setListener() {
        pullLoadMore.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh always asks for page 1, so the page-1 clear in the success callback
                // replaces the list.
                presenter.queryMyBalanceFlow(userId, currentMonth, 1);
            }

            @Override
            public void onLoadMore() {
                // Example: after page 2 of 3 arrives, page is 3 and pages is 3, so one more
                // request is made; after page 3 arrives, page becomes 4 and loading stops.
                if (page <= pages) {
                    presenter.queryMyBalanceFlow(userId, currentMonth, page);
                } else {
                    //没有更多数据了
                    pullLoadMore.setPullLoadMoreCompleted();
                }
            }
        });
    }

    @Override
    public void queryMyBalanceFlowSucess(QueryMyBalanceFlowBean data) {

        page = data.getPageNo() + 1;
        pages = data.getPages();
        // Only a page-1 response clears the existing rows first; later pages skip the clear.
        if (data.getPageNo() == 1) {
            adapter.clear();
        }
        // A null or empty list adds nothing, but the adapter is still notified and the indicator
        // still stops.
        if (data.getDataList() != null && data.getDataList().size() != 0) {
            adapter.setData(data.getDataList());
        }
        adapter.notifyDataSetChanged();
        // Ends the refresh or load-more indicator whether or not any rows arrived.
        pullLoadMore.setPullLoadMoreCompleted();
    }

    @OnClick({R.id.left_img, R.id.right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                try {
                    // The arithmetic starts from the month shown on screen, so a January steps
                    // back to December of the previous year, and monthTv and currentMonth stay in
                    // step.
                    calendar.setTime(formater.parse(monthTv.getText().toString()));
                    calendar.add(Calendar.MONTH,-1);//月份减少一个
                    String preMonth = formater.format(calendar.getTime());
                    currentMonth = preMonth;
                    monthTv.setText(preMonth);
	                page = 1;
	                presenter.queryMyBalanceFlow(userId, currentMonth, 1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.right_img:
                try {
                    calendar.setTime(formater.parse(monthTv.getText().toString()));
                    calendar.add(Calendar.MONTH,1);//月份增加一个
                    String nextMonth = formater.format(calendar.getTime());
                    // Compares the first instants of the candidate month and the current month. A
                    // step forward from the current month shows the toast and changes nothing.
                    if (formater.parse(nextMonth).getTime() > formater.parse( TimeUtil.formatMonth(TimeUtil.getNowYear(), TimeUtil.getNowMonth() ,TimeUtil.getNowDay()) ).getTime()) {
                        BToast.showToast(this, "您选择的查询时间已超出当前月份范围！");
                        return;
                    }
                    currentMonth = nextMonth;
                    monthTv.setText(nextMonth);
                    page = 1;
                    presenter.queryMyBalanceFlow(userId, currentMonth, 1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
