/*
 * Lists timed-lease orders that can be selected for an invoice, one row per
 * TimeLeaseOrderListBean.DataListBean. setData keeps only orders with status "11" or "12" and
 * appends them. Binding fills the order number, duration and mileage, cost, start and end lines,
 * and sets the checkbox from the bean's checked flag. Row taps hand the bean to the adapter's
 * OnClickListener, and the string resources order_no, user_time_andr_distance2 and
 * time_andr_address supply the row formats.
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
import com.garvirio.mobile.android.app.bean.TimeLeaseOrderListBean;

import java.util.ArrayList;
import java.util.List;

//计时开票订单
public class TimeLeaseInvoiceAdapter  extends RecyclerView.Adapter<TimeLeaseInvoiceAdapter.MyViewHolder>{
    private Context context;

    public List<TimeLeaseOrderListBean.DataListBean> dataList = new ArrayList<>();

    public TimeLeaseInvoiceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_for_time_lease_invoice, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.bindData(dataList.get(position));
    }


    /**
     * Filters while appending, so other statuses are dropped and getItemCount can be below the
     * size of the list passed in. Existing rows stay, so clear first to replace them.
     */
    public void setData(List<TimeLeaseOrderListBean.DataListBean> dataList) {
        for (TimeLeaseOrderListBean.DataListBean bean : dataList) {
            if ("11".equals(bean.getStatus()) || "12".equals(bean.getStatus())) {
                this.dataList.add(bean);
            }
        }
        notifyDataSetChanged();
    }

    public void clear(){
        dataList.clear();
    }

    public List<TimeLeaseOrderListBean.DataListBean> getData(){
        return dataList;
    }
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.orderno_tv)
        TextView ordernoTv;
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.time_and_distance_tv)
        TextView timeAndDistanceTv;
        @BindView(R.id.cost_tv)
        TextView costTv;
        @BindView(R.id.start_tv)
        TextView startTv;
        @BindView(R.id.end_tv)
        TextView endTv;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindData(TimeLeaseOrderListBean.DataListBean bean) {
              String orderNo = bean.getOrderNo().toString();
              // Only the last 12 characters are shown, so a 16-character number shows characters 5
              // to 16. A number of 12 characters or fewer, or an empty one, shows "--" instead.
              if (!TextUtils.isEmpty(orderNo)&&orderNo.length()>12) {
                   ordernoTv.setText(context.getString(R.string.order_no,orderNo.substring(orderNo.length()-12)));
              }else {
                  ordernoTv.setText(context.getString(R.string.order_no,"--"));
              }
            // A null duration falls back to "0分钟", and mileage falls back to "0" for null or
            // empty, before both fill the two-argument format.
            String arriveTimes = bean.getArriveLocalTimes()==null?"0分钟": bean.getArriveLocalTimes();
            String arriveMiles =  TextUtils.isEmpty(bean.getArriveUseCarMiles())?"0"
                    : bean.getArriveUseCarMiles();
            timeAndDistanceTv.setText(context.getString(R.string.user_time_andr_distance2,arriveTimes,arriveMiles));
            // An empty cost hides the view. Visibility is set in both branches because holders are
            // recycled across rows.
            if(TextUtils.isEmpty(bean.getCost())){
                costTv.setVisibility(View.GONE);
            }else{
                costTv.setVisibility(View.VISIBLE);
                costTv.setText("¥ "+bean.getCost());
            }

            // The start line is hidden only when both time and address are empty; if only one is
            // present, the other goes into the format as it is.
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
            // The checkbox only mirrors the bean; nothing in this adapter changes isChecked
            // itself.
            if (bean.isChecked()) {
                checkbox.setChecked(true);
            } else {
                checkbox.setChecked(false);
            }
            // Set on each bind so the lambda captures the current bean.
            itemLayout.setOnClickListener(view -> {
                if (onClickListener != null) {
                       onClickListener.onClick(bean);
                }
            });

        }
    }
    /**
     * Read when tapped; while it is null, taps are ignored.
     */
    OnClickListener onClickListener;
    public void setOnClickListener(OnClickListener onClickListener){
           this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
          void onClick(TimeLeaseOrderListBean.DataListBean bean);
    }
}
