/*
 * Lets the user comment on a time-lease order. initView reads the order details from the intent
 * and asks the presenter for the order. queryOrderDetail(OrderDetailBean) then fills the summary
 * lines, and the submit button sends the typed comment. Input is checked locally first: only a
 * non-empty, emoji-free trimmed text reaches presenter.addComment, with the stored user id and the
 * intent's order number. When the presenter reports success through addCommentSucess, the screen
 * returns RESULT_OK with the order number and closes.
 */
package com.garvirio.mobile.android.app.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.httplib.BToast;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.AddCommentBean;
import com.garvirio.mobile.android.app.bean.OrderDetailBean;
import com.garvirio.mobile.android.app.contract.TimeLeaseOrderEvaluateContract;
import com.garvirio.mobile.android.app.presenter.TimeLeaseOrderEvaluatePresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.util.AndroidUtils;
import com.garvirio.mobile.android.util.SPUtils;

public class TimeLeaseOrderEvaluateActivity extends BaseActivity<TimeLeaseOrderEvaluateContract.Presenter> implements TimeLeaseOrderEvaluateContract.View {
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
    @BindView(R.id.all_mileage)
    TextView allMileage;
    @BindView(R.id.evaluate_et)
    EditText evaluateEt;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    /**
     * orderNo keys both the fetch and the comment and is returned on success. userId, read from
     * the saved login preferences with an empty default, is sent as the comment's author.
     */
    String orderNo;
    String lpno;
    String vehicleId;
    String status;
    String userId;
    TimeLeaseOrderEvaluatePresenter presenter;
    //上车地点
    private String sendcarLocation;
    /**
     * Only the value "1" matters here. It switches the cost line to the delivery-fee rules and,
     * for cancelled orders, switches the start line to the booked time and location.
     */
    private String pickupType;

    /**
     * Builds a presenter bound to this activity only when the given one is null. initView and
     * onViewClicked both dereference this field.
     */
    @Override
    public void setPresenter(TimeLeaseOrderEvaluateContract.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new TimeLeaseOrderEvaluatePresenter(this, this);
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_time_lease_order_evaluate;
    }

    @Override
    protected void initView() {
        // Binding must run first. It also wires submit_btn to onViewClicked through @OnClick.
        ButterKnife.bind(this);
        setNaviTilte("订单详情");
        setLeftBtn(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Without an intent, nothing is read and no query is sent, and a later submit would send a
        // null order number.
        if (getIntent() != null) {
            orderNo = getIntent().getStringExtra("orderNo");
            lpno = getIntent().getStringExtra("lpno");
            vehicleId = getIntent().getStringExtra("vehicleId");
            status = getIntent().getStringExtra("status");
            sendcarLocation = getIntent().getStringExtra("sendcarLocation");
            pickupType = getIntent().getStringExtra("pickupType");
            userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
            presenter.queryOrderDetail(orderNo);

        }

    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Fills the summary from the fetched record in a fixed order: number, plate, mileage, status
     * label, time and distance, cost, then route lines. There is no comment list to fill on this
     * screen.
     */
    @Override
    public void queryOrderDetail(OrderDetailBean orderDetailBean) {
        //订单号
        if (!TextUtils.isEmpty(orderDetailBean.getOrderNo()) && orderDetailBean.getOrderNo().length() > 12) {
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
            // This chain maps the record's status to a label. 3 is booked, 0 and 4 are cancelled
            // by the system and by the user, 6 is billing, and 11 and 12 are completed without and
            // with a rating. 2 and 101 are preparing the vehicle, 1 and 9 are awaiting payment,
            // and 102 to 104 are delivery states. Any other code leaves the label unchanged.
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

        // Missing use time or mileage become "0" here, not "--".
        String times = TextUtils.isEmpty(orderDetailBean.getArriveUseCarTimes()) ? "0" : orderDetailBean.getArriveUseCarTimes();
        String distance = TextUtils.isEmpty(orderDetailBean.getArriveUseCarMiles()) ? "0" : orderDetailBean.getArriveUseCarMiles();
        timeAndDistanceTv.setText(getString(R.string.user_time_andr_distance2, times, distance));

        //费用
        if ("1".equals(pickupType)) {
            // For an order awaiting payment, only the delivery fee is shown, hidden when empty.
            // Later, a cost of "0" with sendCarCostPayStatus "1" shows the delivery fee instead.
            // For example, cost "0", pay status "1" and send cost "12" gives "¥ 12".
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
            // Other pickup types print the cost and leave visibility as the layout set it.
            costTv.setText("¥ " + orderDetailBean.getCost());
        }

        // Not-yet-billed orders (1, 2, 101 to 104) show the booked use time with the intent's
        // boarding location and hide the end line. Cancelled orders (0, 4) do the same when
        // pickupType is "1". Everything else shows the recorded times and addresses.
        if ("1".equals(orderDetailBean.getStatus())
                || "2".equals(orderDetailBean.getStatus())
                || "101".equals(orderDetailBean.getStatus())
                || "102".equals(orderDetailBean.getStatus())
                || "103".equals(orderDetailBean.getStatus())
                || "104".equals(orderDetailBean.getStatus())) {
            //未计费的
            startTv.setVisibility(View.VISIBLE);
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
                // Each line is hidden only when both its time and its address are empty. Otherwise
                // both go through time_andr_address as they are.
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
                // Billed orders use the same rule, so an order still running with no arrival data
                // shows only its start line.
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


    }


    /**
     * Trims the box each time, so "  fine car  " is checked and sent as "fine car". An empty or
     * space-only entry prompts for a comment, and text that AndroidUtils.isEmoji flags is refused
     * with a toast. In both cases nothing is sent.
     */
    @OnClick(R.id.submit_btn)
    public void onViewClicked() {
        if (TextUtils.isEmpty(evaluateEt.getText().toString().trim())) {
            BToast.showToast(this, "请输入评论");
        } else if (AndroidUtils.isEmoji(evaluateEt.getText().toString().trim())) {
            BToast.showToast(this, "禁止输入表情");
        } else {
            // userId may be the empty default when no login was saved. It is passed on unchanged.
            presenter.addComment(userId, orderNo, evaluateEt.getText().toString().trim());
        }

    }

    /**
     * Runs once the presenter reports success. It hands orderNo back to the caller with RESULT_OK
     * and then closes this screen.
     */
    @Override
    public void addCommentSucess(AddCommentBean addCommentBean) {
        Intent intent = new Intent();
        intent.putExtra("orderNo", orderNo);
        setResult(RESULT_OK, intent);
        finish();
    }
}
