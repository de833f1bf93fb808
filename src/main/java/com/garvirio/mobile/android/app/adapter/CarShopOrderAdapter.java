/*
 * Shows a user's car-shop reservation orders in a RecyclerView. setData appends only the orders
 * whose reservationsType is "1" and notifies. clear empties the list without notifying, so the
 * screen updates on the next setData. Each row holder gets its views through Butter Knife, and its
 * bindData maps the status code to a label and to the cancel button's visibility. Cancel clicks go
 * to the single OnClickListener set on the adapter.
 */
package com.garvirio.mobile.android.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.QueryReservationsOrderListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CarShopOrderAdapter extends RecyclerView.Adapter<CarShopOrderAdapter.MyViewHolder> {
    Context context;
    List<QueryReservationsOrderListBean.DataListBean> dataList = new ArrayList<>();

    public CarShopOrderAdapter(Context context) {
        this.context = context;
    }


    /**
     * Appends rather than replaces, so calling it again for more results keeps the earlier rows;
     * call clear first to start over. For example, orders of types "1", "2", "1" add two rows.
     */
    public void setData(List<QueryReservationsOrderListBean.DataListBean> dataList) {
        for (QueryReservationsOrderListBean.DataListBean data : dataList) {
            if (data.getReservationsType().equals("1")) {
                this.dataList.add(data);
            }
        }
        notifyDataSetChanged();
    }

    public void clear() {
        this.dataList.clear();
    }


    public List<QueryReservationsOrderListBean.DataListBean> getData() {
        return dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_for_car_shop_order, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Each bind reads the bean at the current position and passes the adapter's context for
        // string resources.
        QueryReservationsOrderListBean.DataListBean bean = dataList.get(position);
        holder.bindData(bean, context);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.style_tv)
        TextView styleTv;
        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.order_time_tv)
        TextView orderTimeTv;
        @BindView(R.id.order_address_tv)
        TextView orderAddressTv;
        @BindView(R.id.cancel_btn)
        Button cancelBtn;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(QueryReservationsOrderListBean.DataListBean bean, Context context) {
            timeTv.setText(bean.getCreateTime());
            String status = bean.getStatus();
            // Status "1" (deposit paid) is the only state with a visible cancel button. Any other
            // code matches no case and leaves the label and the button visibility as the recycled
            // holder last had them.
            switch (status) {
                case "1":
                    statusTv.setText("已付押金");
                    cancelBtn.setVisibility(View.VISIBLE);
                    break;
                case "2"://完成
                    statusTv.setText("订单完成");
                    cancelBtn.setVisibility(View.GONE);
                    break;
                case "3"://取消
                    statusTv.setText("取消订单");
                    cancelBtn.setVisibility(View.GONE);
                    break;
            }
            // The listener is set again on every bind so it captures this row's bean, not one a
            // recycled holder showed before. The adapter's listener is read at click time, so
            // setting it after binding still works.
            cancelBtn.setOnClickListener((view) -> {
                if (onClickListener != null) {
                    onClickListener.onClick(bean);
                }
            });
            styleTv.setText(bean.getVehicleTypeName());
            moneyTv.setText("订金：" + bean.getCost() + "e行币");
            // Both resource strings are passed through Html.fromHtml, so any markup in them
            // renders as styled text.
            orderTimeTv.setText(Html.fromHtml(context.getString(R.string.order_time_string, bean.getReservationsTime())));
            orderAddressTv.setText(Html.fromHtml(context.getString(R.string.order_address_string, bean.getCorpName())));
        }
    }

    /**
     * One listener serves all rows; while it is null, cancel clicks do nothing.
     */
    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        public void onClick(QueryReservationsOrderListBean.DataListBean bean);
    }

    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
}
