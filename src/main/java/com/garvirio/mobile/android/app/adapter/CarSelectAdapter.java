/*
 * Binds a list of rentable cars into RecyclerView rows that expand and collapse, and reports row
 * actions to listeners set from outside. setData merges new beans into dataList and refreshes the
 * view. bindData fills each row from its bean: the battery bar, price text and address. It starts
 * a reverse geocode lookup when the address is empty. The expanded flag on each bean and the
 * lastExpand index keep the open or closed state across rebinding. Every listener is optional, and
 * a null listener makes its click do nothing.
 */
package com.garvirio.mobile.android.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.CarListBean;
import com.garvirio.mobile.android.app.bean.EnvelopesVehicleDetailBean;
import com.garvirio.mobile.android.image.ShowImageUtils;
import com.garvirio.mobile.android.util.StringUitl;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class CarSelectAdapter extends RecyclerView.Adapter<CarSelectAdapter.MyViewHolder>{
    private Context context;
    /**
     * Public and also returned by getData, so the same list can be changed from outside without
     * the adapter being notified.
     */
    public List<CarListBean.DataListBean> dataList = new ArrayList<>();
    /**
     * Position of the row whose header was last tapped. It starts at 0 until clear() sets it to
     * -1, which means no previous row.
     */
    private int lastExpand;
    SelectLeaseListenter selectLeaseListenter;
    OrderCarListenter orderCarListenter;
    LayoutOnClickListener layoutOnClickListener;
    NavOnClickListener navOnClickListener;
    RedPacketOnClickListener redPacketOnClickListener;
    /**
     * Rounds the mileage ratio to one decimal, so the battery clip moves in steps of 1000 levels.
     */
    private DecimalFormat df = new DecimalFormat("0.0");
    /**
     * Two span objects with the same colour, one for each highlighted run in the price text.
     */
    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#00c880"));
    ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#00c880"));

    public CarSelectAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_for_select_car, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    public void setData(List<CarListBean.DataListBean> data) {
        // Beans already present, judged by equals, are skipped, so sending the same page again
        // does not duplicate rows. New beans are appended at the end.
        for (CarListBean.DataListBean bean: data) {
            if (!dataList.contains(bean)){
                dataList.add(bean);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * notifyDataSetChanged is not called here, so the list on screen changes only when setData
     * runs next.
     */
    public void clear() {
        dataList.clear();
        lastExpand = -1;
    }
    public List<CarListBean.DataListBean> getData() {
        return dataList;
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView lpno_tv;
        TextView distance_tv;
        TextView address;
        TextView passengerNumber_tv;
        TextView service_level_tv;
        TextView mileage_tv;
        ImageView car_img;
        ImageView img_clip;
        private ClipDrawable clipDrawable ;
        RelativeLayout item_head;
        ExpandableLayout expandableLayout;
        TextView select_leasehold;
        Button order_car_bt;
        TextView cost_description_tv;
        TextView have_been_charged_tv;
        TextView topPrice_tv;
        TextView red_packet_content_tv;
        ImageView red_packet_img;
        CarListBean.DataListBean item;

        private MyViewHolder(View itemView) {
            super(itemView);
            lpno_tv = (TextView) itemView.findViewById(R.id.lpno_tv);
            distance_tv = (TextView) itemView.findViewById(R.id.distance_tv);
            address = (TextView) itemView.findViewById(R.id.address);
            passengerNumber_tv = (TextView) itemView.findViewById(R.id.passengerNumber);
            service_level_tv = (TextView) itemView.findViewById(R.id.service_level_tv);
            mileage_tv = (TextView) itemView.findViewById(R.id.mileage_tv);
            car_img = (ImageView) itemView.findViewById(R.id.car_img);
            img_clip = (ImageView) itemView.findViewById(R.id.img_clip);
            // The image in img_clip must be a ClipDrawable, otherwise the cast throws when the
            // holder is created. Its level is set for each car in bindData.
            clipDrawable = (ClipDrawable) img_clip.getDrawable();
            item_head = (RelativeLayout) itemView.findViewById(R.id.item_head);
            expandableLayout = (ExpandableLayout) itemView.findViewById(R.id.expand_layout);
            select_leasehold = (TextView) itemView.findViewById(R.id.select_leasehold);
            order_car_bt = (Button) itemView.findViewById(R.id.order_car_bt);
            cost_description_tv = (TextView) itemView.findViewById(R.id.cost_description_tv);
            have_been_charged_tv = (TextView) itemView.findViewById(R.id.have_been_charged_tv);
            topPrice_tv = (TextView) itemView.findViewById(R.id.topPrice_tv);
            red_packet_content_tv = (TextView) itemView.findViewById(R.id.red_packet_content_tv);
            red_packet_img = (ImageView) itemView.findViewById(R.id.red_packet_img);
        }

        public void bindData(final int position) {
            // item is reassigned on every bind, and the click listeners below read it at click
            // time. They therefore act on the car the row currently shows, not the one it showed
            // when the listener was made.
            item = dataList.get(position);
            lpno_tv.setText(item.getLpno());//车牌
            if (item.getEnvelopesVehicleDetail() != null) {
                // Only an envelopesVehicle value of "1" shows the red packet icon and note. Any
                // other value, or no detail object, hides both.
                if ("1".equals(item.getEnvelopesVehicleDetail().getEnvelopesVehicle())) {
                    red_packet_img.setVisibility(View.VISIBLE);
                } else {
                    red_packet_img.setVisibility(View.GONE);
                }
                if ("1".equals(item.getEnvelopesVehicleDetail().getEnvelopesVehicle())) {
                    red_packet_content_tv.setVisibility(View.VISIBLE);
                    red_packet_content_tv.setText(item.getEnvelopesVehicleDetail().getEnvelopesVehicleNote());
                } else {
                    red_packet_content_tv.setVisibility(View.GONE);
                }
            } else {
                red_packet_img.setVisibility(View.GONE);
                red_packet_content_tv.setVisibility(View.GONE);
            }
            //红包点击
            red_packet_content_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (redPacketOnClickListener != null) {
                        redPacketOnClickListener.onClick(item.getEnvelopesVehicleDetail());
                    }
                }
            });
            //续航
            if (!TextUtils.isEmpty(item.getMileage())) {
                mileage_tv.setText("续航"+item.getMileage()+" km");//续航
            }else {
                mileage_tv.setText("续航0km");//续航
            }
            // Only an exactly empty top price hides the label, so the "--" text set here is never
            // visible.
            if("".equals(item.getTopPrice())) {
                topPrice_tv.setText(context.getString(R.string.top_price,"--"));
                topPrice_tv.setVisibility(View.GONE);
            } else {
                topPrice_tv.setVisibility(View.VISIBLE);
                topPrice_tv.setText(context.getString(R.string.top_price,item.getTopPrice() ));//封顶价
            }
            // Three body-style values are shown as five seats. Any other value is shown as is,
            // with the seat suffix appended.
            if ("五座三厢".equals(item.getPassengerNumber()) || "五座两厢".equals(item.getPassengerNumber()) || "5座三厢".equals(item.getPassengerNumber())){
                passengerNumber_tv.setText("5个座位");//可载人数
            }else {
                passengerNumber_tv.setText(item.getPassengerNumber()+"个座位");//可载人数
            }
            service_level_tv.setText(item.getVehicleShort()+"("+item.getServiceLevelName()+")");//车型

            String distanceStr = StringUitl.getDistanceStr(item.getDistance());
            distance_tv.setText(distanceStr);//距离

            //车辆收费价格
            String charge = item.getRentPrice() + "+" + item.getOrderInsuranceTip() + "元保险费";
            SpannableStringBuilder builder = new SpannableStringBuilder(charge);

            // With rent price "1.5" and insurance "2", the text is "1.5+2元保险费". The index of 元 is
            // 5 and of + is 3, so the first span colours 0 to 5 ("1.5+2") and the second colours 3
            // to length minus 4 = 5 ("+2"). The end offsets rely on the first 元 being the one
            // before 保险费.
            int index = charge.indexOf("元");//设置颜色的位置
            int index1 = charge.indexOf("+");
            builder.setSpan(colorSpan, 0, index, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            builder.setSpan(colorSpan1, index1, charge.length() - 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            cost_description_tv.setText(builder);

            // Only "0" reads as not charged; any other value shows charged.
            if ("0".equals(item.getIsCharging())) {
                have_been_charged_tv.setText("未充电");
            } else {
                have_been_charged_tv.setText("已充电");
            }
            ShowImageUtils.showImageView(context, R.mipmap.car_defult_img, item.getPicUrl(), car_img);
            if (!TextUtils.isEmpty(item.getMileage()) && !TextUtils.isEmpty(item.getMaxMileage()) && !"--".equals(item.getMileage()) && !"--".equals(item.getMaxMileage())) {
                // ClipDrawable levels run from 0 to 10000. For mileage 120 and max 300, the ratio
                // 0.4 is formatted as "0.4" and becomes level 4000. Both values must be numeric
                // text, because anything other than empty or "--" reaches parseFloat.
                int i1 = (int)(Float.valueOf(df.format(Float.parseFloat(item.getMileage()) / Float.parseFloat(item.getMaxMileage()))) * 10000) ;
                clipDrawable.setLevel(i1);
            }else {
                // Missing or "--" values draw the bar full.
                clipDrawable.setLevel(10000);
            }
            // Only an exactly empty pay way shows the prompt; any other value is shown as the
            // current choice.
            if (!"".equals(item.getPayWay())) {//默认选中
                select_leasehold.setText(item.getPayWay());
            }else {
                select_leasehold.setText("请选择");
            }
            // The bean's expanded flag is true for a collapsed row: true collapses and false
            // expands. Neither animates, so a recycled row snaps straight to its stored state.
            if (item.getExpanded()) {
                expandableLayout.collapse(false);
            } else {
                expandableLayout.expand(false);
            }
            expandableLayout.setTag(position);

            // Toggles the row with animation and records the new state using the same inverted
            // flag. position is the value captured when this row was bound.
            item_head.setOnClickListener(view -> {
                if (expandableLayout.isExpanded()) {
                    expandableLayout.collapse(true);
                    item.setExpanded(true);
                } else {
                    expandableLayout.expand(true);
                    item.setExpanded(false);
                }
                // The previously tapped row, if different, is flagged collapsed so it closes when
                // it is next bound. Its visible layout is not changed here.
                if (lastExpand != -1 && lastExpand != position) {
                    CarListBean.DataListBean DataListBean = dataList.get(lastExpand);
                    DataListBean.setExpanded(true);
                }
                // The listener receives the old lastExpand, because lastExpand is updated only
                // after this call.
                if (layoutOnClickListener != null) {
                    layoutOnClickListener.Layout(item,address,lastExpand);
                }
                lastExpand = position;
            });
            select_leasehold.setOnClickListener(v -> {
                if (selectLeaseListenter != null ) {
                    selectLeaseListenter.selectLease(item,position);
                }
            });
            order_car_bt.setOnClickListener(v -> {
                if (orderCarListenter != null) {
                    orderCarListenter.orderCar(item,position);
                }
            });
            address.setOnClickListener(v -> {
                if (navOnClickListener != null) {
                    navOnClickListener.nav(item);
                }
            });
            // Only an exactly empty address triggers a lookup. Latitude and longitude are parsed
            // from the bean's text, and the query uses a radius of 100 in AMap coordinates.
            if ("".equals(item.getAddress())) {
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(Double.valueOf(item.getLatitude()), Double.valueOf(item.getLongitude())), 100, GeocodeSearch.AMAP);
                final CarListBean.DataListBean bean = item;
                final GeocodeSearch geocoderSearch = new GeocodeSearch(context);
                geocoderSearch.getFromLocationAsyn(query);

                // Each lookup uses its own GeocodeSearch. A result is shown only if this holder
                // still shows the same car.
                geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                        // A non-empty result is stored on the bean even if the row now shows
                        // another car, so that car skips the lookup on its next bind. An empty
                        // result is not stored, so the lookup runs again on the next bind.
                        if (!"".equals(regeocodeResult.getRegeocodeAddress().getFormatAddress())) {
                            if (bean == item) {
                                address.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());//地址
                            }
                            bean.setAddress(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                        }else if (bean == item) {
                            address.setText("暂无地址");
                        }
                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                    }
                });
            }else {
                address.setText(item.getAddress());
            }

        }

    }

    public void setSelectLeaseListenter(SelectLeaseListenter selectLeaseListenter) {
        this.selectLeaseListenter = selectLeaseListenter;
    }

    public void setOrderCarListenter(OrderCarListenter orderCarListenter) {
        this.orderCarListenter = orderCarListenter;
    }

    public void setLayoutOnClickListener(LayoutOnClickListener layoutOnClickListener) {
        this.layoutOnClickListener = layoutOnClickListener;
    }

    public void setNavOnClickListener(NavOnClickListener navOnClickListener) {
        this.navOnClickListener = navOnClickListener;
    }

    public void setRedPacketOnClickListener(RedPacketOnClickListener redPacketOnClickListener) {
        this.redPacketOnClickListener = redPacketOnClickListener;
    }

    public interface RedPacketOnClickListener{
        void onClick(EnvelopesVehicleDetailBean item);
    }

    public interface NavOnClickListener {
        void nav(CarListBean.DataListBean item);
    }

    /**
     * position is the adapter position captured when the row was bound, not looked up at click
     * time.
     */
    public interface SelectLeaseListenter {
        void selectLease(CarListBean.DataListBean dataBean,int position);
    }

    public interface OrderCarListenter {
        void orderCar(CarListBean.DataListBean dataBean, int position);
    }

    public interface LayoutOnClickListener {
        /**
         * Receives the tapped bean, this row's address view and the previously tapped position,
         * which may be -1 or the same row.
         */
        void Layout(CarListBean.DataListBean dataBean, TextView address, int lastExpand);
    }

}
