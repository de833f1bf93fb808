/*
 * Supplies recharge amounts to an AdapterView from the public datas list, one item_for_recharge
 * view per RechargeBean. getView reuses converted views through a ViewHolder kept in the view's
 * tag. It writes each amount with a 元 suffix, for example 50 becomes "50元", and mirrors the bean's
 * checked flag as the button's selected state.
 */
package com.garvirio.mobile.android.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.RechargeBean;

import java.util.ArrayList;
import java.util.List;

public class RechargeAdapter extends BaseAdapter {


    public List<RechargeBean> datas = new ArrayList<>();
    private Context context;
    public RechargeAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<RechargeBean> list) {
        for(RechargeBean bean: list){
            datas.add(bean);
        }
        notifyDataSetChanged();
    }

    public List<RechargeBean> getData() {
        return datas;
    }


    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public RechargeBean getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids match items only while the list is not reordered.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        ViewHolder holder = null;
        // A new view gets its holder stored as the tag and a recycled view reads it back, so
        // findViewById runs once per inflated view.
        if(view == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_for_recharge, viewGroup, false);
            holder.button = (TextView) view.findViewById(R.id.button);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        holder.button.setText(datas.get(i).getMoney() + "元");

        // Both branches set the state, which clears any selection left from the bean a recycled
        // view showed earlier.
        if(datas.get(i).isChecked()){
            holder.button.setSelected(true);
        }else{
            holder.button.setSelected(false);
        }



        return view;
    }

    class ViewHolder {
        TextView button;


    }

}
