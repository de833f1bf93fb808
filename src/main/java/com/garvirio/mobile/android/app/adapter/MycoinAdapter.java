/*
 * Shows exchange records in a RecyclerView, one item_for_coin row per record. Callers fill the
 * public dataList through setData or empty it with clear. onBindViewHolder hands each record to
 * its holder's bindData. A tap on a row's item_layout passes that record to the single listener
 * set by setOnClickListener.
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
import butterknife.OnClick;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.ExchangeRecordBean;

import java.util.ArrayList;
import java.util.List;

public class MycoinAdapter extends RecyclerView.Adapter<MycoinAdapter.MyViewHolder> {


    /**
     * Public, and returned as is by getData, so outside code can change the list directly; item
     * count and binding always read this same list.
     */
    public List<ExchangeRecordBean.DataListBean> dataList = new ArrayList<>();
    private Context context;
    public MycoinAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_for_coin, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(dataList.get(position));
    }

    /**
     * Appends every element of list in order, keeping existing records and any duplicates; a null
     * list throws. No change notification is sent here, so new rows appear only after a later
     * refresh.
     */
    public void setData(List<ExchangeRecordBean.DataListBean> list) {
        for (ExchangeRecordBean.DataListBean bean: list){
            dataList.add(bean);
        }
    }

    public void clear() {
        dataList.clear();
    }

    public List<ExchangeRecordBean.DataListBean> getData() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.detail_tv)
        TextView detailTv;
        @BindView(R.id.item_layout)
        RelativeLayout itemLayout;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
        public void bindData(ExchangeRecordBean.DataListBean bean) {

            timeTv.setText(bean.getCreateTime());

            moneyTv.setText(bean.getCredit());

            // Null-safe check on the transfer flag. Credit "20" with flag "1" shows "+20" in
            // color_e53, while any other flag, including null, shows "-20" in main_theme.
            if("1".equals(bean.getTransferFlag())){
                moneyTv.setText("+" + bean.getCredit());
                moneyTv.setTextColor(context.getResources().getColor(R.color.color_e53));
            }else{
                moneyTv.setText("-" + bean.getCredit());
                moneyTv.setTextColor(context.getResources().getColor(R.color.main_theme));
            }

            detailTv.setText(bean.getCreditTypeNote());

            // The listener is read at click time, so one set after rows are bound still takes
            // effect; with none set, taps do nothing.
            itemLayout.setOnClickListener(v->{
                if (onClickListener != null) {
                    onClickListener.onClick(bean);
                }
            });

        }

    }

    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(ExchangeRecordBean.DataListBean bean);
    }



    @OnClick(R.id.item_layout)
    public void onViewClicked() {
    }
}
