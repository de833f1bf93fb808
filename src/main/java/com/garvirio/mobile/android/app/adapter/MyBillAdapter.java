/*
 * Each row shows a trade name, a creation time and an amount signed and colored by direction.
 * setData and clear only change dataList. The RecyclerView keeps drawing the old rows until the
 * caller notifies it.
 */
package com.garvirio.mobile.android.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.QueryMyBalanceFlowBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Balance flow lines of the bill screen. setData appends; the caller clears and notifies.
 */
public class MyBillAdapter extends RecyclerView.Adapter<MyBillAdapter.MyViewHolder> {

    /**
     * Public, so the screen can reach the rows directly; getItemCount and onBindViewHolder read it
     * when the list is drawn.
     */
    public List<QueryMyBalanceFlowBean.MyBalanceBean> dataList = new ArrayList<>();
    private Context context;

    public MyBillAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_for_my_bill, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(dataList.get(position));
    }

    public void setData(List<QueryMyBalanceFlowBean.MyBalanceBean> list) {
        // Adds after the existing rows, so 10 rows plus 10 more gives 20; call clear first to
        // replace them instead.
        dataList.addAll(list);
    }

    public void clear() {
        dataList.clear();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.money_tv)
        TextView moneyTv;

        MyViewHolder(View view) {
            super(view);
            // Fills the BindView fields through MyBillAdapter$MyViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }

        void bindData(QueryMyBalanceFlowBean.MyBalanceBean bean) {
            nameTv.setText(bean.getTradeName());
            timeTv.setText(bean.getCreateTime());
            // transferFlag "1" is income, as in MycoinAdapter; anything else is spending.
            if ("1".equals(bean.getTransferFlag())) {
                // For example, flag "1" with a detailCost of 12.5 shows "+12.5" in color_e53,
                // while flag "0" or null shows "-12.5" in main_theme; the sign is text put in
                // front, so detailCost is shown as given.
                moneyTv.setText("+" + bean.getDetailCost());
                moneyTv.setTextColor(context.getResources().getColor(R.color.color_e53));
            } else {
                moneyTv.setText("-" + bean.getDetailCost());
                moneyTv.setTextColor(context.getResources().getColor(R.color.main_theme));
            }
        }
    }
}
