/*
 * Shows the user's messages in a RecyclerView, one row each with title, content and time. dataList
 * is the only store: setData and clear change it and then call notifyDataSetChanged, while
 * getItemCount and onBindViewHolder only read it. Because of that, the row count and the bound
 * rows always follow the list. Each row is inflated from item_for_my_message, and its holder looks
 * up the three TextViews once.
 */
package com.garvirio.mobile.android.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.MyMsgListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Message rows: title, content and time. setData appends; clear() first to replace.
 */
public class MyMessageAdapter extends RecyclerView.Adapter<MyMessageAdapter.MyViewHolder> {
    /**
     * Starts empty rather than null, so getItemCount returns 0 before the first setData. Only this
     * adapter's own methods change it.
     */
    private List<MyMsgListBean.MsgListBean> dataList = new ArrayList<>();
    private Context context;

    public MyMessageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // but leaves attaching the row to it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_for_my_message, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // position is always below getItemCount, which is dataList.size(), because RecyclerView
        // binds only the positions it was told exist.
        MyMsgListBean.MsgListBean bean = dataList.get(position);
        holder.titleTv.setText(bean.getTitle());
        holder.contentTv.setText(bean.getContent());
        holder.timeTv.setText(bean.getCreateTime());
    }

    public void setData(List<MyMsgListBean.MsgListBean> list) {
        // A null list throws here. An empty list adds nothing but still refreshes every row. Two
        // calls with pages of 10 and 5 leave 15 rows.
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Row tap from item_layout; a message is read in the list, so nothing opens.
     */
    public void onViewClicked() {

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        TextView contentTv;
        TextView timeTv;

        /**
         * Views are found once here rather than on each bind. The three ids must exist in
         * item_for_my_message, or the fields stay null and binding throws.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.msg_title_tv);
            contentTv = itemView.findViewById(R.id.msg_content_tv);
            timeTv = itemView.findViewById(R.id.msg_time_tv);
        }
    }
}
