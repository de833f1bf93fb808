/*
 * Lists exchangeable coupon types in a RecyclerView, one row per
 * QueryTicketVarietyListBean.DataListBean. setData appends beans and refreshes the list.
 * onBindViewHolder passes each bean and the adapter's context to bindData. bindData shows amount,
 * name and description, and chooses the exchange button text from the deposit money and credit. A
 * tap on the row container reports that bean to the listener, if one is set.
 */
package com.garvirio.mobile.android.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.QueryTicketVarietyListBean;

import java.util.ArrayList;
import java.util.List;

public class ExchangeCouponAdapter extends RecyclerView.Adapter<ExchangeCouponAdapter.MyViewHolder> {

    /**
     * Package-private and the same list getData returns; onBindViewHolder reads it by position.
     */
    List<QueryTicketVarietyListBean.DataListBean> dataList = new ArrayList<>();
    Context context;

    public ExchangeCouponAdapter(Context context) {
        this.context = context;
    }

    /**
     * Adds after the current rows; clear must run first to start over.
     */
    public void setData(List<QueryTicketVarietyListBean.DataListBean> list) {
        for (QueryTicketVarietyListBean.DataListBean bean : list) {
            dataList.add(bean);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        dataList.clear();
    }

    public List<QueryTicketVarietyListBean.DataListBean> getData() {
        return dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_for_exchange_coupon, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(dataList.get(position),context);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(QueryTicketVarietyListBean.DataListBean bean);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.item_exchange_tv)
        TextView itemExchangeTv;
        @BindView(R.id.item_exchange_btn)
        Button itemExchangeBtn;
        @BindView(R.id.item_layout)
        RelativeLayout itemLayout;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(QueryTicketVarietyListBean.DataListBean bean, Context context) {
            // An amount of 20 shows as 20 followed by the currency suffix.
            moneyTv.setText(bean.getMoney()+"元");
            nameTv.setText(bean.getVarietyName());
            itemExchangeTv.setText(bean.getActDesc());

            // the button text depends on whether money, credit or both are required
            if(!"0".equals(bean.getDepositCredit())&&!"0.00".equals(bean.getDepositMoney())){
                itemExchangeBtn.setText(context.getString(R.string.depositMoney_and_depositCredit,bean.getDepositMoney(),bean.getDepositCredit()));
            }

            // The three conditions exclude one another and together cover every pair of values, so
            // exactly one sets the text. For example, credit 10 with money 5.00 gives the combined
            // text, credit 0 with money 5.00 gives the money-only text, and credit 10 with money
            // 0.00 gives the credit-only text. A null credit counts as nonzero.
            if ("0".equals(bean.getDepositCredit())) {
                itemExchangeBtn.setText(context.getString(R.string.depositMoney,bean.getDepositMoney()));
            }

            // When money is "0.00" and credit is "0", the depositMoney text is used with 0.00.
            if (!"0".equals(bean.getDepositCredit()) && "0.00".equals(bean.getDepositMoney())) {
                itemExchangeBtn.setText(context.getString(R.string.depositCredit,bean.getDepositCredit()));

            }

            // A new listener on each bind captures the current bean, so a reused row reports the
            // coupon it now shows.
            itemLayout.setOnClickListener(v -> {
                if (onClickListener != null) {
                    onClickListener.onClick(bean);
                }
            });
        }

    }
}
