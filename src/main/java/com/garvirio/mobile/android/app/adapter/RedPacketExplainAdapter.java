/*
 * Shows rows of string arrays in a RecyclerView with the item_for_red_packet_explain layout.
 * setData appends the arrays and refreshes, and bindData displays one element per row. Tapping a
 * row's navigation_tv passes the whole array to the listener set by setOnClickListener.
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

import java.util.ArrayList;
import java.util.List;

public class RedPacketExplainAdapter extends RecyclerView.Adapter<RedPacketExplainAdapter.MyViewHolder> {


    /**
     * Each entry must have at least three elements, because bindData reads index 2; shorter arrays
     * throw ArrayIndexOutOfBoundsException on bind.
     */
    public List<String[]> dataList = new ArrayList<>();
    Context context;
    public RedPacketExplainAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_for_red_packet_explain, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(dataList.get(position));
    }

    public void setData(List<String[]> list) {
        // Adds the caller's array objects themselves, so later changes the caller makes to an
        // array show up on the next bind.
        for (String[] depositBeans:list){
            dataList.add(depositBeans);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        dataList.clear();
    }

    public List<String[]> getData() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.address_tv)
        TextView addressTv;
        @BindView(R.id.navigation_tv)
        TextView navigationTv;
        private Context context;


        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
        public void bindData(String[] bean) {
            // Only the third element is displayed: {"a","b","Main St"} shows "Main St", while the
            // listener still receives all three elements.
            addressTv.setText(bean[2]);
            navigationTv.setOnClickListener(v -> {
                if(onClickListener!=null){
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
        void onClick(String[] bean);
    }
}
