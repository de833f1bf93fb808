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
 * Rent types of one car; a tap on a row hands its bean to the click listener.
 */
public class RentTypeAdapter extends RecyclerView.Adapter<RentTypeAdapter.MyViewHolder> {

    private Context context;
    private List<CarDetailBean.RentTypeBean> dataList = new ArrayList<>();
    OnClickListener onClickListener;

    public RentTypeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_for_rent_type, parent, false);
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

    /**
     * Replaces the rows; a null list shows none.
     */
    public void setData(List<CarDetailBean.RentTypeBean> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView formulaTv;

        MyViewHolder(View view) {
            super(view);
            formulaTv = view.findViewById(R.id.formula_tv);
        }

        void bindData(CarDetailBean.RentTypeBean bean) {
            formulaTv.setText(bean.getFormula());
            itemView.setOnClickListener(v -> {
                if (onClickListener != null) {
                    onClickListener.onClick(bean);
                }
            });
        }
    }

    public interface OnClickListener {
        void onClick(CarDetailBean.RentTypeBean bean);
    }
}
