/*
 * Shows a list of exchangeable coupons in a RecyclerView. Callers append pages through setData,
 * which copies the items into the adapter's own list and refreshes the view. onBindViewHolder
 * passes each item and the adapter's context to the row holder, which fills in money, name,
 * description and a price label. The holder sends row taps to the listener registered with
 * setOnClickListener, and that listener is read at tap time, so it can be set after rows are
 * bound.
 */
package com.garvirio.mobile.android.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.QueryTicketVarietyListBean;

import java.util.ArrayList;
import java.util.List;

public class ExchangeGoodsCouponAdapter extends RecyclerView.Adapter<ExchangeGoodsCouponAdapter.MyViewHolder> {
    /**
     * Owned by the adapter; getData returns this same list, not a copy.
     */
    List<QueryTicketVarietyListBean.DataListBean> dataList = new ArrayList<>();
    Context context;
    OnClickListener onClickListener;

    public ExchangeGoodsCouponAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends rather than replaces, so loading page after page grows the list. A null argument
     * fails in the loop.
     */
    public void setData(List<QueryTicketVarietyListBean.DataListBean> all) {
        for (QueryTicketVarietyListBean.DataListBean item : all) {
            dataList.add(item);
        }
        notifyDataSetChanged();
    }

    /**
     * Only empties the list; the view is redrawn when the next setData call notifies it.
     */
    public void clear() {
        dataList.clear();
    }

    public List<QueryTicketVarietyListBean.DataListBean> getData() {
        return dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView attaches the row itself while the parent's
        // layout params still apply.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_for_exchange_goods_coupon, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        QueryTicketVarietyListBean.DataListBean dataListBean = dataList.get(position);

        holder.bindData(dataListBean, context);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(QueryTicketVarietyListBean.DataListBean dataListBean);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.item_exchange_tv)
        TextView itemExchangeTv;
        @BindView(R.id.item_exchange_btn)
        TextView itemExchangeBtn;
        @BindView(R.id.item_layout)
        RelativeLayout itemLayout;

        MyViewHolder(View view) {
            super(view);

            // Fills the @BindView fields through the class named after this holder plus
            // _ViewBinding. This must run before bindData touches any view.
            ButterKnife.bind(this, view);


        }

        public void bindData(QueryTicketVarietyListBean.DataListBean dataListBean, Context context) {
            moneyTv.setText(dataListBean.getMoney());
            nameTv.setText("元" + dataListBean.getVarietyName());
            itemExchangeTv.setText(dataListBean.getActDesc());

            // The three checks cover credit with money, money only, and credit only. If credit is
            // "" and money is "0.00", none of them runs. The button is then left empty.
            itemExchangeBtn.setText("");
            // Example: credit "20" with money "5.00" uses the combined string, credit "" with
            // money "5.00" the money-only one, and credit "20" with money "0.00" the credit-only
            // one. The three conditions exclude each other, so at most one of them sets the text.
            if (!"".equals(dataListBean.getDepositCredit()) && !"0.00".equals(dataListBean.getDepositMoney())) {
                itemExchangeBtn.setText(context.getString(R.string.depositMoney_and_depositCredit, dataListBean.getDepositMoney(), dataListBean.getDepositCredit()));
            }
            if ("".equals(dataListBean.getDepositCredit()) && !"0.00".equals(dataListBean.getDepositMoney())) {
                itemExchangeBtn.setText(context.getString(R.string.depositMoney, dataListBean.getDepositMoney()));
            }
            if (!"".equals(dataListBean.getDepositCredit()) && "0.00".equals(dataListBean.getDepositMoney())) {
                itemExchangeBtn.setText(context.getString(R.string.depositCredit, dataListBean.getDepositCredit()));
            }

            // Each bind replaces the listener, so a recycled row always reports the bean it
            // currently shows.
            itemLayout.setOnClickListener(v -> {
                if (onClickListener != null) {
                    onClickListener.onClick(dataListBean);
                }
            });

        }
    }
}
