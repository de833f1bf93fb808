/*
 * Lists the user's shop coupons, one row per ShopCouponsBean, showing the variety name, amount,
 * activity description and expiry. setData replaces the rows and redraws. The row layout of each
 * bound holder reports its bean to the listener set through setOnClickListener, which is checked
 * at tap time.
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
 * The user's shop coupons: name, amount, offer and expiry. Row taps go to the OnClickListener.
 */
public class MyGoodsCouponAdapter extends RecyclerView.Adapter<MyGoodsCouponAdapter.MyViewHolder> {

    /**
     * Public list read by getItemCount and onBindViewHolder; outside edits appear only after a
     * notify.
     */
    public List<MyWalletBean.ShopCouponsBean> dataList = new ArrayList<>();
    private Context context;

    public MyGoodsCouponAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_for_my_goods_coupon, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(dataList.get(position));
    }

    /**
     * Replaces the rows and redraws.
     */
    public void setData(List<MyWalletBean.ShopCouponsBean> list) {
        dataList.clear();
        // Clearing first means a call with an empty list leaves no rows.
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.detail_tv)
        TextView detailTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindData(MyWalletBean.ShopCouponsBean bean) {
            nameTv.setText(bean.getTicketVarietyName());
            // A money value of 5 shows "￥5"; detailTv gets the description text unchanged.
            moneyTv.setText("￥" + bean.getMoney());
            detailTv.setText(bean.getActDesc());
            timeTv.setText("有效期至 " + bean.getExpireTime());
            // Set again on each bind because holders are recycled; the lambda holds the bean of
            // this bind, so a reused row reports its current coupon.
            itemLayout.setOnClickListener(v -> {
                if (onClickListener != null) {
                    onClickListener.onClick(bean);
                }
            });
        }
    }

    /**
     * Read when a row is tapped, so it may be set before or after the rows are bound; while it is
     * null, taps are ignored.
     */
    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(MyWalletBean.ShopCouponsBean bean);
    }
}
