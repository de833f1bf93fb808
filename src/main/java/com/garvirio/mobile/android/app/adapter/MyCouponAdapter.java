/*
 * Lists the user's coupons from the wallet response, one row per CouponsBean showing the amount,
 * the coupon kind and the expiry. setData swaps the whole list and redraws. Each bind sets a click
 * listener on the row layout that reports that row's bean to the listener from setOnClickListener,
 * which is read at tap time.
 */
package com.garvirio.mobile.android.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.MyWalletBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's coupons: amount, kind and expiry. Row taps go to the OnClickListener.
 */
public class MyCouponAdapter extends RecyclerView.Adapter<MyCouponAdapter.MyViewHolder> {

    /**
     * Public, so outside code can read the rows; changes made to it directly are not shown until
     * the adapter is notified.
     */
    public List<MyWalletBean.CouponsBean> dataList = new ArrayList<>();
    private Context context;

    public MyCouponAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_for_my_coupon, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(dataList.get(position));
    }

    /**
     * Replaces the rows and redraws.
     */
    public void setData(List<MyWalletBean.CouponsBean> list) {
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindData(MyWalletBean.CouponsBean bean) {
            // A money value of 20 shows "￥20", and the expiry is shown after the "有效期至 " prefix
            // exactly as received.
            moneyTv.setText("￥" + bean.getMoney());
            timeTv.setText("有效期至 " + bean.getExpireTime());
            // Same labels as SelectCouponAdapter: ticket type "1" is car sharing, others charging.
            if ("1".equals(bean.getTicketType())) {
                typeTv.setText("共享汽车优惠券");
            } else {
                typeTv.setText("汽车充电优惠券");
            }
            // Set again on each bind because holders are recycled; the lambda keeps this bind's
            // bean.
            itemLayout.setOnClickListener(v -> {
                if (onClickListener != null) {
                    onClickListener.onClick(bean);
                }
            });
        }
    }

    /**
     * Null until setOnClickListener is called; while it is null, row taps do nothing.
     */
    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(MyWalletBean.CouponsBean bean);
    }
}
