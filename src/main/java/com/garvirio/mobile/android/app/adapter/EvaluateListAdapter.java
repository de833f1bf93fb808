/*
 * Shows evaluation entries in a RecyclerView, each given as a list of strings rather than a bean.
 * setData appends entries and refreshes the list. onBindViewHolder hands each entry to
 * MyViewHolder.bindData, which reads a reply flag, a time and URL-encoded content by index.
 * dataList is public and getData returns the same list.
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
import com.garvirio.mobile.android.app.bean.EvaluateListBean;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class EvaluateListAdapter extends RecyclerView.Adapter<EvaluateListAdapter.MyViewHolder> {
    /**
     * Entries are read by index: 0 is the reply flag, 1 the time and 2 the encoded content, so
     * each entry needs at least three strings.
     */
    public List<List<String>> dataList = new ArrayList<>();
    private Context context;

    public EvaluateListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_for_evaluate_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(dataList.get(position));
    }

    /**
     * Appends after the current entries; calling clear first, then this, replaces the list.
     */
    public void setData(List<List<String>> list) {

        for (List<String> argList : list) {
            dataList.add(argList);
        }

        notifyDataSetChanged();

    }

    public void clear() {
        dataList.clear();
    }

    public List<List<String>> getData() {
        return dataList;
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

        void onClick(EvaluateListBean.DataListBean bean);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.tv_response)
        TextView tvResponse;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(List<String> list) {
            timeTv.setText(list.get(1));
            // the content arrives URL-encoded
            try {
                // getBytes uses the platform default charset and the bytes are read back as UTF-8;
                // where the default is UTF-8, the string comes through unchanged. URL-decoding
                // then turns, for example, a%20b%2B into a b+, and a bare plus sign into a space.
                String s1 = new String(list.get(2).getBytes(), "UTF-8");
                contentTv.setText(URLDecoder.decode(s1,"UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // The catch is needed only for the checked exception; UTF-8 is always available on
                // the Java platform, so this branch does not run.
                e.printStackTrace();
            }

            // Only flag "1" sets the reply label. Other values clear tvResponse.
            if("1".equals(list.get(0))){
                tvResponse.setText("客服回复");
            } else {
                tvResponse.setText("");
            }
        }


    }
}
