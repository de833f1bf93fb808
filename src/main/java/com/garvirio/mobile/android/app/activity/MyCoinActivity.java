/*
 * Shows the user's coin balance and a month-by-month, paged list of coin records. initView fills
 * the balance from the "coin" intent extra, sets the starting month and wires the adapter.
 * onResume then asks the presenter for page 1 of that month and for the wallet, and the two
 * success callbacks refill the list and the balance. The fields page and pages are shared by the
 * load-more listener and the list callback. currentMonth is moved by the arrow buttons, which also
 * reset paging to page 1.
 */
package com.garvirio.mobile.android.app.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.httplib.BToast;
import com.android.httplib.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.adapter.MycoinAdapter;
import com.garvirio.mobile.android.app.bean.ExchangeRecordBean;
import com.garvirio.mobile.android.app.bean.MyWalletBean;
import com.garvirio.mobile.android.app.contract.MyCoinContract;
import com.garvirio.mobile.android.app.presenter.MyCoinPresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.util.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 我的e行币
 */
public class MyCoinActivity extends BaseActivity<MyCoinContract.Presenter>
        implements MyCoinContract.View {
    /**
     * Every query in this class goes through this field, so it must be assigned through
     * setPresenter before onResume or any listener runs.
     */
    MyCoinPresenter presenter;

    @Override
    public void setPresenter(MyCoinContract.Presenter presenter) {
        // Builds a MyCoinPresenter only when the argument is null; a non-null argument leaves the
        // field untouched.
        if (presenter == null) {
            this.presenter = new MyCoinPresenter(this, this);
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_my_coin;
    }

    String userId;
    /**
     * Next page to request: set to pageNo + 1 by each list result and reset to 1 whenever the
     * month changes.
     */
    int page = 1;
    /**
     * Total page count from the latest result; load-more stops asking once page is greater than
     * this.
     */
    int pages = 1;
    MycoinAdapter adapter;
    @BindView(R.id.coin_tv)
    TextView coinTv;
    @BindView(R.id.exchange_btn)
    Button exchangeBtn;
    /**
     * Balance text, first from the intent extra and later from the wallet result; passed on to
     * ExchangeCoinActivity as the "coin" extra.
     */
    String coin;
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.month_tv)
    TextView monthTv;
    @BindView(R.id.pull_load_more)
    PullLoadMoreRecyclerView pullLoadMore;
    /**
     * Pattern "yyyy-MM": the arrow handlers parse monthTv's text with it and format the stepped
     * month back with it.
     */
    SimpleDateFormat formater;
    Calendar calendar;
    /**
     * Month sent with every record query and shown in monthTv; the arrows change both together so
     * they stay equal.
     */
    private String currentMonth;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setNaviTilte("我的e行币");
        setLeftBtn(view -> onBackPressed());
        if (getIntent() != null) {
            coin = getIntent().getStringExtra("coin");
            coinTv.setText(coin + "币");
        }
        formater = new SimpleDateFormat("yyyy-MM");
        // The arrow handlers parse monthTv's text with formater, so this string has to match the
        // "yyyy-MM" pattern or month stepping stops working.
        currentMonth = TimeUtil.formatMonth(TimeUtil.getNowYear(), TimeUtil.getNowMonth(), TimeUtil.getNowDay());
        monthTv.setText(currentMonth);
        calendar = Calendar.getInstance();
        // Falls back to an empty string when no login result is stored.
        userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
        adapter = new MycoinAdapter(MyCoinActivity.this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        pullLoadMore.getRecyclerView().setLayoutManager(manager);
        pullLoadMore.getRecyclerView().setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after initView and each time the screen returns to the front, so coming
        // back from ExchangeCoinActivity reloads the balance and the first page.
        String userId = SPUtils.getStringParam(MyCoinActivity.this,
                "loginResult", "userId", "");
        presenter.queryCreditListByUserId(userId, currentMonth, 1);
        presenter.queryMyWallet(userId);
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void setListener() {
        pullLoadMore.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1 of the selected month; that result then clears
                // the adapter before filling it.
                presenter.queryCreditListByUserId(userId, currentMonth, 1);
            }

            @Override
            public void onLoadMore() {
                // Example: once page 2 of 3 arrives, page = 3 and pages = 3, so one more request
                // is sent; after page 3, page = 4 > 3 and only the spinner is stopped.
                if (page <= pages) {
                    presenter.queryCreditListByUserId(userId, currentMonth, page);
                } else {
                    pullLoadMore.setPullLoadMoreCompleted();
                }
            }
        });
    }

    @Override
    public void queryCreditCashListSucess(ExchangeRecordBean exchangeRecordBean) {
        // pageNo is taken from the response, not from the request, so page stays right even when
        // refresh and load-more overlap.
        page = exchangeRecordBean.getPageNo() + 1;
        pages = exchangeRecordBean.getPages();
        // A first page replaces the list; later pages go to setData without clearing it first.
        if (exchangeRecordBean.getPageNo() == 1) {
            adapter.clear();
        }
        // A null or empty list adds nothing, so after a page-1 clear the list stays empty.
        if (exchangeRecordBean.getDataList() != null && exchangeRecordBean.getDataList().size() != 0) {
            adapter.setData(exchangeRecordBean.getDataList());
        }
        adapter.notifyDataSetChanged();
        // Ends the refresh or load-more indicator whether or not any records came back.
        pullLoadMore.setPullLoadMoreCompleted();
    }

    @Override
    public void queryMyWalletSucess(MyWalletBean myWalletBean) {
        coin = myWalletBean.getCredit();
        coinTv.setText(myWalletBean.getCredit() + "币");
    }

    @OnClick({R.id.exchange_btn, R.id.left_img, R.id.right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exchange_btn:
                Intent intent = new Intent(this, ExchangeCoinActivity.class);
                intent.putExtra("coin", coin);
                startActivity(intent);
                break;
            case R.id.left_img:
                try {
                    // Example: "2024-03" is parsed, then moved by -1 month to "2024-02"; from
                    // January, Calendar rolls back to December of the year before.
                    calendar.setTime(formater.parse(monthTv.getText().toString()));
                    calendar.add(Calendar.MONTH, -1);
                    currentMonth = formater.format(calendar.getTime());
                    monthTv.setText(currentMonth);
                    // Resets paging so load-more continues inside the new month; the page-1 result
                    // also clears the old month's rows.
                    page = 1;
                    presenter.queryCreditListByUserId(userId, currentMonth, 1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.right_img:
                try {
                    // Steps forward from the shown month the same way the left arrow steps back.
                    calendar.setTime(formater.parse(monthTv.getText().toString()));
                    calendar.add(Calendar.MONTH, 1);
                    String nexMonth = formater.format(calendar.getTime());
                    // Both months are parsed back to the first instant of their month, so
                    // comparing their millisecond values compares whole months.
                    Date nexSelectMonthDate = formater.parse(nexMonth);
                    Date currentMonthDate = formater.parse(TimeUtil.formatMonth(TimeUtil.getNowYear(),
                            TimeUtil.getNowMonth(), TimeUtil.getNowDay()));
                    long nextTime = nexSelectMonthDate.getTime();
                    long currentTime = currentMonthDate.getTime();

                    // Blocks moving past the current month; the user can browse back freely but
                    // not into future months.
                    if (nextTime > currentTime) {
                        BToast.showToast(this, "您选择的查询时间已超出当前月份范围！");
                        return;
                    }
                    currentMonth = nexMonth;
                    monthTv.setText(currentMonth);
                    page = 1;
                    presenter.queryCreditListByUserId(userId, currentMonth, 1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
