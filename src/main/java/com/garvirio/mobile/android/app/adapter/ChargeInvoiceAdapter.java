/*
 * Lists charge orders for invoicing in a RecyclerView, keeping only orders whose status is "3".
 * setData appends those orders to the public dataList and notifies; clear empties it without
 * notifying. Each holder shows the order number's last twelve characters, the time span, cost,
 * charging period, energy and checked flag. It hands clicks on the whole row to the adapter's
 * OnClickListener; the adapter itself never changes a bean's checked state.
 */
package com.garvirio.mobile.android.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.ChargeOrderListBean;

import java.util.ArrayList;
import java.util.List;

public class ChargeInvoiceAdapter extends RecyclerView.Adapter<ChargeInvoiceAdapter.MyViewHolder> {

    public List<ChargeOrderListBean.DataListBean> dataList = new ArrayList<>();
    private Context context;

    public ChargeInvoiceAdapter(Context context) {
        this.context = context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_for_charge_invoice, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(dataList.get(position));
    }


    /**
     * Appends, so repeated calls add up; only status "3" is kept, for example statuses "1", "3",
     * "3" add two rows. equals is called on the literal, so a null status is skipped without
     * throwing.
     */
    public void setData(List<ChargeOrderListBean.DataListBean> dataList) {
        for (ChargeOrderListBean.DataListBean data : dataList) {
            if("3".equals(data.getStatus())){
                this.dataList.add(data);
            }
        }
        notifyDataSetChanged();
    }

    public void clear() {
        this.dataList.clear();
    }


    public List<ChargeOrderListBean.DataListBean> getData() {
        return dataList;
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.orderno_tv)
        TextView ordernoTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.cost_tv)
        TextView costTv;
        @BindView(R.id.detail_tv)
        TextView detailTv;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(ChargeOrderListBean.DataListBean data) {
            String orderno = data.getOrderNo().toString();
            // An order number that is empty or 12 characters or fewer shows "--"; a longer one
            // shows only its last 12 characters, so a 16-character number keeps characters 5 to
            // 16.
            if (TextUtils.isEmpty(orderno) || orderno.length() <= 12) {
                ordernoTv.setText(context.getString(R.string.order_no, "--"));
            } else {
                ordernoTv.setText(context.getString(R.string.order_no, orderno.substring(orderno.length() - 12)));
            }
            timeTv.setText(data.getStartTime() + "~" + data.getEndTime());
            // An empty cost hides the view; the explicit VISIBLE in the other branch restores a
            // recycled row that hid it before.
            if (TextUtils.isEmpty(data.getCost())) {
                costTv.setVisibility(View.GONE);
            } else {
                costTv.setVisibility(View.VISIBLE);
                costTv.setText("¥ " + data.getCost());
            }
            // A missing period or energy value shows as "0" in the item_charge_order_detail
            // string.
            String chargePeriod = TextUtils.isEmpty(data.getChargingPeriod()) == true ? "0" : data.getChargingPeriod();
            String power = TextUtils.isEmpty(data.getElectricityAmount()) == true ? "0" : data.getElectricityAmount();
            detailTv.setText(context.getString(R.string.item_charge_order_detail, chargePeriod, power));
            // Both branches set the box, so a recycled row never keeps the previous order's tick.
            if (data.isChecked()) {
                checkbox.setChecked(true);
            } else {
                checkbox.setChecked(false);
            }


            // Clicks go to the row layout, not the CheckBox itself. The listener is set again on
            // each bind so it captures this row's bean.
            itemLayout.setOnClickListener((view) -> {
                if (onClickListener != null) {
                    onClickListener.onClick(data);
                }
            });
        }
    }


    /**
     * One listener serves all rows; while it is null, row clicks do nothing.
     */
    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        public void onClick(ChargeOrderListBean.DataListBean data);
    }


}
