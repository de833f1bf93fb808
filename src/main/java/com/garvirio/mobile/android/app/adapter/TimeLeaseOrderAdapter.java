/*
 * Shows time-lease orders in a RecyclerView, one card per order. Each card has a shortened order
 * number, a status label, time and distance, a cost, and one or two time-and-address lines.
 * setData appends pages of orders to dataList and refreshes the list. onBindViewHolder passes each
 * entry to MyViewHolder.bindData, which chooses texts and visibilities from the order's status and
 * pickup type. A tap on a card goes to the listener set with setOnClickListener. That field is
 * read when the tap happens, so the listener may be set after the cards are bound.
 */
package com.garvirio.mobile.android.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.TimeLeaseOrderListBean;

import java.util.ArrayList;
import java.util.List;

public class TimeLeaseOrderAdapter extends RecyclerView.Adapter<TimeLeaseOrderAdapter.MyViewHolder> {
    /**
     * This list is public and is also returned by getData, so outside code can change the rows
     * directly. Code that does so must then notify the adapter itself.
     */
    public List<TimeLeaseOrderListBean.DataListBean> dataList = new ArrayList<>();
    private Context context;
    /**
     * Stays null until setOnClickListener is called; taps are ignored while it is null.
     */
    OnClickListener onClickListener;

