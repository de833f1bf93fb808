/*
 * Feeds a ListView with a mixed list of shop rows. Each CarShopBean carries a type code that picks
 * one of five layouts: a goods header, a goods entry, a ticket header, a ticket entry or a
 * trailing "more" row. setData copies the caller's beans into the adapter's own list and notifies,
 * and getView then inflates or reuses a row of the matching type. Only goods and ticket entry rows
 * get a holder, kept as the view's tag, whose setValue fills the row from the vehicle-goods or
 * ticket bean held inside the CarShopBean. Header and more rows are fixed layouts with no data.
 */
package com.garvirio.mobile.android.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.CarShopBean;
import com.garvirio.mobile.android.app.bean.QueryTicketVarietyListBean;
import com.garvirio.mobile.android.app.bean.QueryVehicleGoodsListBean;
import com.garvirio.mobile.android.image.ShowImageUtils;

import java.util.ArrayList;
import java.util.List;

public class CarShopAdapter extends BaseAdapter {
    Context context;
    /**
     * The adapter owns this list; setData and clear change its contents but never the reference,
     * so a list returned earlier by getData stays live.
     */
    List<CarShopBean> datalist = new ArrayList<>();

    public CarShopAdapter(Context context) {
        this.context = context;
    }


    /**
     * Copies element by element, so later edits to the caller's list do not reach the adapter
     * until setData is called again.
     */
    public void setData(List<CarShopBean> list) {
        datalist.clear();
        for (CarShopBean b : list) {
            datalist.add(b);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, not a copy; edits to it show on screen only after a
     * notify.
     */
    public List<CarShopBean> getData() {
        return datalist;
    }


    public void clear() {
        datalist.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datalist.size();
    }

    @Override
    public CarShopBean getItem(int position) {
        return datalist.get(position);
    }

    /**
     * Ids are plain positions, so they are not stable across setData calls.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * TYPES must equal the number of type codes, because ListView sizes its recycle pools from
     * getViewTypeCount and expects every getItemViewType result in 0..TYPES-1.
     */
    final int TYPES = 5;
    final int TYPE_GOOD_TITLE = 0;
    final int TYPE_GOOD = 1;
    final int TYPE_TICKET_TITLE = 2;
    final int TYPE_TICKET = 3;
    final int TYPE_MORE = 4;

    /**
     * The type comes straight from the bean, so each bean's getType must return one of the five
     * codes above.
     */
    @Override
    public int getItemViewType(int position) {
        return datalist.get(position).getType();
    }

    @Override
    public int getViewTypeCount() {
        return TYPES;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the holder matching this row's type is used; the others stay null.
        GoodHolder gd = null;
        GoodTitleHolder gdt = null;
        TicketTitleHolder tdt = null;
        TicketHolder td = null;
        MoreHolder mr = null;
        int type = getItemViewType(position);
        // New rows are inflated against parent for layout params but not attached (false), because
        // ListView attaches them itself; only GOOD and TICKET rows get a tag.
        if (null == convertView) {
            switch (type) {
                case TYPE_GOOD_TITLE:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_for_car_shop_good_title, parent, false);
                    break;
                case TYPE_GOOD:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_for_car_shop_good, parent, false);
                    gd = new GoodHolder(convertView);
                    convertView.setTag(gd);
                    break;
                case TYPE_TICKET_TITLE:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_for_car_shop_ticket_title, parent, false);
                    break;
                case TYPE_TICKET:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_for_car_shop_ticket, parent, false);
                    td = new TicketHolder(convertView);
                    convertView.setTag(td);
                    break;
                case TYPE_MORE:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_for_car_shop_more, parent, false);
                    break;
            }
        } else {
            // ListView only hands back a convertView built earlier for the same view type, so the
            // tag cast matches. Header and more rows never had a tag set, so getTag yields null,
            // the cast of null succeeds, and those holders go unused.
            switch (type) {
                case TYPE_GOOD_TITLE:
                    gdt = (GoodTitleHolder) convertView.getTag();
                    break;
                case TYPE_GOOD:
                    gd = (GoodHolder) convertView.getTag();
                    break;
                case TYPE_TICKET_TITLE:
                    tdt = (TicketTitleHolder) convertView.getTag();
                    break;
                case TYPE_TICKET:
                    td = (TicketHolder) convertView.getTag();
                    break;
                case TYPE_MORE:
                    mr = (MoreHolder) convertView.getTag();
                    break;
            }
        }
        // Only entry rows need data for each position; headers and more rows show their layout as
        // inflated.
        switch (type) {
            case TYPE_GOOD_TITLE:
                break;
            case TYPE_GOOD:
                gd.setValue(getItem(position));
                break;
            case TYPE_TICKET_TITLE:
                break;
            case TYPE_TICKET:
                td.setValue(getItem(position));
                break;
            case TYPE_MORE:
                break;
        }
        return convertView;
    }

    public class GoodTitleHolder {

    }

    /**
     * Caches a goods row's three views so rebinding a recycled row skips findViewById.
     */
    public class GoodHolder {
        ImageView car_img;
        TextView car_name;
        TextView car_price_now;

        public GoodHolder(View view) {
            car_img = (ImageView) view.findViewById(R.id.car_img);
            car_name = (TextView) view.findViewById(R.id.car_name);
            car_price_now = (TextView) view.findViewById(R.id.car_price_now);
        }

        public void setValue(CarShopBean bean) {
            QueryVehicleGoodsListBean.VehicleGoodsBean b = bean.getGoodsBean();
            // Loads the picture URL into car_img, passing the car_defult_img mipmap along as the
            // default image.
            ShowImageUtils.showImageView(context, R.mipmap.car_defult_img, b.getPicUrl(), car_img);
            car_name.setText(b.getVehicleTypeName());
            // The goods_price string resource takes the minimum and maximum price as its two
            // format arguments.
            car_price_now.setText(context.getString(R.string.goods_price, b.getMinPrice(), b.getMaxPrice()));
        }
    }

    public class TicketTitleHolder {

    }

    /**
     * Caches a ticket row's four text views; item_exchange_btn is a TextView used as the exchange
     * button.
     */
    public class TicketHolder {
        TextView money_tv;
        TextView name_tv;
        TextView item_exchange_btn;
        TextView item_exchange_tv;

        public TicketHolder(View view) {
            money_tv = (TextView) view.findViewById(R.id.money_tv);
            name_tv = (TextView) view.findViewById(R.id.name_tv);
            item_exchange_tv = (TextView) view.findViewById(R.id.item_exchange_tv);
            item_exchange_btn = (TextView) view.findViewById(R.id.item_exchange_btn);
        }

        public void setValue(CarShopBean bean) {
            QueryTicketVarietyListBean.DataListBean d = bean.getTicketBean();
            money_tv.setText(d.getMoney());
            // The variety name is shown with 元 placed in front of it.
            name_tv.setText("元" + d.getVarietyName());
            item_exchange_tv.setText(d.getActDesc());
            // Button text rule: credit non-empty with money other than "0.00" shows both; empty
            // credit shows money only; money "0.00" shows credit only. Credit "" with money "0.00"
            // matches none, so the button is left blank.
            item_exchange_btn.setText("");
            // The three checks exclude each other, so at most one of them overwrites the blank
            // text set above.
            if (!"".equals(d.getDepositCredit()) && !"0.00".equals(d.getDepositMoney())) {
                item_exchange_btn.setText(context.getString(R.string.depositMoney_and_depositCredit, d.getDepositMoney(), d.getDepositCredit()));
            }
            if ("".equals(d.getDepositCredit()) && !"0.00".equals(d.getDepositMoney())) {
                item_exchange_btn.setText(context.getString(R.string.depositMoney, d.getDepositMoney()));
            }
            if (!"".equals(d.getDepositCredit()) && "0.00".equals(d.getDepositMoney())) {
                item_exchange_btn.setText(context.getString(R.string.depositCredit, d.getDepositCredit()));
            }

        }
    }

    public class MoreHolder {

    }
}
