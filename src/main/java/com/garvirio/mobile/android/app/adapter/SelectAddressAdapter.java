/*
 * Lists AMap search Tip results in a RecyclerView, one item_for_select_address row per tip,
 * showing its name and address. setData appends tips and refreshes, while clear empties the list
 * without refreshing. A tap on a row's rl layout reports that row's Tip to the listener set by
 * setItemOnClickListener.
 */
package com.garvirio.mobile.android.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.garvirio.mobile.android.R;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressAdapter extends RecyclerView.Adapter<SelectAddressAdapter.MyViewHolder> {

    List<Tip> list = new ArrayList<>();

    public void setData(List<Tip> list) {
        for (Tip t: list){
            this.list.add(t);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
    }


    /**
     * Holder views are found with findViewById in the constructor rather than through a binding
     * object, so there is nothing to unbind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img;
        TextView addressNameTv;
        TextView addressDetailTv;
        RelativeLayout rl;
        /**
         * Holds the Tip last bound to this holder. The click handler reads it when the tap
         * happens, so a recycled holder reports the tip it currently shows.
         */
        Tip item;

        private MyViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.img);
            addressNameTv = (TextView) view.findViewById(R.id.address_name_tv);
            addressDetailTv = (TextView) view.findViewById(R.id.address_detail_tv);
            rl = (RelativeLayout) view.findViewById(R.id.rl);
        }

        public void bindData(int i) {
            // Reads the adapter's list at bind time; a position past the end of the list throws
            // IndexOutOfBoundsException.
            item = list.get(i);
            addressNameTv.setText(item.getName());
            addressDetailTv.setText(item.getAddress());
            rl.setOnClickListener(v -> {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onItem(item);
                }
            });
        }
    }

    private Context context;

    /**
     * The context is used only to inflate rows in onCreateViewHolder.
     */
    public SelectAddressAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_for_select_address, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    public List<Tip> getData() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    ItemOnClickListener itemOnClickListener;

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public interface ItemOnClickListener {
        void onItem(Tip address);
    }
}
