/*
 * Feeds a list widget with the cost lines of a charge order, each given as a list of strings
 * holding a name and a cost. setData appends entries and refreshes the list. getView reuses row
 * views through a ViewHolder kept in each view's tag and fills its two text views from the entry
 * at that position.
 */
package com.garvirio.mobile.android.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvirio.mobile.android.R;

import java.util.ArrayList;
import java.util.List;

public class ChargeOrderDetailAdapter extends BaseAdapter {

    LayoutInflater inflater;

    class ViewHolder {
        TextView item_name;
        TextView item_cost;
    }

    private List<List<String>> payDetailList = new ArrayList<>();

    private Context context;

    public ChargeOrderDetailAdapter(Context context) {

        this.context = context;
    }

    /**
     * Appends to the entries already held; nothing here removes earlier ones.
     */
    public void setData(List<List<String>> list) {

        for (List<String> str : list) {
            payDetailList.add(str);
        }

        notifyDataSetChanged();

    }

    public List<List<String>> getData() {
        return payDetailList;
    }

    @Override
    public int getCount() {
        return payDetailList.size();
    }

    @Override
    public List<String> getItem(int position) {
        return payDetailList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an entry when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A row is inflated and its views looked up only when no reused view is offered; otherwise
        // the holder stored in the tag spares the findViewById calls.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_for_charge_order_detail, parent, false);

            viewHolder.item_name = (TextView) convertView.findViewById(R.id.item_name);
            viewHolder.item_cost = (TextView) convertView.findViewById(R.id.item_cost);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // each entry holds the item name at index 0 and its cost at index 1
        List<String> list = payDetailList.get(position);

        viewHolder.item_name.setText(list.get(0));
        // A cost of 12.5 shows as 12.5 followed by the currency suffix; every entry needs at least
        // two strings or get(1) throws.
        viewHolder.item_cost.setText(list.get(1) + "元");

        return convertView;
    }

}
