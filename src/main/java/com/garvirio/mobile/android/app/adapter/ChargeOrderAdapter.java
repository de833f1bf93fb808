/*
 * Shows charge orders in a RecyclerView, one row per ChargeOrderListBean.DataListBean. setData
 * appends beans to dataList and refreshes the whole list. onCreateViewHolder inflates a row
 * wrapped in a MyViewHolder, and onBindViewHolder hands the bean at each position to its bindData.
 * A tap on a row reaches the listener set through setOnClickListener along with the bound bean.
 * dataList is public and getData returns that same list, so outside code shares the backing list.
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
import com.garvirio.mobile.android.app.bean.ChargeOrderListBean;

import java.util.ArrayList;
import java.util.List;

public class ChargeOrderAdapter extends RecyclerView.Adapter<ChargeOrderAdapter.MyViewHolder> {
    /**
     * Backing list for every position; getItemCount and onBindViewHolder both read it directly.
     */
    public List<ChargeOrderListBean.DataListBean> dataList = new ArrayList<>();
    private Context context;

    public ChargeOrderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView without adding it, since the RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_for_charge_order, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(dataList.get(position));
    }

    /**
     * Appends rather than replaces: three beans given to a list of five leave eight rows, so
     * callers wanting fresh contents call clear first.
     */
    public void setData(List<ChargeOrderListBean.DataListBean> list) {

        for (ChargeOrderListBean.DataListBean bean : list) {
            dataList.add(bean);
        }

        notifyDataSetChanged();

    }

    /**
     * Empties the list without announcing a change; the refresh comes from the next setData call.
     */
    public void clear() {
        dataList.clear();
    }

    public List<ChargeOrderListBean.DataListBean> getData() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Read when a tap happens, not at bind time, so a listener set after rows are bound still gets
     * clicks; while it is null, taps do nothing.
     */
    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {

        void onClick(ChargeOrderListBean.DataListBean bean);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.orderno_tv)
        TextView ordernoTv;
        @BindView(R.id.tv_order_statue)
        TextView tvOrderStatue;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.cost_tv)
        TextView costTv;
        @BindView(R.id.detail_tv)
        TextView detailTv;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(ChargeOrderListBean.DataListBean bean) {
            // An order number of 20 characters shows characters 8 to 19. One of exactly 12
            // characters, or fewer, or empty, shows the dash placeholder instead.
            String orderno = bean.getOrderNo().toString();
            // only the last 12 characters of the order number are shown
            if (!TextUtils.isEmpty(orderno) && orderno.length() > 12) {
                ordernoTv.setText(context.getString(R.string.order_no, orderno.substring(orderno.length() - 12)));
            } else {
                ordernoTv.setText(context.getString(R.string.order_no, "--"));
            }

            String staute = bean.getStatus();
            // Only codes 1, 2 and 3 set a label. Any other code clears the status text on this
            // recycled holder.
            if ("1".equals(staute)) {
                tvOrderStatue.setText("充电中");
            } else if ("2".equals(staute)) {
                tvOrderStatue.setText("待付费");
            } else if ("3".equals(staute)) {
                tvOrderStatue.setText("已完成");
            } else {
                tvOrderStatue.setText("");
            }

            timeTv.setText(bean.getStartTime() + "~" + bean.getEndTime());

            // Visibility is set in both branches because holders are reused, and a cost view
            // hidden for one bean must reappear for the next bean that has a cost.
            if (TextUtils.isEmpty(bean.getCost())) {
                costTv.setVisibility(View.GONE);
            } else {
                costTv.setVisibility(View.VISIBLE);
                costTv.setText("¥ " + bean.getCost());
            }

            // An empty or null period or amount becomes 0 before both values are formatted into
            // the detail string.
            String time = TextUtils.isEmpty(bean.getChargingPeriod()) ? "0" : bean.getChargingPeriod();
            String degree = TextUtils.isEmpty(bean.getElectricityAmount()) ? "0" : bean.getElectricityAmount();

            detailTv.setText(context.getString(R.string.item_charge_order_detail, time, degree));

            // A new listener is attached on each bind, so the lambda captures the bean now at this
            // position and not one a reused holder showed earlier.
            itemLayout.setOnClickListener(v -> {
                if (onClickListener != null) {
                    onClickListener.onClick(bean);
                }
            });

        }

    }
}
