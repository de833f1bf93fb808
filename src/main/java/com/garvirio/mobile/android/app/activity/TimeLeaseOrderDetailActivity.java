/*
 * Shows one time-lease order. initView reads the order number, the pickup type, the boarding
 * location and a status from the launching intent, binds the views and asks the presenter for the
 * order. The presenter answers through queryOrderDetail(OrderDetailBean), which fills the text
 * lines and the comment list from that record. The intent's status decides whether the comment
 * section is shown, while the fetched record's status drives the label, cost and route lines.
 * pickupType and sendcarLocation are read before the query is sent, so they are set when the
 * result arrives.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.adapter.EvaluateListAdapter;
import com.garvirio.mobile.android.app.bean.OrderDetailBean;
import com.garvirio.mobile.android.app.contract.TimeLeaseOrderDetailContract;
import com.garvirio.mobile.android.app.presenter.TimeLeaseOrderDetailPresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.util.SPUtils;

public class TimeLeaseOrderDetailActivity extends BaseActivity<TimeLeaseOrderDetailContract.Presenter> implements TimeLeaseOrderDetailContract.View {
    @BindView(R.id.orderno_tv)
    TextView ordernoTv;
    @BindView(R.id.tv_order_statue)
    TextView tvOrderStatue;
    @BindView(R.id.lpno_tv)
    TextView lpnoTv;
    @BindView(R.id.cost_tv)
    TextView costTv;
    @BindView(R.id.time_and_distance_tv)
    TextView timeAndDistanceTv;
    @BindView(R.id.start_tv)
    TextView startTv;
    @BindView(R.id.end_tv)
    TextView endTv;
    @BindView(R.id.pull_load_more)
    RecyclerView pullLoadMore;
    @BindView(R.id.evaluate_ll)
    LinearLayout evaluateLl;
    @BindView(R.id.all_mileage)
    TextView allMileage;
    /**
     * orderNo is the key sent to the presenter. userId is read from the saved login preferences
     * and defaults to an empty string when none is stored.
     */
    String orderNo;
    String lpno;
    String vehicleId;
    String status;
    String userId;
    TimeLeaseOrderDetailPresenter presenter;
    //上车地点
    private String sendcarLocation;
    /**
     * Only the value "1" matters here. It switches the cost line to the delivery-fee rules and,
     * for cancelled orders, switches the start line to the booked time and location. Any other
     * value, including null, takes the plain paths.
     */
    private String pickupType;
    /**
     * Created in initView and filled only by queryOrderDetail, and only when the record carries at
     * least one comment.
     */
    EvaluateListAdapter adapter;

    /**
     * Builds a presenter bound to this activity only when the given one is null. initView
     * dereferences this field, so it has to be assigned before initView runs.
     */
    @Override
    public void setPresenter(TimeLeaseOrderDetailContract.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new TimeLeaseOrderDetailPresenter(this, this);
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_time_lease_order_detail;
    }

    @Override
    protected void initView() {
        // Binding must run first: evaluateLl and the other @BindView fields are null until it
        // does.
        ButterKnife.bind(this);
        setNaviTilte("订单详情");
        setLeftBtn(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Without an intent, nothing is read and no query is sent, so the views keep their layout
        // defaults.
        if (getIntent() != null) {
            orderNo = getIntent().getStringExtra("orderNo");
            lpno = getIntent().getStringExtra("lpno");
            vehicleId = getIntent().getStringExtra("vehicleId");
            status = getIntent().getStringExtra("status");
            sendcarLocation = getIntent().getStringExtra("sendcarLocation");
            pickupType = getIntent().getStringExtra("pickupType");
            userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
            // The answer comes back through queryOrderDetail(OrderDetailBean).
            presenter.queryOrderDetail(orderNo);
            // Uses the status passed in the intent, not the fetched one. "0" and "4" are the
            // cancelled states, so the comment section is hidden for them. Any other value,
            // including a missing one, shows it.
            if ("0".equals(status) || "4".equals(status)) {
                //取消的
                evaluateLl.setVisibility(View.GONE);
            } else {
                evaluateLl.setVisibility(View.VISIBLE);
            }

        }
        // A vertical list for the order's comments. It starts empty and stays so unless the result
        // carries comments.
        adapter = new EvaluateListAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        pullLoadMore.setLayoutManager(manager);
        pullLoadMore.setAdapter(adapter);
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Renders one fetched order into the bound views in a fixed order: number, plate, mileage,
     * status label, time and distance, cost, route lines, then comments.
     */
    @Override
    public void queryOrderDetail(OrderDetailBean orderDetailBean) {
        //订单号
        if (!TextUtils.isEmpty(orderDetailBean.getOrderNo()) && orderDetailBean.getOrderNo().length() >= 12) {
            // Only the last 12 characters are shown, so a 16-character number loses its first 4.
            // Numbers of fewer than 12 characters, or empty ones, show "--".
            ordernoTv.setText(getString(R.string.order_no, orderDetailBean.getOrderNo().substring(orderDetailBean.getOrderNo().length() - 12)));
        } else {
            ordernoTv.setText(getString(R.string.order_no, "--"));
        }

        // Plate and total mileage show "--" when empty. The mileage goes through the sum_miles
        // format only when it is present.
        lpnoTv.setText(TextUtils.isEmpty(orderDetailBean.getLpno()) ? "--" : orderDetailBean.getLpno());

        //总里程
        allMileage.setText(TextUtils.isEmpty(orderDetailBean.getArriveUseCarMiles()) ?
                "--" : getString(R.string.sum_miles, orderDetailBean.getArriveUseCarMiles()));

        //订单状态
        if ("3".equals(orderDetailBean.getStatus())) {
            // This chain maps the record's status to a label. 3 is booked, 0 is cancelled by the
            // system and 4 by the user, and 6 is billing. 11 and 12 are completed without and with
            // a rating, 2 and 101 are preparing the vehicle, and 1 and 9 are awaiting payment. 102
            // to 104 are delivering, delivered and cancelled by the driver. Any other code leaves
            // the label text as it was.
            tvOrderStatue.setText("预约成功");
        } else if ("0".equals(orderDetailBean.getStatus())) {
            tvOrderStatue.setText("系统自动取消");
        } else if ("4".equals(orderDetailBean.getStatus())) {
            tvOrderStatue.setText("用户取消");
        } else if ("6".equals(orderDetailBean.getStatus())) {
            tvOrderStatue.setText("计费中");
        } else if ("11".equals(orderDetailBean.getStatus())) {
            tvOrderStatue.setText("已完成未评价");
        } else if ("12".equals(orderDetailBean.getStatus())) {
            tvOrderStatue.setText("已完成已评价");
        } else if ("2".equals(orderDetailBean.getStatus())) {
            tvOrderStatue.setText("准备车辆");
        } else if ("1".equals(orderDetailBean.getStatus()) || "9".equals(orderDetailBean.getStatus())) {
            tvOrderStatue.setText("待支付");
        } else if ("101".equals(orderDetailBean.getStatus())) {
            //调度中
            tvOrderStatue.setText("准备车辆");
        } else if ("102".equals(orderDetailBean.getStatus())) {
            //调度中    送车中
            tvOrderStatue.setText("送车中");
        } else if ("103".equals(orderDetailBean.getStatus())) {
            //调度中    司机送达
            tvOrderStatue.setText("司机送达");
        } else if ("104".equals(orderDetailBean.getStatus())) {
            //调度中    司机取消
            tvOrderStatue.setText("司机取消");
        }

        // Here, unlike the mileage line, missing values become "0". An order with no use time or
        // mileage therefore reads as zero time and zero distance, not "--".
        String times = TextUtils.isEmpty(orderDetailBean.getArriveUseCarTimes()) ? "0" : orderDetailBean.getArriveUseCarTimes();
        String distance = TextUtils.isEmpty(orderDetailBean.getArriveUseCarMiles()) ? "0" : orderDetailBean.getArriveUseCarMiles();
        timeAndDistanceTv.setText(getString(R.string.user_time_andr_distance2, times, distance));

        //费用
        if ("1".equals(pickupType)) {
            // For an order awaiting payment (status "1"), only the delivery fee is shown, and the
            // line is hidden when that fee is empty. Later, a cost of "0" with
            // sendCarCostPayStatus "1" shows the delivery fee instead. For example, cost "0", pay
            // status "1" and send cost "30" gives "¥ 30", while cost "45" gives "¥ 45".
            if ("1".equals(orderDetailBean.getStatus())) {
                if (TextUtils.isEmpty(orderDetailBean.getSendCost())) {
                    costTv.setVisibility(View.GONE);
                } else {
                    costTv.setVisibility(View.VISIBLE);
                    costTv.setText("¥ " + orderDetailBean.getSendCost());
                }

            } else {
                if ("0".equals(orderDetailBean.getCost()) && "1".equals(orderDetailBean.getSendCarCostPayStatus())) {
                    costTv.setVisibility(View.VISIBLE);
                    costTv.setText("¥ " + orderDetailBean.getSendCost());
                } else {
                    costTv.setVisibility(View.VISIBLE);
                    costTv.setText("¥ " + orderDetailBean.getCost());
                }
            }

        } else {
            // Other pickup types print the cost without touching visibility. The view keeps
            // whatever visibility the layout or an earlier render gave it.
            costTv.setText("¥ " + orderDetailBean.getCost());
        }

        // Route lines follow three groups of record status. Not-yet-billed orders (1, 2, 101 to
        // 104) show the booked use time with the intent's boarding location and hide the end line.
        // Cancelled orders (0, 4) do the same when pickupType is "1". All other cases show the
        // recorded times and addresses.
        if ("1".equals(orderDetailBean.getStatus())
                || "2".equals(orderDetailBean.getStatus())
                || "101".equals(orderDetailBean.getStatus())
                || "102".equals(orderDetailBean.getStatus())
                || "103".equals(orderDetailBean.getStatus())
                || "104".equals(orderDetailBean.getStatus())) {
            //未计费的
            startTv.setVisibility(View.VISIBLE);
            // The time and the location are joined with a single space.
            startTv.setText(orderDetailBean.getUseTime() + " " + sendcarLocation);
            endTv.setVisibility(View.GONE);
        } else if ("0".equals(orderDetailBean.getStatus())
                || "4".equals(orderDetailBean.getStatus())) {
            //取消
            if ("1".equals(pickupType)) {
                startTv.setVisibility(View.VISIBLE);
                startTv.setText(orderDetailBean.getUseTime() + " " + sendcarLocation);
                endTv.setVisibility(View.GONE);
            } else {
                // Each line is hidden only when both its time and its address are empty. If just
                // one is present, it still goes through time_andr_address together with the other
                // value as it is.
                if (TextUtils.isEmpty(orderDetailBean.getStartTime()) && TextUtils.isEmpty(orderDetailBean.getFromAddr())) {
                    startTv.setVisibility(View.GONE);
                } else {
                    startTv.setVisibility(View.VISIBLE);
                    startTv.setText(getString(R.string.time_andr_address, orderDetailBean.getStartTime(), orderDetailBean.getFromAddr()));
                }
                if (TextUtils.isEmpty(orderDetailBean.getArriveTime()) && TextUtils.isEmpty(orderDetailBean.getToAddr())) {
                    endTv.setVisibility(View.GONE);
                } else {
                    endTv.setVisibility(View.VISIBLE);
                    endTv.setText(getString(R.string.time_andr_address, orderDetailBean.getArriveTime(), orderDetailBean.getToAddr()));
                }
            }

        } else {
            //其他的 都是计费的
            if (TextUtils.isEmpty(orderDetailBean.getStartTime()) && TextUtils.isEmpty(orderDetailBean.getFromAddr())) {
                // The start and end lines are handled separately, so a billed order with no
                // recorded arrival shows only its start line.
                startTv.setVisibility(View.GONE);
            } else {
                startTv.setVisibility(View.VISIBLE);
                startTv.setText(getString(R.string.time_andr_address, orderDetailBean.getStartTime(), orderDetailBean.getFromAddr()));
            }
            if (TextUtils.isEmpty(orderDetailBean.getArriveTime()) && TextUtils.isEmpty(orderDetailBean.getToAddr())) {
                endTv.setVisibility(View.GONE);
            } else {
                endTv.setVisibility(View.VISIBLE);
                endTv.setText(getString(R.string.time_andr_address, orderDetailBean.getArriveTime(), orderDetailBean.getToAddr()));
            }
        }

        // A null or empty list leaves the adapter untouched, so comments set by an earlier result
        // stay on screen.
        if (orderDetailBean.getCommentArray() != null && orderDetailBean.getCommentArray().size() != 0) {
            adapter.setData(orderDetailBean.getCommentArray());
        }

    }


}