    public TimeLeaseOrderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_for_time_lease_order, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(dataList.get(position));
    }

    /**
     * Adds to the existing rows instead of replacing them, so repeated calls pile up pages; call
     * clear first for a fresh list. An empty argument still causes a full refresh.
     */
    public void setData(List<TimeLeaseOrderListBean.DataListBean> dataList) {
        for (TimeLeaseOrderListBean.DataListBean item : dataList) {
            this.dataList.add(item);
        }
        notifyDataSetChanged();
    }

    /**
     * Does not notify the RecyclerView, so the old rows stay on screen until a later notify, such
     * as the one at the end of setData.
     */
    public void clear() {
        this.dataList.clear();
    }

    public List<TimeLeaseOrderListBean.DataListBean> getData() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Not static, so the holder can read the adapter's context and onClickListener.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.orderno_tv)
        TextView ordernoTv;
        @BindView(R.id.item_layout)
        LinearLayout item_layout;
        @BindView(R.id.tv_order_statue)
        TextView tvOrderStatue;
        @BindView(R.id.time_and_distance_tv)
        TextView timeAndDistanceTv;
        @BindView(R.id.cost_tv)
        TextView costTv;
        @BindView(R.id.start_tv)
        TextView startTv;
        @BindView(R.id.end_tv)
        TextView endTv;
        @BindView(R.id.orderno_tip)
        TextView ordernoTip;

        MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields below; this must run before bindData uses any of them.
            ButterKnife.bind(this, view);
        }

        public void bindData(final TimeLeaseOrderListBean.DataListBean bean) {
            String orderNo = bean.getOrderNo().toString();
            // Only numbers longer than 12 characters are shown, cut to their last 12. For example,
            // a 16-character number keeps the substring from index 4 onward. A number of 12
            // characters or fewer shows "--".
            if (!TextUtils.isEmpty(orderNo) && orderNo.length() > 12) {
                ordernoTv.setText(context.getString(R.string.order_no, orderNo.substring(orderNo.length() - 12)));
            } else {
                ordernoTv.setText(context.getString(R.string.order_no, "--"));
            }
            // Status codes are compared as strings. Codes 2 and 101 share one label, and 1 and 9
            // share another. Any other code sets an empty label, so a recycled card never keeps
            // the previous order's status.
            if ("3".equals(bean.getStatus())) {
                tvOrderStatue.setText("预约成功");
            } else if ("0".equals(bean.getStatus())) {
                tvOrderStatue.setText("系统自动取消");
            } else if ("4".equals(bean.getStatus())) {
                tvOrderStatue.setText("用户取消");
            } else if ("6".equals(bean.getStatus())) {
                tvOrderStatue.setText("计费中");
            } else if ("11".equals(bean.getStatus())) {
                tvOrderStatue.setText("已完成未评价");
            } else if ("12".equals(bean.getStatus())) {
                tvOrderStatue.setText("已完成已评价");
            } else if ("2".equals(bean.getStatus())) {
                tvOrderStatue.setText("准备车辆");
            } else if ("1".equals(bean.getStatus()) || "9".equals(bean.getStatus())) {
                tvOrderStatue.setText("待支付");
            } else if ("101".equals(bean.getStatus())) {
                tvOrderStatue.setText("准备车辆");
            } else if ("102".equals(bean.getStatus())) {
                tvOrderStatue.setText("送车中");
            } else if ("103".equals(bean.getStatus())) {
                tvOrderStatue.setText("司机送达");
            } else if ("104".equals(bean.getStatus())) {
                tvOrderStatue.setText("司机取消");
            } else {
                tvOrderStatue.setText("");
            }
            // An empty time or distance falls back to a zero value before both go into one format
            // string.
            String time = TextUtils.isEmpty(bean.getArriveLocalTimes()) ? "0分钟" : bean.getArriveLocalTimes();
            String distance = TextUtils.isEmpty(bean.getArriveUseCarMiles()) ? "0" : bean.getArriveUseCarMiles();
            timeAndDistanceTv.setText(context.getString(R.string.user_time_andr_distance2, time, distance));

            //设置金额
            if ("1".equals(bean.getPickupType())) {
                // For pickup type 1 the tip view is shown and the cost depends on status. Every
                // branch sets costTv's visibility explicitly, because the holder may still carry
                // the GONE state from another order.
                ordernoTip.setVisibility(View.VISIBLE);
                if ("1".equals(bean.getStatus())) {//待支付
                    if (TextUtils.isEmpty(bean.getSendCost())) {
                        costTv.setVisibility(View.GONE);
                    } else {
                        costTv.setVisibility(View.VISIBLE);
                        costTv.setText("¥ " + bean.getSendCost());
                    }
                } else {//其它
                    // The cost match is on the exact string "0.00". For example, "0" or "0.0" with
                    // a paid send-car fee still takes the normal branch and shows the cost.
                    if ("0.00".equals(bean.getCost()) && "1".equals(bean.getSendCarCostPayStatus())) {//总金额如果等于0并且送车服务费已支付则租车金额用送车服务费
                        costTv.setVisibility(View.VISIBLE);
                        costTv.setText("¥ " + bean.getSendCost());
                    } else {//租车正常金额显示
                        costTv.setVisibility(View.VISIBLE);
                        costTv.setText("¥ " + bean.getCost());
                    }
                }
            } else {
                // All other pickup types hide the tip and show the plain cost.
                ordernoTip.setVisibility(View.GONE);
                costTv.setVisibility(View.VISIBLE);
                costTv.setText("¥ " + bean.getCost());
            }


            //设置地址
            if ("1".equals(bean.getStatus()) ||//待支付
                    "2".equals(bean.getStatus()) ||//准备车辆
                    "101".equals(bean.getStatus()) ||//准备车辆
                    "102".equals(bean.getStatus()) ||//送车中
                    "103".equals(bean.getStatus()) ||//司机送达
                    "104".equals(bean.getStatus())) {//司机取消
                // These statuses show a single line of use time plus send-car location and hide
                // the end line.
                startTv.setVisibility(View.VISIBLE);
                startTv.setText(bean.getUseTime() + " " + bean.getSendcarLocation());
                endTv.setVisibility(View.GONE);
            } else if ("0".equals(bean.getStatus()) ||//系统自动取消
                    "4".equals(bean.getStatus())) {//用户取消
                if ("1".equals(bean.getPickupType())) {//使用送车服务的预约，预约取消取送车预约时间，送车地址
                    startTv.setVisibility(View.VISIBLE);
                    startTv.setText(bean.getUseTime() + " " + bean.getSendcarLocation());
                    endTv.setVisibility(View.GONE);
                } else {
                    // Cancelled orders without pickup type 1 share the start and end logic of the
                    // default branch below. Each line is hidden only when both its time and
                    // address are empty. If just one of the two is present, the format still
                    // receives the empty one.
                    if (TextUtils.isEmpty(bean.getStartTime()) && TextUtils.isEmpty(bean.getFromAddr())) {
                        startTv.setVisibility(View.GONE);
                    } else {
                        startTv.setVisibility(View.VISIBLE);
                        startTv.setText(context.getString(R.string.time_andr_address, bean.getStartTime(), bean.getFromAddr()));
                    }
                    if (TextUtils.isEmpty(bean.getArriveTime()) && TextUtils.isEmpty(bean.getToAddr())) {
                        endTv.setVisibility(View.GONE);
                    } else {
                        endTv.setVisibility(View.VISIBLE);
                        endTv.setText(context.getString(R.string.time_andr_address, bean.getArriveTime(), bean.getToAddr()));
                    }
                }

            } else {//其它
                if (TextUtils.isEmpty(bean.getStartTime()) && TextUtils.isEmpty(bean.getFromAddr())) {
                    startTv.setVisibility(View.GONE);
                } else {
                    startTv.setVisibility(View.VISIBLE);
                    startTv.setText(context.getString(R.string.time_andr_address, bean.getStartTime(), bean.getFromAddr()));
                }
                if (TextUtils.isEmpty(bean.getArriveTime()) && TextUtils.isEmpty(bean.getToAddr())) {
                    endTv.setVisibility(View.GONE);
                } else {
                    endTv.setVisibility(View.VISIBLE);
                    endTv.setText(context.getString(R.string.time_andr_address, bean.getArriveTime(), bean.getToAddr()));
                }
            }

            // A new listener is set on every bind, so a recycled card reports the order it
            // currently shows.
            item_layout.setOnClickListener(v -> {
                if (onClickListener != null) {
                    onClickListener.onClick(bean);
                }
            });

        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * The callback receives the tapped order's bean, not its position.
     */
    public interface OnClickListener {
        void onClick(TimeLeaseOrderListBean.DataListBean bean);
    }
}
