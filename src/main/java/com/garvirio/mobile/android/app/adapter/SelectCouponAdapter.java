/*
 * Shows a list of coupons in a RecyclerView, one row per MyWalletBean.CouponsBean, with amount,
 * expiry, type and a checkbox reflecting the bean's checked flag. The caller fills dataList
 * through setData, and RecyclerView asks for holders and binds each position. A row tap reports
 * its bean through the OnClickListener set on the adapter. The checked state lives only in the
 * beans, so a change shows once the caller updates the bean and refreshes the adapter.
 */
package com.garvirio.mobile.android.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.MyWalletBean;

import java.util.ArrayList;
import java.util.List;

//选择优惠券
public class SelectCouponAdapter  extends RecyclerView.Adapter<SelectCouponAdapter.MyViewHolder>{
    private Context context;

    /**
     * Public and also handed out by getData, so callers share the same list the holders read from
     * by position.
     */
    public List<MyWalletBean.CouponsBean> dataList = new ArrayList<>();

    public SelectCouponAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_for_select_coupon, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.bindData(dataList.get(position));
    }


    /**
     * Appends to the current rows rather than replacing them, so call clear first for a fresh
     * list. The single notifyDataSetChanged at the end also covers that earlier clear, which does
     * not notify on its own.
     */
    public void setData(List<MyWalletBean.CouponsBean> dataList) {
        for (MyWalletBean.CouponsBean bean : dataList) {
            this.dataList.add(bean);
        }
        notifyDataSetChanged();
    }

    public void clear(){
        dataList.clear();
    }

    public List<MyWalletBean.CouponsBean> getData(){
        return dataList;
    }
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.tip_tv)
        TextView tipTv;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindData(MyWalletBean.CouponsBean bean) {
            moneyTv.setText("￥"+ bean.getMoney());
            timeTv.setText("有效期至 "+bean.getExpireTime());
            // Ticket type "1" shows the car-sharing label; any other value, null included, shows
            // the charging label.
            if ("1".equals(bean.getTicketType())) {
                typeTv.setText("共享汽车优惠券");
            } else {
                typeTv.setText("汽车充电优惠券");
            }
            // The listener field is read at click time, so a listener set after binding still
            // receives clicks. Rebinding replaces the lambda, so a recycled row reports the bean
            // it currently shows.
            itemLayout.setOnClickListener(view -> {
                 if (onClickListener != null) {
                     onClickListener.onClick(bean);
                 }
            });
            if (bean.isChecked()) {
                checkbox.setChecked(true);
            } else {
                checkbox.setChecked(false);
            }
        }
    }

    OnClickListener onClickListener;
    public void setOnClickListener(OnClickListener onClickListener){
           this.onClickListener = onClickListener;
    }
    public interface OnClickListener {
          void onClick(MyWalletBean.CouponsBean bean);
    }
}
