/*
 * Shows one row per rent type of a car, each displaying the type's formula text. setData replaces
 * the rows and redraws. A tap on the formula text hands that row's RentTypeBean to the listener
 * set through setOnClickListener, if there is one.
 */
package com.garvirio.mobile.android.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.CarDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the rent types of a car type; a tapped row goes to onClickListener.
 */
public class LeaseholdAdapter extends RecyclerView.Adapter<LeaseholdAdapter.MyViewHolder> {

    private Context context;
    List<CarDetailBean.RentTypeBean> dataList = new ArrayList<>();
    /**
     * Read at tap time, so a listener set after rows are bound still receives taps; while it is
     * null, taps do nothing.
     */
    OnClickListener onClickListener;

    public LeaseholdAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the rows; null leaves the list empty.
     */
    public void setData(List<CarDetailBean.RentTypeBean> list) {
        // Clearing before adding keeps rows from piling up across calls; the notify redraws even
        // when the result is empty.
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_for_leasehold, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView formulaTv;

        MyViewHolder(View view) {
            super(view);
            // Looked up once per holder; recycled holders reuse this view.
            formulaTv = (TextView) view.findViewById(R.id.formula_tv);
        }

        void bindData(CarDetailBean.RentTypeBean bean) {
            formulaTv.setText(bean.getFormula());
            // The listener is set again on every bind because holders are recycled, and the lambda
            // captures this bind's bean, so a reused row reports its current item. Only the
            // formula text, not the whole row, reacts to taps.
            formulaTv.setOnClickListener(v -> {
                if (onClickListener != null) {
                    onClickListener.onClick(bean);
                }
            });
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(CarDetailBean.RentTypeBean rentTypeBean);
    }
}
