/*
 * Lists the charging piles of a station, one row per ChargeStationDetailBean.PileListBean. setData
 * appends piles and refreshes the list. getView reuses row views through a tagged ViewHolder. For
 * each pile it then picks the icon, status label and label colour from the charge status, and
 * shows or hides a tip icon by charger type. dataList is public and getData returns it as is.
 */
package com.garvirio.mobile.android.app.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.ChargeStationDetailBean;

import java.util.ArrayList;
import java.util.List;

public class ChargeStationDetailAdapter extends BaseAdapter {

    LayoutInflater inflater;

    class ViewHolder {
        ImageView img;
        TextView text_1, text_2;
        ImageView img_tip;
    }

    public List<ChargeStationDetailBean.PileListBean> dataList = new ArrayList<>();

    private Context context;

    public ChargeStationDetailAdapter(Context context) {

        this.context = context;
    }

    /**
     * Appends to the current piles; the list only grows through this method.
     */
    public void setData(List<ChargeStationDetailBean.PileListBean> list) {

        for (ChargeStationDetailBean.PileListBean bean : list) {
            dataList.add(bean);
        }

        notifyDataSetChanged();

    }

    public List<ChargeStationDetailBean.PileListBean> getData() {
        return dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public ChargeStationDetailBean.PileListBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Inflation and the four lookups happen once per row view; reused views carry their holder
        // in the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_for_charge_station_detail, parent, false);

            viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
            viewHolder.img_tip = (ImageView) convertView.findViewById(R.id.img_tip);
            viewHolder.text_1 = (TextView) convertView.findViewById(R.id.text_1);
            viewHolder.text_2 = (TextView) convertView.findViewById(R.id.text_2);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String status = dataList.get(position).getChargeStatus();

        // The second text line shows the charger serial number.
        viewHolder.text_2.setText(dataList.get(position).getChargerSn());

        // The colour goes back to the default first because only the charging state changes it.
        // Without this reset, a reused row that once showed a charging pile would keep the theme
        // colour.
        viewHolder.text_1.setTextColor(ContextCompat.getColor(context, R.color.color_76));
        // Codes 0, 2, 3, 4 and 5 each set the blue icon and their own label. Code 1 sets the green
        // icon, its label and the theme colour. An empty or null status sets the blue icon and a
        // separate label. Any other code, such as 7, matches no branch, so this call sets neither
        // icon nor label.
        if (!TextUtils.isEmpty(status)) {
            if ("0".equals(status.toLowerCase())) {
                viewHolder.img.setImageResource(R.mipmap.charge_icon_charging_pile_blue);
                viewHolder.text_1.setText("空闲中");
            } else if ("1".equals(status.toLowerCase())) {
                viewHolder.img.setImageResource(R.mipmap.charge_icon_charging_pile_green);
                viewHolder.text_1.setText("充电中");
                viewHolder.text_1.setTextColor(ContextCompat.getColor(context, R.color.main_theme));
            } else if ("3".equals(status.toLowerCase())) {
                viewHolder.img.setImageResource(R.mipmap.charge_icon_charging_pile_blue);
                viewHolder.text_1.setText("故障中");
            } else if ("4".equals(status.toLowerCase())) {
                viewHolder.img.setImageResource(R.mipmap.charge_icon_charging_pile_blue);
                viewHolder.text_1.setText("未联网");
            } else if ("2".equals(status.toLowerCase())) {
                viewHolder.img.setImageResource(R.mipmap.charge_icon_charging_pile_blue);
                viewHolder.text_1.setText("充电完成");
            } else if ("5".equals(status.toLowerCase())) {
                viewHolder.img.setImageResource(R.mipmap.charge_icon_charging_pile_blue);
                viewHolder.text_1.setText("预占");
            }
        } else {
            viewHolder.img.setImageResource(R.mipmap.charge_icon_charging_pile_blue);

            viewHolder.text_1.setText("预约中");
        }

        // the tip icon marks DC chargers
        if ("dc".equals(dataList.get(position).getChargerType().toLowerCase())) {
            // The type is lowercased before the comparison, so both DC and dc show the tip.
            viewHolder.img_tip.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so rows with and without the tip
            // have the same layout; setting it in both branches keeps reused rows correct.
            viewHolder.img_tip.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }
}
